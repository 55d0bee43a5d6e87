/*
 * Shows the outcome of a recommendation application: an image, a title and a hint, chosen from a
 * status code. The host sets the status with setStatus before the view exists. onCreateView then
 * inflates and binds the layout and calls initData, which fills the three views once from that
 * status. The first flag travels in the fragment arguments and is read back in onCreate, while the
 * status lives only in a field. Apart from loading, toast and context support, the
 * VerficationContract.View callbacks do nothing here.
 */
package com.pritefen.live.ui.binding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.RespFindShopEntity;
import com.pritefen.live.protocol.entity.resp.RespUserEntity;
import com.pritefen.live.ui.verification.VerficationContract;
import com.pritefen.live.utils.YHDXUtils;

public class RecommendCompleteFragment extends BaseFragment implements VerficationContract.View {
    @BindView(R.id.apply_image)
    ImageView mApplyImage;
    @BindView(R.id.apply_complete_tv)
    TextView mApplyCompleteText;
    @BindView(R.id.apply_tips_tv)
    TextView mApplyTipsTv;
    private VerficationContract.Presenter mPresenter;
    private Unbinder bind;
    /**
     * Read from the "first" argument in onCreate.
     */
    private boolean mFrist;
    /**
     * Not kept in the arguments; it stays 0 until setStatus is called.
     */
    private int mStauts;

    /**
     * The flag goes into the arguments bundle so onCreate can read it. An instance created any
     * other way has null arguments, so onCreate would throw.
     */
    public static RecommendCompleteFragment newInstance(boolean isFirst) {
        RecommendCompleteFragment fragment = new RecommendCompleteFragment();
        Bundle arg = new Bundle();
        arg.putBoolean("first", isFirst);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrist = getArguments().getBoolean("first");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_complete_apply, container, false);
        // Binding comes before initData, which writes to all three bound views.
        bind = ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    @Override
    public void initData() {
        super.initData();
        // 0 uses the recommend_apply_succeed title with apply_pic_success, 1 uses the
        // recommend_apply_fail strings with apply_pic_sad, and 2 uses the recommend_apply_exist
        // strings with apply_pic_smile. Any other value, such as -1, matches no case and leaves
        // all three views as inflated.
        switch (mStauts) {
            case 0:
                mApplyTipsTv.setText(YHDXUtils.getResString(R.string.recommend_apply_hint));
                mApplyTipsTv.setVisibility(View.VISIBLE);
                mApplyCompleteText.setText(R.string.recommend_apply_succeed);
                mApplyImage.setImageResource(R.drawable.apply_pic_success);
                break;
            case 1:
                mApplyTipsTv.setVisibility(View.VISIBLE);
                mApplyTipsTv.setText(R.string.recommend_apply_fail_hint);
                mApplyCompleteText.setText(R.string.recommend_apply_fail);
                mApplyImage.setImageResource(R.drawable.apply_pic_sad);
                break;
            case 2:
                mApplyTipsTv.setVisibility(View.VISIBLE);
                mApplyCompleteText.setText(R.string.recommend_apply_exist_title);
                mApplyImage.setImageResource(R.drawable.apply_pic_smile);
                mApplyTipsTv.setText(YHDXUtils.getResString(R.string.recommend_apply_exist_hint));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * Takes effect only if called before onCreateView, because the views are filled once from this
     * field and are not refreshed here.
     */
    public void setStatus(int status) {
        mStauts = status;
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

    }

    @Override
    public void completeVerficationCode() {

    }

    @Override
    public void gotoBinding(boolean wechatStatus, String phone) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the three bound views; a second unbind throws IllegalStateException.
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
