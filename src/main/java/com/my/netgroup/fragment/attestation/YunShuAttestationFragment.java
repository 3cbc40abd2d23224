/*
 * Fragment for entering a road transport licence: it takes a photo of the licence, uploads it, and
 * submits three licence fields with the car record. onData stores the car record and, unless
 * refreshing, initData fills and locks the fields from it, reopening any field whose stored value
 * fails its check. Tapping the photo records lastClickedId; the camera or gallery result then
 * reaches uploadImage, whose callback calls onUploadSuccess or onUploadError, and a success stores
 * the server data in licenseData and queries by plate. The confirm button needs carInfo,
 * licenseData and all three fields filled before it posts the update.
 */
package com.my.netgroup.fragment.attestation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.my.netgroup.R;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.enpty.eventbusBean.EventMsg;
import com.my.netgroup.common.util.PickImage;
import com.my.netgroup.common.util.ToastUtils;
import com.my.netgroup.common.util.ViewUtil;
import com.my.netgroup.common.view.tableview.TitleRowEditText;
import com.my.netgroup.view.PhotoGroupView;

import app.fragment.attestation.callback.YunShuAttestationCallback;
import app.fragment.attestation.callback.YunShuDialogCallback;
import app.fragment.attestation.callback.YunShuRetryCallback;
import app.callback.listener.DataListener;
import app.callback.listener.MessageListener;
import app.photo.PhotoPickerDialog;
import app.ui.base.BaseFragment;
import app.ui.widget.dialog.CommentDialog;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * 道路运输证fragment
 */
public class YunShuAttestationFragment extends BaseFragment implements DataListener, MessageListener {

    @BindView(R.id.pv_transport_front)
    public PhotoGroupView imgPvTransportFront;

    @BindView(R.id.tv_car_transport_no)
    public TitleRowEditText tvCarTransportNo;
    @BindView(R.id.tv_car_transport_run)
    public TitleRowEditText tvCarTransportRun;
    @BindView(R.id.tv_car_size)
    public TitleRowEditText tvCarSize;
    @BindView(R.id.sure)
    public TextView sure;

    /**
     * Result dialog configured in initView; whichever button is chosen, its listener hides the
     * confirm button and posts EventMsg(400), and confirming also finishes the host activity.
     */
    public CommentDialog dialog;

    // 车牌
    public String carCode = "";
    /**
     * Car record supplied by onData; initData reads the stored licence from it, and submission
     * reads carId and, as a fallback, carCode from it.
     */
    public SelfHashMap<String, Object> carInfo;
    /**
     * Holds carTransportLicenceImg: copied from carInfo in initData or replaced by the upload
     * response in onUploadSuccess; submission is refused while it is null.
     */
    public SelfHashMap<String, Object> licenseData;

    // 按钮被点击的控件Id
    public int lastClickedId;
    /**
     * Local path of the chosen photo; set before uploading so onUploadSuccess can display it, and
     * reset to empty by onUploadError.
     */
    public String imagePath;
    /**
     * Set by initData when a stored value fails its check; each initData starts it afresh.
     */
    public boolean hasInvalidField = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_yunshu_attestation;
    }

    @Override
    public void initView() {

        dialog = new CommentDialog(getActivity());
        dialog.cancelText = "取消";
        dialog.confirmText = "确定";
        dialog.messageText = "道路运输证添加成功";
        // Both outcomes hide the confirm button and broadcast event 400, so a cancelled dialog
        // still ends further submission from this screen.
        dialog.listener = new CommentDialog.OnConfirmListener() {
            @Override
            public void onResult(Dialog self, boolean confirm) {
                if (confirm) {
                    getActivity().finish();
                }

                sure.setVisibility(View.GONE);
                EventBus.getDefault().post(new EventMsg(400));

            }
        };
    }

    @Override
    public void onData(SelfHashMap<String, Object> data, boolean refresh) {
        // carInfo is replaced even on refresh; only the re-population of the fields is skipped.
        carInfo = data;

        if (!refresh)
            initData();
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void onMessage(String event, String message) {
        // A non-empty message is taken as the car length and a non-empty event as the plate, which
        // later takes priority over the plate in carInfo for both submission and the plate query.
        if (message != null && !message.isEmpty()) tvCarSize.setValue(message);
        if (message != null && !event.isEmpty()) {
            carCode = event;
        }
    }

    @Override
    public void initData() {
        // Runs only when the car record already has a licence image; otherwise nothing changes and
        // the fields and button keep their current state.
        if (carInfo != null && !carInfo.getAllString("carTransportLicenceImg").isEmpty()) {
            hasInvalidField = false;
            licenseData = new SelfHashMap<>();
            licenseData.put("carTransportLicenceImg", carInfo.getAllString("carTransportLicenceImg"));
            // All three fields are locked first; each setValueChecked that fails unlocks its field
            // and marks it. Example: if carLength fails, tvCarSize becomes editable,
            // hasInvalidField is true and the confirm button shows.
            tvCarTransportNo.setIsInput(false);
            tvCarTransportRun.setIsInput(false);
            tvCarSize.setIsInput(false);
            imgPvTransportFront.setImageUrl(carInfo.getAllString("carTransportLicenceImg"));
            if (!tvCarTransportNo.setValueChecked(carInfo.getAllString("transportBusinessLicense"), true)) {
                hasInvalidField = true;
                tvCarTransportNo.setIsInput(true);
            }
            if (!tvCarTransportRun.setValueChecked(carInfo.getAllString("carTransportLicence"), true)) {
                hasInvalidField = true;
                tvCarTransportRun.setIsInput(true);
            }
            if (!tvCarSize.setValueChecked(carInfo.getAllString("carLength"), true)) {
                hasInvalidField = true;
                tvCarSize.setIsInput(true);
            }
            if (hasInvalidField) sure.setVisibility(View.VISIBLE);
            else sure.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; request code 1000 is a camera capture read from the
        // path PhotoPickerDialog stored, and 100 is a gallery pick resolved to a file path.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 拍照
                case 1000: {
                    Uri uri = Uri.fromFile(new File(PhotoPickerDialog.capturedImagePath));
                    uploadImage(uri.getPath());
                    break;
                }
                // 相册
                case 100: {
                    Uri uri = data.getData();
                    String path = PhotoPickerDialog.getRealPathFromUri(getActivity(), uri);
                    uploadImage(path);
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.pv_transport_front,
            R.id.sure})
    public void onViewClicked(View view) {
        // Stored for every click, including the confirm button, and uploadImage acts only while it
        // still equals the photo view's id.
        lastClickedId = view.getId();
        switch (view.getId()) {
            case R.id.pv_transport_front:
                // Only hands the current imagePath to the photo view; the upload itself starts
                // later from onActivityResult.
                imgPvTransportFront.setImagePath(imagePath);
                break;
            case R.id.sure:
                // Submission needs the saved car: carId below is read from carInfo alone, so a
                // plate from onMessage without carInfo is not enough.
                if (carInfo == null) {
                    ToastUtils.showToast(getActivity(), "请先进行行驶证认证");
                    return;
                }
                if (licenseData == null) {
                    ToastUtils.showToast(getActivity(), "请认证运输许可证");
                    return;
                }
                if (ViewUtil.isNull(tvCarTransportNo.getValueView()) ||
                        ViewUtil.isNull(tvCarTransportRun.getValueView()) ||
                        ViewUtil.isNull(tvCarSize.getValueView())) return;
                HttpParams params = new HttpParams();
                params.put("type", "icredit");
                params.put("carId", carInfo.getInteger("carId"));
                // A plate received through onMessage wins; otherwise the plate stored in carInfo
                // is sent.
                params.put("carCode", !carCode.isEmpty() ? carCode : carInfo.getAllString("carCode"));
                params.put("carLength", ViewUtil.getViewString(tvCarSize.getValueView()));
                params.put("transportBusinessLicense", ViewUtil.getViewString(tvCarTransportNo.getValueView()));
                params.put("carTransportLicence", ViewUtil.getViewString(tvCarTransportRun.getValueView()));
                params.put("carTransportLicenceImg", licenseData.getAllString("carTransportLicenceImg"));
                PostRequest postObj = new PostRequest("https://freight.example/user/v1/tmsUserCar/update");
                postObj.params(params);
                postObj.execute(new YunShuDialogCallback(this, getActivity(), true));
                break;
            default:
                break;
        }
    }

    public final void uploadImage(String path) {
        // A picker result is ignored unless the photo view was the last thing tapped.
        if (lastClickedId == R.id.pv_transport_front) {
            // The path is stored before the request so the callbacks can show it on success or
            // clear it on failure.
            imagePath = path;
            HttpParams params = new HttpParams();
            params.put("type", 19);
            params.put("file", PickImage.compressImage(imagePath, 500));
            PostRequest postObj = new PostRequest("https://freight.example/order/v1/pub/upload/upLoadImg");
            postObj.params(params);
            // Type 19 is passed both as the upload type and to the callback, which reports it back
            // so the static handlers accept only results for this photo.
            postObj.execute(new YunShuRetryCallback(this, getActivity(), true, 19));
        }
    }

    // 图片上传失败
    public static void onUploadError(YunShuAttestationFragment fragment, int type) {
        if (type == 19) {
            // Clearing the path means a later tap on the photo view passes an empty path to it
            // instead of the failed image.
            fragment.imagePath = "";
        }
    }

    // 图片上传成功，按车牌查询信息并显示图片
    public static void onUploadSuccess(YunShuAttestationFragment fragment, int type, SelfHashMap data) {
        if (type == 19) {
            // The upload response replaces licenseData, so the image value submitted later comes
            // from the server reply, not from carInfo.
            fragment.licenseData = data;
            // The plate lookup runs only when a plate is known, from onMessage or from carInfo;
            // either way the local image is still shown below.
            if (!fragment.carCode.isEmpty() || fragment.carInfo != null) {
                String plateNum = fragment.carCode.isEmpty() ? fragment.carInfo.getAllString("carCode") : fragment.carCode;
                HttpParams params = new HttpParams();
                params.put("plateNum", plateNum);
                params.put("plateColor", 2);
                PostRequest postObj = new PostRequest("https://freight.example/order/v1/pub/findIcreditNum");
                postObj.params(params);
                postObj.execute(new YunShuAttestationCallback(fragment, fragment.getActivity(), true));
            }
            fragment.imgPvTransportFront.loadCameraImage(fragment.imagePath);
        }
    }

}
