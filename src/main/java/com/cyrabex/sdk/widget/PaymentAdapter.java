/*
 * Shows payment type codes, held as decimal strings, as selectable rows with a logo, a name and a
 * check mark, and keeps one row selected. The constructor selects the first entry and reports its
 * code to the host activity. Each row click rebuilds the selection map, reports the clicked code
 * through selectPaymentType and calls notifyDataSetChanged so getView redraws every check mark.
 * The host must be a CashierActivity, because both paths cast to it.
 */
package com.cyrabex.sdk.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrabex.sdk.ResourceHelper;
import com.cyrabex.sdk.activity.CashierActivity;
import com.cyrabex.sdk.utils.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Suppresses the lint hint toward SparseArray, since selection state lives in a HashMap keyed by
 * row index.
 */
@SuppressLint("UseSparseArrays")
public class PaymentAdapter extends BaseAdapter {

    Activity activity;
    List<String> paymentTypes;
    /**
     * Maps row index to selected flag; after construction or any click it has an entry for every
     * index, with exactly one true.
     */
    Map<Integer, Boolean> selectedStates;

    /**
     * Requires a non-empty list, since get(0) throws on an empty one. Row 0 starts selected and
     * its code goes to the activity, so the host has a choice before any click; for ["1","5"] the
     * map becomes {0: true, 1: false} and selectPaymentType(1) is called.
     */
    public PaymentAdapter(Activity activity, List<String> paymentTypes) {
        this.activity = activity;
        this.paymentTypes = paymentTypes;
        selectedStates = new HashMap<Integer, Boolean>();
        for (int i = 0; i < this.paymentTypes.size(); i++) {
            if (i == 0) {
                selectedStates.put(i, true);
            } else {
                selectedStates.put(i, false);
            }
        }
        CashierActivity paymentAc = (CashierActivity) activity;
        paymentAc.selectPaymentType(Integer.valueOf(paymentTypes.get(0)));
        Logger.logInfo("+++++++++" + paymentTypes.toString());
    }

    @Override
    public int getCount() {
        return paymentTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return paymentTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View converView, ViewGroup parent) {
        ViewHolder holderView;
        if (converView == null) {
            converView = LayoutInflater.from(activity).inflate(
                    ResourceHelper.getResourceId(activity.getApplication(), 
                    	"layout", "qt_adapter_payment"), null);
            holderView = new ViewHolder();
            holderView.containerLayout = (LinearLayout) converView
                    .findViewById(ResourceHelper.getResourceId(activity.getApplication(), 
                    	"id", "ll_payment_container_qt"));
            holderView.logoImage = (ImageView) converView
                    .findViewById(ResourceHelper.getResourceId(activity.getApplication(), 
                    	"id", "logo_qt"));
            holderView.nameText = (TextView) converView
                    .findViewById(ResourceHelper.getResourceId(activity.getApplication(), 
                    	"id", "payment_name_qt"));
            holderView.checkImage = (ImageView) converView
                    .findViewById(ResourceHelper.getResourceId(activity.getApplication(), 
                    	"id", "cb_pay_qt"));
            holderView.dividerView = (View) converView
                    .findViewById(ResourceHelper.getResourceId(activity.getApplication(), 
                    	"id", "divider_qt"));
            converView.setTag(holderView);
        } else {
            holderView = (ViewHolder) converView.getTag();
        }

        // The listener is replaced on every call because it captures position; otherwise a
        // recycled view would select the row it showed before.
        holderView.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilt from scratch so only the clicked index is true; clicking the last of
                // three rows gives {0: false, 1: false, 2: true}.
                selectedStates.clear();
                for (int i = 0; i < paymentTypes.size(); i++) {
                    if (i == position) {
                        selectedStates.put(i, true);
                    } else {
                        selectedStates.put(i, false);
                    }
                }

                CashierActivity paymentAc = (CashierActivity) activity;
                paymentAc.selectPaymentType(Integer.valueOf(paymentTypes.get(position)));
                // Makes the list call getView again for visible rows, so the previously checked
                // row hides its mark.
                notifyDataSetChanged();
            }
        });

        // A non-numeric string throws here. Each recognised code sets its own drawable and string;
        // other codes match no case and leave those views unchanged.
        switch (Integer.valueOf(paymentTypes.get(position))) {
        case 2:
            holderView.logoImage.setImageResource(ResourceHelper.getResourceId(activity.getApplication(), 
                    "drawable", "qt_weixin_logo"));
            holderView.nameText.setText(ResourceHelper.getResourceId(activity.getApplication(), 
                    "string", "qt_payment_wechat"));

            // INVISIBLE rather than GONE keeps the mark's space, so names stay aligned whether or
            // not a row is checked.
            if (selectedStates.get(position)) {
                holderView.checkImage.setVisibility(View.VISIBLE);
            } else {
                holderView.checkImage.setVisibility(View.INVISIBLE);
            }
            break;
        case 1:
            holderView.logoImage.setImageResource(ResourceHelper.getResourceId(activity.getApplication(),
            		"drawable", "qt_alipay_logo"));
            holderView.nameText.setText(ResourceHelper.getResourceId(activity.getApplication(), 
                    "string", "qt_payment_alipay"));

            if (selectedStates.get(position)) {
                holderView.checkImage.setVisibility(View.VISIBLE);
            } else {
                holderView.checkImage.setVisibility(View.INVISIBLE);
            }
            break;
        case 5:
            holderView.logoImage.setImageResource(ResourceHelper.getResourceId(activity.getApplication(), 
                    "drawable", "qt_cod_logo"));
            holderView.nameText.setText(ResourceHelper.getResourceId(activity.getApplication(), 
                    "string", "qt_payment_money"));

            if (selectedStates.get(position)) {
                holderView.checkImage.setVisibility(View.VISIBLE);
            } else {
                holderView.checkImage.setVisibility(View.INVISIBLE);
            }
            break;
        case 4:
            holderView.logoImage.setImageResource(ResourceHelper.getResourceId(activity.getApplication(), 
                "drawable", "qt_qpos_logo"));
            holderView.nameText.setText(ResourceHelper.getResourceId(activity.getApplication(), "string",
                    "qt_payment_qpos"));

            if (selectedStates.get(position)) {
                holderView.checkImage.setVisibility(View.VISIBLE);
            } else {
                holderView.checkImage.setVisibility(View.INVISIBLE);
            }
            break;
        }

        // Only the last row hides its divider; the else branch restores it on a view recycled from
        // the last position.
        if (position == paymentTypes.size() - 1) {
            holderView.dividerView.setVisibility(View.GONE);
        } else {
            holderView.dividerView.setVisibility(View.VISIBLE);
        }

        return converView;
    }

    /**
     * Caches a row's child views in the row's tag, so findViewById runs once per inflated row.
     */
    class ViewHolder {
        LinearLayout containerLayout;
        ImageView logoImage;
        TextView nameText;
        ImageView checkImage;
        View dividerView;
    }
}
