// Stand-in for the NetEase NIM SDK entry point: keeps the notification settings it is told and one service object per class.
package com.netease.nimlib.sdk;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {

    public static boolean notificationOn = true;
    public static StatusBarNotificationConfig statusBarConfig;
    private static final Map<Class<?>, Object> services = new HashMap<>();

    public static void toggleNotification(boolean on) {
        notificationOn = on;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        statusBarConfig = config;
    }

    public static synchronized <T> T getService(Class<T> clazz) {
        try {
            if (!services.containsKey(clazz)) {
                services.put(clazz, clazz.newInstance());
            }
            return clazz.cast(services.get(clazz));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
