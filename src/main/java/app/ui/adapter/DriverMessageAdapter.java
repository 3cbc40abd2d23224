/*
 * Binds a list of driver records, each a SelfHashMap of string keys to values, to RecyclerView
 * rows inflated from adapter_drivermessage_item. ButterKnife binds each row's holder, and every
 * row uses the single view type 0. A car-click listener can be stored through
 * setOnCarClickListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.my.netgroup.R;
import com.my.netgroup.common.enpty.SelfHashMap;

import java.util.List;

public class DriverMessageAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public Context context;
    public List<SelfHashMap<String, Object>> drivers;
    public OnCarClickListener carClickListener;

    public DriverMessageAdapter(Context context, List<SelfHashMap<String, Object>> drivers) {
        this.context = context;
        this.drivers = drivers;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates DriverMessageViewHolder
        // instances.
        DriverMessageViewHolder driverMessageViewHolder = (DriverMessageViewHolder) holder;
        SelfHashMap<String, Object> driver = drivers.get(position);


    }

    public void setOnCarClickListener(OnCarClickListener carClickListener) {
        this.carClickListener = carClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_drivermessage_item, parent, false);
        return new DriverMessageViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Yields the list size, so an empty list gives zero rows.
        return drivers.size() > 0 ? drivers.size() : 0;
    }


    @Override
    public int getItemViewType(int position) {

        return 0;
    }

    public class DriverMessageViewHolder extends RecyclerView.ViewHolder {

        public DriverMessageViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds any ButterKnife-annotated members of this holder to views inside the inflated
            // row.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnCarClickListener {
    }
}
