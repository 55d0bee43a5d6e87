package com.pritefen.live.protocol.entity.resp;

//暂未使用
public class Fans {
}
