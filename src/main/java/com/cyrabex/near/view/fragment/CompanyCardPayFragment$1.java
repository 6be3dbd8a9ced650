/*
 * Click listener for the amount field that keeps the caret off position 0 while the field has
 * text. For example, tapping at the start of "12" moves the caret to 1.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

class CompanyCardPayFragment$1 implements View.OnClickListener {
    final CompanyCardPayFragment fragment;

    CompanyCardPayFragment$1(CompanyCardPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String text = this.fragment.consumeEdit.getText()
                .toString();
        if ((this.fragment.consumeEdit.getSelectionStart() == 0) && (text.length() >= 1)) {
            this.fragment.consumeEdit.setSelection(1);
        }
        return;
    }
}
