/*
 * A LinearLayout whose touch handling can be switched off. While power is false,
 * dispatchTouchEvent returns false before the framework dispatch runs, so neither the layout nor
 * its children see the gesture. setPower changes the flag at any time.
 */
package com.my.netgroup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 控制触摸事件是否默认执行
 */
public class MyLinearLayout extends LinearLayout {
    public MyLinearLayout(Context context) {
        super(context);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Starts true, so the layout acts like a plain LinearLayout until setPower(false) is called.
     */
    public boolean power = true;

    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (power) {
            return super.dispatchTouchEvent(ev);
        } else {
            // The event is reported as unhandled, so the parent can take it.
            return false;
        }
    }


    public boolean onInterceptTouchEvent(MotionEvent event) {

        return super.onInterceptTouchEvent(event);
    }


    public void setPower(boolean power) {
        this.power = power;
    }
}
