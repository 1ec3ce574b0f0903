// Stand-in for Tencent X5 (com.tencent.smtt), which no registry serves.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
