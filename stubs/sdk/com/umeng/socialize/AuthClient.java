// Stand-in for the Umeng social SDK's QQ / WeChat sign-in: nobody can sign in here, so every request answers not signed in (null).
package com.umeng.socialize;

import android.app.Activity;

import java.util.Map;

public class AuthClient {

    public enum Platform {
        QQ, WEIXIN
    }

    public interface AuthListener {
        void onResult(Platform platform, Map<String, String> userInfo);
    }

    public static void signIn(Activity activity, Platform platform, AuthListener listener) {
        listener.onResult(platform, null);
    }
}
