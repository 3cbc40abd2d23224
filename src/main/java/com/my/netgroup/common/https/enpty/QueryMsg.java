package com.my.netgroup.common.https.enpty;

/**
 * The server's reply envelope: a status code (1 = success), a message and the payload.
 */
public class QueryMsg<T> {
    /**
     * An int, so a reply without a code reads as 0, which is not success.
     */
    public int code;
    public String message;
    public T data;

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
