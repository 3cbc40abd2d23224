// Stand-in written for this app (not the library's code): SmartRefreshLayout 1.x is not served by
// the registry. It holds one content view; pulling the content down past its top starts a refresh,
// pulling it up past its end starts a load-more, and each calls the listener it was given until it
// is told to finish. It draws no header or footer.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    /** Pull distance, in dp, that starts a refresh or load-more when the finger is lifted. */
    private static final int TRIGGER_DP = 60;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    /** 1 while the content is pulled down, -1 while it is pulled up, 0 otherwise. */
    private int pull;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = TRIGGER_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!canRefresh()) {
            return false;
        }
        refreshing = true;
        post(this::notifyRefresh);
        return true;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    /**
     * This is the only way to end a refresh here: unlike SmartRefreshLayout, this stub has no
     * finishRefresh.
     */
    @Override
    public RefreshLayout closeHeaderOrFooter() {
        refreshing = false;
        loading = false;
        return this;
    }

    private boolean canRefresh() {
        return enableRefresh && !refreshing && !loading;
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData && !refreshing && !loading;
    }

    private void notifyRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    /** The content is the first child; a status layout may have been swapped in for it. */
    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean contentCanScroll(int direction) {
        View content = content();
        return content != null && content.canScrollVertically(direction);
    }

    private void trackPull(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull == 0) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && canRefresh() && !contentCanScroll(-1)) {
                pull = 1;
            } else if (dy < -touchSlop && canLoadMore() && !contentCanScroll(1)) {
                pull = -1;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        trackPull(ev);
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        trackPull(ev);
        View content = content();
        float offset = (ev.getY() - downY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (pull != 0 && content != null) {
                    content.setTranslationY(pull > 0 ? Math.max(offset, 0) : Math.min(offset, 0));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.setTranslationY(0);
                }
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (released && pull > 0 && offset >= triggerDistance) {
                    refreshing = true;
                    notifyRefresh();
                } else if (released && pull < 0 && -offset >= triggerDistance) {
                    loading = true;
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore(this);
                    }
                }
                pull = 0;
                break;
            default:
                break;
        }
        return true;
    }
}
