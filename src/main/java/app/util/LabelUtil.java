package app.util;

import android.widget.TextView;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.util.ViewUtil;
import com.my.netgroup.common.view.showview.MyInputRowView;
import com.my.netgroup.common.view.tableview.TableRowView;

import java.util.HashMap;

/**
 * Small helpers that show a value with its label and copy form values into request maps.
 */
public class LabelUtil {

    /**
     * Appends the map's value of key to the text and shows it in the view.
     */
    public static void appendAndSetText(SelfHashMap<String, Object> map, String key, StringBuilder text, TextView view) {
        // The builder is changed in place. If it is reused across calls, it keeps growing, and
        // each shown text holds every value appended before.
        view.setText(text.append(map.getAllString(key)).toString());
    }

    /**
     * Puts the row's value into the map under key.
     */
    public static void putRowValue(TableRowView row, SelfHashMap<String, Object> map, String key) {
        map.put(key, ViewUtil.getViewString(row.getValueView()));
    }

    /**
     * Puts the row's value into the map under key.
     */
    public static void putViewValue(MyInputRowView row, HashMap<String, Object> map, String key) {
        map.put(key, ViewUtil.getViewString(row.getValueView()));
    }

    /**
     * Adds key = value to the parameters and returns a POST request to url.
     */
    public static <T> PostRequest<T> putAndRequest(HttpParams params, String key, String value, boolean[] isReplace, String url) {
        // Only params is changed here. The returned request carries just the url, so the caller
        // has to add the params to it.
        params.put(key, value, isReplace);
        return new PostRequest<T>(url);
    }
}
