/*
 * Shows one appraisal, passed in as a Serializable CommentBean, and can delete it. groupAppraisal
 * chooses between the group and the driver appraisal endpoints for both the detail load in
 * initData and the delete request; both send the comment's shippingId. CommentDetailCallback and
 * CommentDeleteCallback receive this screen. Images come from imageList, shown three per row by
 * ImageGridAdapter. The delete button and its confirm dialog exist only when readOnly is false.
 */
package com.my.netgroup.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.my.netgroup.R;
import com.my.netgroup.bean.CommentBean;
import com.my.netgroup.common.view.StarBar;

import app.callback.activity.CommentDeleteCallback;
import app.callback.activity.CommentDetailCallback;
import app.ui.adapter.ImageGridAdapter;
import app.ui.base.BaseActivity;
import app.ui.widget.dialog.CommentDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价详情：线路、评价人、时间、订单号、运单号、评分、内容和图片，可删除
 */
public class MyCommentDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_comment_location)
    public TextView location;
    @BindView(R.id.tv_comment_user)
    public TextView commentUser;
    @BindView(R.id.tv_comment_time)
    public TextView commentTime;
    @BindView(R.id.tv_comment_order_no)
    public TextView commentOrderNo;
    @BindView(R.id.tv_comment_bill_no)
    public TextView commentBillNo;
    @BindView(R.id.sb_satisfied_star)
    public StarBar sbSatisfiedStar;
    @BindView(R.id.et_comment)
    public EditText etComment;
    @BindView(R.id.rv_comment_image)
    public RecyclerView rvCommentImage;

    /**
     * The same list object is handed to ImageGridAdapter in initView.
     */
    public List<String> imageList = new ArrayList<>();
    public ImageGridAdapter imageAdapter;
    public CommentBean comment;
    // true 车队评价(tmsGroupAppraisal)  false 司机评价(tmsDriverAppraisal)
    public boolean groupAppraisal;
    // 只读时不显示删除
    public boolean readOnly;

    /**
     * Both flags are stored as extras; when one is missing, initView reads it as false, which
     * means a driver appraisal with delete shown.
     */
    public static void start(Activity activity, CommentBean comment, boolean groupAppraisal, boolean readOnly) {
        Intent intent = new Intent(activity, MyCommentDetailsActivity.class);
        intent.putExtra("comment", comment);
        intent.putExtra("groupAppraisal", groupAppraisal);
        intent.putExtra("readOnly", readOnly);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_comment_details;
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
        toolbar.setTitle("评价详情");
        // null when there is no comment extra; initData then sends no request.
        comment = (CommentBean) getIntent().getSerializableExtra("comment");
        groupAppraisal = getIntent().getBooleanExtra("groupAppraisal", false);
        readOnly = getIntent().getBooleanExtra("readOnly", false);
        // Grid of three columns, so six images fill two rows.
        rvCommentImage.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new ImageGridAdapter(this, imageList, false);
        rvCommentImage.setAdapter(imageAdapter);
        // Read-only screens get no delete button, so deleteComment can only be reached when
        // readOnly is false.
        if (!readOnly) {
            toolbar.setRightTextAndColor("删除", R.color.white);
            toolbar.getBtnRight().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommentDialog dialog = new CommentDialog(MyCommentDetailsActivity.this);
                    dialog.cancelText = "取消";
                    dialog.confirmText = "删除";
                    dialog.messageText = "确定删除该评价？";
                    dialog.listener = new CommentDialog.OnConfirmListener() {
                        @Override
                        public void onResult(Dialog d, boolean confirm) {
                            // Only a confirming answer sends the delete; cancelling sends nothing.
                            if (confirm) {
                                deleteComment();
                            }
                        }
                    };
                    dialog.show();
                }
            });
        }
    }

    /**
     * Builds the endpoint from the appraisal kind and the action: with groupAppraisal true, "get"
     * gives the base path followed by "tmsGroupAppraisal/get", and with it false, "del" gives
     * "tmsDriverAppraisal/del".
     */
    public final String appraisalUrl(String action) {
        return "http://freight.example/order/api/v1/" + (groupAppraisal ? "tmsGroupAppraisal/" : "tmsDriverAppraisal/") + action;
    }

    @Override
    public void initData() {
        if (comment == null) {
            return;
        }
        new GetRequest<String>(appraisalUrl("get"))
                .params("shippingId", comment.getShippingId())
                .execute(new CommentDetailCallback(this, this, true));
    }

    public final void deleteComment() {
        // A POST to the same appraisal kind as the load, keyed by the same shippingId.
        new PostRequest<String>(appraisalUrl("del"))
                .params("shippingId", comment.getShippingId())
                .execute(new CommentDeleteCallback(this, this, true));
    }
}
