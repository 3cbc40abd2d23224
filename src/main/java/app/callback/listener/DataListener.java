/*
 * Callback that receives a SelfHashMap of data along with a further flag.
 */
package app.callback.listener;

import com.my.netgroup.common.enpty.SelfHashMap;

public interface DataListener {

    /**
     *返回信息
     */
    void onData(SelfHashMap<String, Object> data, boolean further);
}
