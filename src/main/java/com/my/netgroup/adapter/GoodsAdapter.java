/*
 * Shows freight listings in a RecyclerView, one SelfHashMap row per listing. onBindViewHolder
 * fills the views in a row: shipper, load and unload places, the first goods entry parsed from a
 * JSON string, a masked contact number, unit price and publish time. It also tags the grab button
 * with the row map and the phone row with the unmasked number. onClick hands these tags to the
 * OnRobClickListener registered through setOnRobClickListener. Taps are ignored until a listener
 * has been set.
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

import app.ui.adapter.GoodsListTypeToken;

import java.util.List;

/**
 * 货源列表adapter
 */
public class GoodsAdapter extends RecyclerView.Adapter implements View.OnClickListener
{
	public Context								context;
	/**
	 * May be null; getItemCount then reports 0 rows.
	 */
	public List<SelfHashMap<String, Object>>	goods;
	public OnRobClickListener					robClickListener;
	
	public GoodsAdapter(Context context, List<SelfHashMap<String, Object>> listData)
	{
		this.context = context;
		this.goods = listData;
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		ViewHolder viewHolder = (ViewHolder) holder;
		SelfHashMap<String, Object> good = goods.get(position);
		viewHolder.tvGroupName.setText("货主：" + good.getAllString("groupCompany"));
		
		viewHolder.tvStartProvince.setText(good.getAllString("loadProvinceName"));//装货省份
		viewHolder.tvStartCity.setText(good.getAllString("loadCityName"));//装货城市
		viewHolder.tvEndProvince.setText(good.getAllString("unloadProvinceName"));//卸货省份
		viewHolder.tvEndCity.setText(good.getAllString("unloadCityName"));//卸货城市
		
		String goodsList = good.getAllString("tmsOrderGoodsList");
		// The row keeps its goods as a JSON string, which is parsed on every bind into a list of
		// maps; only the first entry is shown.
		List<SelfHashMap<String, Object>> goodList = JsonUtil.fromJson(goodsList, new GoodsListTypeToken(this).getType());//货物信息集合
		// If the list is null or empty, the name, total and remaining views are cleared.
		if(goodList != null && goodList.size() >= 1)
		{
			viewHolder.tvGoodsName.setText(goodList.get(0).getAllString("goodsName"));//货名
			viewHolder.tvTotalWeight.setText(goodList.get(0).getDoubleDecimalString("goodsSettlementQty"));//总量
			viewHolder.tvSurplusWeight.setText(goodList.get(0).getDoubleDecimalString("goodsWaitQty"));//剩余量
		}
		else
		{
			// Clearing the fields here keeps a recycled holder from showing the goods of the row
			// it displayed before.
			viewHolder.tvGoodsName.setText("");
			viewHolder.tvTotalWeight.setText("");
			viewHolder.tvSurplusWeight.setText("");
		}
		//联系电话
		String orderLoadMobile = good.getAllString("orderLoadContactMobile");
		try
		{
			// Keeps the first 3 and the last 4 characters, e.g. "12345678901" becomes
			// "123****8901", and "12345" becomes "123****2345" because the two parts overlap.
			String maskedMobile = orderLoadMobile.substring(0, 3)
							+ "****"
							+ orderLoadMobile.substring(orderLoadMobile.length() - 4,
											orderLoadMobile.length());
			viewHolder.tvTelphoneNum.setText(maskedMobile);
		} catch(Exception e)
		{
			//兼容错误号码
			viewHolder.tvTelphoneNum.setText(orderLoadMobile);
		}
		//运费单价
		viewHolder.tvSendPrice.setText("运费单价："
						+ good.getDoubleDecimalString("orderSettlementUnitprice"));
		viewHolder.tvPublicTime.setText("发布时间：" + good.getAllString("createTime"));
		
		viewHolder.tvRobBill.setOnClickListener(this);
		// The whole row map is stored, so the rob listener gets every field of the listing, not
		// just its position.
		viewHolder.tvRobBill.setTag(good);
		viewHolder.mCallPhone.setOnClickListener(this);
		// The tag holds the unmasked number, so onCallPhone receives the full number even though
		// the text view shows it masked.
		viewHolder.mCallPhone.setTag(orderLoadMobile);
	}
	
	@Override
	public void onClick(View v)
	{
		if(robClickListener == null)
			return;
		// Taps are told apart by view id; any other id is ignored.
		switch(v.getId())
		{
			case R.id.ll_call_phone:// 联系电话
			{
				robClickListener.onCallPhone((String) v.getTag());
				break;
			}
			case R.id.tv_rob_bill:
			{
				// The tag set in onBindViewHolder is a SelfHashMap<String, Object>; the cast drops
				// its type arguments.
				robClickListener.onRobClick((SelfHashMap) v.getTag());
				break;
			}
		}
	}
	
	public void setOnRobClickListener(OnRobClickListener listener)
	{
		this.robClickListener = listener;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(context)
				.inflate(R.layout.item_goods2, parent, false);
		return new ViewHolder(view);
	}
	
	@Override
	public int getItemCount()
	{
		// A null list is treated as empty.
		return goods == null ? 0 : goods.size();
	}
	
	public interface OnRobClickListener
	{
		/**
		 * Receives the contact number exactly as stored in the row, without the mask.
		 */
		void onCallPhone(String phone);
		/**
		 * Receives the complete listing map of the row whose grab button was tapped.
		 */
		void onRobClick(SelfHashMap order);
	}
	
	public class ViewHolder extends RecyclerView.ViewHolder
	{
		
		@BindView(R.id.tv_group_name)
		public TextView	tvGroupName;//货主
		@BindView(R.id.tv_start_province)
		public TextView	tvStartProvince;//起点的省
		@BindView(R.id.tv_start_city)
		public TextView	tvStartCity;//起点的市
		@BindView(R.id.tv_end_province)
		public TextView	tvEndProvince;//终点的省
		@BindView(R.id.tv_end_city)
		public TextView	tvEndCity;//终点的市
		@BindView(R.id.tv_goods_name)
		public TextView	tvGoodsName;//运送物品名称
		@BindView(R.id.tv_total_weight)
		public TextView	tvTotalWeight;//总量
		@BindView(R.id.tv_surplus_weight)
		public TextView	tvSurplusWeight;//剩余量
		@BindView(R.id.ll_call_phone)
		public LinearLayout mCallPhone;
		@BindView(R.id.tv_telphone_num)
		public TextView	tvTelphoneNum;//电话号码
		@BindView(R.id.tv_send_price)
		public TextView	tvSendPrice;//运送价钱
		@BindView(R.id.tv_public_time)
		public TextView	tvPublicTime;//发表时间
		@BindView(R.id.tv_rob_bill)
		public TextView	tvRobBill;//抢单
		
		public ViewHolder(View view)
		{
			super(view);
			// Looks up GoodsAdapter$ViewHolder_ViewBinding by name and runs it to fill the
			// thirteen annotated fields from view.
			ButterKnife.bind(this, view);
		}
	}
}
