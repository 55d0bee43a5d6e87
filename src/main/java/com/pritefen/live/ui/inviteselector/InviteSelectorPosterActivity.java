/*
 * Shows a two-column grid of merchandise under a header image, with a spacer and a footer view
 * below it, and opens a share dialog from the invite button. initData creates the presenter and
 * the list, and load then asks the presenter for the poster page and, for selector or VIP users,
 * for a QR-code image. The presenter answers through completeInvitePoster, which fills the header,
 * footer and list, and through completeInviteQrcodeImage, which stores the share URLs. The invite
 * button does nothing until both the poster and the QR-code URLs have arrived.
 */
package com.pritefen.live.ui.inviteselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.protocol.entity.resp.RespInviteSelectorImageEntity;
import com.pritefen.live.protocol.entity.resp.RespInviteSelectorPosterEntity;
import com.pritefen.live.protocol.entity.resp.RespinvteShareJsAppEntity;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.ui.rightsandinterests.view.FooterCommonView;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.NetworkUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;

public class InviteSelectorPosterActivity extends BaseActivity implements InviteSelectorContract.View  {

    @BindView(R.id.common_head_view)
     CommonHeadView commonHeadView;
    @BindView(R.id.lv_invite_selector_list)
    RecyclerView recyclerView;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.tv_invite)
    TextView tvInvite;

    private InviteSelectorContract.Presenter mPresenter;


    private InvitePosterAdapter mAdapter;
    private  String  imagePosterUrl;
    private  String  qrcodeUrl;
    private  String  miniUrl, minBgUrl;

    private SimpleDraweeView headerView;
    private SimpleDraweeView bootomView;
    private GridLayoutManager gridLayoutManager;
    FooterCommonView footerCommonView;
    TextView textView;
InviteSelectorDialog mInvitedSelectorDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the bound fields are
        // assigned before any code the base class runs during creation.
        setContentView(R.layout.activity_invite_selector_poster_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    private void initHeaderView() {
        // Inflated with no parent, so the root of the header layout must itself be a
        // SimpleDraweeView; its size is set later by the image listener in setControllerListener.
        headerView = (SimpleDraweeView)LayoutInflater.from(this).inflate(R.layout.header_invite_selector,null);
        footerCommonView = new FooterCommonView(this);
        textView = new TextView(this);
        // A fixed 20 dp spacer, added as the first footer so it sits between the rows and the
        // footer view.
        textView.setHeight(YHDXUtils.dipToPixels(20));
    }

    private void initRecyclerView(){
        initHeaderView();
        gridLayoutManager = new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(gridLayoutManager);

        // Starts with no data; rows arrive later through completeInvitePoster.
        mAdapter = new InvitePosterAdapter(R.layout.item_invite_merchandise_layout,null);
        mAdapter.addHeaderView(headerView);
        mAdapter.addFooterView(textView);
        mAdapter.addFooterView(footerCommonView);

        recyclerView.setAdapter(mAdapter);
        // load runs before setListener, so the invite button is wired while the requests are still
        // in flight; until completeInviteQrcodeImage stores the URLs, clicks return early.
        load(true);
        setListener();
    }

    @Override
    protected void initData() {
        super.initData();
        commonHeadView.setTitle("销售精选商品");
        // The full-screen loading view stays until poster data arrives, and its action button
        // repeats the whole load.
        mLoadingView.prepareLoading().show();
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load(true);
            }
        });
        // The presenter must exist before initRecyclerView, because that method calls load, which
        // uses it.
        mPresenter = new InvitePosterPresent(this);

        initRecyclerView();
    }

    private void load(boolean clear){
        mPresenter.loadInvitePoster(clear);
        // The QR-code request depends on role: selectors send type "2" and VIP users send type
        // "1". A user who is both counts as a selector. Other users send no request, which leaves
        // the share URLs empty so the invite button stays inert. The scene string prefixes the
        // user id, so user id 42 gives "13_42".
        if (BusinessUtils.isSelector()){
            mPresenter.loadInviteQrcodeImage(clear,"13_"+ LoginEngine.getUserInfo().userid,"2");
        }else if (BusinessUtils.isUsertypeVip()){
            mPresenter.loadInviteQrcodeImage(clear,"13_"+ LoginEngine.getUserInfo().userid,"1");
        }
    }

    private void setListener(){
        tvInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // All three guards must pass before the click is counted in statistics; the
                 // network check comes after counting, so an offline click is still recorded.
                 if (TextUtils.isEmpty(imagePosterUrl))return;
                if (TextUtils.isEmpty(qrcodeUrl))return;
                if (!checkScrdStorage()) return;
                DataStatisticsEngine.getInstance().clickInviteSelector(BusinessUtils.getUserID());
                if (NetworkUtils.isOpenNetwork()) {
                    showShareDialog();
                } else {

                    ToastUtils.showToast(getString(R.string.network_no_work));

                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows without a merchandise id are ignored, so a tap never opens a product page
                // with an empty id.
                RespInviteSelectorPosterEntity.merchandiseEntity entity = (RespInviteSelectorPosterEntity.merchandiseEntity) adapter.getItem(position);
                if (entity == null)return;
                if (TextUtils.isEmpty(entity.merchandiseId)) return;
                ProductDetailThirdActivity.gotoActivity(AppContext.getApp(), entity.merchandiseId);
            }
        });
    }



    private void moveToTop() {
        // There is nothing to scroll when the adapter is not yet built or holds no rows.
        if (mAdapter == null) return;
        if (mAdapter.getData().isEmpty()) return;
        recyclerView.scrollToPosition(0);
        // scrollToPositionWithOffset with offset 0 aligns the header's top edge with the list's
        // top, which scrollToPosition alone may not do when the header is already partly visible.
        GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
        manager.scrollToPositionWithOffset(0, 0);
    }

    /**
     * Loads the URL, after processing by ImageLoaderConfig.backgroundStyle, into the given view
     * and resizes the view once the final image is known, so its height follows the image's aspect
     * ratio at full screen width.
     */
    public void setControllerListener(final SimpleDraweeView mDraweeView, String urlStr) {

        BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                // A null info leaves the view at its current layout size.
                if (imageInfo == null) {
                    return;
                }
                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();

                // This is the scale from image width to screen width: a 750x300 image on a
                // 1080-pixel-wide screen gives dif 1.44 and a view of 1080x432.
                float dif = YHDXUtils.m_widthPixels * 1.0f / width;

                ViewGroup.LayoutParams lp = mDraweeView.getLayoutParams();
                lp.width = YHDXUtils.m_widthPixels;
                lp.height = (int) (height * dif);
                mDraweeView.setLayoutParams(lp);

            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };
        String url = ImageLoaderConfig.backgroundStyle(urlStr);
        Uri uri = Uri.parse(url);
        DraweeController mControllerAll = Fresco.newDraweeControllerBuilder().setControllerListener(controllerListener).setUri(uri).build();

        mDraweeView.setController(mControllerAll);
        // This runs right after the request is started, not after the image loads, so the later
        // resize is not followed by another scroll.
        moveToTop();

    }

    private void setTopAndBottomView(String headUrl, String bottomUrl) {
        setControllerListener(headerView, headUrl);
        if(footerCommonView != null) {
            footerCommonView.setDataUi(bottomUrl);
        }
    }

    @Override
    public void setPresenter(InviteSelectorContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        // Any exception from the loading dialog is swallowed so the calling callback carries on.
        try {
            getLoadingDialog().show();
        } catch (Exception e) {

        }
    }

    @Override
    public void hideLoadingView() {
        try {
            getLoadingDialog().hide();
        } catch (Exception e) {

        }
    }

    @Override
    public void showErrorView() {
        // Switches the full-screen loading view to its error prompt, whose action button repeats
        // the load set up in initData.
        if (mLoadingView != null) {
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public void alertMessage(String message, String networkError, String hasIntegral, String str) {

    }

    @Override
    public void showMessage(String s) {
        ToastUtils.showToast(s);
    }

    @Override
    public void completeInvitePoster(boolean clear,final RespInviteSelectorPosterEntity entity) {
         // A null response or body returns before the loading views are hidden, so the loading
         // state stays on screen.
         if (entity == null)return;
        if (entity.data==null)return;
        hideLoadingView();
        mLoadingView.hide();

        // Header and footer images are applied before the list checks, so a missing or empty list
        // still updates them while leaving any earlier rows in place.
        setTopAndBottomView(entity.data.headerImage,entity.data.bottomImage);
        if (entity.data.merchdiseList == null)return;
        if (entity.data.merchdiseList.size()<= 0)return;
        // setNewData replaces all rows whatever the clear flag is.
        mAdapter.setNewData(entity.data.merchdiseList);
        moveToTop();
    }

    @Override
    public void completeInviteJsAppUrl(RespinvteShareJsAppEntity respinvteShareJsAppEntity) {

    }

    @Override
    public Context contextView() {
        return this;
    }

    @Override
    public void detach() {
        if (mPresenter != null){
            mPresenter.detach();
        }
    }

    @Override
    public void completeInviteQrcodeImage(boolean clear, RespInviteSelectorImageEntity inviteSelectorImageEntity) {
        if (inviteSelectorImageEntity == null)return;
        if (inviteSelectorImageEntity.data == null)return;

        // imagePosterUrl and qrcodeUrl must both be non-empty for an invite click to proceed.
        imagePosterUrl = inviteSelectorImageEntity.data.image;
        qrcodeUrl = inviteSelectorImageEntity.data.qrCode;
        miniUrl = inviteSelectorImageEntity.data.weappUrl;
        minBgUrl = inviteSelectorImageEntity.data.weappImage;

    }

    private void showShareDialog() {
        // The dialog is created on first use and the same instance is reused for later clicks.
        if (mInvitedSelectorDialog == null) {
            mInvitedSelectorDialog = new InviteSelectorDialog(this);
            mInvitedSelectorDialog.dialogShow();
        } else {
            mInvitedSelectorDialog.dialogShow();
        }
    }

    /**
     * Static entry point; the activity takes no extras.
     */
    public static void gotoActivity(Activity activity){
         Intent intent = new Intent(activity,InviteSelectorPosterActivity.class);
         activity.startActivity(intent);
    }


}
