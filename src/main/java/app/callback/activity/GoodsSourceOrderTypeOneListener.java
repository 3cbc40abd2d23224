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

public class GoodsSourceOrderTypeOneListener implements CommentDialog.OnConfirmListener {

    public final SelfHashMap order;
    public final GoodsSourceActionDialog host;

    public GoodsSourceOrderTypeOneListener(GoodsSourceActionDialog host, SelfHashMap order) {
        this.host = host;
        this.order = order;
    }

    @Override
    public void onResult(Dialog dialog, boolean confirm) {
        if (confirm) {
            // The order id is read from the "orderId" entry of the map. The third argument is "1"
            // and the fourth is null, unlike the sibling listeners.
            MyGoodsSourceActivity.updateOrder(host.activity, order.getInteger("orderId"), "1", null);
        }
    }
}
