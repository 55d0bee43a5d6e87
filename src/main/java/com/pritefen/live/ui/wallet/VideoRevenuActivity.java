/*
 * Shows the details of one video-publishing reward entry in the wallet. The account id from the
 * launching intent drives a single request through RevenueDetailsPresenter, which answers through
 * completeRevenueDetailsInfo. On success, setData fills the amount, balance, arrival note and
 * video block; otherwise the loading view is hidden and the server message is toasted.
 * gotoActivity writes the two extras that onCreate reads back, so their keys must stay the same in
 * both places.
 */
package com.pritefen.live.ui.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.entity.resp.AccountLogDetailsBean;
import com.pritefen.live.protocol.entity.resp.RespRevenueDetailsEntity;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;

public class VideoRevenuActivity extends BaseActivity implements RevenueDetailsContract.View {


    /**
     * Created in initData and replaceable through setPresenter; detach forwards to it, so initData
     * must have run before detach is called.
     */
    private RevenueDetailsContract.Presenter mPresent;

    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    private int ChangeType ;
    /**
     * Id of the account log entry to show; it is null when the extra is missing, and then load
     * sends no request.
     */
    private String AccountId;

    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.tv_withdraw_amount)
    TextView tvWithdrawAmount;
    @BindView(R.id.tv_withdraw_balance)
    TextView tvWithdrawBalance;
    @BindView(R.id.tv_withdraw_note)
    TextView tvWithdrawNote;
    @BindView(R.id.rl_withdraw_header)
    RelativeLayout rlWithdrawHeader;
    @BindView(R.id.tv_wallet_withdraw_status)
    TextView tvWalletWithdrawStatus;
    @BindView(R.id.rl_wallet_content)
    LinearLayout rlWalletContent;
    @BindView(R.id.iv_video_avatar)
    SimpleDraweeView ivVideoAvatar;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.tv_video_date)
    TextView tvVideoDate;
    @BindView(R.id.ll_video_revenue)
    RelativeLayout llVideoRevenue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout, the bindings and both extras are all set before super.onCreate, so
        // commonHeadView, mLoadingView and AccountId are in place before base setup runs initData.
        setContentView(R.layout.activity_video_revenue_layout);
        ButterKnife.bind(this);
        // Falls back to 4 when the caller passed no change type.
        ChangeType = getIntent().getIntExtra("key_wallet_change_type",4);
        AccountId = getIntent().getStringExtra("key_wallet_account_id");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void initData() {
        super.initData();
        commonHeadView.setTitle("发布视频奖励");
        mPresent = new RevenueDetailsPresenter(this);
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the refresh action retries; any other action text shown by the loading view
                // does nothing here.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load();
                }
            }
        });
        load();


    }

    private void load() {
        // An empty or missing id skips the request entirely and leaves the screen as it is.
        if (!TextUtils.isEmpty(AccountId)) mPresent.getRevenueDetailsInfo(AccountId);
    }


    /**
     * Expects entity.data to be non-null, which completeRevenueDetailsInfo checks first. The
     * amount is drawn in red inside the add-amount string. Balance and dateline pass through
     * StringUtils.getString before going into their templates, and the note line is switched to
     * visible once filled.
     */
    private void setData(RespRevenueDetailsEntity entity) {
        String amount = entity.data.amount;
        String balance = entity.data.balance;
        String dateline = entity.data.dateline;
        tvWithdrawAmount.setTextColor(getResources().getColor(R.color.color_ed5252));
        tvWithdrawAmount.setText(YHDXUtils.getFormatResString(R.string.wallet_video_add, amount));
        tvWithdrawBalance.setText(getString(R.string.wallet_balance, StringUtils.getString(balance)));
        tvWithdrawNote.setText(getString(R.string.wallet_arrived, StringUtils.getString(dateline)));
        tvWithdrawNote.setVisibility(View.VISIBLE);

        // The video block uses the avatar, title and action time from the same response data.
        ImageLoader.loadCarouselItemXy(entity.data.actionAvatar, ivVideoAvatar);
        tvVideoTitle.setText(StringUtils.titleStyle(entity.data.title));
        tvVideoDate.setText(YHDXUtils.getFormatResString(R.string.wallet_video_revenue_date, entity.data.actionTime));
    }



    @Override
    public void setPresenter(RevenueDetailsContract.Presenter presenter) {
        this.mPresent = presenter;
    }

    @Override
    public void showLoadingView() {
        mLoadingView.prepareLoading().show();
    }

    @Override
    public void hideLoadingView() {
        mLoadingView.hide();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void alertMessage(String title, String content, String btnOk, String btnCancel) {

    }

    @Override
    public void detach() {
        mPresent.detach();
    }


    @Override
    public void completeRevenueDetailsInfo(RespRevenueDetailsEntity respEntity) {

        // Content is drawn only when the code is COMPLETE and both data and logDetails are
        // non-null; any other outcome hides the loading view and toasts the server's msg instead.
        if (respEntity.code == Constants.COMPLETE) {
            if (respEntity.data != null && respEntity.data.logDetails != null) {
                hideLoadingView();
                mLoadingView.hide();
                setData(respEntity);
            } else {
                hideLoadingView();
                mLoadingView.hide();
                showMessage(respEntity.msg);
                showErrorView();
            }
        } else {
            hideLoadingView();
            mLoadingView.hide();
            showMessage(respEntity.msg);
            showErrorView();
        }
    }

    @Override
    public Context contextView() {
        return VideoRevenuActivity.this;
    }


    private void setListener(final AccountLogDetailsBean accountLogDetailsBean) {

    }


    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity.
     */
    public static void gotoActivity(Context context, int ChangeType, String accountId) {
        Intent intent = new Intent(context, VideoRevenuActivity.class);
        intent.putExtra("key_wallet_change_type",ChangeType);
        intent.putExtra("key_wallet_account_id",accountId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
