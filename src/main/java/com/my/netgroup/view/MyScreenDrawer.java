/*
 * A text view that opens a filter popup when clicked, and dims the host activity while the popup
 * shows. The popup's start and end fields open a shared TimePickerView. The popup is dismissed
 * while the wheel is up and shown again once a time is picked. The confirm button checks that the
 * two times are either both set or both empty before passing them to resultListener. The activity
 * field is shared by the dimming code, the dismiss listener and showPopupAt.
 */
package com.my.netgroup.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bigkoo.pickerview.R;
import com.my.netgroup.common.util.ScreenHeightUtil;
import com.my.netgroup.common.util.TimeUtil;
import com.my.netgroup.common.util.ToastUtils;
import com.my.netgroup.common.util.ViewUtil;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Date;

public class MyScreenDrawer extends AppCompatTextView implements View.OnClickListener {
    public PopupWindow popupWindow;//弹出窗
    public TimePickerView picker;//时间选择器
    /**
     * If set, the popup reappears under this view after a time is picked; otherwise it reappears
     * under the drawer itself.
     */
    public View anchorView;
    public Activity activity;//弹出时页面透明度变化需用到
    public TextView timeHintView, startTimeView, endTimeView;//TimeHint文字描述,开始时间,结束时间
    public RelativeLayout timeLayout;//时间控件

    public MyScreenDrawer(Context context) {
        super(context);
        // The context must be an Activity, or this cast throws ClassCastException. The same holds
        // for every constructor.
        initPopup((Activity) context);
    }

    public final void initPopup(Activity activity) {
        this.activity = activity;
        // The guard means the picker and popup are built only once, even if initPopup is called
        // again.
        if (popupWindow == null) {
            //时间选择器配置
            PickerOptions picWheel = new PickerOptions(2);
            picWheel.context = activity;
            picWheel.textContentCancel = "取消";
            // Writes the formatted time into the TextView given back by the picker and stores it
            // as that view's tag. It then reopens the popup, which was dismissed when the wheel
            // was shown.
            picWheel.timeSelectListener = new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    final String time = TimeUtil.getTime(date);
                    if (v instanceof TextView) {
                        ((TextView) v).setText(time);
                        v.setTag(time);
                        if (null != anchorView) {
                            MyScreenDrawer.this.showPopupAt(anchorView);
                        } else {
                            MyScreenDrawer.this.showPopupAt(MyScreenDrawer.this);
                        }
                    }
                }
            };
            picker = new TimePickerView(picWheel);
            //修改默认标题
            TextView textView = (TextView) picker.findViewById(R.id.tvTitle);
            if (textView != null) {
                textView.setText("请选择时间");
            }

            LayoutInflater inflater = LayoutInflater.from(activity);
            View overView = inflater.inflate(com.my.netgroup.R.layout.drawer_address_layout, null);
            popupWindow = new PopupWindow(overView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);

            ColorDrawable dw = new ColorDrawable(Color.BLACK);
            popupWindow.setBackgroundDrawable(dw);
            // Dismissing the popup, by any route, sets the window alpha back to 1.0.
            popupWindow.setOnDismissListener(new DismissListener());
            //开始时间
            overView.findViewById(com.my.netgroup.R.id.tv_starttime2_sendmessage).setOnClickListener(this);
            //结束时间
            overView.findViewById(com.my.netgroup.R.id.tv_endtime2_sendmessage).setOnClickListener(this);
            //重置按钮
            overView.findViewById(com.my.netgroup.R.id.regist_button).setOnClickListener(this);
            //提交按钮
            overView.findViewById(com.my.netgroup.R.id.sure_button).setOnClickListener(this);

            timeHintView = overView.findViewById(com.my.netgroup.R.id.tv_timehint_drawer);
            startTimeView = overView.findViewById(com.my.netgroup.R.id.tv_starttime2_sendmessage);
            endTimeView = overView.findViewById(com.my.netgroup.R.id.tv_endtime2_sendmessage);
            timeLayout = overView.findViewById(com.my.netgroup.R.id.rl_time_drawer);
            // The time row starts hidden, and nothing in this class shows it again.
            timeLayout.setVisibility(GONE);
        }
        // Clicks on the drawer itself reach the final else branch of onClick, which toggles the
        // popup.
        setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == com.my.netgroup.R.id.tv_starttime2_sendmessage) {//开始时间
            // Records which field the chosen time belongs to. The popup is then dismissed so the
            // wheel is not covered, and the listener reopens the popup after selection.
            picker.clickView = startTimeView;
            picker.show();
            popupWindow.dismiss();
        } else if (v.getId() == com.my.netgroup.R.id.tv_endtime2_sendmessage) {//结束时间
            picker.clickView = endTimeView;
            picker.show();
            popupWindow.dismiss();
        } else if (v.getId() == com.my.netgroup.R.id.regist_button) {//重置按钮点击
            startTimeView.setText("");
            endTimeView.setText("");
        } else if (v.getId() == com.my.netgroup.R.id.sure_button) {//确定按钮点击
            // Both fields empty or both filled is valid. For example, "" and "" gives onResult("",
            // ""). A start time with an empty end shows the toast asking for an end time and
            // returns early, so the popup stays open.
            if ((ViewUtil.getViewString(startTimeView).isEmpty() && ViewUtil.getViewString(endTimeView).isEmpty()) ||
                    (!ViewUtil.getViewString(startTimeView).isEmpty() && !ViewUtil.getViewString(endTimeView).isEmpty())) {
                if (null != resultListener) {
                    resultListener.onResult(ViewUtil.getViewString(startTimeView), ViewUtil.getViewString(endTimeView));
                }
            } else if (ViewUtil.getViewString(startTimeView).isEmpty()) {
                ToastUtils.showToast(getContext(), "请选择开始时间");
                return;
            } else if (ViewUtil.getViewString(endTimeView).isEmpty()) {
                ToastUtils.showToast(getContext(), "请选择结束时间");
                return;
            }
            // Reached only on the valid path, because the two error branches return before this
            // line.
            popupWindow.dismiss();
        } else {
            // Any other id, including the drawer itself, lands here. A second click closes an open
            // popup. Otherwise the window is dimmed to alpha 0.6, the popup is shown, and both
            // fields are cleared, so earlier picks are not kept.
            if (this.popupWindow.isShowing()) {
                this.popupWindow.dismiss();
            } else {
                if (null != activity) {
                    //设置弹出背景色透明度
                    WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                    params.alpha = 0.6f;
                    activity.getWindow().setAttributes(params);
                }
                showPopupAt(this);
                //清空上次记录信息
                startTimeView.setText("");
                endTimeView.setText("");
            }
        }
    }

    //指定TimeHint
    public void setTimeHint(String hint) {
        // An empty hint leaves the text from the layout in place.
        if (!hint.isEmpty())
            timeHintView.setText(hint);
    }


    public MyScreenDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPopup((Activity) context);
    }

    public MyScreenDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPopup((Activity) context);
    }

    public MyScreenDrawer showPopupAt(View view) {
        // Below API 24 the popup hangs 2 px under the view. From API 24 on, it is pinned to the
        // bottom-right of the window instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            this.popupWindow.showAsDropDown(view, 0, 2, Gravity.BOTTOM | Gravity.RIGHT);
        } else {
            DisplayMetrics display = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(display);
            int screenHeight = display.heightPixels;
            Rect anchorRect = new Rect();
            view.getGlobalVisibleRect(anchorRect);
            // The popup's height is the space from the anchor's bottom edge down to the navigation
            // bar, so its top lines up with the anchor. For example, a 2340 px screen, an anchor
            // bottom of 300 and a 130 px bar give 2340 − 300 − 130 = 1910.
            int spaceBelow = screenHeight - anchorRect.bottom;
            int navigationBarHeightIfRoom = ScreenHeightUtil.getNavigationBarHeightIfRoom(activity);
            popupWindow.setHeight(spaceBelow - navigationBarHeightIfRoom);
            this.popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
        }
        return this;
    }


    //弹出消失事件
    public class DismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            if (null != activity) {
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha = 1.0f;
                activity.getWindow().setAttributes(params);
            }
        }
    }

    public interface ResultListener {
        void onResult(String startTime, String endTime);
    }

    /**
     * Called only from the confirm button, and only when the two times pass the both-or-neither
     * check. A null listener is skipped.
     */
    public ResultListener resultListener;

}
