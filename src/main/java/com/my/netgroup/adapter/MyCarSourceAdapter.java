/*
 * Shows car sources, each a key-value map, as rows in a RecyclerView and reports row actions to a
 * listener. onCreateViewHolder inflates the row layout and wraps it in a ViewHolder that
 * ButterKnife fills. onBindViewHolder copies one map's values into those views and builds styled
 * route and contact text. The adapter is itself the click handler for every row's status and
 * delete buttons: binding stores the row position in each button's tag, and onClick reads it back
 * to pick the map passed to the listener. The list is held by reference, as passed in.
 */
package com.my.netgroup.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.my.netgroup.R;
import com.my.netgroup.common.enpty.SelfHashMap;

import java.util.List;

public class MyCarSourceAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public List<SelfHashMap<String, Object>> cars;
    public Context context;
    /**
     * When false, onBindViewHolder hides each row's action bar (rl), so the status and delete
     * buttons cannot be tapped.
     */
    public boolean showActions;
    /**
     * May stay null; onClick then ignores taps.
     */
    public OnItemClickListener onItemClickListener;

    public MyCarSourceAdapter(Context context, List<SelfHashMap<String, Object>> cars, boolean showActions) {
        this.context = context;
        this.cars = cars;
        this.showActions = showActions;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_car_source,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The route checks below call isEmpty directly on getAllString results, so they rely on it
        // returning a non-null string.
        SelfHashMap<String, Object> map = cars.get(position);

        holder.tvCarcood.setText(map.getAllString("carCode"));
        holder.tvCartype.setText(map.getAllString("carTypeName"));
        holder.tvCarweight.setText(map.getAllString("carWeight"));
        holder.tvCarlong.setText(map.getAllString("carLength"));
        // Both route lines are hidden first because holders are recycled, so a row without a route
        // must not show text left by an earlier row. INVISIBLE keeps their space in the layout.
        holder.tvPathValue.setVisibility(View.INVISIBLE);
        holder.tvPathValue2.setVisibility(View.INVISIBLE);
        // A route is shown only when both the load and unload addresses are non-empty; for
        // example, load "AB" and unload "CD" give the text "AB CD".
        if (!map.getAllString("carLoadAddress1").isEmpty() && !map.getAllString("carUnloadAddress1").isEmpty()){
            //线路
            SpannableString spannableString0 = new SpannableString(map.getAllString("carLoadAddress1") + " " + map.getAllString("carUnloadAddress1"));
            ImageSpan imageSpan0 = new ImageSpan(context, R.mipmap.double_arrow_icon);
            // The span covers just the separating space, from the load address length to one past
            // it. For "AB CD" that is index 2 to 3, so the space is drawn as the double arrow
            // image.
            spannableString0.setSpan(imageSpan0, map.getAllString("carLoadAddress1").length(), map.getAllString("carLoadAddress1").length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//span起始结束位
            holder.tvPathValue.setText(spannableString0);
            holder.tvPathValue.setVisibility(View.VISIBLE);
        }
        // Same build as the first route, using the second pair of addresses.
        if (!map.getAllString("carLoadAddress2").isEmpty() && !map.getAllString("carUnloadAddress2").isEmpty()){
            //线路
            SpannableString spannableString1 = new SpannableString(map.getAllString("carLoadAddress2") + " " + map.getAllString("carUnloadAddress2"));
            ImageSpan imageSpan1 = new ImageSpan(context, R.mipmap.double_arrow_icon);
            spannableString1.setSpan(imageSpan1, map.getAllString("carLoadAddress2").length(), map.getAllString("carLoadAddress2").length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//span起始结束位
            holder.tvPathValue2.setText(spannableString1);
            holder.tvPathValue2.setVisibility(View.VISIBLE);
        }
        //联系方式
        String content0 = map.getAllString("carPerson") + " " + map.getAllString("carMobile");
        SpannableString spannableString2 = new SpannableString(content0);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#0983CF"));
        // Colors from the end of the person text to the end of the string, so the space and mobile
        // number appear blue. With a 3-character person and an 11-digit mobile, the span runs from
        // 3 to 15. Flags 0 sets no inclusive or exclusive bits.
        spannableString2.setSpan(colorSpan2, map.getAllString("carPerson").length(), content0.length(), 0);//span起始结束位
        holder.tvContactValue.setText(spannableString2);
        //发布时间
        holder.tvPublicTimeValue.setText(map.getAllString("updateTime"));
        //删除(status:1在线  0离线)
        holder.tvDelete.setTag(position);
        // Tag and listener are set again on each bind, so the tag holds the position this holder
        // was last bound to, which onClick uses to fetch the map.
        holder.tvDelete.setOnClickListener(this);
        holder.tvButton.setTag(position);
        holder.tvButton.setOnClickListener(this);
        // Status 1 means online: the button then offers to go offline and delete is hidden, so
        // only sources not online can be deleted. Any other value shows the online label and the
        // delete button.
        if (map.getInteger("sourceStatus") == 1) {
            holder.tvButton.setText("下线");
            holder.tvDelete.setVisibility(View.GONE);
        } else {
            holder.tvButton.setText("上线");
            holder.tvDelete.setVisibility(View.VISIBLE);
        }
        // Visibility is set in both branches so recycled rows never keep the previous row's state.
        if (showActions){
            holder.rl.setVisibility(View.VISIBLE);
        }else{
            holder.rl.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty here, though onBindViewHolder and onClick index it directly.
        return cars == null ? 0 : cars.size();
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener == null) {
            return;
        }
        // The id tells the two buttons apart, since both share this listener; taps from any other
        // view do nothing.
        switch (v.getId()) {
            case R.id.tv_button: {
                // The row map is taken at click time, from the position stored in the tag.
                onItemClickListener.onStatusClick(cars.get((Integer) v.getTag()));
                break;
            }
            case R.id.tv_delete: {
                // Same tag lookup as the status case; the listener gets the map, not the position.
                onItemClickListener.onDeleteClick(cars.get((Integer) v.getTag()));
                break;
            }
        }
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, through the matching
     * _ViewBinding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_public_time_h)
        public TextView tvPublicTimeH;
        @BindView(R.id.tv_public_time_value)
        public TextView tvPublicTimeValue;
        @BindView(R.id.iv_car_photo)
        public ImageView ivCarPhoto;
        @BindView(R.id.tv_contact_h)
        public TextView tvContactH;
        @BindView(R.id.tv_contact_value)
        public TextView tvContactValue;
        @BindView(R.id.tv_path_h)
        public TextView tvPathH;
        @BindView(R.id.tv_path_value)
        public TextView tvPathValue;
        @BindView(R.id.tv_path_value2)
        public TextView tvPathValue2;
        @BindView(R.id.tv_carlong_layout)
        public TextView tvCarlong;
        @BindView(R.id.tv_carweight_layout)
        public TextView tvCarweight;
        @BindView(R.id.tv_cartype_layout)
        public TextView tvCartype;
        @BindView(R.id.tv_carcood_layout)
        public TextView tvCarcood;
        @BindView(R.id.view_line1_layout)
        public View viewLine1;
        @BindView(R.id.tv_delete)
        public TextView tvDelete;
        @BindView(R.id.tv_button)
        public TextView tvButton;
        @BindView(R.id.rl)
        public LinearLayout rl;
        @BindView(R.id.ll_carmessage_layout)
        public LinearLayout llCarmessageLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife finds the generated binding for this class and runs its constructor,
            // which throws if a bound id is missing from the row.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row actions: take the car source offline or online, or delete it.
     */
    public interface OnItemClickListener {
        /**
         * Gets the map of the row whose status button was tapped.
         */
        void onStatusClick(SelfHashMap<String, Object> map);
        void onDeleteClick(SelfHashMap<String, Object> map);
    }
}
