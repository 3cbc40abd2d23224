package app.ui.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * "设置" button of the missing-permission dialog: opens this app's page in the system settings,
 * where the permissions can be granted.
 */
public class PermissionSettingsListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;

    public PermissionSettingsListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" URI with this app's package name picks which app's details page the
        // settings screen opens.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
        // The dialog is dismissed after starting settings, so it is gone when the user comes back.
        dialogInterface.dismiss();
    }
}
