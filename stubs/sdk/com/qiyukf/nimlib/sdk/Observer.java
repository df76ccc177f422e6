// Stands in for the message SDK's event observer interface.
package com.qiyukf.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T event);
}
