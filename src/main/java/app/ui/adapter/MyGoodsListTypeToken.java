package app.ui.adapter;

import com.my.netgroup.adapter.MyGoodsAdapter;
import com.my.netgroup.common.enpty.SelfHashMap;

import java.util.List;

/**
 * Gson type token for List of SelfHashMap; the adapter argument is not used.
 */
public class MyGoodsListTypeToken extends g.f.b.f0.a<List<SelfHashMap<String, Object>>> {
    public MyGoodsListTypeToken(MyGoodsAdapter adapter) {
    }
}
