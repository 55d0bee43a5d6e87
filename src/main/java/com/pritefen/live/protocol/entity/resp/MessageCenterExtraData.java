package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

public class MessageCenterExtraData implements Serializable{
    public int jumptype;//:消息的类型(旧版)
    public int changeType;//:消息的类型
    public String linkInfo;//:连接信息
    public String orderId;//:订单Id
    public String accountLogId;//:收益Id
    public String merchandiseId;//:商品Id
    public String merchtypeid;//:商品子类型Id
    /**
     * amount is an int here, while the ids beside it are Strings.
     */
    public int amount;//:金额
    public String mobile;

    public String taskId; //任务Id
    public String id;
    public int messageType;//消息类型 20001.用户地址栏创建 20002.佣金到账 20359实现双选
}
