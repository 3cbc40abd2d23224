/*
 * Lists comment beans in a RecyclerView, with one inflated row per bean showing the user name,
 * creation time and a labeled shipping code. Each row has a details button, and a tap on it is
 * reported to a listener as the row position. The adapter handles these taps itself, reading the
 * position from the button's tag.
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
import com.my.netgroup.bean.CommentBean;
import com.my.netgroup.common.view.CircleImage;

import java.util.List;

public class MyCommentAdapter extends RecyclerView.Adapter implements View.OnClickListener{

    public List<CommentBean> beans;
    public Context context;
    /**
     * Must be set before rows are bound: onBindViewHolder wires the details button only when this
     * is non-null, so rows bound earlier have no click handler until they are rebound.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MyCommentAdapter(Context context, List<CommentBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_comment_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;

        // The background is set on every bind, although it does not depend on the bean.
        holder.rl.setBackgroundResource(R.mipmap.icon_comment);

        CommentBean bean = beans.get(position);
        holder.carNo.setText(bean.getUserName());
        holder.time.setText(bean.getCreateTime());
        // The shipping code follows a fixed label; string concatenation turns a null code into the
        // text "null".
        holder.billNo.setText("运单号：" + bean.getShippingCode());

        if (onItemClickListener!=null){
            holder.details.setTag(position);
            holder.details.setOnClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        // This needs a non-null list; a null beans throws here.
        return beans.size();
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener==null)
            return;
        switch (v.getId()){
            case R.id.details:
                // Passes the position saved at the last bind, not the bean, so the listener must
                // look the bean up itself.
                onItemClickListener.onDetailClick((Integer) v.getTag());
                break;
        }
    }

    /**
     * Receives the position of the row whose details button was tapped.
     */
    public interface OnItemClickListener{
        void onDetailClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl)
        public RelativeLayout rl;
        @BindView(R.id.details)
        public TextView details;
        @BindView(R.id.bill_no)
        public TextView billNo;
        @BindView(R.id.time)
        public TextView time;
        @BindView(R.id.car_no)
        public TextView carNo;
        @BindView(R.id.iv_header)
        public CircleImage ivHeader;
        @BindView(R.id.tv_bg)
        public TextView tvBg;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the fields through the generated MyCommentAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this,itemView);
        }
    }
}
