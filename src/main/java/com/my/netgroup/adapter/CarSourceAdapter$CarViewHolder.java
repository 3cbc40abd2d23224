/*
 * A field-less row holder whose constructor gives its superclass a null view.
 */
package com.my.netgroup.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class CarSourceAdapter$CarViewHolder extends RecyclerView.ViewHolder {

    protected CarSourceAdapter$CarViewHolder() {
        super(null);
    }
}
