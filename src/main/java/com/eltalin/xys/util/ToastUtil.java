/*
 * Wraps each toast in a Runnable posted to a static main-looper Handler and uses the application
 * context, so no activity is needed and the toast shows on a later main-loop pass.
 */
package com.eltalin.xys.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.eltalin.xys.module.CustomeApplication;

/**
 * 提示: 可在任意线程调用, 在主线程显示
 */
public class ToastUtil {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void showToast(final String text) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(CustomeApplication.getContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
