/*
 * Drives the ID-card verification page. The user picks a front and a back photo, each is uploaded,
 * and the recognition data that comes back fills the name, number, address and validity dates. The
 * confirm button then either hands a parameter set to transmitListener or, when echoed server data
 * was found incomplete, posts an update itself. onData must deliver any existing record before
 * initData runs, because initData decides from attestationData which fields are locked.
 * clickedViewId is the shared state that links a photo click to the later chain of
 * onActivityResult, handleImagePath, uploadImage and applyOcrResult.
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
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.Constant;
import com.my.netgroup.common.util.PickImage;
import com.my.netgroup.common.util.TimeUtil;
import com.my.netgroup.common.util.ToastUtils;
import com.my.netgroup.common.util.ViewUtil;
import com.my.netgroup.common.view.tableview.TitleRowEditText;
import com.my.netgroup.view.PhotoGroupView;

import app.callback.listener.CodeListener;
import app.callback.listener.DataListener;
import app.callback.listener.EventListener;
import app.fragment.attestation.callback.ShenFenAttestationCallback;
import app.http.callback.DialogCallback;
import app.photo.PhotoPickerDialog;
import app.ui.base.BaseFragment;
import app.ui.widget.dialog.CommentDialog;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.Date;

/**
 * DataListener is implemented only to receive echoed verification data through onData; the scroll
 * and transmit listeners are supplied through the two setters further down.
 */
public class ShenFenAttestationFragment extends BaseFragment implements DataListener {


    // --------------------     图片视图框 S     -------------------- //

    @BindView(R.id.pv_idcard_front)    // 身份证正面
    public PhotoGroupView imgPvcardFront;
    @BindView(R.id.pv_idcard_back)    // 身份证反面
    public PhotoGroupView imgPvcardBack;

    // --------------------     图片视图框 E     -------------------- //

    // --------------------     普通视图框 S     -------------------- //


    @BindView(R.id.tv_name_attestation)    // 姓名
    public TitleRowEditText tvName;
    @BindView(R.id.tv_idnumber_attestation)    // 身份证号码
    public TitleRowEditText tvIdnumber;
    @BindView(R.id.tv_address_attestation)    // 住址
    public TitleRowEditText tvAddress;

    @BindView(R.id.tv_time_from)    // 有效期开始时间
    public TextView timeFrom;
    @BindView(R.id.time_to)    // 有效期结束时间
    public TextView timeTo;
    @BindView(R.id.sure)    // 确定
    public TextView sure;

    // --------------------     普通视图框 E     -------------------- //

    public CommentDialog confirmDialog;
    /**
     * Both recognition maps are set only by applyOcrResult after a successful upload, and the
     * first-time submit refuses to proceed while either is null.
     */
    public SelfHashMap<String, Object> frontIdcardData;    // 身份证正面信息
    public SelfHashMap<String, Object> backIdcardData;     // 身份证反面信息
    /**
     * One picker is shared by both date views; the view it fills is whatever clickView was set to
     * just before show.
     */
    public TimePickerView timePicker;
    /**
     * Optional and checked for null before use.
     */
    public CodeListener scrollListener;
    /**
     * Not null-checked: the first-time submit calls it directly, so it must be set before the
     * confirm button is pressed in that mode.
     */
    public EventListener transmitListener;
    /**
     * Last clicked view id, recorded for every click including non-photo views; handleImagePath
     * uses it to decide which side a returned image belongs to.
     */
    public int clickedViewId;    // 被点击 view ID
    /**
     * Set when an image is picked and reset to an empty string if its upload fails; applyOcrResult
     * loads the preview from here.
     */
    public String frontImagePath;     // 图片本地路径      正面
    public String backImagePath;     // 图片本地路径       反面
    /**
     * Set only by onData; a non-null value switches initData and the confirm button into echo and
     * update mode.
     */
    public SelfHashMap<String, Object> attestationData;     // 回显数据
    /**
     * Set to true in initData when any echoed value fails setValueChecked or a date is blank; it
     * makes the confirm button post an update instead of transmitting.
     */
    public boolean isNeedUpdate = false;   // 是否需要更新信息


    @Override    // 懒加载
    public void lazyLoad() {

    }

    @Override    // 注册事件
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override    // 获取布局
    public int getLayoutId() {
        return R.layout.fragment_shenfen_attestation;
    }

    // --------------------     回调方法 S     -------------------- //

    @Override
    public void onData(SelfHashMap<String, Object> data, boolean userVisibleHint) {
        this.attestationData = data;
    }

    // --------------------     回调方法 E     -------------------- //

    @Override    // 初始化数据
    public void initData() {

        // Echo mode locks every field and hides the button; the checks further down may reopen
        // single fields.
        if (attestationData != null) {
            // 在数据回显不为 null 的情况下，有些控件不可以再被编辑
            tvName.setIsInput(false);
            tvIdnumber.setIsInput(false);
            tvAddress.setIsInput(false);
            timeFrom.setClickable(false);
            timeTo.setClickable(false);
            sure.setVisibility(View.GONE);
        } else {
            // 真正开始被认证时需要的操作
            tvName.setIsInput(true);
            tvIdnumber.setIsInput(true);
            tvAddress.setIsInput(true);
            timeFrom.setClickable(true);
            timeTo.setClickable(true);
            sure.setVisibility(View.VISIBLE);
        }

        // The label is 完成 when Constant.mPreManager.getIsVerifyDriving() is true and 下一步
        // otherwise; in echo mode an update label set below can replace it.
        if (Constant.mPreManager.getIsVerifyDriving()) {
            sure.setText("完成");
        } else {
            sure.setText("下一步");
        }

        if (attestationData != null) {
            // 回显图片
            imgPvcardFront.setImageUrl(attestationData.getAllString("idcardFront"));
            imgPvcardBack.setImageUrl(attestationData.getAllString("idcardReverse"));

            // 判断服务器返回数据是否有误
            if (!tvName.setValueChecked(attestationData.getAllString("driverName"), true)) {
                isNeedUpdate = true;
                tvName.setIsInput(true);
            }
            if (!tvIdnumber.setValueChecked(attestationData.getAllString("idcardCode"), true)) {
                isNeedUpdate = true;
                tvIdnumber.setIsInput(true);
            }
            if (!tvAddress.setValueChecked(attestationData.getAllString("address"), true)) {
                isNeedUpdate = true;
                tvAddress.setIsInput(true);
            }
            // A blank echoed date clears the view and lets the user pick a new one; one blank date
            // alone is enough to show the update button.
            if (attestationData.getAllString("idCardStartDate").isEmpty()) {
                isNeedUpdate = true;
                timeFrom.setText("");
                timeFrom.setClickable(true);
            } else {
                timeFrom.setText(attestationData.getAllString("idCardStartDate"));
            }
            if (attestationData.getAllString("idCardEndDate").isEmpty()) {
                isNeedUpdate = true;
                timeTo.setText("");
                timeTo.setClickable(true);
            } else {
                timeTo.setText(attestationData.getAllString("idCardEndDate"));
            }

            // With nothing to correct, the button stays hidden and the page is read-only.
            if (isNeedUpdate) {
                sure.setText("更新信息");
                sure.setVisibility(View.VISIBLE);
            } else {
                sure.setVisibility(View.GONE);
            }
        }

    }

    @Override    // 初始化view
    public void initView() {

        /* ============     时间选择器初始化 S     ============ */

        PickerOptions timePickerBuilder = new PickerOptions(2);
        // The options are filled in before the TimePickerView is built from them.
        timePickerBuilder.context = getActivity();
        timePickerBuilder.textContentCancel = "取消";
        timePickerBuilder.timeSelectListener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The formatted time is written to both the text and the tag of whichever view the
                // picker was opened for; the instanceof check skips a view that is not a TextView.
                String time = TimeUtil.getTime(date);
                if (v instanceof TextView) {
                    ((TextView) v).setText(time);
                    v.setTag(time);
                }
            }
        };

        timePicker = new TimePickerView(timePickerBuilder);

        // The title view is looked up by the library's own id and may be absent, hence the null
        // check.
        TextView tvTitle = (TextView) timePicker.findViewById(com.bigkoo.pickerview.R.id.tvTitle);
        if (tvTitle != null) {
            tvTitle.setText("请选择时间");
        }

        /* ============     时间选择器初始化 E     ============ */

        confirmDialog = new CommentDialog(getActivity());

        confirmDialog.cancelText = "取消";
        confirmDialog.confirmText = "确定";
        confirmDialog.messageText = "身份证认证成功";
        // A confirm rebuilds the page state through initData; after either answer, scrollListener,
        // if set, receives code 1.
        confirmDialog.listener = new CommentDialog.OnConfirmListener() {
            @Override
            public void onResult(Dialog dialog, boolean confirm) {
                if (confirm) {
                    initData();
                }
                if (scrollListener != null) {
                    scrollListener.onCode(1);
                }
            }
        };

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // --------------------     点击监听 S     -------------------- //

    @OnClick({R.id.pv_idcard_front, R.id.pv_idcard_back, R.id.tv_time_from, R.id.time_to,
            R.id.sure})
    public void onViewClicked(View view) {
        // Saved before the switch so that an image picked after a photo click can be matched to
        // its side when onActivityResult arrives.
        clickedViewId = view.getId();
        switch (view.getId()) {

            case R.id.pv_idcard_front:    // 身份证正面

                // Passes that side's last picked path, which is null before any pick and empty
                // after a failed upload.
                imgPvcardFront.setImagePath( frontImagePath );

                break;

            case R.id.pv_idcard_back:     // 身份证反面

                imgPvcardBack.setImagePath( backImagePath );

                break;

            case R.id.tv_time_from:    // 有效期开始时间

                // clickView tells the shared picker which view receives the chosen date in
                // onTimeSelect.
                timePicker.clickView = timeFrom;
                timePicker.show();

                break;

            case R.id.time_to:    // 有效期结束时间

                timePicker.clickView = timeTo;
                timePicker.show();

                break;

            case R.id.sure:

                // Update mode sends the edited echoed record back directly, so no recognition maps
                // are needed, but attestationData must hold userId because intValue is called on
                // it.
                if (isNeedUpdate) {

                    // If ViewUtil.isNull reports any of the five views, the click ends silently.
                    if (ViewUtil.isNull(tvName.getValueView()) || ViewUtil.isNull(tvIdnumber.getValueView())
                            || ViewUtil.isNull(tvAddress.getValueView()) || ViewUtil.isNull(timeFrom)
                            || ViewUtil.isNull(timeTo)) {
                        return;
                    }

                    // 构造请求参数
                    HttpParams params = new HttpParams();
                    params.put("userId", attestationData.getInteger("userId").intValue());
                    params.put("idcardRealname", ViewUtil.getViewString(tvName.getValueView()));    // 身份证姓名
                    params.put("idcardCode", ViewUtil.getViewString(tvIdnumber.getValueView()));    // 身份证号
                    params.put("idcardAddress", ViewUtil.getViewString(tvAddress.getValueView()));    // 身份证地址
                    params.put("idcardStartDate", ViewUtil.getViewString(timeFrom));    // 身份证开始日期
                    params.put("idcardEndDate", ViewUtil.getViewString(timeTo));    // 身份证结束日期

                    PostRequest<QueryMsg<SelfHashMap<String, Object>>> postRequest = new PostRequest<>("https://service.example/user/v1/tmsUserIdcard/update");
                    // The update response is handled entirely by ShenFenAttestationCallback, and
                    // the return keeps this path from reaching the transmit step below.
                    postRequest.params(params).execute(new ShenFenAttestationCallback(this, getActivity(), true));

                    return;
                }

                // The first-time submit repeats the five-view check, then requires recognition
                // data for both photo sides, and reports each missing side with a toast.
                if (ViewUtil.isNull(tvName.getValueView()) || ViewUtil.isNull(tvIdnumber.getValueView())
                        || ViewUtil.isNull(tvAddress.getValueView()) || ViewUtil.isNull(timeFrom)
                        || ViewUtil.isNull(timeTo)) {
                    return;
                }

                if (frontIdcardData == null) {
                    ToastUtils.showToast(getActivity(), "请认证身份证正面");
                    return;
                }

                if (backIdcardData == null) {
                    ToastUtils.showToast(getActivity(), "请认证身份证背面");
                    return;
                }

                // 构造请求参数
                HttpParams params = new HttpParams();

                // Unlike the update request, this set carries a type tag instead of userId, and
                // takes the photo and lepUrl values from the stored upload responses rather than
                // from the form.
                params.put("type", "tmsUserIdcard");
                params.put("idcardRealname", ViewUtil.getViewString(tvName.getValueView()));    // 身份证姓名
                params.put("idcardCode", ViewUtil.getViewString(tvIdnumber.getValueView()));    // 身份证号
                params.put("idcardAddress", ViewUtil.getViewString(tvAddress.getValueView()));    // 身份证地址

                params.put("idcardFront", frontIdcardData.getAllString("idcardFront"));    // 身份证正面照
                params.put("idcardReverse", backIdcardData.getAllString("idcardReverse"));    // 身份证反面照

                params.put("lepUrlA", frontIdcardData.getAllString("lepUrlA"));
                params.put("lepUrlB", backIdcardData.getAllString("lepUrlB"));

                params.put("idcardStartDate", ViewUtil.getViewString(timeFrom));    // 身份证开始日期
                params.put("idcardEndDate", ViewUtil.getViewString(timeTo));    // 身份证结束日期

                // The parameters are handed over here, not sent; what happens to them is up to the
                // listener.
                transmitListener.onEvent(params);

                break;

            default:
                break;
        }
    }

    // --------------------     点击监听 E     -------------------- //

    // --------------------     事件接口 S     -------------------- //

    // 切换 fragment 页接口回调
    public void setOnScrollFragmentListener(CodeListener scrollListener) {
        // Used by confirmDialog's listener.
        this.scrollListener = scrollListener;
    }

    public void setOnTransmitListener(EventListener transmitListener) {
        // Required by the first-time submit in onViewClicked.
        this.transmitListener = transmitListener;
    }

    // --------------------     事件接口 E     -------------------- //

    // --------------------     选择相册/相机内容回显 S     -------------------- //

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String imagePath;
        // Cancelled or failed picks are ignored. Request 1000 reads the path the camera dialog
        // stored, and 100 resolves the returned Uri to a file path.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1000:        //相机
                    imagePath = Uri.fromFile(new File(PhotoPickerDialog.capturedImagePath)).getPath();
                    handleImagePath(imagePath);
                    break;
                case 100:        //相册
                    Uri uri = data.getData();
                    imagePath = PhotoPickerDialog.getRealPathFromUri(getActivity(), uri);
                    handleImagePath(imagePath);
                    break;
                default:
                    break;
            }
        }
    }

   /**
    * Routes a picked image by clickedViewId; if the last click had any other id, the image is
    * ignored.
    */
   public final void handleImagePath(String imagePath) {
        switch (clickedViewId) {
            case R.id.pv_idcard_front:    // 身份证正面

                frontImagePath = imagePath;

                // Type 1 marks the front side and 14 the back; resetImagePath and applyOcrResult
                // switch on the same two values.
                uploadImage(imagePath, 1);    // 身份证正面照

                break;

            case R.id.pv_idcard_back:     // 身份证反面

                backImagePath = imagePath;

                uploadImage(imagePath, 14);    // 身份证反面照

                break;

            default:
                break;
        }
    }

    public void uploadImage(String imagePath, int imageType) {

        HttpParams params = new HttpParams();
        params.put("type", imageType);
        params.put("file", PickImage.compressImage(imagePath, 300));

        PostRequest<QueryMsg<SelfHashMap<String, Object>>> postRequest = new PostRequest<>("https://service.example/order/v1/pub/upload/upLoadImg");
        postRequest.params(params).execute(new DialogCallback<QueryMsg<SelfHashMap<String, Object>>>(getActivity(), true) {
            @Override
            public void onError(String message) {
                // Error and failure both show the message and clear only the stored path for that
                // side, leaving any earlier recognition data in place.
                super.onError(message);
                ToastUtils.showToast(ShenFenAttestationFragment.this.getActivity(), message);

                resetImagePath( ShenFenAttestationFragment.this, imageType );
            }

            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
                ToastUtils.showToast(ShenFenAttestationFragment.this.getActivity(), message);

                resetImagePath( ShenFenAttestationFragment.this, imageType );
            }

            @Override
            public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> response, String message) {
                // The recognition result in the response body is applied through the static
                // helper, which reaches the fragment through the outer instance.
                ToastUtils.showToast(ShenFenAttestationFragment.this.getActivity(), message);
                applyOcrResult(ShenFenAttestationFragment.this, imageType, response.body().getData());    // 身份证识别
            }
        });
    }

    /**
     * Static and given the fragment explicitly; any type other than 1 or 14 leaves both paths
     * unchanged.
     */
    public static void resetImagePath(ShenFenAttestationFragment thisFragment, int type) {
        switch (type) {
            case 1:

                thisFragment.frontImagePath = "";

                break;

            case 14:

                thisFragment.backImagePath = "";

                break;

            default:
                break;
        }

    }


    /**
     * Stores the map for the side given by type, shows the local image from the stored path, and
     * copies the recognised values into the form; any other type does nothing.
     */
    public static void applyOcrResult(ShenFenAttestationFragment thisFragment, int type, SelfHashMap<String, Object> data) {
        switch (type) {
            case 1:

                thisFragment.frontIdcardData = data;

                thisFragment.imgPvcardFront.loadCameraImage( thisFragment.frontImagePath );    // 身份证正面照

                // Return values are ignored here, unlike in initData, so the rows keep their
                // current edit state.
                thisFragment.tvName.setValueChecked(data.getAllString("idcardRealname"), true);    // 身份证姓名

                thisFragment.tvIdnumber.setValueChecked(data.getAllString("idcardCode"), true);    // 身份证号

                thisFragment.tvAddress.setValueChecked(data.getAllString("idcardAddress"), true);    // 身份证地址

                break;

            case 14:

                thisFragment.backIdcardData = data;

                thisFragment.imgPvcardBack.loadCameraImage( thisFragment.backImagePath );    // 身份证反面照

                thisFragment.timeFrom.setText(thisFragment.backIdcardData.getAllString("issueDate"));    // 身份证开始日期

                // message 的数据有可能是 “长期”
                String message = thisFragment.backIdcardData.getAllString("expiryDate");
                // For example, an expiryDate containing 长期 is replaced by a fixed far-future date,
                // while an ordinary date string is copied into timeTo unchanged.
                boolean containChinese = message.contains("长期");
                message = containChinese ? "2099-12-31" : thisFragment.backIdcardData.getAllString("expiryDate");
                thisFragment.timeTo.setText(message);     // 身份证结束日期

                break;

            default:
                break;
        }


    }

    // --------------------     选择相册/相机内容回显 E     -------------------- //

}
