/*
 * Receives custom notifications and keeps only those from Ysf sessions. It parses their content
 * with the manager's parser and forwards each parsed staff notification, with the message time, to
 * CustomerServiceManager.onStaffNotification.
 */
package com.qiyukf.unicorn.f;

import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.unicorn.d.c.StaffNotification;

final class CustomNotificationObserver implements Observer<CustomNotification> {

    final CustomerServiceManager outer;
    /**
     * 通知监听器
     */
    CustomNotificationObserver(CustomerServiceManager manager) {
        outer = manager;
    }


    @Override
    public final void onEvent(CustomNotification message) {
        if (message.getSessionType() == SessionTypeEnum.Ysf) {
            String content = message.getContent();
            com.qiyukf.nimlib.g.LogUtil.i("test", "receive custom notification: " + content);
            StaffNotification staffNotification = outer.parser.parse(content);
            // Content that the parser cannot turn into a staff notification yields null and is
            // dropped.
            if (staffNotification != null) {
                CustomerServiceManager.onStaffNotification(outer,message.getTime(), staffNotification);
            }
        }
    }
}
