/*
 * Edits a short list of route entries, each a map with "startcity" and "endcity" values, shown as
 * swipeable rows. The constructor guarantees at least one entry. While the list has exactly one
 * entry, an extra row lets the user add a second; onClick refuses to add past two entries and
 * refuses to delete the last one. onBindViewHolder tags each row's views with their position, and
 * onClick either changes the list and notifies the RecyclerView itself or forwards start and end
 * taps to the registered OnPathClickListener.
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
import com.my.netgroup.common.enpty.SelfHashMap;

import cn.we.swipe.helper.WeSwipeHelper;

import java.util.List;

public class AddPathAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Public and never changed here; if set to false, no add row appears whatever the list size.
     */
    public boolean showAddButton = true;
    public Context context;
    public List<SelfHashMap<String,Object>> paths;

    public AddPathAdapter(Context context, List<SelfHashMap<String,Object>> paths) {
        this.paths=paths;
        // Appends an empty entry to the caller's own list, so the screen starts with one blank
        // route even when the caller passes an empty list.
        this.paths.add(new SelfHashMap<>());
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 is the add row with its own layout and holder; every other type gets the path row
        // layout.
        if (viewType == 2) {
            return new AddHolder(LayoutInflater.from(context).inflate(R.layout.item_add_path, parent, false));
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_path_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (showAddButton) {
            // One entry gives two rows, the entry at position 0 and the add row at position 1;
            // with two entries the add row is gone and the count is two.
            if (paths.size()==1){
                return paths.size() + 1;
            }else{
                return paths.size();
            }
        }
        return paths.size();
    }

    // 2: trailing "add" row, shown only while a single path exists
    @Override
    public int getItemViewType(int position) {
        if (showAddButton) {
            if (paths.size() == 1) {
                if (paths.size() == position) {
                    return 2;
                }
                return 0;
            }
            return 0;
        }
        return 0;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_add_source) {
            if (paths.size()>=2){
                return;
            }else{
                paths.add(new SelfHashMap<>());
            }
            // The new path takes the place of the add row, so the count stays the same.
            notifyItemChanged(paths.size() - 1);
        }else if(v.getId()==R.id.tv_del){
            if (paths.size()==1){
                return;
            }else{
                // Reads the position stored at bind time. With two entries and a tap on row 0,
                // entry 0 is removed and one entry remains. getItemCount() then returns 2 again,
                // and rows 0 and 1 are rebound, which also refreshes their tags.
                int i = (int) v.getTag();
                paths.remove(i);
                // The add row comes back in its place, so the count stays the same.
                notifyItemRangeChanged(i, getItemCount() - i);
            }

        }else if(v.getId()==R.id.tv_start_path){
            // Start and end taps do nothing without a listener; otherwise they pass the row
            // position and the tapped view.
            if (itemClickListener!=null){
                int i = (int) v.getTag();
                itemClickListener.onStartPath(i, v);
            }

        }else if(v.getId()==R.id.tv_end_path){
            if (itemClickListener!=null){
                int i = (int) v.getTag();
                itemClickListener.onEndPath(i, v);
            }

        }

    }

    public interface OnPathClickListener {
        void onStartPath(int position, View view);

        void onEndPath(int position, View view);
    }

    public OnPathClickListener itemClickListener;

    public void setOnItemClickListener(OnPathClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type decides the holder class, so this check has to match onCreateViewHolder or
        // the cast throws ClassCastException.
        if (getItemViewType(position)!=2){
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvDel.setOnClickListener(this);
            viewHolder.tvDel.setTag(position);
            viewHolder.tvStartPath.setOnClickListener(this);
            viewHolder.tvStartPath.setTag(position);
            viewHolder.tvEndPath.setOnClickListener(this);
            viewHolder.tvEndPath.setTag(position);
            viewHolder.tvStartPath.setText(paths.get(position).getAllString("startcity"));
            viewHolder.tvEndPath.setText(paths.get(position).getAllString("endcity"));

        }else{
            AddHolder addHolder=(AddHolder) holder;

            addHolder.addSource.setOnClickListener(this);
        }
    }

    public class AddHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_add_source)
        public TextView addSource;

        public AddHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements WeSwipeHelper.SwipeLayoutTypeCallBack {
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_start_path)
        public TextView tvStartPath;
        @BindView(R.id.iv_path_icon)
        public ImageView ivPathIcon;
        @BindView(R.id.tv_end_path)
        public TextView tvEndPath;
        @BindView(R.id.rl_add_layout)
        public RelativeLayout rlAddLayout;
        @BindView(R.id.tv_del)
        public TextView tvDel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both needSwipeLayout() and onScreenView() return the same layout, and getSwipeWidth() gives
         * the delete button width as the slide distance.
         */
        @Override
        public View needSwipeLayout() {
            return rlAddLayout;
        }

        @Override
        public View onScreenView() {
            return rlAddLayout;
        }

        @Override
        public float getSwipeWidth() {
            return tvDel.getWidth();
        }
    }
}
