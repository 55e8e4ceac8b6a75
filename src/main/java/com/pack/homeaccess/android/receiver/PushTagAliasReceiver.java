/*
 * Extends the JPush message receiver, overriding nothing, so default behavior applies.
 */
package com.pack.homeaccess.android.receiver;

import cn.jpush.android.service.JPushMessageReceiver;

public class PushTagAliasReceiver extends JPushMessageReceiver {
}
