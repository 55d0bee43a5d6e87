package com.pritefen.live.enviroment;

/**
 * js跳转关键字
 */
public class ConstantsJS {

}
