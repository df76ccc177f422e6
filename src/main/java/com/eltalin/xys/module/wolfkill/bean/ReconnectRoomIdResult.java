/*
 * Keeps the room id as text rather than a number; getData returns it unchanged.
 */
package com.eltalin.xys.module.wolfkill.bean;

/**
 * 断线重连推送: data为所在房间id
 */
public class ReconnectRoomIdResult {
    private String data;

    public String getData() {
        return data;
    }
}
