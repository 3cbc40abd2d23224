// Stand-in written for this app (not the library's code): SmartRefreshLayout 1.x is not served by
// the registry. Only the members the app calls are declared.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A layout that runs a pull-down refresh and a pull-up load-more around its content view.
 */
public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Marks that no more pages exist, so load-more is no longer offered until cleared. */
    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Starts a refresh as if pulled; false when refresh is disabled or a refresh or load runs. */
    boolean autoRefresh();

    /** Ends the running load-more. */
    RefreshLayout finishLoadMore();

    /** Ends whichever of refresh and load-more is running. */
    RefreshLayout closeHeaderOrFooter();
}
