/*
 * Finds an Android resource id by type and name at run time, by reflection on the R class in the
 * calling app's package.
 */
package com.cyrabex.sdk;

import android.content.Context;

public final class ResourceHelper {

    public static int getResourceId(Context context, String type, String name) {
        int resourceId = 0;
        String appPackage = context.getPackageName();
        try {
            Class<?> r = Class.forName(appPackage + ".R");
            Class[] cls = r.getClasses();
            Class<?> desireClass = null;
            for (int i = 0; i < cls.length; i++) {
                // The text after '$' is the type, so a nested class named "R$layout" gives
                // "layout"; the first match wins.
                String resourceType = cls[i].getName().split("\\$")[1];
                if (resourceType.equals(type)) {
                    desireClass = cls[i];
                    break;
                }
            }
            if (desireClass != null) {
                // The field is static, so the object argument is ignored. A missing type, or any
                // exception such as a missing field, yields 0.
                resourceId = desireClass.getField(name).getInt(desireClass);
            }
            return resourceId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resourceId;
    }
}
