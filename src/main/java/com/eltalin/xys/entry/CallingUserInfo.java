/*
 * Caller data passed between activities as an Intent extra, which is why it is Serializable; only
 * uid and nickname can be read back.
 */
package com.eltalin.xys.entry;

import java.io.Serializable;

public class CallingUserInfo implements Serializable {
    private int uid;
    private String nickname;
    private int isBlack;

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setIsBlack(int isBlack) {
        this.isBlack = isBlack;
    }
}
