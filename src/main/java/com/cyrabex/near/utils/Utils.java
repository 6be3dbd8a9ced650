/*
 * Formats distances and answers account and input checks; the account checks read card-type values
 * from NearApplication's config engine.
 */
package com.cyrabex.near.utils;

import com.cyrabex.near.app.NearApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class Utils {
    public static String formatDistance(int distance) {
        StringBuilder builder = new StringBuilder();
        // Below 10 the value is kept as is ("7,m"); up to 999 it is truncated to tens (345 gives
        // "340,m"); from 1000 it shows one truncated decimal in km (2567 gives "2.5,km").
        if (distance < 1000) {
            if (distance < 10) {
                builder.append(distance).append(",").append("m");
            } else {
                builder.append(distance / 10).append(0).append(",").append("m");
            }

        } else {
            builder.append(distance / 1000).append(".").append((distance % 1000) / 100).append(",").append("km");
        }
        return builder.toString();
    }

    public static boolean isMerchantUser() {
        // True for temp card type 1; isMerchantAccount checks 0, and isMerchantOrAccount accepts
        // either.
        return 1 == NearApplication.getInstance().getAppConfigDataEngine().getTempCardType();
    }

    public static boolean isMerchantAccount() {
        return 0 == NearApplication.getInstance().getAppConfigDataEngine().getTempCardType();
    }

    public static boolean isMerchantOrAccount() {
        return isMerchantUser() || isMerchantAccount();
    }

    public static boolean isAuthenticated() {
        return NearApplication.getInstance().getAppConfigDataEngine().isCardTypeOne();
    }

    public static boolean hasActiveSession() {
        return NearApplication.getInstance().hasActiveSession();
    }

    public static boolean isRealNameVerified() {
        return NearApplication.getInstance().getAppConfigDataEngine().isCardTypeThree();
    }

    public static boolean isBankCardBound() {
        return NearApplication.getInstance().getAppConfigDataEngine().isCardTypeTwo();
    }

    public static boolean isNotZeroPair(String minPrice, String maxPrice) {
        // True unless both strings are exactly "0.0"; "0" or "0.00" count as non-zero, and a null
        // minPrice throws.
        return !minPrice.equals("0.0") || !maxPrice.equals("0.0");
    }

    public static boolean isValidPhone(String mobiles) {
        // Eleven digits: 13 plus any digit, 15 plus any digit except 4, or 18 plus 0 or 5 to 9,
        // then eight more digits; e.g. 13812345678 matches and 15412345678 does not.
        Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$");
        Matcher m = p.matcher(mobiles);
        Timber.i(m.matches() + "---");
        return m.matches();
    }
}
