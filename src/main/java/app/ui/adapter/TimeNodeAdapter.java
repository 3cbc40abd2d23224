/*
 * Draws a vertical timeline of TimeNodeBean entries, each row showing a station label and its time
 * between line segments above and below. The segments are hidden at the ends, so the axis starts
 * at the first row and stops at the last.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.my.netgroup.R;
import com.my.netgroup.bean.TimeNodeBean;

import java.util.List;

public class TimeNodeAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List<TimeNodeBean> timeNodes;

    public TimeNodeAdapter(Context mContext, List<TimeNodeBean> timeNodes) {
        inflater = LayoutInflater.from(mContext);
        this.timeNodes = timeNodes;
    }

    public class TimeNodeViewHolder extends RecyclerView.ViewHolder {

        /** 时间节点站点名 */
        public TextView stationName;
        /** 节点时间 */
        public TextView timeText;
        /** 上部轴体 */
        public TextView lineUpView;
        /** 下部轴体 */
        public TextView lineDownView;

        public TimeNodeViewHolder(View itemView) {
            super(itemView);
            stationName = itemView.findViewById(R.id.tv_stationname_station);
            timeText = itemView.findViewById(R.id.tv_time_station);
            lineUpView = itemView.findViewById(R.id.id_line_up);
            lineDownView = itemView.findViewById(R.id.id_line_down);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same item_form_time_one layout.
        return new TimeNodeViewHolder(inflater.inflate(R.layout.item_form_time_one, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TimeNodeViewHolder timeNodeViewHolder = (TimeNodeViewHolder) holder;
        TimeNodeBean timeNodeBean = timeNodes.get(position);
        /** 控制轴体显隐 */
        if (position == 0) {
            timeNodeViewHolder.lineUpView.setVisibility(View.GONE);
        } else {
            timeNodeViewHolder.lineUpView.setVisibility(View.VISIBLE);
        }
        if (position == timeNodes.size() - 1) {
            timeNodeViewHolder.lineDownView.setVisibility(View.GONE);
        } else {
            timeNodeViewHolder.lineDownView.setVisibility(View.VISIBLE);
        }
        timeNodeViewHolder.stationName.setText(timeNodeBean.getTimeSign());
        timeNodeViewHolder.timeText.setText(timeNodeBean.getTimeNode());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return timeNodes == null ? 0 : timeNodes.size();
    }
}
