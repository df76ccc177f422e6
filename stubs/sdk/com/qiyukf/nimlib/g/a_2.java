// Stands in for the message SDK's log.
package com.qiyukf.nimlib.g;

import android.util.Log;

public class a_2 {

    public static void b(String tag, String message) {
        Log.i(tag, message);
    }
}
