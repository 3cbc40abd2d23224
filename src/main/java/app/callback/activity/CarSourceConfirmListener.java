/*
 * Handles the confirmation dialog on the car source list. It picks a new status from the selected
 * tab and passes it with the "sourcecId" value to updateStatus; a negative answer does nothing.
 */
package app.callback.activity;

import android.app.Dialog;

import com.google.android.material.tabs.TabLayout;
import com.my.netgroup.activity.MyCarSourceActivity;
import com.my.netgroup.common.enpty.SelfHashMap;

import app.ui.widget.dialog.CommentDialog;

public class CarSourceConfirmListener implements CommentDialog.OnConfirmListener {
    public final MyCarSourceActivity.CarSourceActionListener holder;
    public final SelfHashMap params;

    public CarSourceConfirmListener(MyCarSourceActivity.CarSourceActionListener holder, SelfHashMap params) {
        this.holder = holder;
        this.params = params;
    }

    @Override
    public void onResult(Dialog dlg, boolean confirm) {
        //取消或确定
        if (confirm) {
            TabLayout tabLayout = holder.activity.tabLayout;
            // The selected tab must carry an Integer tag; tag 0 sends status -1, and any other
            // tag, e.g. 2, sends status 1.
            if (((Integer) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getTag()).intValue() == 0)
                MyCarSourceActivity.updateStatus(holder.activity, params.getInteger("sourcecId"), -1);
            else
                MyCarSourceActivity.updateStatus(holder.activity, params.getInteger("sourcecId"), 1);
        }
    }
}
