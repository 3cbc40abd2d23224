/*
 * Opens the phone dialer with a given number when a CommentDialog reports confirm. The dialer is
 * launched through the activity held by a GoodsSourceActivity.PhoneCallHandler.
 */
package app.callback.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.my.netgroup.activity.GoodsSourceActivity;

import app.ui.widget.dialog.CommentDialog;

/**
 * 拨打电话确认回调
 */

public class CallConfirmListener implements CommentDialog.OnConfirmListener {

    public final GoodsSourceActivity.PhoneCallHandler owner;
    public final String phone;

    public CallConfirmListener(GoodsSourceActivity.PhoneCallHandler owner, String phone) {
        this.owner = owner;
        this.phone = phone;
    }

    @Override
    public void onResult(Dialog dialog, boolean confirm) {
        // A false result does nothing.
        if (confirm) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL with a tel: URI opens the dialer with the number filled in; it does not
            // place the call.
            intent.setData(Uri.parse("tel:" + phone));
            owner.activity.startActivity(intent);
        }
    }
}
