/*
 * Identity verification request holding the front and back ID images as strings, both set by its
 * only constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 身份认证
 */
public class ReqAuthenticationEntity extends BaseRequestEntity {

    public String frontImg;
    public String backImg;

    public ReqAuthenticationEntity(String frontImg, String backImg) {
        this.frontImg = frontImg;
        this.backImg = backImg;


    }
}
