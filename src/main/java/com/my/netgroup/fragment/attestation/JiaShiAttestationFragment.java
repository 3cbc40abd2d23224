/*
 * Runs the driver verification form. Each of three document photos is picked or shot, compressed
 * and uploaded on its own, and the data returned for the licence front fills the text fields.
 * onViewClicked records the tapped area in clickedId, onActivityResult turns the picked or
 * captured image into a path, and setPickedImage uses clickedId to choose the upload type and the
 * path field. A successful upload stores its returned map. The submit button posts the form only
 * when requestParams, all three maps and every field are set. When onData supplies driverInfo,
 * initData shows the saved values read-only and hides the submit button.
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

import com.bigkoo.pickerview.R;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.Constant;
import com.my.netgroup.common.util.PickImage;
import com.my.netgroup.common.util.TimeUtil;
import com.my.netgroup.common.util.ToastUtils;
import com.my.netgroup.common.util.ViewUtil;
import com.my.netgroup.common.view.tableview.TitleRowEditText;
import com.my.netgroup.view.PhotoGroupView;

import app.ui.base.BaseFragment;
import app.http.callback.DialogCallback;
import app.ui.widget.dialog.CommentDialog;
import app.callback.listener.DataListener;
import app.photo.PhotoPickerDialog;
import app.fragment.attestation.callback.JiaShiAttestationCallback;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.Date;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * 驾驶员认证 页面
 */
public class JiaShiAttestationFragment extends BaseFragment implements DataListener {

    @BindView(com.my.netgroup.R.id.pv_driver_front) public PhotoGroupView imgPvDriverFront;
    @BindView(com.my.netgroup.R.id.pv_driver_back) public PhotoGroupView imgPvDriverBack;
    @BindView(com.my.netgroup.R.id.pv_cer_front) public PhotoGroupView imgPvCerFront;

    @BindView(com.my.netgroup.R.id.tv_car_name) public TitleRowEditText tvCarName;//姓名
    @BindView(com.my.netgroup.R.id.tv_car_model) public TitleRowEditText tvCarModel;//准驾车型
    @BindView(com.my.netgroup.R.id.tv_time_from) public TextView timeFrom; //有效起始日期
    @BindView(com.my.netgroup.R.id.time_to) public TextView timeTo; //有效截止日期
    @BindView(com.my.netgroup.R.id.tv_office) public TitleRowEditText tvOffice;//发证机构
    @BindView(com.my.netgroup.R.id.tv_driverLicence_no) public TitleRowEditText tvDriverLicenceNo;//驾驶证号
    @BindView(com.my.netgroup.R.id.tv_certificate_no) public TitleRowEditText tvCertificateNo; //从业资格证号
    @BindView(com.my.netgroup.R.id.sure) public TextView sure;

    /**
     * One picker serves both date fields; clickView selects which TextView receives the chosen
     * date.
     */
    public TimePickerView timePicker;

    //驾驶证正面：类型=3
    public String driverFrontPath; //驾驶证正面，图片本地地址
    /**
     * Each of the three data maps becomes non-null only after that image's upload succeeds, and
     * submit requires all three.
     */
    public SelfHashMap<String, Object> driverFrontData; //驾驶证正面 服务器返回的图片的数据
    //驾驶证背面：类型=15
    public String driverBackPath; //驾驶证背面，图片本地地址
    public SelfHashMap<String, Object> driverBackData; //驾驶证背面 服务器返回的图片的数据
    //驾驶员从业资格证：类型16
    public String certFrontPath; //从业资格证，图片本地地址
    public SelfHashMap<String, Object> certFrontData; //从业资格证 服务器返回的图片的数据

    /**
     * Must be non-null before submit; the driver fields are added to this same object and it is
     * posted as is.
     */
    public HttpParams requestParams;//身份证信息
    public CommentDialog confirmDialog;

    public SelfHashMap<String, Object> driverInfo;

    //记录当前点击获取照片进行上传的是哪个区域
    public int clickedId;

    /**实现了父类接口 方法*/
    @Override
    public void onData(SelfHashMap<String, Object> driverInfo, boolean isChange) {
        // Stored only; the form reflects it the next time initData runs.
        this.driverInfo = driverInfo;
    }

    /**====================== 系统 ==================================*/
    @Override
    public int getLayoutId() {
        return com.my.netgroup.R.layout.fragment_jiashi_attestation;
    }

    /**
     * 是否注册 EventBus
     */
    @Override
    public boolean isEventBusEnabled() {
        // This page registers no EventBus subscriber.
        return false;
    }

    @Override
    public void initView() {
        CommentDialog dialog = new CommentDialog(getActivity());
        dialog.cancelText = "取消";
        dialog.confirmText = "确定";
        dialog.messageText = "驾驶员认证成功！";
        dialog.listener = new CommentDialog.OnConfirmListener() {
            @Override
            public void onResult(Dialog dialog, boolean confirm) {
                if (confirm) {
                    // Confirming reruns initData, which rebuilds the picker and reapplies the
                    // read-only or editable state from driverInfo.
                    initData();
                }
            }
        };
        confirmDialog = dialog;
    }

    @Override
    public void initData() {
        //设置时间选择器
        PickerOptions options = new PickerOptions(2);
        options.context = getActivity();
        options.textContentCancel = "取消";
        options.timeSelectListener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = TimeUtil.getTime(date);
                // Only TextView targets are updated, and the formatted time goes into both the
                // text and the tag.
                if (v instanceof TextView) {
                    ((TextView) v).setText(time);
                    v.setTag(time);
                }
            }
        };
        timePicker = new TimePickerView(options);
        TextView titleView = (TextView) timePicker.findViewById(R.id.tvTitle);
        // tvTitle is looked up through the picker library's R, which this file imports; if it is
        // not found, the title is left as it was.
        if (titleView != null) {
            titleView.setText("请选择时间");
        }

        //不允许修改
        if (driverInfo != null) {
            // With saved driver info every field and both dates are locked and submit is hidden;
            // without it the whole form is editable.
            tvCarName.setIsInput(false);
            tvCarModel.setIsInput(false);
            tvOffice.setIsInput(false);
            tvDriverLicenceNo.setIsInput(false);
            tvCertificateNo.setIsInput(false);

            timeFrom.setClickable(false);
            timeTo.setClickable(false);

            sure.setVisibility(View.GONE);
        } else {
            tvCarName.setIsInput(true);
            tvCarModel.setIsInput(true);
            tvOffice.setIsInput(true);
            tvDriverLicenceNo.setIsInput(true);
            tvCertificateNo.setIsInput(true);

            timeFrom.setClickable(true);
            timeTo.setClickable(true);

            sure.setVisibility(View.VISIBLE);
        }

        // Saved images are shown from server values, not local paths, and the dates are written as
        // text only.
        if (driverInfo != null) {
            imgPvDriverFront.setImageUrl(driverInfo.getAllString("driverLicenceImage"));
            imgPvDriverBack.setImageUrl(driverInfo.getAllString("driverLicenceReverseImage"));
            imgPvCerFront.setImageUrl(driverInfo.getAllString("driverCertificationImage"));

            tvCarName.setValue(driverInfo.getAllString("driverName"));
            tvCarModel.setValue(driverInfo.getAllString("driverModel"));
            timeFrom.setText(driverInfo.getAllString("driverStartDate"));
            timeTo.setText(driverInfo.getAllString("driverEndDate"));
            tvOffice.setValue(driverInfo.getAllString("driverIssuedBy"));
            tvDriverLicenceNo.setValue(driverInfo.getAllString("driverLicence"));
            tvCertificateNo.setValue(driverInfo.getAllString("driverCertification"));
        }
    }

    @Override
    public void lazyLoad() {
    }

    /**
     * 监听不在此注册，而直接在注解中设置
     */
    @Override
    public void initListener() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, so clickedId keeps the last tapped area until the next tap.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Code 100 resolves the returned Uri to a file path; code 1000 ignores data and
                // reads the path held in PhotoPickerDialog.capturedImagePath.
                case 100://从文件夹选图
                    //Intent data带回图片文件的地址
                    Uri uri = data.getData();
                    String path= PhotoPickerDialog.getRealPathFromUri(getActivity(), uri);
                    setPickedImage(path);
                    break;

                case 1000://拍照
                    //图片文件地址
                    Uri imageUri = Uri.fromFile(new File(PhotoPickerDialog.capturedImagePath));
                    setPickedImage(imageUri.getPath());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**====================== 页面 ==================================*/
    @OnClick({com.my.netgroup.R.id.pv_driver_front, com.my.netgroup.R.id.pv_driver_back, com.my.netgroup.R.id.pv_cer_front,
            com.my.netgroup.R.id.tv_time_from, com.my.netgroup.R.id.time_to, com.my.netgroup.R.id.sure})
    public void onViewClicked(View view) {
        // Saved for every click, including the date and submit clicks, but setPickedImage acts
        // only on the three photo ids.
        clickedId = view.getId();
        switch (view.getId()) {
            case com.my.netgroup.R.id.pv_driver_front: //驾驶证正面
                // Passes this area's last local path, which is null before any pick and empty
                // after a failed upload.
                imgPvDriverFront.setImagePath(driverFrontPath);
                break;
            case com.my.netgroup.R.id.pv_driver_back: //驾驶证背面
                imgPvDriverBack.setImagePath(driverBackPath);
                break;
            case com.my.netgroup.R.id.pv_cer_front: //从业资格证
                imgPvCerFront.setImagePath(certFrontPath);
                break;
            case com.my.netgroup.R.id.tv_time_from: //有效起始日期
                timePicker.clickView = timeFrom;
                timePicker.show();
                break;
            case com.my.netgroup.R.id.time_to: //有效截止日期
                timePicker.clickView = timeTo;
                timePicker.show();
                break;
            case com.my.netgroup.R.id.sure: //确定
                // The checks run in order and stop at the first failure, so at most one toast
                // appears per tap.
                if (requestParams == null) {
                    ToastUtils.showToast(getActivity(), "身份证信息有误，请返回重试！");
                    return;
                }

                if (driverFrontData == null) {
                    ToastUtils.showToast(getActivity(), "请认证驾驶证正面");
                    return;
                }
                if (driverBackData == null) {
                    ToastUtils.showToast(getActivity(), "请认证驾驶证背面");
                    return;
                }
                if (certFrontData == null) {
                    ToastUtils.showToast(getActivity(), "请认证从业资格证");
                    return;
                }
                // A blank text field or date stops the submit with no toast.
                if (ViewUtil.isNull(tvCarName.getValueView())
                    ||ViewUtil.isNull(tvCarModel.getValueView())
                    ||ViewUtil.isNull(tvOffice.getValueView())
                    ||ViewUtil.isNull(tvDriverLicenceNo.getValueView())
                    ||ViewUtil.isNull(tvCertificateNo.getValueView())
                    ||ViewUtil.isNull(timeFrom)||ViewUtil.isNull(timeTo)) {
                    return;
                }

                // Everything is added to requestParams itself, so the identity data already in it
                // goes out in the same request as the driver data.
                requestParams.put("type", "tmsUserDriver");

                requestParams.put("driverName", ViewUtil.getViewString(tvCarName.getValueView()));//姓名
                requestParams.put("driverLicence", ViewUtil.getViewString(tvDriverLicenceNo.getValueView()));//证件号码
                requestParams.put("driverModel", ViewUtil.getViewString(tvCarModel.getValueView()));//准驾车型
                requestParams.put("driverIssuedBy", ViewUtil.getViewString(tvOffice.getValueView()));//发证机构
                requestParams.put("driverStartDate", ViewUtil.getViewString(timeFrom));//有效期限from
                requestParams.put("driverEndDate", ViewUtil.getViewString(timeTo)); //有效上期限to
                requestParams.put("driverCertification", ViewUtil.getViewString(tvCertificateNo.getValueView())); //从业资格证号

                // Image references come from each upload's response map, read under the same keys
                // that initData reads from driverInfo.
                requestParams.put("driverLicenceImage", driverFrontData.getAllString("driverLicenceImage"));//驾驶证正面
                requestParams.put("driverLicenceReverseImage", driverBackData.getAllString("driverLicenceReverseImage"));//驾驶证背面
                requestParams.put("driverCertificationImage", certFrontData.getAllString("driverCertificationImage")); //从业资格证正面

                // userId and groupId come from Constant.mPreManager, not from driverInfo.
                requestParams.put("userId", Constant.mPreManager.getUserId());//用户id
                requestParams.put("groupId", Constant.mPreManager.getGroupId());//组id

                PostRequest request = new PostRequest<>("https://api.freight.example/user/v1/tmsUserDriver/saveDriverAndIdCard")
                        .params(requestParams);
                // JiaShiAttestationCallback gets this fragment and handles the response.
                request.execute(new JiaShiAttestationCallback(this, getActivity(), true));
                break;
        }
    }

    /**设置 选择的图片显示内容*/
    public final void setPickedImage(String imgUrl) {
        // clickedId picks the path field and the upload type: tapping pv_driver_back and then
        // picking a photo stores the path in driverBackPath and uploads with type 15. Any other id
        // changes nothing and uploads nothing.
        switch (clickedId) {
            case com.my.netgroup.R.id.pv_driver_front:
                driverFrontPath = imgUrl;
                uploadImage(imgUrl, 3); //上传图片到服务器保存
                break;
            case com.my.netgroup.R.id.pv_driver_back:
                driverBackPath = imgUrl;
                uploadImage(imgUrl, 15); //上传图片到服务器保存
                break;
            case com.my.netgroup.R.id.pv_cer_front:
                certFrontPath = imgUrl;
                uploadImage(imgUrl, 16);
                break;
        }
    }

    /**上传 图片*/
    public void uploadImage(String srcImagePath, final int imageType) {
        // The source image is compressed through PickImage.compressImage with 500 as its argument,
        // and the returned file, not the original, is uploaded.
        HttpParams params = new HttpParams();
        params.put("type", imageType);
        File file = PickImage.compressImage(srcImagePath, 500);
        params.put("file", file);

        PostRequest request = new PostRequest<>("https://api.freight.example/order/v1/pub/upload/upLoadImg")
                .params(params);
        request.execute(new DialogCallback<QueryMsg<SelfHashMap<String, Object>>>(getActivity(),true) {

            @Override
            public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> response, String msg) {
                ToastUtils.showToast(JiaShiAttestationFragment.this.getActivity(), msg);
                // imageType is final and captured by the callback, so the result reaches the right
                // slot even if clickedId changed while the upload was running.
                SelfHashMap<String, Object> data = response.body().getData();
                applyImageResult(imageType, data);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                ToastUtils.showToast(JiaShiAttestationFragment.this.getActivity(), error);
                // Only the local path is cleared; a data map kept from an earlier successful
                // upload of this type stays.
                clearPendingImage(imageType);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                super.onFail(errCode, errMsg);
                ToastUtils.showToast(JiaShiAttestationFragment.this.getActivity(), errMsg);
                clearPendingImage(imageType);
            }
        });
    }

    private void clearPendingImage(int type) {
        switch (type) {
            case 3:
                driverFrontPath = "";
                break;
            case 15:
                driverBackPath = "";
                break;
            case 16:
                certFrontPath = "";
                break;
        }
    }

    /**
     * Type 3 also fills the form from the returned fields; types 15 and 16 only store the map and
     * show the local photo.
     */
    private void applyImageResult(int type, SelfHashMap<String, Object> data) {
        switch (type) {
            case 3:
                driverFrontData = data;
                imgPvDriverFront.loadCameraImage(driverFrontPath);
                tvCarName.setValueChecked(driverFrontData.getAllString("driverName"), true);
                tvCarModel.setValueChecked(data.getAllString("driverModel"), true);
                tvDriverLicenceNo.setValueChecked(data.getAllString("driverLicence"), true);
                tvCertificateNo.setValueChecked(data.getAllString("driverCertification"), true);
                // An empty driverIssuedBy is replaced by the fixed text 运管局.
                tvOffice.setValue(data.getAllString("driverIssuedBy").isEmpty() ? "运管局"
                        : data.getAllString("driverIssuedBy"));
                // The returned dates are set as text only; the tag stays unset, unlike dates
                // chosen in the picker.
                timeFrom.setText(data.getAllString("driverStartDate"));
                timeTo.setText(data.getAllString("driverEndDate"));
                break;
            case 15:
                driverBackData = data;
                imgPvDriverBack.loadCameraImage(driverBackPath);
                break;
            case 16:
                certFrontData = data;
                imgPvCerFront.loadCameraImage(certFrontPath);
                break;
        }
    }
}
