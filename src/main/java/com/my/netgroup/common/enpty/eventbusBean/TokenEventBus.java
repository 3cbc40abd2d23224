package com.my.netgroup.common.enpty.eventbusBean;

/**
 * EventBus message that the session ended; the code tells why (see MainActivity).
 */
public class TokenEventBus {
    public int message;

    /**
     * message is a reason code, not text.
     */
    public TokenEventBus(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
