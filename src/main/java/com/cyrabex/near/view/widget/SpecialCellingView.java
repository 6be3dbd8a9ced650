/*
 * Shows one sale item: image, struck-through original price, special price, remaining count, shop
 * details, a status or countdown line and a buy button. setData fills everything from a
 * TopicDetailViewModel and picks the status text from the amount and status flag. Countdown text
 * comes in from outside through setTvTime. A buy click hands the model's buy URL to the registered
 * OnClickListener.
 */
package com.cyrabex.near.view.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.R;
import com.cyrabex.near.view.viewmodel.TopicDetailViewModel;

public class SpecialCellingView extends FrameLayout {

    LinearLayout timeLayout;
    TextView timeType;
    TextView time;
    SimpleDraweeView header;
    TextView originPrice;
    TextView surplusNum;
    TextView specialPrice;
    TextView buyButton;
    ShopInfoView shopInfo;

    private TopicDetailViewModel topicDetail;

    public interface OnClickListener {
        void onBuy(String uri);
    }

    private OnClickListener listener;

    public SpecialCellingView(Context context) {
        super(context);

        View container = LayoutInflater.from(context).inflate(R.layout.viewholder_special_celling_info, this);
        ButterKnife.inject(this, container);
    }

    public void setOnClickListener(OnClickListener l) {
        this.listener = l;
    }

    public void setData(TopicDetailViewModel topicDetail) {
        this.topicDetail = topicDetail;
        // Fixes the header image at a width-to-height ratio of 1.33.
        header.setAspectRatio(1.33f);
        header.setImageURI(Uri.parse(topicDetail.getImageUrl()));

        originPrice.setText(topicDetail.getPriceText());
        // setFlags replaces every paint flag, leaving strike-through and antialiasing as the only
        // ones set.
        originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        surplusNum.setText(topicDetail.getSurplusText());
        specialPrice.setText(topicDetail.getNewPriceText());

        shopInfo.setShopImage(topicDetail.getHeadImageUrl());
        shopInfo.setTvDis(topicDetail.getShopDistance());
        shopInfo.setTvShopAdress(topicDetail.getShopAddress());
        shopInfo.setTvShopName(topicDetail.getShopTitle());
        shopInfo.setShopPhone(topicDetail.getShopPhone());

        // With stock left, flags 0 and 3 hide the label and show an end text in place of the time,
        // while 2 and 1 only set the label and leave the time to setTvTime callers. A zero or
        // negative amount shows sold out whatever the flag.
        if (topicDetail.getAmount() > 0) {
            if (topicDetail.getStatusFlag() == 0) {
                hideTimeType();
                setTvTime(getResources().getString(R.string.special_sale_tv_goods_has_deleted));
            }

            if (topicDetail.getStatusFlag() == 3) {
                hideTimeType();
                setTvTime(getResources().getString(R.string.special_sale_tv_buy_over));
            }

            if (topicDetail.getStatusFlag() == 2) {
                setTimeType(getResources().getString(R.string.special_sale_tv_start_buying_time_surplus));
            }

            if (topicDetail.getStatusFlag() == 1) {
                setTimeType(getResources().getString(R.string.special_sale_tv_end_buying_time_surplus));
            }
        } else {
            hideTimeType();
            setTvTime(getContext().getString(R.string.special_sale_tv_goods_sold_out));
        }

        // The button is enabled only when the model allows buying and the item is not yet bought.
        if (topicDetail.canBuy() && !topicDetail.isBuyed()) {
            buyButton.setEnabled(true);
            buyButton.setText(getContext().getString(R.string.special_sale_tv_buy));
        } else {
            buyButton.setEnabled(false);
            // When the button is disabled for any other reason, it keeps its current text.
            if (topicDetail.isBuyed()) {
                buyButton.setText(getContext().getString(R.string.special_sale_tv_has_buy));
            }
        }
    }

    public void setTvTime(String tvTime) {
        // Fades the time row in over 300 ms while it is still fully transparent.
        if (this.timeLayout.getAlpha() == 0f) {
            ObjectAnimator.ofFloat(timeLayout, "alpha", 0f, 1f).setDuration(300).start();
        }

        this.time.setText(tvTime);
    }

    /**
     * Only hides the label; no method here makes it visible again.
     */
    public void hideTimeType() {
        timeType.setVisibility(GONE);
    }

    public void setTimeType(String timeType) {
        this.timeType.setText(timeType);
    }

    public void setBuyBtnStatus(boolean enabled) {
        this.buyButton.setEnabled(enabled);
    }

    /**
     * Sends the buy URL of the model last passed to setData. topicDetail is null until setData
     * runs.
     */
    void onBuyClick() {
        if (listener != null) {
            listener.onBuy(topicDetail.getBuyUrl());
        }
    }
}
