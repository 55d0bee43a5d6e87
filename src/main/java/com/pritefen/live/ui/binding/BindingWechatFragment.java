/*
 * Shows one button that asks the verification presenter to bind WeChat, and answers the presenter
 * through the VerficationContract.View callbacks. onCreateView inflates the layout, binds the
 * views with ButterKnife and then calls initData, which makes the fragment the button's click
 * listener. onDestroyView releases those bindings. A presenter must be supplied through
 * setPresenter before the button is tapped, because onClick calls it directly. When verification
 * completes, the fragment opens MainActivity, and several other callbacks do nothing here.
 */
package com.pritefen.live.ui.binding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.view.CommonButton;
import com.pritefen.live.protocol.entity.resp.RespFindShopEntity;
import com.pritefen.live.protocol.entity.resp.RespUserEntity;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.ui.verification.VerficationContract;
import com.pritefen.live.ui.verification.VerficationFragment;
import com.pritefen.live.utils.BusinessUtils;

public class BindingWechatFragment extends BaseFragment implements VerficationContract.View {
    /**
     * Filled from R.id.binding_wechat_btn when onCreateView binds the views, and set back to null
     * by unbind.
     */
    @BindView(R.id.binding_wechat_btn)
    CommonButton mBindingBtn;
    /**
     * Assigned only in setPresenter, and onClick uses it with no null check.
     */
    private VerficationContract.Presenter mPresenter;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder bind;

    /**
     * Passes the flag on only when the host is a BindingWechatActivity; when the fragment is
     * detached or hosted elsewhere, the call does nothing.
     */
    public void setTopFlag(boolean topFlag) {
        if (getActivity() == null || !(getActivity() instanceof BindingWechatActivity)) return;
        ((BindingWechatActivity) getActivity()).setTopFlag(topFlag);
    }

    /**
     * Takes no arguments; the presenter is attached afterwards through setPresenter.
     */
    public static BindingWechatFragment newInstance() {
        BindingWechatFragment fragment = new BindingWechatFragment();
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // Sends button taps to this fragment's onClick; initData runs from onCreateView after
        // binding, so mBindingBtn is already set.
        mBindingBtn.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_binding_wechat, container, false);
        // Binding must come before initData, which reads mBindingBtn.
        bind = ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.binding_wechat_btn:
                // Hands the request to the presenter; setPresenter must have been called first, or
                // this throws NullPointerException.
                mPresenter.bindingWechat(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(VerficationContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        getLoadingDialog().hide();
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void alertMessage(String title, String content, String left, String right) {
        startMessageDialog(title, content, left, right, BindingWechatFragment.class.getName());
    }

    @Override
    public Context contextView() {
        return getContext();
    }

    @Override
    public void detach() {

    }

    @Override
    public void completeVerfication() {
        // With a host activity, MainActivity is opened from it with "BIND_WECHAT" and 0; once the
        // fragment is detached, getActivity() is null, so a new-task start is used instead.
        if (getActivity() != null)
            MainActivity.gotoActivity(getActivity(), "BIND_WECHAT", 0);
        else
            BusinessUtils.gotoNewTaskActivity(MainActivity.class);
    }

    @Override
    public void completeVerficationCode() {

    }

    @Override
    public void gotoBinding(boolean wechatStatus, String phone) {
        // Only logs. The phone text sits inside the false branch, so true logs "status=微信", while
        // false with phone 123 logs "status=手机phone:123".
        Logger.d(Logger.makeTag(VerficationFragment.class),"status=" + (wechatStatus ? "微信" : "手机" + "phone:" + phone));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound button; a second unbind on the same binding throws
        // IllegalStateException.
        bind.unbind();
    }

    @Override
    public void completeFindshop(RespFindShopEntity entity) {
    }

    @Override
    public void completeRecommend() {

    }

    @Override
    public void gotoRecommend() {

    }

    @Override
    public void completeRegister(RespUserEntity entity) {

    }
}
