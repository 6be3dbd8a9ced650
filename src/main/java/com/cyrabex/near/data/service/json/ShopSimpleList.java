/*
 * Wraps a list of ShopSimple entries, read through getShops.
 */
package com.cyrabex.near.data.service.json;

import java.util.List;

public class ShopSimpleList {
    private List<ShopSimple> shops;

    public List<ShopSimple> getShops() {
        return shops;
    }

}
