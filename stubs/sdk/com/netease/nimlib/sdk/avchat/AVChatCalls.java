// Stand-in for the NetEase NIM SDK's current voice call: hanging it up ends it.
package com.netease.nimlib.sdk.avchat;

public class AVChatCalls {
    private static long sChatId;

    public static boolean hangUp() {
        boolean live = sChatId != 0;
        sChatId = 0;
        return live;
    }
}
