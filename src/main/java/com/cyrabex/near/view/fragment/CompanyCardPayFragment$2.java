/*
 * Text watcher for the amount field. After the money watcher's own handling, the first change per
 * fragment logs one analytics event and clears firstInput. Every change asks the presenter to
 * recompute amounts from the field and the current shopType.
 */
package com.cyrabex.near.view.fragment;

import android.widget.EditText;

import com.cyrabex.near.view.widget.InputMoneyTextWatcher;
import com.umeng.analytics.MobclickAgent;

class CompanyCardPayFragment$2 extends InputMoneyTextWatcher {
    final CompanyCardPayFragment fragment;

    CompanyCardPayFragment$2(CompanyCardPayFragment fragment, EditText editText) {
        super(editText);
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        if (this.fragment.firstInput) {
            MobclickAgent.onEvent(this.fragment.getHostActivity(), "companycard_pay_money");
            this.fragment.firstInput = false;
        }
        this.fragment.presenter.updateAmount(this.fragment.consumeEdit, this.fragment.shopType);
        return;
    }
}
