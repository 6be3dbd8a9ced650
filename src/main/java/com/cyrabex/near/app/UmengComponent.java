/*
 * Runs the Umeng update check and forces an update when the app config requires one. The outcome
 * is stored in the app config's new-version flag and posted on EventBus under the tag
 * "has_update".
 */
package com.cyrabex.near.app;

import android.content.Context;
import android.content.Intent;

import com.cyrabex.near.view.activity.UpdateDialogActivity;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import org.simple.eventbus.EventBus;

public class UmengComponent implements UmengUpdateListener {
    private Context context;
    public UmengComponent(Context context) {
        this.context = context;
    }

    public void checkUpdate() {
        // Update checks are allowed on any network, not only Wi-Fi.
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        // Set before the check starts so that this object's onUpdateReturned receives the result.
        UmengUpdateAgent.setUpdateListener(this);
        if (NearApplication.getInstance().getAppConfigDataEngine().isForceUpdate()) {
            UmengUpdateAgent.forceUpdate(context);
        } else {
            UmengUpdateAgent.setUpdateAutoPopup(true);
            UmengUpdateAgent.update(context);
        }
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateResponse) {
        // Status values other than 0 and 1 change neither the stored flag nor the event.
        switch (updateStatus) {
            case 0:
                //有更新
                if (!UmengUpdateAgent.isIgnore(context, updateResponse)) {
                    // NEW_TASK is added because the context may not be an Activity.
                    context.startActivity(UpdateDialogActivity.createIntent(context, updateResponse).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                NearApplication.getInstance().getAppConfigDataEngine().setHasNewVersion(true);
                // Subscribers to "has_update" receive a Boolean, true here and false in the branch
                // below.
                EventBus.getDefault().post(true, "has_update");
                break;
            case 1:
                //没有更新
                NearApplication.getInstance().getAppConfigDataEngine().setHasNewVersion(false);
                EventBus.getDefault().post(false, "has_update");
                break;
        }
    }
}
