/*
 * Static helpers for money amounts held as strings or BigDecimal: adding a yuan sign, rounding up
 * to cents, zero checks, comparing, formatting and subtracting.
 */
package com.cyrabex.near.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MoneyUtil {

    public static String withYuanSign(String price) {
        return "¥ " + price;
    }

    public static String withYuanSignFloat(float price) {
        return withYuanSign(String.valueOf(price));
    }

    public static String ceilToCent(BigDecimal bigDecimal) {
        // Rounds up toward positive infinity to whole cents: 1.234 gives 123.4, ceil 124, then
        // "1.24"; 1.2 gives "1.2" and 1 gives "1", since no trailing zeros are added.
        double value = Math.ceil(bigDecimal.multiply(new BigDecimal("100")).doubleValue());
        BigDecimal bigDecimal2 = new BigDecimal(value);
        return bigDecimal2.divide(new BigDecimal("100")).toString();
    }

    public static boolean isZeroAmount(String amount) {
        // Literal string match: null, empty, "0", "0.", "0.0" and "0.00" count as zero, but
        // "0.000" or "00" do not.
        return TextUtils.isEmpty(amount) || "0".equals(amount) || "0.".equals(amount) || "0.0".equals(amount) || "0.00".equals(amount);
    }

    public static int compareAmounts(String price1, String price2) {
        // compareTo ignores scale, so "1.0" and "1.00" compare as 0; null or non-numeric input
        // throws.
        return new BigDecimal(price1).compareTo(new BigDecimal(price2));
    }

    public static String formatAmount(BigDecimal bigDecimal) {
        if (bigDecimal == null) {
            return "";
        }
        // Always two decimals, with DecimalFormat's default HALF_EVEN rounding: 2.5 gives "2.50"
        // and 1.005 gives "1.00".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(bigDecimal);
    }

    /**
     * @return the new debt after minus money
     */
    public static String subtractAmounts(String debt, String money) {

        if (TextUtils.isEmpty(debt) || TextUtils.isEmpty(money)) {
            // Callers get the literal "params error" instead of a number when either input is
            // empty.
            return "params error";
        }
        BigDecimal bdDebt = new BigDecimal(debt);
        BigDecimal bdMoney = new BigDecimal(money);
        // For example, "10.5" minus "3" gives "7.5".
        return bdDebt.subtract(bdMoney).toString();
    }
}
