/*
 * Serializable row model for the bottom list: a display name, an optional caller-defined tag
 * returned with a selection, and a checked flag that the adapter reads to style the row.
 */
package app.ui.widget.list;

import java.io.Serializable;

public class BottomListItem implements Serializable {

    public boolean isCheck = false;
    public String name;
    public Object tag;

    public BottomListItem(String name) {
        this.name = name;
    }

    public BottomListItem(String name, Object tag) {
        this.name = name;
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
