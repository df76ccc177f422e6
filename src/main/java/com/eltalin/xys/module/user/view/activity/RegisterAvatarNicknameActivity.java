/*
 * Offers a static helper that starts this activity from a caller activity with an explicit intent
 * and no extras.
 */
package com.eltalin.xys.module.user.view.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * 设置头像昵称界面
 */
public class RegisterAvatarNicknameActivity extends Activity {

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, RegisterAvatarNicknameActivity.class));
    }
}
