/*
 * Shows a list of shipment exception records as RecyclerView rows and hands button taps to an
 * UnusualOrderListener. onCreateViewHolder inflates a row, and its holder binds the views.
 * onBindViewHolder fills the texts from the record at that position: shipping code, order code,
 * car code, driver name and mobile, exception description and type name. It also sets which
 * buttons show, by exception status. Each action button is tagged with the record and given this
 * adapter as click listener, so onClick reads the record back from the tag and calls the listener
 * method for that button's id.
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
import com.my.netgroup.bean.TmsExceptionsBean;
import com.my.netgroup.common.view.MarqueeText;

import java.util.List;

/**
 * Lists exception records for shipments. Detail, recover and confirm actions go to the listener.
 */
public class UnusualOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    public Context context;
    /**
     * Read by position in onBindViewHolder and sized in getItemCount; it must not be null, and
     * changes to it need the usual notify calls before they appear.
     */
    public List<TmsExceptionsBean> exceptionList;
    /**
     * Assigned directly by the owner. Rows bound while this is null get no tags or click
     * listeners, so set it before binding or rebind the rows afterwards.
     */
    public UnusualOrderListener listener;

    public UnusualOrderAdapter(Context context, List<TmsExceptionsBean> exceptionList) {
        this.context = context;
        this.exceptionList = exceptionList;
    }

    /**
     * Receives the exception record of the tapped row.
     */
    public interface UnusualOrderListener {
        void onDetail(TmsExceptionsBean exception);
        void onRecover(TmsExceptionsBean exception);
        void onConfirmException(TmsExceptionsBean exception);
    }

    @Override
    public void onClick(View v) {
        // The detail, recover and confirm button ids map to onDetail, onRecover and
        // onConfirmException. rl_orderdetail and any id not listed do nothing.
        switch (v.getId()) {
            case R.id.rl_orderdetail:
                break;
            case R.id.tv_orderdetail_item:
                listener.onDetail((TmsExceptionsBean) v.getTag());
                break;
            case R.id.tv_recover_item:
                listener.onRecover((TmsExceptionsBean) v.getTag());
                break;
            case R.id.tv_sureunusual_item:
                listener.onConfirmException((TmsExceptionsBean) v.getTag());
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent supplies layout params, and attachToRoot stays false because RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_unusual_order2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder mHolder = (ViewHolder) holder;
        TmsExceptionsBean exception = exceptionList.get(position);
        // Tags are replaced on every bind, so a recycled button reports the record it now shows.
        // The detail button gets its listener before its tag; the order does not matter because
        // the tag is read only at click time.
        if (listener != null) {
            mHolder.itemView.setTag(exception);
            mHolder.itemView.setOnClickListener(this);
            mHolder.tvRecoverItem.setTag(exception);
            mHolder.tvRecoverItem.setOnClickListener(this);
            mHolder.tvSureunusualItem.setTag(exception);
            mHolder.tvSureunusualItem.setOnClickListener(this);
            mHolder.tvOrderdetailItem.setOnClickListener(this);
            mHolder.tvOrderdetailItem.setTag(exception);

        }
        // Status 1 (pending) shows recover and confirm; every other status hides them, so a
        // recycled holder keeps no buttons from a pending row.
        switch (exception.getShippingExceptionStatus()) {
            case 1:
                mHolder.tvRecoverItem.setVisibility(View.VISIBLE);
                mHolder.tvSureunusualItem.setVisibility(View.VISIBLE);
                break;
            case 4:
            default:
                mHolder.tvRecoverItem.setVisibility(View.GONE);
                mHolder.tvSureunusualItem.setVisibility(View.GONE);
                break;
        }
        // The order number carries a text prefix, and the driver line joins name and mobile with
        // one space.
        mHolder.tvOrdernoItem.setText("订单号：" + exception.getShippingCode());
        mHolder.tvPlannoValue.setText(exception.getOrderCode());
        mHolder.tvCarcoodValue.setText(exception.getShippingCarCode());
        mHolder.tvDrivernameValue.setText(exception.getShippingDriverName() + " " + exception.getShippingDriverMobile());
        mHolder.tvUnusualmessageValue.setText(exception.getShippingExceptionDesc());
        mHolder.tvOrderstatueItem.setText(exception.getExceptionTypeName());
    }

    @Override
    public int getItemCount() {
        // Equals the list size; an empty list gives 0.
        return exceptionList.size() > 0 ? exceptionList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_orderno_item)
        public TextView tvOrdernoItem;
        @BindView(R.id.tv_orderstatue_item)
        public TextView tvOrderstatueItem;
        @BindView(R.id.rl_order_message_item)
        public RelativeLayout rlOrderMessageItem;
        @BindView(R.id.tv_addr_start_item)
        public TextView tvAddrStartItem;
        @BindView(R.id.tv_addr_end_item)
        public TextView tvAddrEndItem;
        @BindView(R.id.dingweidian)
        public TextView dingweidian;
        @BindView(R.id.tv_planno_value)
        public MarqueeText tvPlannoValue;
        @BindView(R.id.tv_carcood_value)
        public MarqueeText tvCarcoodValue;
        @BindView(R.id.iv_address_line_item)
        public ImageView ivAddressLineItem;
        @BindView(R.id.tv_drivername_value)
        public MarqueeText tvDrivernameValue;
        @BindView(R.id.tv_unusualmessage_value)
        public MarqueeText tvUnusualmessageValue;
        @BindView(R.id.tv_recover_item)
        public TextView tvRecoverItem;
        @BindView(R.id.tv_sureunusual_item)
        public TextView tvSureunusualItem;
        @BindView(R.id.tv_orderdetail_item)
        public TextView tvOrderdetailItem;
        @BindView(R.id.rl_orderdetail)
        public RelativeLayout rlOrderdetail;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
