/*
 * Turns a possibly null ShopSimple into display strings, a spanned title and an avatar Uri for a
 * shop view. Most getters read the single shop field passed to the constructor and check it for
 * null first. When it is missing they fall back to an empty string, "error", a fixed default or
 * false instead of throwing. Distance, business hours and prices are reshaped here from the raw
 * strings the shop carries. Wording comes from string resources through the inherited formatString
 * and formatInt helpers. Nothing changes after construction, so getters can be called in any
 * order.
 */
package com.cyrabex.near.view.viewmodel;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.service.json.ShopSimple;
import com.cyrabex.near.utils.ImageUtils;
import com.cyrabex.near.utils.MoneyUtil;
import com.cyrabex.near.utils.Utils;

public class ShopViewModel extends NearViewModel {

    /**
     * May be null; the getters below guard against that.
     */
    private ShopSimple shop;

    public ShopViewModel(ShopSimple shop) {
        this.shop = shop;
    }

    public ShopSimple getShop() {
        return shop;
    }

    public SpannableString getTitleText() {
        if (getShop() == null || getShop().getTitle() == null) {
            return new SpannableString("");
        } else {
            return new SpannableString(getShop().getTitle());
        }
    }

    /**
     * Prefixes the title with two spaces and lays a bottom-aligned ImageSpan over the first space,
     * so the drawable sits before the title with one space of gap. A missing shop, title or
     * drawable yields an empty string, not a title without the icon.
     */
    public SpannableString getTitleWithIcon(Drawable drawable) {
        SpannableString ssb;
        if (getShop() == null || getShop().getTitle() == null || drawable == null) {
            ssb = new SpannableString("");
        } else {
            ssb = new SpannableString("  " + getShop().getTitle());
            ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
            // The span covers only index 0, the first of the two prefix spaces.
            ssb.setSpan(span, 0, 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    /**
     * Asks ImageUtils for the "_avatar" variant of the head image. Returns null rather than an
     * empty Uri when there is no shop or head image, so callers must handle null.
     */
    public Uri getAvatarUri() {
        return getShop() != null && !TextUtils.isEmpty(getShop().getHeadImage()) ?
                Uri.parse(ImageUtils.getInstance().getImageUrl(getShop().getHeadImage(), "_avatar")) : null;
    }

    /**
     * Only the integer part of the distance string is used. "356.8" splits on the dot to "356",
     * giving 356, and "42" parses directly. A missing shop or empty value leaves 0, and a
     * non-numeric value makes parseInt throw NumberFormatException.
     */
    public String getDistanceText() {
        int distance = 0;

        if (getShop() != null) {
            String val = getShop().getDistance();
            if (!TextUtils.isEmpty(val)) {
                if (!val.contains(".")) {
                    distance = Integer.parseInt(val);
                } else {
                    String[] distances = val.split("\\.");
                    if (distances.length > 0) {
                        distance = Integer.parseInt(distances[0]);
                    }
                }
            }
        }

        String distanceText = Utils.formatDistance(distance);
        // The formatted distance is split on commas and its first two pieces are joined, so the
        // comma is dropped and anything after a second comma is discarded.
        return distanceText.split(",")[0] + distanceText.split(",")[1];
    }

    public String getDiscountText() {
        if (getShop() == null || getShop().getDiscount() == null) {
            return "";
        } else {
            return formatString(R.string.shop_tv_discount, getShop().getDiscount());
        }
    }

    /**
     * Unlike getDiscountText, this returns the raw discount and substitutes "10" only when the
     * shop itself is missing. A shop with a null discount still yields null.
     */
    public String getDiscount2() {
        if (getShop() == null) {
            return "10";
        } else {
            return getShop().getDiscount();
        }
    }

    /**
     * A null start or end returns an empty string. An empty start shows "00:00", and an empty end,
     * "23:59" or "23:59:59" shows "24:00". For example, start "09:30:00" with end "23:59:59" gives
     * "09:30 - 24:00".
     */
    public String getBusinessHours() {
        if (getShop() == null || getShop().getStart_time() == null
                || getShop().getEnd_time() == null) {
            return "";
        } else {
            if (getShop() == null) {
                return getDefaultHours();
            } else {
                String start;
                String end;
                if (TextUtils.isEmpty(getShop().getStart_time())) {
                    start = "00:00";
                } else {
                    start = formatTime(getShop().getStart_time());
                }

                if (TextUtils.isEmpty(getShop().getEnd_time())
                        || "23:59:59".equals(getShop().getEnd_time())
                        || "23:59".equals(getShop().getEnd_time())) {
                    end = "24:00";
                } else {
                    end = formatTime(getShop().getEnd_time());
                }

                return start + " - " + end;
            }
        }
    }

    /**
     * Keeps only the first two colon-separated fields, so "08:00:00" becomes "08:00". A value
     * without a colon is returned unchanged.
     */
    private String formatTime(String time) {
        String[] times = time.split(":");
        String timeText = time;
        if (times.length >= 2) {
            timeText = times[0] + ":" + times[1];
        }
        return timeText;
    }

    public String getDescriptionText() {
        if (getShop() == null) {
            return "";
        }
        return getShop().getDescription();
    }

    public String getDefaultHours() {
        return "00:00" + " - " + "24:00";
    }

    public String getAddressText() {
        if (getShop() == null || getShop().getAddress() == null) {
            return "error";
        } else {
            return getShop().getAddress();
        }
    }

    public String getCategoryText() {
        if (getShop() == null || getShop().getCategory() == null) {
            return "error";
        } else {
            return getShop().getCategory();
        }
    }

    public String getAvgPriceText() {
        if (getShop() == null || getShop().getAvg_price() == null) {
            return "error";
        } else {
            return formatString(R.string.shop_tv_average_price, MoneyUtil.withYuanSign(getShop().getAvg_price()));
        }
    }

    /**
     * No shop shows a count of "0"; otherwise the integer payed_num goes through formatInt.
     */
    public String getPayedNumText() {
        if (getShop() == null) {
            return formatString(R.string.paybill_tv_payment_num_per_shop, "0");
        } else {
            return formatInt(R.string.paybill_tv_payment_num_per_shop, getShop().getPayed_num());
        }
    }

    /**
     * Only a recommend value of exactly 1 counts as recommended.
     */
    public boolean isRecommended() {
        boolean isRecommended;
        if (getShop() != null) {
            isRecommended = getShop().getRecommend() == 1;
        } else {
            isRecommended = false;
        }
        return isRecommended;
    }
}
