/*
 * Finds the eight views of a bank-card row by id and stores them in the holder: bank icon, name,
 * number and status icon, the clickable card, the sliding layout, the slide-revealed area and the
 * delete text. unbind() drops the stored holder and nulls the first seven of those fields; once
 * the holder is null, a further call throws IllegalStateException.
 */
package com.my.netgroup.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.my.netgroup.R;

import butterknife.internal.Utils;

public class BankCardAdapter$ViewHolder_ViewBinding implements Unbinder {

    public BankCardAdapter.ViewHolder target;

    public BankCardAdapter$ViewHolder_ViewBinding(BankCardAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // A missing id or a view of another type makes the lookup throw with the field named in
        // its message, so the layout and holder must agree.
        viewHolder.ivBankIcon = Utils.findRequiredViewAsType(view, R.id.iv_bank_img, "field 'ivBankIcon'", ImageView.class);
        viewHolder.tvBankName = Utils.findRequiredViewAsType(view, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        viewHolder.tvBankNum = Utils.findRequiredViewAsType(view, R.id.tv_bank_num, "field 'tvBankNum'", TextView.class);
        viewHolder.ivStatusIcon = Utils.findRequiredViewAsType(view, R.id.iv_status_icon, "field 'ivStatusIcon'", ImageView.class);
        viewHolder.csvBank = Utils.findRequiredViewAsType(view, R.id.csv_bank, "field 'csvBank'", RelativeLayout.class);
        viewHolder.slideItemView = Utils.findRequiredViewAsType(view, R.id.slide_itemView, "field 'slideItemView'", RelativeLayout.class);
        viewHolder.slide = Utils.findRequiredViewAsType(view, R.id.slide, "field 'slide'", LinearLayout.class);
        viewHolder.tvDel = Utils.findRequiredViewAsType(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    }

    @Override
    public void unbind() {
        BankCardAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.ivBankIcon = null;
        viewHolder.tvBankName = null;
        viewHolder.tvBankNum = null;
        viewHolder.ivStatusIcon = null;
        viewHolder.csvBank = null;
        viewHolder.slideItemView = null;
        viewHolder.slide = null;
    }
}
