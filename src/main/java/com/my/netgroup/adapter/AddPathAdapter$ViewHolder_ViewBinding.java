/*
 * Looks up the six views of a path row (title, start and end text, path icon, swipe layout and
 * delete text) by id and assigns them to the holder's fields. unbind() drops the stored holder and
 * sets the start, end, swipe-layout and delete fields to null; a second call finds the holder
 * already null and throws IllegalStateException.
 */
package com.my.netgroup.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.my.netgroup.R;

import butterknife.internal.Utils;

public class AddPathAdapter$ViewHolder_ViewBinding implements Unbinder {

    public AddPathAdapter.ViewHolder target;

    public AddPathAdapter$ViewHolder_ViewBinding(AddPathAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Each lookup throws an exception naming the field if the id is missing from the layout or
        // belongs to a view of another type, so the layout and holder must agree.
        viewHolder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        viewHolder.tvStartPath = Utils.findRequiredViewAsType(view, R.id.tv_start_path, "field 'tvStartPath'", TextView.class);
        viewHolder.ivPathIcon = Utils.findRequiredViewAsType(view, R.id.iv_path_icon, "field 'ivPathIcon'", ImageView.class);
        viewHolder.tvEndPath = Utils.findRequiredViewAsType(view, R.id.tv_end_path, "field 'tvEndPath'", TextView.class);
        viewHolder.rlAddLayout = Utils.findRequiredViewAsType(view, R.id.rl_add_layout, "field 'rlAddLayout'", RelativeLayout.class);
        viewHolder.tvDel = Utils.findRequiredViewAsType(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    }

    @Override
    public void unbind() {
        AddPathAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.tvStartPath = null;
        viewHolder.tvEndPath = null;
        viewHolder.rlAddLayout = null;
        viewHolder.tvDel = null;
    }
}
