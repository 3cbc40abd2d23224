/*
 * Callback pair: a result map on success, or a code with two message strings on failure.
 */
package app.callback.listener;

import com.my.netgroup.common.enpty.SelfHashMap;

public interface ResultListener {


    /**
     * 成功回调
     */
    void onSuccess(SelfHashMap<String, Object> map);

    /**
     * 失败回调
     */
    void onFailure(int code, String msg, String message);
}
