// Stands in for the message SDK's client entry point: one instance of each service per process.
package com.qiyukf.nimlib.sdk;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {

    private static final Map<Class<?>, Object> sServices = new HashMap<>();

    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = sServices.get(clazz);
        if (service == null) {
            try {
                service = clazz.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
            sServices.put(clazz, service);
        }
        return clazz.cast(service);
    }
}
