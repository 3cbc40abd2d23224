/*
 * A RecyclerView.ViewHolder subclass whose only constructor is protected and takes no view.
 */
package com.my.netgroup.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class FaceHomeAdapter$DriverViewHolder extends RecyclerView.ViewHolder {
    protected FaceHomeAdapter$DriverViewHolder() {
        super(null);
    }
}
