/*
 * Reports whether a given app package is installed by asking PackageManager for its info and
 * treating NameNotFoundException as absent.
 */
package com.eltalin.xys.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtil {

    /**
     * 是否安装了微信客户端
     */
    public static boolean isWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
