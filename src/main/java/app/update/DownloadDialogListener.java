/*
 * Dialog listener for VersionUpdateDialog that keeps the UpdateManager whose update it belongs to.
 */
package app.update;

import app.ui.widget.dialog.VersionUpdateDialog;

public class DownloadDialogListener implements VersionUpdateDialog.UpdateListener {


    public final UpdateManager manager;

    public DownloadDialogListener(UpdateManager updateManager) {
        this.manager = updateManager;
    }
}
