/*
 * BaseAdapter over activity.coupons that shows each coupon's amount, title and expiry date. The
 * row whose index plus one equals activity.selectedPosition gets the highlighted background, pink
 * text and a visible tick; every other row gets the plain background and white text. Rows are
 * recycled through a CouponViewHolder kept in the view tag. CouponItemClickListener changes
 * selectedPosition and calls notifyDataSetChanged, which runs getView again for the visible rows.
 */
package com.cyrabex.sdk.activity;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrabex.sdk.ResourceHelper;
import com.cyrabex.sdk.utils.Logger;

final class CouponAdapter extends BaseAdapter {
   final UserAccountActivity activity;

   private CouponAdapter(UserAccountActivity userAccountActivity) {
      this.activity = userAccountActivity;
   }

   /**
    * The byte argument is ignored; it only selects this package-visible constructor.
    */
   CouponAdapter(UserAccountActivity activity, byte b) {
      this(activity);
   }

   @Override
   public final int getCount() {
      // Reads activity.coupons on every call, so replacing that list and calling
      // notifyDataSetChanged, as CouponListCallBack does, is enough to show new data.
      return this.activity.coupons.size();
   }

   @Override
   public final Object getItem(int paramInt) {
      // Returns the position itself, not a coupon; callers must index activity.coupons themselves.
      return paramInt;
   }

   @Override
   public final long getItemId(int paramInt) {
      return paramInt;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      Logger.logError("==>getView:position" + position);
      CouponViewHolder holder = null;
      // A new row is inflated and its holder stored as the tag only when no view is recycled; each
      // id is resolved by name through ResourceHelper's reflection.
      if (convertView == null) {
         holder = new CouponViewHolder(this, (byte) 0);
         // Inflated with a null parent, so the root's layout_ attributes from the XML are not
         // applied by inflation.
         convertView = this.activity.inflater.inflate(ResourceHelper.getResourceId(activity.context,"layout","qt_item_coupon_list"), null);
         holder.amountView = ((TextView) convertView.findViewById(ResourceHelper.getResourceId(activity.context,"id", "tv_amt_qt")));
         holder.conditionView = ((TextView) convertView.findViewById(ResourceHelper.getResourceId(activity.context,"id","tv_condition_qt")));
         holder.llAll = ((LinearLayout) convertView.findViewById(ResourceHelper.getResourceId(activity.context,"id","ll_all")));
         holder.dateView = ((TextView) convertView.findViewById(ResourceHelper.getResourceId(activity.context,"id","tv_date_qt")));
         convertView.setTag(holder);
      } else {
         holder = (CouponViewHolder) convertView.getTag();
      }
      // The amount is divided by 100.0 and turned into text: getAmt() 1250 gives "12.5" and j = 2,
      // and a whole amount such as 1200 still gives "12.0", so there is a dot to split on.
      String s = "" + this.activity.coupons.get(position).getAmt() / 100.0D;
      int j = s.indexOf('.');
      Spannable spannablestring = new SpannableString(s);
      // The integer part, "12", is drawn at 43dp in bold. From the dot on, ".5" is drawn at 22dp
      // in normal style.
      spannablestring.setSpan(new AbsoluteSizeSpan(43, true), 0, j, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      spannablestring.setSpan(new StyleSpan(Typeface.BOLD), 0, j, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      spannablestring.setSpan(new AbsoluteSizeSpan(22, true), j, s.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      spannablestring.setSpan(new StyleSpan(Typeface.NORMAL), j, s.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      holder.amountView.setText(spannablestring);
      holder.conditionView.setText(this.activity.coupons.get(position).getTitle());
      holder.dateView.setText(this.activity.coupons.get(position).getExpireDate());
      // selectedPosition is compared with position + 1: a stored 1 highlights the first coupon,
      // while 0 or -1 highlights none.
      if (this.activity.selectedPosition == position + 1) {
         Logger.logInfo(position + "当前选中");
         // Called on every bind of the highlighted row, so it can run several times as the list
         // redraws.
         activity.onSelectionShown();
         holder.llAll.setBackgroundResource(ResourceHelper.getResourceId(activity.context,"drawable","qt_coupon2_bg"));
         holder.amountView.setTextColor(activity.getResources().getColor(ResourceHelper.getResourceId(activity.context,"color","qtTextPink")));
         holder.conditionView.setTextColor(activity.getResources().getColor(ResourceHelper.getResourceId(activity.context,"color","qtTextPink")));
         holder.dateView.setTextColor(activity.getResources().getColor(ResourceHelper.getResourceId(activity.context,"color","qtTextPink")));
         ((TextView) convertView.findViewById(ResourceHelper.getResourceId(activity.context,"id","tv_text1_qt"))).setTextColor(activity.getResources().getColor(ResourceHelper.getResourceId(activity.context,"color","qtTextPink")));
         ((TextView) convertView.findViewById(ResourceHelper.getResourceId(activity.context,"id","tv_rmb_qt"))).setTextColor(activity.getResources().getColor(ResourceHelper.getResourceId(activity.context,"color","qtTextPink")));
         // VISIBLE here and INVISIBLE below, so the row layout does not shift.
         convertView.findViewById(ResourceHelper.getResourceId(activity.context,"id","iv_tiick_qt")).setVisibility(View.VISIBLE);
      } else {
         // This branch resets the background, every colour and the tick, because a recycled view
         // may still carry the highlighted look from another row.
         holder.llAll.setBackgroundResource(ResourceHelper.getResourceId(activity.context,"drawable","qt_coupon1_bg"));
         holder.amountView.setTextColor(activity.getResources().getColor(ResourceHelper.getResourceId(activity.context,"color","qtTextWhite")));
         holder.conditionView.setTextColor(activity.getResources().getColor(ResourceHelper.getResourceId(activity.context,"color","qtTextWhite")));
         holder.dateView.setTextColor(activity.getResources().getColor(ResourceHelper.getResourceId(activity.context,"color","qtTextWhite")));
         ((TextView) convertView.findViewById(ResourceHelper.getResourceId(activity.context,"id","tv_text1_qt"))).setTextColor(activity.getResources().getColor(ResourceHelper.getResourceId(activity.context,"color","qtTextWhite")));
         ((TextView) convertView.findViewById(ResourceHelper.getResourceId(activity.context,"id","tv_rmb_qt"))).setTextColor(activity.getResources().getColor(ResourceHelper.getResourceId(activity.context,"color","qtTextWhite")));
         convertView.findViewById(ResourceHelper.getResourceId(activity.context,"id","iv_tiick_qt")).setVisibility(View.INVISIBLE);
      }
      return convertView;
   }
}
