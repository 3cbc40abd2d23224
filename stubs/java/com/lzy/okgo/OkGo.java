// Stand-in for the OkGo HTTP library, written for this app (not the library's code): the one
// shared instance that holds the OkHttpClient BdtApplication builds, and the request factories.
package com.lzy.okgo;

import android.content.Context;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {

    public Context context;
    public OkHttpClient okHttpClient;
    public int mRetryCount;
    public CacheMode mCacheMode;

    public static class OkGoHolder {
        public static final OkGo holder = new OkGo();
    }

    public static OkGo getInstance() {
        return OkGoHolder.holder;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
