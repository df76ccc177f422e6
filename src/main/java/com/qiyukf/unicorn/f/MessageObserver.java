package com.qiyukf.unicorn.f;

import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

final class MessageObserver implements Observer<IMMessage> {

    final a_2 outer;

    /**
     * 消息观察
     */
    MessageObserver(a_2 out_2) {
        outer = out_2;
    }


    @Override
    public final void onEvent(IMMessage imMessage) {
        // Only messages of session type Ysf are passed on; messages of every other session type
        // are ignored.
        if (imMessage.getSessionType() == SessionTypeEnum.Ysf) {
            a_2.access$5800(imMessage);
        }
    }
}
