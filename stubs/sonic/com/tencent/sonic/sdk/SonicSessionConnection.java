// Stand-in for VasSonic (not served): a connection that yields a session's page stream and headers.
package com.tencent.sonic.sdk;

import android.content.Intent;

import java.io.BufferedInputStream;
import java.util.List;
import java.util.Map;

/**
 * Lacks VasSonic's public connect() and getResponseStream(), so nothing here calls internalConnect
 * or internalGetResponseStream.
 */
public abstract class SonicSessionConnection {
    protected final SonicSession session;
    protected final Intent intent;
    protected BufferedInputStream responseStream;

    public SonicSessionConnection(SonicSession session, Intent intent) {
        this.session = session;
        this.intent = intent;
    }

    protected abstract int internalConnect();

    protected abstract BufferedInputStream internalGetResponseStream();

    public abstract void disconnect();

    public abstract int getResponseCode();

    public abstract Map<String, List<String>> getResponseHeaderFields();

    public abstract String getResponseHeaderField(String key);
}
