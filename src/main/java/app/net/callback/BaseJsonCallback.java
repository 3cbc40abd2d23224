/*
 * Base OkGo callback that adds auth headers and shared params before a request, turns the body
 * into T, maps network exceptions to short user messages, and sorts a parsed QueryMsg into
 * success, failure or a token event. OkGo calls onStart, then convertResponse, then onSuccess or
 * onError. Subclasses see results only through the three abstract methods. onSuccess casts the
 * body to QueryMsg, so T must be a QueryMsg type.
 */
package app.net.callback;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.my.netgroup.common.enpty.eventbusBean.TokenEventBus;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.Constant;

import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;
import app.http.callback.ResponseConverter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Credentials;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * json数据的回调
 */
public abstract class BaseJsonCallback<T> extends AbsCallback<T> {
    public Context mContext;
    /**
     * Once reflection in convertResponse fills this, the value stays, so later responses skip the
     * lookup.
     */
    public Type type;
    public Class<T> clazz;

    public BaseJsonCallback(Type type) {
        this.type = type;
    }

    public BaseJsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    public BaseJsonCallback(Context context) {
        mContext = context;
    }

    @Override
    public T convertResponse(Response response) throws IOException, JSONException {

        // An explicit Type wins, then a Class, then the subclass's generic argument; the Context
        // constructor sets neither, so it takes the reflective branch.
        if (type == null) {
            if (clazz == null) {
                // 通过反射获取泛型类型
                Type genType = getClass().getGenericSuperclass();
                // This needs a subclass that fixes T: for new
                // BaseJsonCallback<QueryMsg<Foo>>(ctx){...} the superclass is parameterized and
                // argument 0 is QueryMsg<Foo>, while a raw superclass makes this cast throw
                // ClassCastException.
                ParameterizedType parameterizedType = (ParameterizedType) genType;
                type = parameterizedType.getActualTypeArguments()[0];
                return new ResponseConverter<T>(type).convertResponse(response);
            } else {
                return new ResponseConverter<T>(clazz).convertResponse(response);
            }
        } else {
            return new ResponseConverter<T>(type).convertResponse(response);
        }
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        Throwable e = response.getException();
        String value;
        if (e != null) {
            e.getStackTrace();
        }
        // Host-lookup and refused-connection errors share the offline message, and timeouts and
        // OkGo HttpException get their own; anything else passes its own message through.
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            value = "网络连接失败，请连接网络！";
        } else if (e instanceof SocketTimeoutException) {
            value = "网络请求超时";
        } else if (e instanceof HttpException) {
            value = "服务器繁忙，请稍后重试";
        } else {
            value = e.getMessage();
        }
        onError(value);
    }

    public abstract void onSuccess(com.lzy.okgo.model.Response<T> response, String msg);

    public abstract void onError(String msg);

    public abstract void onFail(int code, String msg);

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        // Token and registration URLs take a separate branch. register/carOwnerAuth is tested
        // first because it also contains register/carOwner: .../register/carOwner gets no
        // Authorization header, .../register/carOwnerAuth gets the Bearer token, and the token
        // URLs get HTTP Basic credentials.
        if (request.getUrl().contains("username/token") || request.getUrl().contains("form/token") ||
                request.getUrl().contains("register/carOwner") || request.getUrl().contains("mobile/token")) {
            if (request.getUrl().contains("register/carOwnerAuth")) {
                request.headers("Authorization", "Bearer" + Constant.mPreManager.getAccess_token());
            } else if (!request.getUrl().contains("register/carOwner")) {
                request.headers("Authorization", Credentials.basic("app", "app"));
            }
        } else {
            // All other URLs carry the stored access token, except the SMS-code and
            // password-reset-by-code endpoints, which go out without Authorization.
            if (!request.getUrl().contains("auth/v1/sms/code") && (!request.getUrl().contains("user/v1/tmsUser/updateUserLoginPwdByCode"))) {
                request.headers("Authorization", "Bearer" + Constant.mPreManager.getAccess_token());
            }
        }
        request.params("appVersion", Constant.appVersion);
        request.params("linkType", 12);
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<T> response) {
        try {
            // mContext is set only by the Context constructor; results for an Activity that is
            // already finishing are dropped, so no callback touches a closing screen.
            if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
                return;
            }
            QueryMsg queryMsg = (QueryMsg) response.body();
            if (queryMsg == null) {
                onError("服务器异常请稍后再试");
                return;
            }
            int code = queryMsg.code;
            String msg = TextUtils.isEmpty(queryMsg.message) ? "" : queryMsg.message;
            // token 相关的错误码统一通过事件通知
            if (code == 10010 | code == 10012) {
                EventBus.getDefault().post(new TokenEventBus(10010));
            } else if (code == 1) {
                onSuccess(response, msg);
            } else {
                onFail(code, msg);
            }
        } catch (Exception e) {
            // Any exception here is printed and not passed on, including a failed QueryMsg cast or
            // one thrown by a subclass callback.
            e.printStackTrace();
        }
    }
}
