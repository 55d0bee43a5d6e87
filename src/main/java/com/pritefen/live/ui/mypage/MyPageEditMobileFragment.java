/*
 * Shows number and code entry for the flow given in its arguments and drives a VerficationContract
 * presenter. The toolbar's send button requests a code, and the main button submits the number
 * with the code. After the old number is verified, it reopens its host activity in the
 * modification flow. Modification publishes a MyPageMsg with the new number, binding publishes a
 * WithdrawMsg, and each of the three closes the activity. Arguments are read in onCreate, before
 * onCreateView binds the views and runs initData.
 */
package com.pritefen.live.ui.mypage;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.MyPageMsg;
import com.pritefen.live.common.event.msg.WithdrawMsg;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.common.view.CommonButton;
import com.pritefen.live.protocol.entity.resp.RespFindShopEntity;
import com.pritefen.live.protocol.entity.resp.RespUserEntity;
import com.pritefen.live.ui.verification.VerficationContract;
import com.pritefen.live.ui.verification.VerficationFragment;
import com.pritefen.live.utils.InputManager;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.VerificationToolBar;

/**
 * 设置修改手机号Fragment
 *
 */
public class MyPageEditMobileFragment extends BaseFragment implements VerficationContract.View {
    private VerficationContract.Presenter mPresenter;
    private Unbinder bind;
    @BindView(R.id.binding_mobile_btn)
    CommonButton mBindingBtn;
    @BindView(R.id.verifybar)
    VerificationToolBar mVerficationView;
    @BindView(R.id.binding_mobile_tv)
    TextView mMobileHintText;
    private int mFromActivity;
    private String mMobile;

    public MyPageEditMobileFragment() {
    }

    /**
     * Values go in the arguments bundle, which the framework restores when it recreates the
     * fragment.
     */
    public static MyPageEditMobileFragment newInstance(int formActivity, String mobile) {
        MyPageEditMobileFragment fragment = new MyPageEditMobileFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_formactivity", formActivity);
        bundle.putString("mobile", mobile);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_mypage_edit_mobile, container, false);
        bind = ButterKnife.bind(this, root);
        // initData touches bound views, so it runs only after binding, and it runs again each time
        // the view is recreated.
        initData();
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The default -1 matches no flow, which leaves the button label and hint text at their
        // layout values.
        mFromActivity = getArguments().getInt("key_formactivity", -1);
        mMobile = getArguments().getString("mobile");
    }

    @Override
    public void initData() {
        super.initData();
        mBindingBtn.setOnClickListener(this);
        //可用状态颜色值
        mBindingBtn.setTextcolor(R.color.color_FFFFFF);
        // The send-code click toasts on an empty number and otherwise asks the presenter for a
        // code only when checkNumberInput passes.
        mVerficationView.init(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mVerficationView.getNumber())) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                if (mVerficationView.checkNumberInput()) {
                    mPresenter.getBindOrUpdatePhoneNumberVerificationCode(mVerficationView.getNumber());
                }
            }
        }, mBindingBtn);
        //设置按钮不可用状态，否则初始状态是可用
        mBindingBtn.changeBackground(false);
        // In the verification flow the known number is prefilled, setCompileFlag(false) is applied
        // and the text is greyed. The other two flows only set the button label and hint.
        if (mFromActivity == MyPageEditMobileActivity.VERIFICATION) {
            if (!TextUtils.isEmpty(mMobile)) {
                mVerficationView.setNumber(mMobile);
            }
            mVerficationView.setCompileFlag(false);
            mBindingBtn.setMiddleText(R.string.mypage_next_btn);
            mMobileHintText.setText(YHDXUtils.getResString(R.string.mypage_hint_phone));
            mMobileHintText.setVisibility(View.VISIBLE);
            mVerficationView.getNumberEdit().setTextColor(ResourcesUtil.getResourcesColor(R.color.color_999999));
        } else if (mFromActivity == MyPageEditMobileActivity.MODIFICATION) {
            mBindingBtn.setMiddleText(R.string.mypage_mypage_verification);
            mMobileHintText.setText(YHDXUtils.getResString(R.string.mypage_update_phone));
            mMobileHintText.setVisibility(View.VISIBLE);
        } else if (mFromActivity == MyPageEditMobileActivity.BINDING) {
            mBindingBtn.setMiddleText(R.string.mypage_mypage_verification);
            mMobileHintText.setText(YHDXUtils.getResString(R.string.mypage_bing_phone));
            mMobileHintText.setVisibility(View.VISIBLE);
        }
        //默认的颜色值
        mVerficationView.setColorStyle(R.color.color_1a1a1a);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.binding_mobile_btn:
                editMobile();
                break;
        }
    }

    private void editMobile() {
        // The flow value is passed along so the presenter can tell which operation the number and
        // code are for.
        if (mVerficationView != null && mVerficationView.checkInput()) {
            mPresenter.editmobile(mFromActivity, mVerficationView.getNumber(), mVerficationView.getCode());
        }
    }

    @Override
    public void setPresenter(VerficationContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    //---------------------处理界面事件------------------//

    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        getLoadingDialog().hide();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void alertMessage(String text1, String text2, String btn1, String btn2) {
        // The dialog is tagged with VerficationFragment's class name rather than this class.
        startMessageDialog(text1, text2, btn1, btn2, VerficationFragment.class.getName());
    }


    @Override
    public void showErrorView() {
    }

    //---------------------结束处理界面事件------------------//


    @Override
    public void detach() {
        // detach runs from onDestroyView and again from the host's onDestroy. After unbind has
        // nulled mVerficationView, the second call skips destroy.
        if (mVerficationView != null) {
            mVerficationView.destroy();
        }
    }

    @Override
    public Context contextView() {
        return getContext();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mVerficationView != null) {
            // Closes the soft keyboard whenever the fragment stops.
            InputManager.closeInputMethod(mVerficationView.getNumberEdit());
        }
    }

    @Override
    public void completeRegister(RespUserEntity respEntity) {
    }

    @Override
    public void completeVerficationCode() {
        // The countdown starts only once the presenter reports that the code was sent.
        mVerficationView.startCountDown();
    }

    @Override
    public void gotoBinding(boolean isregister, String nickName) {
    }

    @Override
    public void completeRecommend() {
    }

    @Override
    public void gotoRecommend() {
    }

    @Override
    public void completeVerfication() {
        // The isAdded guard ignores completions that arrive after the fragment has left its
        // activity.
        if (isAdded()) {
            if (mFromActivity == MyPageEditMobileActivity.VERIFICATION) {
                // Passes an empty phone so the next screen starts blank for the new number.
                MyPageEditMobileActivity.gotoActivity(getActivity(), "", MyPageEditMobileActivity.MODIFICATION);
                if (getActivity() != null) {
                    getActivity().finish();
                }
            } else if (mFromActivity == MyPageEditMobileActivity.MODIFICATION) {
                //给setting传递值
                new MyPageMsg(mVerficationView.getNumber()).publish();
                getActivity().finish();
            } else if (mFromActivity == MyPageEditMobileActivity.BINDING) {
                WithdrawMsg msg = new WithdrawMsg("binding");
                msg.publish();
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }
    }

    @Override
    public void completeFindshop(RespFindShopEntity respEntity) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // detach must come before unbind, because unbind nulls the toolbar that detach destroys.
        detach();
        bind.unbind();
    }
}
