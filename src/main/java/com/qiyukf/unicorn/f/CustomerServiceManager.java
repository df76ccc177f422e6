/*
 * Tracks customer-service sessions on the messaging SDK. It registers observers for incoming
 * messages, message status and custom notifications, records the staff account and time last given
 * for each session, and counts messages per session. The newest instance is kept in sInstance, and
 * constructing another unregisters the old observers first so only one set stays active. onMessage
 * works through sInstance, so a manager must exist before it runs.
 */
package com.qiyukf.unicorn.f;

import android.content.Context;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.msg.MsgServiceObserve;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.d.c.StaffNotification;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerServiceManager {

    static CustomerServiceManager sInstance;

    final CustomAttachParser parser = new CustomAttachParser();
    final Map<String, StaffInfo> staffBySession = new HashMap<>();
    final Map<String, Integer> mUnread = new HashMap<>();
    final Observer<List<IMMessage>> mListObserver = new MessageListObserver(this);
    final Observer<IMMessage> mMessageObserver = new MessageObserver(this);
    final Observer<CustomNotification> mNotificationObserver = new CustomNotificationObserver(this);

    public CustomerServiceManager(Context context) {
        com.qiyukf.unicorn.a.Preferences.init(context);
        if (sInstance != null) {
            sInstance.observe(false);
        }
        sInstance = this;
        observe(true);
    }

    /**
     * Uses the same three observers for both directions, so passing false undoes exactly what true
     * registered.
     */
    void observe(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(mListObserver, register);
        service.observeMsgStatus(mMessageObserver, register);
        service.observeCustomNotification(mNotificationObserver, register);
    }

    static void onStaffNotification(CustomerServiceManager manager, long time, StaffNotification notification) {
        manager.staffBySession.put(notification.sessionId, new StaffInfo(notification.staffId, time));
    }

    /**
     * Counts per session id: the first message stores 1, and each later one adds 1.
     */
    static void onMessage(IMMessage message) {
        Integer count = sInstance.mUnread.get(message.getSessionId());
        sInstance.mUnread.put(message.getSessionId(), count == null ? 1 : count + 1);
    }

    static class StaffInfo {
        final String account;
        final long time;

        StaffInfo(String account, long time) {
            this.account = account;
            this.time = time;
        }
    }

    static class CustomAttachParser {
        StaffNotification parse(String content) {
            try {
                JSONObject o = new JSONObject(content);
                // Only content whose cmd is staff yields a notification; other commands, malformed
                // JSON, or a missing sessionId or staffId give null.
                return "staff".equals(o.optString("cmd")) ? new StaffNotification(o.getString("sessionId"), o.getString("staffId")) : null;
            } catch (JSONException e) {
                return null;
            }
        }
    }
}
