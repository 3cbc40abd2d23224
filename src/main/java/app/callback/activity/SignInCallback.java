/*
 * Handles the reply to a request sent from SignInAffirmActivityNew. A success shows the server
 * message and closes the screen. An error or failure runs the parent handling, shows the text and
 * leaves the screen open.
 */
package app.callback.activity;

import android.content.Context;

import com.my.netgroup.activity.SignInAffirmActivityNew;
import com.my.netgroup.common.https.enpty.QueryMsg;

import app.http.callback.DialogCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class SignInCallback extends DialogCallback<QueryMsg<HashMap<String, Object>>> {
    public final SignInAffirmActivityNew activity;

    public SignInCallback(SignInAffirmActivityNew activity, Context context, boolean dialogCanCancel) {
        super(context, dialogCanCancel);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<QueryMsg<HashMap<String, Object>>> response, String msg) {
        activity.showMessage(msg);
        activity.finish();
    }


    @Override
    public void onError(String e) {
        super.onError(e);
        activity.showMessage(e);

    }

    @Override
    public void onFail(int code, String msg) {
        super.onFail(code, msg);
        activity.showMessage(msg);
    }

}
