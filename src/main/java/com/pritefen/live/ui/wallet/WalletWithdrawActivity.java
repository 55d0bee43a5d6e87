/*
 * Shows the details of one wallet withdrawal entry. onCreate reads the change type and account ID
 * from the intent. initData sets the title, creates a RevenueDetailsPresenter and asks it for the
 * details. The result comes back through completeRevenueDetailsInfo, which either fills the views
 * through setData or shows an error prompt. For type 4, the views are filled according to
 * withdrawStatus "0", "1" or "2". Type 5 fills one fixed layout, and any other type gets only the
 * default title. Tapping the loading view's refresh action sends the request again.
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
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.entity.resp.RespRevenueDetailsEntity;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;

public class WalletWithdrawActivity extends BaseActivity implements RevenueDetailsContract.View {
    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.iv_wallet_detail_avatar)
    SimpleDraweeView ivWalletDetailAvatar;
    @BindView(R.id.tv_wallet_detail_title)
    TextView tvWalletDetailTitle;
    @BindView(R.id.tv_wallet_withdraw_status)
    TextView tvWalletWithdrawStatus;
    @BindView(R.id.tv_withdraw_balance)
    TextView tvWithdrawBalance;
    @BindView(R.id.tv_withdraw_amount)
    TextView tvWithdrawAmount;
    @BindView(R.id.tv_withdraw_apply_date)
    TextView tvWithdrawApplyDate;
    @BindView(R.id.tv_withdraw_detail_name)
    TextView tvWithdrawDetailName;
    @BindView(R.id.tv_withdraw_detail_card)
    TextView tvWithdrawDetailCard;
    @BindView(R.id.tv_withdraw_apply_id)
    TextView tvWithdrawApplyId;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.rl_wallet_content)
    LinearLayout rlWalletContent;
    @BindView(R.id.rl_wallet_bottom)
    RelativeLayout rlWalletBottom;
    @BindView(R.id.tv_withdraw_note)
    TextView tvWithdrawNote;
    @BindView(R.id.rl_withdraw_header)
    RelativeLayout rlWithdrawHeader;
    /**
     * ID sent to the presenter; when it is null or empty, load makes no request.
     */
    private String AccountId;
    /**
     * Chooses the title and the layout filled in setData; it is 4 when the intent has no value.
     */
    private int ChangeType;
    /**
     * Replaced by the presenter built in initData, so whatever setPresenter stored earlier is
     * overwritten there.
     */
    private RevenueDetailsContract.Presenter mPresent;

    @Override
    public void setPresenter(RevenueDetailsContract.Presenter presenter) {
        mPresent = presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout, binding and both extras are all set up before super.onCreate, so the views
        // and fields are ready for anything the base class runs during its own onCreate.
        setContentView(R.layout.activity_wallet_withdraw_status);
        ButterKnife.bind(this);
        InformationStatisticsEngine.getInstante().clickTrack(getString(R.string.track_wallet_details_click));
        ChangeType = getIntent().getIntExtra("key_wallet_change_type", 4);
        AccountId = getIntent().getStringExtra("key_wallet_account_id");
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void initData() {
        super.initData();
        // Type 5 has its own title; type 4 and every other value share the type-4 title.
        if (ChangeType == 4){
            commonHeadView.setTitle(getString(R.string.wallet_change_type4));
        }else if (ChangeType == 5){
            commonHeadView.setTitle(getString(R.string.wallet_change_type5));
        }else {
            commonHeadView.setTitle(getString(R.string.wallet_change_type4));
        }
        mPresent = new RevenueDetailsPresenter(this);
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A retry happens only while the action text equals the refresh-button string;
                // taps under any other action text are ignored.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load();
                }
            }
        });
        // The first request is made once the presenter exists, since load calls through mPresent.
        load();

    }

    private void load() {
        if (!TextUtils.isEmpty(AccountId)) {
            mPresent.getRevenueDetailsInfo(AccountId);
        }
    }

    /**
     * Fills the views from a successful response. Type 4 is filled by status in setWithDrawStatus,
     * type 5 is filled here, and other types leave the content unchanged. Each optional field is
     * written only when non-empty, so an empty value keeps the layout's default text.
     */
    private void setData(RespRevenueDetailsEntity entity) {
        if (ChangeType == 4) {

            setWithDrawStatus(entity);
        } else if (ChangeType == 5) {
            // Type 5 shows the status label, while every type-4 status hides it.
            tvWalletWithdrawStatus.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(entity.data.actionAvatar)) {
                // The image is drawn as a 40 by 40 circle, with menu_ic_store as its default
                // drawable.
                ImageLoader.loadCircleImageView(entity.data.actionAvatar, ivWalletDetailAvatar, "!/fw/120", R.drawable.menu_ic_store, 40, 40);
            }
            if (!TextUtils.isEmpty(entity.data.balance)) {
                tvWithdrawBalance.setText(YHDXUtils.getFormatResString(R.string.wallet_balance, entity.data.balance));
            }
            if (!TextUtils.isEmpty(entity.data.amount)) {
                // The amount is drawn in color_ed5252 and formatted with the wallet_add template,
                // unlike type 4, which shows the raw amount.
                tvWithdrawAmount.setTextColor(getResources().getColor(R.color.color_ed5252));
                tvWithdrawAmount.setText(YHDXUtils.getFormatResString(R.string.wallet_add, entity.data.amount));
            }
            if (!TextUtils.isEmpty(entity.data.wdMsg)) {
                // The note joins the title and wdMsg on two lines, but only when wdMsg is
                // non-empty.
                tvWithdrawNote.setText(entity.data.title + "\n" + entity.data.wdMsg);
            }
            // Channel 1 hides the bottom block and channel 2 keeps it; any other channel leaves
            // the header title unchanged.
            if (entity.data.wdChannel == 1) {
                tvWalletDetailTitle.setText(getString(R.string.wallet_withdraw_wechat));
                rlWalletBottom.setVisibility(View.GONE);
            } else if (entity.data.wdChannel == 2) {
                tvWalletDetailTitle.setText(getString(R.string.wallet_withdraw_bank));
            }

            if (!TextUtils.isEmpty(entity.data.actionTime)) {
                tvWithdrawApplyDate.setText(YHDXUtils.getFormatResString(R.string.wallet_apply_time, entity.data.actionTime));
            }
            if (!TextUtils.isEmpty(entity.data.idName)) {
                tvWithdrawDetailName.setText(entity.data.idName);
            }
            if (!TextUtils.isEmpty(entity.data.cardNo)) {
                tvWithdrawDetailCard.setText(YHDXUtils.getFormatResString(R.string.wallet_bank_card_num, entity.data.cardNo));
            }
            if (!TextUtils.isEmpty(String.valueOf(entity.data.withdrawId))) {
                tvWithdrawApplyId.setText(YHDXUtils.getFormatResString(R.string.wallet_apply_num, entity.data.withdrawId));
            }
        }

    }

    /**
     * Fills the type-4 views for one of three withdrawStatus values. All three hide the status
     * label and write the same balance, amount, channel, time, name, card and ID fields. Status
     * "0" shows wdMsg as the note and uses img_avatar_default. Status "1" builds the note from
     * dateline and uses menu_ic_store. Status "2" shows a fixed in-progress string and uses
     * img_avatar_default. Any other status, including null, matches no branch and leaves every
     * view as it was.
     */
    private void setWithDrawStatus(RespRevenueDetailsEntity entity) {
        if (TextUtils.equals(entity.data.withdrawStatus, "0")) {
            tvWalletWithdrawStatus.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(entity.data.actionAvatar)) {
                ImageLoader.loadCircleImageView(entity.data.actionAvatar, ivWalletDetailAvatar, "!/fw/120", R.drawable.img_avatar_default, 40, 40);
            }
            if (!TextUtils.isEmpty(entity.data.balance)) {
                tvWithdrawBalance.setText(YHDXUtils.getFormatResString(R.string.wallet_balance, entity.data.balance));
            }
            if (!TextUtils.isEmpty(entity.data.amount)) {
                tvWithdrawAmount.setText(entity.data.amount);
            }
            if (!TextUtils.isEmpty(entity.data.wdMsg)) {
                tvWithdrawNote.setText(entity.data.wdMsg);
            }
            if (entity.data.wdChannel == 1) {
                tvWalletDetailTitle.setText(getString(R.string.wallet_withdraw_wechat));
                rlWalletBottom.setVisibility(View.GONE);
            } else if (entity.data.wdChannel == 2) {
                tvWalletDetailTitle.setText(getString(R.string.wallet_withdraw_bank));
            }
            if (!TextUtils.isEmpty(entity.data.actionTime)) {
                tvWithdrawApplyDate.setText(YHDXUtils.getFormatResString(R.string.wallet_apply_time, entity.data.actionTime));
            }
            if (!TextUtils.isEmpty(entity.data.idName)) {
                tvWithdrawDetailName.setText(entity.data.idName);
            }

            if (!TextUtils.isEmpty(entity.data.cardNo)) {
                tvWithdrawDetailCard.setText(YHDXUtils.getFormatResString(R.string.wallet_bank_card_num, entity.data.cardNo));
            }
            if (!TextUtils.isEmpty(String.valueOf(entity.data.withdrawId))) {
                tvWithdrawApplyId.setText(YHDXUtils.getFormatResString(R.string.wallet_apply_num, entity.data.withdrawId));
            }
        } else if (TextUtils.equals(entity.data.withdrawStatus, "1")) {
            // Status "1" uses the store drawable as the avatar default, unlike the other two
            // statuses.
            tvWalletWithdrawStatus.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(entity.data.actionAvatar)) {
                ImageLoader.loadCircleImageView(entity.data.actionAvatar, ivWalletDetailAvatar, "!/fw/120", R.drawable.menu_ic_store, 40, 40);
            }
            if (!TextUtils.isEmpty(entity.data.balance)) {
                tvWithdrawBalance.setText(YHDXUtils.getFormatResString(R.string.wallet_balance, entity.data.balance));
            }
            if (!TextUtils.isEmpty(entity.data.amount)) {
                tvWithdrawAmount.setText(entity.data.amount);
            }
            // The note comes from dateline through the wallet_arrived template, and only when
            // dateline is non-empty.
            if (!TextUtils.isEmpty(entity.data.dateline)) {
                tvWithdrawNote.setText(YHDXUtils.getFormatResString(R.string.wallet_arrived, entity.data.dateline));
            }
            if (entity.data.wdChannel == 1) {
                tvWalletDetailTitle.setText(getString(R.string.wallet_withdraw_wechat));
                rlWalletBottom.setVisibility(View.GONE);
            } else if (entity.data.wdChannel == 2) {
                tvWalletDetailTitle.setText(getString(R.string.wallet_withdraw_bank));
            }
            if (!TextUtils.isEmpty(entity.data.actionTime)) {
                tvWithdrawApplyDate.setText(YHDXUtils.getFormatResString(R.string.wallet_apply_time, entity.data.actionTime));
            }
            if (!TextUtils.isEmpty(entity.data.idName)) {
                tvWithdrawDetailName.setText(entity.data.idName);
            }
            if (!TextUtils.isEmpty(entity.data.cardNo)) {
                tvWithdrawDetailCard.setText(YHDXUtils.getFormatResString(R.string.wallet_bank_card_num, entity.data.cardNo));
            }
            if (!TextUtils.isEmpty(String.valueOf(entity.data.withdrawId))) {
                tvWithdrawApplyId.setText(YHDXUtils.getFormatResString(R.string.wallet_apply_num, entity.data.withdrawId));
            }
        } else if (TextUtils.equals(entity.data.withdrawStatus, "2")) {
            tvWalletWithdrawStatus.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(entity.data.actionAvatar)) {
                ImageLoader.loadCircleImageView(entity.data.actionAvatar, ivWalletDetailAvatar, "!/fw/120", R.drawable.img_avatar_default, 40, 40);
            }
            if (!TextUtils.isEmpty(entity.data.balance)) {
                tvWithdrawBalance.setText(YHDXUtils.getFormatResString(R.string.wallet_balance, entity.data.balance));
            }
            if (!TextUtils.isEmpty(entity.data.amount)) {
                tvWithdrawAmount.setText(entity.data.amount);
            }
            // For status "2" the note is set every time, whatever the response contains.
            tvWithdrawNote.setText(getString(R.string.wallet_aplly_ing));
            if (entity.data.wdChannel == 1) {
                // setText with a resource ID shows the same string as the getString calls in the
                // other branches.
                tvWalletDetailTitle.setText(R.string.wallet_withdraw_wechat);
                rlWalletBottom.setVisibility(View.GONE);
            } else if (entity.data.wdChannel == 2) {
                tvWalletDetailTitle.setText(R.string.wallet_withdraw_bank);
            }
            if (!TextUtils.isEmpty(entity.data.actionTime)) {
                tvWithdrawApplyDate.setText(YHDXUtils.getFormatResString(R.string.wallet_apply_time, entity.data.actionTime));
            }
            if (!TextUtils.isEmpty(entity.data.idName)) {
                tvWithdrawDetailName.setText(entity.data.idName);
            }
            if (!TextUtils.isEmpty(entity.data.cardNo)) {
                tvWithdrawDetailCard.setText(YHDXUtils.getFormatResString(R.string.wallet_bank_card_num, entity.data.cardNo));
            }

            if (!TextUtils.isEmpty(String.valueOf(entity.data.withdrawId))) {
                tvWithdrawApplyId.setText(YHDXUtils.getFormatResString(R.string.wallet_apply_num, entity.data.withdrawId));
            }
        }
    }


    @Override
    public void alertMessage(String title, String msg, String confirmText, String cancelText) {

    }

    @Override
    public void showLoadingView() {
        // The loading view is prepared for loading and then shown.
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
    public Context contextView() {
        return null;
    }

    @Override
    public void detach() {
        mPresent.detach();
    }

    @Override
    public void showErrorView() {
        // The null check lets this run even when the loading view is unbound; it hides the spinner
        // and then shows the IO error prompt.
        if (mLoadingView != null) {
            hideLoadingView();
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public void completeRevenueDetailsInfo(RespRevenueDetailsEntity entity) {
        // A result counts as success only when the code is COMPLETE and both data and
        // data.logDetails are non-null; setData itself never reads logDetails. Every other case
        // hides loading, shows the message, and then shows the error prompt.
        if (entity.code == Constants.COMPLETE) {
            if (entity.data != null && entity.data.logDetails != null) {
                hideLoadingView();
                mLoadingView.hide();
                setData(entity);
            } else {
                hideLoadingView();
                mLoadingView.hide();
                showMessage(entity.msg);
                showErrorView();
            }
        } else {
            hideLoadingView();
            mLoadingView.hide();
            showMessage(entity.msg);
            showErrorView();
        }
    }

    /**
     * The extra keys must match the ones read in onCreate. FLAG_ACTIVITY_NEW_TASK lets a
     * non-activity context, such as the application context used in WalletUtils, start this
     * screen.
     */
    public static void gotoActivity(Context skipActivity, int ChangeType, String AccountId) {
        Intent intent = new Intent(skipActivity, WalletWithdrawActivity.class);
        intent.putExtra("key_wallet_change_type", ChangeType);
        intent.putExtra("key_wallet_account_id", AccountId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        skipActivity.startActivity(intent);
    }

}
