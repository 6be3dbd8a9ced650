/*
 * Holds a list of ShopSimple discount stores, exposed read-only through a getter.
 */
package com.cyrabex.near.data.service.json;

import java.util.List;

public class DiscountShops {
    //TODO 名字要改
    List<ShopSimple> discount_stores;

    public List<ShopSimple> getDiscount_stores() {
        return discount_stores;
    }
}
