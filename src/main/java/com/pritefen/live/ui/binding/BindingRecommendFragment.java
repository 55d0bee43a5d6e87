/*
 * Lets the user type a referral code of up to 10 characters and asks the presenter to look up the
 * matching shop. It then shows a ShopBindingDialog with the found shop's avatar, nickname and user
 * id. As a VerficationContract.View, it is driven by the presenter given to setPresenter through
 * callbacks such as showLoadingView, hideLoadingView, completeFindshop and completeRegister,
 * several of which are empty here. The open id and login come from the arguments set in
 * newInstance and are read in initData after the views are bound. A completed registration stores
 * the login through LoginEngine, finishes the host activity and records analytics events.
 */
package com.pritefen.live.ui.binding;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.live.AppContext;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.view.CommonButton;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.YiGuanAnalysisEngine;
import com.pritefen.live.protocol.entity.resp.RespFindShopEntity;
import com.pritefen.live.protocol.entity.resp.RespUserEntity;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.ui.dialog.ShopBindingDialog;
import com.pritefen.live.ui.dialog.ShopRecommendTipsDialog;
import com.pritefen.live.ui.verification.VerficationContract;
import com.pritefen.live.utils.InputManager;

import java.util.HashMap;

/**
 * 显示推荐人、推荐码界面
 *
 */
public class BindingRecommendFragment extends BaseFragment implements VerficationContract.View {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder bind;

    @BindView(R.id.recommend_hint_layout)
    LinearLayout recommend_hint_layout;

    @BindView(R.id.verifytelephone)
    EditText mInput;

    @BindView(R.id.recommend_apply_btn)
    CommonButton mApplyBtn;

    @BindView(R.id.recommend_emtpy_tv)
    TextView mRecommendEmtpyTv;

    private VerficationContract.Presenter mPresenter;

    /**
     * Open id read from the "wxCode" argument; login is null when the host activity received none.
     */
    String wxCode;
    RespUserEntity.Login login;

    public BindingRecommendFragment() {
    }

    /**
     * Both values travel in the arguments Bundle, so they are available again if the system
     * recreates the fragment.
     */
    public static BindingRecommendFragment newInstance(RespUserEntity.Login login1, String openId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity",login1);
        bundle.putString("wxCode",openId);
        BindingRecommendFragment fragment = new BindingRecommendFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend, container, false);
        // Views must be bound before initData, because initData uses mApplyBtn, mRecommendEmtpyTv
        // and mInput.
        bind = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        wxCode = bundle.getString("wxCode");
        login = (RespUserEntity.Login) bundle.getSerializable("entity");

        mApplyBtn.setOnClickListener(this);
        mRecommendEmtpyTv.setOnClickListener(this);
        mApplyBtn.setTextcolor(R.color.color_333333);

        // setFilters replaces any filters from the layout with a single 10-character cap.
        mInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.recommend_apply_btn:
                submit();
                break;
            case R.id.recommend_emtpy_tv:
                new ShopRecommendTipsDialog(getActivity()).dialogShow();
                break;
        }
    }

    public void submit() {
        // The text is trimmed, so input made only of spaces counts as empty and shows the hint
        // toast.
        String recommendTelephone = mInput.getText().toString().trim();
        if (!TextUtils.isEmpty(recommendTelephone)) {
            HashMap<String, Object> prop = new HashMap<String, Object>();
            prop.put("register_var", "userinvitecode");
            YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(), "userregistration_event", prop);

            InputManager.closeInputMethod(mInput);
            // Disabled to block repeat submissions until hideLoadingView enables it again.
            mApplyBtn.setEnabled(false);

            // Requires setPresenter to have run before the first click.
            mPresenter.findShopInfo(recommendTelephone);
        } else {
            showToast(R.string.recommend_empty_hint);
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
        // Re-enables the button that submit disabled.
        getLoadingDialog().hide();
        mApplyBtn.setEnabled(true);
    }

    @Override
    public void completeVerfication() {
        MainActivity.gotoActivity(getActivity());
    }

    @Override
    public void completeRecommend() {

    }

    @Override
    public void gotoRecommend() {

    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public Context contextView() {
        return getContext();
    }

    @Override
    public void gotoBinding(boolean isRegister,String openIT) {
        // The isAdded check keeps getActivity from being used after the fragment has been
        // detached, when it would be null.
        if(isAdded()) {
            RecommendPostActivity.gotoActivity(getActivity(),openIT);
        }
    }

    @Override
    public void completeVerficationCode() {

    }

    @Override
    public void completeFindshop(RespFindShopEntity fund) {
        // Nothing is shown unless both the response and its data are present. The dialog also
        // receives the presenter, the open id and login.mobile, so login must be non-null here.
        if(fund!=null&&fund.data!=null){
            ShopBindingDialog shopBindingDialog = new ShopBindingDialog(getContext(),fund.data.avatar,fund.data.nickname,mPresenter,wxCode,login.mobile, fund.data.userId);
            shopBindingDialog.dialogShow();
        }
    }

    @Override
    public void completeRegister(RespUserEntity fund) {
        // Auth data is stored before loginConfg runs. The analytics events below are sent even
        // when the fragment is no longer added.
        LoginEngine.aucthSucceed(fund.data);

        LoginEngine.loginConfg();

        if(isAdded()) {
            getActivity().finish();
        }

        HashMap<String, Object> prop = new HashMap<String, Object>();
        YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(), "register_event",prop);

        HashMap<String, Object> prop2 = new HashMap<String, Object>();
        prop2.put("usersource_var", "userinvitecode");
        YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(), "usersuccess_event", prop2);


    }

    @Override
    public void alertMessage(String msg, String msg1, String msg2, String msg3) {
    }

    @Override
    public void showErrorView() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind on the same binding throws.
        bind.unbind();
    }

    @Override
    public void detach() {

    }


}
