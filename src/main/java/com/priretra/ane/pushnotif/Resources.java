package com.priretra.ane.pushnotif;

import android.util.Log;

public class Resources {

    /**
     * The id of a resource of the app's R (packageName.R$className), read by name; 0 when absent.
     */
    public static int getResourseIdByName(String packageName, String className, String name) {
        try {
            return Class.forName(packageName + ".R$" + className).getField(name).getInt(null);
        } catch (Exception e) {
            Log.e("Resources", "No resource " + className + "." + name, e);
            return 0;
        }
    }
}
