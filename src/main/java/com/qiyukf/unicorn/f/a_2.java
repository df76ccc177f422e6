package com.qiyukf.unicorn.f;

import android.content.Context;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.msg.MsgServiceObserve;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.d.c.p;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class a_2 {

    static a_2 sInstance;

    final c a = new c();
    final Map<String, d> b_4 = new HashMap<>();
    final Map<String, Integer> mUnread = new HashMap<>();
    final Observer<List<IMMessage>> mListObserver = new MessageListObserver(this);
    final Observer<IMMessage> mMessageObserver = new MessageObserver(this);
    final Observer<CustomNotification> mNotificationObserver = new CustomNotificationObserver(this);

    public a_2(Context context) {
        com.qiyukf.unicorn.a.b.a(context);
        if (sInstance != null) {
            sInstance.observe(false);
        }
        sInstance = this;
        observe(true);
    }

    void observe(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(mListObserver, register);
        service.observeMsgStatus(mMessageObserver, register);
        service.observeCustomNotification(mNotificationObserver, register);
    }

    static void access$6600(a_2 manager, long time, p notification) {
        manager.b_4.put(notification.sessionId, new d(notification.staffId, time));
    }

    static void access$5800(IMMessage message) {
        Integer count = sInstance.mUnread.get(message.getSessionId());
        sInstance.mUnread.put(message.getSessionId(), count == null ? 1 : count + 1);
    }

    static class d {
        final String c;
        final long a;

        d(String account, long time) {
            c = account;
            a = time;
        }
    }

    static class c {
        p a(String content) {
            try {
                JSONObject o = new JSONObject(content);
                return "staff".equals(o.optString("cmd")) ? new p(o.getString("sessionId"), o.getString("staffId")) : null;
            } catch (JSONException e) {
                return null;
            }
        }
    }
}
