// Stands in for the message SDK's message store: keeps the messages saved through it.
package com.qiyukf.nimlib.sdk.msg;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class MsgService {

    private final List<IMMessage> mSaved = new ArrayList<>();

    public synchronized void updateMessage(IMMessage message, boolean notify) {
        mSaved.remove(message);
        mSaved.add(message);
    }

    public synchronized List<IMMessage> querySavedMessages(String sessionId) {
        List<IMMessage> result = new ArrayList<>();
        for (IMMessage m : mSaved) {
            if (m.getSessionId().equals(sessionId)) {
                result.add(m);
            }
        }
        return result;
    }
}
