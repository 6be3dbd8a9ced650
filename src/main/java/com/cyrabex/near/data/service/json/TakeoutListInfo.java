/*
 * Pairs a list of TakeoutItem entries with a send_time string.
 */
package com.cyrabex.near.data.service.json;

import java.util.List;

/**
 * 外卖列表中的信息
 */
public class TakeoutListInfo extends NearJson {
    public List<TakeoutItem> sale_items;

    public String send_time;

}
