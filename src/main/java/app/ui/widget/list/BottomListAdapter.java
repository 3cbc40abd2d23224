/*
 * RecyclerView adapter that draws each BottomListItem as a row with its name, using a blue name
 * and an icon when the item is checked. The adapter itself is every row's click listener: it
 * stores the row's position in the view tag at bind time and reads it back on click to report the
 * position and item.
 */
package app.ui.widget.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.my.netgroup.common.R;

import java.util.List;

public class BottomListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    public Context context;
    /**
     * The list is held by reference, so its owner can change it in place and then call a notify
     * method to redraw.
     */
    public List<BottomListItem> items;
    public ItemClickListener listener;

    public interface ItemClickListener {
        void onClick(int position, BottomListItem item);
    }

    public BottomListAdapter(List<BottomListItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_list_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onClick(View view) {
        if (this.listener == null) return;
        int rid = view.getId();
        // Clicks are reported only when the clicked view's id is rl_select_layout, so the root of
        // dialog_list_item must carry that id.
        if (rid == R.id.rl_select_layout) {
            BottomListItem item = items.get((int) view.getTag());
            int position = (int) view.getTag();
            listener.onClick(position, item);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        BottomListItem item = items.get(position);
        if (item.isCheck()) {
            viewHolder.nameView.setTextColor(0xff2c7af7);
            viewHolder.checkIconView.setBackgroundResource(R.drawable.dispatch_duigou_icon);
        } else {
            viewHolder.nameView.setTextColor(0xff333333);
            // Both branches set color and icon because holders are recycled; otherwise a reused
            // row could keep an earlier row's checked look.
            viewHolder.checkIconView.setBackground(null);
        }

        viewHolder.itemView.setOnClickListener(this);
        // The tag is refreshed on every bind so that a recycled row reports its current position,
        // not an old one.
        viewHolder.itemView.setTag(position);

        viewHolder.nameView.setText(item.getName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView checkIconView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.cb_dialog_item);
            checkIconView = itemView.findViewById(R.id.iv_dialog_item);
        }

    }

}
