/*
 * Captures List<SelfHashMap<String, Object>> as a Gson TypeToken so a JSON array can deserialize
 * into those maps.
 */
package app.ui.adapter;

import com.google.gson.reflect.TypeToken;
import com.my.netgroup.adapter.GoodsAdapter;
import com.my.netgroup.common.enpty.SelfHashMap;

import java.util.List;

public class GoodsListTypeToken extends TypeToken<List<SelfHashMap<String, Object>>> {
    public GoodsListTypeToken(GoodsAdapter adapter) {
    }
}
