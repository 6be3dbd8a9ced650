/*
 * Shows one take-out goods row and reports clicks on it by list position. The constructor inflates
 * the row layout into this view and binds its fields. bind fills those fields from a
 * TakeoutItemViewModel and records the position. The click handlers, invoked by the injector's
 * listeners, pass that position to an optional ItemClickListener.
 */
package com.cyrabex.near.view.widget;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.R;
import com.cyrabex.near.view.viewmodel.TakeoutItemViewModel;

public class TakeOutListItemView extends RelativeLayout {

    SimpleDraweeView image;

    TextView tvGoodsName;

    MoneyTextView buyPrice;

    TextView originPrice;

    TextView tvBuy;

    TextView shopName;

    private int position;
    private ItemClickListener itemClickListener;

    public TakeOutListItemView(Context context) {

        super(context);
        ButterKnife.inject(this, LayoutInflater.from(context).inflate(
                R.layout.viewholder_takeout_list_item, this));
    }

    public void bind(TakeoutItemViewModel model, int position) {
        // Stored for the click callbacks, so a reused row reports the position it was last bound
        // to.
        this.position = position;
        image.setImageURI(model.getImageUri());
        tvGoodsName.setText(model.getTitle());
        buyPrice.setNearText(model.getPriceText());
        shopName.setText(model.getBusinessTitle());




        if (model.isSamePrice()) {
            // Hidden when both prices match. When shown, setFlags replaces the paint's flags with
            // just strike-through and anti-aliasing.
            originPrice.setVisibility(GONE);
        } else {
            originPrice.setVisibility(VISIBLE);
            originPrice.setText(model.getOriginPriceText());
            originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        // isBuyable() true shows the enabled buy text. False shows the status text on a disabled
        // view.
        if (model.isBuyable()) {
            showBuyButton();
        } else {
            showDisabledStatus(model.getStatusText());
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    void clickBuyBtn() {
        // With no listener set, clicks are ignored.
        if (itemClickListener != null) {
            itemClickListener.onBuyClick(position);
        }
    }

    void clickCell() {
        if (itemClickListener != null) {
            itemClickListener.onCellClick(position);
        }
    }


    private void showBuyButton() {
        tvBuy.setText(getResources().getString(R.string.takeout_tv_buy));
        tvBuy.setEnabled(true);
        tvBuy.setTextColor(getResources().getColor(R.color.palette_orange));
    }

    /**
     * A disabled view does not deliver touch clicks, so clickBuyBtn fires only for buyable items.
     * Each helper sets the text, colour and enabled state, so a reused row is fully reset.
     */
    private void showDisabledStatus(String statusDesc) {
        tvBuy.setText(statusDesc);
        tvBuy.setTextColor(getResources().getColor(R.color.palette_gray));
        tvBuy.setEnabled(false);
    }


    public interface ItemClickListener {
        void onBuyClick(int position);
        void onCellClick(int position);
    }
}
