/*
 * Checks the app's response path against fixed JSON bodies. jsonResponse wraps each body in a 200
 * OkHttp response, and ResponseConverter parses it into QueryMsg of a given Type. A BaseCallback
 * or DialogCallback subclass then records which handler each parsed answer reaches. The session
 * codes are observed through a subscriber on the default EventBus, which is registered only for
 * the length of one test. The last test feeds AesDecryptor a null and an empty input.
 */
package app.http.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.enpty.eventbusBean.TokenEventBus;
import com.my.netgroup.common.https.enpty.QueryMsg;

import app.http.model.PageResult;
import app.net.crypto.AesDecryptor;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's response handling: ResponseConverter turns a body into QueryMsg, BaseCallback routes the
 * server's code to the right handler or to the session-expired event.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseHandlingTest {

    /**
     * OkHttp's Response.Builder will not build without a request, protocol, code and message, so
     * all four are set; the request address only fills that slot.
     */
    static okhttp3.Response jsonResponse(String json) {
        return new okhttp3.Response.Builder()
                .request(new Request.Builder().url("http://api.freight.example/order/v1/order/list").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(json, MediaType.get("application/json")))
                .build();
    }

    @Test
    public void listBodyBecomesPageOfRowsWhoseNumbersKeepTheirTypes() throws Exception {
        // The anonymous TypeToken subclass keeps the full nested generic type, which a class
        // literal would lose to erasure; ResponseConverter needs that type to build the page of
        // maps.
        Type type = new TypeToken<QueryMsg<PageResult<SelfHashMap<String, Object>>>>() {
        }.getType();
        QueryMsg<PageResult<SelfHashMap<String, Object>>> msg =
                new ResponseConverter<QueryMsg<PageResult<SelfHashMap<String, Object>>>>(type).convertResponse(jsonResponse(
                        "{\"code\":1,\"message\":\"ok\",\"data\":{\"total\":2,\"list\":["
                                + "{\"orderId\":12,\"orderCode\":\"P001\",\"unitPrice\":3.5,\"volume\":30.0,\"createTime\":1765500000000},"
                                + "{\"orderId\":13,\"orderCode\":\"P002\"}]}}"));

        assertEquals(1, msg.code);
        assertEquals(2, msg.getData().getTotal());
        SelfHashMap<String, Object> row = msg.getData().getList().get(0);
        // The number types are checked one by one: 12 comes back as Integer and 3.5 stays Double.
        // 30.0 is whole and fits an int, so it becomes Integer 30. 1765500000000 is above
        // Integer.MAX_VALUE (2147483647), so it becomes Long.
        assertEquals(Integer.valueOf(12), row.get("orderId"));
        assertEquals(Double.valueOf(3.5), row.get("unitPrice"));
        assertEquals(Integer.valueOf(30), row.get("volume"));
        assertEquals(Long.valueOf(1765500000000L), row.get("createTime"));
        // getAllString gives the value as text, so Integer 12 reads "12"; the second row lacks the
        // number fields and still parses.
        assertEquals("12", row.getAllString("orderId"));
        assertEquals("P002", msg.getData().getList().get(1).getAllString("orderCode"));
    }

    public static class TokenEvents {
        public final List<Integer> received = new ArrayList<>();

        @Subscribe
        public void onEvent(TokenEventBus event) {
            received.add(event.getMessage());
        }
    }

    @Test
    public void serverCodeRoutesToHandlerOrToSessionExpiredEvent() throws Exception {
        // BaseCallback is given a real activity built by Robolectric, since its constructor takes
        // one.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        final List<String> calls = new ArrayList<>();
        // Each override appends a tagged line, so calls shows which handlers ran and in what
        // order.
        BaseCallback<QueryMsg<String>> callback = new BaseCallback<QueryMsg<String>>(activity, false) {
            @Override
            public void onError(String msg) {
                calls.add("error " + msg);
            }

            @Override
            public void onFail(int code, String errMsg) {
                calls.add("fail " + code + " " + errMsg);
            }

            @Override
            public void onSuccess(Response<QueryMsg<String>> response, String msg) {
                calls.add("success " + response.body().getData());
            }

            @Override
            public void onSuccessNoData(Response<QueryMsg<String>> response, String msg) {
                calls.add("no data " + msg);
            }
        };
        TokenEvents events = new TokenEvents();
        // Registered before the loop and removed in finally, so the default bus keeps no
        // subscriber from this test after it ends, even when an assertion fails.
        EventBus.getDefault().register(events);
        try {
            // The five bodies are, in order, the two session codes, a success with data, a success
            // without data and a failure code. Each goes through convertResponse and then the okgo
            // onSuccess entry that dispatches on the code.
            for (String body : new String[]{
                    "{\"code\":10010,\"message\":\"expired\"}",
                    "{\"code\":10012,\"message\":\"elsewhere\"}",
                    "{\"code\":1,\"message\":\"ok\",\"data\":\"abc\"}",
                    "{\"code\":1,\"message\":\"saved\"}",
                    "{\"code\":0,\"message\":\"bad input\"}"}) {
                callback.onSuccess(new Response<>(callback.convertResponse(jsonResponse(body)), null));
            }
        } finally {
            EventBus.getDefault().unregister(events);
        }

        // Both session codes, 10010 and 10012, post an event carrying 10010 and reach none of the
        // four handlers, which is why calls holds only three entries.
        assertEquals(2, events.received.size());
        assertTrue(events.received.get(0) == 10010 && events.received.get(1) == 10010);
        // Code 1 with data goes to onSuccess, code 1 with no data goes to onSuccessNoData with the
        // message, and code 0 goes to onFail with code and message; onError is not reached.
        assertEquals("[success abc, no data saved, fail 0 bad input]", calls.toString());
    }

    @Test
    public void jsonCallbackOnTheApplicationContextRoutesTheAnswerAndReportsAMissingBody() throws Exception {
        final List<String> calls = new ArrayList<>();
        // Built on the application context rather than on an activity.
        DialogCallback<QueryMsg<String>> callback = new DialogCallback<QueryMsg<String>>(RuntimeEnvironment.getApplication(), false) {
            @Override
            public void onError(String msg) {
                calls.add("error " + msg);
            }

            @Override
            public void onSuccess(Response<QueryMsg<String>> response, String msg) {
                calls.add("success " + response.body().getData());
            }
        };
        callback.onSuccess(new Response<>(callback.convertResponse(jsonResponse("{\"code\":1,\"message\":\"ok\",\"data\":\"abc\"}")), null));
        // A Response with a null body is routed to onError with the fixed server-error text
        // instead of to onSuccess.
        callback.onSuccess(new Response<>(null, null));

        assertEquals("[success abc, error 服务器异常请稍后再试]", calls.toString());
    }

    @Test
    public void emptyOrMissingEncryptedBodyDecryptsToEmpty() {
        // Null and the empty string both decrypt to the empty string rather than throwing.
        assertEquals("", AesDecryptor.decrypt(null));
        assertEquals("", AesDecryptor.decrypt(""));
    }
}
