/*
 * Shows one wallet entry of change type 9 or 10 with its order summary, amounts, avatar, time and
 * a horizontal strip of images. The account id and change type come from intent extras. initData
 * sets the title, creates a RevenueDetailsPresenter and requests the record, and
 * completeRevenueDetailsInfo fills the views from the first log detail. That detail's orderId is
 * kept in OrderID, and taps on the arrow, the detail block, the bottom block or an image open the
 * order details screen once it is non-empty. The change type chooses both the title and the
 * tracking event sent on those taps.
 */
package com.pritefen.live.ui.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.entity.resp.AccountLogDetailsBean;
import com.pritefen.live.protocol.entity.resp.RespRevenueDetailsEntity;
import com.pritefen.live.ui.order.OrderDetailsActivity;
import com.pritefen.live.ui.wallet.adapter.ShopDetailImageAdapter;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailActivity extends BaseActivity implements RevenueDetailsContract.View {
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.ry_images)
    RecyclerView ryImages;
    @BindView(R.id.tv_wallet_withdraw_status)
    TextView tvWalletWithdrawStatus;
    @BindView(R.id.tv_withdraw_amount)
    TextView tvWithdrawAmount;
    @BindView(R.id.tv_withdraw_balance)
    TextView tvWithdrawBalance;
    @BindView(R.id.tv_withdraw_note)
    TextView tvWithdrawNote;
    @BindView(R.id.iv_wallet_detail_avatar)
    SimpleDraweeView ivWalletDetailAvatar;
    @BindView(R.id.tv_withdraw_apply_date)
    TextView tvWithdrawApplyDate;
    @BindView(R.id.rl_withdraw_header)
    RelativeLayout rlWithdrawHeader;
    @BindView(R.id.rl_shop_detail)
    RelativeLayout rlShopDetail;
    @BindView(R.id.rl_shop_bottom)
    RelativeLayout rl_shop_botom;
    @BindView(R.id.rl_wallet_content)
    LinearLayout rlWalletContent;
    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.tv_shop_totalValue)
    TextView tvShopTotalValue;
    @BindView(R.id.tv_shop_discount_tag)
    TextView tvShopDiscountTag;
    @BindView(R.id.tv_shop_discount_value)
    TextView tvShopDiscountValue;
    @BindView(R.id.tv_shop_num)
    TextView tvShopNum;
    @BindView(R.id.tv_wallet_detail_title)
    TextView tvWalletDetailTitle;


    /**
     * Order id taken from the first log detail. It stays null until data arrives, so earlier taps
     * only send tracking.
     */
    private String OrderID;
    private String AccountId;
    /**
     * Read from the intent with a default of 4, which matches neither 9 nor 10, so for it no title
     * and no amount, balance, avatar or time are set.
     */
    private int ChangeType;
    /**
     * Image URLs parsed from the extension's comma-separated images string.
     */
    private List<String> mUrls = new ArrayList<>();
    private ShopDetailImageAdapter mAdapter;
    private RevenueDetailsContract.Presenter mPresent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_detail_layout);
        ButterKnife.bind(this);
        // Views are bound and the extras read before super.onCreate, so the fields that initData
        // uses are filled before any setup hook could run.
        InformationStatisticsEngine.getInstante().clickTrack(this.getString(R.string.track_wallet_details_click));
        ChangeType = getIntent().getIntExtra("key_wallet_change_type", 4);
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
        if (ChangeType == 9) {
            commonHeadView.setTitle(getString(R.string.wallet_change_type9));
        } else if (ChangeType == 10) {
            commonHeadView.setTitle(getString(R.string.wallet_change_type10));
        }
        // The presenter constructor calls setPresenter with itself, which also assigns mPresent.
        mPresent = new RevenueDetailsPresenter(this);
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads only when the loading view's action shows the refresh label.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load();
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ryImages.setLayoutManager(layoutManager);
        // The adapter is created here but attached to ryImages only after image URLs arrive, so
        // the strip stays empty when there are none.
        mAdapter = new ShopDetailImageAdapter(this);
        load();
    }

    private void load() {
        // An empty or missing account id makes no request, so the loading view is never shown.
        if (!TextUtils.isEmpty(AccountId)) {
            mPresent.getRevenueDetailsInfo(AccountId);
        }
    }

    private void setListener(AccountLogDetailsBean bean) {
        OrderID = String.valueOf(bean.orderId);
        // Image clicks use the same OrderID as the other click targets.
        mAdapter.setOnItemClickListener(new ShopDetailImageAdapter.OnItemClickListener() {
            @Override
            public void OnClick(View view) {
                gotoOrderActivity(OrderID);
            }
        });

    }

    @OnClick({R.id.iv_arrow, R.id.rl_shop_detail, R.id.rl_shop_bottom})
    public void onViewClicked(View view) {
        // All three ids lead to the same call.
        switch (view.getId()) {
            case R.id.iv_arrow:
                gotoOrderActivity(OrderID);
                break;
            case R.id.rl_shop_detail:
                gotoOrderActivity(OrderID);
                break;
            case R.id.rl_shop_bottom:
                gotoOrderActivity(OrderID);
                break;
        }
    }

    private void gotoOrderActivity(String orderId) {
        // Type 9 records the shop click event; every other type, 10 included, records the refund
        // click.
        if (ChangeType == 9) {
            InformationStatisticsEngine.getInstante().clickTrack(this.getString(R.string.track_wallet_details_shop_click));
        } else {
            InformationStatisticsEngine.getInstante().clickTrack(this.getString(R.string.track_wallet_details_refund_click));
        }
        // Tracking is sent even when OrderID is empty; only the navigation is skipped. The check
        // reads the field while the call passes the argument, and these match because every caller
        // passes OrderID.
        if (!TextUtils.isEmpty(OrderID)) {
            OrderDetailsActivity.gotoActivity(this, orderId);
        }
    }

    private List<String> getImageUrls(String images) {
        // Example: "a.jpg,b.jpg" gives two entries and "a.jpg," gives one, because split drops
        // trailing empty strings. The entries are appended to mUrls, and that same list is
        // returned rather than a new one.
        String[] array = images.split(",");
        for (int i = 0; i < array.length; i++) {
            mUrls.add(array[i]);
        }
        return mUrls;
    }

    private void setData(RespRevenueDetailsEntity entity) {
        // Requires a non-empty logDetails list, which completeRevenueDetailsInfo checks first;
        // only the first entry is used.
        setListener(entity.data.logDetails.get(0));
        AccountLogDetailsBean.ExtensionBean extension = entity.data.logDetails.get(0).extension;
        // With no extension, only the click listener is set, and amounts, avatar, time and images
        // stay unset.
        if (extension != null) {
            setDetailInfo(extension);
            setCommonData(entity);

            if (!TextUtils.isEmpty(extension.images)) {
                mUrls = getImageUrls(extension.images);
                if (mUrls.size() > 0) {
                    mAdapter.addAll(mUrls);
                    ryImages.setAdapter(mAdapter);
                }
            }
        }
    }

    private void setCommonData(RespRevenueDetailsEntity entity) {
        // Type 9 shows the amount as given. Type 10 also shows the status text, colours the amount
        // and wraps it in the wallet_add format. Other types leave these views untouched.
        if (ChangeType == 9) {
            if (!TextUtils.isEmpty(entity.data.amount)) {
                tvWithdrawAmount.setText(entity.data.amount);
            }
            if (!TextUtils.isEmpty(entity.data.balance)) {
                tvWithdrawBalance.setText(YHDXUtils.getFormatResString(R.string.wallet_balance, entity.data.balance));
            }

            // Both branches make the same call, so an empty avatar URL is still passed to
            // ImageLoader along with the default drawable.
            if (!TextUtils.isEmpty(entity.data.actionAvatar)) {
                ImageLoader.loadCircleImageView(entity.data.actionAvatar,
                        ivWalletDetailAvatar, "!/fw/120",
                        R.drawable.img_avatar_default, 40, 40);
            } else {
                ImageLoader.loadCircleImageView(entity.data.actionAvatar,
                        ivWalletDetailAvatar, "!/fw/120",
                        R.drawable.img_avatar_default, 40, 40);
            }

            if (!TextUtils.isEmpty(entity.data.actionTime)) {
                tvWithdrawApplyDate.setText(YHDXUtils.getFormatResString(R.string.wallet_shop_time, entity.data.actionTime));

            }

        } else if (ChangeType == 10) {
            tvWalletWithdrawStatus.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(entity.data.amount)) {
                tvWithdrawAmount.setTextColor(getResources().getColor(R.color.color_ed5252));
                tvWithdrawAmount.setText(YHDXUtils.getFormatResString(R.string.wallet_add, entity.data.amount));
            }
            if (!TextUtils.isEmpty(entity.data.balance)) {
                tvWithdrawBalance.setText(YHDXUtils.getFormatResString(R.string.wallet_balance, entity.data.balance));
            }
            if (!TextUtils.isEmpty(entity.data.actionAvatar)) {
                ImageLoader.loadCircleImageView(entity.data.actionAvatar,
                        ivWalletDetailAvatar, "!/fw/120",
                        R.drawable.img_avatar_default, 40, 40);
            } else {
                ImageLoader.loadCircleImageView(entity.data.actionAvatar,
                        ivWalletDetailAvatar, "!/fw/120",
                        R.drawable.img_avatar_default, 40, 40);
            }

            if (!TextUtils.isEmpty(entity.data.actionTime)) {
                tvWithdrawApplyDate.setText(YHDXUtils.getFormatResString(R.string.wallet_shop_time, entity.data.actionTime));
            }

        }

    }

    private void setDetailInfo(AccountLogDetailsBean.ExtensionBean bean) {
        // quantity + "" turns the count into a string for the format. The caption replaces the
        // title only when it is non-empty.
        tvShopTotalValue.setText(YHDXUtils.getFormatResString(R.string.wallet_rmb_unit, bean.originalAmount));
        tvShopDiscountTag.setText(getString(R.string.wallet_discount_value));
        tvShopDiscountValue.setText(YHDXUtils.getFormatResString(R.string.wallet_rmb_unit, bean.discountAmount));
        tvShopNum.setText(YHDXUtils.getFormatResString(R.string.wallet_shop_num_note, bean.quantity + ""));
        if (!TextUtils.isEmpty(bean.caption)) {
            tvWalletDetailTitle.setText(bean.caption);
        }
    }

    @Override
    public void setPresenter(RevenueDetailsContract.Presenter presenter) {
        mPresent = presenter;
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
    public void showErrorView() {

    }

    @Override
    public void alertMessage(String title, String message, String positiveText, String negativeText) {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void detach() {
        // Forwards to the presenter, which hands this view to RequestHandler.cancalTag.
        mPresent.detach();
    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void completeRevenueDetailsInfo(RespRevenueDetailsEntity entity) {
        // Every branch hides the loading view; only a non-empty logDetails list leads to setData.
        if (entity.code == Constants.COMPLETE) {
            // The response code is checked again here. A missing data object or an empty
            // logDetails list takes the same path as a non-COMPLETE code: hide loading, show msg,
            // call showErrorView.
            if (entity.data != null) {
                if (entity.data.logDetails != null && !entity.data.logDetails.isEmpty()) {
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
        } else {
            hideLoadingView();
            mLoadingView.hide();
            showMessage(entity.msg);
            showErrorView();
        }
    }

    /**
     * NEW_TASK lets callers holding a non-Activity context start this screen. The extra keys must
     * match those read in onCreate.
     */
    public static void gotoActivity(Context mContext, int changeType, String accountId) {
        Intent intent = new Intent(mContext, ShopDetailActivity.class);
        intent.putExtra("key_wallet_change_type", changeType);
        intent.putExtra("key_wallet_account_id", accountId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

}
