/*
 * Callback for a server-time lookup: milliseconds on success, nothing on failure.
 */
package com.caltezo.http;

public interface OnLoadServiceTimeListener {
    void onSuccess(long milliseconds );
    void onFaile();
}
