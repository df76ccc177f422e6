// Stands in for the message SDK's log.
package com.qiyukf.nimlib.g;

import android.util.Log;

public class LogUtil {

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
