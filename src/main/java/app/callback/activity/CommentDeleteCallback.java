/*
 * Handles the server reply to deleting a comment from the comment details screen. Both kinds of
 * success, with or without data, show the server message and close the screen. An error or failure
 * shows the text as a toast and through showMessage, and leaves the screen open.
 */
package app.callback.activity;

import android.app.Activity;

import com.my.netgroup.activity.MyCommentDetailsActivity;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.ToastUtils;

import app.http.callback.BaseCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class CommentDeleteCallback extends BaseCallback<QueryMsg<HashMap<String, Object>>> {
    public final MyCommentDetailsActivity detailsActivity;

    public CommentDeleteCallback(MyCommentDetailsActivity detailsActivity, Activity activity, boolean dialogCanCancel) {
        super(activity, dialogCanCancel);
        this.detailsActivity = detailsActivity;
    }

    @Override
    public void onSuccess(Response<QueryMsg<HashMap<String, Object>>> response, String msg) {
        detailsActivity.showMessage(msg);
        detailsActivity.finish();
    }

    @Override
    public void onSuccessNoData(Response<QueryMsg<HashMap<String, Object>>> response, String msg) {
        detailsActivity.showMessage(msg);
        detailsActivity.finish();
    }

    @Override
    public void onError(final String e) {
        // A toast failure is swallowed so that showMessage below still runs.
        try {
            ToastUtils.showToast(activity,e);
        } catch (Exception exception) {
        }
        detailsActivity.showMessage(e);
    }

    @Override
    public void onFail(final int code, final String msg) {
        // Same as onError; the failure code itself is not used.
        try {
            ToastUtils.showToast(activity,msg);
        } catch (Exception exception) {
        }
        detailsActivity.showMessage(msg);
    }
}
