/*
 * Search box that inflates its layout into itself and finds the input field. The soft keyboard's
 * enter key is handed to EdittextSoftKeyboardEnter along with a GrayEditextEnterListener built on
 * this view. The screen's KeyBoardClickListener is kept in a public field.
 */
package com.my.netgroup.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.my.netgroup.common.R;
import com.my.netgroup.common.util.EdittextSoftKeyboardEnter;

import app.ui.widget.GrayEditextEnterListener;

/**
 * Grey search box of the list screens. The soft keyboard's enter/search key hands the typed text
 * to the keyboard click listener (through GrayEditextEnterListener).
 */
public class GraySquareEditext extends LinearLayout {
    public EditText input;
    public KeyBoardClickListener keyBoardClickListener;

    public GraySquareEditext(Context context) {
        this(context, null);
    }

    public GraySquareEditext(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_gray_square_edittext, this);
        input = (EditText) findViewById(R.id.et_gray_square_input);
        // This is wired after the lookup, since the input field must exist before the enter
        // listener is attached to it.
        EdittextSoftKeyboardEnter.setOnEnterListener(input, new GrayEditextEnterListener(this));
    }

    public EditText getEtSearch() {
        return input;
    }

    public void setOnKeyBoardClickListener(KeyBoardClickListener keyBoardClickListener) {
        this.keyBoardClickListener = keyBoardClickListener;
    }

    public interface KeyBoardClickListener {
        void onKeyBoardClick(String text);
    }
}
