/*
 * Marker interface that declares no methods.
 */
package app.callback.listener;

public interface Tag {
}
