/*
 * Presents one SpecialSaleSimple as a timed-sale list item: image Uris, price texts, remaining
 * quantity, start-time labels and a status code. Id, quantity, date tag and time methods guard
 * against a null sale with placeholders such as -1 or error strings. The image, title, tag and
 * price getters read sale directly and need it non-null. The setters update quantity and server
 * time in place, and getSaleStatus recomputes from those fields on every call. Start, end and
 * server timestamps are parsed with one shared "yyyy-MM-dd HH:mm:ss" format and a shared Calendar.
 */
package com.cyrabex.near.view.viewmodel;

import android.net.Uri;
import android.text.Html;
import android.text.Spanned;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.service.json.SpecialSaleSimple;
import com.cyrabex.near.utils.EnDecodeUtil;
import com.cyrabex.near.utils.ImageUtils;
import com.cyrabex.near.utils.MoneyUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SpecialSaleViewModel extends NearViewModel {

    private SpecialSaleSimple sale;
    // 限时秒杀使用
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    // 限时秒杀使用
    Calendar calendar = Calendar.getInstance();
    // 限时秒杀使用
    private StringBuilder builder = new StringBuilder();

    public SpecialSaleViewModel(SpecialSaleSimple sale) {
        this.sale = sale;
    }

    public int getActivityId() {
        return (sale != null) ? sale.activity_id : -1;
    }

    public String getTopicId() {
        return (sale != null) ? sale.topic_id : "topic id is null";
    }

    /**
     * Asks ImageUtils for the "_900" image variant. A null image falls back to a fixed placeholder
     * image address.
     */
    public Uri getImageUri() {
        return sale.image != null ?
                Uri.parse(ImageUtils.getInstance().getImageUrl(sale.image, "_900")) : Uri
                .parse("http://images.example//post/38/55823599b7ddb0aeb9398ea6_1435314972.38.jpg");
    }

    public String getImageUrl() {
        return sale.image != null ? sale.image : "";
    }

    public String getSaleTagName() {
        return sale.sale_tag_name;
    }

    public String getTitle() {
        return sale.title;
    }

    public String getPriceText() {
        return MoneyUtil.withYuanSign(EnDecodeUtil.formatFloat(sale.price));
    }

    /**
     * Converts the price to whole cents by truncation. A price of 0.05 gives 5 and uses the fen
     * string with that count. A price of 0.5 gives 50 and uses the yuan string with the formatted
     * float price.
     */
    public String getSharePriceText() {
        int cent = (int) (sale.price * 100.0F);

        return cent < 10 ? formatString(R.string.special_sale_share_price_fen, String.valueOf(cent)) :
                formatString(R.string.special_sale_share_price_yuan, EnDecodeUtil.formatFloat(sale.price));
    }

    public String getOriginPriceText() {
        return MoneyUtil.withYuanSign(EnDecodeUtil.formatFloat(sale.origin_price));
    }

    public String getOriginPriceRaw() {
        return EnDecodeUtil.formatFloat(sale.origin_price);
    }

    public float getOriginPrice() {
        return sale.origin_price;
    }

    public float getPrice() {
        return sale.price;
    }

    /**
     * A quantity of -1, which getQuantity returns for a missing sale, renders "data error" instead
     * of the count. The resource text is parsed as HTML.
     */
    public Spanned getSurplusCountHtml() {
        return getQuantity() == -1 ? Html.fromHtml("data error") : Html.fromHtml(
                formatString(R.string.special_sale_tv_surplus_count, String.valueOf(getQuantity())));
    }

    public int getDateTagId() {
        return sale != null ? sale.date_tag_id : -1;
    }

    public int getQuantity() {
        return sale != null ? sale.quantity : -1;
    }

    public void setQuantity(int quantity) {
        if (sale != null) {
            sale.quantity = quantity;
        }
    }

    public void setServerTime(String serverTime) {
        if (sale != null) {
            sale.server_time = serverTime;
        }
    }

    /**
     * Builds month and day labels from the start time, adding 1 to the zero-based month. A missing
     * sale or an unparseable time yields an empty string.
     */
    public String getStartDateText() {
        if (sale != null) {
            try {
                Date startTime = dateFormat.parse(sale.start_time);
                calendar.setTime(startTime);
                return formatString(R.string.public_tv_add_suffix_month, String.valueOf(calendar.get(Calendar.MONTH) + 1)) +
                        formatString(R.string.public_tv_add_suffix_day, String.valueOf(calendar.get(Calendar.DATE)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public String getDateTagName() {
        return sale != null ? sale.date_tag_name : "date tag error";
    }

    /**
     * Only the start hour is shown, unpadded, through the start-buying string, which is parsed as
     * HTML. Failures render "data error".
     */
    public Spanned getStartTimeHtml() {
        if (sale != null) {
            try {
                Date startTime = dateFormat.parse(sale.start_time);
                calendar.setTime(startTime);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                builder.delete(0, builder.length());
                return Html.fromHtml(formatString(R.string.special_sale_tv_start_buying_time, String.valueOf(hour)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return Html.fromHtml("data error");
    }

    /**
     * 返回秒杀状态
     *
     * @return 0：未开始 1：马上抢购 3：已结束 4：已抢光
     */
    public int getSaleStatus() {
        // isNotStarted is true once start is not after server time, and isNotEnded is true once
        // end is not after server time. The order therefore gives 0 before the start and 1 while
        // running with stock. It gives 4 while running with quantity 0 or less, and 3 after the
        // end even when sold out. An equal timestamp counts as started or ended.
        if (!isNotStarted()) {
            return 0;
        }
        if (isNotStarted() && !isNotEnded() && !isSoldOut()) {
            return 1;
        }
        if (isSoldOut() && !isNotEnded()) {
            return 4;
        }
        if (isNotEnded()) {
            return 3;
        }
        return -1;
    }

    /**
     * 是否已经开始
     */
    private boolean isNotStarted() {
        // True when start_time is at or before server_time. A missing sale or a parse failure
        // gives false, which getSaleStatus reports as 0.
        boolean res = false;
        if (sale != null) {
            try {
                Date startTime = dateFormat.parse(sale.start_time);
                Date serverTime = dateFormat.parse(sale.server_time);
                if (startTime.getTime() == serverTime.getTime() || !startTime.after(serverTime)) {
                    res = true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    // 是否已经结束
    private boolean isNotEnded() {
        // True when end_time is at or before server_time; a missing sale or a parse failure gives
        // false.
        boolean res = false;
        if (sale != null) {
            try {
                Date endTime = dateFormat.parse(sale.end_time);
                Date serverTime = dateFormat.parse(sale.server_time);
                if (endTime.getTime() == serverTime.getTime() || !endTime.after(serverTime)) {
                    res = true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    // 是否卖光
    private boolean isSoldOut() {
        // Zero or negative quantity counts as sold out, including the -1 returned for a missing
        // sale.
        return getQuantity() <= 0;
    }
}
