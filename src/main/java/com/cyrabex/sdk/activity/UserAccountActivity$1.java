package com.cyrabex.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class UserAccountActivity$1
        implements View.OnClickListener {
    final UserAccountActivity activity;

    UserAccountActivity$1(UserAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // In selection mode, hand the chosen position and the cache key back to the caller
        if (this.activity.selectable) {
            intent.putExtra("position", this.activity.selectedPosition);
            intent.putExtra("key", this.activity.cacheKey);
        }
        this.activity.setResult(Activity.RESULT_CANCELED, intent);
        this.activity.finish();
    }
}
