/*
 * Public-field record for one takeout sale item: activity, item and sku ids, business and item
 * titles, buy status and ship type codes, purchase limit, quantity, float prices and time strings.
 */
package com.cyrabex.near.data.service.json;

public class TakeoutItem {

    public String activity_id;

    public String business_title;

    public int buy_status;

    public String deliver_time_str;

    public String end_time;

    public String image;

    public int item_id;

    public int limit_count;

    public float origin_price;

    public float price;

    public int quantity;

    public String server_time;

    public int ship_type;

    public int sku_id;

    public String start_time;

    public String title;

    public String topic_id;
}
