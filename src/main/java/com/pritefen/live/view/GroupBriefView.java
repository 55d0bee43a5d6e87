/*
 * A card view that shows up to three presentations from a carousel list: the first fills a large
 * header with background image, status, popularity and seller avatar, and the second and third
 * fill a left and a right preview tile. setData is the entry point: it stores the list and, by its
 * size, calls setFirstData, setLeftData and setRightData, then isSell. Each filled area gets a
 * click listener bound to its own presentation; a click goes through gotoIntnet to chatroomDetail.
 * chatroomDetail fetches the chatroom detail and opens a chat or conference screen, based on the
 * status the server returns, and records a tracking event. The hosting Context is cast to Activity
 * and BaseActivity, so the view must live inside a BaseActivity.
 */
package com.pritefen.live.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.engine.SeekServiceEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.enviroment.ConstantsURL;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqChatroomGoingDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespCarouselEntity;
import com.pritefen.live.protocol.entity.resp.RespChatroomDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerListsEntity;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.ui.chat.ChatActivity;
import com.pritefen.live.ui.conference.ConferenceActivity;
import com.pritefen.live.ui.conference.ConferenceDetailsActivity;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * 会议信息布局
 */
public class GroupBriefView extends LinearLayout{

    /**
     * Hidden together with mGroupTipsText and mAllLIne at the end of setFirstData when mHeaderFlag
     * is false.
     */
    @BindView(R.id.group_header_tips_layout)
    LinearLayout mGroupHeaderTipsLayout;
    @BindView(R.id.group_infn_bg_iv)
    SimpleDraweeView mInfoBgImage;
    @BindView(R.id.group_name_tv)
    TextView mNameText;
    @BindView(R.id.group_avator_iv)
    SimpleDraweeView mAvatorImage;
    @BindView(R.id.group_title_tv)
    TextView mTitleText;
    /**
     * Dark backing behind the title; setFirstData shows or hides it together with mTitleText.
     */
    @BindView(R.id.group_black_bg1)
    LinearLayout mBlack1;
    @BindView(R.id.group_date_tv)
    TextView mDateText;
    @BindView(R.id.group_black_bg2)
    LinearLayout mBlack2;
    @BindView(R.id.group_group_status_tv)
    TextView mStatusText;
    @BindView(R.id.group_group_hot_tv)
    TextView mHotTex;
    @BindView(R.id.group_black_bg3)
    LinearLayout mBlack3;
    @BindView(R.id.group_manager_layout)
    LinearLayout mManagerLayout;
    @BindView(R.id.group_tips_tv)
    TextView mGroupTipsText;

    /**
     * The "all" entry; setData shows it only when listSize is positive and the host is not
     * ProductDetailThirdActivity.
     */
    @BindView(R.id.group_all_tv)
    LinearLayout mAllText;
    @BindView(R.id.group_all_line)
    View mAllLIne;
    @BindView(R.id.group_left_img_layout)
    FrameLayout mBottomLeftImgLayout;
    @BindView(R.id.group_left_iv)
    SimpleDraweeView mBottomLeftImage;
    @BindView(R.id.group_left_name_tv)
    TextView mBottomLeftNameText;
    @BindView(R.id.group_left_date_tv)
    TextView mBottomLeftDateText;
    @BindView(R.id.group_left_author_tv)
    TextView mBottomLeftAuthorText;
    @BindView(R.id.group_right_img_layout)
    FrameLayout mBottomRightImgLayout;
    @BindView(R.id.group_right_iv)
    SimpleDraweeView mBottomRightImage;
    @BindView(R.id.group_right_name_tv)
    TextView mBottomRightNameText;
    @BindView(R.id.group_right_date_tv)
    TextView mBottomRightDateText;
    @BindView(R.id.group_right_author_tv)
    TextView mBottomRightAuthorText;
    @BindView(R.id.group_info_layout)
    RelativeLayout mBootomLayout;
    @BindView(R.id.group_date_layout)
    RelativeLayout mGroupDateLayout;
    @BindView(R.id.group_status_layout)
    RelativeLayout mStatusLayout;
    @BindView(R.id.group_right_layout)
    RelativeLayout mRightLayout;
    @BindView(R.id.group_left_layout)
    RelativeLayout mBottomLeftLayout;
    @BindView(R.id.group_time_iv)
    ImageView mGroupTimeIv;
    /**
     * Stock-out overlay; isSell is the only code that changes its visibility.
     */
    @BindView(R.id.stockout_layout)
    RelativeLayout mStockoutLayout;
    @BindView(R.id.group_status_iv)
    SimpleDraweeView mStatusImage;


    /**
     * The list given to setData, kept by reference; slot indexes TAB_LEFT, TAB_MIDDLE and
     * TAB_RIGHT point into it, and firstUpdateHot writes into its first element.
     */
    private List<RespCarouselEntity.Presentation> mPresentation;

    /**
     * Cast to Activity and BaseActivity when navigating and when showing the loading dialog, so it
     * must be a BaseActivity.
     */
    private Context mContext;

    /**
     * When false, setFirstData hides the header tips row; only the boolean constructor can set it,
     * and the other constructors leave it true.
     */
    private boolean mHeaderFlag=true;


    public GroupBriefView(Context context) {
        super(context);
        mContext=context;
        initView();
    }

    public GroupBriefView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        initView();
    }

    public GroupBriefView(Context context, boolean flag) {
        super(context);
        mContext=context;
        mHeaderFlag=flag;
        initView();
    }

    /**
     * The argument goes straight to setVisibility, so callers must pass View.VISIBLE, INVISIBLE or
     * GONE.
     */
    public void setMode(int mode){
        mManagerLayout.setVisibility(mode);
    }
    /**
     * Indexes into mPresentation for the header, left tile and right tile.
     */
    public static final int TAB_LEFT = 0,TAB_MIDDLE = 1,TAB_RIGHT = 2;
    /**
     * listSize only controls the "all" entry; the tiles depend on the size of list itself. A null
     * list changes no tile visibility, so the previous state stays on screen. Example: a list of 2
     * fills the header and the left tile, and makes the right tile INVISIBLE, so it keeps its
     * space in the layout.
     */
    public void setData(List<RespCarouselEntity.Presentation> list,int listSize,View contentGridView){
        mPresentation=list;
        if (listSize > 0) {
            if (mContext!=null&&mContext instanceof ProductDetailThirdActivity){
                mAllText.setVisibility(GONE);
            }else {
                mAllText.setVisibility(VISIBLE);
            }
        } else {
            mAllText.setVisibility(GONE);
        }
        if (null!=mPresentation){
            if (mPresentation.size()==0){
                mBootomLayout.setVisibility(GONE);
                mBottomLeftLayout.setVisibility(GONE);
                mRightLayout.setVisibility(GONE);
            }else{
                mBootomLayout.setVisibility(VISIBLE);
                if (contentGridView!=null){
                    contentGridView.setVisibility(VISIBLE);
                }
                if (null!=mPresentation){
                    // A single entry whose presentationid is empty or "0" counts as no content, so
                    // the whole block and the passed grid view are hidden.
                    if (mPresentation.size()==1){
                        String id=mPresentation.get(0).presentationid;
                        if (!TextUtils.isEmpty(id)&&!TextUtils.equals("0",id)){
                            setFirstData(TAB_LEFT);
                            isSell();
                            mBottomLeftLayout.setVisibility(GONE);
                            mRightLayout.setVisibility(GONE);
                        }else{
                            mBootomLayout.setVisibility(GONE);
                            mBottomLeftLayout.setVisibility(GONE);
                            mRightLayout.setVisibility(GONE);
                            if (contentGridView!=null){
                                contentGridView.setVisibility(GONE);
                            }
                        }
                    }else if (mPresentation.size()==2){
                        setFirstData(TAB_LEFT);
                        setLeftData(TAB_MIDDLE);
                        isSell();
                        mBottomLeftLayout.setVisibility(VISIBLE);
                        mRightLayout.setVisibility(INVISIBLE);
                    }else if (mPresentation.size()==3||mPresentation.size()>3){
                        setFirstData(TAB_LEFT);
                        setLeftData(TAB_MIDDLE);
                        setRightData(TAB_RIGHT);
                        isSell();
                        mBottomLeftLayout.setVisibility(VISIBLE);
                        mRightLayout.setVisibility(VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * 是否售罄
     */
    private void isSell() {
        // Only the first presentation decides the stock-out overlay, and only when hosted in
        // MainActivity. It shows when checkMerchandiseSell accepts isSell, the status is "4" or
        // "2", and merchandiseid is neither empty nor "0". Otherwise it is GONE. Any exception is
        // logged and leaves the overlay as it was.
        try{
            if (null==mPresentation||mPresentation.size()==0){
                return;
            }
            final RespCarouselEntity.Presentation presentation= mPresentation.get(0);
            if (mContext instanceof MainActivity&& BusinessUtils.checkMerchandiseSell(presentation.isSell)){
                if(( TextUtils.equals(presentation.pstnstatus, "4")||TextUtils.equals(presentation.pstnstatus, "2") )
                        &&  !TextUtils.isEmpty(presentation.merchandiseid)
                        && !TextUtils.equals(presentation.merchandiseid,"0")){
                    mStockoutLayout.setVisibility(VISIBLE);
                }else{
                    mStockoutLayout.setVisibility(GONE);
                }
            }else{
                mStockoutLayout.setVisibility(GONE);
            }
        }catch (Exception e){
            Logger.exception(e);
        }
    }

    /**
     * now或者是history  更新第一个的热度
     * @param presentationId
     * @param popularity
     */
    public void firstUpdateHot(String presentationId,String popularity){
        // Matches only the header entry by presentationid. A match updates the stored object, so a
        // later setFirstData on the same list shows the new value, and it also updates the text at
        // once.
        if(null != mPresentation && mPresentation.size() >0){
            RespCarouselEntity.Presentation presentation = mPresentation.get(TAB_LEFT);
            if(null != presentation && TextUtils.equals(presentation.presentationid,presentationId)){
                presentation.popularity =  popularity;
                mHotTex.setText(presentation.popularity);
            }
        }
    }

    /**
     * @param presentation 跳转到即时或者会议号详情页面
     */
    private void gotoIntnet(final RespCarouselEntity.Presentation presentation){
        // Only statuses "4", "3", "1" and "2" lead to the detail request; any other value, such as
        // "0", makes the click do nothing.
        if (null==presentation){
            return;
        }
        if (TextUtils.equals(presentation.pstnstatus, "4")//进行中
                ||TextUtils.equals(presentation.pstnstatus, "3")//未开始
                ||TextUtils.equals(presentation.pstnstatus, "1")//已关闭
                ||TextUtils.equals(presentation.pstnstatus, "2")//已结束
                ){
            chatroomDetail(presentation.presentationid);
        }

    }
    /**
     * 第一条
     */
    private void setFirstData(int pos) {
        // The image URL is stored as the view's tag, and the image is reloaded only when the URL
        // differs from the tag. This stops the header from flickering when setData is called again
        // with the same data.
        final RespCarouselEntity.Presentation presentation= mPresentation.get(pos);
        if (!TextUtils.equals(presentation.images, String.valueOf(mInfoBgImage.getTag()))){
            mInfoBgImage.setTag(presentation.images);
            ImageLoader.loadCarouselItem(presentation.images, mInfoBgImage);
        }

        if (!TextUtils.isEmpty(presentation.title)){
            mTitleText.setText(presentation.title);
            mTitleText.setVisibility(VISIBLE);
            mBlack1.setVisibility(VISIBLE);
        }else{
            mTitleText.setVisibility(INVISIBLE);
            mBlack1.setVisibility(INVISIBLE);
        }
        // Each status sets its own label and icons. "4" shows the animated status image. "3" shows
        // the start time with a clock icon and 10dp right padding. "2" and "1" show the review
        // label with no icons. Any other status leaves the previous label in place.
        if (TextUtils.equals(presentation.pstnstatus, "4")){
            mStatusText.setText("进行中");
            mGroupTimeIv.setVisibility(GONE);
            mStatusImage.setVisibility(VISIBLE);
            mGroupTimeIv.setVisibility(INVISIBLE);
            ImageLoader.loadGifRes(AppContext.getApp(), R.drawable.fbh_ic_jinxing, mStatusImage);
        }else if(TextUtils.equals(presentation.pstnstatus, "3")){
            mStatusText.setText(presentation.startdateline);
            mStatusText.setPadding(0,0, YHDXUtils.dip2px(10),0);
            mGroupTimeIv.setVisibility(VISIBLE);
            mStatusImage.setVisibility(INVISIBLE);
        }else if(TextUtils.equals(presentation.pstnstatus, "2")){
            mStatusText.setText("精彩回顾");
            mGroupTimeIv.setVisibility(GONE);
            mStatusImage.setVisibility(GONE);
            mStatusImage.setVisibility(GONE);
            mGroupTimeIv.setVisibility(GONE);
        }else if(TextUtils.equals(presentation.pstnstatus, "1")){
            mStatusText.setText("精彩回顾");
            mStatusImage.setVisibility(GONE);
            mStatusImage.setVisibility(GONE);
            mStatusImage.setVisibility(GONE);
            mGroupTimeIv.setVisibility(GONE);
        }
        // Popularity is shown only for statuses "4", "2" and "1", formatted with the chat_hot
        // string; an upcoming ("3") presentation never shows it.
        if (!TextUtils.isEmpty(presentation.popularity)&&(
                TextUtils.equals(presentation.pstnstatus, "4")
                        ||TextUtils.equals(presentation.pstnstatus, "2")
                        ||TextUtils.equals(presentation.pstnstatus, "1")
                )){
            mHotTex.setText(YHDXUtils.getFormatResString(R.string.chat_hot,presentation.popularity));
            mHotTex.setVisibility(VISIBLE);
        }else{
            mHotTex.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(presentation.startdateline)){
            mDateText.setText(presentation.startdateline);
            mDateText.setVisibility(VISIBLE);
        }else{
            mDateText.setVisibility(INVISIBLE);
        }
        // Status "0" hides the date and status overlays but keeps their space. Otherwise their
        // backgrounds are set to alpha 150 of 255, so the image shows through.
        if (TextUtils.equals(presentation.pstnstatus, "0")){
            mGroupDateLayout.setVisibility(INVISIBLE);
            mStatusLayout.setVisibility(INVISIBLE);
        }else{
            mStatusLayout.setVisibility(VISIBLE);
            mGroupDateLayout.setVisibility(VISIBLE);
            mGroupDateLayout.getBackground().setAlpha(150);
            mStatusLayout.getBackground().setAlpha(150);
        }
        // The seller is looked up in SeekServiceEngine's store. If sellerid is set but no entity
        // is found, the avatar and name keep their previous content and visibility.
        if (!TextUtils.isEmpty(presentation.sellerid)&&!TextUtils.equals(presentation.sellerid,"0")){
            RespSellerListsEntity.SellerEntity sellerEntity= SeekServiceEngine.getInstante().getSellerEntity(presentation.sellerid);
            if (null!=sellerEntity){
                setAvator(sellerEntity.avatar,sellerEntity.nickname);
                mAvatorImage.setVisibility(VISIBLE);
                mNameText.setVisibility(VISIBLE);
            }

        }else{
            mAvatorImage.setVisibility(INVISIBLE);
            mNameText.setVisibility(INVISIBLE);
        }
        // The listener is replaced on each call, so it always refers to the presentation rendered
        // last.
        mBootomLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoIntnet(presentation);
            }
        });

        if (!mHeaderFlag){
            mGroupHeaderTipsLayout.setVisibility(GONE);
            mGroupTipsText.setVisibility(GONE);
            mAllLIne.setVisibility(GONE);
        }
    }

    /**
     * 第二条
     */
    private void setLeftData(int pos) {
        // Unlike the header, there is no tag check, so the preview image is requested again on
        // every call. The seller lookup runs even for an empty sellerid; with no match, only the
        // label prefix is shown.
        final RespCarouselEntity.Presentation presentation= mPresentation.get(pos);
        ImageLoader.loadConferencePreview(presentation.images, mBottomLeftImage);
        mBottomLeftNameText.setText(presentation.title);
        mBottomLeftDateText.setText(presentation.startdateline);
        RespSellerListsEntity.SellerEntity sellerEntity= SeekServiceEngine.getInstante().getSellerEntity(presentation.sellerid);
        if (null!=sellerEntity){
            mBottomLeftAuthorText.setText("寻味师:"+sellerEntity.nickname);
        }else{
            mBottomLeftAuthorText.setText("寻味师:");
        }
        mBottomLeftLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoIntnet(presentation);
            }
        });
    }
    /**
     * 第三条
     */
    private void setRightData(int pos) {
        // Same as setLeftData, but for the right tile at TAB_RIGHT.
        final RespCarouselEntity.Presentation presentation= mPresentation.get(pos);
        ImageLoader.loadConferencePreview(presentation.images, mBottomRightImage);
        mBottomRightNameText.setText(presentation.title);
        mBottomRightDateText.setText(presentation.startdateline);
        RespSellerListsEntity.SellerEntity sellerEntity= SeekServiceEngine.getInstante().getSellerEntity(presentation.sellerid);
        if (null!=sellerEntity){
            mBottomRightAuthorText.setText("寻味师:"+sellerEntity.nickname);
        }else{
            mBottomRightAuthorText.setText("寻味师:");
        }

        mRightLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoIntnet(presentation);
            }
        });
    }

    /**
     * Loads the avatar (skipped when the URL matches the view's tag) and sets the name through the
     * seek_names format string. The name is set even when the avatar URL is empty.
     */
    public void setAvator(String avatorUrl, String name) {
        loadAvator(avatorUrl);
        if (null != mNameText)
            mNameText.setText(YHDXUtils.getFormatResString(R.string.seek_names, name));
    }

    private void loadAvator(String url) {
        // Same tag check as the header image, so repeated calls with the same URL do not restart
        // the request.
        if(!TextUtils.equals(url,String.valueOf(mAvatorImage.getTag()))){
            mAvatorImage.setTag(url);
            loadCircleImage(url,mAvatorImage);
        }
    }

    /**
     * An empty URL returns early and leaves any earlier image and hierarchy in place. Otherwise,
     * the URL is turned into an avatar-style URI, resized to a 30dp square, and shown as a
     * center-cropped circle, with the default avatar as placeholder and on failure. The hierarchy
     * is rebuilt on every call.
     */
    public void loadCircleImage(String url,  SimpleDraweeView imageView) {
        if (TextUtils.isEmpty(url)){
            return;
        }
        // The listener only logs Fresco progress and does not change the view.
        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(  String id, ImageInfo imageInfo,  Animatable anim) {
                if (imageInfo == null) {
                    return;
                }
                QualityInfo qualityInfo = imageInfo.getQualityInfo();
                Logger.d("fresco", "Final image received! "
                        + "Size %d x %dQuality level %d, good enough: %s, full quality: %s" + imageInfo.getWidth() + imageInfo.getHeight() + qualityInfo.getQuality() + qualityInfo.isOfGoodEnoughQuality() + qualityInfo.isOfFullQuality());
            }

            @Override
            public void onIntermediateImageSet(  String id, ImageInfo imageInfo) {
                Logger.d("fresco", "Intermediate image received");
            }

            @Override
            public void onFailure(  String id,  Throwable throwable) {
                Logger.d("fresco", throwable.getMessage() + "Error loading %s" + id);
            }
        };
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);
        roundingParams.setCornersRadius(20);
        Uri uri = Uri.parse(ImageLoaderConfig.avatarStyle(url));

        AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setImageRequest(ImageLoaderConfig.builderImageRerequst(uri,
                        ImageLoaderConfig.builderResizeOptions(YHDXUtils.dip2px(30), YHDXUtils.dip2px(30))))
                .build();

        GenericDraweeHierarchyBuilder genericDraweeHierarchyBuilder = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources());
        GenericDraweeHierarchy rounderhierarchy = genericDraweeHierarchyBuilder
                .setRoundingParams(roundingParams)
                .setPlaceholderImage(R.drawable.img_avatar_default)
                .setFailureImage(R.drawable.img_avatar_default)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        imageView.setHierarchy(rounderhierarchy);
        imageView.setController(draweeController);
    }

    /**
     * Forwards to the statistics engine with the click-name resource first; title is passed before
     * presentationId, so the engine's argument order is not the same as this method's.
     */
    private void track(String id,String name,String presentationId,String title,String status){
        InformationStatisticsEngine.getInstante().seekConferenceOpenTrack(YHDXUtils.getResString(R.string.track_chat_seek_click_name),id,name,title,presentationId,status);
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_group_gridview, this);
        ButterKnife.bind(this);
        try {
            if (mContext!=null&&mContext instanceof ProductDetailThirdActivity){
                LinearLayout.LayoutParams temParams = (LinearLayout.LayoutParams) mBootomLayout.getLayoutParams();
                temParams.setMargins(0,0,0,0);
                mBootomLayout.setLayoutParams(temParams);
            }
        }catch(Exception e){

        }
    }

    /**
     * Only group_all_tv is handled in the switch; clicks from any other id listed here do nothing.
     */
    @OnClick({2131297038, 2131297053, 2131297061, 2131297081, 2131297029})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.group_all_tv:// 全部
                // Opens the full conference list, then sends a tracking event with an empty JSON
                // payload.
                ConferenceActivity.gotoActivity((Activity) mContext);
                JSONObject jsonObject = new JSONObject();
                InformationStatisticsEngine.getInstante().track(YHDXUtils.getResString(R.string.track_chat_seek_all_click_name),jsonObject);
                break;
        }
    }

    /**
     * True while a detail request is in flight; it blocks a second tap until onResponse clears it.
     */
    private boolean loadinging=false;
    /**
     * 会议详情
     */
    private void chatroomDetail(final String id) {
        // A repeated tap during a request shows a toast and sends no second request.
        if (loadinging) {
            ToastUtils.showToast("正在加载中");
            return;
        }
        loadinging = true;
        if(null!=mContext){
            ((BaseActivity)mContext).getLoadingDialog().show();
        }
        // The server's pstnstatus, not the one stored on the card, decides where to go. "4", "2"
        // and "1" open ChatActivity; "3" opens ConferenceDetailsActivity with a conference URL
        // built from the id. Success needs a succeed status, a non-null resp and data, and code
        // equal to Constants.COMPLETE; otherwise a "not found" toast shows.
        RequestHandler.chatroomDetail(new ReqChatroomGoingDetailEntity(id), new HttpTaskListener<RespChatroomDetailEntity>(RespChatroomDetailEntity.class) {
            @Override
            public void onResponse(RespChatroomDetailEntity resp, ResponseStatus status) {
                // The flag is cleared and the dialog is hidden before the result is checked, so
                // the next tap works whatever the outcome.
                loadinging = false;
                if(null!=mContext){
                    ((BaseActivity)mContext).getLoadingDialog().hide();
                }
                if (ResponseStatus.isSucceed(status)) {
                    if(null != resp && null != resp.data && resp.code == Constants.COMPLETE) {
                        // Gives the status label for tracking. An unmatched status opens nothing
                        // but is still tracked with this empty label.
                        String statusTemp="";
                        if (TextUtils.equals(resp.data.pstnstatus, "4")) {
                            ChatActivity.gotoActivity((Activity)mContext, resp.data.presentationid, resp.data.title, YHDXUtils.getResString(R.string.main_categry_title));
                            statusTemp = "进行中";
                        } else if (TextUtils.equals(resp.data.pstnstatus, "3")) {
                            ConferenceDetailsActivity.gotoActivity((Activity)mContext, ConstantsURL.builderConference(resp.data.presentationid), resp.data.title,resp.data.presentationid);
                            statusTemp = "未开始";
                        } else if (TextUtils.equals(resp.data.pstnstatus, "2")) {
                            ChatActivity.gotoActivity((Activity)mContext, resp.data.presentationid, resp.data.title, YHDXUtils.getResString(R.string.main_categry_title));
                            statusTemp = "已结束";
                        } else if (TextUtils.equals(resp.data.pstnstatus, "1")) {
                            ChatActivity.gotoActivity((Activity)mContext, resp.data.presentationid, resp.data.title, YHDXUtils.getResString(R.string.main_categry_title));
                            statusTemp = "已关闭";
                        }
                        // A tracking failure is only logged, after navigation has already started.
                        try {
                            RespChatroomDetailEntity.ChatroomEntity chatroomEntity=resp.data;
                            track(chatroomEntity.sellerid,chatroomEntity.nickname,id,chatroomEntity.title,statusTemp);
                        }catch (Exception e){
                            Logger.exception(e);
                        }
                    }else{
                        ToastUtils.showToast("发布会不存在");
                    }
                } else {
                    ToastUtils.showToast(resp.msg);
                }
            }
        }, this);

    }
}
