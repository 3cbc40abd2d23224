package com.my.netgroup.common.https.enpty;

/**
 * Envelope of a reply that carries no data: only the status code and the message.
 */
public class SimpleResponse {
    public int code;
    public String message;

    /**
     * The data of the result is left null; only the code and message are copied.
     */
    public QueryMsg<Void> toQueryVoLzyResponse() {
        QueryMsg<Void> queryMsg = new QueryMsg<>();
        queryMsg.code = code;
        queryMsg.message = message;
        return queryMsg;
    }
}
