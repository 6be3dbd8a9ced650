package com.cyrabex.near.data.service.json;

public class SaleItem {
    public int activity_id;
    public String topic_id;
    public String title;
    public String trade_region;
    public String describe;
    public ShopSimple shop;
    public int quantity;
    /**
     * Floats, as in Order, so these are not exact decimal amounts.
     */
    public float price;
    public float origin_price;
    public String head_image;
    /**
     * Starts as "", not null, so an absent time reads as empty text.
     */
    public String start_time = "";
    public String end_time = "";
    public int buy_status;// 0-未购买 1-已购买 2-尚未开始 3-已经结束 4-下架 5-未上架
    public GoodsSaleInfo sale_info;
    public int sale_tag_id;//0-无标签 1-品质 2-首发 3-推荐 4-品牌直供
    public String sale_tag_name;
    public int ship_type;//0-自提 1-到店消费 2-外卖 3-宅配
    public String deliver_time_str;
    public String server_time;
    public int limit_count;//每人限购数量
    public String redeem_start_time;
    public String redeem_end_time;
}
