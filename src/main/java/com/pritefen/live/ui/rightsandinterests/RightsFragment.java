/*
 * Shows the member rights screen: a two-column product grid with a header and footer inside a
 * pull-to-refresh list, or, when the server reports a non-zero identity type, a prize-claim panel
 * built from three stacked network images and an agreement checkbox. onCreateView reads the
 * arguments, binds the views, creates a RightsPresenter and asks it for data. The presenter
 * answers through the RightsContract.View callbacks: completeRightsData,
 * completeSelectionOrMemberData, getPraizeSuccess or getPraizeFailure, and showErrorView. The
 * refresh flag decides which pull-to-refresh animation finishReq ends. The avatar and nickname
 * saved from the rights response are reused later by the invite share sheet.
 */
package com.pritefen.live.ui.rightsandinterests;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.InviteCodeBindSuccess;
import com.pritefen.live.common.event.msg.RightsSelectionUpgradeCloseMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.imageloader.LoadCompletedCallback;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.engine.UserInfoEngine;
import com.pritefen.live.protocol.entity.resp.RespInviteSelectionOrMemberEntity;
import com.pritefen.live.protocol.entity.resp.RespNullEntity;
import com.pritefen.live.protocol.entity.resp.RespRightsEntity;
import com.pritefen.live.ui.dialog.builder.DialogProductController;
import com.pritefen.live.ui.dialog.builder.OnItemClickListener;
import com.pritefen.live.ui.rightsandinterests.adapter.RightsSelectionExpiredAdapter;
import com.pritefen.live.ui.rightsandinterests.utils.RightsShareUtils;
import com.pritefen.live.ui.rightsandinterests.view.FooterCommonView;
import com.pritefen.live.ui.rightsandinterests.view.HeaderViewRights;
import com.pritefen.live.ui.rightsandinterests.view.RightsPraizeDialogBuilder;
import com.pritefen.live.ui.web.WebViewActivity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.DisplayMetricsUtils;
import com.pritefen.live.utils.NetworkUtils;
import com.pritefen.live.utils.WechatUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LoadingDialog;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的权益
 */
public class RightsFragment extends BaseFragment implements RightsContract.View,
        HeaderViewRights.IInviteMemberListener ,View.OnClickListener{

    /**
     * Grid of products; it also carries the header and footer views added in initView, so those
     * scroll with the items.
     */
    private RecyclerView mRightsRecyclerView;
    private PullToRefreshView mPullToRefreshView;
    private RightsSelectionExpiredAdapter mAdapter;
    private HeaderViewRights mHeaderViewRights;
    private FooterCommonView mFooterViewRights;
    private LoadingView mRightsErrorView;
    /**
     * Empty list created in initData; completeRightsData hands it to the adapter for identity type
     * 0, which clears the grid.
     */
    private List<RespRightsEntity.Data.Product> mRightsProductData;

    private RightsPresenter mPresenter;
    /**
     * True for a pull-down refresh and false after a load-more gesture; finishReq reads it to end
     * the matching animation, and completeRightsData only replaces the grid while it is true.
     */
    private boolean refresh = true;
    private RelativeLayout rlContent;
    private ConstraintLayout clPraize;
    private SimpleDraweeView ivHead;
    private SimpleDraweeView ivBody;
    private SimpleDraweeView ivFoot;
    private TextView ivGetPraize;
    private CheckBox cbReceptAgreement;
    private TextView tvAgreement;
    /**
     * Background for the success dialog, taken from the last rights response before the claim
     * request is sent.
     */
    private String getPraiseSuccessBgImage;
    private DialogProductController praizeSuccessDialog;
    private DialogProductController superVipPrizeDialog;
    private LoadingDialog loadingDialog;
    /**
     * Counts finished loads of the head and middle prize images; relayoutPraizeView runs when it
     * reaches 2.
     */
    private int loadPraizeBgCount = 0;
    /**
     * Starts from the "showPrize" argument, but every rights response overwrites it with
     * identityType != 0.
     */
    private boolean showPrize;
    private String protoUrl;

    /**
     * Saved from the rights response and read by the share sheet, so the sheet shows whatever the
     * latest rights response carried.
     */
    private String avatar,nickName;
    private Dialog shareDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The order matters: the views must be bound before initData, because the presenter
        // response writes into the adapter and header.
        View view = inflater.inflate(R.layout.fragment_rights, container, false);
        initBundle();
        initView(view);
        initData();
        initListener();
        return view;
    }

    private void initView(View view) {
        mRightsRecyclerView = (RecyclerView) view.findViewById(R.id.rights_recyclerView);
        mPullToRefreshView = (PullToRefreshView) view.findViewById(R.id.rights_pullToRefreshView);
        mRightsErrorView = (LoadingView) view.findViewById(R.id.rights_errorView);
        rlContent = (RelativeLayout) view.findViewById(R.id.rl_content_member_rights);
        clPraize = (ConstraintLayout) view.findViewById(R.id.cl_praize_rights);
        ivHead = (SimpleDraweeView) view.findViewById(R.id.iv_head_praize_rights);
        ivBody = (SimpleDraweeView) view.findViewById(R.id.iv_body_praize_rights);
        ivFoot = (SimpleDraweeView) view.findViewById(R.id.iv_foot_praize_rights);
        ivGetPraize = (TextView) view.findViewById(R.id.iv_get_praize_rights);
        cbReceptAgreement = (CheckBox) view.findViewById(R.id.cb_recept_agreement_rights);
        tvAgreement = (TextView) view.findViewById(R.id.tv_agreement_rights);

        // Two columns; the header and footer views are added to this same adapter.
        mRightsRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mAdapter = new RightsSelectionExpiredAdapter(R.layout.rights_item_view_layout,
                getActivity());
        mRightsRecyclerView.setAdapter(mAdapter);
        mHeaderViewRights = new HeaderViewRights(getActivity());
        mAdapter.addHeaderView(mHeaderViewRights);
        mFooterViewRights = new FooterCommonView(getActivity());
        mAdapter.addFooterView(mFooterViewRights);

        initPullToRefreshView();
        // Shows the loading state until the first response or error replaces it.
        mRightsErrorView.prepareLoading().show();
    }

    @Override
    public void initData() {
        // Runs again on each error-view retry, so a new presenter and a new empty product list
        // replace the old ones.
        mPresenter = new RightsPresenter(this);
        mRightsProductData = new ArrayList<>();
        getRightsData();
    }

    private void initListener() {
        mHeaderViewRights.setOnInviteMemberListener(this);
        ivGetPraize.setOnClickListener(this);
        tvAgreement .setOnClickListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a product never opens it; it only shows a toast telling the user to buy
                // through their selection advisor.
                ToastUtils.showToast("请联系您的甄选师购买哦");
            }

        });
        mRightsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // On the first scroll-state change the list switches to a software layer and stays
                // there; the check stops the layer being set again on each later scroll.
                if (mRightsRecyclerView.getLayerType() != View.LAYER_TYPE_SOFTWARE) {
                    mRightsRecyclerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
            }
        });

        mPullToRefreshView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Posted with zero delay, so the check runs after the current gesture callback
                // returns. With no network the spinner is stopped at once, because no response
                // will arrive to stop it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetworkUtils.isOpenNetwork()) {
                            ToastUtils.showToast(getString(R.string.error_network_page));
                            mPullToRefreshView.finishRefreshing();
                        } else {
                            refreshData();
                        }
                    }
                }, 0);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more fetches nothing; it clears the refresh flag and ends the
                        // animation, so a response arriving afterwards will not replace the grid.
                        refresh = false;
                        mPullToRefreshView.finishLoadmore();
                    }
                }, 0);
            }
        });

        mRightsErrorView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error view's button only retries when it shows the refresh label, so other
                // prompts using the same button do nothing here.
                if (TextUtils.equals(mRightsErrorView.getActionText(),
                        getString(R.string.common_refresh_btn_text))) {
                    RightsFragment.this.initData();
                }
            }
        });
    }

    private void refreshData() {
        // The flag is set before the request so that the response both replaces the grid and ends
        // the refresh animation.
        refresh = true;
        getRightsData();
        initPullToRefreshView();
    }

    private void getRightsData() {
        // The guard covers calls made before initData has created the presenter.
        if (mPresenter == null) {
            return;
        }
        mPresenter.getRightsData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fetches again each time the fragment becomes visible, so the rights and prize state stay
        // current after tab switches.
        if (!hidden) {
            if (mPresenter == null) {
                return;
            }
            mPresenter.getRightsData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is created in onCreateView, so here it is expected to be non-null; the
        // dialogs are dismissed so none is left attached to the view being destroyed.
        mPresenter.onDestroy();
        if (praizeSuccessDialog != null) {
            praizeSuccessDialog.disMissDialog();
        }
        if (superVipPrizeDialog != null) {
            superVipPrizeDialog.disMissDialog();
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.hide();
            loadingDialog = null;
        }
    }

    @Override
    public void detach() {

    }

    /**
     * The presenter is built in initData instead, so the one passed here is not kept.
     */
    @Override
    public void setPresenter(RightsContract.RightsPresenter presenter) {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void completeRightsData(RespRightsEntity entity) {
        // A response with no body or no data is dropped without hiding the loading view or
        // stopping the refresh animation.
        if(entity == null  || entity.data ==null) return;
        // Tips stay hidden when the text is empty or when a per-user flag is set; for userid 42
        // the key read is "hasShowTips42", default false.
        if(TextUtils.isEmpty(entity.data.salerTip) || SharedPreferencesUtils.getParam(String.format("%s%s", "hasShowTips", UserInfoEngine.getInstante().getMyPageEntity().userid), false)){
            mHeaderViewRights.showRightsTips(false,null);
        } else {
            mHeaderViewRights.showRightsTips(true,entity.data.salerTip);
        }
        showPrize = entity.data.identityType!=0;
        avatar = entity.data.avatar;
        nickName = entity.data.nickName;

        List<RespRightsEntity.Data.Product> merchandiseList = entity.data.merchandiseList;
        // Identity type 0 empties the grid. Any other type replaces it only on a pull-down refresh
        // with a non-empty list; otherwise the current items stay.
        if(entity.data.identityType == 0){
            mAdapter.replaceData(mRightsProductData);
        } else {
           if(refresh && merchandiseList != null && merchandiseList.size()>0){
               mAdapter.setNewData(merchandiseList);
           }
        }
        hideErrorView();
        finishReq();
        // Load-more is switched off again after each response, so the list never offers paging.
        mPullToRefreshView.setAutoLoadMore(false);
        mPullToRefreshView.setEnableLoadmore(false);
        mHeaderViewRights.setRightsData(entity.data);
        mFooterViewRights.updateUI(entity.data.identityType, entity.data.belowImage);
        // The claim panel replaces the list content while the server reports a non-zero identity
        // type.
        if(showPrize){
            rlContent.setVisibility(View.GONE);
            clPraize.setVisibility(View.VISIBLE);

            // relayout once both the head and middle backgrounds are loaded
            loadPraizeBgCount = 0;
            getPraiseSuccessBgImage = entity.data.receivedImage;
            protoUrl = entity.data.protocolUrl;
            // The callback counts a finished load whatever its status, so the relayout also runs
            // if a load fails. The foot image is left out of the count, so it does not delay the
            // relayout.
            ImageLoader.loadNetImage(entity.data.receiveHeadImage, ivHead, null, new LoadCompletedCallback() {
                @Override
                public void loadCompleted(boolean status, int[] resId) {
                    loadPraizeBgCount++;
                    if(loadPraizeBgCount==2){
                        relayoutPraizeView();
                    }
                }
            });
            ImageLoader.loadNetImage(entity.data.receiveMiddleImage, ivBody, null, new LoadCompletedCallback() {
                @Override
                public void loadCompleted(boolean status, int[] resId) {
                    loadPraizeBgCount++;
                    if(loadPraizeBgCount==2){
                        relayoutPraizeView();
                    }
                }
            });
            ImageLoader.loadNetImage(entity.data.receiveBelowImage, ivFoot, null, null);
        } else {
            clPraize.setVisibility(View.GONE);
            rlContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void completeSelectionOrMemberData(RespInviteSelectionOrMemberEntity orMemberEntity) {
        // Builds or reuses a bottom sheet that shows an invite poster, the user's avatar and
        // nickname, a QR code and three share actions.
        if(orMemberEntity==null || orMemberEntity.data==null) return;

        final RespInviteSelectionOrMemberEntity.Data data = orMemberEntity.data;

        // Rebuilt for each response unless the sheet is still open; its views and click handlers
        // keep the data of that response and the avatar and nickname current then.
        if (shareDialog != null && !shareDialog.isShowing()) {
            shareDialog = null;
        }
        if (shareDialog == null) {
            shareDialog = new Dialog(getContext(), R.style.DataSheet);
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dialog_rights_sharecard,
                    null);
            // Tapping outside the poster content dismisses the sheet.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareDialog.dismiss();

                }
            });
            final RelativeLayout postBg = (RelativeLayout) view.findViewById(R.id.posterBg);
            // An empty handler consumes taps on the poster, so they do not reach the root view and
            // close the sheet.
            postBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            SimpleDraweeView postImg = (SimpleDraweeView) view.findViewById(R.id.postImg);
            // The poster is sized to its image's aspect ratio once loaded; see
            // setControllerListener.
            setControllerListener(postImg, data.image);

            SimpleDraweeView headImg = (SimpleDraweeView) view.findViewById(R.id.headImg);
            loadCircleImage(avatar, headImg);

            TextView name = (TextView) view.findViewById(R.id.name);
            name.setText(nickName);

            SimpleDraweeView codeImg = (SimpleDraweeView) view.findViewById(R.id.codeImg);
            ImageLoader.loadCarouselItemXy(data.qrCode, codeImg);

            final LinearLayout shareLy = (LinearLayout) view.findViewById(R.id.shareLy);
            view.findViewById(R.id.share_wechat_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The mini-program share needs a path; a null weappUrl shows a toast and
                    // shares nothing.
                    if (data.weappUrl == null) {
                        ToastUtils.showToast("小程序分享路径不能为空");
                        return;
                    }
                    WechatUtils.shareMiniProgram(nickName + "邀您成为会员", data.weappUrl, "", data.weappImage, false);
                }
            });
            view.findViewById(R.id.share_circle_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The poster and share bar are passed in, and the two share buttons differ
                    // only in the mode number, 1 here and 2 below.
                    RightsShareUtils.shareImage(getActivity(), postBg, shareLy, data.qrCode, 1, shareDialog, null);
                }
            });
            view.findViewById(R.id.share_qrcode_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RightsShareUtils.shareImage(getActivity(), postBg, shareLy, data.qrCode, 2, shareDialog, null);
                }
            });
            shareDialog.setContentView(view);
            Window dialogWindow = shareDialog.getWindow();
            // Without a window the sheet is kept but never shown for this response; the next
            // response reuses it while it is not showing.
            if (dialogWindow == null) {
                return;
            }
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Full screen width, content height, pinned to the bottom, and dismissed by a tap
            // outside.
            lp.width = DisplayMetricsUtils.getWidthPixels();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setGravity(Gravity.BOTTOM);
            shareDialog.setCanceledOnTouchOutside(true);
        }

        // Shows the sheet only if it is not already open, so a repeated response does not stack
        // it.
        if(!shareDialog.isShowing()){
            shareDialog.show();
        }

    }

    @Override
    public void getPraizeSuccess() {
        // Ends the claim request started from onClick by hiding the loading dialog and switching
        // back from the claim panel to the list.
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
        clPraize.setVisibility(View.GONE);
        rlContent.setVisibility(View.VISIBLE);
        mRightsRecyclerView.scrollToPosition(0);
        // The success dialog cannot be cancelled. Its "refreshData" event fetches rights again and
        // publishes an InviteCodeBindSuccess message, the same two steps this method runs right
        // after showing it.
        praizeSuccessDialog = new DialogProductController().construct(getContext(), new RightsPraizeDialogBuilder().
                cancelAble(false).isFullScreen(false).setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(String eventName, Object value, int position) {
                if ("refreshData".equals(eventName)) {
                    getRightsData();
                    new InviteCodeBindSuccess(true).publish();
                }
            }
        }).setData(getPraiseSuccessBgImage));
        praizeSuccessDialog.showDialog();
        DataStatisticsEngine.getInstance().clickGetPraize();
        // The claim changes the identity type, so the new rights data is fetched at once; that
        // response decides whether the claim panel returns.
        getRightsData();
        new InviteCodeBindSuccess(true).publish();
    }

    @Override
    public void getPraizeFailure() {
        // Only the loading dialog is closed on failure, so the claim panel stays and the user can
        // try again.
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
    }

    /**
     * Ends the animation of whichever gesture set the refresh flag last; showErrorView calls it as
     * well, so failures also stop the spinner.
     */
    private void finishReq() {
        if (refresh) {
            mPullToRefreshView.finishRefreshing();
        } else {
            mPullToRefreshView.finishLoadmore();
        }
    }

    private void initPullToRefreshView() {
        // Over-scroll and load-more are both disabled, so only pull-down refresh is active.
        mPullToRefreshView.setEnableOverScroll(false);
        mPullToRefreshView.setOverScrollBottomShow(false);
        mPullToRefreshView.setAutoLoadMore(false);
        mPullToRefreshView.setEnableLoadmore(false);
    }

    private void hideErrorView() {
        mRightsErrorView.hide();
    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void showMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        ToastUtils.showToast(message);
    }

    @Override
    public void showErrorView() {
        // Hides whatever the view shows before switching it to the I/O error prompt, whose button
        // then triggers the retry handled in initListener.
        mRightsErrorView.hide();
        mRightsErrorView.prepareIOErrPrompt().show();
        finishReq();
    }

    @Override
    public void alertMessage(String tilte, String message, String button1Tip, String button2Tip) {

    }

    @Override
    public void completeRemoveSelectionUpgradeUpPop(RespNullEntity respNullEntity) {

    }

    @Override
    public void onInviteListener(String codeNo, String activateCodeUrl, String image) {
        // The header asks for the invite data; the presenter's answer comes back through
        // completeSelectionOrMemberData, which opens the share sheet.
        mPresenter.getInviteSelectionOrMemberData(codeNo, activateCodeUrl, image);
    }

    /**
     * Subscribes when the fragment object is built, not when its view is created. A close message
     * asks the presenter to remove the upgrade pop-up, and that result arrives in
     * completeRemoveSelectionUpgradeUpPop.
     */
    private EventHub.Subscriber<RightsSelectionUpgradeCloseMsg> selectionUpgradeCloseSubscriber = new EventHub.Subscriber<RightsSelectionUpgradeCloseMsg>() {

        @Override
        public void onPublish(RightsSelectionUpgradeCloseMsg message) {
            if(message.isClose){
                if(mPresenter == null){
                    return;
                }
                mPresenter.removeSelectionUpgradeUpPop();
            }
        }
    }.subsribe();

    private void initBundle() {
        // Runs before the views exist; the value read here only holds until the first rights
        // response replaces it.
        Bundle bundle = getArguments();
        if(bundle !=null ){
            showPrize = bundle.getBoolean("showPrize",false);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch(view.getId()) {
            case R.id.iv_get_praize_rights:
                // A claim starts only while the prize panel is visible and the agreement box is
                // checked; otherwise a toast asks the user to agree first.
                if(clPraize.getVisibility()==View.VISIBLE){
                    if(cbReceptAgreement.isChecked()){
                        // One loading dialog is created lazily and reused; getPraizeSuccess,
                        // getPraizeFailure and the cancel event all hide it.
                        if(loadingDialog == null){
                            loadingDialog = new LoadingDialog(getContext());
                        }
                        loadingDialog.show();
                        // Super-VIP users must confirm in a dialog first: "go_on_get_praise" sends
                        // the claim and "cancel_dialog" only hides the loading dialog. Other users
                        // send the claim at once.
                        if(BusinessUtils.isSuperVip()){
                            superVipPrizeDialog = new DialogProductController().construct(getContext(), new SuperPraizeSelectorDialogBuilder().
                                    cancelAble(false).isFullScreen(false).setClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(String eventName, Object value, int position) {
                                    if ("go_on_get_praise".equals(eventName)) {
                                        mPresenter.updSalerActive();
                                    }
                                    if("cancel_dialog".equals(eventName)){
                                        loadingDialog.hide();
                                    }
                                }
                            }));
                            superVipPrizeDialog.showDialog();
                        }else {
                            mPresenter.updSalerActive();
                        }

                    }else {
                        ToastUtils.showToast("请先同意服务协议");
                    }
                }
                break;
            case R.id.tv_agreement_rights:
                // A missing protocol URL opens the web page with an empty string.
                WebViewActivity.gotoActivity(getActivity(), protoUrl==null?"":protoUrl, "服务协议");
                break;
            default:
                break;
        }
    }
    /**
     * Sizes and places the claim button, checkbox and agreement text over the middle image, and
     * ticks the checkbox by default.
     */
    private void relayoutPraizeView(){
        // The factor is 2.625 divided by the screen density: at density 2.625 it is 1, so each
        // dip2px value is used as is, and at density 3.5 it is 0.75, so each value shrinks to
        // three quarters.
        float screenWidth = 2.625f ;
        float mscreenWidth = AppContext.getApp().getResources().getDisplayMetrics().density;
        screenWidth = screenWidth / mscreenWidth;

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.constrainHeight(ivGetPraize.getId(), (int) (YHDXUtils.dip2px(36f ) * screenWidth));
        constraintSet.constrainWidth(ivGetPraize.getId(), (int) (YHDXUtils.dip2px(230f )* screenWidth));
        constraintSet.connect(ivGetPraize.getId(),ConstraintSet.LEFT,ConstraintSet.PARENT_ID,ConstraintSet.LEFT);
        constraintSet.connect(ivGetPraize.getId(),ConstraintSet.RIGHT,ConstraintSet.PARENT_ID,ConstraintSet.RIGHT);
        // The claim button is centred across the panel and its bottom edge is aligned with the
        // bottom of the middle image.
        constraintSet.connect(ivGetPraize.getId(),ConstraintSet.BOTTOM,ivBody.getId(),ConstraintSet.BOTTOM);
        constraintSet.setMargin(ivGetPraize.getId(),ConstraintSet.BOTTOM, (int) (YHDXUtils.dip2px(20) * screenWidth));

        constraintSet.constrainWidth(cbReceptAgreement.getId(), (int) (YHDXUtils.dip2px(30f) * screenWidth));
        constraintSet.constrainHeight(cbReceptAgreement.getId(), (int) (YHDXUtils.dip2px(30f) * screenWidth));
        constraintSet.connect(cbReceptAgreement.getId(),ConstraintSet.LEFT,ConstraintSet.PARENT_ID,ConstraintSet.LEFT);
        // The checkbox and the agreement text both hang from the top of the middle image; their
        // start margins of 40 and 70 place the text to the right of the box.
        constraintSet.connect(cbReceptAgreement.getId(),ConstraintSet.TOP,ivBody.getId(),ConstraintSet.TOP);
        constraintSet.setMargin(cbReceptAgreement.getId(), ConstraintSet.START, (int) (YHDXUtils.dip2px(40f) * screenWidth));
        constraintSet.setMargin(cbReceptAgreement.getId(), ConstraintSet.TOP, (int) (YHDXUtils.dip2px(6f) * screenWidth));
        cbReceptAgreement.setChecked(true);

        constraintSet.constrainWidth(tvAgreement.getId(), (int) (YHDXUtils.dip2px(180f) * screenWidth));
        constraintSet.constrainHeight(tvAgreement.getId(), (int) (YHDXUtils.dip2px(20) * screenWidth));
        constraintSet.connect(tvAgreement.getId(),ConstraintSet.LEFT,ConstraintSet.PARENT_ID,ConstraintSet.LEFT);
        constraintSet.connect(tvAgreement.getId(),ConstraintSet.TOP,ivBody.getId(),ConstraintSet.TOP);
        constraintSet.setMargin(tvAgreement.getId(), ConstraintSet.START, (int) (YHDXUtils.dip2px(70f) * screenWidth));
        constraintSet.setMargin(tvAgreement.getId(), ConstraintSet.TOP, (int) (YHDXUtils.dip2px(10f) * screenWidth));
        // Only the constraints set here are applied, so the panel's layout changes only after both
        // background images have reported.
        constraintSet.applyTo(clPraize);
    }


    /**
     * Loads the URL through a Fresco controller and, when the final image arrives, resizes the
     * view to dip2px(260) wide while keeping the image's aspect ratio.
     */
    public void setControllerListener(final SimpleDraweeView simpleDraweeView, String imgUrl) {
        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override

            public void onFinalImageSet(String id,  ImageInfo imageInfo, Animatable animatable) {
                // With no image info the view keeps its current size.
                if (imageInfo == null) {
                    return;
                }
                int imageHeight = imageInfo.getHeight();
                int imageWidth = imageInfo.getWidth();
                // Scale factor is target width over image width. For example, if dip2px(260)
                // returns 780 and the image is 600 by 900, the factor is 1.3 and the height
                // becomes 1170.
                float dd = (float) YHDXUtils.dip2px(260) *1.0f / (float) imageWidth;
                ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
                layoutParams.width= YHDXUtils.dip2px(260);
                layoutParams.height= (int) (dd*imageHeight);
                simpleDraweeView.setLayoutParams(layoutParams);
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
        // The URL is first passed through ImageLoaderConfig.backgroundStyle, and that result is
        // what Fresco loads.
        String url = ImageLoaderConfig.backgroundStyle(imgUrl);
        Uri uri = Uri.parse(url);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(uri)
                .build();
        simpleDraweeView.setController(controller);
    }
}
