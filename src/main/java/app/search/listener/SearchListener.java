/*
 * Callback through which a SearchEditext reports a search request.
 */
package app.search.listener;

import com.my.netgroup.common.view.SearchEditext;

/**
 * 描述：搜索框事件派发
 */

public interface SearchListener {
    void onSearch(SearchEditext searchView);
}
