/*
 * Marker interface with no methods; VersionCheckCallback casts it to UpdateListenerImpl.
 */
package app.update;

public interface UpdateListener {
}
