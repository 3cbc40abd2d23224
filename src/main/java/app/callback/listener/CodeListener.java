/*
 * Callback that receives a single integer code.
 */
package app.callback.listener;

public interface CodeListener {

    void onCode(int code);
}
