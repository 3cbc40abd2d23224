/*
 * Handles the cancel-confirmation dialog on the car source list: a positive answer sends the id
 * under the "sourcecId" key to updateStatus with status -2, and a negative answer does nothing.
 */
package app.callback.activity;

import android.app.Dialog;

import com.my.netgroup.activity.MyCarSourceActivity;
import com.my.netgroup.common.enpty.SelfHashMap;

import app.ui.widget.dialog.CommentDialog;

public class CarSourceCancelListener implements CommentDialog.OnConfirmListener {
    public final MyCarSourceActivity.CarSourceActionListener holder;
    public final SelfHashMap params;

    public CarSourceCancelListener(MyCarSourceActivity.CarSourceActionListener holder, SelfHashMap params) {
        this.holder = holder;
        this.params = params;
    }

    @Override
    public void onResult(Dialog dlg, boolean confirm) {
        //取消或确定
        if (confirm) {
            MyCarSourceActivity.updateStatus(holder.activity, params.getInteger("sourcecId"), -2);
        }
    }
}
