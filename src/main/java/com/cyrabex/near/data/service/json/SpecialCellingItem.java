/*
 * Public-field data for one item: title, image, float price, int amount, buy_url, a PanicGoodInfo
 * and a ShopSimple.
 */
package com.cyrabex.near.data.service.json;

public class SpecialCellingItem {
    public String title;
    public String image;
    public float price;
    public int amount;
    public String buy_url;
    public PanicGoodInfo panic_good;
    public ShopSimple shop;
}
