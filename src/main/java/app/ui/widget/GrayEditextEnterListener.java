/*
 * Routes the soft keyboard's enter key on a GraySquareEditext to that view's
 * keyBoardClickListener, passing the text of its input field as read by ViewUtil.getViewString.
 */
package app.ui.widget;

import com.my.netgroup.common.util.EdittextSoftKeyboardEnter;
import com.my.netgroup.common.util.ViewUtil;
import com.my.netgroup.common.view.GraySquareEditext;

public class GrayEditextEnterListener implements EdittextSoftKeyboardEnter.OnClickListener {

    public final GraySquareEditext editText;

    public GrayEditextEnterListener(GraySquareEditext editText) {
        this.editText = editText;
    }

    @Override
    public void onClick() {
        GraySquareEditext.KeyBoardClickListener listener = editText.keyBoardClickListener;
        // With no keyboard listener set, the enter press is ignored.
        if (listener == null) return;
        listener.onKeyBoardClick(ViewUtil.getViewString(editText.input));
    }

}
