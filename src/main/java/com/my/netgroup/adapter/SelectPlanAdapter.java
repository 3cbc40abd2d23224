/*
 * Shows a list of transport plans as RecyclerView rows, each plan a string-keyed map, and routes
 * button taps on a row to a PlanActionListener. onCreateViewHolder inflates a row, and the holder
 * binds its views. onBindViewHolder then fills the row from the map at that position: the QR and
 * send-car buttons follow the user's permissions, the action button groups show only for
 * orderStatus 2, and amounts and progress come from a goods list stored as JSON. Each action
 * button gets the row's map as its tag and this adapter as click listener, so onClick reads the
 * tag back and calls the matching listener method.
 */
package com.my.netgroup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import util.json.JsonUtil;

import com.google.gson.reflect.TypeToken;
import com.my.netgroup.R;
import com.my.netgroup.common.enpty.PowerBean;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.util.Constant;
import com.my.netgroup.common.util.TimeUtil;

import java.util.List;

public class SelectPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    public Context context;
    /**
     * Read by position in onBindViewHolder and sized in getItemCount; it must not be null, and
     * changes to it need the usual notify calls before they show.
     */
    public List<SelfHashMap<String, Object>> planList;
    /**
     * Assigned directly by the owner. Rows get tags and click listeners only if this is non-null
     * when they are bound, so set it before the list is shown or rebind the rows afterwards.
     */
    public PlanActionListener listener;
    /**
     * Read once in the constructor from Constant.mPreManager, so permission changes made later do
     * not reach the rows until a new adapter is built.
     */
    public PowerBean userPower;

    public SelectPlanAdapter(Context context, List<SelfHashMap<String, Object>> planList, boolean pathPlan) {
        this.context = context;
        this.planList = planList;
        userPower = Constant.mPreManager.getUserPower();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id. The tag holds the map set in onBindViewHolder for
        // the row that view now shows. Taps on rl_orderdetail and on any id not listed do nothing.
        switch (v.getId()) {
            case R.id.rl_orderdetail:
                break;
            case R.id.tv_qr_sendcar_item:
                listener.onQrSendcar((SelfHashMap<String, Object>) v.getTag());
                break;
            case R.id.tv_order_sendcar_item:
                listener.onOrderSendcar((SelfHashMap<String, Object>) v.getTag());
                break;
            case R.id.tv_close_plan:
                listener.onClosePlan((SelfHashMap<String, Object>) v.getTag());
                break;
            case R.id.tv_edit_plan:
                listener.onEditPlan((SelfHashMap<String, Object>) v.getTag());
                break;
            case R.id.tv_sure_plan:
                listener.onSurePlan((SelfHashMap<String, Object>) v.getTag());
                break;
            case R.id.tv_detail_plan:
                listener.onDetailPlan((SelfHashMap<String, Object>) v.getTag());
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent supplies layout params, and attachToRoot stays false because RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_select_plan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder mHolder = (ViewHolder) holder;
        SelfHashMap<String, Object> map = planList.get(position);

        // Runs on every bind because holders are recycled; setting both VISIBLE and GONE keeps a
        // row from inheriting another row's button state.
        if (userPower.getOrderQrcodeStatus()) {
            mHolder.tvQrSendcarItem.setVisibility(View.VISIBLE);
        } else {
            mHolder.tvQrSendcarItem.setVisibility(View.GONE);
        }
        if (userPower.getShippingSendStatus()) {
            mHolder.tvOrderSendcarItem.setVisibility(View.VISIBLE);
        } else {
            mHolder.tvOrderSendcarItem.setVisibility(View.GONE);
        }

        // Each tag is replaced on every bind, which ties a recycled button to the row it now
        // shows.
        if (listener != null) {
            mHolder.itemView.setTag(map);
            mHolder.itemView.setOnClickListener(this);
            mHolder.tvClosePlan.setTag(map);
            mHolder.tvClosePlan.setOnClickListener(this);
            mHolder.tvEditPlan.setTag(map);
            mHolder.tvEditPlan.setOnClickListener(this);
            mHolder.tvSurePlan.setTag(map);
            mHolder.tvSurePlan.setOnClickListener(this);
            mHolder.tvDetailPlan.setTag(map);
            mHolder.tvDetailPlan.setOnClickListener(this);
            mHolder.tvQrSendcarItem.setTag(map);
            mHolder.tvQrSendcarItem.setOnClickListener(this);
            mHolder.tvOrderSendcarItem.setTag(map);
            mHolder.tvOrderSendcarItem.setOnClickListener(this);
        }

        // Status 2 shows both button layouts and tvImaginary; any other status hides all three.
        if (map.getInteger("orderStatus") == 2) {
            mHolder.llButtonLayout1.setVisibility(View.VISIBLE);
            mHolder.llButtonLayout2.setVisibility(View.VISIBLE);
            mHolder.tvImaginary.setVisibility(View.VISIBLE);
        } else {
            mHolder.llButtonLayout1.setVisibility(View.GONE);
            mHolder.llButtonLayout2.setVisibility(View.GONE);
            mHolder.tvImaginary.setVisibility(View.GONE);
        }

        // Values 0 to 3 each choose a plan-type label; no other value sets this text.
        switch (map.getInteger("orderType")) {
            case 0:
                mHolder.mOrderType.setText("自建计划");
                break;
            case 1:
                mHolder.mOrderType.setText("货主计划");
                break;
            case 2:
                mHolder.mOrderType.setText("物流抢单计划");
                break;
            case 3:
                mHolder.mOrderType.setText("官网展示计划");
                break;
        }
        // An empty orderName removes the route label from the layout instead of showing only the
        // prefix.
        if (map.getAllString("orderName").isEmpty()) {
            mHolder.tvPathName.setVisibility(View.GONE);
        } else {
            mHolder.tvPathName.setVisibility(View.VISIBLE);
            mHolder.tvPathName.setText("线路名称 :" + map.getAllString("orderName"));
        }
        mHolder.tvOrdernoItem.setText("计划号:" + map.getAllString("orderCode"));
        mHolder.tvTimeItem.setText(TimeUtil.registTimeyyyyMMdd(map.getAllString("updateTime")));
        mHolder.tvAddrStartItem.setText(map.getAllString("loadProvinceName") + " " + map.getAllString("loadCityName"));
        mHolder.tvAddrEndItem.setText(map.getAllString("unloadProvinceName") + " " + map.getAllString("unloadCityName"));
        mHolder.tvPlanName.setText(map.getAllString("goodsName") + " 运输进度");
        // The goods list arrives as a JSON string inside the map and is parsed here. Only the
        // first entry drives the amounts, unit and progress; without one they stay cleared.
        mHolder.tvAllAmount.setText("");
        mHolder.tvWaitNum.setText("");
        mHolder.tvUnit.setText("");
        mHolder.tvUnit2.setText("");
        mHolder.progressBar.setProgress(0);
        // The anonymous TypeToken subclass keeps the full generic type List<SelfHashMap<String,
        // Object>> at runtime, so Gson can build maps of that type. A null result and an empty
        // list both leave the cleared values above.
        List<SelfHashMap<String, Object>> mlist = JsonUtil.fromJson(map.getAllString("tmsOrderGoodsList"), new TypeToken<List<SelfHashMap<String, Object>>>() {
        }.getType());
        if (mlist != null) {
            if (mlist.size() > 0) {
                // Both unit views receive the same settlement unit.
                mHolder.tvAllAmount.setText("" + mlist.get(0).getDoubleDecimalString("goodsSettlementQty"));
                mHolder.tvWaitNum.setText("" + mlist.get(0).getDoubleDecimalString("goodsWaitQty"));
                mHolder.tvUnit.setText(mlist.get(0).getAllString("goodsSettlementUnit"));
                mHolder.tvUnit2.setText(mlist.get(0).getAllString("goodsSettlementUnit"));
                // Example: goodsWaitQty 30 and goodsSettlementQty 120 give 30 / 120 * 100 = 25, so
                // the bar shows 100 - 25 = 75. The int cast truncates, so 1 waiting of 3 gives 33
                // and a bar of 67. Any exception here sets the bar to 0.
                try {
                    // progress is the share that no longer waits
                    int num = (int) ((mlist.get(0).getDouble("goodsWaitQty") / mlist.get(0).getDouble("goodsSettlementQty")) * 100);
                    mHolder.progressBar.setProgress(100 - num);
                } catch (Exception e) {
                    e.printStackTrace();
                    mHolder.progressBar.setProgress(0);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Equals the list size; an empty list gives 0.
        return planList.size() > 0 ? planList.size() : 0;
    }

    /**
     * Receives the map of the row whose button was tapped; each method matches one button id in
     * onClick.
     */
    public interface PlanActionListener {
        void onSurePlan(SelfHashMap<String, Object> planDetail);

        void onQrSendcar(SelfHashMap<String, Object> planDetail);

        void onOrderSendcar(SelfHashMap<String, Object> planDetail);

        void onEditPlan(SelfHashMap<String, Object> planDetail);

        void onClosePlan(SelfHashMap<String, Object> planDetail);

        void onDetailPlan(SelfHashMap<String, Object> planDetail);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_orderno_item)
        public TextView tvOrdernoItem;
        @BindView(R.id.tv_time_item)
        public TextView tvTimeItem;
        @BindView(R.id.tv_addr_start_item)
        public TextView tvAddrStartItem;
        @BindView(R.id.tv_addr_end_item)
        public TextView tvAddrEndItem;
        @BindView(R.id.iv_address_line_item)
        public ImageView ivAddressLineItem;
        @BindView(R.id.tv_path_name)
        public TextView tvPathName;
        @BindView(R.id.tv_planname_homeitem)
        public TextView tvPlanName;
        @BindView(R.id.tv_allamount_item)
        public TextView tvAllAmount;
        @BindView(R.id.tv_unit_item)
        public TextView tvUnit;
        @BindView(R.id.tv_waitnum_item)
        public TextView tvWaitNum;
        @BindView(R.id.tv_unit2_item)
        public TextView tvUnit2;
        @BindView(R.id.tv_imaginary1)
        public TextView tvImaginary;
        @BindView(R.id.ll_button_layout1)
        public LinearLayout llButtonLayout1;
        @BindView(R.id.ll_button_layout2)
        public LinearLayout llButtonLayout2;
        @BindView(R.id.tv_close_plan)
        public TextView tvClosePlan;
        @BindView(R.id.tv_edit_plan)
        public TextView tvEditPlan;
        @BindView(R.id.tv_sure_plan)
        public TextView tvSurePlan;
        @BindView(R.id.tv_detail_plan)
        public TextView tvDetailPlan;
        @BindView(R.id.tv_qr_sendcar_item)
        public TextView tvQrSendcarItem;
        @BindView(R.id.tv_order_sendcar_item)
        public TextView tvOrderSendcarItem;
        @BindView(R.id.pgb_progress_homeitem)
        public ProgressBar progressBar;
        @BindView(R.id.tv_ordertype_item1)
        public TextView mOrderType;

        public ViewHolder(View view) {
            super(view);
            // Fills every @BindView field from view through the binding class; a missing or
            // mistyped view throws here, during onCreateViewHolder.
            ButterKnife.bind(this, view);
        }
    }
}
