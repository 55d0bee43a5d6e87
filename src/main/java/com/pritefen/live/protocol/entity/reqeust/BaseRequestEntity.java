/*
 * Request base: setTag stores a tag and returns this, cast to T, so calls can be chained.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class BaseRequestEntity<T> {
    public String tag;
    public String json;
    public T setTag(String tag){
        this.tag = tag;
        return (T)this;
    }
}
