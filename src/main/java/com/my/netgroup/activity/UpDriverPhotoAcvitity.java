/*
 * Collects five photos for manually adding a driver. Clicking one of the five InfoView tiles
 * stores its id in clickedViewId and opens the PhotoPickerDialog with that tile's current path.
 * The picked or captured image comes back through onActivityResult, which resolves a file path and
 * passes it with clickedViewId to setPhotoPath. setPhotoPath stores the path in the tile's field,
 * compresses the file and loads it into the tile. clickedViewId is the only link between a click
 * and its result, so it must still hold the tile's id when the result arrives.
 */
package com.my.netgroup.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.my.netgroup.R;
import com.my.netgroup.common.util.CropImageUtils;
import com.my.netgroup.common.util.ImageGlideUtil;
import com.my.netgroup.common.view.InfoView;

import app.photo.PhotoPickerDialog;
import app.ui.base.BaseActivity;

import java.io.File;

public class UpDriverPhotoAcvitity extends BaseActivity {
    @BindView(R.id.iv_driving_on)
    public InfoView ivDrivingOn;
    @BindView(R.id.iv_driving_off)
    public InfoView ivDrivingOff;
    @BindView(R.id.iv_identity_on)
    public InfoView ivIdentityOn;
    @BindView(R.id.iv_identity_off)
    public InfoView ivIdentityOff;
    @BindView(R.id.iv_allow)
    public InfoView ivAllow;

    @BindView(R.id.sure)
    public TextView sure;
    /**
     * Created in initView; onViewClicked uses it, so clicks must not arrive before initView has
     * run.
     */
    public PhotoPickerDialog photoPicker;
    /**
     * Each path stays null until a photo is set for its tile, and is handed back to the picker
     * when the tile is clicked again.
     */
    public String drivingOnPath;
    public String drivingOffPath;
    public String identityOnPath;
    public String identityOffPath;
    public String allowPhotoPath;
    public int clickedViewId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_updriver_photo;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void initView() {
        toolbar.setTitle("手动添加驾驶员");
        photoPicker = new PhotoPickerDialog(this);

    }

    @Override
    public void initData() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves every path and tile as it was.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            // Request code 100 reads the image Uri from the returned intent and turns it into a
            // file path with CropImageUtils.
            case 100: {
                Uri uri = data.getData();
                String realPathFromUri = CropImageUtils.getRealPathFromUri(this, uri);
                setPhotoPath(clickedViewId, realPathFromUri);
                break;
            }
            // Request code 1000 takes the path from the static
            // PhotoPickerDialog.capturedImagePath, not from the intent;
            // Uri.fromFile(...).getPath() gives back that file's path.
            case 1000: {
                String path = Uri.fromFile(new File(PhotoPickerDialog.capturedImagePath)).getPath();
                setPhotoPath(clickedViewId, path);
            }
            // The break sits outside the block but still ends case 1000.
            break;
        }
    }

    public final void setPhotoPath(int clickedId, String path) {
        // Any id that is not one of the five tiles falls through with no effect; for example, if
        // the last click was on sure, a result arriving later changes nothing.
        switch (clickedId) {
            case R.id.iv_driving_on: {
                drivingOnPath = path;
                // Each tile compresses its file before Glide loads the same path into that tile's
                // image view.
                CropImageUtils.compressImage(path, 200);
                ImageGlideUtil.instance(UpDriverPhotoAcvitity.this).loadCamera(path, ivDrivingOn.getIvImg());
                break;
            }
            case R.id.iv_driving_off: {
                drivingOffPath = path;
                CropImageUtils.compressImage(path, 200);
                ImageGlideUtil.instance(UpDriverPhotoAcvitity.this).loadCamera(path, ivDrivingOff.getIvImg());
                break;
            }
            case R.id.iv_identity_on: {
                identityOnPath = path;
                CropImageUtils.compressImage(path, 200);
                ImageGlideUtil.instance(UpDriverPhotoAcvitity.this).loadCamera(path, ivIdentityOn.getIvImg());
                break;
            }
            case R.id.iv_identity_off: {
                identityOffPath = path;
                CropImageUtils.compressImage(path, 200);
                ImageGlideUtil.instance(UpDriverPhotoAcvitity.this).loadCamera(path, ivIdentityOff.getIvImg());
                break;
            }
            case R.id.iv_allow: {
                allowPhotoPath = path;
                CropImageUtils.compressImage(path, 200);
                ImageGlideUtil.instance(UpDriverPhotoAcvitity.this).loadCamera(path, ivAllow.getIvImg());
                break;
            }
        }
    }


    @OnClick({R.id.iv_driving_on, R.id.iv_driving_off, R.id.iv_identity_on,
            R.id.iv_identity_off, R.id.iv_allow, R.id.sure})
    public void onViewClicked(View view) {

        // Recorded for every click, sure included, before the switch, so onActivityResult can
        // later find which tile to update.
        clickedViewId = view.getId();
        switch (view.getId()) {
            case R.id.iv_driving_on: {
                photoPicker.showDialog(drivingOnPath);
                break;
            }
            case R.id.iv_driving_off: {
                photoPicker.showDialog(drivingOffPath);
                break;
            }
            case R.id.iv_identity_on: {
                photoPicker.showDialog(identityOnPath);
                break;
            }
            case R.id.iv_identity_off: {
                photoPicker.showDialog(identityOffPath);
                break;
            }
            case R.id.iv_allow: {
                photoPicker.showDialog(allowPhotoPath);
                break;
            }
            // The sure button opens AddDriverSureActivity with only this activity as argument.
            case R.id.sure: {
                AddDriverSureActivity.start(this);
                break;
            }
        }
    }


}
