/*
 * Lists drivers, each a SelfHashMap row, in a RecyclerView and shows the driver's name and the
 * user name on every row. onBindViewHolder makes the adapter the click listener of the row and
 * tags it with the row's position. onClick turns a tap into a call to the listener registered
 * through setOnCarClickListener, passing that position. The driver list is the caller's own
 * reference and must not be null.
 */
package com.my.netgroup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.my.netgroup.R;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.view.CircleImage;

import java.util.List;

public class DriverManageAdapter extends RecyclerView.Adapter implements View.OnClickListener
{
	public Context                           context;
	/**
	 * getItemCount and onBindViewHolder read this directly, so it must be set.
	 */
	public List<SelfHashMap<String, Object>> drivers;
	/**
	 * Stays null until setOnCarClickListener is called; taps are ignored until then.
	 */
	public OnCarClickListener                carClickListener;
	
	public DriverManageAdapter(Context context, List<SelfHashMap<String, Object>> drivers)
	{
		this.context = context;
		this.drivers = drivers;
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos)
	{
		CarViewHolder carViewHolder = (CarViewHolder) holder;
		SelfHashMap<String, Object> driver = drivers.get(pos);
		carViewHolder.itemView.setOnClickListener(this);
		// The position stored here, boxed as an Integer, is what onClick hands to the listener.
		carViewHolder.itemView.setTag(pos);
		carViewHolder.tvName.setText(driver.getAllString("driverName"));
		// The phone column is filled from the row's "userName" entry.
		carViewHolder.driverPhone.setText(driver.getAllString("userName"));
		// The number view is hidden on every bind, so no row ever shows it, recycled or not.
		carViewHolder.driverNum.setVisibility(View.GONE);
	}
	
	@Override
	public void onClick(View v)
	{
		// Without a listener nothing happens on click.
		if(carClickListener == null)
			return;
		int id = v.getId();
		// The listener sits on itemView, so the tap is forwarded only when the item_my_driver root
		// carries the id ll_detail.
		if(id == R.id.ll_detail)
		{
			int pos = (Integer) v.getTag();
			carClickListener.onCarClick(pos);
		}
	}
	
	public void setOnCarClickListener(OnCarClickListener listener)
	{
		this.carClickListener = listener;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(context).inflate(R.layout.item_my_driver, parent, false);
		return new CarViewHolder(view);
	}
	
	@Override
	public int getItemCount()
	{
		// Gives the same result as drivers.size(), so an empty list yields 0.
		return drivers.size() > 0 ? drivers.size() : 0;
	}
	
	@Override
	public int getItemViewType(int position)
	{
		// Every row uses the same layout, so viewType is not used when creating holders.
		return 0;
	}
	
	public interface OnCarClickListener
	{
		/**
		 * Receives the adapter position of the tapped driver row.
		 */
		void onCarClick(int position);
	}
	
	public class CarViewHolder extends RecyclerView.ViewHolder
	{
		@BindView(R.id.ll_detail)
		public RelativeLayout llDetailLayout;
		@BindView(R.id.iv_header)
		public CircleImage ivHeader;
		@BindView(R.id.tv_name)
		public TextView tvName;
		@BindView(R.id.car_telephone)
		public TextView driverPhone;
		@BindView(R.id.driver_number)
		public TextView driverNum;
		
		public CarViewHolder(View view)
		{
			super(view);
			// Looks up DriverManageAdapter$CarViewHolder_ViewBinding by name and runs it to fill
			// the five annotated fields.
			ButterKnife.bind(this, view);
		}
	}
}
