/*
 * Wraps a single int code posted through the event bus, so receivers can branch on the code.
 */
package com.pack.homeaccess.android.entity;

/**
 * EventBus消息，code区分类型（112233：收到推送/登录成功，刷新界面）
 */
public class EventBusMessage {

    private int code;

    public EventBusMessage(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
