package com.cyrabex.near.view.viewmodel;

import android.net.Uri;
import android.text.TextUtils;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.service.json.PanicGoodInfo;
import com.cyrabex.near.data.service.json.ShopSimple;
import com.cyrabex.near.data.service.json.SpecialCellingItem;
import com.cyrabex.near.data.service.json.Topic;
import com.cyrabex.near.data.service.json.TopicDetail;
import com.cyrabex.near.data.service.json.User;
import com.cyrabex.near.utils.ImageUtils;
import com.cyrabex.near.utils.MoneyUtil;

/**
 * View model over a TopicDetail. Most getters return "", 0 or null when the detail, item, panic
 * good or shop is absent, so views can bind without checking first.
 */
public class TopicDetailViewModel extends NearViewModel {
    public TopicDetail topicDetail;

    public TopicDetailViewModel(TopicDetail topicDetail) {
        this.topicDetail = topicDetail;
    }

    private Topic getTopic() {
        return topicDetail != null ? topicDetail.topic : null;
    }

    private User getUser() {
        return topicDetail != null ? topicDetail.topic.getUser() : null;
    }

    private SpecialCellingItem getItem() {
        return topicDetail != null ? topicDetail.topic.getItem() : null;
    }

    private PanicGoodInfo getPanicGood() {
        return getItem() != null ? getItem().panic_good : null;
    }

    private ShopSimple getShop() {
        return getItem() != null ? getItem().shop : null;
    }

    public boolean hasItem() {
        return getItem() != null;
    }

    public String getTitleLabel() {
        // Prefixes the title with "# ". Gives an empty string when the title is null or empty,
        // never a bare "# ".
        return getTopic() != null && !TextUtils.isEmpty(getTopic().getTitle()) ? "# " + getTopic().getTitle() : "";
    }

    public String getDescriptionLabel() {
        // Appends a space and an opening quote mark to the description. Gives "" when there is no
        // description, so no stray quote is shown.
        return getTopic() != null && !TextUtils.isEmpty(getTopic().getDescription()) ? getTopic().getDescription() + " “" : "";
    }

    /**
     * Same source as getDescriptionLabel, but without the appended quote mark.
     */
    public String getDescription2() {
        return getTopic() != null && !TextUtils.isEmpty(getTopic().getDescription()) ? getTopic().getDescription() : "";
    }

    public String getCreatorText() {
        return getUser() != null ? formatString(R.string.topic_tv_creator, getUser().getNickname()) : "";
    }

    public Uri getAvatarUri() {
        // Only non-empty image names are turned into a URL with the "_avatar" variant. Otherwise
        // the result is null, not an empty Uri.
        return getUser() != null && !TextUtils.isEmpty(getUser().getUserImage()) ? Uri.parse(ImageUtils.getInstance().getImageUrl(getUser().getUserImage(), "_avatar")) : null;
    }

    public String getTopicId() {
        return getTopic().getTopic_id();
    }

    public String getStartTime() {
        return getPanicGood() != null ? getPanicGood().getStart_time() : "";
    }

    public String getEndTime() {
        return getPanicGood() != null ? getPanicGood().getEnd_time() : "";
    }

    public String getServerTime() {
        return getPanicGood() != null ? getPanicGood().getServer_time() : "";
    }

    public String getImageUrl() {
        if (getItem() != null) {
            return ImageUtils.getInstance().getImageUrl(getItem().image, "_900");
        }
        // With no item, a fixed fallback image URL is returned instead of an empty string.
        return "http://img.example/post/11316/55cd5dfbc6957588bf723652_1439898775.0.jpg";
    }

    public String getPriceText() {
        return getItem() != null ? MoneyUtil.withYuanSignFloat(getItem().price) : "";
    }

    public String getSurplusText() {
        return getItem() != null ? formatString(R.string.special_sale_tv_surplus_count, String.valueOf(getItem().amount)) : "";
    }

    public int getAmount(){
        return getItem() != null ? getItem().amount : 0;
    }

    public String getNewPriceText() {
        // The new price is concatenated raw after the currency sign, unlike getPriceText, which
        // goes through MoneyUtil.
        return getPanicGood() != null ? "¥" + getPanicGood().getNewprice() : "";
    }

    public boolean isShareable() {
        return false;
    }

    public String getBuyUrl() {
        return getItem() != null ? getItem().buy_url : "";
    }

    public String getHeadImageUrl() {
        // With no shop, a fixed fallback head image URL is used.
        return getShop() != null ? getShop().getHeadImage() :
                "http://cdn.example//post/38/55823599b7ddb0aeb9398ea6_1435314972.38.jpg";
    }

    public String getShopTitle() {
        return getShop() != null ? getShop().getTitle() : "";
    }

    public String getShopAddress() {
        return getShop() != null ? getShop().getAddress() : "";
    }

    public String getShopDistance() {
        return getShop() != null ? getShop().getDistance() : "";
    }

    public int getStatusFlag() {
        return getPanicGood() != null ? getPanicGood().getStatus_flag() : 0;
    }

    /**
     * The flag once the running countdown is over: waiting (2) turns to selling (1), selling
     * turns to ended (3). The new flag is kept.
     */
    public int getStatusFlagAfterCountdown() {
        int flag = getStatusFlag() == 2 ? 1 : getStatusFlag() == 1 ? 3 : getStatusFlag();
        if (getPanicGood() != null) {
            getPanicGood().setStatus_flag(flag);
        }
        return flag;
    }

    /**
     * Maps the status flag to a sale status: flag 2 gives 1, flag 1 gives 3, and anything else, or
     * no panic good, gives 0.
     */
    public int getSaleStatus() {
        if (getPanicGood() == null) {
            return 0;
        } else {
            if (getStatusFlag() == 2) {
                return 1;
            } else if (getStatusFlag() == 1) {
                return 3;
            } else {
                return 0;
            }
        }
    }

    /**
     * Needs a panic good to be present. Buyable only when the flag is 1 and at least one unit
     * remains, e.g. flag 1 with amount 0 gives false.
     */
    public boolean canBuy() {
        return getPanicGood().getStatus_flag() == 1 && getAmount() > 0;
    }

    public String getItemTitle() {
        return getItem() != null ? getItem().title : "";
    }

    public float getNewPrice() {
        return getPanicGood() != null ? getPanicGood().getNewprice() : 0f;
    }

    public float getPrice() {
        return getItem() != null ? getItem().price : 0f;
    }

    public boolean isBuyed() {
        // True only when sale info exists and is_buyed is exactly 1.
        return getTopic() != null && getTopic().getSale_info() != null && getTopic().getSale_info().is_buyed == 1;
    }
}
