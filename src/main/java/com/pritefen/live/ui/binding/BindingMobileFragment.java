/*
 * Lets the user enter a phone number and a verification code. The toolbar's send-code click checks
 * the number and asks the presenter for a code, and the bind button asks it to verify number and
 * code. The presenter answers through the VerficationContract.View callbacks:
 * completeVerficationCode starts the countdown, and completeVerfication picks the next step from
 * the origin flag. The flag, login entity and Wechat code come from the newInstance arguments read
 * in onCreate; views are bound in onCreateView and released in onDestroyView.
 */
package com.pritefen.live.ui.binding;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.WithdrawMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.common.view.CommonButton;
import com.pritefen.live.protocol.entity.resp.RespFindShopEntity;
import com.pritefen.live.protocol.entity.resp.RespUserEntity;
import com.pritefen.live.ui.verification.VerficationContract;
import com.pritefen.live.ui.verification.VerficationFragment;
import com.pritefen.live.view.VerificationToolBar;

public class BindingMobileFragment extends BaseFragment implements VerficationContract.View {

    private VerficationContract.Presenter mPresenter;

    private Unbinder bind;

    @BindView(R.id.verifybar)
    VerificationToolBar mVerficationView;

    @BindView(R.id.binding_mobile_btn)
    CommonButton mBindingBtn;

    private int mFromDinding;//标记从哪里进行的绑定手机

    private String wxCode;

    private RespUserEntity.Login login;

    /**
     * True for any non-zero origin, meaning the screen was not opened from the registration flow.
     */
    public boolean checkLoginWithin() {
        return mFromDinding != 0;
    }

    public static BindingMobileFragment newInstance(int from, RespUserEntity.Login entity,String wxCode) {
        BindingMobileFragment mBindingMobileFragment = new BindingMobileFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        bundle.putString("wxCode", wxCode);
        bundle.putSerializable("entity", entity);
        mBindingMobileFragment.setArguments(bundle);
        return mBindingMobileFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_binding_mobile, container, false);
        bind = ButterKnife.bind(this, v);
        // Called after ButterKnife.bind so the annotated view fields are already set.
        initData();
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is non-null only when the fragment was created through newInstance.
        mFromDinding = getArguments().getInt("from");
        login = (RespUserEntity.Login) getArguments().getSerializable("entity");
        wxCode = getArguments().getString("wxCode");
    }

    public String getNumber() {
        // The toolbar field is null before binding and after unbind, so an empty string is
        // returned then.
        if (mVerficationView == null) {
            return "";
        }
        return mVerficationView.getNumber();
    }

    @Override
    public void initData() {
        super.initData();
        // The fragment is its own click listener; onClick below dispatches by view id.
        mBindingBtn.setOnClickListener(this);
        mBindingBtn.setTextcolor(R.color.color_333333);
        mVerficationView.init(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty number shows a toast and stops; otherwise a code is requested only if
                // checkNumberInput passes.
                if (TextUtils.isEmpty(mVerficationView.getNumber())) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                if (mVerficationView.checkNumberInput()) {
                    mPresenter.getVerficationCode(mVerficationView.getNumber());
                }
            }
        }, mBindingBtn);
        mBindingBtn.changeBackground(false);
        if (mFromDinding == 1) {
            mVerficationView.setTextColor(R.color.white);
        } else {
            mVerficationView.setTextColor(R.color.white);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.binding_mobile_btn:
                bindingMobile();
                break;
        }
    }

    /**
     * 微信登录用户绑定手机
     */
    private void bindingMobile() {
        // Guards against a press after the bindings have been cleared; a request is sent only if
        // checkInput accepts both fields.
        if(mVerficationView!=null){
            if (mVerficationView.checkInput()) {
                mPresenter.verfication(mVerficationView.getNumber(), mVerficationView.getCode());
            }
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
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void alertMessage(String title, String msg, String confirmBtn, String cancelBtn) {
        startMessageDialog(title, msg, confirmBtn, cancelBtn, BindingMobileFragment.class.getName());
    }

    @Override
    public void detach() {
        if (mVerficationView != null) {
            mVerficationView.destroy();
        }
    }

    @Override
    public Context contextView() {
        return getContext();
    }

    @Override
    public void gotoRecommend() {

    }

    @Override
    public void completeVerficationCode() {
        mVerficationView.startCountDown();
    }

    @Override
    public void completeVerfication() {
        // The callback can arrive after the fragment has left its activity, when getActivity would
        // be null.
        if (!isAdded()) return;
        // Origin 0 opens the recommendation screen with the login entity and Wechat code, 1 just
        // closes the screen, 2 closes it and publishes a WithdrawMsg; any other value does
        // nothing.
        if (mFromDinding == 0) {//注册跳转
            BindingRecommendActivity.gotoActivity(getActivity(), login, wxCode);
        } else if (mFromDinding == 1) {//微信绑定手机
            getActivity().finish();
        } else if (mFromDinding == 2) {//提现未绑定登录手机
            getActivity().finish();
            WithdrawMsg msg =new WithdrawMsg("binding",2);
            msg.publish();
        }
    }

    @Override
    public void completeRegister(RespUserEntity entity) {

    }

    @Override
    public void completeRecommend() {

    }

    @Override
    public void gotoBinding(boolean isWechat, String phone) {
        // Only logs the reported binding status; no navigation happens here.
        Logger.d(Logger.makeTag(VerficationFragment.class), "status=" + (isWechat ? "微信" : "手机phone:" + phone));
    }

    @Override
    public void showErrorView() {
    }


    @Override
    public void completeFindshop(RespFindShopEntity entity) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
        detach();
    }

}
