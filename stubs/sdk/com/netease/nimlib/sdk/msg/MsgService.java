// Stands in for NetEase NIM's MsgService: sent messages are kept, in order.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class MsgService {
    public final List<IMMessage> sent = new ArrayList<>();

    public void sendMessage(IMMessage message, boolean resend) {
        sent.add(message);
    }
}
