/*
 * Confirmation listener that opens the phone dialer when the user accepts, with the stored number
 * filled in. The dialer is started from the activity held by the GoodsSourceActionDialog host.
 */
package app.callback.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import app.ui.widget.dialog.CommentDialog;
import com.my.netgroup.activity.MyGoodsSourceActivity.GoodsSourceActionDialog;

public class DialPhoneListener implements CommentDialog.OnConfirmListener {

    public final GoodsSourceActionDialog host;
    public final String phoneNumber;

    public DialPhoneListener(GoodsSourceActionDialog activity, String phone) {
        this.host = activity;
        this.phoneNumber = phone;
    }

    @Override
    public void onResult(Dialog dialog, boolean confirm) {
        if (confirm) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL with a tel: URI only fills in the dialer, and the user still places the
            // call.
            Uri data = Uri.parse("tel:" + phoneNumber);
            intent.setData(data);
            host.activity.startActivity(intent);
        }
    }
}
