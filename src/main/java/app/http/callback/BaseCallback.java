/*
 * Base OkGo callback that decorates each request, shows an optional loading dialog and routes
 * every reply into one of four abstract outcomes. onStart adds the Authorization header and the
 * common parameters, then shows the dialog. convertResponse resolves the subclass's type argument
 * once and hands parsing to ResponseConverter. onSuccess reads the parsed body as a QueryMsg and
 * dispatches on its code, while handleError turns transport exceptions into readable messages for
 * onError(String). onFinish closes the dialog.
 */
package app.http.callback;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.my.netgroup.common.enpty.eventbusBean.TokenEventBus;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.Constant;

import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.HttpException;

import app.ui.widget.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Credentials;
import okhttp3.Response;

import org.json.JSONException;

/**
 * T must be a QueryMsg type for onSuccess to work, because the body is cast to QueryMsg; any other
 * T fails that cast inside the try, so no outcome callback fires.
 */
public abstract class BaseCallback<T> extends AbsCallback<T> {
    /**
     * 加载对话框及上下文，可以为空
     */
    public LoadingDialog loadingDialog;
    public Activity activity;
    public Context context;

    /**
     * context and activity both hold the same Activity; the dialog is built only when isLoading is
     * true, and touches outside it do not cancel it.
     */
    public BaseCallback(Activity activity, boolean isLoading) {
        this.context = activity;
        this.activity = activity;
        if (isLoading) {
            this.activity = activity;
            loadingDialog = new LoadingDialog(activity);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onFinish() {
        /*关闭加载效果*/
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
        }

    }

    /**
     * 添加公共参数
     *
     * @param request 请求参数
     */
    private void addAuthHeaders(Request request) {
        // The Authorization header is chosen from the URL. Token endpoints get HTTP Basic client
        // credentials, carOwnerAuth registration gets the bearer access token, plain carOwner
        // registration gets none, the SMS-code and reset-password-by-code URLs get none, and every
        // other URL gets the bearer token.
        super.onStart(request);
        if (request.getUrl().contains("username/token") || request.getUrl().contains("form/token") || request.getUrl().contains("register/carOwner") || request.getUrl().contains("mobile/token")) {
            // register/carOwnerAuth also contains register/carOwner, so it passes the outer test
            // and is caught here first; for example a URL ending in register/carOwnerAuth carries
            // the bearer token, while one ending in register/carOwner carries no header.
            if (request.getUrl().contains("register/carOwnerAuth")) {
                request.headers("Authorization", "Bearer" + Constant.mPreManager.getAccess_token());
            } else if (!request.getUrl().contains("register/carOwner")) {
                request.headers("Authorization", Credentials.basic("CLIENT_ID", "CLIENT_SECRET"));

            }
        } else if (!request.getUrl().contains("auth/v1/sms/code") && !request.getUrl().contains("user/v1/tmsUser/updateUserLoginPwdByCode")) {
            request.headers("Authorization", "Bearer" + Constant.mPreManager.getAccess_token());
        }
        // Every request carries appVersion and linkType=12, whichever header branch ran.
        request.params("appVersion", Constant.appVersion);
        request.params("linkType", 12);
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<T> result) {
        try {
            // Nothing is delivered once the screen is finishing. The cast assumes the context is
            // an Activity, and any exception in this block is only printed.
            if (!((Activity) context).isFinishing()) {//判断界面是否销毁
                QueryMsg success = (QueryMsg) result.body();
                if (success != null) {
                    String msg = !TextUtils.isEmpty(success.message) ? success.message : "";
                    // Codes 10010 and 10012 both post a TokenEventBus(10010), so one subscriber
                    // handles an expired session; no outcome callback runs for them.
                    if (success.code == 10010 || success.code == 10012) {//用于控制会话失效的情况
                        EventBus.getDefault().post(new TokenEventBus(10010));
                    } else {
                        // Code 1 means success and is split by data: code 1 with null data calls
                        // onSuccessNoData. Any other code goes to onFail, with the message turned
                        // into "" when it is missing.
                        if (success.code == 1) {
                            if (success.getData() != null) {
                                onSuccess(result, msg);
                            } else {
                                onSuccessNoData(result, msg);
                            }
                        } else {
                            onFail(success.code, msg);
                        }
                    }

                } else {
                    // A null parsed body is reported as a server error through onError.
                    onError("服务器异常请稍后再试");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理网络请求等异常信息
     *
     * @param msg msg
     */
    public abstract void onError(String msg);

    /**
     * 处理网络请求成功，但请求错误码非 OK 的情况，根据错误不同，进行相应的 UI 展示或数据处理
     *
     * @param code   请求之后返回的错误码
     * @param errMsg 请求之后返回的错误信息
     */
    public abstract void onFail(int code, String errMsg);

    /**
     * 处理网络请求完成且请求码为OK，返回了数据
     *
     * @param response 请求返回数据实体
     * @param msg      msg
     */
    public abstract void onSuccess(com.lzy.okgo.model.Response<T> response, String msg);

    /**
     * 处理网络请求完成且请求码为OK，没返回数据
     *
     * @param response 请求返回数据实体
     * @param msg      msg
     */
    public abstract void onSuccessNoData(com.lzy.okgo.model.Response<T> response, String msg);

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        handleError(response);
    }

    /**
     * 请求异常处理逻辑
     *
     * @param response 请求返回数据实体
     */
    private void handleError(@NonNull com.lzy.okgo.model.Response response) {
        Throwable throwable = response.getException();
        if (throwable != null) {
            throwable.getStackTrace();
        }
        String errorMsg;
        // Unknown host and refused connection map to a connectivity message, socket timeout maps
        // to a timeout message, and OkGo's HttpException maps to a server-busy message.
        if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
            errorMsg = "网络连接失败，请连接网络！";
        } else if (throwable instanceof SocketTimeoutException) {
            errorMsg = "网络请求超时";
        } else if (throwable instanceof HttpException) {
            errorMsg = "服务器繁忙，请稍后重试！";
        } else {
            // Any other exception passes its own message on, which can be null.
            errorMsg = throwable.getMessage();

        }

        onError(errorMsg);
    }


    @Override
    public void onStart(Request<T, ? extends Request> request) {
        addAuthHeaders(request);
        // The dialog is shown only if it was created, is not already up and the activity is still
        // alive.
        if (loadingDialog != null && !loadingDialog.isShowing() && (activity instanceof Activity && !activity.isFinishing())) {
            loadingDialog.show();
        }
    }

    /**
     * When left null, convertResponse fills this field by reflection; once set, the lookup is
     * skipped on later calls.
     */
    public Type dataType;

    @Override
    public T convertResponse(Response response) throws IOException, JSONException {
        // The type comes from this subclass's generic superclass. For example, for new
        // BaseCallback<QueryMsg<Foo>>(a, true){} it is QueryMsg<Foo>. This needs a direct subclass
        // with a concrete type argument, or the ParameterizedType cast fails.
        if (dataType == null) {
            Type genType = getClass().getGenericSuperclass();
            dataType = ((ParameterizedType) genType).getActualTypeArguments()[0];
        }
        ResponseConverter<T> converter = new ResponseConverter<>(dataType);
        return converter.convertResponse(response);
    }


}
