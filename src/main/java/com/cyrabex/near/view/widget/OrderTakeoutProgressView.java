/*
 * Shows a takeout order's progress as up to four timed step texts over a background image chosen
 * by the number of steps. initView inflates the layout into this view, binds the fields, and
 * schedules the container height to be set once from the screen width. setProgress first hides
 * every step, then picks the background and shows a text for each known operation status.
 */
package com.cyrabex.near.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrabex.near.R;
import com.cyrabex.near.data.service.json.OrderOperate;
import com.cyrabex.near.utils.ScreenUtil;

import java.util.List;

import timber.log.Timber;

public class OrderTakeoutProgressView extends LinearLayout {

    TextView payedText;

    TextView receiveOrderText;

    TextView deliveryText;

    TextView receiveGoodsText;

    LinearLayout progressLayout;

    public OrderTakeoutProgressView(Context context) {
        super(context);
        initView(context);
    }

    public OrderTakeoutProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderTakeoutProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_order_takeout_progress, this);
        // inflate with this as root returns this view, so both arguments are the view itself.
        ButterKnife.inject(view, this);

        int width = ScreenUtil.getScreenWidth(getContext());
        // Keeps the container at a fixed ratio of the screen width: a width of 1080 px gives (int)
        // 208.44 = 208 px.
        final int height = (int) (width * 0.193f);
        Timber.i("screenWidth---->" + width);
        Timber.i("height---->" + height);

        progressLayout.getViewTreeObserver().addOnGlobalLayoutListener(new OrderTakeoutProgressView$1(this, height));
    }

    public void setProgress(List<OrderOperate> operates) {
        hideAllSteps();
        int step = operates.size();
        // Three operations look up img_order_progress_3; an unknown name yields 0, and
        // setBackgroundResource(0) removes the background. operates must not be null.
        int bgId = getResources().getIdentifier("img_order_progress_" + step, "drawable", "com.cyrabex.near");
        Timber.i("bgId----->" + bgId);
        progressLayout.setBackgroundResource(bgId);

        for (OrderOperate stepInfo: operates) {
            // Statuses 3, 17, 4 and 18 each fill one step with its oper_time; other statuses show
            // nothing but still count toward the step number, and a repeated status overwrites the
            // earlier text.
            switch (stepInfo.oper_status) {
                case 3:
                    payedText.setText(String.format(getResources().getString(R.string.order_takeout_progress_pay),
                            stepInfo.oper_time));
                    payedText.setVisibility(VISIBLE);
                    break;
                case 17:
                    receiveOrderText.setText(String.format(getResources().getString(R.string.order_takeout_progress_receive_order),
                            stepInfo.oper_time));
                    receiveOrderText.setVisibility(VISIBLE);
                    break;
                case 4:
                    deliveryText.setText(String.format(getResources().getString(R.string.order_takeout_progress_delivery),
                            stepInfo.oper_time));
                    deliveryText.setVisibility(VISIBLE);
                    break;
                case 18:
                    receiveGoodsText.setText(String.format(getResources().getString(R.string.order_takeout_progress_receive_goods),
                            stepInfo.oper_time));
                    receiveGoodsText.setVisibility(VISIBLE);
                    break;
            }
        }
    }

    private void hideAllSteps() {
        payedText.setVisibility(GONE);
        receiveOrderText.setVisibility(GONE);
        deliveryText.setVisibility(GONE);
        receiveGoodsText.setVisibility(GONE);
    }
}
