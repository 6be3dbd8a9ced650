/*
 * Presents one Order to the UI: each getter reads a field of the wrapped order and turns it into
 * display text, a Uri, a flag or a fallback value when the field or the order is absent. Prices go
 * through EnDecodeUtil formatting and MoneyUtil's yuan sign, and the coupon total is summed with
 * BigDecimal. A countdown in seconds is derived once, at construction, from the server and expiry
 * timestamps. The class is Parcelable: writeToParcel and the private Parcel constructor copy a
 * fixed subset of order fields plus the countdown, in one shared sequence.
 */
package com.cyrabex.near.view.viewmodel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.service.json.Order;
import com.cyrabex.near.data.service.json.OrderOperate;
import com.cyrabex.near.data.service.json.OrderToken;
import com.cyrabex.near.utils.EnDecodeUtil;
import com.cyrabex.near.utils.ImageUtils;
import com.cyrabex.near.utils.MoneyUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderViewModel extends NearViewModel implements Parcelable {

    /**
     * Required by Parcelable; it rebuilds instances through the private Parcel constructor, so
     * restored objects skip computeCountdownSeconds and keep the parceled countdown.
     */
    public static final Creator<OrderViewModel> CREATOR = new Creator<OrderViewModel>() {
        public OrderViewModel createFromParcel(Parcel source) {
            return new OrderViewModel(source);
        }

        public OrderViewModel[] newArray(int size) {
            return new OrderViewModel[size];
        }
    };
    /**
     * Many getters check this for null, but the price, status, redeem and parcel methods
     * dereference it directly and need a non-null order.
     */
    private Order order;

    /**
     * Seconds from server_time to expire_time, set by the public constructor and carried through
     * the parcel; it is public and non-final, so other code may change it.
     */
    public long countdownSeconds = 0;

    /**
     * Both timestamps must match this pattern or the countdown stays 0.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Reads values in exactly the sequence writeToParcel writes them; adding, removing or moving a
     * field in one method but not the other shifts every later read. Fields that are not written,
     * such as redeem_status or status_trace, keep whatever a new Order starts with.
     */
    private OrderViewModel(Parcel parcel) {
        Order order = new Order();
        order.order_id = parcel.readString();
        order.topic_id = parcel.readString();
        order.good_name = parcel.readString();
        order.good_img = parcel.readString();
        order.telephone = parcel.readString();
        order.shop_img = parcel.readString();
        order.shop_name = parcel.readString();
        order.shop_address = parcel.readString();
        order.create_time = parcel.readString();
        order.server_time = parcel.readString();
        order.expire_time = parcel.readString();
        order.pay_time = parcel.readString();
        order.redeem_code = parcel.readString();
        order.redeem_time = parcel.readString();
        order.consignee = parcel.readString();
        order.address = parcel.readString();
        order.contact_shop = parcel.readString();
        order.cus_service = parcel.readString();
        order.remark = parcel.readString();
        order.activity_id = parcel.readInt();
        order.amount = parcel.readInt();
        order.status = parcel.readInt();
        order.order_type = parcel.readInt();
        order.ship_type = parcel.readInt();
        order.price = parcel.readFloat();
        order.discount_price = parcel.readFloat();
        order.origin_price = parcel.readFloat();
        // Restored as stored rather than recomputed, so it keeps the value held when the parcel
        // was written.
        countdownSeconds = parcel.readLong();
        order.gopay_info = (OrderToken) parcel.readSerializable();
        order.coupon_code = parcel.readString();
        order.coupon_amt = parcel.readString();
        this.order = order;
    }

    /**
     * Computes the countdown immediately, so order must be non-null here; later changes to
     * server_time or expire_time do not update countdownSeconds.
     */
    public OrderViewModel(Order order) {
        this.order = order;
        this.countdownSeconds = computeCountdownSeconds();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getOrderId() {
        return order != null && order.order_id != null ? order.order_id : "";
    }

    public int getActivityId() {
        return order != null ? order.activity_id : 0;
    }

    /**
     * Passes the stored image key through ImageUtils with the "_avatar" suffix. A missing image
     * gives an empty Uri, whereas getShopImageUri returns null, so callers handle both.
     */
    public Uri getGoodImageUri() {

        return order != null && order.good_img != null ? Uri.parse(ImageUtils.getInstance().getImageUrl(order.good_img, "_avatar")) : Uri.parse("");
    }

    public String getGoodName() {

        return order != null && order.good_name != null ? order.good_name : "goods name error";
    }

    /**
     * Formats the float price and prefixes the yuan sign; getDecodedPrice and getPriceString
     * return the same digits without the sign.
     */
    public String getFormattedPrice() {
        return MoneyUtil.withYuanSign(EnDecodeUtil.formatFloat(order.price));
    }

    public String getDecodedPrice() {
        return EnDecodeUtil.formatFloat(order.price);
    }

    public String getPriceString() {
        return EnDecodeUtil.formatFloat(order.price);
    }

    public String getCouponTotalText() {
        // Adds coupon_amt to discount_price as BigDecimal, converting the float through
        // String.valueOf so its short decimal form is used rather than its exact binary value. For
        // example, coupon_amt "5" and discount_price 2.5 give 7.5, shown with the yuan sign. A
        // blank coupon counts as 0, and a non-numeric one makes the BigDecimal constructor throw
        // NumberFormatException.
        BigDecimal couponAmt = order != null && !TextUtils.isEmpty(order.coupon_amt) ? new BigDecimal(order.coupon_amt) : new BigDecimal("0");
        BigDecimal discountPrice = new BigDecimal(String.valueOf(order.discount_price));
        return MoneyUtil.withYuanSign(couponAmt.add(discountPrice).toString());
    }

    public String getDiscountPriceText() {
        if (order == null) {

            return "";
        }
        return MoneyUtil.withYuanSign(EnDecodeUtil.formatFloat(order.discount_price));
    }

    public String getCouponAmountText() {

        // trimTrailingZeros is applied to the stored string; a blank or missing coupon shows as
        // the yuan sign with 0.
        return order != null && !TextUtils.isEmpty(order.coupon_amt) ? MoneyUtil.withYuanSign(EnDecodeUtil.trimTrailingZeros(order.coupon_amt)) : MoneyUtil.withYuanSign("0");
    }

    public String getAmountText() {
        // A quantity of zero shows the error text instead of 0.
        return order != null && order.amount != 0 ? order.amount + "" : "goods num error";
    }

    public void setStatus(int status) {
        order.status = status;
    }

    /**
     * Maps status codes to resource strings. Codes 1, 2, 3, 5, 10 and 11 have texts, and status 2
     * splits on isExpired. Any other code, including an unset 0 that getStatus turns into -1,
     * yields "error".
     */
    public String getStatusText() {
        return getStatus() == 1 ? getString2(R.string.order_tv_payment_received)
                : getStatus() == 2 ? isExpired() ? getString2(R.string.order_tv_has_expired)
                : getString2(R.string.order_tv_has_pay)
                : getStatus() == 3 ? getString2(R.string.order_tv_order_received)
                : getStatus() == 5 ? getString2(R.string.order_tv_delivered)
                : getStatus() == 10 ? getString2(R.string.order_tv_completed)
                : getStatus() == 11 ? getString2(R.string.order_tv_closed) : "error";
    }

    public int getStatus() {
        // Turns an unset 0 into -1 so it matches none of the codes in getStatusText.
        return order.status != 0 ? order.status : -1;
    }

    public boolean isExpired() {
        // Compares redeem_status to the string "2"; a null redeem_status counts as not expired.
        return order.redeem_status != null && order.redeem_status.equals("2");
    }

    /**
     * Subtracts the parsed server_time from expire_time and truncates the milliseconds to whole
     * seconds: an expiry fifteen minutes after server time gives 900000 ms, so 900. If either
     * timestamp is null or fails to parse, the result is 0; an expiry earlier than server time
     * gives a negative number.
     */
    public long computeCountdownSeconds() {

        long seconds = 0;

        if (order.server_time != null && order.expire_time != null) {

            try {
                Date serverTime = dateFormat.parse(order.server_time);
                Date expireTime = dateFormat.parse(order.expire_time);

                long milliseconds = expireTime.getTime() - serverTime.getTime();
                seconds = milliseconds / 1000;
            } catch (ParseException pe) {
                pe.printStackTrace();
            }
        }

        return seconds;
    }

    public String getRedeemCode() {
        return order.redeem_code != null ? order.redeem_code : "code error";
    }

    public String getRedeemTime() {
        return order.redeem_time != null ? order.redeem_time : "time error";
    }

    public String getOrderNumber() {
        return order.order_id != null ? order.order_id : "order num error";
    }

    public String getTelephone() {
        return order.telephone != null ? order.telephone : "phone num error";
    }

    public String getPayTime() {
        return order.pay_time != null ? order.pay_time : "pay time error";
    }

    public String getTopicId() {
        return order.topic_id != null ? order.topic_id : "";
    }

    public OrderToken getGopayInfo() {
        return order.gopay_info != null ? order.gopay_info : null;
    }

    public boolean isPaid() {
        // Status 1 awaits payment and 11 is closed unpaid; an unset 0 is not paid either.
        return order.status > 1 && order.status != 11;
    }

    /**
     * Type checks compare getOrderType, which is -1 without an order, so each one returns false in
     * that case.
     */
    public boolean isOrderTypeSix() {
        return order != null && getOrderType() == 6;
    }

    public boolean isOrderTypeThree() {
        return order != null && getOrderType() == 3;
    }

    public boolean isOrderTypeFive() {
        return order != null && getOrderType() == 5;
    }

    public boolean isActive() {
        // Active means neither 1 nor 11; unlike isPaid, an unset status 0 counts as active.
        return order.status != 1 && order.status != 11;
    }

    public int getOrderType() {
        return order != null ? order.order_type : -1;
    }

    public int getShipType() {
        return order != null ? order.ship_type : -1;
    }

    public String getConsignee() {
        return order != null ? order.consignee : "";
    }

    public String getAddress() {
        return order != null ? order.address : "";
    }

    public String getContactShop() {
        return order != null ? order.contact_shop : "";
    }

    public String getRemark() {
        return order != null && order.remark != null ? order.remark : "";
    }

    public String getOriginPriceText() {
        return order != null ? MoneyUtil.withYuanSign(EnDecodeUtil.formatFloat(order.origin_price)) : "error";
    }

    public Uri getShopImageUri() {
        // Parses shop_img directly without ImageUtils.
        return order != null && order.shop_img != null ? Uri.parse(order.shop_img) : null;
    }

    public String getShopName() {
        return order != null && order.shop_name != null ? order.shop_name : "";
    }

    public String getShopAddress() {
        return order != null && order.shop_address != null ? order.shop_address : "";
    }

    /**
     * Returns the order's own list, not a copy, so changes made by the caller reach the order.
     * Without an order or a trace, it builds a fixed list of four OrderOperate entries with codes
     * 3, 17, 4 and 18 and times one minute apart.
     */
    public List<OrderOperate> getStatusTrace() {
        List<OrderOperate> statusTraces;
        if (order != null && order.status_trace != null) {
            statusTraces = order.status_trace;
        } else {
            statusTraces = new ArrayList<>();
            statusTraces.add(new OrderOperate(3, "14:00"));
            statusTraces.add(new OrderOperate(17, "14:01"));
            statusTraces.add(new OrderOperate(4, "14:02"));
            statusTraces.add(new OrderOperate(18, "14:03"));
        }
        return statusTraces;
    }

    public boolean isCouponObtainable() {
        boolean isCouponObtainable = false;
        if (order != null) {
            // Only the exact value 1 enables the coupon offer; any other value, or no order, gives
            // false.
            isCouponObtainable = order.show_obtain_coupon == 1;
        }
        return isCouponObtainable;
    }

    public String getDeliveryTakenTime() {
        return order != null && order.delivery_taken_time != null ? order.delivery_taken_time : "16分钟";
    }

    /**
     * Fallback texts apply only when the order or the share parameter object is missing; when that
     * object exists, each share getter returns its field even if the field is null.
     */
    public String getDeliveryShareNotice() {
        return order != null && order.delivery_share_params != null ? order.delivery_share_params.share_notice : "快来体验好近服务吧快来体验好近服务吧";
    }

    public String getDeliveryShareTitle() {
        return order != null && order.delivery_share_params != null ? order.delivery_share_params.share_title : "date error";
    }

    public String getDeliveryShareDesc() {
        return order != null && order.delivery_share_params != null ? order.delivery_share_params.share_desc : "data error";
    }

    public String getDeliveryShareImageUrl() {
        return order != null && order.delivery_share_params != null ? order.delivery_share_params.share_image_url : "data error";
    }

    public String getDeliveryShareClickUrl() {
        return order != null && order.delivery_share_params != null ? order.delivery_share_params.share_click_url : "data error";
    }

    public String getCouponShareTitle() {
        return order != null && order.coupon_share_params != null ? order.coupon_share_params.share_title : "data error";
    }

    public String getCouponShareDesc() {
        return order != null && order.coupon_share_params != null ? order.coupon_share_params.share_desc : "data error";
    }

    public String getCouponShareImageUrl() {
        return order != null && order.coupon_share_params != null ? order.coupon_share_params.share_image_url : "data error";
    }

    public String getCouponShareClickUrl() {
        return order != null && order.coupon_share_params != null ? order.coupon_share_params.share_click_url : "data error";
    }


    public int getShowRefundButton() {
        return order != null ? order.show_refund_button : 0;
    }

    /**
     * Writes strings, then ints, then floats, then the countdown, the payment token as
     * Serializable, and finally the two coupon strings; the Parcel constructor must read them back
     * in this same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(order.order_id);
        dest.writeString(order.topic_id);
        dest.writeString(order.good_name);
        dest.writeString(order.good_img);
        dest.writeString(order.telephone);
        dest.writeString(order.shop_img);
        dest.writeString(order.shop_name);
        dest.writeString(order.shop_address);
        dest.writeString(order.create_time);
        dest.writeString(order.server_time);
        dest.writeString(order.expire_time);
        dest.writeString(order.pay_time);
        dest.writeString(order.redeem_code);
        dest.writeString(order.redeem_time);
        dest.writeString(order.consignee);
        dest.writeString(order.address);
        dest.writeString(order.contact_shop);
        dest.writeString(order.cus_service);
        dest.writeString(order.remark);
        dest.writeInt(order.activity_id);
        dest.writeInt(order.amount);
        dest.writeInt(order.status);
        dest.writeInt(order.order_type);
        dest.writeInt(order.ship_type);
        dest.writeFloat(order.price);
        dest.writeFloat(order.discount_price);
        dest.writeFloat(order.origin_price);
        dest.writeLong(countdownSeconds);
        dest.writeSerializable(order.gopay_info);
        dest.writeString(order.coupon_code);
        dest.writeString(order.coupon_amt);
    }
}
