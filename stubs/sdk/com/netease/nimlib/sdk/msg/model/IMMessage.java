// Stands in for NetEase NIM's IMMessage.
package com.netease.nimlib.sdk.msg.model;

/**
 * In this stub IMMessage is a plain class holding only a session id and text, while in the NIM SDK
 * it is an interface whose messages also carry a session type, a direction and a status.
 */
public class IMMessage {
    private final String sessionId;
    private final String content;

    public IMMessage(String sessionId, String content) {
        this.sessionId = sessionId;
        this.content = content;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getContent() {
        return content;
    }
}
