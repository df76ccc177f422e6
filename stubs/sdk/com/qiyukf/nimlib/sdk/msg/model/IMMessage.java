// Stands in for the message SDK's chat message.
package com.qiyukf.nimlib.sdk.msg.model;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;

public class IMMessage {

    private final SessionTypeEnum mSessionType;
    private final String mSessionId;
    private final MsgDirectionEnum mDirect;
    private final MsgAttachment mAttachment;
    private String mFromAccount;

    public IMMessage(SessionTypeEnum sessionType, String sessionId, MsgDirectionEnum direct,
                     String fromAccount, MsgAttachment attachment) {
        mSessionType = sessionType;
        mSessionId = sessionId;
        mDirect = direct;
        mFromAccount = fromAccount;
        mAttachment = attachment;
    }

    public SessionTypeEnum getSessionType() {
        return mSessionType;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public MsgDirectionEnum getDirect() {
        return mDirect;
    }

    public MsgAttachment getAttachment() {
        return mAttachment;
    }

    public String getFromAccount() {
        return mFromAccount;
    }

    public void setFromAccount(String fromAccount) {
        mFromAccount = fromAccount;
    }
}
