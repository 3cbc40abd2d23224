package com.my.netgroup.common.enpty.eventbusBean;

/**
 * EventBus message that tells the listening screens what changed, by code.
 */
public class EventMsg {
    public int code;

    /**
     * The code alone says what changed; no other data travels with it.
     */
    public EventMsg(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
