/*
 * Counterpart of UnusualOrderCancelListener. A positive answer passes the stored TmsExceptionsBean
 * to handleException with true on the holder's activity, and a negative answer does nothing.
 */
package app.callback.activity;

import android.app.Dialog;

import com.my.netgroup.activity.UnusualOrderActivity;
import com.my.netgroup.bean.TmsExceptionsBean;

import app.ui.widget.dialog.CommentDialog;

public class UnusualOrderConfirmListener implements CommentDialog.OnConfirmListener {
    public final UnusualOrderActivity.UnusualOrderActivityListener holder;
    public final TmsExceptionsBean exception;

    public UnusualOrderConfirmListener(UnusualOrderActivity.UnusualOrderActivityListener holder, TmsExceptionsBean exception) {
        this.holder = holder;
        this.exception = exception;
    }

    @Override
    public void onResult(Dialog dlg, boolean confirm) {
        //取消或确定
        if (confirm) {
            UnusualOrderActivity.handleException(this.holder.activity, this.exception, true);
        }
    }
}
