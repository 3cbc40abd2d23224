/*
 * Base fragment that inflates the subclass layout, binds ButterKnife, optionally registers with
 * EventBus and runs initView, initData and initListener each time its view is created. It keeps
 * the isFirstLoad and isVisibleToUser flags updated from onViewCreated, setUserVisibleHint,
 * onResume and onPause, and calls the lazyLoad hook on resume and whenever the fragment is
 * unhidden. onDestroy resets those flags. Status pages are built through StatusLayoutManager with
 * click events routed back to this fragment.
 */
package app.ui.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.my.netgroup.common.R;
import com.my.netgroup.common.util.NetUtil;
import com.my.netgroup.common.util.ToastUtils;

import app.ui.callback.ItemSelectable;

import org.greenrobot.eventbus.EventBus;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

public abstract class BaseFragment extends Fragment implements OnStatusChildClickListener, ItemSelectable {
    public Unbinder unbinder;
    public String name;
    public View rootView;
    /**
     * 用于缓存布局，防止重复加载布局
     */
    public View cachedView;
    /**
     * Set true in onCreate and onDestroy, and cleared the first time the fragment is seen with its
     * view cached.
     */
    public boolean isFirstLoad; // 判断是否第一次加载数据
    /**
     * Fragment当前状态是否可见
     */
    public boolean isVisibleToUser;
    public LayoutInflater layoutInflater;
    /**
     * Always true as set here, so onViewCreated hands super the first cached view.
     */
    public boolean useCachedView;

    public StatusLayoutManager statusLayoutManager;

    /**
     * @param resId 布局资源文件id
     * @return 布局view
     */
    public View inflateView(@LayoutRes int resId) {
        // The inflater is created on first use, so showStatusView works even before onCreateView.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(getActivity());
        }
        return layoutInflater.inflate(resId, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFirstLoad = true;
        isVisibleToUser = false;
        cachedView = null;
        useCachedView = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so root layout params from the XML are not
        // applied against the container.
        View view = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null,false);
        rootView = view;
        unbinder = ButterKnife.bind(this, view);
        // Registration here is paired with unregistering in onDestroy rather than onDestroyView,
        // so a view created again without destroying the fragment keeps the first registration.
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The init hooks run on every view recreation, not once per fragment instance.
        initView();
        initData();
        initListener();
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy pairs with the isRegistered guard in onCreateView, so a view
        // that is rebuilt does not register twice.
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
        // The flags are reset so that a reused instance starts as if it had just been created.
        isFirstLoad = true;
        isVisibleToUser = false;
        cachedView = null;
        useCachedView = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 判断子类是否需要使用EventBus
     *
     * @return true 则使用，false则不使用
     */
    public abstract boolean isEventBusEnabled();


    /**
     * 返回布局资源id
     */
    public abstract int getLayoutId();

    /**
     * 初始化View
     */
    public void initView() {

    }

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 监听
     */
    public void initListener() {

    }

    @Override
    public void onEmptyChildClick(View emptyChildView) {

    }

    @Override
    public void onErrorChildClick(View errorChildView) {
        // Only the offline case gets feedback; when connected, a click on the error page does
        // nothing here.
        if (!NetUtil.isConnected(getContext())) {
            ToastUtils.showToast(getActivity(), "网络不可用");
        }
    }


    @Override
    public boolean isSelected() {
        // Default ItemSelectable behaviour: never selected, and toggling has no effect.
        return false;
    }

    @Override
    public void toggleSelection() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {//show页面显示
        super.onHiddenChanged(hidden);
        // lazyLoad runs every time the fragment becomes unhidden, not just once.
        if (!hidden) {
            lazyLoad();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisibleToUser = false; // 离开页面直接设置标志量为false
    }

    public void lazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // lazyLoad runs before isVisibleToUser is set, so inside it the flag may still read false
        // after onPause.
        lazyLoad();
        isVisibleToUser = true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Only the first view is cached. If the user hint says visible at that moment, the first
        // load counts as done.
        if (cachedView == null) { // 若未缓存该视图，则将view对象存入缓存中，准备下次加载
            cachedView = view;
            // 若当前状态为对用户可见状态，则更新标志量
            if (getUserVisibleHint()) {
                if (isFirstLoad) { // 若为第一次加载，则清除首次加载标志
                    isFirstLoad = false;
                }
                isVisibleToUser = true;
            }
        }
        // With useCachedView true, super receives the cached view, which can be an older view than
        // the one just created.
        super.onViewCreated(useCachedView ? cachedView : view,
                savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Until a view exists, the hint is only recorded by super, and the flags are left for
        // onViewCreated to set.
        if (cachedView == null) {
            return;
        }

        // 若当前Fragment为第一次加载且对用户可见，则清除首次加载标志
        if (isFirstLoad && isVisibleToUser) {
            isFirstLoad = false;
        }

        // 若Fragment为对用户可见的状态，则将isVisibleToUser设为true
        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            return;
        }

        // 若为对用户不可见的状态，则将isVisibleToUser设为false。
        if (this.isVisibleToUser) {
            this.isVisibleToUser = false;
            return;
        }
    }


    public enum StatusType {
        DEFAULT_STATUS, ORDER_STATUS
    }

    /**
     * 显示布局
     *
     * @param statusType 状态类型
     * @param view       需要替换View
     */
    public void showStatusView(StatusType statusType, View view) {
        // Both the empty and error pages route iv_status_refresh clicks to this fragment's
        // onEmptyChildClick and onErrorChildClick.
        View statusLayoutEmpty = null;
        if (statusType == StatusType.DEFAULT_STATUS) {
            statusLayoutEmpty = inflateView(R.layout.status_layout_empty_layout);
        } else if (statusType == StatusType.ORDER_STATUS) {
            //无订单数据布局
            statusLayoutEmpty = inflateView(R.layout.status_order_empty_layout);
        }
        StatusLayoutManager.Builder builder = new StatusLayoutManager.Builder(view);
        builder.setEmptyLayout(statusLayoutEmpty);
        builder.setErrorLayout(R.layout.status_error_layout);
        builder.setErrorClickViewID(R.id.iv_status_refresh);
        builder.setEmptyLayout(R.layout.status_layout_empty_layout);
        builder.setEmptyClickViewID(R.id.iv_status_refresh);
        builder.setDefaultLayoutsBackgroundColor(Color.WHITE);
        builder.setOnStatusChildClickListener(this);// 对所有状态页中指定控件进行事件监听
        statusLayoutManager = builder.build(); //绑定View

    }
}
