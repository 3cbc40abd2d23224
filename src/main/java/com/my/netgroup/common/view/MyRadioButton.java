/*
 * Radio button subclass with no behaviour of its own; both constructors only pass through to
 * AppCompatRadioButton.
 */
package com.my.netgroup.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * Tab button of the main screen's bottom bar.
 */
public class MyRadioButton extends AppCompatRadioButton {

    public MyRadioButton(Context context) {
        super(context);
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
