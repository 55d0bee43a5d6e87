/*
 * Base of a builder for dialogs: chained setters store flags, a click listener and data, and
 * createProduct turns them into a DialogProduct. The builder registers itself as the product's
 * create listener, so when the product's onCreate runs, dialogCreated drives the subclass hooks
 * initView, initData and initListener in that order.
 */
package com.pritefen.live.ui.dialog.builder;

import android.content.Context;

/**
 * 建造者模式 dialog 创建
 */

public abstract class DialogBuilder implements DialogProduct.OnDialogCreateListener {

    protected DialogProduct dialog;
    protected Context context;
    /**
     * 点击事件监听
     */
    protected OnItemClickListener mListener;
    /**
     * 视图数据
     */
    protected Object data;

    /**
     * Dialog 创建后初始化控件
     */
    @Override
    public void dialogCreated() {
        // Views are found first so the data and listener steps can use them.
        initView();
        initData();
        initListener();
    }

    /***********
     * 子类可复写的方法
     ********/
    public abstract void buildContentView();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    /**
     * 设置点击事件
     */
    public DialogBuilder setClickListener(OnItemClickListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * 创建出的产品dialog
     */
    public DialogProduct createProduct(Context context) {
        this.context = context;
        // These checks run in order, and each later match replaces the product. With isBottom set,
        // the new product has full-screen and bottom set. With isCenter set, it has only center
        // set, so full-screen plus center gives a center-only dialog.
        if (isFullScreen) {
            dialog = new DialogProduct(context, true, this);
        } else {
            dialog = new DialogProduct(context, this);
        }
        if (isBottom) {
            dialog = new DialogProduct(context, true, true, this);
        }
        if (isCenter) {
            dialog = new DialogProduct(context, false, false, true, this);
        }
        // Runs after the product exists because subclasses store their layout id on it.
        buildContentView();
        dialog.setCancelable(cancelAble);
        return dialog;
    }

    private boolean cancelAble = true;
    private boolean isFullScreen = false;

    private boolean isBottom = false;

    /**
     * 是否在中间
     */
    private boolean isCenter = false;

    /**
     * 点击空白区域是否消失
     *
     * @param cancelAble true 消失
     */
    public DialogBuilder cancelAble(boolean cancelAble) {
        this.cancelAble = cancelAble;
        return this;
    }

    public DialogBuilder isFullScreen(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
        return this;
    }

    public DialogBuilder isBottomShow(boolean isBottom) {
        this.isBottom = isBottom;
        return this;
    }

    public DialogBuilder setData(Object obj) {
        this.data = obj;
        return this;
    }

    public DialogBuilder isCenterShow(boolean isCenter) {
        this.isCenter = isCenter;
        return this;
    }
}
