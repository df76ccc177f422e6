/*
 * Receives single messages and passes only those from Ysf sessions to
 * CustomerServiceManager.onMessage; other session types are ignored.
 */
package com.qiyukf.unicorn.f;

import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

final class MessageObserver implements Observer<IMMessage> {

    final CustomerServiceManager outer;

    /**
     * 消息观察
     */
    MessageObserver(CustomerServiceManager manager) {
        outer = manager;
    }


    @Override
    public final void onEvent(IMMessage imMessage) {
        if (imMessage.getSessionType() == SessionTypeEnum.Ysf) {
            CustomerServiceManager.onMessage(imMessage);
        }
    }
}
