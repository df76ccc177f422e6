/*
 * Maps named third-party keys to string resources and reads them through the application context.
 */
package com.eltalin.xys.module.global.bean;

import com.eltalin.xys.R;
import com.eltalin.xys.module.CustomeApplication;

/**
 * 第三方key, 取自设置资源
 */
public class Keys {

    public enum KeysEnum {
        /**
         * Each constant carries the id of the string resource its value is read from.
         */
        wx_app_id(R.string.wx_app_id);

        final int resId;

        KeysEnum(int resId) {
            this.resId = resId;
        }
    }

    public static String getValueByKeys(KeysEnum key) {
        return CustomeApplication.getContext().getString(key.resId);
    }
}
