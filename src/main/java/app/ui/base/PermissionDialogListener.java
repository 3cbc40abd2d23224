/*
 * Handles the Close button of BaseActivity's missing-permission dialog. Unless permissions are
 * already granted, it asks again through PermissionsUtils, stores the returned result in the
 * activity's permissionGranted and then dismisses the dialog.
 */
package app.ui.base;

import android.content.DialogInterface;

import com.my.netgroup.common.util.PermissionsUtils;

import java.util.ArrayList;

/**
 * 权限对话框响应事件
 */
public class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;
    /**
     * The raw list of denied permissions from onErrorPremissions, passed unchanged to the new
     * request.
     */
    public final ArrayList permissions;

    public PermissionDialogListener(BaseActivity activity, ArrayList permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (!activity.permissionGranted) {
            activity.permissionGranted = PermissionsUtils.requestPermission(activity, permissions);
        }
        dialogInterface.dismiss();
    }
}
