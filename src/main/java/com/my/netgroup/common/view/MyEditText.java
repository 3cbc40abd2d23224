package com.my.netgroup.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text of the table rows. While not editable it does not bring up the soft keyboard.
 */
public class MyEditText extends AppCompatEditText {
    public boolean editable = true;

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMyInput(boolean isInput) {
        editable = isInput;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Returning false keeps the soft keyboard away. The flag is read when input starts on the
        // view.
        return editable && super.onCheckIsTextEditor();
    }
}
