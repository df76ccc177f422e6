// Stands in for NetEase NIM's AVChatManager: voice rooms are kept by name in this process.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;

import java.util.HashSet;
import java.util.Set;

public class AVChatManager {
    private static final AVChatManager INSTANCE = new AVChatManager();
    private final Set<String> rooms = new HashSet<>();

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    public void createRoom(String name, String extra, AVChatCallback<AVChatChannelInfo> callback) {
        if (rooms.add(name)) {
            callback.onSuccess(new AVChatChannelInfo());
        } else {
            callback.onFailed(417);
        }
    }
}
