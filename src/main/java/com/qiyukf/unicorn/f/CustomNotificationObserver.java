package com.qiyukf.unicorn.f;

import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.unicorn.d.c.p;

/**
 * Handles only notifications of session type Ysf. The content is parsed first, and only a non-null
 * result is forwarded together with the notification time.
 */
final class CustomNotificationObserver implements Observer<CustomNotification> {

    final a_2 outer;
    /**
     * 通知监听器
     */
    CustomNotificationObserver(a_2 out_2) {
        outer = out_2;
    }


    @Override
    public final void onEvent(CustomNotification message) {
        if (message.getSessionType() == SessionTypeEnum.Ysf) {
            String content = message.getContent();
            com.qiyukf.nimlib.g.a_2.b("test", "receive custom notification: " + content);
            p customAttachParser = outer.a.a(content);
            // When the parse step returns null, the notification is dropped.
            if (customAttachParser != null) {
                a_2.access$6600(outer,message.getTime(), customAttachParser);
            }
        }
    }
}
