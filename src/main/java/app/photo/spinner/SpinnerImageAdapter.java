/*
 * Shows SpinnerItem entries as RecyclerView rows with an optional icon and a label, and reports
 * the tapped item to an ItemClickListener. Each bound row keeps its item as the row view's tag,
 * with this adapter as its click listener. onClick checks the view id before reading the tag back.
 */
package app.photo.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.my.netgroup.R;

import java.util.List;

public class SpinnerImageAdapter extends RecyclerView.Adapter<SpinnerImageAdapter.ImageHolder> implements View.OnClickListener{

    public List<SpinnerItem> items;
    public LayoutInflater inflater;
    public ItemClickListener itemClickListener;

    public SpinnerImageAdapter(Context context, List<SpinnerItem> items){
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_spinner_item ){
            SpinnerItem item = (SpinnerItem) v.getTag();
            itemClickListener.onItemClick(item);
        }
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching it keeps the layout's own width and
        // height parameters.
        View v = inflater.inflate(R.layout.image_spiner,parent,false);
        return new ImageHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        SpinnerItem item = items.get(position);

        // -1 marks an item without an icon. Any other value is used as an image resource id;
        // otherwise the icon is hidden.
        if (item.getImageResuse() != -1){
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(item.getImageResuse());
        }else
            holder.icon.setVisibility(View.GONE);

        holder.label.setText(item.getMenuMessage());

        // Click handling is set up only if a listener already exists at bind time, so a listener
        // set later reaches only the rows bound after it.
        if (itemClickListener != null){
            holder.itemView.setOnClickListener(this);
            holder.itemView.setTag(item);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener{
        void onItemClick(SpinnerItem item);
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView label;
        public ImageHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_image_spinner);
            label = view.findViewById(R.id.tv_chart_textview);
        }
    }
}
