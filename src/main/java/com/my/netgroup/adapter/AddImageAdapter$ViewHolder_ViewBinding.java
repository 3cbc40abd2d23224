/*
 * Looks up the holder's image and delete-icon views by id in the item view and stores them in the
 * holder's fields. unbind() clears those fields and the stored holder; a second unbind() call
 * throws IllegalStateException because the holder reference is already null.
 */
package com.my.netgroup.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.my.netgroup.R;

import butterknife.internal.Utils;

public class AddImageAdapter$ViewHolder_ViewBinding implements Unbinder {

    public AddImageAdapter.ViewHolder target;

    public AddImageAdapter$ViewHolder_ViewBinding(AddImageAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.ivImg = Utils.findRequiredViewAsType(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
        viewHolder.ivDel = Utils.findRequiredViewAsType(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    }

    @Override
    public void unbind() {
        AddImageAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.ivImg = null;
        viewHolder.ivDel = null;
    }
}
