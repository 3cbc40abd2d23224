package app.ui.adapter;

import com.google.gson.reflect.TypeToken;
import com.my.netgroup.adapter.MyGoodsAdapter;
import com.my.netgroup.common.enpty.SelfHashMap;

import java.util.List;

/**
 * Gson type token for List of SelfHashMap; the adapter argument is not used.
 */
public class MyGoodsListTypeToken extends TypeToken<List<SelfHashMap<String, Object>>> {
    public MyGoodsListTypeToken(MyGoodsAdapter adapter) {
    }
}
