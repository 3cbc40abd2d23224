/*
 * Shows a list of transport order records as RecyclerView rows and passes button taps on a row to
 * a single registered listener. Each record is a SelfHashMap read by key. onBindViewHolder fills
 * the row's text, masks the contact phone, and picks which action buttons appear from the order
 * and plan status. Every bind stores the phone or the record itself as the tag of each tappable
 * view and makes the adapter its click handler, so onClick reads the tag back and passes it to the
 * matching listener method.
 */
package com.my.netgroup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import util.json.JsonUtil;

import com.my.netgroup.R;
import com.my.netgroup.common.enpty.SelfHashMap;

import app.ui.adapter.MyGoodsListTypeToken;

import java.util.List;

public class MyGoodsAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Used to inflate rows and to resolve the status colors.
     */
    public Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to this list appear here; a null
     * list gives a count of zero.
     */
    public List<SelfHashMap<String, Object>> goodsList;

    /**
     * May stay null, in which case onClick ignores every tap.
     */
    public OnRobClickListener robClickListener;

    public MyGoodsAdapter(Context context, List<SelfHashMap<String, Object>> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the parent's layout parameters without attaching
        // it; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods3, parent, false);
        return new MyGoodsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final MyGoodsAdapter.ViewHolder holder = (MyGoodsAdapter.ViewHolder) viewHolder;

        final SelfHashMap<String, Object> tmsOrderMap = goodsList.get(position);
        holder.tvGroupName.setText("货主：" + tmsOrderMap.getAllString("groupCompany"));
        holder.tvStartProvince.setText(tmsOrderMap.getAllString("loadProvinceName"));
        holder.tvStartCity.setText(tmsOrderMap.getAllString("loadCityName"));
        holder.tvEndProvince.setText(tmsOrderMap.getAllString("unloadProvinceName"));
        holder.tvEndCity.setText(tmsOrderMap.getAllString("unloadCityName"));
        // This local shadows the adapter's goodsList field. Only the first parsed goods entry is
        // shown. If the parse gives null or an empty list, the goods name and weight are cleared,
        // so a recycled row shows none of the previous order's goods.
        List<SelfHashMap<String, Object>> goodsList = JsonUtil.fromJson(tmsOrderMap.getAllString("tmsOrderGoodsList"), new MyGoodsListTypeToken(this).getType());
        if (goodsList != null && goodsList.size() >= 1) {
            holder.tvGoodsName.setText(goodsList.get(0).getAllString("goodsName"));
            holder.tvTotalWeight.setText(goodsList.get(0).getDoubleDecimalString("goodsWaitQty"));
        } else {
            holder.tvGoodsName.setText("");
            holder.tvTotalWeight.setText("");
        }
        String phone = tmsOrderMap.getAllString("orderLoadContactMobile");
        // Mask the middle digits; show the raw value if it cannot be masked
        try {
            // For 13812345678 this keeps the first three and last four characters, giving
            // 138****5678. A value shorter than four characters makes substring throw, and the
            // catch then shows it unchanged.
            holder.tvTelphoneNum.setText(phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length()));
        } catch (Exception e) {
            holder.tvTelphoneNum.setText(phone);
        }
        holder.tvSendPrice.setText("运费单价：" + tmsOrderMap.getDoubleDecimalString("orderSettlementUnitprice"));
        holder.tvPlanNo.setText("计划号：" + tmsOrderMap.getAllString("orderCode"));
        holder.tvPublicTime.setText("发布时间：" + tmsOrderMap.getAllString("createTime"));
        // Only order status 2 shows edit, end and the status badge. Within it, plan status 1 marks
        // the row as on display, so only the offline button appears; any other plan status shows
        // only the online button. Each branch sets the visibility of all five views, so a recycled
        // row keeps nothing from its last order.
        if (tmsOrderMap.getInteger("orderStatus") == 2) {
            holder.mTvEdit.setVisibility(View.VISIBLE);
            holder.mTvEnd.setVisibility(View.VISIBLE);
            holder.tvStatueShow.setVisibility(View.VISIBLE);
            if (tmsOrderMap.getInteger("orderPlanStatus") == 1) {
                holder.mTvOnLine.setVisibility(View.GONE);
                holder.mTvOffline.setVisibility(View.VISIBLE);
                holder.tvStatueShow.setText("展示中");
                holder.tvStatueShow.setBackgroundResource(R.drawable.circle_gray);
                holder.tvStatueShow.setTextColor(context.getResources().getColor(R.color.color_18B3AB));
            } else {
                holder.mTvOnLine.setVisibility(View.VISIBLE);
                holder.mTvOffline.setVisibility(View.GONE);
                holder.tvStatueShow.setText("隐藏中");
                holder.tvStatueShow.setBackgroundResource(R.drawable.circle_yellow);
                holder.tvStatueShow.setTextColor(context.getResources().getColor(R.color.color_DC7726));
            }
        } else {
            holder.mTvEdit.setVisibility(View.GONE);
            holder.mTvEnd.setVisibility(View.GONE);
            holder.tvStatueShow.setVisibility(View.GONE);
            holder.mTvOnLine.setVisibility(View.GONE);
            holder.mTvOffline.setVisibility(View.GONE);
        }
        // Listeners and tags are set again on every bind, so a tap reports the record now shown in
        // the row rather than one captured for an earlier position.
        holder.mCallPhone.setOnClickListener(this);
        holder.mCallPhone.setTag(phone);
        holder.mTvEdit.setOnClickListener(this);
        holder.mTvEdit.setTag(tmsOrderMap);
        holder.mTvEnd.setOnClickListener(this);
        holder.mTvEnd.setTag(tmsOrderMap);
        holder.mTvOnLine.setOnClickListener(this);
        holder.mTvOnLine.setTag(tmsOrderMap);
        holder.mTvOffline.setOnClickListener(this);
        holder.mTvOffline.setTag(tmsOrderMap);
    }

    @Override
    public int getItemCount() {
        // Guards against a null list given to the constructor.
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public void onClick(View v) {
        // The listener is read at tap time, so a listener set after rows are bound still receives
        // their clicks.
        if (robClickListener == null) {
            return;
        }
        // The view id picks the listener method. Each cast matches the tag type set for that id in
        // onBindViewHolder: the phone string for the call area and the whole record for the four
        // buttons.
        switch (v.getId()) {
            case R.id.ll_call_phone:
                robClickListener.onCallClick((String) v.getTag());
                break;
            case R.id.tv_edit_source:
                robClickListener.onEditClick((SelfHashMap<String, Object>) v.getTag());//编辑
                break;
            case R.id.tv_end_source:
                robClickListener.onEndClick((SelfHashMap<String, Object>) v.getTag());//结束
                break;
            case R.id.tv_online_bill:
                robClickListener.onOnLineClick((SelfHashMap<String, Object>) v.getTag());//上线
                break;
            case R.id.tv_offline_bill:
                robClickListener.onOffLineClick((SelfHashMap<String, Object>) v.getTag());//下线
                break;
        }
    }

    /**
     * Callbacks for the row actions; each receives the record or phone tagged onto the tapped
     * view.
     */
    public interface OnRobClickListener {
        void onEditClick(SelfHashMap<String, Object> tmsOrderMap);

        void onEndClick(SelfHashMap<String, Object> tmsOrderMap);

        void onOnLineClick(SelfHashMap<String, Object> tmsOrderMap);

        void onOffLineClick(SelfHashMap<String, Object> tmsOrderMap);

        void onCallClick(String phone);
    }

    public void setOnRobClickListener(OnRobClickListener robClickListener) {
        this.robClickListener = robClickListener;
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter; its fields are filled by the
     * view binding when the constructor calls bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_group_name)
        public TextView tvGroupName;
        @BindView(R.id.tv_statue_show)
        public TextView tvStatueShow;
        @BindView(R.id.tv_start_province)
        public TextView tvStartProvince;
        @BindView(R.id.tv_start_city)
        public TextView tvStartCity;
        @BindView(R.id.tv_end_province)
        public TextView tvEndProvince;
        @BindView(R.id.tv_end_city)
        public TextView tvEndCity;
        @BindView(R.id.tv_goods_name)
        public TextView tvGoodsName;
        @BindView(R.id.tv_total_weight)
        public TextView tvTotalWeight;
        @BindView(R.id.ll_call_phone)
        public LinearLayout mCallPhone;
        @BindView(R.id.tv_telphone_num)
        public TextView tvTelphoneNum;
        @BindView(R.id.tv_send_price)
        public TextView tvSendPrice;
        @BindView(R.id.tv_plan_no)
        public TextView tvPlanNo;
        @BindView(R.id.tv_public_time)
        public TextView tvPublicTime;
        @BindView(R.id.ll_button_layout)
        public LinearLayout mLlButtonLayout;
        @BindView(R.id.tv_edit_source)
        public TextView mTvEdit;
        @BindView(R.id.tv_end_source)
        public TextView mTvEnd;
        @BindView(R.id.tv_online_bill)
        public TextView mTvOnLine;
        @BindView(R.id.tv_offline_bill)
        public TextView mTvOffline;


        public ViewHolder(View itemView) {
            super(itemView);
            // Binding here, once per created row, lets onBindViewHolder use every field without
            // further lookups; a missing id fails when the row is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
