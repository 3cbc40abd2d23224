/*
 * Screen for a vehicle licence: the user photographs both pages, each photo is uploaded, and the
 * fields recognised in it fill the form. The form is then checked and posted to save the car. A
 * click records which view was tapped, so picker results and uploads land in the right place, and
 * one time picker and one options picker serve all fields through clickView. When carInfo is
 * supplied the same layout only shows a saved car and ignores clicks. After a save, a dialog
 * either finishes the activity or hands the saved car to scrollListener.
 */
package com.my.netgroup.fragment.attestation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.my.netgroup.R;
import com.my.netgroup.bean.SelectBean;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.GetJsonDataUtil;
import com.my.netgroup.common.util.PickImage;
import com.my.netgroup.common.util.TextUtil;
import com.my.netgroup.common.util.TimeUtil;
import com.my.netgroup.common.util.ToastUtils;
import com.my.netgroup.common.util.ViewUtil;
import com.my.netgroup.common.view.tableview.TitleRowEditText;
import com.my.netgroup.view.PhotoGroupView;

import app.callback.listener.DataListener;
import app.callback.listener.ResultListener;
import app.fragment.attestation.callback.XingShiZhengAttestationCallback;
import app.http.callback.DialogCallback;
import app.photo.PhotoPickerDialog;
import app.ui.base.BaseFragment;
import app.ui.widget.dialog.CommentDialog;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import org.json.JSONArray;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 行驶证fragment：拍照上传正副页，填写车辆信息后保存车辆；成功后可继续添加道路运输证
 */
public class XingShiZhengAttestationFragment extends BaseFragment implements DataListener {

    @BindView(R.id.pv_vehicle_front)    // 行驶证正页
    public PhotoGroupView imgPvVehicleFront;
    @BindView(R.id.pv_vehicle_back)    // 行驶证副页
    public PhotoGroupView imgPvVehicleBack;

    @BindView(R.id.tv_car_num)    // 车牌号
    public TitleRowEditText tvCarNum;
    @BindView(R.id.tv_car_owner)    // 所有人
    public TitleRowEditText tvCarOwner;
    @BindView(R.id.tv_car_nature)    // 使用性质
    public TitleRowEditText tvCarNature;
    @BindView(R.id.tv_car_vin)    // 车辆识别代号
    public TitleRowEditText tvCarVin;
    @BindView(R.id.tv_car_office)    // 发证机关
    public TitleRowEditText tvCarOffice;
    @BindView(R.id.tv_car_sure_weight)    // 核定载质量
    public TitleRowEditText tvCarSureWeight;
    @BindView(R.id.tv_car_weight)    // 总质量
    public TitleRowEditText tvCarWeight;

    @BindView(R.id.tv_register_time)    // 注册日期
    public TextView tvRegisterTime;
    @BindView(R.id.tv_sent_certificate_time)    // 发证日期
    public TextView tvSentCertificateTime;
    @BindView(R.id.tv_carcolor_from)    // 车牌颜色
    public TextView tvCarcolor;
    @BindView(R.id.tv_cartype_from)    // 车辆类型
    public TextView tvCartype;
    @BindView(R.id.tv_energy_from)    // 能源类型
    public TextView tvEnergy;
    @BindView(R.id.sure)
    public TextView sure;

    /**
     * Fixed choices for the colour and energy pickers; the chosen string itself is what gets sent.
     */
    public static final List<String> CAR_COLORS = Arrays.asList("蓝色", "黄色", "黑色", "白色", "绿色", "黄绿色");
    public static final List<String> CAR_ENERGIES = Arrays.asList("柴油", "汽油", "电", "混合动力", "天然气");

    /**
     * Dialog that asks, after a save, whether to go on to the road transport certificate; its
     * listener chooses between finishing and moving on.
     */
    public CommentDialog addCarDialog;
    /**
     * Both pickers are built once in initView and reused; each show first sets clickView to the
     * TextView that will get the result.
     */
    public TimePickerView timePicker;
    public OptionsPickerView optionsPicker;
    // 当前选择器的选项
    public List<String> pickerItems = new ArrayList<>();
    /**
     * Read from cartype.json: names are shown in the type picker and the matching value is sent as
     * carModel.
     */
    public ArrayList<SelectBean> carTypes = new ArrayList<>();
    /**
     * Set by the host through setOnScrollFragmentListener; while it is null, the continue choice
     * only hides the save button.
     */
    public ResultListener scrollListener;
    // 车辆详情回显数据，为 null 时是添加车辆
    public SelfHashMap<String, Object> carInfo;
    // 保存成功后服务器返回的车辆，由 XingShiZhengAttestationCallback 写入
    public HashMap<String, Object> savedCar;
    public SelfHashMap<String, Object> frontData;    // 正页上传结果
    public SelfHashMap<String, Object> backData;     // 副页上传结果
    /**
     * Local paths of the last picked photos, stored before upload so the photo can be shown once
     * recognition returns; each is set to an empty string when its upload fails.
     */
    public String frontImagePath;
    public String backImagePath;
    /**
     * Keeps the last clicked view, so a picked image that arrives after a date field was tapped
     * uploads nothing.
     */
    public int clickedViewId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xingshizheng_attestation;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void onData(SelfHashMap<String, Object> data, boolean refresh) {
        carInfo = data;
        // refresh 时视图还未创建，由 onCreateView 中的 initData 回显
        if (!refresh)
            initData();
    }

    @Override
    public void initView() {
        // The picked date is formatted by TimeUtil and written into whichever view was set as
        // clickView.
        PickerOptions timeOptions = new PickerOptions(2);
        timeOptions.context = getActivity();
        timeOptions.textContentCancel = "取消";
        timeOptions.timeSelectListener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (v instanceof TextView) {
                    ((TextView) v).setText(TimeUtil.getTime(date));
                }
            }
        };
        timePicker = new TimePickerView(timeOptions);

        PickerOptions options = new PickerOptions(1);
        options.context = getActivity();
        options.optionsSelectListener = new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Guards against an index outside the list that pickerItems holds at the moment,
                // since that list is swapped for each field.
                if (v instanceof TextView && options1 < pickerItems.size()) {
                    ((TextView) v).setText(pickerItems.get(options1));
                }
            }
        };
        options.textColorOut = Color.parseColor("#333333");
        options.textColorCenter = Color.parseColor("#4F70C3");
        options.outSideColor = Color.parseColor("#ffffff");
        options.dividerColor = Color.parseColor("#eeeeee");
        options.textSizeContent = 16;
        options.isRestoreItem = true;
        optionsPicker = new OptionsPickerView(options);

        // A read or parse failure is only printed; carTypes then keeps the entries read before it,
        // possibly none, and the type picker offers only those.
        try {
            JSONArray data = new JSONArray(new GetJsonDataUtil().getJson(getActivity(), "cartype.json"));
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                carTypes.add(gson.fromJson(data.optJSONObject(i).toString(), SelectBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        addCarDialog = new CommentDialog(getActivity());
        addCarDialog.cancelText = "完成";
        addCarDialog.confirmText = "继续添加";
        addCarDialog.messageText = "车辆添加成功，是否继续添加道路运输证？";
        addCarDialog.listener = new CommentDialog.OnConfirmListener() {
            @Override
            public void onResult(Dialog dialog, boolean confirm) {
                // The save button is hidden whichever button is pressed, so the same car cannot be
                // sent again from here.
                sure.setVisibility(View.GONE);
                if (!confirm) {
                    getActivity().finish();
                    return;
                }
                // 把保存的车辆交给各页（道路运输证页需要 carId），再翻到道路运输证页
                if (scrollListener != null && savedCar != null) {
                    // The car goes out through onSuccess before onFailure(1, plate) is sent;
                    // nothing is sent if no saved car was stored.
                    SelfHashMap<String, Object> car = new SelfHashMap<>();
                    car.putAll(savedCar);
                    scrollListener.onSuccess(car);
                    scrollListener.onFailure(1, car.getAllString("carCode"), "");
                }
            }
        };
    }

    @Override
    public void initData() {
        // 车辆详情：只显示，不可编辑
        if (carInfo != null) {
            imgPvVehicleFront.setImageUrl(carInfo.getAllString("carLicenceImg"));
            imgPvVehicleBack.setImageUrl(carInfo.getAllString("carLicenceReverseImg"));
            // Rows and keys pair by index, so both arrays must keep the same length and order;
            // each row is filled and then locked.
            TitleRowEditText[] rows = {tvCarNum, tvCarOwner, tvCarNature, tvCarVin, tvCarOffice, tvCarSureWeight, tvCarWeight};
            String[] keys = {"carCode", "carOwner", "carNature", "carVin", "carOffice", "carSureWeight", "carTotalWeight"};
            for (int i = 0; i < rows.length; i++) {
                rows[i].setValue(carInfo.getAllString(keys[i]));
                rows[i].setIsInput(false);
            }
            tvCartype.setText(carInfo.getAllString("carTypeName"));
            tvCarcolor.setText(carInfo.getAllString("carColor"));
            tvEnergy.setText(carInfo.getAllString("carEnergy"));
            tvRegisterTime.setText(carInfo.getAllString("carRegisterTime"));
            tvSentCertificateTime.setText(carInfo.getAllString("carSentTime"));
            // Hiding the save button, together with the early return in onViewClicked, keeps a
            // shown car read-only.
            sure.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.pv_vehicle_front, R.id.pv_vehicle_back, R.id.tv_register_time, R.id.tv_sent_certificate_time,
            R.id.tv_carcolor_from, R.id.tv_cartype_from, R.id.tv_energy_from, R.id.sure})
    public void onViewClicked(View view) {
        // With a car shown, every click is ignored, including the photos and the save button.
        if (carInfo != null) {
            return;
        }
        // 选择图片后在 onActivityResult 中按这个 id 上传
        clickedViewId = view.getId();
        switch (view.getId()) {
            case R.id.pv_vehicle_front:
                // The photo view gets the last path for its side, which is empty after a failed
                // upload; a picked image arriving in onActivityResult is matched to this side
                // through clickedViewId.
                imgPvVehicleFront.setImagePath(frontImagePath);
                break;
            case R.id.pv_vehicle_back:
                imgPvVehicleBack.setImagePath(backImagePath);
                break;
            case R.id.tv_register_time:
            case R.id.tv_sent_certificate_time:
                // Both date fields share one picker, and clickView decides which of them gets the
                // date.
                timePicker.clickView = view;
                timePicker.show();
                break;
            case R.id.tv_cartype_from:
                // A new list of names is built on each open, in carTypes order, so the picked
                // index gives the right name.
                pickerItems = new ArrayList<>();
                for (SelectBean type : carTypes) {
                    pickerItems.add(type.getName());
                }
                showPicker(view);
                break;
            case R.id.tv_carcolor_from:
                // The fixed list itself becomes the picker's items, and the picked string is
                // written into the clicked view.
                pickerItems = CAR_COLORS;
                showPicker(view);
                break;
            case R.id.tv_energy_from:
                pickerItems = CAR_ENERGIES;
                showPicker(view);
                break;
            case R.id.sure:
                saveCar();
                break;
            default:
                break;
        }
    }

    /**
     * Items are set before show so the wheel lists this field's choices; the select listener looks
     * up the index in the same list.
     */
    public final void showPicker(View view) {
        optionsPicker.setPicker(pickerItems, null, null);
        optionsPicker.clickView = view;
        optionsPicker.show();
    }

    public final void saveCar() {
        // Checks run in a fixed order and stop at the first failure: both uploaded pages, then the
        // seven text rows, then the five picked fields.
        if (frontData == null) {
            ToastUtils.showToast(getActivity(), "请上传行驶证正页");
            return;
        }
        if (backData == null) {
            ToastUtils.showToast(getActivity(), "请上传行驶证副页");
            return;
        }
        // This method shows no message of its own when a text row is empty.
        if (TextUtil.isEtNull(tvCarNum.getValueView()) || TextUtil.isEtNull(tvCarOwner.getValueView())
                || TextUtil.isEtNull(tvCarNature.getValueView()) || TextUtil.isEtNull(tvCarVin.getValueView())
                || TextUtil.isEtNull(tvCarOffice.getValueView()) || TextUtil.isEtNull(tvCarSureWeight.getValueView())
                || TextUtil.isEtNull(tvCarWeight.getValueView())) {
            return;
        }
        if (ViewUtil.isNull(tvCartype) || ViewUtil.isNull(tvCarcolor) || ViewUtil.isNull(tvEnergy)
                || ViewUtil.isNull(tvRegisterTime) || ViewUtil.isNull(tvSentCertificateTime)) {
            ToastUtils.showToast(getActivity(), "请选择车辆类型、车牌颜色、能源类型、注册日期和发证日期");
            return;
        }
        String typeName = ViewUtil.getViewString(tvCartype);
        String carModel = "";
        // There is no break, so if several types share the name the last one's value is used; with
        // no match carModel stays empty.
        for (SelectBean type : carTypes) {
            if (type.getName().equals(typeName)) {
                carModel = type.getValue();
            }
        }
        HttpParams params = new HttpParams();
        params.put("carCode", ViewUtil.getViewString(tvCarNum.getValueView()));
        params.put("carOwner", ViewUtil.getViewString(tvCarOwner.getValueView()));
        params.put("carNature", ViewUtil.getViewString(tvCarNature.getValueView()));
        params.put("carVin", ViewUtil.getViewString(tvCarVin.getValueView()));
        params.put("carOffice", ViewUtil.getViewString(tvCarOffice.getValueView()));
        params.put("carSureWeight", ViewUtil.getViewString(tvCarSureWeight.getValueView()));
        params.put("carTotalWeight", ViewUtil.getViewString(tvCarWeight.getValueView()));
        params.put("carModel", carModel);
        params.put("carTypeName", typeName);
        params.put("carColor", ViewUtil.getViewString(tvCarcolor));
        params.put("carEnergy", ViewUtil.getViewString(tvEnergy));
        params.put("carRegisterTime", ViewUtil.getViewString(tvRegisterTime));
        params.put("carSentTime", ViewUtil.getViewString(tvSentCertificateTime));
        // Image fields send the url returned by each page's upload, not the local file.
        params.put("carLicenceImg", frontData.getAllString("url"));
        params.put("carLicenceReverseImg", backData.getAllString("url"));
        PostRequest postObj = new PostRequest("https://freight.example/user/v1/tmsUserCar/save");
        postObj.params(params);
        // OkGo runs the request asynchronously, so nothing after this call can rely on the save
        // having finished.
        postObj.execute(new XingShiZhengAttestationCallback(this, getActivity(), true));
    }

    // 切换 fragment 页接口回调
    public void setOnScrollFragmentListener(ResultListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results lead to an upload; any other request code is left to the base
        // class call above.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1000:        //相机
                    // The camera path is read from a static field of PhotoPickerDialog, so it
                    // holds the last value written there.
                    uploadImage(Uri.fromFile(new File(PhotoPickerDialog.capturedImagePath)).getPath());
                    break;
                case 100:        //相册
                    // The gallery path is resolved from the content Uri that is returned.
                    uploadImage(PhotoPickerDialog.getRealPathFromUri(getActivity(), data.getData()));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 上传类型 17 正页、18 副页
     */
    public final void uploadImage(final String imagePath) {
        final int uploadType;
        // The page follows the last clicked view, and its path is stored first so the success
        // handler can show it; any other last click, such as a date field, returns with no upload.
        if (clickedViewId == R.id.pv_vehicle_front) {
            frontImagePath = imagePath;
            uploadType = 17;
        } else if (clickedViewId == R.id.pv_vehicle_back) {
            backImagePath = imagePath;
            uploadType = 18;
        } else {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("type", uploadType);
        // PickImage compresses the photo before it is sent.
        params.put("file", PickImage.compressImage(imagePath, 500));
        PostRequest<QueryMsg<SelfHashMap<String, Object>>> postRequest = new PostRequest<>("https://freight.example/order/v1/pub/upload/upLoadImg");
        // The callbacks capture uploadType, so a later click on the other page does not change
        // where this result goes.
        postRequest.params(params).execute(new DialogCallback<QueryMsg<SelfHashMap<String, Object>>>(getActivity(), true) {
            @Override
            public void onError(String message) {
                super.onError(message);
                ToastUtils.showToast(XingShiZhengAttestationFragment.this.getActivity(), message);
                // The stored path for this page is cleared, while frontData or backData keep their
                // earlier value.
                resetImagePath(uploadType);
            }

            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
                ToastUtils.showToast(XingShiZhengAttestationFragment.this.getActivity(), message);
                resetImagePath(uploadType);
            }

            @Override
            public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> response, String message) {
                ToastUtils.showToast(XingShiZhengAttestationFragment.this.getActivity(), message);
                // The response data map is kept for saveCar and also used to fill the form.
                applyOcrResult(uploadType, response.body().getData());
            }
        });
    }

    public final void resetImagePath(int type) {
        // 17 clears the front path; every other value, not only 18, clears the back path.
        if (type == 17) {
            frontImagePath = "";
        } else {
            backImagePath = "";
        }
    }

    /**
     * 显示照片，并用识别结果填写对应的项
     */
    public final void applyOcrResult(int type, SelfHashMap<String, Object> data) {
        // Setting frontData or backData is what lets saveCar pass its photo checks; the date texts
        // are replaced even if they were picked before.
        if (type == 17) {
            frontData = data;
            imgPvVehicleFront.loadCameraImage(frontImagePath);
            tvCarNum.setValueChecked(data.getAllString("carCode"), true);
            tvCarOwner.setValueChecked(data.getAllString("carOwner"), true);
            tvCarNature.setValueChecked(data.getAllString("carNature"), true);
            tvCarVin.setValueChecked(data.getAllString("carVin"), true);
            tvCarOffice.setValueChecked(data.getAllString("carOffice"), true);
            tvRegisterTime.setText(data.getAllString("carRegisterTime"));
            tvSentCertificateTime.setText(data.getAllString("carSentTime"));
        } else {
            backData = data;
            imgPvVehicleBack.loadCameraImage(backImagePath);
            // The back page supplies only the two weights.
            tvCarSureWeight.setValueChecked(data.getAllString("carSureWeight"), true);
            tvCarWeight.setValueChecked(data.getAllString("carTotalWeight"), true);
        }
    }
}
