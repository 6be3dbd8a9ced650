/*
 * Read-only record for one shop: string fields for address, category, discount, distance, timing,
 * links and prices, plus two int counters, each exposed only through getters with no setters.
 * Several fields can be read under two getter names, so either name returns the same value.
 */
package com.cyrabex.near.data.service.json;

public class ShopSimple extends NearJson {
    private String address;

    @SuppressWarnings("unused")
    private String category;

    private String category_id;

    private String discount;

    private String discount_desc;

    private String distance;

    private String end_time;
    private String head_image;
    private String link_url;
    private String price;
    private String qf_uid;
    private String shop_id;
    private String start_time;
    @SuppressWarnings("unused")
    private String title;
    @SuppressWarnings("unused")
    private String city;

    private String avg_price;

    /**
     * Stays 0 when never assigned, as does recommend.
     */
    private int payed_num;

    private int recommend;

    private String contact_shop;

    /**
     * Returns the same field as getShop_id.
     */
    public String getShopId() {
        return shop_id;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Returns the same field as getHead_image.
     */
    public String getHeadImage() {
        return head_image;
    }

    /**
     * Distance arrives as a string, so callers needing a number must parse it themselves.
     */
    public String getDistance() {
        return distance;
    }

    public String getLink_url() {
        return link_url;
    }

    /**
     * Reads discount_desc, so it matches getDiscount_desc rather than any separate description
     * field.
     */
    public String getDescription() {
        return discount_desc;
    }

    public String getDiscount() {
        return discount;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getQf_uid() {
        return qf_uid;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getHead_image() {
        return head_image;
    }

    public String getCity() {
        return city;
    }

    public String getDiscount_desc() {
        return discount_desc;
    }

    public String getCategory() {
        return category;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getAvg_price() {
        return avg_price;
    }

    public int getPayed_num() {
        return payed_num;
    }

    public int getRecommend() {
        return recommend;
    }

    public String getContact_shop() {
        return contact_shop;
    }
}
