/*
 * Reply to UserModel.requestRegister, which sends national code and phone.
 */
package com.eltalin.xys.net.entry;

/**
 * 注册结果: 新用户的uid
 */
public class RegisterResult extends StatusResult {
    private int uid;

    public int getUid() {
        return uid;
    }
}
