/*
 * List adapter for seller story/material entries that renders each row through a ViewHolder, wires
 * per-row actions (video playback, share, transmit, delete) and reacts to app events. setFragment
 * binds the host fragment and ListView, and the fragment's type then picks the source label and
 * decides which row parts appear and which fragment gets loading and completion callbacks. Three
 * EventHub subscribers are created as field initializers and subscribe during construction. They
 * handle transmit, group-manager and save-result events, update the shared backing list
 * dataSetReference or the host's loading UI, and unsubscribe releases them. Deleting a row is a
 * two-step flow: the clear button records mDeleteIndex and mDeleteTag, and the dialog callback
 * then sends the request whose response removes that row.
 */
package com.pritefen.live.ui.product.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.EmptyMsg;
import com.pritefen.live.common.event.msg.GroupManagerMsg;
import com.pritefen.live.common.event.msg.SaveMaterialMsg;
import com.pritefen.live.common.event.msg.TransmitMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.MaterialEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.enviroment.ConstantsURL;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.TransmitOptionEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqDeleteSeekEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqStoryDeleteEntity;
import com.pritefen.live.protocol.entity.resp.RespDeleteSeekEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.live.protocol.entity.resp.RespStoryDeleteEntity;
import com.pritefen.live.ui.chat.ChatMaterialActivity;
import com.pritefen.live.ui.favorite.FavoirteFragment;
import com.pritefen.live.ui.material.UserMaterialFragment;
import com.pritefen.live.ui.message.MessageSourceFragment;
import com.pritefen.live.ui.product.ProductMaterialNewFragment;
import com.pritefen.live.ui.seek.SeekFragment;
import com.pritefen.live.ui.seek.SeekMessageFragment;
import com.pritefen.live.ui.seek.adapter.SeekMessageImageAdapter;
import com.pritefen.live.ui.video.VideoActivity;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.ShareUtils;
import com.pritefen.live.utils.TransmitUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LoadingDialog;
import com.pritefen.live.view.MyGridView;
import com.pritefen.live.view.NoticeDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the NoticeDialogListener for the confirmation dialogs it opens with startMessageDialog,
 * so the dialog's button callbacks come back to this adapter.
 */
public class ProductMaterialAdapter extends AbstractAdapter<RespSellerStoryEntity.SellerStoryEntity> implements NoticeDialogFragment.NoticeDialogListener{

    private LayoutInflater inflater;
    /**
     * Host fragment set by setFragment and null until then; its concrete class steers labels,
     * visibility, loading views and the event filters below.
     */
    private Fragment mBaseFragment;

    //删除标示
    private String mDeleteTag;
    /**
     * Row position saved together with mDeleteTag when the clear button is tapped, and read back
     * by the delete and deleteMaterial responses to choose the row to remove.
     */
    private int mDeleteIndex;
    /**
     * Source label passed to each row's image adapter, the share dialog, the chat screen and
     * statistics calls; it stays empty until setFragment sets it.
     */
    private String mFromTag= "";
    /**
     * Only tested for non-null in the delete responses, so rows are removed there only after
     * setFragment has supplied a list view.
     */
    private ListView mListView;

    /**
     * Forwarded unchanged to ChatMaterialActivity by checkTasks; it stays null unless
     * setmCommodityId is called.
     */
    private String mCommodityId;

    public void setmCommodityId(String mCommodityId) {
        this.mCommodityId = mCommodityId;
    }

    /**
     * The inflater is created once here and reused by getView. The subscriber fields have already
     * subscribed by the time this body runs, because field initializers run right after super.
     */
    public ProductMaterialAdapter(Context context, List<RespSellerStoryEntity.SellerStoryEntity> list) {
        super(context, list);
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Returns the backing list itself, so changes made by the caller act on the adapter's data and
     * need notifyDataSetChanged to show.
     */
    public List<RespSellerStoryEntity.SellerStoryEntity> getData() {
        return dataSetReference;
    }

    /**
     * Re-registers only the save-result subscriber; the transmit and group-manager subscribers are
     * registered once, at construction.
     */
    public void subsribe(){
        mSaveMsg.subsribe();
    }

    /**
     * The instanceof checks run in order and the first match sets the label; a fragment of any
     * other type leaves mFromTag as it was.
     */
    public void setFragment(Fragment fragment, ListView listView){
        mBaseFragment = fragment;
        mListView = listView;
        if(mBaseFragment instanceof ProductMaterialNewFragment){
            mFromTag = YHDXUtils.getResString(R.string.product_details_title);
        }else if(mBaseFragment instanceof UserMaterialFragment){
            mFromTag = YHDXUtils.getResString(R.string.mypage_material);
        }else if(mBaseFragment instanceof FavoirteFragment){
            mFromTag = YHDXUtils.getResString(R.string.mypage_favorite);
        }else if(mBaseFragment instanceof MessageSourceFragment){
            mFromTag = YHDXUtils.getResString(R.string.message_title);
        }else if(mBaseFragment instanceof SeekFragment){
            mFromTag = YHDXUtils.getResString(R.string.main_categry_title);
        }else if(mBaseFragment instanceof SeekMessageFragment){
            mFromTag = YHDXUtils.getResString(R.string.seek_message_lists);
        }else if(mBaseFragment instanceof ProductMaterialNewFragment){
            mFromTag = YHDXUtils.getResString(R.string.product_material_info);
        }
    }

    /**
     * All three unsubscribes sit in one try, so an exception from one is logged and the ones after
     * it are skipped.
     */
    public void unsubscribe() {
        try{
            if (mGroupManagerMsg != null) {
                mGroupManagerMsg.unsubscribe();
            }
            if (mSaveMsg != null){
                mSaveMsg.unsubscribe();
            }
            if (mTransmitMsg != null){
                mTransmitMsg.unsubscribe();
            }
        }catch(Exception e){
            Logger.exception(e);
        }
    }

    /**
     * Row views are recycled: a holder is created only for a fresh inflation and is stored as the
     * view's tag. Because a recycled view keeps the state of its previous row, visibility has to
     * be set in every branch below.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.item_product_material_layout, parent, false);
            // The holder captures mFromTag now, so rows inflated before setFragment keep the empty
            // label for as long as the view is reused.
            holder = new ViewHolder(convertView, mContext, mFromTag);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        final RespSellerStoryEntity.SellerStoryEntity entity = getItem(position);

        //加载圆角图片
        ImageLoader.loadAvatar(entity.avatar, holder.mAvatorImage);
        holder.mDateText.setText(entity.dateline);
        holder.mNicknameText.setText(entity.nickname);
        holder.mMessageText.setText(entity.storybody);

        //已点赞
        if(!TextUtils.equals(entity.favornum, "0")){
           if(!TextUtils.isEmpty(entity.favortime)){
           }
        }

        // The favorite timestamp appears only on the favorites screen and is hidden everywhere
        // else.
        if(mBaseFragment != null && mBaseFragment instanceof FavoirteFragment ){
            holder.mSeekFavoriteTimeText.setText(entity.favortime);
            holder.mSeekFavoriteTimeText.setVisibility(View.VISIBLE);
        }else{
            holder.mSeekFavoriteTimeText.setVisibility(View.GONE);
        }

        //订单缺货
        if(!TextUtils.isEmpty(entity.title) && !TextUtils.equals(entity.onsale, "0") && BusinessUtils.checkMerchandiseSell(entity.isSell)){
            // Reached only when the entry has a title, onsale is not "0" and
            // BusinessUtils.checkMerchandiseSell(isSell) passes. The stockout banner then shows
            // for the five listed host types and stays hidden for any other host, such as
            // ProductMaterialNewFragment.
            if(mBaseFragment instanceof SeekFragment){
                holder.mStockoutLayout.setVisibility(View.VISIBLE);
            }else if(mBaseFragment instanceof FavoirteFragment){
                holder.mStockoutLayout.setVisibility(View.VISIBLE);
            }else if(mBaseFragment instanceof UserMaterialFragment){
                holder.mStockoutLayout.setVisibility(View.VISIBLE);
            }else if(mBaseFragment instanceof SeekMessageFragment){
                holder.mStockoutLayout.setVisibility(View.VISIBLE);
            }else if(mBaseFragment instanceof MessageSourceFragment){
                holder.mStockoutLayout.setVisibility(View.VISIBLE);
            }else{
                holder.mStockoutLayout.setVisibility(View.GONE);
            }
        }else{
            holder.mStockoutLayout.setVisibility(View.GONE);
        }

        //我的素材, 删除显示
        if(mBaseFragment != null && mBaseFragment instanceof UserMaterialFragment){
            // The clear button exists only on the user's own material screen, and there the status
            // text is hidden.
            holder.mMaterialClearLayout.setVisibility(View.VISIBLE);
            holder.mStatusText.setVisibility(View.GONE);
            // A tap records this row's position and story id, then opens a confirmation dialog
            // tagged "deleteMater". onDialogNegativeClick routes that tag to deleteMaterial.
            holder.mMaterialClearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDeleteIndex = position;
                    mDeleteTag = entity.storyid;
                    startMessageDialog("", YHDXUtils.getResString(R.string.seek_delete_dialog), YHDXUtils.getResString(R.string.common_cancel), YHDXUtils.getResString(R.string.seek_delete_ok), "deleteMater", false, (ProductMaterialAdapter.this));
                }
            });
        }

        //视频
        if(!TextUtils.isEmpty(entity.videopath)){
            // Video rows hide the image grid and show the cover frame, which loadVideoImg sizes
            // from the cover's aspect ratio.
            holder.mImgGridView.setVisibility(View.GONE);
            holder.mVideoLayout.setVisibility(View.VISIBLE);
            loadVideoImg(entity.videoimg, holder.mVideoImage, holder.mVideoLayout);
            holder.mVideoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the video player with the path, the cover and the current user's id;
                    // the cast assumes the adapter's context is an Activity.
                    VideoActivity.gotoActivity((Activity) mContext, entity.videopath, entity.videoimg, LoginEngine.getUser().userid);
                }
            });
            // Video rows swap the transmit icon for the save drawable.
            holder.mSeekOptionTransmitImage.setBackgroundResource(R.drawable.xw_ic_save);
        }else{                          //图片
            holder.mImgGridView.setVisibility(View.VISIBLE);
            holder.mVideoLayout.setVisibility(View.GONE);

            // A null image array is replaced on the entity itself with an empty array, so the
            // length check and Arrays.asList below work on it.
            if(entity.images == null){
                entity.images = new String[]{};
            }
            int size = entity.images.length;
            int width = -1;
            int height = -1;
            // The grid is sized by image count. One image gives 1 column at 231dp square, and four
            // give 2 columns at 218dp square. Any other count uses 3 columns 331dp wide, with
            // height 105dp for 0-3 images, 218dp for 4-6 and 331dp for 7 or more. For example, 5
            // images give 3 columns at 331x218dp, and 0 images fall into the 105dp case.
            if(size == 1){
                holder.mImgGridView.setNumColumns(1);
                 width = YHDXUtils.dip2px(231);
                 height = YHDXUtils.dip2px(231);
            }else if(size == 4){
                width = YHDXUtils.dip2px(218);
                height = YHDXUtils.dip2px(218);
                holder.mImgGridView.setNumColumns(2);
            }else{
                width = YHDXUtils.dip2px(331);
                if(size <= 3){
                    height = YHDXUtils.dip2px(105);
                }else if(size > 3 && size <= 6){
                    height = YHDXUtils.dip2px(218);
                }else if(size > 6 && size <= 9){
                    height = YHDXUtils.dip2px(331);
                }else if(size > 9){
                    height = YHDXUtils.dip2px(331);
                }else {
                }
                holder.mImgGridView.setNumColumns(3);
            }
            // The computed size is written into the grid's existing layout params, and
            // setLayoutParams then requests a new layout.
            if(width != -1 && height != -1){
                ViewGroup.LayoutParams layoutParams = holder.mImgGridView.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
                holder.mImgGridView.setLayoutParams(layoutParams);
            }

            // The grid's adapter gets a fixed-size list view of the entity's image array.
            holder.mImageAdapter.setData(Arrays.asList(entity.images));
        }

        //关联文字 share
        holder.mStatusText.setVisibility(View.GONE);

        // On the product page, or when the entry has no title or onsale is "0", the product and
        // share parts are hidden and transmit is shown. Otherwise only the product title text is
        // set.
        if(mBaseFragment instanceof ProductMaterialNewFragment || TextUtils.isEmpty(entity.title) || TextUtils.equals(entity.onsale, "0")){
            holder.mProductLayout.setVisibility(View.GONE);
            holder.mShareLayout.setVisibility(View.GONE);
            holder.mOptionTransmitLayout.setVisibility(View.VISIBLE);
            holder.mShareLayout.setVisibility(View.GONE);
            holder.mOptionTransmitLayout.setVisibility(View.VISIBLE);
        }else{
            holder.mProductLayout.setVisibility(View.GONE);
            holder.mProductText.setText(entity.title);
        }

        // These run after the branch above for every row, so the product and share parts end up
        // hidden whichever branch ran.
        holder.mProductLayout.setVisibility(View.GONE);
        holder.mShareLayout.setVisibility(View.GONE);
        // The listener reads entity.share at tap time, so group ids written later by create or
        // refreshGroupon are the ones used. Sharing needs both the identity check and the group
        // check to pass.
        holder.mShareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(BusinessUtils.checkSelectIdentity()){
                    if(BusinessUtils.checkGroup(entity.share.grouponid)) {
                        startShare(entity);
                    }
                }
            }
        });

        // Transmit works only under a BaseFragment host, and only once checkScrdStorage reports
        // the storage permission; it then opens the chat material screen through checkTasks.
        holder.mOptionTransmitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mBaseFragment != null && mBaseFragment instanceof BaseFragment) {
                    boolean checkHasPermission = ((BaseFragment) mBaseFragment).checkScrdStorage();
                    if (checkHasPermission) {
                        checkTasks(entity);
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * Its fields are filled by ProductMaterialAdapter$ViewHolder_ViewBinding through
     * ButterKnife.bind, and each holder owns its own image grid adapter.
     */
    static class ViewHolder {
        @BindView(R.id.seek_textimg_banner)
        LinearLayout mHeaderBanner;
        @BindView(R.id.seek_avator_iv)
        SimpleDraweeView mAvatorImage;
        @BindView(R.id.seek_nickname_tv)
        TextView mNicknameText;

        @BindView(R.id.seek_date_tv)
        TextView mDateText;
        @BindView(R.id.seek_message_tv)
        TextView mMessageText;
        @BindView(R.id.seek_status_tv)
        TextView mStatusText;
        @BindView(R.id.seek_img_grid)
        MyGridView mImgGridView;
        @BindView(R.id.seek_video_iv)
        SimpleDraweeView mVideoImage;
        @BindView(R.id.seek_video_layout)
        FrameLayout mVideoLayout;

        @BindView(R.id.seek_type_content_layout)
        FrameLayout mContentLayout;

        @BindView(R.id.seek_product_img)
        SimpleDraweeView mProductImage;
        @BindView(R.id.seek_product_tv)
        TextView mProductText;
        @BindView(R.id.seek_product_layout)
        LinearLayout mProductLayout;
        @BindView(R.id.seek_option_transmit_layout)
        LinearLayout mOptionTransmitLayout;
        @BindView(R.id.seek_option_share_layout)
        LinearLayout mShareLayout;
        @BindView(R.id.seek_option_layout)
        LinearLayout seekOptionLayout;

        @BindView(R.id.seek_details_layout)
        RelativeLayout mDetailsLayout;
        @BindView(R.id.seek_create_hint_tv)
        TextView mSeekCreateHintText;

        @BindView(R.id.seek_textimg_layout)
        LinearLayout mSeekTextimgLayout;
        @BindView(R.id.seek_option_favorite_layout)
        LinearLayout mSeekOptionFavoriteLayout;
        @BindView(R.id.favorite_iv)
        SimpleDraweeView mFavoriteImage;
        @BindView(R.id.favorite_count_tv)
        TextView mFavoriteText;

        @BindView(R.id.material_clear_layout)
        LinearLayout mMaterialClearLayout;
        @BindView(R.id.seek_favorite_time_tv)
        TextView mSeekFavoriteTimeText;
        @BindView(R.id.seek_option_transmit_iv)
        SimpleDraweeView mSeekOptionTransmitImage;
        @BindView(R.id.seek_option_transmit_text)
        TextView mSeektransmitText;

        @BindView(R.id.stockout_layout)
        RelativeLayout mStockoutLayout;

        /**
         * Starts with no data and is refilled by getView through setData every time the row is
         * rebound.
         */
        SeekMessageImageAdapter mImageAdapter;

        /**
         * bind must run first so that mImgGridView is set before the adapter is attached to it.
         */
        ViewHolder(View view, Context context, String fromTag) {
            ButterKnife.bind(this, view);
            mImageAdapter = new SeekMessageImageAdapter(context, null, fromTag);
            mImgGridView.setAdapter(mImageAdapter);
        }
    }

    /**
     * No-op until a host is set; otherwise it casts the host to BaseFragment and shows that
     * fragment's loading dialog.
     */
    private void showDialog(){
        if(mBaseFragment != null){
            ((BaseFragment)mBaseFragment).getLoadingDialog().show();
        }
    }

    /**
     * The counterpart of showDialog; favorite and deleteMaterial call it to close the loading
     * dialog.
     */
    private void hideDialog(){
        if(mBaseFragment != null){
            ((BaseFragment)mBaseFragment).getLoadingDialog().hide();
        }
    }

    /**
     * The cover view's tag records what was last loaded into it. When the tag, as text, equals
     * videoimg, the method returns at once and the current image and frame size stay as they are.
     */
    public void loadVideoImg(String videoimg, SimpleDraweeView mVideoImage, View viewLayout) {
        if(TextUtils.equals(String.valueOf(mVideoImage.getTag()), videoimg)){
            return;
        }
        // An empty cover gives a fixed 231x130dp frame and the default banner drawable, and the
        // drawable's id as text goes into the tag.
        if(TextUtils.isEmpty(videoimg)){
            ViewGroup.LayoutParams layoutParams = viewLayout.getLayoutParams();
            layoutParams.width = YHDXUtils.dip2px(231);
            layoutParams.height = YHDXUtils.dip2px(130);
            viewLayout.setLayoutParams(layoutParams);
            ImageLoader.loadImageRes(AppContext.getApp(), R.drawable.img_banner_default, mVideoImage);
            mVideoImage.setTag(String.valueOf(R.drawable.img_banner_default));
            return;
        }

        // The URL is built by ImageLoaderConfig.videoStyle, and the tag is set before loading
        // starts.
        String url = ImageLoaderConfig.videoStyle(videoimg);
        mVideoImage.setTag(url);
        // The final-image callback sizes the frame once the real dimensions are known. An image
        // wider than it is tall gets 231x130dp, and any other, square included, gets 165x230dp.
        // For example, 1280x720 is wider and gives 231x130dp, while 720x1280 gives 165x230dp.
        ControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(
                    String id,
                    @Nullable ImageInfo imageInfo,
                    @Nullable Animatable anim) {
                // A final callback without image info leaves the frame at its current size.
                if (imageInfo == null ) {
                    return;
                }
                QualityInfo qualityInfo = imageInfo.getQualityInfo();
                Logger.d("fresco", "Final image received! " +
                        "Size %d x %d" +
                        "Quality level %d, good enough: %s, full quality: %s"
                        + imageInfo.getWidth() + imageInfo.getHeight() + qualityInfo.getQuality()
                        + qualityInfo.isOfGoodEnoughQuality() + qualityInfo.isOfFullQuality());
                if(imageInfo.getWidth() > imageInfo.getHeight()){
                    ViewGroup.LayoutParams layoutParams = viewLayout.getLayoutParams();
                    layoutParams.width = YHDXUtils.dip2px(231);
                    layoutParams.height = YHDXUtils.dip2px(130);
                    viewLayout.setLayoutParams(layoutParams);
                }else{
                    ViewGroup.LayoutParams layoutParams = viewLayout.getLayoutParams();
                    layoutParams.width = YHDXUtils.dip2px(165);
                    layoutParams.height = YHDXUtils.dip2px(230);
                    viewLayout.setLayoutParams(layoutParams);
                }
            }
            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                Logger.d("fresco", "Intermediate image received");
            }
            @Override
            public void onFailure(String id, Throwable throwable) {
                Logger.d("fresco", String.valueOf(throwable.getMessage()) +  "Error loading %s" + id);
            }
        };

        // setOldController hands the view's current controller to the builder, which Fresco can
        // reuse when the view is rebound to a new URL.
        Uri uri = Uri.parse(url);
        AbstractDraweeController draweeController =
                Fresco.newDraweeControllerBuilder()
                        .setControllerListener(controllerListener)
                        .setOldController(mVideoImage.getController())
                        .setImageRequest(
                                ImageLoaderConfig.builderImageRerequst(uri, ImageLoaderConfig.builderVideoRequest())
                        )
                        .build();
        // Each load installs a new hierarchy with the product default drawable as placeholder and
        // failure image, both center-cropped.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setPlaceholderImage(R.drawable.img_product_default2)
                .setFailureImage(R.drawable.img_product_default2)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();
        mVideoImage.setHierarchy(hierarchy);
        mVideoImage.setController(draweeController);
    }

    /**
     * Subscribes as the field is initialized. It forwards each message's entity and add/remove
     * flag to favorite, and skips null messages and messages with no entity.
     */
    private EventHub.Subscriber<TransmitMsg> mTransmitMsg = new EventHub.Subscriber<TransmitMsg>(){
        @Override
        public void onPublish(TransmitMsg msg) {
            if(msg != null && msg.entity != null){
                favorite(msg.entity, msg.status);
            }
        }
    }.subsribe();

    /**
     * Acts only when the message tag equals the host fragment's hashCode as text, so adapters
     * under other fragments ignore it. mBaseFragment must already be set when such a message
     * arrives.
     */
    private EventHub.Subscriber<GroupManagerMsg> mGroupManagerMsg = new EventHub.Subscriber<GroupManagerMsg>(){

        @Override
        public void onPublish(GroupManagerMsg msg) {
            if(msg != null){
                //不同的组件不再更改
                if(TextUtils.equals(String.valueOf(mBaseFragment.hashCode()), msg.tag)){
                    refreshGroupon(msg.status, msg.product.groupon.grouponid, msg.product.merchandiseId, msg.product.groupon.slogon);
                }
            }
        }
    }.subsribe();

    //开团事件
    public void create(int grouponid, String itemId, boolean shareJob, String shareurl) {
        // Takes the first row whose share.merchandiseid equals itemId and writes the new group id
        // and share URL into it. It then either shares the row or opens the chat screen; with no
        // matching row, nothing happens.
        RespSellerStoryEntity.SellerStoryEntity entity = null;
        for(RespSellerStoryEntity.SellerStoryEntity row : dataSetReference){
            if(TextUtils.equals(row.share.merchandiseid, itemId)){
                entity = row;
                entity.share.grouponid = grouponid;
                entity.share.shareurl = shareurl;
                break;
            }
        }
        if(entity != null){
            if(shareJob){
                startShare(entity);
            }else{
                checkTasks(entity);
            }
        }
    }

    /**
     * Opens the chat material screen with the entity, the source label, mCommodityId and the
     * literal "roomid"; mContext must be an Activity.
     */
    private void checkTasks(RespSellerStoryEntity.SellerStoryEntity entity){
        ChatMaterialActivity.gotoActivity((Activity)mContext, entity, mFromTag, mCommodityId, "roomid");
    }

    /**
     * Builds the statistics fields with empty-string defaults and reports only when
     * checkSelectIdentity passes, choosing the fromJob label by checkSeekIdentityId(storytype).
     * Passing zoreSellerId as true, as startShare does, skips the second goods-share event. Any
     * exception is logged and reporting stops.
     */
    private void trackSave(String seek_seek_sharegoods_click_name, RespSellerStoryEntity.SellerStoryEntity entity, boolean zoreSellerId) {
        try{
            String sellerId = "";
            if(entity != null && !TextUtils.isEmpty(entity.sellerid)){
                sellerId = entity.sellerid;
            }

            String merchandiseId = "";
            String abbreviation = "";
            if(entity != null){
                if(entity.share != null){
                    if(entity.share != null){
                        abbreviation = entity.share.abbreviation;
                        merchandiseId = entity.share.merchandiseid;
                    }
                }
            }

            String fromJob = "";
            if(BusinessUtils.checkSelectIdentity()){
                if(BusinessUtils.checkSeekIdentityId(entity.storytype)){
                    fromJob = YHDXUtils.getResString(R.string.track_seek_list_attribute);
                }else{
                    fromJob = YHDXUtils.getResString(R.string.track_seek_select_attribute);
                }
            }

            if(BusinessUtils.checkSelectIdentity()) {
                InformationStatisticsEngine.getInstante().seekSeekShareGoodsClickTrack(seek_seek_sharegoods_click_name, String.valueOf(LoginEngine.getUser().userid),
                        entity.storyid, merchandiseId, abbreviation, fromJob);

                if (!zoreSellerId) {
                    if (entity != null && entity.share != null) {
                        InformationStatisticsEngine.getInstante().goodsDetailsShareTrack(YHDXUtils.getResString(R.string.track_save_click_name), entity.share.merchandiseid, entity.share.abbreviation,
                                String.valueOf(LoginEngine.getUser().userid), mFromTag);
                    }
                }
            }
        }catch(Exception e){
            Logger.exception(e);
        }
    }

    /**
     * Reports a select-share page view under the favorite click name with the current user's id
     * and the source label.
     */
    private void favoriteTrack(String seek_seek_sharegoods_click_name) {
        InformationStatisticsEngine.getInstante().selectSharePV(YHDXUtils.getResString(R.string.track_favorite_click_name), String.valueOf(LoginEngine.getUser().userid),
                mFromTag);
    }

    /**
     * Works like trackSave but also sends the seller id and nickname, and sends the goods-share
     * event whenever share data exists. The whole method does nothing unless checkSelectIdentity
     * passes.
     */
    private void trackTransmit(String seek_seek_sharegoods_click_name, RespSellerStoryEntity.SellerStoryEntity entity) {
        if(BusinessUtils.checkSelectIdentity()) {

            try {
                String sellerId = "";
                if (entity != null && !TextUtils.isEmpty(entity.sellerid)) {
                    sellerId = entity.sellerid;
                }

                String abbreviation = "";
                String merchandiseId = "";
                if (entity != null && entity.share != null) {
                    abbreviation = entity.share.abbreviation;
                    merchandiseId = entity.share.merchandiseid;
                }

                if (BusinessUtils.checkSelectIdentity()) {
                    String fromJob = "";
                    if (BusinessUtils.checkSeekIdentityId(entity.storytype)) {
                        fromJob = YHDXUtils.getResString(R.string.track_seek_list_attribute);
                    } else {
                        fromJob = YHDXUtils.getResString(R.string.track_seek_select_attribute);
                    }
                    InformationStatisticsEngine.getInstante().seekTransmitClickTrack(seek_seek_sharegoods_click_name, String.valueOf(LoginEngine.getUser().userid), sellerId,
                            entity.nickname, entity.storyid, merchandiseId, abbreviation, fromJob);

                    if (entity != null && entity.share != null) {
                        InformationStatisticsEngine.getInstante().goodsDetailsShareTrack(YHDXUtils.getResString(R.string.track_transmit_click_name), entity.share.merchandiseid, entity.share.abbreviation,
                                String.valueOf(LoginEngine.getUser().userid), mFromTag);
                    }
                }
            } catch (Exception e) {
                Logger.exception(e);
            }
        }
    }

    //添加喜欢
    public void favorite(RespSellerStoryEntity.SellerStoryEntity entity, boolean isAdd) {


        // The row is matched by storyid, not by object identity, because the message may carry a
        // different copy of the entity.
        RespSellerStoryEntity.SellerStoryEntity seekEntity = null;
        for(int i = 0; i < dataSetReference.size(); i++){
            RespSellerStoryEntity.SellerStoryEntity item = dataSetReference.get(i);
            if(TextUtils.equals(item.storyid, entity.storyid)){
                seekEntity = item;
                break;
            }
        }

        // With no matching row, the method returns without hiding the loading dialog or
        // refreshing.
        if(seekEntity == null){
            return;
        }

        // On the favorites screen, any favorite event removes the row. When the last row goes, an
        // EmptyMsg tagged with the fragment's class is published.
        if(mBaseFragment instanceof FavoirteFragment ) {
                dataSetReference.remove(seekEntity);
                if(dataSetReference.isEmpty()){
                    new EmptyMsg(Logger.makeTag(mBaseFragment.getClass())).publish();
                }
        }else if(isAdd) {
            // An add counts only when favortime is empty, so a row is never counted twice.
            // favornum is incremented as a decimal string ("12" becomes "13") and favortime is set
            // to the current milliseconds.
            if(TextUtils.isEmpty(seekEntity.favortime)){
                seekEntity.favornum = BigDecimalUtils.add(seekEntity.favornum, "1");
                seekEntity.favortime = String.valueOf(System.currentTimeMillis());
                ToastUtils.showToast(YHDXUtils.getResString(R.string.favorite_add));
            }

        } else {
            // A removal decrements favornum and clears favortime, so a later add counts again.
            seekEntity.favornum = BigDecimalUtils.sub(seekEntity.favornum, "1");
            seekEntity.favortime = "";
            ToastUtils.showToast(YHDXUtils.getResString(R.string.favorite_cancale));
        }

        hideDialog();
        notifyDataSetChanged();
    }

    /**
     * A null description becomes "" and a missing share object is created, so insertTask always
     * gets a share. The tag built from the host's hashCode is the same one mSaveMsg matches when
     * the save result comes back.
     */
    private void addSaveTask(BaseFragment baseFragment, RespSellerStoryEntity.SellerStoryEntity entity) {
        if(entity != null && entity.share != null){
            if(TextUtils.isEmpty(entity.share.description)){
                entity.share.description = "";
            }
        }
        if(entity.share == null){
            entity.share = new RespSellerStoryEntity.Share();
        }

        // An entry that passes checkVideo queues a video save from videopath; any other queues the
        // image URL list.
        if(BusinessUtils.checkVideo(entity.videopath)){
            MaterialEngine.getInstante().insertTask(Logger.makeTag(mBaseFragment.hashCode()), baseFragment.getActivity() ,entity.share.description, entity.share.price, entity.share.shareurl,
                    entity.share.itemimage, entity.storybody, entity.videopath);
        }else{
            MaterialEngine.getInstante().insertTask(Logger.makeTag(mBaseFragment.hashCode()), baseFragment.getActivity() ,entity.share.description, entity.share.price, entity.share.shareurl,
                    entity.share.itemimage, entity.storybody, Arrays.asList(entity.images));
        }
    }

    //保存
    private void save(RespSellerStoryEntity.SellerStoryEntity entity) {
        // Each known host shows its loading view and then queues the save task; mSaveMsg hides
        // that view when the result arrives. Any other host type does nothing.
        if(mBaseFragment != null){
            if(mBaseFragment instanceof SeekFragment){
                SeekFragment baseFragment = ((SeekFragment)mBaseFragment);
                baseFragment.showLoadingView();
                addSaveTask(baseFragment, entity);
            }else if(mBaseFragment instanceof SeekMessageFragment){
                SeekMessageFragment baseFragment = ((SeekMessageFragment)mBaseFragment);
                baseFragment.showLoadingView();
                addSaveTask(baseFragment, entity);
            }else if(mBaseFragment instanceof ProductMaterialNewFragment){
                ProductMaterialNewFragment baseFragment = ((ProductMaterialNewFragment)mBaseFragment);
                baseFragment.showLoadingView();
                addSaveTask(baseFragment, entity);
            }else if(mBaseFragment instanceof MessageSourceFragment){
                MessageSourceFragment baseFragment = ((MessageSourceFragment)mBaseFragment);
                baseFragment.showLoadingView();
                addSaveTask(baseFragment, entity);
            }else if(mBaseFragment instanceof FavoirteFragment){
                FavoirteFragment baseFragment = ((FavoirteFragment)mBaseFragment);
                baseFragment.showLoadingView();
                addSaveTask(baseFragment, entity);
            }else if(mBaseFragment instanceof UserMaterialFragment){
                UserMaterialFragment baseFragment = ((UserMaterialFragment)mBaseFragment);
                baseFragment.showLoadingView();
                addSaveTask(baseFragment, entity);
            }
       }
    }

    //转发
    private void transmitJob(RespSellerStoryEntity.SellerStoryEntity entity) {

        // Returns early without an entry or a host. Otherwise it builds a TransmitOptionEntity
        // from the share URL, body text, images (or an empty list), date and story id, plus the
        // host's loading dialog. Any exception ends the call with no message.
        if(entity == null || mBaseFragment == null){
            return;
        }

        try{
            LoadingDialog loadingDialog = ((BaseFragment)mBaseFragment).getLoadingDialog();

            List<String> transList = new ArrayList<>();

            List<String> imageList = new ArrayList<>();
            if(entity.images != null && entity.images.length > 0){
                imageList = Arrays.asList(entity.images);
            }else{
                imageList = (transList);
            }

            TransmitOptionEntity optionEntity = new TransmitOptionEntity(entity.share.shareurl, entity.storybody, imageList, entity.dateline, entity.storyid, loadingDialog);
            TransmitUtils.builderhareDialog((FragmentActivity)mContext, optionEntity, "transmit");
        }catch(Exception e){

        }
    }

    /**
     * Status 1 stores the new group id, and status 2 resets the group id to 0 and clears the share
     * URL. Status 3 replaces the slogan. Other codes, or no row with that merchandise id, change
     * nothing. No refresh is triggered, but click handlers read entity.share when tapped and so
     * see the change.
     */
    public void refreshGroupon(int status, long grouponId, String merchandiseId, String shareSlogon) {
        RespSellerStoryEntity.SellerStoryEntity entity = null;
        for(RespSellerStoryEntity.SellerStoryEntity row : dataSetReference){
            if(TextUtils.equals(row.share.merchandiseid, merchandiseId)){
                entity = row;
                break;
            }
        }
        if(entity != null){
            if(1 == status){
                //开团
                entity.share.grouponid = grouponId;
            }else if(2 == status){
                //解散
                entity.share.grouponid = 0L;
                entity.share.shareurl = "";
            }else if(3 == status ){
                entity.share.slogon = shareSlogon;
            }
        }
    }

    /**
     * Runs only with an Activity context, which is then cast to BaseActivity. The share link comes
     * from ConstantsURL.checkbuilderShare using the stored URL, group id and merchandise id.
     */
    public void startShare(RespSellerStoryEntity.SellerStoryEntity entity){

        if(mContext != null && mContext instanceof Activity){
            String shareUrl = ConstantsURL.checkbuilderShare(entity.share.shareurl, entity.share.grouponid, entity.share.merchandiseid);
            BaseActivity baseActivity = (BaseActivity)mContext;
            ShareUtils.startShareDialog((BaseActivity) mContext, mFromTag, entity.share.abbreviation, entity.share.slogon, shareUrl,
                    entity.share.itemimage, "", entity.share.price, entity.buyertotal, entity.shareicon, entity.title, entity.share.shareurl, entity.share.merchandiseid);

            //seek
            if(mBaseFragment instanceof SeekFragment){
                trackSave(YHDXUtils.getResString(R.string.track_seek_sharegoods_click_name), entity, true);
            }

            if(entity != null && entity.share != null){
                InformationStatisticsEngine.getInstante().goodsDetailsShareTrack(YHDXUtils.getResString(R.string.track_share_click_name), entity.share.merchandiseid, entity.share.abbreviation,
                        String.valueOf(LoginEngine.getUser().userid), mFromTag);
            }
        }
    }

    /**
     * The positive button triggers no action for any tag; deletion is handled in
     * onDialogNegativeClick.
     */
    @Override
    public void onDialogPositiveClick(String tag) {
        if(TextUtils.equals("delete", tag)){

        }else{

        }
    }

    /**
     * "delete" calls delete and "deleteMater" calls deleteMaterial, which is the tag the clear
     * button's dialog uses.
     */
    @Override
    public void onDialogNegativeClick(String tag) {
        if(TextUtils.equals("delete", tag)){
            delete();
        }else if(TextUtils.equals("deleteMater", tag)){
            deleteMaterial();
        }
    }

    // 删除动作
    public void delete() {
        // Nothing happens until a story id has been recorded. The loading dialog shown here is the
        // Activity's, and the response hides it again.
        if(mContext == null || TextUtils.isEmpty(mDeleteTag)){
            return ;
        }
        if(mContext instanceof BaseActivity){
            ((BaseActivity)mContext).getLoadingDialog().show();
        }

        RequestHandler.deleteSeek(new ReqDeleteSeekEntity(mDeleteTag), new HttpTaskListener<RespDeleteSeekEntity>(RespDeleteSeekEntity.class) {
            @Override
            public void onResponse(RespDeleteSeekEntity entity, ResponseStatus status) {
                if(mContext instanceof BaseActivity){
                    ((BaseActivity)mContext).getLoadingDialog().hide();
                }
                // If the status succeeds and code equals Constants.COMPLETE, the recorded row is
                // removed, provided a list view is set and the list is non-empty. Any other
                // outcome shows entity.msg as a toast.
                if(ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        if (mListView != null) {
                            if (dataSetReference != null && dataSetReference.size() > 0) {
                                remove(mDeleteIndex);
                                notifyDataSetChanged();
                            }
                        }
                    }else{
                        ToastUtils.showToast(entity.msg);
                    }
                }else{
                    ToastUtils.showToast(entity.msg);
                }
            }
        }, this);
    }


    // 删除动作
    public void deleteMaterial() {
        // Works like delete but uses the host fragment's loading dialog and the story-delete
        // request.
        if(mContext == null || TextUtils.isEmpty(mDeleteTag)){
            return ;
        }
        showDialog();

        RequestHandler.storyDelete(new ReqStoryDeleteEntity(mDeleteTag), new HttpTaskListener<RespStoryDeleteEntity>(RespStoryDeleteEntity.class) {
            @Override
            public void onResponse(RespStoryDeleteEntity entity, ResponseStatus status) {
                hideDialog();
                if(ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        if (mListView != null) {
                            if (dataSetReference != null && dataSetReference.size() > 0) {
                                remove(mDeleteIndex);

                                // When this removal empties the list, an EmptyMsg tagged with the
                                // host fragment's class is published.
                                if(dataSetReference.isEmpty()){
                                    //列表已空时发送空消息
                                    new EmptyMsg(Logger.makeTag(mBaseFragment.getClass())).publish();
                                }

                                notifyDataSetChanged();
                            }
                        }
                    }else{
                        ToastUtils.showToast(entity.msg);
                    }
                }else{
                    ToastUtils.showToast(entity.msg);
                }
            }
        }, this);
    }

    /**
     * Handles a save result only when its tag matches the one addSaveTask used for this host, so
     * saves started elsewhere are ignored. Each host type hides its loading view. Status 1 then
     * opens the image dialog (saveType 1, with the qrcodeEmpty and imagesEmpty flags) or the video
     * dialog (saveType 2). Any other status shows msg.message in a failure toast.
     */
    private EventHub.Subscriber<SaveMaterialMsg> mSaveMsg = new EventHub.Subscriber<SaveMaterialMsg>(){
        @Override
        public void onPublish(SaveMaterialMsg msg) {
            if(mBaseFragment != null && TextUtils.equals(msg.tag, Logger.makeTag(mBaseFragment.hashCode()))){
                if(mBaseFragment instanceof SeekFragment){
                    SeekFragment baseFragment = ((SeekFragment)mBaseFragment);
                    baseFragment.hideLoadingView();
                    if(msg.status == 1){
                        if(msg.saveType == 1){
                            baseFragment.startCompleteSaveDialog(msg.qrcodeEmpty, msg.imagesEmpty);
                        }else if(msg.saveType == 2){
                            baseFragment.startCompleteSaveVideoDialog(msg.qrcodeEmpty);
                        }
                    }else{
                        BusinessUtils.optionFailToast(msg.message);
                    }
                }else if(mBaseFragment instanceof SeekMessageFragment){
                    SeekMessageFragment baseFragment = ((SeekMessageFragment)mBaseFragment);
                    baseFragment.hideLoadingView();
                    if(msg.status == 1){
                        if(msg.saveType == 1){
                            baseFragment.startCompleteSaveDialog(msg.qrcodeEmpty, msg.imagesEmpty);
                        }else if(msg.saveType == 2){
                            baseFragment.startCompleteSaveVideoDialog(msg.qrcodeEmpty);
                        }
                    }else{
                        BusinessUtils.optionFailToast(msg.message);
                    }
                }else if(mBaseFragment instanceof MessageSourceFragment){
                    MessageSourceFragment baseFragment = ((MessageSourceFragment)mBaseFragment);
                    baseFragment.hideLoadingView();
                    if(msg.status == 1){
                        if(msg.saveType == 1){
                            baseFragment.startCompleteSaveDialog(msg.qrcodeEmpty, msg.imagesEmpty);
                        }else if(msg.saveType == 2){
                            baseFragment.startCompleteSaveVideoDialog(msg.qrcodeEmpty);
                        }
                    }else{
                        BusinessUtils.optionFailToast(msg.message);
                    }
                }else if(mBaseFragment instanceof ProductMaterialNewFragment){
                    ProductMaterialNewFragment baseFragment = ((ProductMaterialNewFragment)mBaseFragment);
                    baseFragment.hideLoadingView();
                    if(msg.status == 1){
                        if(msg.saveType == 1){
                            baseFragment.startCompleteSaveDialog(msg.qrcodeEmpty, msg.imagesEmpty);
                        }else if(msg.saveType == 2){
                            baseFragment.startCompleteSaveVideoDialog(msg.qrcodeEmpty);
                        }

                        // Only the product page also reports a download-material event, and only
                        // when checkSelectIdentity passes.
                        if(BusinessUtils.checkSelectIdentity()) {
                            //新增事件
                            InformationStatisticsEngine.getInstante().goodsDetailsTrack(YHDXUtils.getResString(R.string.track_goodsdetails_donwloadmaterial_click_name),
                                    String.valueOf(LoginEngine.getUser().userid));
                        }
                    }else{
                        BusinessUtils.optionFailToast(msg.message);
                    }
                }else if(mBaseFragment instanceof UserMaterialFragment){
                    UserMaterialFragment baseFragment = ((UserMaterialFragment)mBaseFragment);
                    baseFragment.hideLoadingView();
                    if(msg.status == 1){
                        if(msg.saveType == 1){
                            baseFragment.startCompleteSaveDialog(msg.qrcodeEmpty, msg.imagesEmpty);
                        }else if(msg.saveType == 2){
                            baseFragment.startCompleteSaveVideoDialog(msg.qrcodeEmpty);
                        }
                    }else{
                        BusinessUtils.optionFailToast(msg.message);
                    }
                }else if(mBaseFragment instanceof FavoirteFragment){
                    FavoirteFragment baseFragment = ((FavoirteFragment)mBaseFragment);
                    baseFragment.hideLoadingView();
                    if(msg.status == 1){
                        if(msg.saveType == 1){
                            baseFragment.startCompleteSaveDialog(msg.qrcodeEmpty, msg.imagesEmpty);
                        }else if(msg.saveType == 2){
                            baseFragment.startCompleteSaveVideoDialog(msg.qrcodeEmpty);
                        }
                    }else{
                        BusinessUtils.optionFailToast(msg.message);
                    }
                }
            }
        }
    }.subsribe();
}
