package com.pritefen.live.ui;

/**
 * MVP 中 Presenter 的基础接口。
 */
public interface BasePresenter {

    /** 开始加载（View 准备好后调用） */
    void start();

    /** 与 View 解除关联，取消未完成的请求和订阅 */
    void detach();
}
