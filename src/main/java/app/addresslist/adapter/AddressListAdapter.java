/*
 * Binds a list of address records (string-keyed maps) to RecyclerView rows and routes row and
 * edit-icon taps to one callback. onCreateViewHolder inflates a row and AddressViewHolder caches
 * its views. onBindViewHolder fills the text and, when a listener is set, stores the record in
 * each clickable view's tag. The adapter itself is the click handler: onClick reads the record
 * back from the tag and dispatches by view id. setOnItemClickListener must run before rows are
 * bound for taps to be wired.
 */
package app.addresslist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.my.netgroup.R;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.util.ImageGlideUtil;

import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Read at bind time, so rows bound while this is null get no click handlers until they are
     * bound again.
     */
    public OnItemClickListener listener;
    public LayoutInflater inflater;
    /**
     * Kept by reference from the constructor, so changes to the caller's list show up only after
     * the usual RecyclerView notify calls; a null list counts as zero rows.
     */
    public List<SelfHashMap<String, Object>> items;

    /**
     * 地址列表适配器
     */
    public AddressListAdapter(Context context, List<SelfHashMap<String, Object>> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        ImageGlideUtil.instance(context);
    }
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new AddressViewHolder(inflater.inflate(R.layout.adapter_addresslist_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
        SelfHashMap<String, Object> item = items.get(position);
        // The record goes into each view's tag so the single shared onClick can tell which row was
        // tapped without holding positions.
        if (listener != null) {
            addressViewHolder.editIcon.setOnClickListener(this);
            addressViewHolder.editIcon.setTag(item);

            addressViewHolder.itemView.setTag(item);
            addressViewHolder.itemView.setOnClickListener(this);
        }
        // Both address types fill the row the same way; e.g. province "A", city "B", area "C" and
        // detail "D" give "A_B_C  D", and the contact and phone fields get fixed label prefixes.
        // Records with any other type leave the recycled views' text as it was.
        if(item.getInteger("addressType") == 1){
            addressViewHolder.addressText.setText(item.getAllString("provinceName") + "_" + item.getAllString("cityName") + "_" + item.getAllString("areaName") + "  " + item.getAllString("addressDetail"));
            addressViewHolder.contacterText.setText("托运人:" + item.getAllString("addressContacter"));
            addressViewHolder.mobileText.setText("电话:" + item.getAllString("addressContactMobile"));
        }
        if(item.getInteger("addressType") == 2){
            addressViewHolder.addressText.setText(item.getAllString("provinceName") + "_" + item.getAllString("cityName") + "_" + item.getAllString("areaName") + "  " + item.getAllString("addressDetail"));
            addressViewHolder.contacterText.setText("托运人:" + item.getAllString("addressContacter"));
            addressViewHolder.mobileText.setText("电话:" + item.getAllString("addressContactMobile"));
        }
    }

    @Override
    public void onClick(View v) {

        // Dispatch is by view id, so a tap on the row only reaches onItemClick if the inflated
        // row's root has id rl_item_addresslist. The tag cast matches what onBindViewHolder
        // stored.
        switch (v.getId()) {
            case R.id.rl_item_addresslist:
                listener.onItemClick((SelfHashMap<String, Object>) v.getTag());
                break;
            case R.id.iv_edit_list:
                listener.onEditClick((SelfHashMap<String, Object>) v.getTag());
                break;
        }
    }

    /**
     * 列表中子条目点击，编辑按钮点击事件回调
     */
    public interface OnItemClickListener {
        void onItemClick(final SelfHashMap<String, Object> item);

        void onEditClick(final SelfHashMap<String, Object> item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the four row views once per inflated row, so binding does not repeat findViewById.
     */
    public class AddressViewHolder extends RecyclerView.ViewHolder {
        public TextView addressText;
        public TextView contacterText;
        public TextView mobileText;
        public ImageView editIcon;

        public AddressViewHolder(View view) {
            super(view);
            addressText = view.findViewById(R.id.tv_address_list);
            contacterText = view.findViewById(R.id.tv_sendpeople_list);
            mobileText = view.findViewById(R.id.tv_peoplenum_list);
            editIcon = view.findViewById(R.id.iv_edit_list);
        }
    }
}
