// Stand-in for the OkGo HTTP library, written for this app (not the library's code): the outcome of
// a request, either the converted body or the exception that stopped it.
package com.lzy.okgo.model;

public class Response<T> {

    private final T body;
    private final Throwable exception;

    public Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
