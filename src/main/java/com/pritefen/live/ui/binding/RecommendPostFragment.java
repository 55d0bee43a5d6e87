/*
 * Shows a form for recommending a person and sends the filled entity to the presenter. The text
 * fields are copied into the shared mEntity only at submit time, after checkInput passes. The four
 * choice rows open selection dialogs through SelectMapsUtils, and onDialogSelectClick writes each
 * chosen code into mEntity as soon as it is picked. The submit button stays disabled from submit
 * until hideLoadingView runs, and completeVerfication moves on to the completion screen. A text
 * watcher caps the reason text at 100 characters and shows how many remain.
 */
package com.pritefen.live.ui.binding;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.view.CommonButton;
import com.pritefen.live.protocol.entity.RecommendInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespFindShopEntity;
import com.pritefen.live.protocol.entity.resp.RespUserEntity;
import com.pritefen.live.ui.verification.VerficationContract;
import com.pritefen.live.utils.InputManager;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.SelectMapsUtils;
import com.pritefen.live.view.InputToolBar;
import com.pritefen.live.view.SelectDialogFragment;
import com.pritefen.live.view.SelectToolBar;

/**
 * Acts as the view for VerficationContract and as the listener for the selection dialogs; of the
 * contract callbacks, only setPresenter, completeVerfication, the loading pair and showMessage do
 * any work here.
 */
public class RecommendPostFragment extends BaseFragment implements VerficationContract.View,
        SelectDialogFragment.SelectDialogListener {

    @BindView(R.id.recommendpost_name_input)
    InputToolBar mNameInput;
    @BindView(R.id.recommendpost_occupation_input)
    InputToolBar mOccupationInput;
    @BindView(R.id.recommendpost_sex_select)
    SelectToolBar mSexSelect;
    @BindView(R.id.wechat_edit)
    EditText mWechatEdit;
    @BindView(R.id.wechat_tips_layout)
    LinearLayout mWechatTipsLayout;
    @BindView(R.id.recommendpost_city_input)
    InputToolBar mCityInput;
    @BindView(R.id.recommendpost_area_select)
    InputToolBar mAreaSelect;
    @BindView(R.id.recommendpost_community_input)
    InputToolBar mCommunityInput;
    @BindView(R.id.recommendpost_wechatgoup_select)
    SelectToolBar mWechatgoupSelect;
    @BindView(R.id.recommendpost_market_select)
    SelectToolBar mMarketSelect;
    @BindView(R.id.recommendpost_channel_select)
    SelectToolBar mChannelSelect;
    @BindView(R.id.select_edit)
    EditText mSelectEdit;
    @BindView(R.id.residue_tv)
    TextView mResidueText;
    @BindView(R.id.select_hint_tv)
    TextView mInfoHintText;
    @BindView(R.id.recommendpost_submit_btn)
    CommonButton mSubmitBtn;
    /**
     * Set by setPresenter and used only by submit.
     */
    private VerficationContract.Presenter mPresenter;
    /**
     * Returned by ButterKnife in onCreateView and released in onDestroyView.
     */
    private Unbinder bind;
    /**
     * One entity per fragment instance, filled in two ways: dialog picks set gender, master,
     * experience and knowwe at once, and submit overwrites the remaining fields on every attempt.
     */
    private RecommendInfoEntity mEntity= new RecommendInfoEntity();
    /**
     * Copied into the entity as recommendid on each submit; it keeps Java's default of null unless
     * setRecommendid was called first.
     */
    public String mRecommendid;

    public static RecommendPostFragment newInstance() {
        return new RecommendPostFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complete_info, container, false);
        // Binding must come before initData, because initData reads and attaches listeners to the
        // bound views.
        bind = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // The fragment itself is the click listener for these two views; onClick tells them apart
        // by id.
        mWechatTipsLayout.setOnClickListener(this);
        mSelectEdit.addTextChangedListener(mTextWatcher);
        mSubmitBtn.setOnClickListener(this);
        // Each choice row passes this fragment as the dialog listener, so the result comes back
        // through onDialogSelectClick with a tag naming the row.
        mSexSelect.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectMapsUtils.sex(getActivity(),RecommendPostFragment.this);
            }
        });
        mWechatgoupSelect.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectMapsUtils.wechatGroup(getActivity(),RecommendPostFragment.this);
            }
        });
        mMarketSelect.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectMapsUtils.market(getActivity(),RecommendPostFragment.this);
            }
        });
        mChannelSelect.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectMapsUtils.channel(getActivity(),RecommendPostFragment.this);
            }
        });
        // Colours only the last character of the hint text; for a hint of length 6 the span covers
        // index 5 to 6.
        SpannableString spannableString = new SpannableString(mInfoHintText.getText());
        spannableString.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.color_850d4a)),
                mInfoHintText.getText().length()-1, mInfoHintText.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置颜色
        mInfoHintText.setText(spannableString);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.wechat_tips_layout:
                CompleteInfoTipsActivity.gotoActivity(getActivity());
                break;
            case R.id.recommendpost_submit_btn:
                submit();
                break;
        }
    }

    /**
     * Runs only when every required field is filled in.
     */
    private void submit() {
        if (checkInput()){
            // Blocks repeated taps while the request runs; hideLoadingView turns the button back
            // on.
            mSubmitBtn.setEnabled(false);
            InputManager.closeInputMethod(mSelectEdit);
            mEntity.recommendid=mRecommendid;
            mEntity.username=mNameInput.getInput();
            mEntity.job=mOccupationInput.getInput();
            // The address slots hold city, area and community, in that order.
            mEntity.address[0]=mCityInput.getInput();
            mEntity.address[1]=mAreaSelect.getInput();
            mEntity.address[2]=mCommunityInput.getInput();
            mEntity.wxid =mWechatEdit.getText().toString();//微信号
            mEntity.medesc=mSelectEdit.getText().toString();
            // The presenter then drives the loading views and, on success, completeVerfication.
            mPresenter.apply(mEntity);
        }
    }

    /**
     * Keeps the reason text at 100 characters or fewer and updates the remaining-count label.
     */
    TextWatcher mTextWatcher=new TextWatcher() {
        private CharSequence temp;//变化后的文本
        private int editStart;//光标开始位置
        private int editEnd;//光标结束位置
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            // Holds the whole text after the change so that afterTextChanged can check its length.
            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = mSelectEdit.getSelectionStart();
            editEnd = mSelectEdit.getSelectionEnd();
            // Past 100 characters, removes the character just before the cursor and moves the
            // cursor back one place; for example, typing a 101st character at the end with the
            // cursor at 101 deletes the range 100 to 101. The edits fire this watcher again, and
            // with 100 characters the else branch shows 0.
            if (temp.length() > 100) {
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart - 1;
                mSelectEdit.setText(s);
                mSelectEdit.setSelection(tempSelection);
            }else{
                // The label shows characters still allowed; 37 typed gives 63.
                int length=100-temp.length();
                mResidueText.setText(String.valueOf(length));
            }
        }
    };

    /**
     * Checks the required fields in a fixed order and stops at the first empty one, showing its
     * own hint toast. The WeChat id is not among the checks, so it may be sent empty.
     */
    public boolean checkInput() {
        if (mNameInput.isEmpty()){
            showToast(R.string.completeinfo_hint_name);
            return false;
        }
        if (mSexSelect.isEmpty()){
            showToast(R.string.completeinfo_hint_sex);
            return false;
        }
        if (mOccupationInput.isEmpty()){
            showToast(R.string.completeinfo_hint_occupation);
            return false;
        }
        if (mCityInput.isEmpty()){
            showToast(R.string.completeinfo_hint_city);
            return false;
        }
        if (mAreaSelect.isEmpty()){
            showToast(R.string.completeinfo_hint_are);
            return false;
        }
        if (mCommunityInput.isEmpty()){
            showToast(R.string.completeinfo_hint_community);
            return false;
        }
        if (mWechatgoupSelect.isEmpty()){
            showToast(R.string.completeinfo_hint_wechat);
            return false;
        }
        if (mMarketSelect.isEmpty()){
            showToast(R.string.completeinfo_hint_market);
            return false;
        }
        if (mChannelSelect.isEmpty()){
            showToast(R.string.completeinfo_hint_channel);
            return false;
        }
        if (TextUtils.isEmpty(mSelectEdit.getText().toString())){
            showToast(R.string.completeinfo_hint_reason);
            return false;
        }
        return true;
    }

    @Override
    public void alertMessage(String title, String message, String btnText1, String btnText2) {

    }

    /**
     * The result can arrive after the fragment has left its activity, when getActivity would
     * return null; isAdded guards against that.
     */
    @Override
    public void completeVerfication() {
        if (isAdded()){
            RecommendCompleteActivity.gotoActivity(getActivity(),0,true);
        }

    }

    @Override
    public void completeRegister(RespUserEntity respEmpty) {

    }

    @Override
    public void gotoRecommend() {

    }

    @Override
    public void completeFindshop(RespFindShopEntity respEmpty) {

    }

    @Override
    public void gotoBinding(boolean isRegisor, String recommendid) {

    }

    @Override
    public void completeVerficationCode() {

    }

    @Override
    public void completeRecommend() {

    }

    @Override
    public void detach() {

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
        // Touches the button only while the fragment is attached, since the bound views may
        // already be cleared.
        if (isAdded()){
            mSubmitBtn.setEnabled(true);
            getLoadingDialog().hide();
        }
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showMessage(String s) {
        showToast(s);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view field to null; a second unbind throws IllegalStateException.
        bind.unbind();
    }

    public void setRecommendid(String recommendid) {
        mRecommendid=recommendid;
    }

    @Override
    public Context contextView() {
        return getContext();
    }

    /**
     * The tag picks the row: gender goes to gender, wechatgoup to master, market to experience,
     * and channel to knowwe. The value is stored, and name is shown on the row. Unknown tags
     * change nothing.
     */
    @Override
    public void onDialogSelectClick(CharSequence tag, CharSequence value,String name) {
        if (TextUtils.equals(tag,"gender")){
            mEntity.gender= String.valueOf(value);
            mSexSelect.setRightText(name);
        }else if (TextUtils.equals(tag,"wechatgoup")){
            mEntity.master= String.valueOf(value);
            mWechatgoupSelect.setRightText(name);
        }else if (TextUtils.equals(tag,"market")){
            mEntity.experience= String.valueOf(value);
            mMarketSelect.setRightText(name);
        }else if (TextUtils.equals(tag,"channel")){
            mEntity.knowwe= String.valueOf(value);
            mChannelSelect.setRightText(name);
        }

    }
}
