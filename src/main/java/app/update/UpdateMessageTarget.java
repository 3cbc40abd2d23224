/*
 * Download listener that ApkDownloader's Handler casts to reach the UpdateManager through
 * session.host.
 */
package app.update;

public class UpdateMessageTarget implements ApkDownloader.DownloadListener {
    public final UpdateSession session;

    public UpdateMessageTarget(UpdateSession session) {
        this.session = session;
    }
}
