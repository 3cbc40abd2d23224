/*
 * Shows a list of strings as RecyclerView rows of single text views and reports which string was
 * tapped. Each bound row stores its own string as the view tag and uses this adapter as its click
 * listener. onClick reads that tag back and passes it to the registered ItemClickListener. Taps
 * made before a listener is set are ignored.
 */
package app.floating;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.my.netgroup.R;

import java.util.List;

public class FloatMenuAdapter extends RecyclerView.Adapter<FloatMenuAdapter.MenuHolder> implements View.OnClickListener{

    /**
     * Read on every bind and every count; the constructor keeps the caller's reference rather than
     * a copy, so the caller's list and this adapter share one instance.
     */
    public List<String> items;
    public LayoutInflater inflater;
    public ItemClickListener itemClickListener;

    public FloatMenuAdapter(Context context,List<String> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onClick(View v) {
        if(itemClickListener != null) {
            // The tag is the row's string set in onBindViewHolder, so two rows with equal strings
            // report the same value and cannot be told apart here.
            String tag = (String) v.getTag();
            itemClickListener.onItemClick(tag);
        }
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public MenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_textview,null);
        return new MenuHolder(view );
    }

    @Override
    public void onBindViewHolder(@NonNull MenuHolder holder, int position) {
        holder.label.setText(items.get(position));
        holder.label.setTag(items.get(position));
        holder.label.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty menu instead of throwing.
        return items != null ? items.size() : 0;
    }

    public interface ItemClickListener{
        void onItemClick(String tag);
    }

    public class MenuHolder extends RecyclerView.ViewHolder{
        public TextView label;
        public MenuHolder(View view) {
            super(view);
            label = view.findViewById(R.id.tv_textview);
        }
    }
}
