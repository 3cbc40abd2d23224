/*
 * Holds the map selection screen for use as the adapter's POI selection listener; it overrides no
 * methods.
 */
package app.callback.activity;

import app.ui.adapter.MapSelectAdapter;
import com.my.netgroup.activity.MapSelectActivity;

public class MapSelectListener implements MapSelectAdapter.OnPoiSelectListener {
    public final MapSelectActivity activity;

    public MapSelectListener(MapSelectActivity activity) {
        this.activity = activity;
    }
}
