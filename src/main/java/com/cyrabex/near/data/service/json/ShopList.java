/*
 * Carries a list of ShopSimple shop entries under the field name discount_stores.
 */
package com.cyrabex.near.data.service.json;

import java.util.List;

/**
 * Desc : 附近餐厅返回的json协议
 */
public class ShopList extends NearJson {

    List<ShopSimple> discount_stores;

    public List<ShopSimple> getDiscount_stores() {
        return discount_stores;
    }

}
