/*
 * One entry of GoodsSaleInfo.buyers, holding a numeric user id and an avatar string.
 */
package com.cyrabex.near.data.service.json;

public class Buyer {
    public int user_id;
    public String avatar;
}
