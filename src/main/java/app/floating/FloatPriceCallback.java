/*
 * Turns an HTTP response body into a FloatBean and writes a timestamped name and last price from
 * it into the text view of a FloatingService. convertResponse parses the body stream with Gson's
 * JsonReader, and onSuccess reads fields from the parsed bean; the other callback hooks do
 * nothing.
 */
package app.floating;

import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.my.netgroup.bean.FloatBean;
import com.my.netgroup.common.util.TimeUtil;
import com.my.netgroup.text.FloatingService;

import util.json.JsonUtil;

import okhttp3.ResponseBody;

public class FloatPriceCallback implements Callback<FloatBean> {

    public final FloatingService service;

    public FloatPriceCallback(FloatingService service) {
        this.service = service;
    }

    @Override
    public void onError(Response<FloatBean> response) {

    }

    @Override
    public void onSuccess(Response<FloatBean> response) {
        // Any missing link in the result chain, such as a null body or result, throws into the
        // catch, and the view then shows the time with an error line instead.
        try {
            service.textView.setText(
                    TimeUtil.getTime(System.currentTimeMillis())+"\n"+response.body().getResult().getDtList().get_$31001().getFtsNm()+":"+
                            response.body().getResult().getDtList().get_$31001().getLastPrice()
            );
        }catch (Exception e){
            service.textView.setText(TimeUtil.getTime(System.currentTimeMillis())+"\n错误");
        }
    }

    @Override
    public void onCacheSuccess(Response<FloatBean> response) {

    }

    @Override
    public void uploadProgress(Progress progress) {

    }

    @Override
    public FloatBean convertResponse(okhttp3.Response response) {
        ResponseBody body = response.body();
        FloatBean bean = JsonUtil.fromJson(new JsonReader(body.charStream()), FloatBean.class);
        // The response is closed once it has been parsed, so the body stream cannot be read again
        // afterwards.
        response.close();
        return bean;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onStart(Request<FloatBean, ? extends Request> request) {

    }
}
