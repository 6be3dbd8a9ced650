/*
 * Base view model with string-resource helpers that resolve IDs through the application instance,
 * so subclasses format text without holding a Context.
 */
package com.cyrabex.near.app;

public class NearViewModel {

    public String getString2(int resId) {
        return NearApplication.getInstance().getString(resId);
    }

    public String formatString(int resId, String value) {
        return String.format(NearApplication.getInstance().getString(resId), value);
    }

    public String formatTwoStrings(int resId, String value1,String value2){
        return String.format(NearApplication.getInstance().getString(resId), value1,value2);
    }

    /**
     * The int is passed as text, so the resource must use %s; a %d would make String.format throw.
     */
    public String formatInt(int resId, int value) {
        return formatString(resId, String.valueOf(value));
    }

}
