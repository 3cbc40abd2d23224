/*
 * Lets an item report whether it is selected and flip that state.
 */
package app.ui.callback;

public interface ItemSelectable {
    boolean isSelected();
    void toggleSelection();
}
