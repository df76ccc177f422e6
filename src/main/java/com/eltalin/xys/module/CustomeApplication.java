/*
 * Application that stores its context in a static field for code without a context of its own,
 * then sets up Fresco image loading, turns off Umeng activity duration tracking and creates the
 * customer-service manager.
 */
package com.eltalin.xys.module;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.qiyukf.unicorn.f.CustomerServiceManager;
import com.umeng.analytics.MobclickAgent;

/**
 * 应用入口: 初始化图片加载、统计和客服消息管理
 */
public class CustomeApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before the other setup steps, so any of them can already read getContext.
        context = getApplicationContext();
        Fresco.initialize(this);
        MobclickAgent.openActivityDurationTrack(false);
        new CustomerServiceManager(this);
    }

    public static Context getContext() {
        return context;
    }
}
