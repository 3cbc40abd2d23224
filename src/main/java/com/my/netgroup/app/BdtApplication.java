/*
 * Sets up process-wide state when the app starts, before any screen runs. It stores the
 * application and a PreManager instance in Constant's static fields and initialises AndroidCrash.
 * It then builds one OkHttpClient and writes it straight into the OkGo singleton's fields, with
 * retries and caching switched off.
 */
package com.my.netgroup.app;

import android.app.Application;

import com.my.netgroup.common.util.AndroidCrash;
import com.my.netgroup.common.util.Constant;
import com.my.netgroup.common.util.PreManager;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.OkGo;

import java.net.Proxy;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class BdtApplication extends Application {

  @Override
  public void onCreate() {
    super.onCreate();
    Constant.mContext = this;
    Constant.mPreManager = PreManager.instance(this);

    AndroidCrash.getInstance().init(this);

    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // NO_PROXY makes each connection go direct and ignore any proxy set on the device.
    builder.proxy(Proxy.NO_PROXY);
    builder.readTimeout(190 * 1000, TimeUnit.MILLISECONDS);
    builder.writeTimeout(190 * 1000, TimeUnit.MILLISECONDS);
    builder.connectTimeout(30 * 1000, TimeUnit.MILLISECONDS);
    // OkGo 全局配置：上下文、客户端、不重试、不缓存
    OkGo okGo = OkGo.OkGoHolder.holder;
    okGo.context = this;
    OkHttpClient client = builder.build();
    Objects.requireNonNull(client, "okHttpClient == null");
    okGo.okHttpClient = client;
    // A count of 0 means a failed request is reported once and never re-sent.
    okGo.mRetryCount = 0;
    okGo.mCacheMode = CacheMode.NO_CACHE;
  }
}
