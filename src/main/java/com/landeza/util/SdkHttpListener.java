/*
 * Callback pair passed to SdkHttpTask.doPost, receiving either the response text or a cancellation
 * notice.
 */
package com.landeza.util;

public interface SdkHttpListener {
    public void onResponse(String result);
    public void onCancelled();
}
