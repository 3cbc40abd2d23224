/*
 * Text view that works as a drop-down: each click builds a new RecyclerView with
 * SpinnerImageAdapter and shows it in a popup under the view. The adapter reports picks back to
 * onItemClick, which closes that popup and updates the text, the tag and the listener.
 */
package com.my.netgroup.view.myspinner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.photo.spinner.SpinnerImageAdapter;
import app.photo.spinner.SpinnerItem;

import java.util.List;

/**
 * Drop-down choice: shows the chosen item's text; a tap opens the items in a list under it. A
 * chosen item's text and tag (SpinnerItem.sTag) become this view's text and tag, then the listener
 * hears of it.
 */
public class MySpinnerImage extends AppCompatTextView implements View.OnClickListener, SpinnerImageAdapter.ItemClickListener {
    public List<SpinnerItem> items;
    public SpinnerEventListener spinnerEventListener;
    public PopupWindow popupWindow;

    public MySpinnerImage(Context context) {
        this(context, null);
    }

    public MySpinnerImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view listens to its own clicks, so a click listener set later would replace the
        // drop-down.
        setOnClickListener(this);
    }

    /** Sets the items; the first one is shown until another is chosen. */
    public void setConfigObject(List<SpinnerItem> items) {
        this.items = items;
        // An empty list leaves the current text as it is; a null list throws here.
        if (!items.isEmpty()) {
            setText(items.get(0).getMenuMessage());
        }
    }

    public void setSpinnerEventListener(SpinnerEventListener spinnerEventListener) {
        this.spinnerEventListener = spinnerEventListener;
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing until the items hold at least one entry.
        if (items == null || items.isEmpty()) {
            return;
        }
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        SpinnerImageAdapter adapter = new SpinnerImageAdapter(getContext(), items);
        adapter.setOnItemClickListener(this);
        list.setAdapter(adapter);
        // The width is the larger of the view's width and a quarter of the screen: a 200 px view
        // on a 1080 px screen gets 270 px. The popup is focusable, and with a background set it
        // closes on a touch outside it.
        popupWindow = new PopupWindow(list, Math.max(getWidth(), getResources().getDisplayMetrics().widthPixels / 4),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.showAsDropDown(this);
    }

    @Override
    public void onItemClick(SpinnerItem item) {
        // Closes the popup made by the latest click, since a new popup is created on every click.
        popupWindow.dismiss();
        setText(item.getMenuMessage());
        setTag(item.getsTag());
        if (spinnerEventListener != null) {
            spinnerEventListener.onSpinnerItemClicked(this, item);
        }
    }

    public interface SpinnerEventListener {
        void onSpinnerItemClicked(MySpinnerImage spinnerImage, SpinnerItem spinnerItem);
    }
}
