/*
 * Dialog that inflates the progress layout when it is created and hands out its message TextView,
 * so callers can change the loading text.
 */
package com.cyrabex.near.uimodule.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.cyrabex.near.uimodule.R;

/**
 * Progress Dialog with a TextView
 */
public class CustomProgressDialog extends Dialog {

    private TextView loadingMsg;
    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
        initLayoutInflater(context);
    }

    private void initLayoutInflater(Context context) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_progress_dialog);
        // loadingMsg stays null until onCreate runs, which Dialog does on first show() or
        // create(), so getLoadingMsg returns null before then.
        loadingMsg = (TextView) findViewById(R.id.tv_loading_msg);
    }

    public TextView getLoadingMsg() {
        return loadingMsg;
    }
}
