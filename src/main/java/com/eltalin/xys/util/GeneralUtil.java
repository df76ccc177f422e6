/*
 * Hides the soft keyboard through InputMethodManager, using the window token of the view passed
 * in, which must be attached to a window.
 */
package com.eltalin.xys.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class GeneralUtil {

    /**
     * 隐藏软键盘
     */
    public static void hideKeyBord(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
