/*
 * Public-field record for one special-sale item: activity, date-tag and sale-tag ids with tag
 * names, image, title, topic id, quantity, float original and sale prices, and start, end and
 * server time strings.
 */
package com.cyrabex.near.data.service.json;

public class SpecialSaleSimple extends NearJson {
    public int activity_id;

    public int date_tag_id;

    public String date_tag_name;

    public String end_time;

    public String image;

    public float origin_price;

    public float price;

    public int quantity;

    public int sale_tag_id;

    public String sale_tag_name;

    public String server_time;

    public String start_time;

    public String title;

    public String topic_id;
}
