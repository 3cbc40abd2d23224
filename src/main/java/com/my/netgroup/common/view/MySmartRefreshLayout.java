package com.my.netgroup.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * Refresh layout around a paged list. The screen gives it the list and the adapter its
 * RecyclerView shows; a refresh asks for the first page and a load-more for the page after the
 * last one loaded (rounded up), and the list is redrawn when the load is finished.
 */
public class MySmartRefreshLayout extends SmartRefreshLayout {
    /** Number of the first page. */
    private static final int START = 1;
    /** Rows asked for in one page. */
    private static final int PAGE_NUM = 10;

    /** The rows shown, shared with the adapter. */
    public List<?> dataList;
    public RecyclerView.Adapter<?> dataAdapter;
    /** True while the page being loaded replaces the list rather than adding to it. */
    private boolean isRefresh;
    private OnMyRefreshLoadMoreListener listener;

    public MySmartRefreshLayout(Context context) {
        this(context, null);
    }

    public MySmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(refreshLayout -> {
            // This is set before the callback, so no-more-data is cleared and the screen can tell
            // a refresh from a load-more.
            setIsRefresh(true);
            if (listener != null) {
                listener.onRefresh(refreshLayout, getStart());
            }
        });
        setOnLoadMoreListener(refreshLayout -> {
            setIsRefresh(false);
            if (listener != null) {
                // A null list counts as empty.
                int loaded = dataList == null ? 0 : dataList.size();
                // This asks for the page after the rows held, rounded up: 20 rows ask for page 3,
                // 25 rows for page 4, none for page 1.
                listener.onLoadMore(refreshLayout, getStart() + (loaded + getPageNum() - 1) / getPageNum());
            }
        });
    }

    public int getStart() {
        return START;
    }

    public int getPageNum() {
        return PAGE_NUM;
    }

    public boolean getIsRefresh() {
        return isRefresh;
    }

    /** A load from the first page offers load-more again. */
    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            setNoMoreData(false);
        }
    }

    public void setOnMyRefreshLoadMoreListener(OnMyRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    /** Ends the refresh or load-more and shows the rows the load left in the list. */
    @Override
    public RefreshLayout closeHeaderOrFooter() {
        if (dataAdapter != null) {
            // The adapter is told first, so the new rows show as the header or footer closes.
            dataAdapter.notifyDataSetChanged();
        }
        return super.closeHeaderOrFooter();
    }

    public interface OnMyRefreshLoadMoreListener {
        void onRefresh(RefreshLayout refreshLayout, int pageNum);

        void onLoadMore(RefreshLayout refreshLayout, int pageNum);
    }
}
