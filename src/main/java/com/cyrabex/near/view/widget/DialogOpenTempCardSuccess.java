/*
 * Dialog shown after a temp card is opened. Start simply closes it; open closes it and asks
 * IntentHelper to show the open-card screen using the stored context.
 */
package com.cyrabex.near.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrabex.near.utils.IntentHelper;

public class DialogOpenTempCardSuccess extends Dialog {
    private Context context;

    /**
     * Package-private so the view injector can assign these fields after lookup.
     */
    TextView tvOpen;
    View tempCard;
    ImageView ivSoho;
    TextView tvTime;
    TextView tvNum;

    void onStartClicked() {
        dismiss();
    }

    void onOpenClicked() {
        dismiss();
        IntentHelper.getInstance().openOpenCard(context);
    }

    protected DialogOpenTempCardSuccess() {
        super(null);
        context = getContext();
    }
}
