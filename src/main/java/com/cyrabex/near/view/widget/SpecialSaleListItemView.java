/*
 * Card for one special sale in a list. The constructor inflates the item layout, binds its views
 * and sets the card height from the screen width; setData then fills the views from a
 * SpecialSaleViewModel. The sale-tag flag must be set before setData, since setData reads it.
 * Which date and status views show depends on the date tag id and, for tag 1, also on the sale
 * status.
 */
package com.cyrabex.near.view.widget;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.R;
import com.cyrabex.near.utils.ScreenUtil;
import com.cyrabex.near.view.viewmodel.SpecialSaleViewModel;

public class SpecialSaleListItemView extends RelativeLayout {
    private Context context;
    private boolean isShowSaleTag = true;

    // Views below are bound by SpecialSaleListItemView$$ViewInjector.
    SimpleDraweeView dvGoodsPic;

    TextView tvSpecialSaleType;

    TextView tvGoodsName;

    TextView tvOriginPrice;

    TextView tvSpecialPrice;

    TextView tvGoodsStatus;

    TextView tvDateTagName;

    TextView tvSpecialSaleDate;

    RelativeLayout rlGoodsInfo;

    public SpecialSaleListItemView(Context context) {
        super(context);
        this.context = context;
        ButterKnife.inject(this, LayoutInflater.from(context).inflate(R.layout.viewholder_special_sale_item, this));
        // The height is three quarters of the screen width less 20 dp, multiplied before the
        // integer division. For example, a 1080 px screen where dip2px returns 60 gives (1080 -
        // 60) * 3 / 4 = 765 px.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 20.0f)) * 3 / 4);
        setLayoutParams(layoutParams);
    }

    public void setIsShowSaleTag(boolean isShowSaleTag) {
        this.isShowSaleTag = isShowSaleTag;
    }

    public void setData(SpecialSaleViewModel viewModel) {
        dvGoodsPic.setImageURI(viewModel.getImageUri());
        dvGoodsPic.setAspectRatio(1.33f);
        tvSpecialPrice.setText(viewModel.getPriceText());
        tvOriginPrice.setText(viewModel.getOriginPriceRaw());
        // These flags replace all other paint flags on the original-price text, so it is drawn
        // antialiased and struck through.
        tvOriginPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        tvGoodsName.setText(viewModel.getTitle());

        // A hidden tag is GONE, so it takes no space.
        if (isShowSaleTag) {
            tvSpecialSaleType.setVisibility(View.VISIBLE);
            tvSpecialSaleType.setText(viewModel.getSaleTagName());
        } else {
            tvSpecialSaleType.setVisibility(View.GONE);
        }

        // Tag 0 and unknown tag ids leave the date, status and background views as an earlier
        // setData left them.
        if (viewModel.getDateTagId() != 0) {
            switch (viewModel.getDateTagId()) {
                // Tag 1 hides both date views and puts a gradient behind the goods info. The sale
                // status then picks the status text and badge.
                case 1:
                    tvDateTagName.setVisibility(View.GONE);
                    tvSpecialSaleDate.setVisibility(View.GONE);
                    rlGoodsInfo.setBackgroundResource(R.drawable.top_rectangle_black_gradient);

                    switch (viewModel.getSaleStatus()) {
                        // Status 0 shows the start-time HTML as spannable text on an orange badge,
                        // and 1 shows the remaining-count HTML. 3 and 4 show the over and sold-out
                        // strings on gray. Any other value shows a fixed error text on gray.
                        case 0:
                            tvGoodsStatus.setText(viewModel.getStartTimeHtml(), TextView.BufferType.SPANNABLE);
                            tvGoodsStatus.setBackgroundResource(R.drawable.crec_orange_11);
                            break;

                        case 1:
                            tvGoodsStatus.setText(viewModel.getSurplusCountHtml());
                            tvGoodsStatus.setBackgroundResource(R.drawable.crec_orange_11);
                            break;

                        case 3:
                            tvGoodsStatus.setText(getContext().getString(R.string.public_tv_over));
                            tvGoodsStatus.setBackgroundResource(R.drawable.crec_gray_11);
                            break;
                        case 4:
                            tvGoodsStatus.setText(getContext().getString(R.string.public_tv_sold_out));
                            tvGoodsStatus.setBackgroundResource(R.drawable.crec_gray_11);
                            break;
                        default:
                            tvGoodsStatus.setText("data error");
                            tvGoodsStatus.setBackgroundResource(R.drawable.crec_gray_11);
                    }
                    break;

                // Tag 2 shows the tag name without a date over a transparent background, with the
                // start time on an orange badge.
                case 2:
                    tvDateTagName.setVisibility(View.VISIBLE);
                    tvSpecialSaleDate.setVisibility(View.GONE);
                    tvDateTagName.setText(viewModel.getDateTagName());
                    rlGoodsInfo.setBackgroundResource(R.color.palette_transparent);
                    tvGoodsStatus.setText(viewModel.getStartTimeHtml());
                    tvGoodsStatus.setBackgroundResource(R.drawable.crec_orange_11);
                    break;

                // Tag 3 also shows the start date next to the tag name and otherwise matches tag
                // 2.
                case 3:
                    tvDateTagName.setVisibility(View.VISIBLE);
                    tvSpecialSaleDate.setVisibility(View.VISIBLE);
                    tvSpecialSaleDate.setText(viewModel.getStartDateText());
                    tvDateTagName.setText(viewModel.getDateTagName());
                    rlGoodsInfo.setBackgroundResource(R.color.palette_transparent);
                    tvGoodsStatus.setText(viewModel.getStartTimeHtml());
                    tvGoodsStatus.setBackgroundResource(R.drawable.crec_orange_11);
                    break;

                default:
                    break;

            }

        }

    }

}
