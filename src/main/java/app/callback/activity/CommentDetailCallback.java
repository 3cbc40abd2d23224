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
    public final MyCommentDetailsActivity activity6;

    public CommentDetailCallback(MyCommentDetailsActivity activity6, Activity activity, boolean dialogCanCancel) {
        super(activity, dialogCanCancel);
        this.activity6 = activity6;
    }

    @Override
    public void onSuccess(Response<QueryMsg<CommentBean>> response, String msg) {
        if (response.body().getData() != null) {
            CommentBean commentBean1 = response.body().getData();

            activity6.location.setText(commentBean1.getShippingLoadAddress() + "→" + commentBean1.getShippingUnloadAddress());
            activity6.commentUser.setText(": " + commentBean1.getUserName());
            activity6.commentTime.setText(": " + commentBean1.getCreateTime());
            activity6.commentOrderNo.setText(": " + commentBean1.getOrderCode());
            activity6.commentBillNo.setText(": " + commentBean1.getShippingCode());
            activity6.etComment.setText(commentBean1.getAppraisalDriverDesc());
            activity6.etComment.setEnabled(false);
            activity6.sbSatisfiedStar.setStarMark(commentBean1.getAppraisalDriverStar());
            activity6.sbSatisfiedStar.setIntegerMark(true);
            activity6.sbSatisfiedStar.setEnabled(false);
            if (activity6.groupAppraisal) {
                activity6.etComment.setText(commentBean1.getAppraisalGroupDesc());
                activity6.sbSatisfiedStar.setStarMark(Math.round((commentBean1.getAppraisalTransitTime()
                        + commentBean1.getAppraisalTransitSafe() + commentBean1.getAppraisalServiceAttitude()) / 3f));
            }

            if (!TextUtils.isEmpty(commentBean1.getAppraisalImg())) {
                String[] split1;
                split1 = commentBean1.getAppraisalImg().split(",");
                for (String s : split1) {
                    activity6.imageList.add(s);
                }
                activity6.imageAdapter.notifyDataSetChanged();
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
