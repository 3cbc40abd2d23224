/*
 * Callback that receives an OkGo HttpParams object when an event fires.
 */
package app.callback.listener;

import com.lzy.okgo.model.HttpParams;

public interface EventListener {

    void onEvent(HttpParams params);
}
