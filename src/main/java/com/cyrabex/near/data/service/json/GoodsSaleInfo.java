/*
 * Sale summary held in SaleItem.sale_info: a buyer count, a list of Buyer and an is_buyed int.
 */
package com.cyrabex.near.data.service.json;

import java.util.List;

public class GoodsSaleInfo {
    public int buyer_count;//购买人数
    public List<Buyer> buyers;
    public int is_buyed;//是否购买过
}
