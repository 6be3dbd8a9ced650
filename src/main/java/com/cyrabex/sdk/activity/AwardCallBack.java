/*
 * Fills the cashier's award text from a service callback. On success, an "award" value is parsed
 * as an integer, formatted with CommonUtils.formatAmount and put into the qt_goods_amount string;
 * on failure the text is cleared. Either way onAwardLoaded and then refreshViews run, even when
 * the success map has no "award".
 */
package com.cyrabex.sdk.activity;

import com.cyrabex.sdk.ResourceHelper;
import com.cyrabex.sdk.common.QTCallBack;
import com.cyrabex.sdk.utils.CommonUtils;

import java.util.Map;

final class AwardCallBack implements QTCallBack {
   final CashierActivity activity;

   AwardCallBack(CashierActivity cashierActivity) {
      this.activity = cashierActivity;
   }

   @Override
   public final void onSuccess(Map<String, Object> map) {
      if (map.containsKey("award")) {
         String award = (String) map.get("award");
         activity.awardView.setText(activity.getString(ResourceHelper.getResourceId(this.activity.context, "string", "qt_goods_amount"), CommonUtils.formatAmount(Integer.valueOf(award)
                 .intValue())));
      }
      activity.onAwardLoaded();
      activity.refreshViews();
   }

   @Override
   public final void onFailure(Map<String, String> map) {
      activity.awardView.setText("");
      activity.onAwardLoaded();
      activity.refreshViews();
   }
}
