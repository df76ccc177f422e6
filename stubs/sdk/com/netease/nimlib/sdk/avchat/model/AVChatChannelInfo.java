// Stands in for NetEase NIM's AVChatChannelInfo (no member is read).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatChannelInfo {
}
