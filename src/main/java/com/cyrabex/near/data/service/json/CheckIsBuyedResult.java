/*
 * Result of a purchase check: status uses the codes noted beside it, and payment details arrive in
 * gopay_info.
 */
package com.cyrabex.near.data.service.json;

public class CheckIsBuyedResult {
    public int status;//已经下单返回1，发红包的返回2，秒杀已经不允许购买了返回3
    public int limit_amount;//限购份数
    public OrderToken gopay_info;
}
