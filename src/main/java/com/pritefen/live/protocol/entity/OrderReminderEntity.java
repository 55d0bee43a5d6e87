package com.pritefen.live.protocol.entity;

import java.io.Serializable;

/**
 * Three display strings, all null until assigned.
 */
public class OrderReminderEntity implements Serializable {

    //image 替换相关图片
    //title 替换中间文字
    //details 替换右边详情文案

    public String image;
    public String title;
    public String details;


}
