/*
 * Prepares a takeout sale detail for display: image Uris, title, price and time texts, and a
 * status label driven by buy_status. The constructor copies the start, end and server time strings
 * out of saleDetail.sale_item, so both must be non-null. The time texts are parsed from those
 * copies with a "yyyy-MM-dd HH:mm:ss" format. Other getters read sale_item on each call and
 * substitute placeholder strings for null or zero fields. getTimeRange combines getStartTimeText
 * and getEndTimeText, which return null for a missing or unparseable time.
 */
package com.cyrabex.near.view.viewmodel;

import android.net.Uri;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.service.json.SaleDetail;
import com.cyrabex.near.utils.DateUtil;
import com.cyrabex.near.utils.EnDecodeUtil;
import com.cyrabex.near.utils.ImageUtils;
import com.cyrabex.near.utils.MoneyUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TakeoutDetailViewModel extends NearViewModel {

    private SimpleDateFormat dateFormat;
    private SaleDetail saleDetail;

    /**
     * Snapshots taken in the constructor; later changes to sale_item are not seen by the time text
     * getters.
     */
    String startTime = null;
    String endTime = null;
    String serverTime = null;

    public TakeoutDetailViewModel(SaleDetail saleDetail) {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.saleDetail = saleDetail;

        startTime = this.saleDetail.sale_item.start_time;
        endTime = this.saleDetail.sale_item.end_time;
        serverTime = this.saleDetail.sale_item.server_time;
    }

    public Uri getImageUri() {
        // Asks ImageUtils for the "_640" variant of head_image.
        return saleDetail.sale_item != null ? Uri.parse(ImageUtils.getInstance().getImageUrl(saleDetail.sale_item.head_image, "_640")) : null;
    }

    public String getTitle() {
        return saleDetail.sale_item.title != null ? saleDetail.sale_item.title : "";
    }

    /**
     * A price of exactly 0 is treated as missing and shows the placeholder instead of a zero
     * amount.
     */
    public String getPriceText() {
        return saleDetail.sale_item.price != 0 ?
                MoneyUtil.withYuanSign(EnDecodeUtil.formatFloat(saleDetail.sale_item.price))
                : "date error";
    }

    public String getOriginPriceText() {
        return saleDetail.sale_item.origin_price != 0 ? MoneyUtil.withYuanSign(
                EnDecodeUtil.formatFloat(saleDetail.sale_item.origin_price)) :
                "date error";
    }

    public String getDeliverTime() {
        return saleDetail.sale_item.deliver_time_str != null ? saleDetail.sale_item.deliver_time_str : "date error";
    }

    public String getShopName() {
        // Reads sale_item.shop directly, so the shop must be non-null.
        return saleDetail.sale_item.shop.getTitle() != null ? saleDetail.sale_item.shop.getTitle() : "date error";
    }

    public String getDescribe() {
        return saleDetail.sale_item.describe != null ? saleDetail.sale_item.describe : "date error";
    }

    /**
     * Unlike getImageUri, this parses the shop head image as is, without going through ImageUtils.
     */
    public Uri getShopImageUri() {
        return saleDetail.sale_item.shop.getHeadImage() != null ?
                Uri.parse(saleDetail.sale_item.shop.getHeadImage()) : null;
    }

    /**
     * Each helper is called twice, so both times are parsed twice. For example, 10:00:00 to
     * 14:30:00 gives "10:00 - 14:30".
     */
    public String getTimeRange() {
        String res;
        if (getStartTimeText() != null && getEndTimeText() != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(getStartTimeText()).append(" - ");
            sb.append(getEndTimeText());
            res = sb.toString();
        } else {
            res = "data error";
        }
        return res;
    }

    /**
     * Returns HH:mm from the start time snapshot using the DateUtil padding helpers. Returns null
     * when the time is missing or unparseable.
     */
    public String getStartTimeText() {
        if (startTime != null) {
            try {
                Date date = dateFormat.parse(startTime);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                StringBuilder sb = new StringBuilder();
                sb.append(DateUtil.getHourPadded(calendar))
                        .append(":")
                        .append(DateUtil.getMinutePadded(calendar));
                return sb.toString();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Same as getStartTimeText, but for the end time snapshot.
     */
    public String getEndTimeText() {
        if (endTime != null) {
            try {
                Date date = dateFormat.parse(endTime);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                StringBuilder sb = new StringBuilder();
                sb.append(DateUtil.getHourPadded(calendar))
                        .append(":")
                        .append(DateUtil.getMinutePadded(calendar));
                return sb.toString();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public boolean isBuyable() {
        return saleDetail.sale_item.buy_status == 1;
    }

    /**
     * Maps buy_status to a label. 0 shows the start time as HH:mm followed by the begin suffix, 1
     * the buy text, 2 sold out and 3 over. Any other value, or a null or unparseable start time,
     * gives "status error". Case 0 reads sale_item.start_time directly, not the snapshot.
     */
    public String getStatusText() {
        String res;

        switch (saleDetail.sale_item.buy_status) {
            case 0:
                if (saleDetail.sale_item.start_time != null) {
                    try {
                        Date date = dateFormat.parse(saleDetail.sale_item.start_time);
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

    public String getHeadImage() {
        return saleDetail.sale_item.head_image != null ? saleDetail.sale_item.head_image : "";
    }

    public float getOriginPrice() {
        return saleDetail.sale_item.origin_price;
    }

    public float getPrice() {
        return saleDetail.sale_item.price;
    }

    public int getQuantity() {
        return saleDetail.sale_item.quantity;
    }

    public int getLimitCount() {
        return saleDetail.sale_item.limit_count;
    }

    /**
     * Returns the numeric activity id as a string.
     */
    public String getActivityId() {
        return String.valueOf(saleDetail.sale_item.activity_id);
    }

    public String getSaleTagName() {
        return saleDetail.sale_item.sale_tag_name;
    }
}
