/*
 * Confirmation listener that updates one order through MyGoodsSourceActivity.updateOrder.
 * Declining does nothing.
 */
package app.callback.activity;

import android.app.Dialog;

import app.ui.widget.dialog.CommentDialog;
import com.my.netgroup.activity.MyGoodsSourceActivity;
import com.my.netgroup.activity.MyGoodsSourceActivity.GoodsSourceActionDialog;
import com.my.netgroup.common.enpty.SelfHashMap;

public class GoodsSourceOrderTypeThreeListener implements CommentDialog.OnConfirmListener {

    public final SelfHashMap order;
    public final GoodsSourceActionDialog host;

    public GoodsSourceOrderTypeThreeListener(GoodsSourceActionDialog host, SelfHashMap order) {
        this.host = host;
        this.order = order;
    }

    @Override
    public void onResult(Dialog dialog, boolean confirm) {
        if (confirm) {
            // Here the third argument is null and "3" goes in the fourth position, the reverse of
            // the sibling listeners. The order id still comes from "orderId".
            MyGoodsSourceActivity.updateOrder(host.activity, order.getInteger("orderId"), null, "3");
        }
    }
}
