// Stand-in for the OkGo HTTP library, written for this app (not the library's code): turns an
// OkHttp response into the callback's result type.
package com.lzy.okgo.convert;

public interface Converter<T> {

    T convertResponse(okhttp3.Response response) throws Throwable;
}
