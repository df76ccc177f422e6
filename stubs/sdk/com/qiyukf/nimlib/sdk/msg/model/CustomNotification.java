// Stands in for the message SDK's custom (non-chat) notification.
package com.qiyukf.nimlib.sdk.msg.model;

import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;

public class CustomNotification {

    private final SessionTypeEnum mSessionType;
    private final String mContent;
    private final long mTime;

    public CustomNotification(SessionTypeEnum sessionType, String content, long time) {
        mSessionType = sessionType;
        mContent = content;
        mTime = time;
    }

    public SessionTypeEnum getSessionType() {
        return mSessionType;
    }

    public String getContent() {
        return mContent;
    }

    public long getTime() {
        return mTime;
    }
}
