/*
 * Wraps an UpdateHost; ApkDownloader casts host to UpdateManager, so other hosts throw
 * ClassCastException there.
 */
package app.update;

public class UpdateSession {
    public UpdateHost host;
    public UpdateSession(UpdateHost host) {
        this.host = host;
    }
}
