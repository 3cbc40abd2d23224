/*
 * Lists map points of interest from AMap search results, showing each one's title and snippet.
 * Each row is tagged with its PoiItem so the shared onClick can read it back. A click does
 * anything only once a listener is set, and then shows a toast with the place's title.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.my.netgroup.R;
import com.my.netgroup.common.util.ToastUtils;

import app.callback.activity.MapSelectListener;

import java.util.List;

public class MapSelectAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public Context context;
    public List<PoiItem> poiItems;
    public OnPoiSelectListener itemClickListener;

    public MapSelectAdapter(Context mContext, List<PoiItem> poiItems) {
        context = mContext;
        this.poiItems = poiItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_map_select, parent, false);
        return new PoiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PoiViewHolder poiViewHolder = (PoiViewHolder) holder;
        PoiItem poiItem = poiItems.get(position);
        // The tag is read back in onClick to tell which place was tapped.
        poiViewHolder.itemView.setTag(poiItem);
        poiViewHolder.itemView.setOnClickListener(this);

        poiViewHolder.cityName.setText(poiItem.getTitle());
        poiViewHolder.addressName.setText(poiItem.getSnippet());
    }

    @Override
    public int getItemCount() {
        return poiItems.size();
    }

    public class PoiViewHolder extends RecyclerView.ViewHolder {
        public TextView cityName;
        public TextView addressName;

        public PoiViewHolder(View itemView) {
            super(itemView);
            cityName = itemView.findViewById(R.id.tv_city_name);
            addressName = itemView.findViewById(R.id.tv_address_name);
        }
    }

    public interface OnPoiSelectListener {

    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until setOnItemClickListener has supplied a listener.
        if (itemClickListener == null) return;
        switch (v.getId()) {
            // Only a view with id rl_bill_layout is acted on, and other ids fall through to
            // default.
            case R.id.rl_bill_layout:
                // show the selected place's title
                PoiItem poiItem = (PoiItem) v.getTag();
                // The listener is cast to MapSelectListener and its activity becomes the toast's
                // context, so only a listener of that type works here.
                ToastUtils.showToast(((MapSelectListener) itemClickListener).activity, poiItem.getTitle());

                break;
            default:
                break;
        }
    }

    public void setOnItemClickListener(OnPoiSelectListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
