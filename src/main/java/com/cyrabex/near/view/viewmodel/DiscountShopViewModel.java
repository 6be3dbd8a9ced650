/*
 * Turns the discount stores of a shop list into ShopViewModel objects, one per store, in the same
 * order.
 */
package com.cyrabex.near.view.viewmodel;

import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.service.json.ShopList;
import com.cyrabex.near.data.service.json.ShopSimple;

import java.util.ArrayList;
import java.util.List;

public class DiscountShopViewModel extends NearViewModel {
    private List<ShopViewModel> shops;

    public DiscountShopViewModel(ShopList discountShops) {
        loadShops(discountShops);
    }

    private void loadShops(ShopList discountShops) {
        // If the store list is null, shops stays null rather than empty, so callers of getShops
        // must handle null. An empty list gives an empty list.
        List<ShopSimple> shops = discountShops.getDiscount_stores();
        if (shops != null) {
            this.shops = new ArrayList<>();
            for (ShopSimple ss : shops) {
                ShopViewModel shopViewModel = new ShopViewModel(ss);
                this.shops.add(shopViewModel);
            }
        }
    }

    /**
     * Replaces the converted list outright; the source shop list is not kept.
     */
    public void setShops(List<ShopViewModel> shops) {
        this.shops = shops;
    }

    public List<ShopViewModel> getShops() {
        return shops;
    }
}
