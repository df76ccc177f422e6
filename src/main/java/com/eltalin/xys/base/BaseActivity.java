/*
 * Base activity that keeps itself registered with the default EventBus from onCreate until
 * onDestroy.
 */
package com.eltalin.xys.base;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import de.greenrobot.event.EventBus;

/**
 * Activity基类: 注册EventBus, 在主线程接收Message事件
 */
public class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Empty main-thread handler for Message events for subclasses to override; EventBus 2 finds
     * subscriber methods by this onEvent name pattern.
     */
    public void onEventMainThread(Message msg) {
    }
}
