/*
 * Builds a bottom sheet with options to take a photo, pick one from the gallery, view the current
 * image full screen, or cancel, and routes all four buttons plus the viewer's back icon through
 * one onClick. The constructor requests storage and camera permissions and builds the sheet.
 * showDialog then opens the sheet and hides the view option when no image URL is given. The camera
 * and gallery options hand off to PickImage with request codes 1000 and 100, and the camera file
 * path is stored in the static capturedImagePath.
 */
package app.photo;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.my.netgroup.R;
import com.my.netgroup.common.util.Constant;
import com.my.netgroup.common.util.ImageGlideUtil;
import com.my.netgroup.common.util.PermissionsUtils;
import com.my.netgroup.common.util.PickImage;
import com.my.netgroup.common.util.ToastUtil;

import java.util.ArrayList;

/* 图片选择器*/
public class PhotoPickerDialog implements View.OnClickListener {

    /* 选择相机相册布局 */
    public TextView takePhotoView;
    public TextView takePicView;
    public TextView lookPhotoView;
    public TextView cancelView;

    /**
     * Requested at construction and checked again before each camera capture.
     */
    public ArrayList<String> permissions = new ArrayList<>();

    //上下文
    public Activity activity;
    //弹框
    public Dialog pickerDialog,photoViewerDialog;

    //相机照后，照片路径
    public static String capturedImagePath;

    //图片URL
    public PhotoView photoView;
    /**
     * Set by showDialog; an empty value means there is nothing to view.
     */
    public String imageUrl = "";

    public PhotoPickerDialog(Activity v) {
        activity = v;
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.CAMERA);

        // Permissions are asked for here and checked again by the camera and gallery buttons, so
        // the picker dialog is built whether or not they are granted yet.
        if (!PermissionsUtils.requestPermission(v, permissions)) {
            ToastUtil.ToastMessage(v,"","需要照相机权限",-1);
        }
            // Always true in the constructor, since the field starts null, so each instance builds
            // its sheet exactly once.
            if (pickerDialog == null) {
                pickerDialog = new Dialog(v, R.style.Dialog);
                View picView = View.inflate(v, R.layout.dialog_custom_layout, null);
                pickerDialog.setContentView(picView);
                pickerDialog.setCanceledOnTouchOutside(true);

                Window window = pickerDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);              //底部
                window.setWindowAnimations(R.style.dialogAnim);       //设置窗口弹出动画
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT); //设置窗口宽度全屏

                //获取UI对象
                takePhotoView = picView.findViewById(R.id.tv_take_photo);
                takePicView = picView.findViewById(R.id.tv_take_pic);
                lookPhotoView = picView.findViewById(R.id.tv_look_photo);
                cancelView = picView.findViewById(R.id.tv_cancel);

                takePhotoView.setOnClickListener(this);
                takePicView.setOnClickListener(this);
                lookPhotoView.setOnClickListener(this);
                cancelView.setOnClickListener(this);
            }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_take_photo:
                //拍照
                if (PermissionsUtils.requestPermission(activity,permissions)) {
                    // Builds a new timestamped file name for each capture, for example PICTURE_DIR
                    // followed by the current milliseconds and .png, so repeated shots do not
                    // share a path.
                    capturedImagePath = Constant.PICTURE_DIR + System.currentTimeMillis() + ".png";
                    // 1000 is the request code the activity result must match for camera captures;
                    // gallery picks use 100.
                    PickImage.pickImageFromCamera(activity, capturedImagePath, 1000);
                    pickerDialog.dismiss();
                }else
                    ToastUtil.ToastMessage(activity,"","需要照相机权限",-1);
                break;
            case R.id.tv_take_pic:
                //选照片
                ArrayList<String> otherPermissions = new ArrayList<>();
                otherPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                otherPermissions.add(Manifest.permission.CAMERA);
                // The gallery option checks the same storage and camera pair through its own
                // separate list.
                if (PermissionsUtils.requestPermission(activity,otherPermissions)) {
                    PickImage.pickImageFromPhoto(activity, 100);
                    pickerDialog.dismiss();
                }else
                    ToastUtil.ToastMessage(activity,"","需要照相机权限",-1);
                break;
            case R.id.tv_look_photo:
                //查看图片
                String url = imageUrl;

                // The full-screen viewer is built on first use and reused afterwards; its back
                // icon also routes to this onClick.
                if (photoViewerDialog == null) {
                    photoViewerDialog = new Dialog(activity, R.style.Dialog_Fullscreen);

                    View view = View.inflate(activity,R.layout.dialog_photo_viewer,null);
                    photoView = view.findViewById(R.id.photo_show);
                    ImageView imageView = view.findViewById(R.id.iv_back_photoviewer);
                    imageView.setOnClickListener(this);

                    // Sizes the content to the display's pixel width and height so the viewer
                    // fills the screen.
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels,
                            activity.getResources().getDisplayMetrics().heightPixels);
                    view.setLayoutParams(layoutParams);

                    photoViewerDialog.setContentView(view);
                    photoViewerDialog.getWindow().setGravity(Gravity.RIGHT);              //右侧
                    photoViewerDialog.getWindow().setWindowAnimations(R.style.rightDialog_Animation);       //设置窗口弹出动画

                }
                // With no URL, the viewer opens showing whatever the PhotoView last loaded, or
                // nothing.
                if (!url.isEmpty())
                    ImageGlideUtil.instance(activity).loadCamera(url,photoView);
                photoViewerDialog.show();
                break;
            case R.id.iv_back_photoviewer:
                photoViewerDialog.dismiss();
                break;
            default:
                break;
        }
        // Runs after every branch, so the sheet closes on any click, including cancel and the
        // viewer's back icon; dismissing a dialog that is not showing has no effect.
        pickerDialog.dismiss();
    }

    @SuppressWarnings("deprecation")
    public static String getRealPathFromUri(Context context,Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 显示弹框
     */
    public void showDialog(String url) {
        // Requires the sheet built by the constructor. The view button is shown or hidden after
        // the sheet opens, and the URL is stored for the view branch of onClick.
        pickerDialog.show();
        if (url == null || url.isEmpty()){
            //没有图片，不显示按钮
            lookPhotoView.setVisibility(View.GONE);
        }else {
            lookPhotoView.setVisibility(View.VISIBLE);
        }
        imageUrl = url;
    }
}
