/*
 * Fills a special-sale list row from a SpecialSaleViewModel. The constructor inflates the row
 * layout into this view and binds its child fields, setIsShowSaleTag stores a flag, and setData
 * reads that flag while writing the picture, prices, title and status. Set the flag before calling
 * setData, because it is only read there. Which date and status views show depends on the model's
 * date tag id and, for id 1, on its sale status.
 */
package com.cyrabex.near.view.widget;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.R;
import com.cyrabex.near.view.viewmodel.SpecialSaleViewModel;

import butterknife.ButterKnife;

public class SpecialSaleListItemView_new extends RelativeLayout {

    SimpleDraweeView dvGoodsPic;

    TextView tvSpecialSaleType;

    TextView tvGoodsName;

    TextView tvOriginPrice;

    TextView tvSpecialPrice;

    TextView tvGoodsStatus;

    TextView tvDateTagName;

    TextView tvSpecialSaleDate;

    RelativeLayout rlGoodsInfo;

    /**
     * False until set, which hides the sale type label.
     */
    private boolean isShowSaleTag;

    /**
     * Inflating with this as the root attaches the layout's children here, so the injector finds
     * every id among them.
     */
    protected SpecialSaleListItemView_new(Context context) {
        super(context);
        ButterKnife.inject(this, LayoutInflater.from(context).inflate(R.layout.viewholder_special_sale_item, this));
    }

    public void setIsShowSaleTag(boolean isShowSaleTag) {
        this.isShowSaleTag = isShowSaleTag;
    }


    public void setData(SpecialSaleViewModel tempModel) {
        dvGoodsPic.setImageURI(tempModel.getImageUri());
        // Keeps width to height at 1.33, so a picture 300 px wide is about 225 px tall.
        dvGoodsPic.setAspectRatio(1.33f);

        tvSpecialPrice.setText(tempModel.getPriceText());
        tvOriginPrice.setText(tempModel.getOriginPriceRaw());
        // setFlags replaces all of the paint's flags with just strike-through and anti-aliasing.
        tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        tvGoodsName.setText(tempModel.getTitle());
        // Both branches set the visibility, so a reused row never keeps the previous label state.
        if (isShowSaleTag) {
            tvSpecialSaleType.setVisibility(View.VISIBLE);
            tvSpecialSaleType.setText(tempModel.getSaleTagName());
        } else {
            tvSpecialSaleType.setVisibility(View.GONE);
        }

        // For id 0, or any id other than 1, 2 or 3, the date, status and info background views
        // stay as an earlier setData left them.
        if (tempModel.getDateTagId() != 0) {
            switch (tempModel.getDateTagId()) {
                case 1:
                    tvDateTagName.setVisibility(View.GONE);
                    tvSpecialSaleDate.setVisibility(View.GONE);
                    // Statuses 0 and 1 use the orange look, 3 and 4 use gray with a fixed literal,
                    // and any other value, such as 2, shows "data error" in gray.
                    switch (tempModel.getSaleStatus()) {
                        case 0:
                            tvGoodsStatus.setText(tempModel.getStartTimeHtml(), TextView.BufferType.SPANNABLE);
                            tvGoodsStatus.setBackgroundResource(R.drawable.crec_trans_line_orange_11);
                            tvGoodsStatus.setTextColor(getResources().getColor(R.color.palette_orange));
                            break;

                        case 1:
                            tvGoodsStatus.setText(tempModel.getSurplusCountHtml());
                            tvGoodsStatus.setBackgroundResource(R.drawable.crec_trans_line_orange_11);
                            tvGoodsStatus.setTextColor(getResources().getColor(R.color.palette_orange));
                            break;

                        case 3:
                            tvGoodsStatus.setText("已结束");
                            tvGoodsStatus.setBackgroundResource(R.drawable.crec_trans_line_gray_11);
                            tvGoodsStatus.setTextColor(getResources().getColor(R.color.palette_gray));
                            break;

                        case 4:
                            tvGoodsStatus.setText("已售罄");
                            tvGoodsStatus.setBackgroundResource(R.drawable.crec_trans_line_gray_11);
                            tvGoodsStatus.setTextColor(getResources().getColor(R.color.palette_gray));
                            break;

                        default:
                            tvGoodsStatus.setText("data error");
                            tvGoodsStatus.setBackgroundResource(R.drawable.crec_trans_line_gray_11);
                            tvGoodsStatus.setTextColor(getResources().getColor(R.color.palette_gray));
                            break;
                    }
                    break;
                // Ids 2 and 3 both show the tag name, make the info block transparent and show the
                // start time; only id 3 also shows the start date.
                case 2:
                    tvDateTagName.setVisibility(View.VISIBLE);
                    tvSpecialSaleDate.setVisibility(View.GONE);
                    tvDateTagName.setText(tempModel.getDateTagName());

                    rlGoodsInfo.setBackgroundResource(R.color.palette_transparent);
                    tvGoodsStatus.setText(tempModel.getStartTimeHtml());
                    tvGoodsStatus.setBackgroundResource(R.drawable.crec_trans_line_orange_11);
                    tvGoodsStatus.setTextColor(getResources().getColor(R.color.palette_gray));
                    break;
                case 3:
                    tvDateTagName.setVisibility(View.VISIBLE);
                    tvSpecialSaleDate.setVisibility(View.VISIBLE);
                    tvSpecialSaleDate.setText(tempModel.getStartDateText());
                    tvDateTagName.setText(tempModel.getDateTagName());

                    rlGoodsInfo.setBackgroundResource(R.color.palette_transparent);
                    tvGoodsStatus.setText(tempModel.getStartTimeHtml());
                    tvGoodsStatus.setBackgroundResource(R.drawable.crec_trans_line_orange_11);
                    tvGoodsStatus.setTextColor(getResources().getColor(R.color.palette_gray));
                    break;
                default:
                    break;
            }
        }
    }
}
