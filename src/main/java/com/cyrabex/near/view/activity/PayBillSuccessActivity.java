package com.cyrabex.near.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.cyrabex.near.view.fragment.PayBillSuccessFragment;

/**
 * Shows PayBillSuccessFragment. createIntent stores the order id under the "orderid" extra, and
 * createFragment creates the fragment without arguments and keeps it in a field.
 */
public class PayBillSuccessActivity extends SingleFragmentActivity{

    private PayBillSuccessFragment payBillSuccessFragment;
    
    public static Intent createIntent(Context ctx,String orderId){
        Intent intent = new Intent();
        intent.putExtra("orderid",orderId);
        intent.setClass(ctx,PayBillSuccessActivity.class);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        payBillSuccessFragment = PayBillSuccessFragment.newInstance();
        return payBillSuccessFragment;
    }

}
