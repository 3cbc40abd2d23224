/*
 * A compound view showing one captured or chosen picture, with hint texts taken from XML
 * attributes. Setting a path hands it to PhotoPickerDialog. setImageUrl loads the picture into the
 * thumbnail and makes the thumbnail clickable. A click then opens a full-screen PhotoView dialog
 * that is built lazily and reused. The context field is set in the attribute constructor and read
 * by the loading methods.
 */
package com.my.netgroup.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.my.netgroup.R;
import com.my.netgroup.common.util.ImageGlideUtil;
import com.my.netgroup.common.view.NiceImageView;

import app.photo.PhotoPickerDialog;

/**
 * 选择图片+显示图片组
 */
public class PhotoGroupView extends RelativeLayout implements View.OnClickListener {
    public PhotoPickerDialog helper;
    public TextView groupHint, bottomHint, centerHint;
    public NiceImageView idCardImage;
    public RelativeLayout showPictureLayout;
    public String imagePath;//拍摄/选择图片路径
    public String imageUrl = "";//拍摄/选择图片链接

    public PhotoGroupView(Context context) {
        super(context);
    }

    public PhotoGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The picker helper is created only for an Activity context. Otherwise it stays null.
        if (context instanceof Activity) {
            helper = new PhotoPickerDialog((Activity) context);
        }
        // Inflating with this view as the root returns the root itself. So layoutView is this
        // view, and the children are attached to it directly.
        final View layoutView = LayoutInflater.from(context).inflate(R.layout.view_photo_group, PhotoGroupView.this);
        groupHint = (TextView) layoutView.findViewById(R.id.tv_hint_group);
        centerHint = (TextView) layoutView.findViewById(R.id.tv_center_hint);
        bottomHint = (TextView) layoutView.findViewById(R.id.tv_bottom_hint);
        idCardImage = (NiceImageView) layoutView.findViewById(R.id.img_idcard_back);
        showPictureLayout = (RelativeLayout) layoutView.findViewById(R.id.cv_showpicture);
        layoutView.setOnClickListener(this);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PhotoGroupView);
        String groupHintString = typedArray.getString(R.styleable.PhotoGroupView_photo_group_hint);
        // The group hint changes only when the attribute has text. The bottom and center hints
        // below are hidden when they have none.
        if (!TextUtils.isEmpty(groupHintString)) {
            groupHint.setText(groupHintString);
        }
        String centerHintString = typedArray.getString(R.styleable.PhotoGroupView_photo_center_hint);
        if (!TextUtils.isEmpty(centerHintString)) {
            centerHint.setVisibility(VISIBLE);
            centerHint.setText(centerHintString);
        } else {
            centerHint.setVisibility(GONE);
        }
        String bottomHintString = typedArray.getString(R.styleable.PhotoGroupView_photo_hint);
        if (!TextUtils.isEmpty(bottomHintString)) {
            bottomHint.setVisibility(VISIBLE);
            bottomHint.setText(bottomHintString);
        } else {
            bottomHint.setVisibility(GONE);
        }
        typedArray.getBoolean(R.styleable.PhotoGroupView_photo_editable, false);
        //释放资源
        typedArray.recycle();
        // Stored for loadCameraImage and setImageUrl, which load through ImageGlideUtil with this
        // context.
        this.context = context;
    }

    public void loadCameraImage(String imagePath) {
        ImageGlideUtil.instance(context).loadCamera(imagePath, idCardImage);
    }

    public Context context;

    //预览大图
    public Dialog viewerDialog;
    public PhotoView photoView;

    public void setImagePath(final String imagePath) {
        this.imagePath = imagePath;
        // Passes the new path to the helper's showDialog right after storing it.
        helper.showDialog(imagePath);
    }


    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.iv_back_photoviewer) {
            viewerDialog.dismiss();
        } else if (v.getId() == R.id.cv_showpicture) {
            // The thumbnail's current drawable is captured first. It is the fallback when no URL
            // has been set.
            final Drawable drawable = idCardImage.getDrawable();
            // The dialog is created on the first preview and reused afterwards. It is sized to the
            // display's pixel width and height and enters from the right.
            if (viewerDialog == null) {
                viewerDialog = new Dialog(getContext(), R.style.Dialog_Fullscreen);
                View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_photo_viewer, null);
                photoView = dialogView.findViewById(R.id.photo_show);
                // The back icon routes to this same onClick, where its id dismisses the dialog.
                dialogView.findViewById(R.id.iv_back_photoviewer).setOnClickListener(this);
                //重设宽高为屏幕宽高
                dialogView.setLayoutParams(new ViewGroup.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels, getContext().getResources().getDisplayMetrics().heightPixels));
                viewerDialog.setContentView(dialogView);
                viewerDialog.getWindow().setGravity(Gravity.RIGHT);
                viewerDialog.getWindow().setWindowAnimations(R.style.rightDialog_Animation);
            }
            // A URL given through setImageUrl takes priority. With an empty URL, the dialog shows
            // the copied thumbnail drawable.
            if (!imageUrl.isEmpty()) {
                ImageGlideUtil.instance(getContext()).loadCamera(imageUrl, photoView);
            } else {
                photoView.setImageDrawable(drawable);
            }
            viewerDialog.show();
        }
    }

    public void setImageUrl(final String url) {
        imageUrl = url;
        ImageGlideUtil.instance(context).loadCamera(url, idCardImage);
        // The preview opens only after this registration, because the thumbnail has no click
        // listener before a URL is set.
        showPictureLayout.setOnClickListener(this);
    }

    public void setPictureHint(String hint) {
        groupHint.setText(hint);
    }
}
