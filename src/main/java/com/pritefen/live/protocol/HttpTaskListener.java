/*
 * Response callback that also carries the class RequestInsert instantiates when it reports an
 * error through onResponse.
 */
package com.pritefen.live.protocol;

public abstract class HttpTaskListener<T> {

    public HttpTaskListener(Class<?> cls){
        this.cls = cls;
    }

    private Class<?> cls;

    public abstract void onResponse(T resp, ResponseStatus status);

    public Class<?> getCls() {
        return cls;
    }
}
