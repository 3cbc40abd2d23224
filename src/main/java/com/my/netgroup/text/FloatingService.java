/*
 * Shows a draggable floating overlay window and refreshes a quote in it about once a second while
 * the service runs. onCreate prepares the window parameters. onStartCommand inflates and adds the
 * view once overlay permission is granted, then schedules refreshTask again. onDestroy stops the
 * task and removes the view. Each tick calls requestQuote, which hands the response to
 * FloatPriceCallback along with this service, while DragListener moves the window by changing the
 * shared layoutParams and passing them to the WindowManager.
 */
package com.my.netgroup.text;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.my.netgroup.R;

import app.floating.FloatPriceCallback;
import com.lzy.okgo.request.GetRequest;

public class FloatingService extends Service {
    public static Context appContext;
    public static boolean running = false;

    // 请求行情数据
    public static void requestQuote(FloatingService floatingService) {
        // Sends an asynchronous GET to a fixed URL; the callback gets the service instance so it
        // can reach view fields such as textView.
        new GetRequest<>("http://api.k780.com/?app=quote.futures&ftsIdS=31001&appkey=YOUR_APPKEY&sign=YOUR_SIGN&format=json")
                .execute(new FloatPriceCallback(floatingService));
    }

    public View floatView;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public TextView textView;

    /**
     * The handler is created while the service is constructed, which happens on the main thread,
     * so refreshTask and any view updates it triggers run there.
     */
    public Handler handler = new Handler();

    /**
     * Reposts itself after each request, so once started it fires every 1000 ms until
     * removeCallbacks stops it.
     */
    public Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            requestQuote(FloatingService.this);
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // running is set here and cleared in onDestroy.
        running = true;
        // 获取WindowManager
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();

        // Android 8.0 and later accept only TYPE_APPLICATION_OVERLAY for app overlay windows;
        // earlier releases use TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // NOT_FOCUSABLE leaves key input with the app below, and NOT_TOUCH_MODAL lets touches
        // outside the window reach the windows behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // With LEFT|TOP gravity, x and y are pixel offsets from the top-left of the screen;
        // DragListener moves the window from this starting point.
        layoutParams.x = 300;
        layoutParams.y = 300;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (floatView == null && Settings.canDrawOverlays(this)) {
            //已经开启了悬浮窗权限

            // 新建悬浮窗控件
            floatView = LayoutInflater.from(this).inflate(R.layout.view_float, null);

            textView = (TextView) floatView.findViewById(R.id.tv_text);

            // Only the first start command adds the view; later ones restart the one refreshTask.
            windowManager.addView(floatView, layoutParams);

            floatView.setOnTouchListener(new DragListener());
        }

        // Removing first keeps a single refresh loop when the service is started repeatedly; after
        // each start the first request comes 2000 ms later.
        handler.removeCallbacks(refreshTask);
        handler.postDelayed(refreshTask, 2000);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        handler.removeCallbacks(refreshTask);
        // floatView stays null when permission was never granted, and a view that was never added
        // cannot be removed.
        if (floatView != null) windowManager.removeView(floatView);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 触摸移动
     */
    public class DragListener implements View.OnTouchListener {
        /**
         * Raw screen coordinates of the last touch point seen; each move adds only the change
         * since that point.
         */
        public int lastX;
        public int lastY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    // 移动悬浮窗
                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    // Example: down at raw (100, 200), then a move to (130, 190) gives movedX 30
                    // and movedY -10. A window at (300, 300) goes to (330, 290), and the new point
                    // becomes the base for the next move.
                    int movedX = nowX - lastX;
                    int movedY = nowY - lastY;
                    lastX = nowX;
                    lastY = nowY;
                    layoutParams.x += movedX;
                    layoutParams.y += movedY;

                    // 更新悬浮窗位置
                    windowManager.updateViewLayout(v, layoutParams);
                    break;

                default:
                    break;
            }
            return false;
        }

    }
}
