/*
 * A RelativeLayout with the same on/off touch switch. While power is false, dispatchTouchEvent
 * answers false without dispatching, which blocks the layout and every child. Interception is left
 * to the framework.
 */
package com.my.netgroup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 控制触摸事件是否默认执行
 */
public class MyRelativeLayout extends RelativeLayout {
    public MyRelativeLayout(Context context) {
        super(context);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Default true, so the layout dispatches normally until setPower(false).
     */
    public boolean power = true;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(power){
            return super.dispatchTouchEvent(ev);
        }else{
            // When this is returned for ACTION_DOWN, the framework stops sending the rest of that
            // gesture here, even if power turns true partway through.
            return false;
        }
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        return super.onInterceptTouchEvent(event);
    }

    public void setPower(boolean power) {
        this.power = power;
    }
}
