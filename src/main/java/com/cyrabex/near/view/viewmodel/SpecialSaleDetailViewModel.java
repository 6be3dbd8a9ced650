/*
 * Exposes a sale detail response to the detail screen and tracks which phase the sale is in.
 * Values are read through getSaleItem, getShopInfo and getSaleInfo, which pass null down the chain
 * when saleDetail or its parts are missing. The getters then substitute placeholder strings.
 * Timestamps share one "yyyy-MM-dd HH:mm:ss" parser and one Calendar, so each date method sets the
 * calendar before reading it. The phase in state starts at 0 and changes only in two places:
 * refreshState, which compares server time with start and end, and advanceState, which steps it
 * forward. getCurrentTime and isAvailable depend on it, and isAvailable refreshes it itself.
 */
package com.cyrabex.near.view.viewmodel;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.service.json.Buyer;
import com.cyrabex.near.data.service.json.GoodsSaleInfo;
import com.cyrabex.near.data.service.json.SaleDetail;
import com.cyrabex.near.data.service.json.SaleItem;
import com.cyrabex.near.data.service.json.ShopSimple;
import com.cyrabex.near.data.service.json.SpecialSaleSimple;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SpecialSaleDetailViewModel extends NearViewModel {

    /**
     * Shared by every parse in this class; SimpleDateFormat instances are not synchronized.
     */
    private SimpleDateFormat dateFormat;
    private SaleDetail saleDetail;
    /**
     * Reused scratch calendar; its time is set right before each field read.
     */
    private Calendar calendar;
    /**
     * 当前状态：1抢购中 2待开抢 3抢购结束
     */
    private int state;

    public SpecialSaleDetailViewModel(SaleDetail saleDetail) {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        calendar = Calendar.getInstance();
        state = 0;
        this.saleDetail = saleDetail;
    }

    private SaleItem getSaleItem() {
        return saleDetail != null ? saleDetail.sale_item : null;
    }

    private ShopSimple getShopInfo() {
        return getSaleItem() != null ? getSaleItem().shop : null;
    }

    private GoodsSaleInfo getSaleInfo() {
        return getSaleItem() != null ? getSaleItem().sale_info : null;
    }

    /**
     * Copies listing fields into a new SpecialSaleSimple so the list item view model can present
     * this sale. Unlike the other getters, it reads saleDetail.sale_item directly, so both must be
     * non-null. Date tag fields are left as SpecialSaleSimple constructs them.
     */
    public SpecialSaleViewModel toSpecialSaleViewModel() {
        SpecialSaleSimple sale = new SpecialSaleSimple();
        sale.activity_id = saleDetail.sale_item.activity_id;
        sale.topic_id = saleDetail.sale_item.topic_id;
        sale.title = saleDetail.sale_item.title;
        sale.image = saleDetail.sale_item.head_image;
        sale.quantity = saleDetail.sale_item.quantity;
        sale.origin_price = saleDetail.sale_item.origin_price;
        sale.price = saleDetail.sale_item.price;
        sale.start_time = saleDetail.sale_item.start_time;
        sale.server_time = saleDetail.sale_item.server_time;
        sale.end_time = saleDetail.sale_item.end_time;
        sale.sale_tag_id = saleDetail.sale_item.sale_tag_id;
        sale.sale_tag_name = saleDetail.sale_item.sale_tag_name;

        return new SpecialSaleViewModel(sale);
    }

    public String getDescribe() {
        return getSaleItem() != null && getSaleItem().describe != null
                ? getSaleItem().describe.trim() : "desc error";
    }

    /**
     * Formats the redeem window as two clock times and drops the day. A start of 09:05:00 and an
     * end of 21:30:00 give "09:05-21:30". A missing end time or a parse failure yields "time
     * error".
     */
    public String getRedeemTimeRange() {
        String res;
        if (getSaleItem() != null && getSaleItem().redeem_end_time != null) {
            try {
                Date start = dateFormat.parse(getSaleItem().redeem_start_time);
                Date end = dateFormat.parse(getSaleItem().redeem_end_time);
                StringBuilder sb = new StringBuilder();
                calendar.setTime(start);
                sb.append(padTwoDigits(calendar.get(Calendar.HOUR_OF_DAY)))
                        .append(":").append(padTwoDigits(calendar.get(Calendar.MINUTE)))
                        .append("-");
                calendar.setTime(end);
                sb.append(padTwoDigits(calendar.get(Calendar.HOUR_OF_DAY))).append(":")
                        .append(padTwoDigits(calendar.get(Calendar.MINUTE)));
                res = sb.toString();
            } catch (ParseException e) {
                e.printStackTrace();
                res = "time error";
            }
        } else {
            res = "time error";
        }
        return res;
    }

    /**
     * Formats the redeem start day as year.month.day with padded month and day. Calendar.MONTH is
     * zero-based, so month index 5 is written as "06".
     */
    public String getRedeemDate() {
        String res;
        if (getSaleItem() != null && getSaleItem().redeem_end_time != null) {
            try {
                Date date = dateFormat.parse(getSaleItem().redeem_start_time);
                StringBuilder sb = new StringBuilder();
                calendar.setTime(date);
                sb.append(calendar.get(Calendar.YEAR)).append(".")
                        .append(padTwoDigits(calendar.get(Calendar.MONTH) + 1))
                        .append(".").append(padTwoDigits(calendar.get(Calendar.DATE)));
                res = sb.toString();
            } catch (ParseException e) {
                e.printStackTrace();
                res = "date error";
            }
        } else {
            res = "date error";
        }
        return res;
    }

    /**
     * Left-pads one-digit values: 7 gives "07", while 12 stays "12".
     */
    private String padTwoDigits(int digit) {
        String st = String.valueOf(digit);
        return st.length() == 1 ? "0" + st : st;
    }

    public String getShopHeadImage() {
        return getShopInfo() != null && getShopInfo().getHeadImage() != null
                ? getShopInfo().getHeadImage() : "";
    }

    public String getShopTitle() {
        return getShopInfo() != null ? getShopInfo().getTitle() : "shop name error";
    }

    public String getShopAddress() {
        return getShopInfo() != null ? getShopInfo().getAddress() : "shop addres error";
    }

    public String getShopDistance() {
        return getShopInfo() != null ? getShopInfo().getDistance() : "error";
    }

    /**
     * Returns an empty string when there is no sale info, rather than a count of 0.
     */
    public String getBuyerCountText() {
        return getSaleInfo() != null
                ? formatString(R.string.special_sale_tv_buyer_num, String.valueOf(getSaleInfo().buyer_count)) : "";
    }

    /**
     * With no sale info this returns true; otherwise only is_buyed == 1 counts.
     */
    public boolean isBought() {
        boolean res = getSaleInfo() == null;
        if (getSaleInfo() != null) {
            res = getSaleInfo().is_buyed == 1;
        }
        return res;
    }

    public List<Buyer> getBuyers() {
        List<Buyer> buyers = null;
        if (getSaleInfo() != null && getSaleInfo().buyers != null) {
            buyers = getSaleInfo().buyers;
        }
        return buyers;
    }

    /**
     * Uses strict after, so a server time equal to start_time counts as not yet started. A missing
     * item or an unparseable time returns false.
     */
    public boolean isSaleStarted() {
        boolean res = false;
        if (getSaleItem() != null) {
            try {
                Date startTime = dateFormat.parse(getSaleItem().start_time);
                Date serverTime = dateFormat.parse(getSaleItem().server_time);
                res = serverTime.after(startTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    /**
     * A server time equal to end_time is not yet ended. A missing item or a parse failure returns
     * false.
     */
    public boolean isSaleEnded() {
        boolean res = false;
        if (getSaleItem() != null) {
            try {
                Date endTime = dateFormat.parse(getSaleItem().end_time);
                Date serverTime = dateFormat.parse(getSaleItem().server_time);
                res = serverTime.after(endTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    public String getStartTime() {
        return getSaleItem() != null ? getSaleItem().start_time : "";
    }

    public String getServerTime() {
        return getSaleItem() != null ? getSaleItem().server_time : "";
    }

    /**
     * Picks the timestamp that matters in the current phase. That is server time while waiting
     * (2), start time while running (1) and end time after the end (3). The initial 0, before any
     * refresh, gives an empty string.
     */
    public String getCurrentTime() {
        String res = "";
        if (state == 2) {
            res = getServerTime();
        } else if (state == 1) {
            res = getStartTime();
        } else if (state == 3) {
            res = getEndTime();
        }
        return res;
    }

    public String getEndTime() {
        return getSaleItem() != null ? getSaleItem().end_time : "";
    }

    /**
     * The three checks run in order and later ones overwrite earlier ones, so an ended sale
     * becomes 3 even though its start check also matched. A parse failure makes the matching check
     * false. Each check parses the times again.
     */
    public int refreshState() {
        // 还没开始
        if (!isSaleStarted()) {
            state = 2;
        }
        // 进行中
        if (isSaleStarted() && !isSaleEnded()) {
            state = 1;
        }
        // 已结束
        if (isSaleEnded()) {
            state = 3;
        }
        return state;
    }

    /**
     * Steps the phase forward without reading any times: 2 becomes 1, 1 becomes 3, and 3 or the
     * initial 0 stay as they are. Returns the resulting state.
     */
    public int advanceState() {
        int res = 1;
        if (state == 2) {
            state = 1;
            res = state;
        } else if (state == 1) {
            state = 3;
            res = state;
        } else {
            res = state;
        }
        return res;
    }

    public int getQuantity() {
        return getSaleItem() != null ? getSaleItem().quantity : 0;
    }

    /**
     * Calls refreshState, so it also updates state. True only while the sale is running and
     * quantity is positive.
     */
    public boolean isAvailable() {
        return refreshState() == 1 && getQuantity() > 0;
    }

    public String getSaleTagName() {
        return getSaleItem() != null ? getSaleItem().sale_tag_name : "";
    }

    /**
     * Checks the saleDetail chain directly and falls back to "region id error" if any link or the
     * region itself is null.
     */
    public String getTradeRegion() {
        String res = "region id error";
        if (saleDetail != null && saleDetail.sale_item != null
                && saleDetail.sale_item.trade_region != null) {
            res = saleDetail.sale_item.trade_region;
        }
        return res;
    }

    /**
     * With no sale item the quantity is 0, so the text shows 0.
     */
    public String getSurplusCountText() {
        return formatString(R.string.special_sale_tv_surplus_count_detail, String.valueOf(getQuantity()));
    }

    public String getContactShop() {
        return getSaleItem() != null && getSaleItem().shop != null && getSaleItem().shop.getContact_shop() != null ?
                getSaleItem().shop.getContact_shop() : "";
    }
}
