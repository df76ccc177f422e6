/*
 * Lazy singleton that ends the current NIM audio/video call through AVChatCalls.hangUp.
 */
package com.eltalin.xys.manage.avchat;

import com.netease.nimlib.sdk.avchat.AVChatCalls;

public class WYCVoiceManage {
    private static WYCVoiceManage sInstance;

    public enum PhoneType {
        HangUp
    }

    public static synchronized WYCVoiceManage getInstance() {
        if (sInstance == null) {
            sInstance = new WYCVoiceManage();
        }
        return sInstance;
    }

    public void hangUp(PhoneType type) {
        AVChatCalls.hangUp();
    }
}
