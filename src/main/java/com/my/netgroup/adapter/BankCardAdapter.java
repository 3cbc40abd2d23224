/*
 * Lists bank cards with their binding status, one swipeable row per map in the shared list.
 * onBindViewHolder fills each row from the map's "bankName", "bindBankAccount" and
 * "bandBankStatus" values and tags the card view and the slide-revealed area with the map itself.
 * onClick reads the map back from the tag and hands it to the listener, so callers receive the
 * card data rather than a position. The ViewHolder tells the swipe helper which view slides and
 * how far.
 */
package com.my.netgroup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.my.netgroup.R;
import com.my.netgroup.common.enpty.SelfHashMap;

import cn.we.swipe.helper.WeSwipeHelper;

import java.util.List;

public class BankCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Held by reference, and the adapter never changes it, so the caller must notify the adapter
     * after editing the list.
     */
    public List<SelfHashMap<String,Object>> cards;
    public Context context;

    public BankCardAdapter(Context context, List<SelfHashMap<String,Object>> cards, int select) {
        this.context=context;
        this.cards=cards;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout because getItemViewType is not overridden, so viewType is
        // ignored.
        View view=LayoutInflater.from(context).inflate(R.layout.item_bank_card,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder=(ViewHolder) holder;
        SelfHashMap<String,Object> item = cards.get(position);
       
        // Tagging the map rather than the position keeps the clicked item correct even if the
        // row's position has shifted since it was bound.
        viewHolder.csvBank.setTag(item);
        viewHolder.csvBank.setOnClickListener(this);
        viewHolder.slide.setTag(item);
        viewHolder.slide.setOnClickListener(this);

        viewHolder.tvBankName.setText(item.getAllString("bankName"));

        // Any status other than 0, 1 or -1 shows no icon.
        if (item.getInteger("bandBankStatus")==0){//待审核
            viewHolder.ivStatusIcon.setImageResource(R.mipmap.statue_audit_icon);
        }else if(item.getInteger("bandBankStatus")==1){//绑定成功
            viewHolder.ivStatusIcon.setImageResource(R.mipmap.statue_bind_icon);
        }else if(item.getInteger("bandBankStatus")==-1){//拒绝
            viewHolder.ivStatusIcon.setImageResource(R.mipmap.statue_reject_icon);
        }else{
            viewHolder.ivStatusIcon.setImageDrawable(null);
        }
        String accountStr = item.getAllString("bindBankAccount");
        // Masks the account to its first and last four characters; "1234567890123456" becomes
        // "1234 **** **** 3456". The account needs at least four characters, otherwise substring
        // throws StringIndexOutOfBoundsException.
        String account=accountStr.substring(0,4)+" "+"****"+" "+"****"+" "+accountStr.substring(accountStr.length() - 4, accountStr.length());
        viewHolder.tvBankNum.setText(account);
        // Picks the icon of the first bank-name substring that matches, checked top to bottom, so
        // the order of these branches decides when a name contains more than one; a name with no
        // match gets the y_yinlian icon.
        if (item.getAllString("bankName").contains("工商")){
            viewHolder.ivBankIcon.setImageResource(R.mipmap.y_gongshang);
        }else if (item.getAllString("bankName").contains("广发")){
            viewHolder.ivBankIcon.setImageResource(R.mipmap.y_guangfa);
        }else if(item.getAllString("bankName").contains("建设")){
            viewHolder.ivBankIcon.setImageResource(R.mipmap.y_jianshe);
        }else if(item.getAllString("bankName").contains("交通")){
            viewHolder.ivBankIcon.setImageResource(R.mipmap.y_jiaotong);
        }else if(item.getAllString("bankName").contains("民生")){
            viewHolder.ivBankIcon.setImageResource(R.mipmap.y_minsheng);
        }else if(item.getAllString("bankName").contains("农业")){
            viewHolder.ivBankIcon.setImageResource(R.mipmap.y_nongye);
        }else if(item.getAllString("bankName").contains("平安")){
            viewHolder.ivBankIcon.setImageResource(R.mipmap.y_pingan);
        }else if(item.getAllString("bankName").contains("浦发")){
            viewHolder.ivBankIcon.setImageResource(R.mipmap.y_pufa);
        }else if(item.getAllString("bankName").contains("唐山")){
            viewHolder.ivBankIcon.setImageResource(R.mipmap.y_tangshan);
        }else if(item.getAllString("bankName").contains("天津")){
            viewHolder.ivBankIcon.setImageResource(R.mipmap.y_tianjin);
        }else if(item.getAllString("bankName").contains("兴业")){
            viewHolder.ivBankIcon.setImageResource(R.mipmap.y_xingye);
        }else if(item.getAllString("bankName").contains("邮政")){
            viewHolder.ivBankIcon.setImageResource(R.mipmap.y_youzheng);
        }else if(item.getAllString("bankName").contains("招商")){
            viewHolder.ivBankIcon.setImageResource(R.mipmap.y_zhaoshang);
        }else if(item.getAllString("bankName").contains("中国银行")){
            viewHolder.ivBankIcon.setImageResource(R.mipmap.y_zhongguo);
        }else if(item.getAllString("bankName").contains("中信")) {
            viewHolder.ivBankIcon.setImageResource(R.mipmap.y_zhongxin);
        }else{
            viewHolder.ivBankIcon.setImageResource(R.mipmap.y_yinlian);
        }

    }


    public OnDelClickListener onDelClickListener;

    public void setOnDelClickListener(OnDelClickListener onDelClickListener) {
        this.onDelClickListener = onDelClickListener;
    }

    @Override
    public void onClick(View v) {
        // With no listener registered, taps on both the card and the delete area are ignored.
        if (onDelClickListener==null){
            return;
        }
        SelfHashMap<String, Object> item;
        switch (v.getId()){
            // The slide-revealed area triggers deletion and the card itself triggers confirmation;
            // both receive the same map bound to the row.
            case R.id.slide:
                item=(SelfHashMap<String,Object>) v.getTag();
                onDelClickListener.onDelete(item);
                break;
            case R.id.csv_bank:
                item=(SelfHashMap<String,Object>) v.getTag();
                onDelClickListener.onConfirm(item);
                break;
        }
    }


    public interface OnDelClickListener{
        void onDelete(SelfHashMap<String,Object> item);

        void onConfirm(SelfHashMap<String, Object> item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements WeSwipeHelper.SwipeLayoutTypeCallBack {
        @BindView(R.id.iv_bank_img)
        public ImageView ivBankIcon;
        @BindView(R.id.tv_bank_name)
        public TextView tvBankName;
        @BindView(R.id.tv_bank_num)
        public TextView tvBankNum;
        @BindView(R.id.iv_status_icon)
        public ImageView ivStatusIcon;
        @BindView(R.id.csv_bank)
        public RelativeLayout csvBank;
        @BindView(R.id.slide_itemView)
        public RelativeLayout slideItemView;
        @BindView(R.id.slide)
        public LinearLayout slide;
        @BindView(R.id.tv_del)
        public TextView tvDel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * needSwipeLayout() is the sliding content, onScreenView() is the clickable card, and
         * getSwipeWidth() is the width revealed by the slide.
         */
        @Override
        public View needSwipeLayout() {
            return slideItemView;
        }

        @Override
        public View onScreenView() {
            return csvBank;
        }

        @Override
        public float getSwipeWidth() {
            return slide.getWidth();
        }
    }
}
