/*
 * Shows one row per car map from carMaps: the plate comes from carCode, and the type name is found
 * by matching the map's carModel against the values in carTypes. onCreateViewHolder inflates
 * item_my_car into a CarViewHolder whose fields ButterKnife fills. onBindViewHolder fills the row
 * and tags its itemView with the position. onClick reads that tag back and hands it to the
 * CarItemListener set through setOnCarClickListener, but only when a listener is set and the
 * clicked view's id is ll_detail.
 */
package com.my.netgroup.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.my.netgroup.R;
import com.my.netgroup.bean.SelectBean;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.view.CircleImage;

import java.util.ArrayList;
import java.util.List;

public class CarManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
	
    public Context context;
    public List<SelfHashMap<String, Object>> carMaps;
    public ArrayList<SelectBean> carTypes;
    /**
     * Stays null until setOnCarClickListener is called, and onClick ignores clicks until then.
     */
    public CarItemListener carClickListener;
    
    public CarManageAdapter(Context context,List<SelfHashMap<String, Object>> carMaps,ArrayList<SelectBean> carTypes){
    	this.context = context;
        this.carMaps = carMaps;
        this.carTypes = carTypes;
    }
    
	@Override
	public int getItemCount(){
		// A null list throws here, and an empty one gives zero rows.
		if(this.carMaps.size()>0){
        	return this.carMaps.size();
        }else{
        	return 0;
        }
	}
	
	@Override
	public int getItemViewType(int position) {
		// There is only one view type, so onCreateViewHolder ignores viewType.
		return 0;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(
			ViewGroup parent,
			int viewType) {
		View v = LayoutInflater.from(context)
                .inflate(R.layout.item_my_car, parent, false);
        return new CarViewHolder(v);
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		CarViewHolder viewHolder = (CarViewHolder) holder;
		SelfHashMap<String, Object> carInfo = carMaps.get(position);
		String carCode = carInfo.getAllString("carCode");
		viewHolder.itemView.setOnClickListener(this);
		// Rebinding a recycled holder rewrites this tag, so onClick sees the position of the row
		// as it was last bound.
		viewHolder.itemView.setTag(position);
		viewHolder.carNo.setText(carCode);
		String carTxt = "";
		// The loop has no break, so when several types share the car's carModel value the last
		// match wins; with no match carTxt stays empty and the placeholder text is shown.
		for(int i = 0;i<carTypes.size();i++){
			SelectBean bean = carTypes.get(i);
			if(bean.getValue().equals(carInfo.getAllString("carModel"))){
				carTxt = bean.getName();
			}
		}
		if(TextUtils.isEmpty(carTxt)){
			viewHolder.carTelephone.setText("车辆类型：暂无");
		}else{
			viewHolder.carTelephone.setText(carTxt);
		}
		// The driver count view is hidden on every row.
		viewHolder.driverNum.setVisibility(View.GONE);
	}
	
	public void setOnCarClickListener(CarItemListener carClickListener) {
		this.carClickListener = carClickListener;
	}
	
	@Override
	public void onClick(View v) {
		if (carClickListener == null) {
			return;
		}
		if(v.getId() == R.id.ll_detail){
			int position = (Integer) v.getTag();
			// the car list screen either returns the chosen car or opens it for editing
			carClickListener.onCarClick(position);
		}
	}
	
	public interface CarItemListener {
		void onCarClick(int position);
    }
	
	public class CarViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.ll_detail)
		public RelativeLayout llDetailLayout;
		@BindView(R.id.iv_header)
		public CircleImage ivHeader;//头像
		@BindView(R.id.car_no)
		public TextView carNo;//车牌
		@BindView(R.id.car_telephone)
		public TextView carTelephone;
		@BindView(R.id.driver_number)
		public TextView driverNum;
		
		public CarViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
        }
	}

}
