/*
 * Fills the comment details screen from the fetched CommentBean and makes the comment read-only.
 * The route, user, time, order and shipping code fields are set first, along with the driver
 * rating and text. When the activity's groupAppraisal flag is set, those two are overwritten with
 * the group text and an averaged star mark. Image names from the comma-separated image field are
 * added to the activity's image list, and its adapter is refreshed. A reply without data, an error
 * or a failure leaves the screen unfilled, and the last two only show a toast.
 */
package app.callback.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.my.netgroup.activity.MyCommentDetailsActivity;
import com.my.netgroup.bean.CommentBean;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.ToastUtils;

import app.http.callback.BaseCallback;
import com.lzy.okgo.model.Response;

/**
 * 我的点评界面回调函数
 */

public class CommentDetailCallback extends BaseCallback<QueryMsg<CommentBean>> {
    public final MyCommentDetailsActivity detailsActivity;

    public CommentDetailCallback(MyCommentDetailsActivity detailsActivity, Activity activity, boolean dialogCanCancel) {
        super(activity, dialogCanCancel);
        this.detailsActivity = detailsActivity;
    }

    @Override
    public void onSuccess(Response<QueryMsg<CommentBean>> response, String msg) {
        if (response.body().getData() != null) {
            CommentBean commentBean = response.body().getData();

            detailsActivity.location.setText(commentBean.getShippingLoadAddress() + "→" + commentBean.getShippingUnloadAddress());
            detailsActivity.commentUser.setText(": " + commentBean.getUserName());
            detailsActivity.commentTime.setText(": " + commentBean.getCreateTime());
            detailsActivity.commentOrderNo.setText(": " + commentBean.getOrderCode());
            detailsActivity.commentBillNo.setText(": " + commentBean.getShippingCode());
            detailsActivity.etComment.setText(commentBean.getAppraisalDriverDesc());
            // Disabling the text field and the star bar keeps the shown review from being edited.
            detailsActivity.etComment.setEnabled(false);
            detailsActivity.sbSatisfiedStar.setStarMark(commentBean.getAppraisalDriverStar());
            detailsActivity.sbSatisfiedStar.setIntegerMark(true);
            detailsActivity.sbSatisfiedStar.setEnabled(false);
            if (detailsActivity.groupAppraisal) {
                detailsActivity.etComment.setText(commentBean.getAppraisalGroupDesc());
                // The three ratings are averaged and rounded: 5, 4 and 4 give 13/3 ≈ 4.33, shown
                // as 4, while 5, 5 and 4 give 4.67, shown as 5.
                detailsActivity.sbSatisfiedStar.setStarMark(Math.round((commentBean.getAppraisalTransitTime()
                        + commentBean.getAppraisalTransitSafe() + commentBean.getAppraisalServiceAttitude()) / 3f));
            }

            if (!TextUtils.isEmpty(commentBean.getAppraisalImg())) {
                String[] images = commentBean.getAppraisalImg().split(",");
                // Entries are appended without clearing the list first, and the adapter is
                // notified once after the loop.
                for (String s : images) {
                    detailsActivity.imageList.add(s);
                }
                detailsActivity.imageAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onSuccessNoData(Response<QueryMsg<CommentBean>> response, String msg) {

    }

    @Override
    public void onError(final String e) {
        try {
            ToastUtils.showToast(activity,e);
        } catch (Exception exception) {
        }
    }

    @Override
    public void onFail(final int code, final String msg) {
        try {
            ToastUtils.showToast(activity,msg);
        } catch (Exception exception) {
        }
    }
}
