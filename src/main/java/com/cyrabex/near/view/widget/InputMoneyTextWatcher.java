package com.cyrabex.near.view.widget;

import android.text.Editable;
import android.widget.EditText;

/**
 * Keeps a money field as "¥ " and an amount of at most two decimals; an empty amount leaves
 * the field empty, so its hint shows.
 */
public class InputMoneyTextWatcher extends NearTextWatcher {

    private static final String PREFIX = "\u00a5 ";

    private final EditText editText;

    public InputMoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String amount = text.replace("\u00a5", "").trim();
        int dot = amount.indexOf('.');
        if (dot >= 0 && amount.length() - dot > 3) {
            amount = amount.substring(0, dot + 3);
        }
        String money = amount.length() == 0 ? "" : PREFIX + amount;
        if (!money.equals(text)) {
            if (editText instanceof PayBillInputMoneyEditText) {
                ((PayBillInputMoneyEditText) editText).setNearText(money);
            } else {
                editText.setText(money);
                editText.setSelection(money.length());
            }
        }
    }
}
