/*
 * Finds the "add" text view by id in the item view and stores it in the holder's addSource field.
 * unbind() clears that field and the stored holder, and calling unbind() twice throws
 * IllegalStateException since the holder is then null.
 */
package com.my.netgroup.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.my.netgroup.R;

import butterknife.internal.Utils;

public class AddPathAdapter$AddHolder_ViewBinding implements Unbinder {

    public AddPathAdapter.AddHolder target;

    public AddPathAdapter$AddHolder_ViewBinding(AddPathAdapter.AddHolder addHolder, View view) {
        this.target = addHolder;
        addHolder.addSource = Utils.findRequiredViewAsType(view, R.id.tv_add_source, "field 'addSource'", TextView.class);
    }

    @Override
    public void unbind() {
        AddPathAdapter.AddHolder addHolder = this.target;
        if (addHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        addHolder.addSource = null;
    }
}
