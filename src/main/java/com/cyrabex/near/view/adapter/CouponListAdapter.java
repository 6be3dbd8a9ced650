/*
 * Shows coupons as styled ticket rows and reports taps on usable ones. Each bound row is drawn
 * either enabled or disabled. Enabled rows get orange and rosewood text, colored ticket images and
 * a click listener that logs an analytics event and passes the adapter position to
 * CouponListClickListener. Disabled rows are gray, have no click listener and may show an expired
 * badge. The choice depends on the coupon's usability and on priceLimit and ignoreLimit, both
 * fixed at construction. The coupon whose code equals selectedCouponId gets a selected badge, and
 * the middle ticket image is then made to tile horizontally.
 */
package com.cyrabex.near.view.adapter;

import android.content.Context;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrabex.near.R;
import com.cyrabex.near.utils.MoneyUtil;
import com.cyrabex.near.view.viewmodel.CouponViewModel;
import com.cyrabex.near.view.widget.MoneyTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CouponListAdapter extends AbRecycleViewAdapter {
    private List<CouponViewModel> coupons;
    /**
     * Amount string compared against each coupon's base amount; a zero amount disables every
     * usable coupon unless ignoreLimit is set.
     */
    private String priceLimit;
    /**
     * When true, every usable coupon is enabled regardless of priceLimit.
     */
    private boolean ignoreLimit;
    /**
     * Coupon code of the chosen coupon; empty or null marks none.
     */
    private String selectedCouponId;

    /**
     * Built once in the constructor and applied to every enabled row's text.
     */
    private ForegroundColorSpan orangeSpan;
    private ForegroundColorSpan roseSpan;

    CouponListClickListener clickListener;

    Context context;

    public CouponListAdapter(Context context, String selectedCouponId, String priceLimit, boolean ignoreLimit) {
        super(context);
        this.context = context;
        this.selectedCouponId = selectedCouponId;
        this.priceLimit = priceLimit;
        this.ignoreLimit = ignoreLimit;
        coupons = new ArrayList<CouponViewModel>();
        orangeSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.palette_orange));
        roseSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.palette_rosewood));
    }

    /**
     * Replaces the list by reference and redraws all rows; the list must not be null, since
     * getContentItemCount calls size() on it.
     */
    public void setCoupons(List<CouponViewModel> coupons) {
        this.coupons = coupons;
        notifyDataSetChanged();
    }

    public void setClickListener(CouponListClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getContentItemCount() {
        return coupons.size();
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CouponViewHolder couponViewHolder = (CouponViewHolder) viewHolder;
        couponViewHolder.bind(coupons.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup, int contentViewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_coupon_list_item, viewGroup, false);
        return new CouponViewHolder(view);
    }

    @Override
    public int getContentItemViewType(int position) {
        // All coupon rows share one content view type, so each is created with the same layout.
        return -1;
    }

    class CouponViewHolder extends RecyclerView.ViewHolder {
        TextView desc;
        MoneyTextView price;
        TextView validTime;
        ImageView line;
        ImageView leftImage;
        ImageView middleImage;
        ImageView rightImage;
        ImageView expiredImage;
        ImageView bearImage;

        public CouponViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * Rebuilds every styled property each time, since a recycled holder may still carry the
         * other style's colors, images, badge and listener.
         */
        public void bind(final CouponViewModel coupon) {
            price.setNearText(coupon.getFormattedAmount());
            validTime.setText(coupon.getExpireTimeText());
            final String title = coupon.getDisplayTitle();
            final String condition = coupon.getMinPriceDescription();
            // Title and condition on two lines; setEnabledStyle colors the two parts separately,
            // split at the title's length.
            SpannableString content = new SpannableString(title+ "\n" + condition);
            // Enabled style needs isUsable() true and either ignoreLimit, or a nonzero priceLimit
            // at least the base amount. When isUsable() is false the row is disabled and shows
            // the expired image.
            if (coupon.isUsable()) {
                if (ignoreLimit) {
                    setEnabledStyle(title, content, coupon);
                } else {
                    // A zero priceLimit fails the first test, so the coupon is disabled without
                    // the expired badge; otherwise compareAmounts must report priceLimit not below
                    // the base amount.
                    if (!MoneyUtil.isZeroAmount(priceLimit) && MoneyUtil.compareAmounts(priceLimit, coupon.getBaseAmount()) >= 0) {
                        setEnabledStyle(title, content, coupon);
                    } else {
                        setDisabledStyle( content, false);
                    }
                }
            } else {
                setDisabledStyle( content, true);
            }

            // Runs after the style call because each style installs a fresh middle background
            // drawable, which is the one that gets tiled.
            tileBackground(middleImage);
        }

        private void setDisabledStyle( SpannableString content, boolean isExpired) {
            desc.setTextColor(context.getResources().getColor(R.color.palette_gray_mid));
            desc.setText(content);
            price.setTextColor(context.getResources().getColor(R.color.palette_gray_mid));
            line.setBackgroundResource(R.color.palette_gray_mid);
            validTime.setTextColor(context.getResources().getColor(R.color.palette_gray_mid));
            leftImage.setImageResource(R.drawable.img_coupon_left_gray);
            middleImage.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.img_coupon_middle_repeat_gray));
            rightImage.setImageResource(R.drawable.img_coupon_right_gray);
            bearImage.setImageResource(R.drawable.img_line_bear_gray);
            // Clearing the listener keeps a recycled, previously enabled row from reporting taps
            // on a disabled coupon.
            itemView.setOnClickListener(null);
            if (isExpired) {
                expiredImage.setVisibility(View.VISIBLE);
                expiredImage.setImageResource(R.drawable.img_expired);
            } else {
                expiredImage.setVisibility(View.GONE);
            }
        }

        private void setEnabledStyle(String title, SpannableString content, final CouponViewModel coupon) {
            // Example: a 6-character title and an 8-character condition give content of length 15;
            // orange covers [0,6) and rosewood covers [6,15), the newline included.
            content.setSpan(orangeSpan, 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setSpan(roseSpan, title.length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            desc.setText(content);
            price.setTextColor(context.getResources().getColor(R.color.palette_orange));
            line.setBackgroundResource(R.color.palette_orange);
            validTime.setTextColor(context.getResources().getColor(R.color.palette_aluminium));
            leftImage.setImageResource(R.drawable.img_coupon_left);
            middleImage.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.img_coupon_middle_repeat));
            rightImage.setImageResource(R.drawable.img_coupon_right);
            bearImage.setImageResource(R.drawable.img_line_bear);
            // The selected badge shares the expiredImage view and shows only on an exact code
            // match.
            if (!TextUtils.isEmpty(selectedCouponId) && selectedCouponId.equals(coupon.getCouponCode())) {
                expiredImage.setVisibility(View.VISIBLE);
                expiredImage.setImageResource(R.drawable.ic_coupon_selected);
            } else {
                expiredImage.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        MobclickAgent.onEvent(context, "coupon_choose");
                        // The position is read at tap time, so it reflects the row's current place
                        // in the adapter; it can be RecyclerView.NO_POSITION if the row has left
                        // the adapter.
                        clickListener.onCouponClick(getAdapterPosition());
                    }
                }
            });
        }

        /**
         * A background that is not a BitmapDrawable, or no background at all, is left untouched;
         * only horizontal tiling is changed.
         */
        public void tileBackground(View view) {
            Drawable d = view.getBackground();
            if (d != null && d instanceof BitmapDrawable) {
                BitmapDrawable bd = (BitmapDrawable) d;
                bd.mutate(); // 在多个相同的 Bitmap 中共享 Drawable 时需要调用
                bd.setTileModeX(Shader.TileMode.REPEAT);
            }
        }
    }

    public interface CouponListClickListener {
        void onCouponClick(int position);
    }
}
