/*
 * Lets the user pick four photos (load bill, load image, unload bill and unload image) and upload
 * them for one shipment. Tapping a slot records its view id in clickedId and opens the photo
 * picker dialog. The gallery or camera result comes back to onActivityResult, which passes the
 * path to setImage for that slot. setImage keeps the path and a compressed file and shows a
 * preview. The confirm button posts whichever files exist, together with shippingId.
 */
package com.my.netgroup.activity;

import android.app.Activity;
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

import app.callback.activity.ReuploadCallback;
import app.photo.PhotoPickerDialog;
import app.ui.base.BaseActivity;

import java.io.File;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

public class ReuploadAcvitity extends BaseActivity {

    @BindView(R.id.iv_sign)
    public InfoView ivSign;
    @BindView(R.id.iv_sign_addr)
    public InfoView ivSignAddr;
    @BindView(R.id.iv_take)
    public InfoView ivTake;
    @BindView(R.id.iv_take_addr)
    public InfoView ivTakeAddr;
    @BindView(R.id.sure)
    public TextView sure;
    public PhotoPickerDialog uploadHelper;
    /**
     * Each slot's last chosen path, passed to showDialog when that slot is tapped; null until an
     * image is chosen.
     */
    public String takePath;
    public String takeAddrPath;
    public String signPath;
    public String signAddrPath;

    /**
     * Compressed copies uploaded on confirm; a null file is left out of the request.
     */
    public File takeFile;
    public File takeAddrFile;
    public File signFile;
    public File signAddrFile;
    /**
     * Sent as "shippingId" with the upload; taken from the intent's "shippingId", 0 without one.
     */
    public int shippingId = 0;
    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reupload;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void initView() {
        uploadHelper = new PhotoPickerDialog (this);
        shippingId = getIntent().getIntExtra("shippingId", 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the slot keeps its previous image and file.
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = null;
            String path = null;
            switch (requestCode) {
                case 100: //相册返回
                    // Gallery result: the content uri is resolved to a file path before use.
                    uri = data.getData();
                    path = CropImageUtils.getRealPathFromUri(this, uri);
                    setImage(clickedId, path);
                    break;
                case 1000: //相机返回
                    // Camera result: the photo is read from the path stored in the dialog's static
                    // capturedImagePath, not from the intent.
                    path = Uri.fromFile(new File(PhotoPickerDialog.capturedImagePath)).getPath();
                    setImage(clickedId, path);
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Set on every tap, including the confirm button, so a picker result goes to whichever slot
     * was tapped last. An id that is not one of the four slots makes setImage do nothing, and the
     * value starts at 0 whenever the activity is created.
     */
    public int clickedId = 0;

    @OnClick({R.id.sure,R.id.iv_take, R.id.iv_take_addr, R.id.iv_sign, R.id.iv_sign_addr})
    public void onViewClicked(View view) {
        clickedId = view.getId();
        switch (view.getId()) {
            case R.id.iv_take:
                uploadHelper.showDialog(takePath);
                break;
            case R.id.iv_take_addr:
                uploadHelper.showDialog(takeAddrPath);
                break;
            case R.id.iv_sign:
                uploadHelper.showDialog(signPath);
                break;
            case R.id.iv_sign_addr:
                uploadHelper.showDialog(signAddrPath);
                break;
            case R.id.sure:
                // Files are sent under loadBill, loadImg, unLoadBill and unLoadImg. shippingId is
                // always included, even when no image was chosen.
                HttpParams params = new HttpParams();
                if (takeFile != null) {
                    params.put("loadBill", takeFile);
                }
                if (takeAddrFile != null){
                    params.put("loadImg",takeAddrFile);
                }
                if (signFile != null) {
                    params.put("unLoadBill", signFile);
                }
                if (signAddrFile != null){
                    params.put("unLoadImg",signAddrFile);
                }
                params.put("shippingId", shippingId);
                // OkGo sends the post asynchronously; ReuploadCallback, given this activity,
                // handles the result.
                new PostRequest<>("http://freight-api.example/order/v1/tmsShipping/upload/img")
                        .params(params).execute(new ReuploadCallback(this, this, true));
                break;
        }
    }
    /**
     * Each case stores the path, replaces the slot's upload file with a compressed copy of the new
     * image and loads the original path into the slot's preview. Picking again for a slot
     * overwrites both the path and the file.
     */
    public final void setImage(int id, String uri) {
        switch (id) {
            case R.id.iv_take:
                takePath = uri;
                takeFile = CropImageUtils.compressImage(uri, 200);
                ImageGlideUtil.instance(this).loadCamera(uri, ivTake.getIvImg());
                break;
            case R.id.iv_take_addr:
                takeAddrPath = uri;
                takeAddrFile = CropImageUtils.compressImage(uri, 200);
                ImageGlideUtil.instance(this).loadCamera(uri, ivTakeAddr.getIvImg());
                break;
            case R.id.iv_sign:
                signPath = uri;
                signFile = CropImageUtils.compressImage(uri, 200);
                ImageGlideUtil.instance(this).loadCamera(uri, ivSign.getIvImg());
                break;
            case R.id.iv_sign_addr:
                signAddrPath = uri;
                signAddrFile = CropImageUtils.compressImage(uri,200);
                ImageGlideUtil.instance(this).loadCamera(uri, ivSignAddr.getIvImg());
                break;
        }
    }
}
