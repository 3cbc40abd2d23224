// Stand-in for the OkGo HTTP library, written for this app (not the library's code): reported when
// the server answers with a status code outside 2xx.
package com.lzy.okgo.exception;

public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }
}
