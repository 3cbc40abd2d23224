/*
 * Records a pickup or an unload for one shipping order and submits it to the server. initView
 * parses the order from the intent's JSON and picks pickup or unload wording from the isPickUp
 * extra, then initData fills in the route and decides whether the bill number row is shown. Photos
 * are uploaded one at a time through uploadImage, and each returned URL is added to imageUrls, the
 * list the grid adapter displays and its delete action edits. onClick checks the inputs, joins the
 * URLs, and posts them with the address, quantity and, only while the bill row is visible, the
 * bill number.
 */
package com.my.netgroup.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ImageGridAdapter;
import app.callback.activity.PickUpFinishCallback;
import app.ui.base.BaseActivity;
import app.http.callback.DialogCallback;
import app.photo.PhotoPickerDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.my.netgroup.R;
import com.my.netgroup.bean.OrderBean;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.PickImage;
import com.my.netgroup.common.util.ViewUtil;
import com.my.netgroup.common.view.AlignedTextView;
import com.my.netgroup.common.view.MyEditText;
import com.my.netgroup.common.view.showview.MyShowRowView;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 提货卸货
 */
public class PickUpActivity extends BaseActivity {

    @BindView(R.id.tv_info_send)
    public TextView tvInfoSend;
    @BindView(R.id.tv_addr_send)
    public TextView tvAddrSend;
    @BindView(R.id.tv_info_end)
    public TextView tvInfoEnd;
    @BindView(R.id.tv_addr_end)
    public TextView tvAddrEnd;
    @BindView(R.id.srv_plan_no)
    public MyShowRowView srvPlanNo;
    @BindView(R.id.tv_address_table_h)
    public AlignedTextView tvAddressTableH;
    /**
     * Holds the load or unload address; it is filled from the map screen result (request code 238)
     * and must be non-empty before submitting.
     */
    @BindView(R.id.tv_address_table)
    public MyEditText tvAddressTable;
    @BindView(R.id.tv_pickup_title)
    public TextView tvPickupTitle;
    @BindView(R.id.rlv_image)
    public RecyclerView rlvImage;
    @BindView(R.id.tv_title1)
    public AlignedTextView tvTitleTable;
    /**
     * Quantity field, required on submit and sent as finishLoadTotal or finishUnloadTotal
     * depending on the mode.
     */
    @BindView(R.id.tv_value1)
    public MyEditText tvValueTable;
    /**
     * Visibility of this row, set once in initData from the order rule, decides in onClick whether
     * the bill number is required and whether it is sent at all.
     */
    @BindView(R.id.rl_bill_layout)
    public RelativeLayout rlBillLayout;
    @BindView(R.id.tv_value2)
    public MyEditText etBillNum;

    public ImageGridAdapter imageAdapter;
    public PhotoPickerDialog imageSelector;
    /**
     * URLs returned by the upload endpoint, in display order; the grid adapter shows this same
     * list, so each change here is followed by a notify call.
     */
    public List<String> imageUrls = new ArrayList<>();
    public OrderBean orderBean;

    /**
     * orderBeanStr must be JSON that Gson can map to OrderBean; isPickUp true opens pickup mode
     * and false opens unload mode.
     */
    public static void start(Activity activity, String orderBeanStr, boolean isPickUp){
        Intent intent = new Intent(activity, PickUpActivity.class);
        intent.putExtra("orderbean", orderBeanStr);
        intent.putExtra("isPickUp", isPickUp);
        activity.startActivity(intent);

    }

    /**
     * Compresses the image at filePath with PickImage.compressImage and posts it as the file part;
     * a successful reply adds one URL to the grid, and a failure only shows its message.
     */
    public void uploadImage(String filePath){
        PostRequest<QueryMsg<SelfHashMap<String, Object>>> request = new PostRequest<>("http://logistics.example/order/v1/pub/upload/upLoadPicture");
        request.params("type",100)
                .params("file",PickImage.compressImage(filePath,200));
        request.execute(new DialogCallback<QueryMsg<SelfHashMap<String, Object>>>(this,true){

            @Override
            public void onError(String message) {
                super.onError(message);
                showToast(message);
            }

            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
                showToast(message);
            }

            @Override
            public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> response, String msg) {
                // The server's URL is read from the reply's data map under "url"; the whole grid
                // is then redrawn to show the new thumbnail.
                SelfHashMap<String, Object> selfHashMap = response.body().getData();
                imageUrls.add(selfHashMap.getAllString("url"));
                imageAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        // A null orderBean (missing or empty JSON extra) leaves the header blank; the submit
        // button then stops with an error toast.
        if (orderBean != null){
            tvInfoSend.setText(orderBean.getShippingLoadProvince()+" "+orderBean.getShippingLoadCity());
            tvAddrSend.setText(orderBean.getShippingLoadAddress());
            tvInfoEnd.setText(orderBean.getShippingUnloadProvince()+" "+orderBean.getShippingUnloadCity());
            tvAddrEnd.setText(orderBean.getShippingUnloadAddress());
            srvPlanNo.setValue(orderBean.getOrderCode());
            //运单规则
            double numberUploadEnable = orderBean.getTmsOrderRule().getIsNumberUploadEnable();
            if (numberUploadEnable == 1){//运单号字段
                rlBillLayout.setVisibility(View.VISIBLE);
            }else{
                rlBillLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.acitivty_pickup_order;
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
        setStatusBarTransparent();
        this.imageSelector = new PhotoPickerDialog(this);

        // Gson returns null when the extra is absent, so orderBean can be null here and every
        // later use checks it.
        orderBean = new Gson().fromJson(getIntent().getStringExtra("orderbean"), OrderBean.class);

        // The extra defaults to false here, so a missing flag shows the unload labels.
        boolean isPickUp = getIntent().getBooleanExtra("isPickUp", false);
        if (isPickUp){//提货
            toolbar.setTitle("待提货");
            tvAddressTableH.setText("提货地址");
            tvPickupTitle.setText("提货单");
            tvTitleTable.setText("提货量");
        }else{//卸货
            toolbar.setTitle("待卸货");
            tvAddressTableH.setText("卸货地址");
            tvPickupTitle.setText("卸货单");
            tvTitleTable.setText("卸货量");
        }

        // Three-column photo grid over imageUrls, so uploads and deletions appear as soon as the
        // adapter is notified.
        GridLayoutManager manager = new GridLayoutManager(this,3);
        rlvImage.setLayoutManager(manager);
        imageAdapter = new ImageGridAdapter(this,imageUrls,true);
        rlvImage.setAdapter(imageAdapter);
    }

    @Override
    public void initListener() {
        this.imageAdapter.setOnItemClickListener(new ImageGridAdapter.OnImageActionListener() {
            @Override
            public void onAddClick() {
                // The picker's result comes back through onActivityResult, as request code 100 for
                // the album and 1000 for the camera.
                imageSelector.showDialog(null);
            }

            @Override
            public void onDeleteClick(int position) {
                // Removes the URL at the tapped position, so the photo is left out of the next
                // submit; only that one cell is animated away.
                imageUrls.remove(position);
                imageAdapter.notifyItemRemoved(position);
            }
        });
    }

    @OnClick({R.id.tv_sure,R.id.tv_location})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                if (orderBean == null){
                    showToast("运单有误，请退出重试！");
                    return;
                }
                // Read after the null check above, since orderBean can be null when the intent
                // JSON was missing.
                int shippingId = orderBean.getShippingId();//运单id

                // Stops when ViewUtil.isNull flags the quantity field, or the bill number field
                // while the bill row is visible; no toast is shown on this line.
                if (ViewUtil.isNull(tvValueTable)
                        || (rlBillLayout.getVisibility() == View.VISIBLE && ViewUtil.isNull(etBillNum))){
                    return;
                }
                
                HttpParams params = new HttpParams();
                // The mode is read from the intent again; with the extra missing this defaults to
                // true, the pickup branch.
                boolean isPickUp = getIntent().getBooleanExtra("isPickUp",true);

                String allBillUrls = "";
                if (isPickUp){//提货
                    //提货单
                    if (imageUrls.size() == 0){
                        showToast("请上传提货单");
                        return;
                    }
                    // The address must be set, normally by the map screen opened with tv_location.
                    if (ViewUtil.getViewString(tvAddressTable).isEmpty()){
                        showToast("请重新定位提货地址");
                        return;
                    }

                    // Joins the URLs, e.g. ["a","b"] becomes "a,b," and the substring below trims
                    // it to "a,b".
                    for (String url : this.imageUrls){
                        allBillUrls = allBillUrls + url + ",";
                    }

                    params.put("loadBill",allBillUrls.substring(0,allBillUrls.length()-1));//装卸图片	(多个使用英文逗号“,”隔开)
                    params.put("loadAdress",ViewUtil.getViewString(tvAddressTable));//装卸地址【提货卸货】
                    params.put("shippingId",shippingId);//运单id
                    params.put("shippingStatus",1);//1提货 2卸货
                    params.put("finishLoadTotal",ViewUtil.getViewString(tvValueTable));//提货量
                    // Sent only while the row is visible, matching the validation above.
                    if (rlBillLayout.getVisibility() == View.VISIBLE){
                        params.put("finishLoadBoundNo",ViewUtil.getViewString(etBillNum));
                    }
                }else{//卸货
                    //卸货单
                    if (imageUrls.size() == 0){
                        showToast("请上传卸货单");
                        return;
                    }
                    if (ViewUtil.getViewString(tvAddressTable).isEmpty()){
                        showToast("请重新定位卸货地址");
                        return;
                    }

                    for (String url : this.imageUrls){
                        allBillUrls = allBillUrls + url + ",";
                    }

                    params.put("unLoadBill", allBillUrls.substring(0, allBillUrls.length() - 1));// 卸货图片	(多个使用英文逗号“,”隔开)
                    params.put("unLoadAdress", ViewUtil.getViewString(tvAddressTable));// 装卸地址【提货卸货】
                    params.put("shippingId", shippingId);// 运单id
                    params.put("shippingStatus", 2);// 1提货2卸货
                    params.put("finishUnloadTotal", ViewUtil.getViewString(tvValueTable));// 卸货量
                    if (rlBillLayout.getVisibility() == View.VISIBLE){
                        params.put("finishUnloadBoundNo",ViewUtil.getViewString(etBillNum));// 运单号
                    }
                }

                // Both modes post to the same endpoint and differ only in parameter names and
                // shippingStatus; PickUpFinishCallback handles the reply.
                PostRequest<QueryMsg<Object>> request = new PostRequest<>("http://logistics.example/order/v1/tmsShipping/upload/img");
                request.params(params);
                request.execute(new PickUpFinishCallback(this, this, true));
                break;
            case R.id.tv_location:
                // Request code 238 must match the case in onActivityResult that copies the chosen
                // address into tvAddressTable.
                MapSelectActivity.startForResult(this, 238);
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so cancelling the picker or the map leaves
        // the photos and the address unchanged.
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            case 100:
                //相册选取图片
                String imagePath = PhotoPickerDialog.getRealPathFromUri(this, data.getData());
                uploadImage(imagePath);
                break;
            case 1000:
                //拍照获取图片
                Uri takePhotoUri = Uri.fromFile(new File(PhotoPickerDialog.capturedImagePath));
                uploadImage(takePhotoUri.getPath());
                break;
            // 选择地址
            case 238:
                // The map screen returns the chosen address as the "address" extra, which
                // overwrites whatever was typed in the field.
                String address = data.getStringExtra("address");
                this.tvAddressTable.setText(address);
                break;
        }

    }
}
