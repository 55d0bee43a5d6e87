/*
 * Hosts an invite web page in a WebViewFragment and turns share requests from the invite button or
 * from EventHub messages into share dialogs. A request stores shareType and merchandiseId, then
 * asks the presenter for share data. completeInviteJsAppUrl copies that data into fields and,
 * after a short delay, opens the page poster dialog for SHARE_PAGE or the merchandise dialog for
 * any other type. The same two fields let onRequestPermissionsResult repeat the request, and the
 * web page's title fills the header.
 */
package com.pritefen.live.ui.inviteselector;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.InviteSelectorMsg;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.engine.LiveUtilsEngine;
import com.pritefen.live.protocol.entity.resp.RespInviteSelectorImageEntity;
import com.pritefen.live.protocol.entity.resp.RespInviteSelectorPosterEntity;
import com.pritefen.live.protocol.entity.resp.RespinvteShareJsAppEntity;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.ui.web.WebViewFragment;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.HeaderUtils;
import com.pritefen.live.utils.NetworkUtils;
import com.pritefen.live.view.CommonHeadView;

import java.util.List;

public class InviteSelectorWebActivity extends BaseActivity implements InviteSelectorContract.View, onTilteFromWebView {
    /**
     * Same value as the literal 6 checked in the subscriber, where that type opens a product page
     * instead of requesting share data.
     */
    public final static int SHARE_COMMODITY = 6;
    /**
     * This is the only shareType that leads to the page poster dialog; every other value leads to
     * the merchandise dialog.
     */
    public final static int SHARE_PAGE = 4;
    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.rl_root)
    FrameLayout rlRoot;
    @BindView(R.id.tv_invite)
    TextView tvInvite;

    private WebViewFragment mWebViewFragment;
    private String mUrl = "";
    private InviteSelectorContract.Presenter mPresenter;
    private InviteSelectorPagerDialog mInvitedSelectorDialog = null;
    private InviteMerchandiseDialog mInviteMerchandiseDialog = null;
    private String imagePosterUrl;
    private String qrcodeUrl;
    private String miniUrl, minBgUrl;
    private String title;
    private String subTitle;
    private String featuredShareImg;
    private String merchTitle;
    private String price;
    private String vipPrice;
    private String shareWeappImage;
    /**
     * Defaults to 0, which is not SHARE_PAGE, so share data arriving before any request would show
     * the merchandise dialog.
     */
    private int shareType;
    private String merchandiseId;
    private  List<String> featuredPictures;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invite_selector_layout);
        ButterKnife.bind(this);
        // Read before super.onCreate, so mUrl is already set whenever initData uses it.
        mUrl = getIntent().getStringExtra("key_url");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // The title starts empty and is replaced by onReceivedTitle once the page reports its own.
        commonHeadView.setTitle("");
        commonHeadView.setLayoutColor(R.color.color_1a1a1a);
        commonHeadView.getHeadTitleText().setTextSize(16F);
        commonHeadView.setOnLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button walks the web view's history first and closes the activity only
                // when there is no fragment or no earlier page.
                if (mWebViewFragment == null) {
                    finish();
                    return;
                }
                if (mWebViewFragment.mWebView != null && mWebViewFragment.mWebView.canGoBack()) {
                    mWebViewFragment.mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
        if (!TextUtils.isEmpty(mUrl)) {
            // Token and platform are joined with "&", so mUrl is expected to carry a query
            // already; for example ".../invite?id=1" becomes ".../invite?id=1&token=" followed by
            // the token and "&platform=Android".
            mWebViewFragment = WebViewFragment.newInstance(mUrl + "&token=" + HeaderUtils.getToken() + "&platform=Android");
            mWebViewFragment.setTitleListener(this);
        }

        mPresenter = new InvitePosterPresent(this);

        if (mWebViewFragment != null) {
            // With an empty URL no fragment is added and rl_root stays empty.
            getSupportFragmentManager().beginTransaction().replace(R.id.rl_root, mWebViewFragment).commit();
        }

        setListener();
    }

    private void setListener() {
        tvInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(imagePosterUrl)) {
                    // No poster yet: the page's poster is asked for, and completeInviteJsAppUrl shows it.
                    shareType = SHARE_PAGE;
                    merchandiseId = "";
                    // shareType and merchandiseId are set before the storage check so
                    // onRequestPermissionsResult can repeat the same request with them.
                    if (!checkScrdStorage()) return;
                    mPresenter.loadInviteJsAppUrl(shareType, merchandiseId);
                    return;
                }
                // With a poster already stored, a QR-code URL is also needed; without one, the
                // click does nothing.
                if (TextUtils.isEmpty(qrcodeUrl)) return;
                if (!checkScrdStorage()) return;
                DataStatisticsEngine.getInstance().clickInviteSelector(BusinessUtils.getUserID());

                // The network check comes after the click is counted, so an offline click is still
                // recorded.
                if (NetworkUtils.isOpenNetwork()) {
                    showShareDialog();
                } else {

                    ToastUtils.showToast(getString(R.string.network_no_work));

                }
            }
        });
    }

    /**
     * url travels as the key_url extra that onCreate reads into mUrl.
     */
    public static void gotoActivity(Context context, String url) {

        Intent it = new Intent(context, InviteSelectorWebActivity.class);
        it.putExtra("key_url", url);
        context.startActivity(it);
    }


    @Override
    public void setPresenter(InviteSelectorContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        try {
            getLoadingDialog().show();
        } catch (Exception e) {

        }
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void hideLoadingView() {
        try {
            getLoadingDialog().hide();
        } catch (Exception e) {

        }
    }

    @Override
    public void alertMessage(String message, String networkError, String hasIntegral, String str) {

    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    public void detach() {
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    public Context contextView() {
        return this;
    }

    EventHub.Subscriber<InviteSelectorMsg> inviteSubscriber = new EventHub.Subscriber<InviteSelectorMsg>() {

        @Override
        public void onPublish(InviteSelectorMsg message) {
            getLoadingDialog();
            // Messages that arrive before initData has created the presenter are dropped.
            if (mPresenter == null) return;
            // Type 6 sets the live-room pattern value to "b2c" and opens the product page for the
            // message's merchandise with request code 1001; it makes no share request.
            if (message.shareType == 6) {
                LiveUtilsEngine.getInstante().setLiveroompattern_var("b2c");
                ProductDetailThirdActivity.gotoCoudanActivity(InviteSelectorWebActivity.this, message.merchandiseId, message.pageType, 1001);

            } else {
                // The loading dialog shown here is hidden at the start of completeInviteJsAppUrl.
                getLoadingDialog().show();
                shareType = message.shareType;
                merchandiseId = message.merchandiseId;
                if (!checkScrdStorage())return;
                mPresenter.loadInviteJsAppUrl(shareType, merchandiseId);
            }
        }
    }

            .subsribe();

    @Override
    public void completeInvitePoster(boolean isRefresh, RespInviteSelectorPosterEntity result) {

    }

    @Override
    public void completeInviteQrcodeImage(boolean clear, RespInviteSelectorImageEntity inviteSelectorImageEntity) {
        if (inviteSelectorImageEntity == null) return;
        if (inviteSelectorImageEntity.data == null) return;
        imagePosterUrl = inviteSelectorImageEntity.data.image;
        qrcodeUrl = inviteSelectorImageEntity.data.qrCode;
        miniUrl = inviteSelectorImageEntity.data.weappUrl;
        minBgUrl = inviteSelectorImageEntity.data.weappImage;

    }

    @Override
    public void completeInviteJsAppUrl(final RespinvteShareJsAppEntity entity) {
        getLoadingDialog().hide();
        // Featured info with a non-empty wxUrl takes priority. An empty wxUrl or absent featured
        // info falls back to the common share info. If both are absent, nothing is overwritten
        // and the dialog uses whatever values were set earlier.
        if (entity != null && null != entity.data && (null != entity.data.featuredMerchShareInfo || null != entity.data.commonShareInfo)) {
            if (entity.data.featuredMerchShareInfo == null || TextUtils.isEmpty(entity.data.featuredMerchShareInfo.wxUrl)) {
                RespinvteShareJsAppEntity.CommonShareInfo info = entity.data.commonShareInfo;
                imagePosterUrl = info.image;
                qrcodeUrl = info.qrCode;
                miniUrl = info.weappUrl;
                // Both branches set minBgUrl to the poster image rather than to the weapp image.
                minBgUrl = info.image;
                title = info.title;
                subTitle = info.subTitle;
                // featuredPictures is only set in this branch; the featured branch keeps any
                // earlier list, and showShareDialog needs it to be non-empty.
                featuredPictures = info.featuredPictures;

                shareWeappImage = info.weappShareImage;
            } else {
                RespinvteShareJsAppEntity.FeaturedMerchShareInfo featuredEntity = entity.data.featuredMerchShareInfo;
                imagePosterUrl = featuredEntity.image;
                qrcodeUrl = featuredEntity.qrCode;
                // In this branch miniUrl takes wxUrl, the field whose presence chose the branch.
                miniUrl = featuredEntity.wxUrl;
                minBgUrl = featuredEntity.image;
                title = featuredEntity.title;
                subTitle = featuredEntity.subTitle;
                price = featuredEntity.price;
                vipPrice = featuredEntity.vipPrice;
                merchTitle = featuredEntity.merchTitle;
                featuredShareImg = featuredEntity.featuredShareImg;
                shareWeappImage = featuredEntity.weappShareImage;
            }
        }
        // The dialog opens 50 ms later through a posted Runnable, and the choice reads shareType
        // at that moment: SHARE_PAGE gives the page dialog and any other value, including the
        // default 0, gives the merchandise dialog.
        mHeadView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (shareType == SHARE_PAGE) {
                    showShareDialog();
                } else {
                    showMerchandiseDialog();
                }
            }
        },50);

    }

    //显示页面分享海报
    private void showShareDialog() {

        // A page poster needs at least one featured picture; with none, a toast is shown and no
        // dialog opens.
        if (featuredPictures == null || featuredPictures.isEmpty()) {
            ToastUtils.showToast("没有配置海报");
            return;
        }
        // Because the dialog opens after a delay, the activity may be finishing by then, and in
        // that case no dialog is shown.
        if(isFinishing()){
            return;
        }
        // A new dialog is created on every call and replaces the stored reference.
        mInvitedSelectorDialog = new InviteSelectorPagerDialog(this);
        mInvitedSelectorDialog.dialogShow();
        mInvitedSelectorDialog.fillData(imagePosterUrl, qrcodeUrl, miniUrl, subTitle, title,featuredPictures,shareWeappImage);
    }

    //显示商品详情分享页
    private void showMerchandiseDialog() {
        if(isFinishing()){
            return;
        }
        // Like the page dialog, a new one is built on each call; it receives the price fields that
        // only the featured branch fills.
        InviteMerchandiseDialog mInviteMerchandiseDialog = new InviteMerchandiseDialog(this);
            mInviteMerchandiseDialog.dialogShow();
            mInviteMerchandiseDialog.fillData(imagePosterUrl, price, vipPrice, qrcodeUrl, merchTitle, title, subTitle, miniUrl, featuredShareImg);


    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both request codes are handled the same way: on a grant the share request is repeated
        // with the saved shareType and merchandiseId, and on a denial or an empty result a toast
        // is shown.
        switch (requestCode) {
            case 225:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mPresenter.loadInviteJsAppUrl(shareType,merchandiseId);

                } else {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止", Toast.LENGTH_SHORT).show();
                }
                break;
            case 226:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mPresenter.loadInviteJsAppUrl(shareType,merchandiseId);

                } else {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onReceivedTitle(String titleY) {
        // The page title replaces the empty title set in initData; a null header view makes this a
        // no-op.
        if(commonHeadView != null) {
            commonHeadView.setTitle(titleY);
        }
    }
}
