/*
 * Lets the user drag the whole screen away to the right, starting from its left edge, and finishes
 * the hosting activity once the content has slid fully off. onInterceptTouchEvent claims touches
 * that start in the leftmost twenty-fifth of the width. onTouchEvent moves the content with the
 * finger and, on release, starts a Scroller animation either off-screen or back to 0.
 * computeScroll steps that animation and calls finish when it ends at minus the width. scrollTo is
 * overridden so that every position also sets a dark background whose alpha fades as the content
 * leaves.
 */
package com.my.netgroup.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.fragment.app.FragmentActivity;

/**
 * 事件拦截，下面页面不能点击
 */

public class SliderFrame extends FrameLayout {
    public Scroller scroller;
//滑动结束页面的时间

    public int scrollDuration = 500;
    //上一次事件的X坐标
    public float lastX;

    /**
     * Down事件X坐标
     */
    public float downX;

    /**
     * 手指按下的时间
     */
    public long downTime;

    public boolean swipeEnabled = true;

    public SliderFrame(Context context) {
        super(context);
        initScroller();
    }

    public SliderFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    public SliderFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScroller();
    }

//初始化scroller

    public final void initScroller() {
        scroller = new Scroller(getContext());

    }

    @Override
    public void computeScroll() {
        // invalidate keeps computeScroll running until the animation is done. A finished animation
        // resting at exactly -getWidth() means the close path was taken, and the context is then
        // cast to FragmentActivity.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }else {
            if(scroller.getCurrX()==-getWidth()){
                ((FragmentActivity)getContext()).finish();

            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //控制侧滑开始范围，容许的范围为整个屏幕宽度的1/25
        boolean intercept = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Integer division: a 1000 px wide frame claims only touches that go down with x
                // below 40.
                if (swipeEnabled && ev.getX() < getWidth() / 25) {
                    intercept = true;
                }
                break;
        }
        return intercept? intercept : super.onInterceptTouchEvent(ev);
    }

    /**
     * 屏幕跟随手指移动
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return false;
        }
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving right lowers scrollX, which shifts the content right; the result
                // is clamped to [-width, 0]. Example: with width 1000 and scrollX -100, a finger
                // moving 30 px right gives -130.
                int dstScrollX = (int) (getScrollX() - (event.getX() - lastX));
                int upperLimit =  0;
                if (dstScrollX > upperLimit) {
                    dstScrollX = upperLimit;
                } else if (dstScrollX < -getWidth()) {
                    dstScrollX = -getWidth();
                }
                scrollTo(dstScrollX, getScrollY());
                break;
            case MotionEvent.ACTION_UP:
                long time = System.currentTimeMillis() - downTime;
                // 手指滑行速度快
                if ((event.getX() - downX) / ((float)time / 1000) / getWidth() > 1) {
                    scroller.startScroll(getScrollX(), getScrollY(), -getWidth() - getScrollX(), 0,scrollDuration);
                } else if (getScrollX() < -getWidth() / 2) {
                    scroller.startScroll(getScrollX(), getScrollY(), -getWidth() - getScrollX(), 0,scrollDuration);
                } else {
                    scroller.startScroll(getScrollX(), getScrollY(), 0 - getScrollX(), 0,scrollDuration);
                }
                invalidate();
                break;
        }
        // Recorded after every event, including DOWN, so each MOVE delta is measured from the
        // previous event.
        lastX = event.getX();
        float lastY = event.getY();
        return true;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
        // per runs from 1 at x = 0 to 0 at x = -width, so alpha is 200 at rest, 100 halfway and 0
        // when the content is fully off.
        float per = 1 - (float)x / (float)(-getWidth());
        //滑动过程中逐渐改变背景的透明度
        setBackgroundColor(Color.argb((int) (200 * per),20,20,20));
    }

    /**
     * Turning swipe off stops both the edge interception and the handling in onTouchEvent.
     */
    public void setEnbale(boolean enbale){
        swipeEnabled = enbale;
    }
}
