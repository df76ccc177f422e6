/*
 * Status reply carrying one CallingUserInfo, as the voip-account lookup returns it.
 */
package com.eltalin.xys.net.entry;

import com.eltalin.xys.entry.CallingUserInfo;

public class CallingUserInfoResult extends StatusResult {
    private CallingUserInfo userInfo;

    public CallingUserInfo getUserInfo() {
        return userInfo;
    }
}
