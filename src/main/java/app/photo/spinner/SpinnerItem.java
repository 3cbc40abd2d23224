/*
 * Holds one spinner row: a label, an image resource value where -1 means no icon, and an optional
 * sTag object that the two-argument constructor leaves null.
 */
package app.photo.spinner;

import java.io.Serializable;

public class SpinnerItem implements Serializable {
    public String menuMessage;
    public int imageResuse;
    /**
     * Part of the Serializable state, so a non-serializable object here makes serializing the item
     * fail.
     */
    public Object sTag;

    public SpinnerItem(String message,int resuse){
        imageResuse = resuse;
        menuMessage = message;
    }

    public SpinnerItem(String message,int resuse,Object sTag){
        imageResuse = resuse;
        menuMessage = message;
        this.sTag = sTag;
    }

    public int getImageResuse() {
        return imageResuse;
    }

    public String getMenuMessage(){
        return menuMessage;
    }

    public Object getsTag() {
        return sTag;
    }

    public void setImageResuse(int imageResuse) {
        this.imageResuse = imageResuse;
    }

    public void setMenuMessage(String menuMessage) {
        this.menuMessage = menuMessage;
    }
}
