/*
 * Binds TextCarryActivity's mRecyclerView to the view with id rcy_selectcar and clears the field
 * again on unbind.
 */
package com.my.netgroup.text;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.my.netgroup.R;

import butterknife.internal.Utils;

public class TextCarryActivity_ViewBinding implements Unbinder {
    public TextCarryActivity activity;

    public TextCarryActivity_ViewBinding(TextCarryActivity activity, View view) {
        this.activity = activity;
        // Throws if the layout has no view with that id or the view is not a RecyclerView, naming
        // the field in the message.
        activity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.rcy_selectcar, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TextCarryActivity activity = this.activity;
        // A second unbind throws because the first one nulled activity.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.mRecyclerView = null;
    }
}
