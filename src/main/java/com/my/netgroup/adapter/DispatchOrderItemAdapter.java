/*
 * Shows one dispatch order per row and turns each order's shipping status, plus the user's
 * permission flags, into the status label and the set of action buttons. The constructor fetches
 * the flag bean once from Constant.mPreManager. onBindViewHolder first resets the buttons to their
 * default visibility and text, and then the status switch overrides them. Click handlers are
 * attached only when listener is already set at bind time. onClick routes each click by view id to
 * one OrderItemListener callback, using a position tag on the row and order tags on the buttons.
 */
package com.my.netgroup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.my.netgroup.R;
import com.my.netgroup.bean.OrderBean;
import com.my.netgroup.common.enpty.PowerBean;
import com.my.netgroup.common.util.Constant;
import com.my.netgroup.common.view.AlignedTextView;
import com.my.netgroup.common.view.MarqueeText;

import java.util.List;

public class DispatchOrderItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
	
	public Context context;
	/**
	 * Fetched once in the constructor; its boolean getters decide which buttons each row shows.
	 */
	public PowerBean userPower;
	/**
	 * This is a public field with no setter, so rows bound before it is set get no click handlers
	 * until they are bound again.
	 */
	public OrderItemListener listener;
    public List<OrderBean> orders;
    
    public DispatchOrderItemAdapter(Context context,List<OrderBean> orders){
    	this.context = context;
        this.orders = orders;
        userPower = Constant.mPreManager.getUserPower();
    }
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(context)
                .inflate(R.layout.adapter_oeder_item_dispatch, parent, false);
        return new ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ViewHolder viewHolder = (ViewHolder) holder;
		final OrderBean order = orders.get(position);
		// onClick calls listener without a null check, so the handlers are attached only when it
		// exists.
		if (listener != null) {
			viewHolder.itemView.setTag(position);
			viewHolder.itemView.setOnClickListener(this);
			// The buttons carry the whole order as their tag while the row carries its position,
			// so onClick casts the tag according to the view id.
			viewHolder.tvUnusualItem.setOnClickListener(this);
			viewHolder.tvUnusualItem.setTag(order);
			viewHolder.tvCarPathItem.setOnClickListener(this);
			viewHolder.tvCarPathItem.setTag(order);
			viewHolder.tvOrderdetailItem.setOnClickListener(this);
			viewHolder.tvOrderdetailItem.setTag(order);
			viewHolder.tvOrdersureItem.setOnClickListener(this);
			viewHolder.tvOrdersureItem.setTag(order);
		}
		// These are reset on every bind because holders are recycled. A holder last used for
		// status 4 has all three buttons hidden, and without these lines a status -3 row reusing
		// it would keep them hidden.
		if (userPower.getShippingDelStatus()) {
			viewHolder.tvUnusualItem.setVisibility(View.VISIBLE);
        } else {
        	viewHolder.tvUnusualItem.setVisibility(View.GONE);
        }
		// The text is reset too, since status 3 changes this button to 重新签收.
		viewHolder.tvUnusualItem.setText("异常上报");
		viewHolder.tvCarPathItem.setVisibility(View.VISIBLE);
		viewHolder.tvOrdersureItem.setVisibility(View.VISIBLE);
		//运单列表是否需要显示逻辑判断
		final int logic = order.getShippingStatus();
		// The finance check pair starts hidden, and only status 3 shows it.
		viewHolder.tvCheckStateHint.setVisibility(View.GONE);
		viewHolder.tvCheckStateValue.setVisibility(View.GONE);
		// Each case sets the status label and, for most, the confirm button text, gating that
		// button on a matching flag. A status not listed here keeps the defaults above, plus
		// whatever label and button text this holder showed last.
		switch (logic) {
	    case 0://等待提货
	    	if (userPower.getShippingLoadimgStatus()) {
	    		viewHolder.tvOrdersureItem.setVisibility(View.VISIBLE);
	        } else {
	        	viewHolder.tvOrdersureItem.setVisibility(View.GONE);
	        }
	    	viewHolder.tvOrderstatueItem.setText("待提货");
    		viewHolder.tvOrdersureItem.setText("提货");
	      break;
	    case 1://等待卸货
	    	if (userPower.getShippingUnloadimgStatus()) {
	    		viewHolder.tvOrdersureItem.setVisibility(View.VISIBLE);
	        } else {
	        	viewHolder.tvOrdersureItem.setVisibility(View.GONE);
	        }
	    	viewHolder.tvOrderstatueItem.setText("待卸货");
    		viewHolder.tvOrdersureItem.setText("卸货");
	      break;
	    case 2://等待收货
	    	if (userPower.getShippingConfirmStatus()) {
	    		viewHolder.tvOrdersureItem.setVisibility(View.VISIBLE);
	        } else {
	        	viewHolder.tvOrdersureItem.setVisibility(View.GONE);
	        }
	    	viewHolder.tvOrderstatueItem.setText("待签收");
    		viewHolder.tvOrdersureItem.setText("签收");
	      break;
	    case 3://等待财务确认
	    	viewHolder.tvCheckStateHint.setVisibility(View.VISIBLE);//只有此字段才有财务状态
	    	viewHolder.tvCheckStateValue.setVisibility(View.VISIBLE);
	    	// Only confirmStatus 1 shows 通过; any other value shows 待审核.
	    	if (order.getConfirmStatus()==1) {
	    		viewHolder.tvCheckStateValue.setText("通过");
	        } else {
	        	viewHolder.tvCheckStateValue.setText("待审核");
	        }
	    	viewHolder.tvCarPathItem.setVisibility(View.GONE);
	    	// This button is forced visible whatever the delete flag says, and is relabelled for
	    	// signing again.
	    	viewHolder.tvUnusualItem.setVisibility(View.VISIBLE);
	    	viewHolder.tvUnusualItem.setText("重新签收");
	    	viewHolder.tvOrderstatueItem.setText("待结算");
    		viewHolder.tvOrdersureItem.setText("付款");
    		if (userPower.getShippingPayStatus()) {
	    		viewHolder.tvOrdersureItem.setVisibility(View.VISIBLE);
	        } else {
	        	viewHolder.tvOrdersureItem.setVisibility(View.GONE);
	        }
	      break;
	    case 4://已完成
	    	viewHolder.tvOrderstatueItem.setText("已完成");
	    	viewHolder.tvUnusualItem.setVisibility(View.GONE);
	    	viewHolder.tvCarPathItem.setVisibility(View.GONE);
	    	viewHolder.tvOrdersureItem.setVisibility(View.GONE);
	      break;
	    case -5://等待财务审批
	    	if (userPower.getShippingFinanceStatus()) {
	    		viewHolder.tvOrdersureItem.setVisibility(View.VISIBLE);
	        } else {
	        	viewHolder.tvOrdersureItem.setVisibility(View.GONE);
	        }
	    	viewHolder.tvOrderstatueItem.setText("待审核");
    		viewHolder.tvOrdersureItem.setText("审核");
	      break;
	    case -4://已取消
	    	viewHolder.tvOrderstatueItem.setText("已取消");
	    	viewHolder.tvUnusualItem.setVisibility(View.GONE);
	    	viewHolder.tvCarPathItem.setVisibility(View.GONE);
	    	viewHolder.tvOrdersureItem.setVisibility(View.GONE);
	      break;
	    // There is no flag check here, so the confirm button stays visible from the default.
	    case -3://待确认
	    	viewHolder.tvOrderstatueItem.setText("待确认");
    		viewHolder.tvOrdersureItem.setText("确认");
	      break;
		case 11://取消待审核
	    	if (userPower.getShippingCancelFinanceStatus()) {
	    		viewHolder.tvOrdersureItem.setVisibility(View.VISIBLE);
	        } else {
	        	viewHolder.tvOrdersureItem.setVisibility(View.GONE);
	        }
	    	viewHolder.tvOrderstatueItem.setText("财务待审");
    		viewHolder.tvOrdersureItem.setText("审核");
	      break;
	    case 12://驳回签收
	    	// Uses the same confirm flag as status 2.
	    	if (userPower.getShippingConfirmStatus()) {
	    		viewHolder.tvOrdersureItem.setVisibility(View.VISIBLE);
	        } else {
	        	viewHolder.tvOrdersureItem.setVisibility(View.GONE);
	        }
	    	viewHolder.tvOrderstatueItem.setText("待签收");
    		viewHolder.tvOrdersureItem.setText("驳回签收");
	      break;
	  }
		
		// An empty route name hides the route line; otherwise the name is shown after the 线路名称
		// prefix.
		if(order.getShippingName().isEmpty()){
    		viewHolder.tvPathName.setVisibility(View.GONE);
    	}else{
    		viewHolder.tvPathName.setVisibility(View.VISIBLE);
        	viewHolder.tvPathName.setText("线路名称 :" + order.getShippingName());
    	}
		viewHolder.tvOrdernoItem.setText("运单号：" + order.getShippingCode());
      	// Province and city are joined by a space, and a null part prints as the text null.
      	viewHolder.tvAddrStartItem.setText(order.getShippingLoadProvince()+" "+order.getShippingLoadCity());
      	viewHolder.tvAddrEndItem.setText(order.getShippingUnloadProvince()+" "+order.getShippingUnloadCity());
      	viewHolder.tvPlannoValue.setText(order.getOrderCode());
      	viewHolder.tvCarcoodValue.setText(order.getShippingCarCode());
      	viewHolder.tvDrivernameValue.setText(order.getShippingDriverName()+" "+order.getShippingDriverMobile());
      	viewHolder.tvSendtimeValue.setText(order.getCreateTime());
	}

	@Override
	public void onClick(View v) {
		// The detail branch expects an Integer position tag and passes both the order at that
		// position and the position itself.
		if(v.getId() == R.id.rl_orderdetail){
			listener.onDetailClick(orders.get((Integer)v.getTag()),(Integer) v.getTag());
		}else if(v.getId() ==R.id.tv_unusual_item){
			// These branches cast the tag to OrderBean, which matches the tags set on the buttons
			// in onBindViewHolder.
			listener.onUnusualReport((OrderBean)v.getTag());
		}else if(v.getId() ==R.id.tv_carpath_item){
			listener.onCarPathClick((OrderBean)v.getTag());
		}else if(v.getId() ==R.id.tv_orderdetail_item){
			listener.onOrderDetailClick((OrderBean)v.getTag());
		}else if(v.getId() ==R.id.tv_ordersure_item){
			listener.onSureClick((OrderBean)v.getTag());
		}
	}
	
	@Override
	public int getItemCount(){
		// Returns the list size, which is zero for an empty list; a null list throws.
		if(this.orders.size()>0){
        	return this.orders.size();
        }else{
        	return 0;
        }
	}
	
	/**
	 * These are the callbacks for a row, and only onDetailClick also receives the position.
	 */
	public interface OrderItemListener {
		
		void onDetailClick(OrderBean order,int position);
		
		void onOrderDetailClick(OrderBean order);
		
		void onUnusualReport(OrderBean order);
		
		void onCarPathClick(OrderBean order);
		
		void onSureClick(OrderBean order);
    }
	
	public class ViewHolder extends RecyclerView.ViewHolder {
		
		@BindView(R.id.rl_order_message_item)
		public RelativeLayout rlOrderMessageItem;
		@BindView(R.id.tv_orderno_item)
		public TextView tvOrdernoItem;//运单号
		@BindView(R.id.tv_orderstatue_item)
		public TextView tvOrderstatueItem;//运单状态
		@BindView(R.id.iv_address_line_item)
		public ImageView ivAddressLineItem;//路线
		@BindView(R.id.tv_addr_start_item)
		public TextView tvAddrStartItem;//出发地
		@BindView(R.id.tv_addr_end_item)
		public TextView tvAddrEndItem;//目的地
		@BindView(R.id.tv_path_name)
		public TextView tvPathName;//线路名称
		
		@BindView(R.id.tv_planno_value)
		public MarqueeText tvPlannoValue;//计划单号
		@BindView(R.id.tv_carcood_value)
		public MarqueeText tvCarcoodValue;//车牌号
		@BindView(R.id.tv_drivername_value)
		public MarqueeText tvDrivernameValue;//司机
		@BindView(R.id.tv_checkstate_hint)
		public AlignedTextView tvCheckStateHint;//财务审核状态
		@BindView(R.id.tv_checkstate_value)
		public MarqueeText tvCheckStateValue;//财务审核状态
		@BindView(R.id.tv_sendtime_value)
		public MarqueeText tvSendtimeValue;//配送时间
		
		@BindView(R.id.tv_unusual_item)
		public TextView tvUnusualItem;//异常上报
		@BindView(R.id.tv_carpath_item)
		public TextView tvCarPathItem;//行车轨迹
		@BindView(R.id.tv_orderdetail_item)
		public TextView tvOrderdetailItem;//详单
		@BindView(R.id.tv_ordersure_item)
		public TextView tvOrdersureItem;//确定
		@BindView(R.id.rl_orderdetail)
		public RelativeLayout rlOrderdetail;//运单详情
		
		public ViewHolder(View view) {
			super(view);
			// Fills the @BindView fields through the generated
			// DispatchOrderItemAdapter$ViewHolder_ViewBinding, and a missing id throws here.
			ButterKnife.bind(this, view);
        }
	}
}
