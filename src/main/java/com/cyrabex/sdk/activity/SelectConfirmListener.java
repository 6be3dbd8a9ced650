package com.cyrabex.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class SelectConfirmListener implements View.OnClickListener {
   final UserAccountActivity activity;

   SelectConfirmListener(UserAccountActivity userAccountActivity) {
      this.activity = userAccountActivity;
   }

   @Override
   public final void onClick(View v) {
      // The result code is always RESULT_CANCELED. The caller finds a new choice by the
      // presence of the "position" and "key" extras, which are set only when the selection
      // changed.
      Intent intent1 = new Intent();
      if (activity.selectionChanged) {
         intent1.putExtra("position", activity.selectedPosition);
         intent1.putExtra("key", activity.customerInfoKey);
      }
      activity.setResult(Activity.RESULT_CANCELED, intent1);
      activity.finish();
   }
}
