/*
 * Shows the shop already attached to the login, using the avatar and nickname from login.shopInfo.
 * The user can confirm binding to that shop, or tap tvGoto to make the host activity switch to
 * referral-code entry. Confirming calls presenter.register with the open id, the login's mobile
 * and the shop user id. The presenter answers through the VerficationContract.View callbacks, and
 * completeRegister stores the login, records a profile with the superior's id and name, and
 * finishes the activity. login comes from the arguments or from setLogin.
 */
package com.pritefen.live.ui.binding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.analysys.AnalysysAgent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.view.CommonButton;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.protocol.entity.resp.RespFindShopEntity;
import com.pritefen.live.protocol.entity.resp.RespUserEntity;
import com.pritefen.live.ui.verification.VerficationContract;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 显示推荐人、推荐码界面
 *
 */
public class BindingRecommendShopFragment extends BaseFragment implements VerficationContract.View {

    private Unbinder bind;

    @BindView(R.id.ivPortrait)
    SimpleDraweeView image;

    @BindView(R.id.recommend_apply_btn)
    CommonButton mApplyBtn;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvGoto)
    TextView tvGoto;

    private VerficationContract.Presenter mPresenter;

    String wxCode;
    /**
     * Set from the arguments in initData or earlier through setLogin.
     */
    RespUserEntity.Login login;

    public BindingRecommendShopFragment() {
    }

    /**
     * Must be called before the view is created to affect what is displayed.
     */
    public void setLogin(RespUserEntity.Login open) {
        login = open;
    }

    public static BindingRecommendShopFragment newInstance(RespUserEntity.Login login1, String openId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity",login1);
        bundle.putString("wxCode",openId);
        BindingRecommendShopFragment fragment = new BindingRecommendShopFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend_shop, container, false);
        bind = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        wxCode = bundle.getString("wxCode");
        Serializable serializable = bundle.getSerializable("entity");
        // Only a non-null argument replaces login, so a value from setLogin survives when the
        // fragment was built without a login.
        if (serializable!=null) {
            login = (RespUserEntity.Login) serializable;
        }
        mApplyBtn.setOnClickListener(this);
        mApplyBtn.setTextcolor(R.color.color_333333);

        // login and login.shopInfo must be non-null here. The host activity shows this fragment
        // first only when shopInfo.userId is non-empty.
        ImageLoader.loadAvatar(login.shopInfo.avatar,image);
        tvName.setText(login.shopInfo.nickname);

        // The cast requires the host to be BindingRecommendActivity.
        tvGoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BindingRecommendActivity)getActivity()).gotoRecommd();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.recommend_apply_btn:
                submit();
                break;
        }
    }

    public void submit() {
        // A null login makes the tap do nothing, with no message shown.
        if(login==null) return;
        // Requires setPresenter to have run. Unlike the code-entry fragment, this does not disable
        // the button.
        mPresenter.register(wxCode,login.mobile, login.shopInfo.userId);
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
        mApplyBtn.setEnabled(true);
    }

    @Override
    public void completeVerfication() {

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
    public void gotoBinding(boolean isRegister , String openIT) {
        // The isAdded check keeps getActivity from being used once the fragment is detached.
        if(isAdded()) {
            RecommendPostActivity.gotoActivity(getActivity(),openIT);
        }
    }

    @Override
    public void completeVerficationCode() {

    }

    @Override
    public void completeFindshop(RespFindShopEntity fund) {

    }

    @Override
    public void completeRegister(RespUserEntity fund) {
        // Auth data is stored and configured before the profile is recorded and the activity is
        // finished.
        LoginEngine.aucthSucceed(fund.data);

        LoginEngine.loginConfg();

        //埋点：成功注册绑定后，个人相关信息
        try {
            // The shop nickname from the current login becomes the user name, while the returned
            // shop id and nickname are sent as the superior. Any exception, for example from a
            // missing shopInfo, is swallowed so the activity still finishes.
            profileset(login.shopInfo.nickname,fund.data.shopInfo.userId,fund.data.shopInfo.nickname);
        }catch (Exception e){}

        if(isAdded()) {
            getActivity().finish();
        }
    }

    /**
     * Sends the three values as profile properties through AnalysysAgent. Failures are printed
     * rather than thrown.
     */
    private void profileset(String my_name,String the_id,String the_name) {
        try{
            HashMap<String, Object> prop = new HashMap<String, Object>();
            prop.put("userName_var", my_name);//我的用户名称
            prop.put("superiorID_var", the_id);//上级ID
            prop.put("superiorName_var", the_name);//上级名称
            AnalysysAgent.profileSet(AppContext.getApp(),prop);
        }catch (Exception e){e.printStackTrace();}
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
