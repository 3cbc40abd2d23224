/*
 * UpdateListener carrying the UpdateManager that VersionCheckCallback fills after a version check.
 */
package app.update;

public class UpdateListenerImpl implements UpdateListener {
    public final UpdateManager manager;

    public UpdateListenerImpl(UpdateManager updateManager) {
        this.manager = updateManager;
    }
}
