/*
 * Shows one order as a list row: it inflates its layout, lets Butter Knife fill its view fields,
 * and on each bind copies an OrderViewModel into those views. bind sets the common values first,
 * then updateStatus overrides labels, image and texts when isOrderTypeFive is true, and otherwise
 * restores the layout's own labels so a reused row keeps no old values. Only status 1 rows show a
 * countdown, which a caller refreshes through refreshCountDown. Clicks reach an ItemClickListener
 * together with the position from the last bind.
 */
package com.cyrabex.near.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.R;
import com.cyrabex.near.view.viewmodel.OrderViewModel;

public class OrderListItemView extends RelativeLayout {

    /**
     * Package-private so the injector can assign them; they stay null until ButterKnife.inject
     * runs in the constructor.
     */
    SimpleDraweeView goodsImage;
    TextView goodsName;
    TextView payButton;
    TextView statusText;
    TextView timeText;
    LinearLayout countDownLayout;
    TextView realPriceText;
    TextView goodsNumText;
    TextView totalPriceLabel;
    TextView goodsNumLabel;
    ImageView takeOutTag;

    /**
     * Label texts as inflated from the layout, kept so later binds can put them back after an
     * isOrderTypeFive row replaced them.
     */
    private CharSequence defaultTotalPriceLabel;
    private CharSequence defaultGoodsNumLabel;

    private OrderViewModel viewModel;
    private int position;
    private ItemClickListener itemClickListener;
    private StringBuilder timeBuilder;


    public OrderListItemView(Context context) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.viewholder_my_order, this);
        ButterKnife.inject(this, root);
        defaultTotalPriceLabel = totalPriceLabel.getText();
        defaultGoodsNumLabel = goodsNumLabel.getText();
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    public void bind(OrderViewModel viewModel, int position) {

        this.viewModel = viewModel;
        this.position = position;

        this.goodsImage.setImageURI(viewModel.getGoodImageUri());
        this.goodsName.setText(viewModel.getGoodName());
        this.realPriceText.setText(this.viewModel.getFormattedPrice());
        this.goodsNumText.setText(this.viewModel.getAmountText());

        // Runs after the common setText calls because it may replace the image with the shop image
        // and the amount text with the coupon total.
        this.updateStatus();

        // Only status 1 shows the countdown and the pay button and creates timeBuilder.
        if (viewModel.getStatus() == 1) {
            this.countDownLayout.setVisibility(VISIBLE);
            this.payButton.setVisibility(VISIBLE);
            // refreshCountDown must come after such a bind, because setTvTime clears and reuses
            // this builder.
            timeBuilder = new StringBuilder();
            refreshCountDown();
        } else {
            this.countDownLayout.setVisibility(GONE);
            this.payButton.setVisibility(GONE);
        }
    }

    /**
     * Both fire methods do nothing while no listener is set.
     */
    void firePayClick() {
        if (itemClickListener != null) {
            itemClickListener.onPayButtonClick(position);
        }
    }

    void fireItemClick() {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }

    public void refreshCountDown() {
        setTvTime(this.viewModel.countdownSeconds);
    }

    private void setTvTime(long second) {
        timeBuilder.delete(0, timeBuilder.length());
        // Splits the seconds into hours, minutes and seconds and pads each to two digits: 3725
        // gives 1, 2 and 5, shown as 01:02:05, while hours past 99 print in full, as 100:00:00 for
        // 360000.
        long hour = second / 3600;
        long minute = (second - hour * 3600) / 60;
        long sec = second - hour * 3600 - (minute * 60);
        if (hour < 10) {
            timeBuilder.append("0").append(hour).append(":");
        } else {
            timeBuilder.append(hour).append(":");
        }
        if (minute < 10) {
            timeBuilder.append("0").append(minute).append(":");
        } else {
            timeBuilder.append(minute).append(":");
        }

        if (sec < 10) {
            timeBuilder.append("0").append(sec);
        } else {
            timeBuilder.append(sec);
        }

        this.timeText.setText(timeBuilder.toString());
    }

    private void updateStatus() {
        if (viewModel.isOrderTypeFive()) {
            this.goodsImage.setImageURI(viewModel.getShopImageUri());
            this.totalPriceLabel.setText(getResources().getString(R.string.order_tv_real_pay_plus_colon) + " ");
            this.goodsNumLabel.setText(getContext().getString(R.string.order_tv_save_plus_colon) + " ");
            this.goodsNumText.setText(viewModel.getCouponTotalText());
            statusText.setText(getResources().getString(R.string.public_tv_pay_success));
            statusText.setTextColor(getResources().getColor(R.color.palette_orange));
        } else {
            this.totalPriceLabel.setText(defaultTotalPriceLabel);
            this.goodsNumLabel.setText(defaultGoodsNumLabel);
            statusText.setText(viewModel.getStatusText());
            if (viewModel.isExpired()) {
                statusText.setTextColor(getResources().getColor(R.color.palette_gray));
            } else {
                statusText.setTextColor(getResources().getColor(R.color.palette_orange));
            }
        }
    }

    public interface ItemClickListener {
        void onPayButtonClick(int position);

        void onItemClick(int position);
    }
}
