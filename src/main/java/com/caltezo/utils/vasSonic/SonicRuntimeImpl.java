/*
 * Gives the Sonic SDK runtime the Application, so the engine keeps an app-wide context instead of
 * an Activity.
 */
package com.caltezo.utils.vasSonic;

import android.app.Application;

import com.tencent.sonic.sdk.SonicRuntime;

/**
 * VasSonic 引擎的运行环境：使用应用的 Context
 */
public class SonicRuntimeImpl extends SonicRuntime {

    public SonicRuntimeImpl(Application application) {
        super(application);
    }
}
