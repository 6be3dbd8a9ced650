/*
 * Holds app-wide settings: the takeout banner list, a single company-card banner, countdown,
 * delivery-time and payment-limit strings, start-page and update settings, and two display
 * switches kept as strings.
 */
package com.cyrabex.near.data.service.json;

import java.util.List;

public class AppConfig {
    public List<Banner> takeout_list_banner;
    public String temai_pay_count_down;
    public String waimai_deliver_time;
    public String pay_max_money;
    public Banner companycard_banner;
    public SplashParams android_start_page;
    public UpdateConfig android_auto_update_control;
    public String scan_icon_show;
    public String coupon_show;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and nested objects use their own toString, so
        // a null string prints as 'null' and a null object as null.
        return "AppConfig{" + "takeout_list_banner=" + takeout_list_banner
                + ", temai_pay_count_down='" + temai_pay_count_down + '\''
                + ", waimai_deliver_time='" + waimai_deliver_time + '\''
                + ", pay_max_money='" + pay_max_money + '\''
                + ", companycard_banner=" + companycard_banner
                + ", android_start_page=" + android_start_page
                + ", android_auto_update_control="
                + android_auto_update_control + ", scan_icon_show='"
                + scan_icon_show + '\'' + ", coupon_show='" + coupon_show
                + '\'' + '}';
    }

}
