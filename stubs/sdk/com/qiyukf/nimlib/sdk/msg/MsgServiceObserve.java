// Stands in for the message SDK's observer registry; the deliver methods are what the server pushes.
package com.qiyukf.nimlib.sdk.msg;

import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class MsgServiceObserve {

    private final List<Observer<List<IMMessage>>> mReceive = new ArrayList<>();
    private final List<Observer<IMMessage>> mStatus = new ArrayList<>();
    private final List<Observer<CustomNotification>> mNotification = new ArrayList<>();

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        toggle(mReceive, observer, register);
    }

    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        toggle(mStatus, observer, register);
    }

    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        toggle(mNotification, observer, register);
    }

    public void deliverMessages(List<IMMessage> messages) {
        for (Observer<List<IMMessage>> o : new ArrayList<>(mReceive)) {
            o.onEvent(messages);
        }
    }

    public void deliverMessage(IMMessage message) {
        for (Observer<IMMessage> o : new ArrayList<>(mStatus)) {
            o.onEvent(message);
        }
    }

    public void deliverNotification(CustomNotification notification) {
        for (Observer<CustomNotification> o : new ArrayList<>(mNotification)) {
            o.onEvent(notification);
        }
    }

    private static <T> void toggle(List<Observer<T>> list, Observer<T> observer, boolean register) {
        list.remove(observer);
        if (register) {
            list.add(observer);
        }
    }
}
