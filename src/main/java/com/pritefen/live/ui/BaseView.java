package com.pritefen.live.ui;

import android.content.Context;

/**
 * MVP 中 View 的基础接口，T 为对应的 Presenter。
 */
public interface BaseView<T> {

    void setPresenter(T presenter);

    void showMessage(String message);

    void showErrorView();

    void showLoadingView();

    void hideLoadingView();

    /** View 所在的 Context，也用作请求的 tag */
    Context contextView();

    /** 弹出提示框：标题、内容、两个按钮的文字（各实现自行解释） */
    void alertMessage(String title, String message, String positiveText, String negativeText);

    void detach();
}
