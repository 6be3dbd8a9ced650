/*
 * Formats one TakeoutItem for a list row: image Uri, title, price texts, quantities and a
 * buy_status label. Every getter reads the item field directly, so item must be non-null. Null
 * strings become placeholders, and zero prices become "error" in the price texts. Start times are
 * parsed with a per-instance "yyyy-MM-dd HH:mm:ss" format.
 */
package com.cyrabex.near.view.viewmodel;

import android.net.Uri;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.service.json.TakeoutItem;
import com.cyrabex.near.utils.DateUtil;
import com.cyrabex.near.utils.EnDecodeUtil;
import com.cyrabex.near.utils.ImageUtils;
import com.cyrabex.near.utils.MoneyUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TakeoutItemViewModel extends NearViewModel {

    private SimpleDateFormat dateFormat;
    private TakeoutItem item;

    public TakeoutItemViewModel(TakeoutItem item) {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.item = item;
    }

    public String getActivityId() {
        return item.activity_id != null ? item.activity_id : "";
    }

    public Uri getImageUri() {
        // Asks ImageUtils for the "_140" variant; returns null when there is no image.
        return item.image != null ? Uri.parse(ImageUtils.getInstance().getImageUrl(item.image, "_140")) : null;
    }

    public String getImageUrl() {
        return item.image != null ? item.image : "";
    }

    public String getTitle() {
        return item.title != null ? item.title : "";
    }

    /**
     * A zero price shows "error" rather than a zero amount.
     */
    public String getPriceText() {
        return item.price != 0 ? MoneyUtil.withYuanSign(EnDecodeUtil.formatFloat(item.price))
                : "error";
    }

    public float getPrice() {
        return item.price != 0 ? item.price : 0;
    }

    public String getOriginPriceText() {
        return item.origin_price != 0 ?
                MoneyUtil.withYuanSign(EnDecodeUtil.formatFloat(item.origin_price))
                : "error";
    }

    public float getOriginPrice() {
        return item.origin_price != 0 ? item.origin_price : 0;
    }

    /**
     * Compares the float prices exactly, so it is also true when both are 0.
     */
    public boolean isSamePrice() {
        return getOriginPrice() == getPrice();
    }

    public String getBusinessTitle() {
        return item.business_title != null ? item.business_title : "name error";
    }

    /**
     * Uses the same buy_status mapping as the detail view model. 0 gives the start time as HH:mm
     * plus the begin suffix, 1 buy, 2 sold out and 3 over. Other values, or a null or unparseable
     * start time, give "status error".
     */
    public String getStatusText() {
        String res;

        switch (item.buy_status) {
            case 0:
                if (item.start_time != null) {
                    try {
                        Date date = dateFormat.parse(item.start_time);
                        StringBuilder sb = new StringBuilder();
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        sb.append(DateUtil.getHourPadded(calendar))
                                .append(":")
                                .append(DateUtil.getMinutePadded(calendar))
                                .append(getString2(R.string.public_tv_begin));
                        res = sb.toString();
                    } catch (ParseException e) {
                        e.printStackTrace();
                        res = "status error";
                    }
                } else {
                    res = "status error";
                }

                break;
            case 1:
                res = getString2(R.string.takeout_tv_buy);
                break;
            case 2:
                res = getString2(R.string.public_tv_sold_out);
                break;
            case 3:
                res = getString2(R.string.public_tv_over);
                break;
            default:
                res = "status error";
                break;
        }

        return res;
    }

    public boolean isBuyable() {
        return item.buy_status == 1;
    }

    public int getQuantity() {
        return item.quantity != 0 ? item.quantity : 0;
    }

    public int getLimitCount() {
        return item.limit_count != 0 ? item.limit_count : 0;
    }

    /**
     * Falls back to "date error" when no delivery text is present.
     */
    public String getDeliverTime() {
        return item.deliver_time_str != null ? item.deliver_time_str : "date error";
    }
}
