/*
 * Builds one ShopViewModel per discount store of a ShopList and exposes that list as the group's
 * items.
 */
package com.cyrabex.near.view.viewmodel;

import com.cyrabex.near.app.NearGroupViewModel;
import com.cyrabex.near.data.service.json.ShopList;
import com.cyrabex.near.data.service.json.ShopSimple;

import java.util.ArrayList;
import java.util.List;

public class ShopGroupViewModel extends NearGroupViewModel {

    private List<ShopViewModel> shopViewModels;

    public ShopGroupViewModel(ShopList shopList) {
        loadShops(shopList);
    }

    private void loadShops(ShopList shopList) {
        List<ShopSimple> shops = shopList.getDiscount_stores();

        // If getDiscount_stores returns null, shopViewModels stays null and getItems returns null
        // rather than an empty list.
        if (shops != null) {
            shopViewModels = new ArrayList<>();
            for (ShopSimple shop : shops) {
                ShopViewModel shopViewModel = new ShopViewModel(shop);
                shopViewModels.add(shopViewModel);
            }
        }
    }

    @Override
    public List getItems() {
        return shopViewModels;
    }
}
