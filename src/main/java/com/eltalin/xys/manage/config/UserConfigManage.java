/*
 * Lazy singleton over the private preferences file user_config, which holds the uid, nickname,
 * charm value and umoney balance. Each call looks the file up again through the application
 * context.
 */
package com.eltalin.xys.manage.config;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.eltalin.xys.module.CustomeApplication;
import com.eltalin.xys.module.user.view.activity.RegisterActivity;

/**
 * 本地保存的登录用户及其余额
 */
public class UserConfigManage {

    private static UserConfigManage instance;

    public static synchronized UserConfigManage getInstance() {
        if (instance == null) {
            instance = new UserConfigManage();
        }
        return instance;
    }

    private SharedPreferences sp() {
        return CustomeApplication.getContext().getSharedPreferences("user_config", Context.MODE_PRIVATE);
    }

    public void saveUser(int uid, String nickName) {
        // apply writes to disk in the background but updates the in-memory values at once, so a
        // following get sees the new value.
        sp().edit().putInt("uid", uid).putString("nickname", nickName).apply();
    }

    public int getUserId() {
        // Returns 0 when no user is saved, which confirmLoginStatu treats as logged out.
        return sp().getInt("uid", 0);
    }

    public String getNickName() {
        return sp().getString("nickname", "");
    }

    public int getCharmingValue() {
        return sp().getInt("charm", 0);
    }

    public void setCharmingValue(int value) {
        sp().edit().putInt("charm", value).apply();
    }

    public int getRemainUmoney() {
        return sp().getInt("umoney", 0);
    }

    public void setRemainUmoney(int value) {
        sp().edit().putInt("umoney", value).apply();
    }

    /**
     * 已登录返回true, 否则打开注册界面并返回false
     */
    public boolean confirmLoginStatu(Context context) {
        // Any uid above 0 counts as logged in.
        if (getUserId() > 0) {
            return true;
        }
        Intent intent = new Intent(context, RegisterActivity.class);
        // NEW_TASK lets this start from a context that is not an activity, such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return false;
    }
}
