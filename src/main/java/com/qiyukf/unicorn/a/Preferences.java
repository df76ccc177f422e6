/*
 * Static store over the private ysf SharedPreferences file: init must run first, since every other
 * method uses sPrefs. Staff names are kept under YSF_STAFF_NAME_ plus the staff id, and reading a
 * missing key returns null.
 */
package com.qiyukf.unicorn.a;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {

    private static SharedPreferences sPrefs;

    public static void init(Context context) {
        sPrefs = context.getSharedPreferences("ysf", Context.MODE_PRIVATE);
    }

    public static void saveStaffName(String staffId, String name) {
        putString("YSF_STAFF_NAME_" + staffId, name);
    }

    public static void putString(String key, String value) {
        sPrefs.edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return sPrefs.getString(key, null);
    }
}
