/*
 * Applies one page of a list response to a pull-to-refresh list. On refresh the old items are
 * dropped, and new ones are appended in place to the caller's list. Each method then sets the
 * no-more-data state, shows the empty or content layout and closes the header or footer animation.
 * The five methods repeat these steps and differ in item type. manageSuccess2 reads a plain list
 * from getData() instead of a paged result. Callers pass the same list their adapter displays,
 * since it is modified in place.
 */
package com.my.netgroup.util;

import android.content.Context;

import com.my.netgroup.bean.CommentBean;
import com.my.netgroup.bean.OrderBean;
import com.my.netgroup.bean.TmsExceptionsBean;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.ToastUtils;
import com.my.netgroup.common.view.MySmartRefreshLayout;

import app.http.model.PageResult;
import com.lzy.okgo.model.Response;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.util.List;

public class ReturnUtil {
    /**
     * 把数据源处理返回
     */
    public static void manageSuccess(Context context, Response<QueryMsg<PageResult<SelfHashMap<String, Object>>>> response, MySmartRefreshLayout smartRefreshLayout, StatusLayoutManager loadView,
                                     List<SelfHashMap<String, Object>> newsBeans) {
        // The response body, its data and the page list must be non-null; each is dereferenced
        // without a check.
        List<SelfHashMap<String, Object>> tmsBillStringObjectSelfHashMaps = response.body().getData().getList();
        // When getIsRefresh is true, the new page replaces the old items; otherwise the page is
        // appended to the items already held.
        if (smartRefreshLayout.getIsRefresh()) {
            newsBeans.clear();
        }
        //返回条数少于pageNum，说明已经到底
        if (tmsBillStringObjectSelfHashMaps.size() < smartRefreshLayout.getPageNum()) {
            smartRefreshLayout.setNoMoreData(true);
        }
        //添加数据
        if (tmsBillStringObjectSelfHashMaps.size() > 0) {
            newsBeans.addAll(tmsBillStringObjectSelfHashMaps);
        }

        // The check covers the whole list after appending, so an empty load-more page keeps the
        // content layout while an empty refresh shows the empty layout.
        if (newsBeans.size() == 0) {
            //显示空界面
            loadView.showEmptyLayout();
        } else {
            //显示主内容界面
            if (newsBeans.size() == 0) {
                ToastUtils.showToast(context, "没有更多数据了！");
            }
            loadView.showSuccessLayout();
        }
        //刷新结束
        smartRefreshLayout.closeHeaderOrFooter();
    }


    /**
     * 把数据源处理返回
     */
    public static void manageSuccess3(Context context, Response<QueryMsg<PageResult<CommentBean>>> response, MySmartRefreshLayout smartRefreshLayout, StatusLayoutManager loadView,
                                     List<CommentBean> newsBeans) {
        // Same steps as manageSuccess, for CommentBean items.
        List<CommentBean> tmsBillStringObjectSelfHashMaps = response.body().getData().getList();
        if (smartRefreshLayout.getIsRefresh()) {
            newsBeans.clear();
        }
        //返回条数少于pageNum，说明已经到底
        if (tmsBillStringObjectSelfHashMaps.size() < smartRefreshLayout.getPageNum()) {
            smartRefreshLayout.setNoMoreData(true);
        }
        //添加数据
        if (tmsBillStringObjectSelfHashMaps.size() > 0) {
            newsBeans.addAll(tmsBillStringObjectSelfHashMaps);
        }

        if (newsBeans.size() == 0) {
            //显示空界面
            loadView.showEmptyLayout();
        } else {
            //显示主内容界面
            if (newsBeans.size() == 0) {
                ToastUtils.showToast(context, "没有更多数据了！");
            }
            loadView.showSuccessLayout();
        }
        //刷新结束
        smartRefreshLayout.closeHeaderOrFooter();
    }


    /**
     * 把数据源处理返回
     */
    public static void exceptionSuccess(Context context, Response<QueryMsg<PageResult<TmsExceptionsBean>>> response, MySmartRefreshLayout smartRefreshLayout, StatusLayoutManager loadView,
                                        List<TmsExceptionsBean> newsBeans) {
        // Same steps for TmsExceptionsBean items; the list must again be non-null.
        List<TmsExceptionsBean> jsonBeans = response.body().getData().getList();
        if (smartRefreshLayout.getIsRefresh()) {
            newsBeans.clear();
        }
        //返回条数少于pageNum，说明已经到底
        if (jsonBeans.size() < smartRefreshLayout.getPageNum()) {
            smartRefreshLayout.setNoMoreData(true);
        }
        //添加数据
        if (jsonBeans.size() > 0) {
            newsBeans.addAll(jsonBeans);
        }

        if (newsBeans.size() == 0) {
            //显示空界面
            loadView.showEmptyLayout();
        } else {
            //显示主内容界面
            if (newsBeans.size() == 0) {
                ToastUtils.showToast(context, "没有更多数据了！");
            }
            loadView.showSuccessLayout();
        }
        //刷新结束
        smartRefreshLayout.closeHeaderOrFooter();
    }


    /**
     * 把数据源处理返回
     */
    public static void manageOrder(Context context, Response<QueryMsg<PageResult<OrderBean>>> response, MySmartRefreshLayout smartRefreshLayout, StatusLayoutManager loadView,
                                   List<OrderBean> newsBeans) {
        // Same steps for OrderBean items.
        List<OrderBean> jsonBeans = response.body().getData().getList();
        if (smartRefreshLayout.getIsRefresh()) {
            newsBeans.clear();
        }
        //返回条数少于pageNum，说明已经到底
        if (jsonBeans.size() < smartRefreshLayout.getPageNum()) {
            smartRefreshLayout.setNoMoreData(true);
        }
        //添加数据
        if (jsonBeans.size() > 0) {
            newsBeans.addAll(jsonBeans);
        }

        if (newsBeans.size() == 0) {
            //显示空界面
            loadView.showEmptyLayout();
        } else {
            //显示主内容界面
            if (newsBeans.size() == 0) {
                ToastUtils.showToast(context, "没有更多数据了！");
            }
            loadView.showSuccessLayout();
        }
        //刷新结束
        smartRefreshLayout.closeHeaderOrFooter();
    }


    /**
     * Here the data is the list itself with no page wrapper, but getPageNum() still decides when
     * loading stops, so a list shorter than that count ends paging.
     */
    public static void manageSuccess2(Context context, Response<QueryMsg<List<SelfHashMap<String, Object>>>> response, MySmartRefreshLayout smartRefreshLayout, StatusLayoutManager loadView,
                                      List<SelfHashMap<String, Object>> newsBeans) {
        List<SelfHashMap<String, Object>> tmsBillStringObjectSelfHashMaps = response.body().getData();
        if (smartRefreshLayout.getIsRefresh()) {
            newsBeans.clear();
        }
        //返回条数少于pageNum，说明已经到底
        if (tmsBillStringObjectSelfHashMaps.size() < smartRefreshLayout.getPageNum()) {
            smartRefreshLayout.setNoMoreData(true);
        }
        //添加数据
        if (tmsBillStringObjectSelfHashMaps.size() > 0) {
            newsBeans.addAll(tmsBillStringObjectSelfHashMaps);
        }

        if (newsBeans.size() == 0) {
            //显示空界面
            loadView.showEmptyLayout();
        } else {
            //显示主内容界面
            if (newsBeans.size() == 0) {
                ToastUtils.showToast(context, "没有更多数据了！");
            }
            loadView.showSuccessLayout();
        }
        //刷新结束
        smartRefreshLayout.closeHeaderOrFooter();
    }
}
