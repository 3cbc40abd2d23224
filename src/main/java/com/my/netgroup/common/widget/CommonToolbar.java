/*
 * Builds a title bar from a layout and XML attributes: a back area, title text, an optional search
 * box, and a right-hand text and image button. initView, called by both constructors, looks up
 * each child, applies the matching attribute and recycles the array; the getters and setters
 * afterwards work on those same children. Pressing the back area cancels every queued and running
 * request of the shared OkGo HTTP client, then finishes the hosting Activity.
 */
package com.my.netgroup.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.my.netgroup.common.R;
import com.my.netgroup.common.view.SearchEditext;

import com.lzy.okgo.OkGo;

import okhttp3.Call;

public class CommonToolbar extends RelativeLayout {
    public RelativeLayout goBackLayout;
    public SearchEditext searchEditext;
    public TextView titleNameView;
    public RelativeLayout btnRightLayout;
    public TextView rightTextView;
    public ImageView rightImageView;
    public CommonToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    /**
     * findViewById on this toolbar works because inflate attaches the layout to it. A missing
     * attribute leaves the layout's own setting in place: -1 for resource ids, false for flags,
     * empty for text.
     */
    public final void initView(final Context context, AttributeSet attrs) {
        View view =  LayoutInflater.from(context).inflate(R.layout.common_title_layout,this);
        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.CommonToolbar);

        goBackLayout = (RelativeLayout) findViewById(R.id.rl_left_but);
        ImageView ivLeftImage = (ImageView) findViewById(R.id.left_img);
        int leftImageId = a.getResourceId(R.styleable.CommonToolbar_left_img,-1);
        if(leftImageId!=-1){
            ivLeftImage.setImageResource(leftImageId);
        }

        // A true value hides the back area. INVISIBLE keeps its space, so the rest of the bar does
        // not shift.
        boolean leftVisbalBtn = a.getBoolean(R.styleable.CommonToolbar_left_visibility,false);
        if(leftVisbalBtn){
            goBackLayout.setVisibility(View.INVISIBLE);
        }
        goBackLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar finishes only when its context is an Activity; with any other
                // context the click does nothing.
                if(getContext() instanceof Activity){
                    Activity activity = (Activity) getContext();
                    // cancel all queued and running requests before leaving the page
                    OkGo httpManager = OkGo.getInstance();
                    // Cancels the waiting list and then the running list of the single client that
                    // OkGo shares. This also stops requests that other screens started.
                    for (Call call : httpManager.getOkHttpClient().dispatcher().queuedCalls()) {
                        call.cancel();
                    }
                    for (Call call : httpManager.getOkHttpClient().dispatcher().runningCalls()) {
                        call.cancel();
                    }
                    activity.finish();
                }
            }
        });
        titleNameView = (TextView) findViewById(R.id.title_name);
        String titleName = a.getString(R.styleable.CommonToolbar_title_name);
        if(!TextUtils.isEmpty(titleName)){
            titleNameView.setText(titleName);
            titleNameView.setVisibility(VISIBLE);
        }
        // The title colour is always applied, with a fixed default when the attribute is absent.
        int titleColor = a.getColor(R.styleable.CommonToolbar_title_color,0xff2e2e2e);
        titleNameView.setTextColor(titleColor);
        searchEditext = (SearchEditext) findViewById(R.id.ed_search);
        boolean searchBtn = a.getBoolean(R.styleable.CommonToolbar_edit_visibility,false);
        if(searchBtn){
            searchEditext.setVisibility(VISIBLE);
        }
        btnRightLayout = (RelativeLayout) findViewById(R.id.rl_right_but);
        rightTextView = (TextView) findViewById(R.id.tv_right_but);
        String rightName = a.getString(R.styleable.CommonToolbar_right_name);
        if(!TextUtils.isEmpty(rightName)){
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText(rightName);
        }
        rightImageView = (ImageView) findViewById(R.id.iv_right_but);
        int rightBg = a.getResourceId(R.styleable.CommonToolbar_right_img_one,-1);
        if(rightBg!=-1){
            rightImageView.setImageResource(rightBg);
            rightImageView.setVisibility(VISIBLE);
        }else {
            rightImageView.setVisibility(GONE);
        }
        // bg_color is read as a resource id, not as a colour. inflate with a parent returns that
        // parent, so this sets the toolbar's own background.
        int color = a.getResourceId(R.styleable.CommonToolbar_bg_color,-1);
        if(color!=-1){
            view.setBackgroundResource(color);
        }
        a.recycle();
    }

    public RelativeLayout getBtnRight() {
        return btnRightLayout;
    }

    public RelativeLayout getGoBack() {
        return goBackLayout;
    }

    /**
     * -1 hides the image, the same rule the constructor uses; any other value is treated as a
     * drawable id and shown.
     */
    public void setRightImage(int res){
        if(res!=-1){
            rightImageView.setImageResource(res);
            rightImageView.setVisibility(VISIBLE);
        }else {
            rightImageView.setVisibility(GONE);
        }
    }
    public void setRightText(String string){
        if(!TextUtils.isEmpty(string)){
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText(string);
        }else {
            rightTextView.setVisibility(View.GONE);
        }
    }
    /**
     * Null or empty text leaves the current title unchanged rather than clearing it.
     */
    public void setTitle(String title){
        if (!TextUtils.isEmpty(title)){
            titleNameView.setText(title);
        }
    }
    public CommonToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    /**
     * color is a colour resource id resolved through getResources().getColor, not a raw colour
     * value. Empty text hides the view and ignores the colour.
     */
    public void setRightTextAndColor(String string,int color) {
        if(!TextUtils.isEmpty(string)){
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText(string);
            rightTextView.setTextColor(getResources().getColor(color));
        }else {
            rightTextView.setVisibility(View.GONE);
        }
    }
}
