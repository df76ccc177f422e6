/*
 * Main-looper handler that holds its target only weakly, so queued messages don't keep the target
 * alive; subclasses get the target passed in with each message.
 */
package com.eltalin.xys.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 弱引用Handler: 引用对象被回收后不再处理消息
 */
public abstract class WeakReferenceHandler<T> extends Handler {

    private final WeakReference<T> mReference;

    public WeakReferenceHandler(T reference) {
        super(Looper.getMainLooper());
        mReference = new WeakReference<>(reference);
    }

    @Override
    public void handleMessage(Message msg) {
        // Once the target has been collected, the message is dropped without notice.
        T reference = mReference.get();
        if (reference != null) {
            handleMessage(reference, msg);
        }
    }

    protected abstract void handleMessage(T reference, Message msg);
}
