/*
 * Shows a list of image paths as thumbnails, optionally followed by one extra "add" cell.
 * getItemCount and getItemViewType together decide whether a row is a deletable image, a read-only
 * image or the add cell, and onBindViewHolder fills each holder by that type. Every bound row
 * stores its adapter position as a view tag, and onClick reads the tag back to tell the registered
 * listener which row was tapped.
 */
package com.my.netgroup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.my.netgroup.R;
import com.my.netgroup.common.util.ImageGlideUtil;

import java.util.List;

public class AddImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    public Context context;
    /**
     * Held by reference, so changes the caller makes to this list only show up after the caller
     * notifies the adapter.
     */
    public List<String> images;
    public boolean showAddButton;

    public AddImageAdapter(Context context, List<String> images, boolean showAddButton) {
        this.context = context;
        this.images=images;
        this.showAddButton = showAddButton;
        
    }


    @Override
    public int getItemCount() {
        if (showAddButton) {
            // With the add button, the extra row sits after the last image; three images give four
            // rows, and the fourth is the add cell.
            return images.size() + 1;
        }
        return images.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
     ViewHolder viewHolder=(ViewHolder)holder;
     viewHolder.itemView.setOnClickListener(this);
        viewHolder.ivDel.setOnClickListener(this);
        // The tag is the position at bind time and is only refreshed when the row is bound again.
        viewHolder.itemView.setTag(position);
        viewHolder.ivDel.setTag(position);
     if (getItemViewType(position)==1){
         ImageGlideUtil.instance(context).loadCamera(images.get(position),viewHolder.ivImg);
         viewHolder.ivDel.setVisibility(View.VISIBLE);
         
     }else if (getItemViewType(position)==2){
         viewHolder.ivImg.setImageResource(R.mipmap.icon_add_imgs);
         viewHolder.ivDel.setVisibility(View.GONE);
     }else{
         ImageGlideUtil.instance(context).loadCamera(images.get(position),viewHolder.ivImg);
         viewHolder.ivDel.setVisibility(View.GONE);
     }
    }

    // 1: deletable image, 2: trailing add button, 0: read-only image
    @Override
    public int getItemViewType(int position) {
        if (showAddButton) {
            // Only the position one past the last image, equal to images.size(), is the add cell;
            // for three images that is position 3.
            if (images.size() == position) {
                return 2;
            }
            return 1;
        }
        return 0;
    }

    public OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener onDelClickListener) {
        this.itemClickListener = onDelClickListener;
    }

    @Override
    public void onClick(View v) {
        // Without a registered listener, every tap is ignored; taps on views other than the delete
        // icon and rl_photo_image also do nothing.
        if (itemClickListener==null){
            return;
        }
        switch (v.getId()) {
            case R.id.iv_del:
                itemClickListener.onDelete((Integer) v.getTag());
                break;
            case R.id.rl_photo_image:
                itemClickListener.onImage((Integer) v.getTag());
                break;
        }
    }

    public interface OnItemClickListener {
        void onDelete(int position);

        void onImage(int position);
    }

   public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        public ImageView ivImg;
        @BindView(R.id.iv_del)
        public ImageView ivDel;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
