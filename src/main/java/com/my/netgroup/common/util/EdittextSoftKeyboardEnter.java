package com.my.netgroup.common.util;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Reports the enter (search, done) key of the soft keyboard on an edit text.
 */
public class EdittextSoftKeyboardEnter {

    public interface OnClickListener {
        void onClick();
    }

    /**
     * Calls listener.onClick() when the keyboard's action or enter key is pressed in editText.
     */
    public static void setOnEnterListener(EditText editText, final OnClickListener listener) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event is null for keyboard actions that come without a key event, so it is
                // checked before use.
                boolean enterKey = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_GO || enterKey) {
                    // A hardware enter key sends down and up: only the down press counts.
                    if (!enterKey || event.getAction() == KeyEvent.ACTION_DOWN) {
                        listener.onClick();
                    }
                    // Handled actions return true so the editor takes no further action, such as
                    // adding a new line.
                    return true;
                }
                // Other actions, such as next, are left to the default handling.
                return false;
            }
        });
    }
}
