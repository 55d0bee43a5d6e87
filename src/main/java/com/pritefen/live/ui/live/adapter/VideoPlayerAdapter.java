/*
 * Feeds a RecyclerView of full-height video pages, one per RespVideoItemEntity in mBeans.
 * onBindViewHolder fills the title, vote and share counts, the author avatar, the follow button, a
 * product or special-topic strip, a dismiss overlay and the cover image, then wires click
 * listeners that call RequestHandler or the shared VideoPlayerActivity.videoPlayerControlA to
 * follow, vote, share, pause, resume or start playback. The entities are mutable state shared with
 * those listeners: taps write subscriberStatus, isPraise, dzCount, isShowVideoPause and notSetView
 * back, so a later rebind shows the same state. mContext must be a VideoPlayerActivity, because
 * binding position 0 casts it.
 */
package com.pritefen.live.ui.live.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.easeui.utils.ScreenUtils;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.GrowIngStatisticEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqUserSubscribeEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqVideoVoteEntity;
import com.pritefen.live.protocol.entity.resp.RespNullEntity;
import com.pritefen.live.protocol.entity.resp.RespVideoItemEntity;
import com.pritefen.live.protocol.entity.resp.RespVideoVoteEntity;
import com.pritefen.live.ui.dialog.liveshare.ShareDialogUtils;
import com.pritefen.live.ui.home.ShoppingSubjectActivity;
import com.pritefen.live.ui.live.VideoPlayerActivity;
import com.pritefen.live.ui.mypage.PersonHomeActivity;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.ui.video.utils.DeviceInfoUtils;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @funtion:播放适配器
 */

public class VideoPlayerAdapter extends RecyclerView.Adapter {

    /**
     * Used for inflation, strings and navigation, and cast to VideoPlayerActivity when position 0
     * is bound.
     */
    Context mContext;
    /**
     * Holds the caller's list by reference; setData clears and refills this same object, so the
     * caller's list changes with it.
     */
    private List<RespVideoItemEntity> mBeans;

    public VideoPlayerAdapter(Context context, List<RespVideoItemEntity> beans) {
        mContext = context;
        mBeans = beans;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root drops the root's XML layout params, so onBindViewHolder
        // enforces the page height itself through minimum heights and explicit layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_player_super_player,null);
        return new VideoPlayerAdapter.VideoPlayerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
      // position must lie inside mBeans; the adapter reports mBeans.size() as its count.
      final RespVideoItemEntity entity = mBeans.get(position);
        VideoPlayerViewHolder viewHolder = (VideoPlayerViewHolder) holder;
        //设置布局原始高度
        viewHolder.rlItemView.setMinimumHeight(DeviceInfoUtils.getOriginHeight(mContext));
        viewHolder.ivImageBackground.setMinimumHeight(DeviceInfoUtils.getOriginHeight(mContext));
        if(!TextUtils.isEmpty(entity.contentTitle)) {
            viewHolder.tvTitle.setText(entity.contentTitle);
            viewHolder.tvTitle.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the title's space, so the surrounding views do not
            // shift when a title is empty.
            viewHolder.tvTitle.setVisibility(View.INVISIBLE);
        }
        //点赞
        setVoteAndShare(entity,viewHolder);
        // The avatar is loaded as a circle at 40dp with the "!/fw/120" suffix, showing
        // default_icon as a placeholder.
        ImageLoader.loadCircleImageView(entity.authorAvatar,viewHolder.authorImage,"!/fw/120",R.drawable.default_icon, YHDXUtils.dip2px(40),YHDXUtils.dipToPixels(40));
        viewHolder.authorImage.setOnClickListener(view -> {
            // Logged-out taps are simply ignored; nothing here prompts a login.
            if (!LoginEngine.isLogin()){
                return;
            }
            PersonHomeActivity.goToActivity(mContext, entity.authorId, "video");
        });
        // setUserFocus also hands this item's superPlayerView to the shared controller, and
        // setProduct falls back to the special topic when there is no product.
        setUserFocus(entity,viewHolder);
        setProduct(entity,viewHolder);
        //消失
        if (entity.isVideoDismiss){
            // The cast requires draweView's parent to be a RelativeLayout; the params object is
            // draweView's own, so after setLayoutParams both views hold the same instance and
            // share its height.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.draweView.getLayoutParams();
            params.height = DeviceInfoUtils.getOriginHeight(mContext);
            viewHolder.llDismiss.setLayoutParams(params);
            viewHolder.llDismiss.setVisibility(View.VISIBLE);
        }else {
            viewHolder.llDismiss.setVisibility(View.GONE);
        }
        // Runs after the dismiss overlay is set and resizes that same params object to the same
        // height again.
        setPlayerView(entity,viewHolder);
        // Every bind of position 0, including a rebind after scrolling back to it, calls
        // startPlayVideoNoPreLoad again; other positions start only from the activity or a tap.
        if (position == 0) {
            ((VideoPlayerActivity)mContext).startPlayVideoNoPreLoad(0,viewHolder);
        }
    }

    /**
     * 关注信息
     */
    private void setUserFocus(final RespVideoItemEntity entity, VideoPlayerViewHolder holder) {
        /**
         * 关注逻辑:
         *    1.如果当前视频已被关注:隐藏关注按钮
         *    2.未关注且不是自己:显示关注按钮
         *    3.未关注且是自己:隐藏关注按钮
         * */
        //已关注
        if (entity.subscriberStatus == 1){
            // subscriberStatus 1 means already followed. All three branches pass this holder's
            // view to the controller, so after any bind the controller points at the most recently
            // bound item's player view.
            holder.ivFocus.setVisibility(View.INVISIBLE);
            holder.sdvFocus.setVisibility(View.INVISIBLE);
            VideoPlayerActivity.videoPlayerControlA.setPlayerView(holder.superPlayerView);

        }else {
            //是自己
            if (String.valueOf(LoginEngine.getUser().userid).equals(entity.authorId)) {
                holder.ivFocus.setVisibility(View.INVISIBLE);
                holder.sdvFocus.setVisibility(View.INVISIBLE);
                VideoPlayerActivity.videoPlayerControlA.setPlayerView(holder.superPlayerView);
            }else {
                //不是自己
                holder.ivFocus.setVisibility(View.VISIBLE);
                holder.sdvFocus.setVisibility(View.VISIBLE);
                VideoPlayerActivity.videoPlayerControlA.setPlayerView(holder.superPlayerView);
            }
        }
        holder.ivFocus.setOnClickListener(view -> {
            //登录检测
            if (!LoginEngine.isLogin()){
                return;
            }
            //防止多次点击
            holder.ivFocus.setClickable(false);
            RequestHandler.setUserSubscribe(new ReqUserSubscribeEntity(entity.authorId), new HttpTaskListener<RespNullEntity>(RespNullEntity.class) {
                @Override
                public void onResponse(RespNullEntity resp, ResponseStatus status) {
                    if (ResponseStatus.isSucceed(status)){
                        // Recording the follow on the entity makes a later rebind take the
                        // followed branch and keep both follow views hidden.
                        entity.subscriberStatus = 1;
                        // The GIF in sdvFocus serves as success feedback; sdvFocus stays visible
                        // until the next bind hides it.
                        ImageLoader.loadGifRes(AppContext.getApp(), R.drawable.video_user_focus, holder.sdvFocus);
                        holder.ivFocus.setVisibility(View.INVISIBLE);
                    }else {
                        holder.ivFocus.setClickable(true);
                        ToastUtils.showToast(mContext.getString(R.string.error_generic_error));
                    }
                }
            },null);

        });

    }

    /**
     * 播放视频相关信息:
     * 1.封面页展示:暂停图片,大图
     * 2.播放视频
     * 3.点击暂停/继续播放
     * */
    private void setPlayerView(final RespVideoItemEntity entity, final VideoPlayerViewHolder holder) {
        // The cover is sized to the same height as the page; the cast requires a RelativeLayout
        // parent.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.draweView.getLayoutParams();
        params.height = DeviceInfoUtils.getOriginHeight(mContext);
        holder.draweView.setLayoutParams(params);
        //展示大图
        ImageLoader.loadImageOrGifByDynamicHeight(holder.draweView, entity.loadingUrl, "!w300p","!q",0);
        //展示
        if (entity.isShowVideoPause){
            holder.ivPause.setVisibility(View.VISIBLE);
            VideoPlayerActivity.videoPlayerControlA.setPlayerView(holder.superPlayerView);
        }else {
            holder.ivPause.setVisibility(View.GONE);
        }
        //全屏播放
        RelativeLayout.LayoutParams superParams = (RelativeLayout.LayoutParams) holder.superPlayerView.getLayoutParams();
        superParams.width = DeviceInfoUtils.getScreenWidth(mContext);
        superParams.height = DeviceInfoUtils.getOriginHeight(mContext);
        holder.superPlayerView.setLayoutParams(superParams);

        //设置点击事件
        View.OnClickListener onClickListener = view -> {
            //暂停
            if (holder.ivPause.getVisibility() == View.GONE) {
                holder.ivPause.setVisibility(View.VISIBLE);
                //暂停播放状态
                entity.isShowVideoPause = true;
                //关闭播放
                VideoPlayerActivity.videoPlayerControlA.setPlayerView(holder.superPlayerView);
                VideoPlayerActivity.videoPlayerControlA.pauseVideoPlay();
            } else {
                //检测网络状态
                if (AppContext.getApp().netState == 1) {
                    Boolean autoPlayOnMobileNet = SharedPreferencesUtils.getParam("4G_2G_auto_play", false);
                    if (!autoPlayOnMobileNet && !AppContext.getApp().isShowNetToast) {
                        AppContext.getApp().isShowNetToast = true;
                        ToastUtils.showToast(mContext.getString(R.string.common_net_warning));
                    }
                }
                //暂停状态消失
                holder.ivPause.setVisibility(View.GONE);
                entity.isShowVideoPause = false;
                // 视频未曾设置容器-即重新进入，重新播放
                if (entity.notSetView){
                    entity.notSetView = false;
                    VideoPlayerActivity.videoPlayerControlA.startVideoPlay(entity,holder.superPlayerView,true);
                }else {
                    //继续播放
                    VideoPlayerActivity.videoPlayerControlA.setPlayerView(holder.superPlayerView);
                    VideoPlayerActivity.videoPlayerControlA.resumeVideoPlay();
                }
            }
        };

        // Set on both views because the cover can lie over the player; a tap on either toggles
        // playback.
        holder.superPlayerView.setOnClickListener(onClickListener);
        holder.draweView.setOnClickListener(onClickListener);

    }

    /**
     * 点赞 and 分享相关
     */
    private void setVoteAndShare(final RespVideoItemEntity entity, final VideoPlayerViewHolder holder) {
        //点赞图标
        if (!TextUtils.isEmpty(entity.isPraise) && entity.isPraise.equals("1")){
            holder.ivVote.setImageResource(R.drawable.icon_video_player_vote);
        }else {
            holder.ivVote.setImageResource(R.drawable.icon_video_player_no_vote);
        }
        //点赞个数
        if (!TextUtils.isEmpty(entity.dzCount) && !TextUtils.isEmpty(entity.dzCount)){
            // Shown only when non-empty; otherwise INVISIBLE keeps the count's space.
            holder.tvVoteCount.setText(entity.dzCount);
            holder.tvVoteCount.setVisibility(View.VISIBLE);
        }else {
            holder.tvVoteCount.setVisibility(View.INVISIBLE);
        }
        //点赞监听
        holder.ivVote.setOnClickListener(view -> {
            //登录检测
            if (!LoginEngine.isLogin()){
                return;
            }
            // Example: isPraise "1" sends type 2 (withdraw) and on success becomes "0"; any other
            // value sends type 1 and becomes "1".
            final int voteType = "1".equals(entity.isPraise) ? 2 : 1;
            RequestHandler.getVideoVote(new ReqVideoVoteEntity(voteType, entity.videoId),new HttpTaskListener<RespVideoVoteEntity>(RespVideoVoteEntity.class) {

                @Override
                public void onResponse(RespVideoVoteEntity resp, ResponseStatus status) {
                    // If any link in the response is missing, nothing changes locally and no
                    // message is shown, so the icon keeps its old state.
                    if (ResponseStatus.isSucceed(status) && resp != null && resp.data != null && resp.data.dzCount != null){
                        entity.dzCount = resp.data.dzCount;
                        // The server's count replaces the local one, so the displayed number is
                        // whatever the response carries rather than a local plus or minus one.
                        holder.tvVoteCount.setText(entity.dzCount);
                        //已点赞 --取消点赞
                        if (voteType == 2) {
                           // The new state follows the vote type that was sent.
                           GrowIngStatisticEngine.getInstance().videoApproval(entity.videoId);
                            entity.isPraise = "0";
                            // Both branches report the same videoApproval statistic call; only the
                            // stored flag and icon differ.
                            holder.ivVote.setImageResource(R.drawable.icon_video_player_no_vote);
                        } else {
                            //未点赞 --点赞
                            GrowIngStatisticEngine.getInstance().videoApproval(entity.videoId);
                            entity.isPraise = "1";
                            holder.ivVote.setImageResource(R.drawable.icon_video_player_vote);
                        }
                    }
                }
            },null);
        });

        //分享次数
        if (!TextUtils.isEmpty(entity.zfCount)){
            holder.tvShareCount.setText(entity.zfCount);
            holder.tvShareCount.setVisibility(View.VISIBLE);
        }else {
            holder.tvShareCount.setVisibility(View.INVISIBLE);
        }
        //分享
        holder.ivShare.setOnClickListener(view -> {
            //登录检测
            if (!LoginEngine.isLogin()){
                return;
            }
            //没有商品时只分享视频
            if (entity.merchandise == null || TextUtils.isEmpty(entity.merchandise.merchandiseId)){
                ShareDialogUtils.showVideoDialog(mContext,entity.videoId);
            }else {
                ShareDialogUtils.showProductVideoDialog(mContext, entity.merchandise.merchandiseId, "", entity.videoId, true);
            }

        });

    }


    /**
     * 商品列表
     * */
    private void setProduct(RespVideoItemEntity entity, VideoPlayerViewHolder holder) {
        // A product takes priority: the special strip is hidden here, and setSpecial runs only
        // when there is no product.
        if (entity.merchandise != null && !TextUtils.isEmpty(entity.merchandise.merchandiseId)) {
            holder.llProduct.setVisibility(View.VISIBLE);
            holder.ivAddToCart.setVisibility(View.VISIBLE);
            holder.llSpecial.setVisibility(View.GONE);
            // Product image with 10dp rounded corners and a 54dp square size.
            ImageLoader.loadRoundImageView(entity.merchandise.image, holder.sdvProduct, YHDXUtils.dip2px(10),
                    "!/fw/120", R.drawable.default_product_home, ScreenUtils.dip2px(mContext,54), ScreenUtils.dip2px(mContext,54));
            //标题
            if (!TextUtils.isEmpty(entity.merchandise.title)) {
                holder.tvProductTitle.setText(entity.merchandise.title);
                holder.tvProductTitle.setVisibility(View.VISIBLE);
            } else {
                holder.tvProductTitle.setVisibility(View.INVISIBLE);
            }
            //价格
            if (!TextUtils.isEmpty(entity.merchandise.price)){
                // The price goes through the share_prices format string, and the first character
                // of the result is set to 10dp (dip=true); that character must exist, or setSpan
                // throws for the out-of-range span.
                SpannableString spanPrice =
                        new SpannableString(YHDXUtils.getFormatResString(R.string.share_prices, entity.merchandise.price));
                spanPrice.setSpan(new AbsoluteSizeSpan(10, true)
                        , 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvProductPrice.setText(spanPrice);
                holder.tvProductPrice.setVisibility(View.VISIBLE);
            }else {
                holder.tvProductPrice.setVisibility(View.GONE);
            }
            //合伙人
            if (BusinessUtils.isPartner() && !TextUtils.isEmpty(entity.merchandise.rebateAmount)){
                holder.tvProductPriceProfit.setText(YHDXUtils.getFormatResString(R.string.video_player_profit, entity.merchandise.rebateAmount));
                holder.tvProductPriceProfit.setVisibility(View.VISIBLE);
            }else {
                holder.tvProductPriceProfit.setVisibility(View.GONE);
            }
            //监听
            holder.llProduct.setOnClickListener(view -> {
                ProductDetailThirdActivity.gotoActivity(mContext, entity.merchandise.merchandiseId, entity.videoId, entity.contentTitle);
            });
            holder.ivAddToCart.setOnClickListener(view -> {
                ProductDetailThirdActivity.gotoActivity(mContext, entity.merchandise.merchandiseId, entity.videoId, entity.contentTitle);
            });
        }else {
            holder.llProduct.setVisibility(View.GONE);
            // Cart stays INVISIBLE to keep its space while the product strip is GONE.
            holder.ivAddToCart.setVisibility(View.INVISIBLE);
            setSpecial(entity,holder);
        }
    }

    /**
     * 专题
     * */
    private void setSpecial(RespVideoItemEntity entity, VideoPlayerViewHolder holder) {
        // The topic shows only when special is non-null and has a non-empty specialId, else the
        // strip is GONE.
        if (entity.special != null && !TextUtils.isEmpty(entity.special.specialId)){
            holder.llSpecial.setVisibility(View.VISIBLE);
            //专题图片
            ImageLoader.loadRoundImageView(entity.special.image, holder.sdvSpecial, YHDXUtils.dip2px(5),
                    "!/fw/120", R.drawable.default_product_home, 63, 50);
            //专题标题
            if (!TextUtils.isEmpty(entity.special.title)){
                holder.tvSpecialTitle.setText(entity.special.title);
                holder.tvSpecialTitle.setVisibility(View.VISIBLE);
            } else {
                holder.tvSpecialTitle.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(entity.special.introduce)){
                holder.tvSpecialSubTitle.setText(entity.special.introduce);
                holder.tvSpecialSubTitle.setVisibility(View.VISIBLE);
            }else{
                holder.tvSpecialSubTitle.setVisibility(View.INVISIBLE);
            }
            holder.llSpecial.setOnClickListener(v -> {
                // The topic page reads "specialTopicId" and "isNormalSubject" from this bundle.
                Bundle bundle = new Bundle();
                bundle.putString("specialTopicId",entity.special.specialId);
                bundle.putBoolean("isNormalSubject",true);
                ShoppingSubjectActivity.gotoActivity(mContext,bundle);
            });
        }else{
            holder.llSpecial.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound until data is set.
        return mBeans == null ? 0 : mBeans.size();
    }


    /**
     * Holds the page's views; ButterKnife.bind in the constructor fills every field declared here
     * from the item layout.
     */
    public static class VideoPlayerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_video_player_view)
        public RelativeLayout rlItemView;
        //背景图
        @BindView(R.id.item_video_player_super_player_iv)
        public ImageView ivImageBackground;
        //播放器
        @BindView(R.id.item_video_player_super_player_view)
        public TXCloudVideoView superPlayerView;
        //大图
        @BindView(R.id.item_video_player_sdv)
        public SimpleDraweeView draweView;
        //标题
        @BindView(R.id.item_video_player_title)
        public TextView tvTitle;
        //点赞
        @BindView(R.id.item_video_player_iv_vote)
        public ImageView ivVote;
        //点赞个数
        @BindView(R.id.item_video_player_tv_vote_count)
        public TextView tvVoteCount;
        //分享
        @BindView(R.id.item_video_player_iv_share)
        public ImageView ivShare;
        //分享次数
        @BindView(R.id.item_video_player_tv_share_count)
        public TextView tvShareCount;
        //商品列表
        @BindView(R.id.item_video_player_ll_bottom)
        public LinearLayout llProduct;
        //商品封面
        @BindView(R.id.item_video_player_ll_sdv_product)
        public SimpleDraweeView sdvProduct;
        //商品标题
        @BindView(R.id.item_video_player_product_title)
        public TextView tvProductTitle;
        //商品价格
        @BindView(R.id.item_video_player_product_price)
        public TextView tvProductPrice;
        //商品提成
        @BindView(R.id.item_video_player_product_price_profit)
        public TextView tvProductPriceProfit;
        //加入购物车
        @BindView(R.id.item_video_player_iv_add_to_cart)
        public ImageView ivAddToCart;
        //专题
        @BindView(R.id.item_video_player_ll_bottom_special)
        public LinearLayout llSpecial;
        //专题封面
        @BindView(R.id.item_video_player_ll_special_sdv_product)
        public SimpleDraweeView sdvSpecial;
        //专题标题
        @BindView(R.id.item_video_player_special_product_title)
        public TextView tvSpecialTitle;
        //专题子标题
        @BindView(R.id.item_video_player_special_product_sub_title)
        public TextView tvSpecialSubTitle;
        //消失屏
        @BindView(R.id.item_video_player_ll_dismiss)
        public RelativeLayout llDismiss;
        //暂停按钮
        @BindView(R.id.item_video_player_pause)
        public ImageView ivPause;
        //作者头像--静态
        @BindView(R.id.item_video_player_rl_author_sdv)
        public SimpleDraweeView authorImage;
        //关注
        @BindView(R.id.item_video_player_rl_author_iv_focus)
        public ImageView ivFocus;
        //关注
        @BindView(R.id.item_video_player_rl_author_sdv_focus)
        public SimpleDraweeView sdvFocus;

        public VideoPlayerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Returns a new list, or null when there is no data, so changing the result's order or size
     * does not touch the adapter; the entities themselves are still shared.
     */
    public List<RespVideoItemEntity> getData() {
        if (mBeans == null) {
            return null;
        }
        List<RespVideoItemEntity> list = new ArrayList<>();
        list.addAll(mBeans);
        return list;
    }
    /**
     * A null list is ignored and keeps the current data. The list is cleared and refilled with no
     * notify call, so the RecyclerView is not told here; passing the adapter's own list object
     * would empty it, since clear runs before addAll.
     */
    public void setData(List<RespVideoItemEntity> list) {
        if (list == null) {
            return;
        }
        if (mBeans == null) {
            mBeans = new ArrayList<>();
        }
        mBeans.clear();
        mBeans.addAll(list);
    }

    /**
     * Appends one item and reports it at the last index; for example, with 5 items the new one is
     * reported at position 5. A null entity is ignored.
     */
    public void addData(RespVideoItemEntity entity) {
        if (entity == null) {
            return;
        }
        if (mBeans == null) {
            mBeans = new ArrayList<>();
        }
        mBeans.add(entity);
        notifyItemInserted(mBeans.size() - 1);
    }

    /**
     * The start position is the size after adding minus the number added; for example, 5 existing
     * plus 3 new reports positions 5 to 7. An empty list reports a range of zero items.
     */
    public void addData(List<RespVideoItemEntity> list){
        if (list == null) {
            return;
        }
        if (mBeans == null) {
            mBeans = new ArrayList<>();
        }
        mBeans.addAll(list);
        notifyItemRangeInserted(mBeans.size() - list.size(), list.size());
    }

}
