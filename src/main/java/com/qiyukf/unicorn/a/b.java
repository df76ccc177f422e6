package com.qiyukf.unicorn.a;

import android.content.Context;
import android.content.SharedPreferences;

public class b {

    private static SharedPreferences sPrefs;

    public static void a(Context context) {
        sPrefs = context.getSharedPreferences("ysf", Context.MODE_PRIVATE);
    }

    public static void b(String staffId, String name) {
        c("YSF_STAFF_NAME_" + staffId, name);
    }

    public static void c(String key, String value) {
        sPrefs.edit().putString(key, value).apply();
    }

    public static String e(String key) {
        return sPrefs.getString(key, null);
    }
}
