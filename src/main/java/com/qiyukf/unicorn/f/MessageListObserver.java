/*
 * Handles batches of incoming messages for customer-service sessions. Staff attachments save the
 * staff name and the latest staff id in preferences. Incoming messages without an n attachment get
 * their sender set to the staff account for their session, or to the stored latest staff id, and
 * are saved back. After the loop, only the first message of the batch is passed to
 * CustomerServiceManager.onMessage.
 */
package com.qiyukf.unicorn.f;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.d.c.StaffAttachment;
import com.qiyukf.unicorn.d.c.n;

import java.util.List;

final class MessageListObserver implements Observer<List<IMMessage>> {

    final CustomerServiceManager outer;

    /**
     * 消息列表观察
     */
    MessageListObserver(CustomerServiceManager manager) {
        outer = manager;
    }

    @Override
    public final void onEvent(List<IMMessage> messageList) {
        // Only the first message's session type is checked, so the whole batch is treated as one
        // kind of session; the list must not be empty.
        if (messageList.get(0).getSessionType() == SessionTypeEnum.Ysf) {
            CustomerServiceManager.StaffInfo staffInfo;
            for (IMMessage next : messageList) {
                if (next.getAttachment() instanceof StaffAttachment) {
                    StaffAttachment attachment = (StaffAttachment) next.getAttachment();
                    // Runs before the sender rewrite below, so a staff attachment on this message
                    // already updates YSF_LAST_STAFF_ID for the fallback.
                    com.qiyukf.unicorn.a.Preferences.saveStaffName(attachment.staffId, attachment.staffName);
                    com.qiyukf.unicorn.a.Preferences.putString("YSF_LAST_STAFF_ID", attachment.staffId);
                }
                if (next.getDirect() == MsgDirectionEnum.In && !(next.getAttachment() instanceof n)) {
                    staffInfo = outer.staffBySession.get(next.getSessionId());
                    // A known staff entry for the session wins; otherwise the last saved staff id
                    // is used, which may have been saved earlier in this same batch.
                    next.setFromAccount(staffInfo == null ? com.qiyukf.unicorn.a.Preferences.getString("YSF_LAST_STAFF_ID") : staffInfo.account);
                    // Writes the changed sender back through the message service so that later
                    // reads see the staff account.
                    NIMClient.getService(MsgService.class).updateMessage(next, false);
                }
            }
            CustomerServiceManager.onMessage(messageList.get(0));
        }
    }
}
