/*
 * Tracks the selected list row in selectedPosition, where -1 means none, and redraws the adapter
 * after every click so the rows shown match the field.
 */
package com.cyrabex.sdk.activity;

import android.view.View;
import android.widget.AdapterView;

import com.cyrabex.sdk.utils.T;

class UserAccountActivity$3
        implements AdapterView.OnItemClickListener {
    final UserAccountActivity activity;

    UserAccountActivity$3(UserAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        T.log("当前点击的position = " + position);
        // Clicking the selected item again clears the selection
        if (this.activity.selectedPosition == position) {
            this.activity.selectedPosition = -1;
        } else {
            // Picking a different row replaces the previous choice, so at most one row is selected
            // at a time.
            this.activity.selectedPosition = position;
        }
        this.activity.adapter.notifyDataSetChanged();
    }
}
