/*
 * Event object carrying one integer code that subscribers compare to tell kinds of event apart.
 */
package com.caltezo.utils.eventbus;

/**
 * EventBus 事件：code 区分事件类型
 */
public class EventBusEvent<T> {
    private int code;

    public EventBusEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
