/*
 * Shows a list of cars, each a SelfHashMap row, in a RecyclerView, where each row has a checkbox
 * marking whether the car is selected for binding, and reports a tap on a row by its position.
 * onBindViewHolder makes the adapter the click listener of each item view and tags the view with
 * its row position. onClick reads that tag back and passes it to the listener stored by
 * setOnCarClickListener. The adapter keeps a reference to the caller's list and does not copy it.
 */
package com.my.netgroup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.my.netgroup.R;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.view.CircleImage;

import java.util.List;

public class DriverBindCarAdapter extends RecyclerView.Adapter implements View.OnClickListener
{
	public Context					           context;
	/**
	 * Must be non-null, because getItemCount and onBindViewHolder call into it directly.
	 */
	public List<SelfHashMap<String, Object>>  cars;
	/**
	 * Stays null until setOnCarClickListener is called; onClick ignores taps while it is null.
	 */
	public DriverBindCarAdapter.OnCarClickListener carClickListener;
	
	public DriverBindCarAdapter(Context context, List<SelfHashMap<String, Object>> cars)
	{
		this.context = context;
		this.cars = cars;
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos)
	{
		CarViewHolder carViewHolder = (CarViewHolder) holder;
		SelfHashMap<String, Object> car = cars.get(pos);
		carViewHolder.itemView.setOnClickListener(this);
		// The tag holds the position from this bind, boxed as an Integer, which onClick casts
		// back.
		carViewHolder.itemView.setTag(pos);
		//是否选中绑车
		carViewHolder.cbCheckBindcar.setChecked(car.getBoolean("ischeck"));
	}
	
	@Override
	public void onClick(View v)
	{
		// Clicks do nothing until a listener is set.
		if(carClickListener == null)
			return;
		int id = v.getId();
		// The adapter listens on itemView, so a tap is passed on only when the item layout's root
		// view carries this id.
		if(id == R.id.rl_bindcar_item)
		{
			int pos = (Integer) v.getTag();
			carClickListener.onCarClick(pos);
		}
	}
	
	public void setOnCarClickListener(DriverBindCarAdapter.OnCarClickListener listener)
	{
		this.carClickListener = listener;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(context).inflate(R.layout.adapter_bindcar_item, parent, false);
		return new CarViewHolder(view);
	}
	
	@Override
	public int getItemCount()
	{
		// Gives the same result as cars.size(), so an empty list yields 0.
		return cars.size() > 0 ? cars.size() : 0;
	}
	
	@Override
	public int getItemViewType(int position)
	{
		// There is only one view type, so onCreateViewHolder ignores viewType.
		return 0;
	}
	
	public interface OnCarClickListener
	{
		void onCarClick(int position);
	}
	
	public class CarViewHolder extends RecyclerView.ViewHolder
	{
		/**
		 * These fields stay null until ButterKnife.bind in the constructor fills them.
		 */
		@BindView(R.id.cl_driver_head)			public CircleImage	 clDriverHead;
		@BindView(R.id.tv_carcood_driver)		public TextView	 tvCarcoodDriver;
		@BindView(R.id.tv_drivernum_driver)		public TextView	 tvDrivernumDriver;
		@BindView(R.id.tv_cartype_driver)		public TextView	 tvCartypeDriver;
		@BindView(R.id.cb_check_bindcar)		public CheckBox	 cbCheckBindcar;
		
		public CarViewHolder(View view)
		{
			super(view);
			// Looks up DriverBindCarAdapter$CarViewHolder_ViewBinding by name and runs it to fill
			// the annotated fields from view.
			ButterKnife.bind(this, view);
		}
	}
}
