/*
 * Callback that receives a message string together with its topic.
 */
package app.callback.listener;

public interface MessageListener {

    /**
     *消息返回
     */
    void onMessage(String topic, String message);
}
