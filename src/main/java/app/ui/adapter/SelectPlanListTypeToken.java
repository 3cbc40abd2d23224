package app.ui.adapter;

import com.google.gson.reflect.TypeToken;
import com.my.netgroup.adapter.SelectPlanAdapter;
import com.my.netgroup.common.enpty.SelfHashMap;

import java.util.List;

/**
 * Type token keeping List of SelfHashMap generics for Gson; the adapter argument is ignored.
 */
public class SelectPlanListTypeToken extends TypeToken<List<SelfHashMap<String, Object>>> {
    public SelectPlanListTypeToken(SelectPlanAdapter adapter) {
    }
}
