/*
 * Bottom sheet with a titled single-choice list. The constructor builds a dialog pinned to the
 * screen bottom at full width and half height, with a vertical RecyclerView fed from the shared
 * items list. setItems replaces the list content and redraws it. A row tap with a selectListener
 * set moves the check to that row and reports its name and tag, and the dialog closes after any
 * tap.
 */
package app.ui.widget.list;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.my.netgroup.common.R;
import com.my.netgroup.common.util.DpUtil;
import com.my.netgroup.common.util.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class BottomListDialog {

    /**
     * When set, it receives the chosen position as its view tag on each selection.
     */
    public View selectedView;
    public Dialog dialog;
    public View contentView;
    public TextView titleView;
    public RecyclerView recyclerView;
    /**
     * This same list instance is handed to the adapter, so it must be changed in place, not
     * reassigned, for the adapter to see new items.
     */
    public List<BottomListItem> items;
    public BottomListAdapter adapter;
    public OnContactSelectedListener selectListener;

    public BottomListDialog(Context context) {
        dialog = new Dialog(context, R.style.BottomDialog);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_list, null);
        recyclerView = contentView.findViewById(R.id.bottom_list_id);
        titleView = contentView.findViewById(R.id.tv_title_bottomlist);
        dialog.setContentView(contentView);

        ViewGroup.MarginLayoutParams layoutParams;
        // The params exist only after setContentView has added the view, so this must come after
        // that call.
        layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        // Half the display height in pixels; for example, a 1920-pixel screen gives a 960-pixel
        // sheet.
        layoutParams.height = context.getResources().getDisplayMetrics().heightPixels / 2;
        contentView.setLayoutParams(layoutParams);

        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        /* items */
        items = new ArrayList<>();
        // 必须设置LayoutManager
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, DpUtil.dp2px(context, 1), context.getResources().getColor(R.color.common_color_bg)));
        // recyclerView设置数据
        adapter = new BottomListAdapter(items, context);
        recyclerView.setAdapter(adapter);
        adapter.listener = new BottomListAdapter.ItemClickListener() {
            @Override
            public void onClick(int position, BottomListItem item) {
                if (selectListener != null) {
                    // All items are unchecked first so that only the tapped one is checked
                    // afterwards.
                    for (BottomListItem listItem : items) {
                        listItem.setCheck(false);
                    }
                    if (selectedView != null) {
                        selectedView.setTag(position);
                    }
                    selectListener.onSelect(item.getName(), item.getTag());
                    item.setCheck(true);
                }
                // The dialog closes on any tap, even when no selectListener is set and nothing
                // changes.
                dialog.dismiss();
            }
        };
    }

    public BottomListDialog setItems(List<BottomListItem> items) {

        // A null list leaves the current items as they are but still refreshes the view.
        if (items != null) {
            if (this.items.size() > 0) {
                this.items.clear();
            }
            this.items.addAll(items);
        }
        adapter.notifyDataSetChanged();
        return this;
    }

    public interface OnContactSelectedListener {
        void onSelect(String name, Object tag);
    }

}
