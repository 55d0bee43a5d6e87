/*
 * Shows a paged list of seller story posts as cards, and lets the viewer share, save or delete
 * them. Each card shows an avatar, name, date and text, plus either a video cover or a grid of
 * images sized by image count, and an optional product strip. Share and save first check the
 * viewer's group status. If no group exists yet, they ask the host SeekFragment or
 * SeekMessageFragment to create one; otherwise they go straight to ShareUtils or to a
 * MaterialEngine save task. Two EventHub subscribers start at construction. They apply group
 * changes and save results, but only for events tagged with the host fragment's hash code. Delete
 * sends the story id to the server after confirmation in a NoticeDialogFragment.
 */
package com.pritefen.live.ui.seek.adapter;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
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
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.GroupManagerMsg;
import com.pritefen.live.common.event.msg.SaveMaterialMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.MaterialEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.enviroment.ConstantsURL;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.ProductLine;
import com.pritefen.live.protocol.entity.reqeust.ReqDeleteSeekEntity;
import com.pritefen.live.protocol.entity.resp.RespDeleteSeekEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.live.ui.message.MessageSourceFragment;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.ui.seek.SeekFragment;
import com.pritefen.live.ui.seek.SeekMessageFragment;
import com.pritefen.live.ui.video.VideoActivity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.ShareUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.MyGridView;
import com.pritefen.live.view.NoticeDialogFragment;
import com.pritefen.live.view.scrollableLayout.recyclerloadmore.RecyclerLoadMoreAdapater;

import java.util.Arrays;

/**
 * The list items are RespSellerStoryEntity.SellerStoryEntity values kept in the inherited
 * mDataList. The adapter also acts as the listener for its own delete confirmation dialog.
 */
public class SeekUserInfoRecyclerAdapter extends RecyclerLoadMoreAdapater<RespSellerStoryEntity.SellerStoryEntity> implements NoticeDialogFragment.NoticeDialogListener {

    /**
     * Context is cast as needed: to Activity for navigation, to FragmentActivity for dialogs and
     * to BaseActivity for the loading dialog and sharing.
     */
    private Context mContext;
    /**
     * Host fragment. Its type decides which create/loading/message methods are called, and its
     * hashCode forms the tag that matches save tasks and events to this adapter.
     */
    private Fragment mBaseFragment;
    /**
     * Index and story id of the pending delete, set when the status label is tapped and read by
     * delete() after confirmation. Tapping another card overwrites both.
     */
    private int mDeleteIndex;
    private String mDeleteTag;

    public SeekUserInfoRecyclerAdapter(Fragment baseFragment, Context context) {
        this.mBaseFragment = baseFragment;
        mContext = context;

    }

    /**
     * Detaches the two subscribers registered when the fields were initialised. Until this runs
     * they keep receiving events and keep a reference to the host fragment.
     */
    public void unsubsribe(){
        mSaveMsg.unsubscribe();
        mGroupManagerMsg.unsubscribe();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolderSuper(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.item_seek_message_tab_layout, parent, false);
        MessageViewHolder messageViewHolder = new MessageViewHolder(v, context,"");
        return messageViewHolder;
    }

    @Override
    public void onBindViewHolderSuper(RecyclerView.ViewHolder holder, int position) {

        // The entity is looked up by layout position. The position argument, captured as index, is
        // what a later delete removes.
        final RespSellerStoryEntity.SellerStoryEntity entity = mDataList.get(holder.getLayoutPosition());
        final MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
        final int index = position;

        if (holder instanceof MessageViewHolder) {
            // The header banner appears only on the first row, and not even there when the host is
            // a SeekMessageFragment.
            if (position == 0) {
                if (mBaseFragment instanceof SeekMessageFragment) {
                    messageViewHolder.mHeaderBanner.setVisibility(View.GONE);
                } else {
                    messageViewHolder.mHeaderBanner.setVisibility(View.VISIBLE);
                }
            } else {
                messageViewHolder.mHeaderBanner.setVisibility(View.GONE);
            }

            ImageLoader.loadAvatar(entity.avatar, messageViewHolder.mAvatorImage);
            messageViewHolder.mDateText.setText(entity.dateline);
            messageViewHolder.mNicknameText.setText(YHDXUtils.getFormatResString(R.string.seek_names, entity.nickname));
            messageViewHolder.mMessageText.setText(entity.storybody);
            // A non-empty videopath shows the video cover frame and hides the image grid; tapping
            // the frame opens VideoActivity with the current user's id.
            if (!TextUtils.isEmpty(entity.videopath)) {
                messageViewHolder.mImgGridView.setVisibility(View.GONE);
                messageViewHolder.mVideoLayout.setVisibility(View.VISIBLE);
                loadVideoImg(entity.videoimg, messageViewHolder.mVideoImage, messageViewHolder.mVideoLayout);
                messageViewHolder.mVideoLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VideoActivity.gotoActivity((Activity) mContext, entity.videopath, entity.videoimg, LoginEngine.getUser().userid);
                    }
                });
            } else {
                messageViewHolder.mImgGridView.setVisibility(View.VISIBLE);
                messageViewHolder.mVideoLayout.setVisibility(View.GONE);

                // Grid size follows the image count. With 1 image it is one column, 231dp square.
                // With 4 images it is 2x2 at 218dp. Any other count uses 3 columns, 331dp wide,
                // with height by row count: 2 images give 105dp, 5 give 218dp, and 8 or 12 give
                // 331dp. An empty array falls into the 105dp branch.
                int width = -1;
                int height = -1;
                int columns = entity.images.length;
                if (columns == 1) {
                    messageViewHolder.mImgGridView.setNumColumns(1);
                    width = YHDXUtils.dip2px(231);
                    height = YHDXUtils.dip2px(231);
                } else if (columns == 4) {
                    width = YHDXUtils.dip2px(218);
                    height = YHDXUtils.dip2px(218);
                    messageViewHolder.mImgGridView.setNumColumns(2);
                } else {
                    width = YHDXUtils.dip2px(331);
                    if (columns <= 3) {
                        height = YHDXUtils.dip2px(105);
                    } else if (columns > 3 && columns <= 6) {
                        height = YHDXUtils.dip2px(218);
                    } else if (columns > 6 && columns <= 9) {
                        height = YHDXUtils.dip2px(331);
                    } else if (columns > 9) {
                        height = YHDXUtils.dip2px(331);
                    }
                    messageViewHolder.mImgGridView.setNumColumns(3);
                }
                if (width != -1 && height != -1) {
                    ViewGroup.LayoutParams layoutParams = messageViewHolder.mImgGridView.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;
                    messageViewHolder.mImgGridView.setLayoutParams(layoutParams);
                }
                // The image adapter is reused across binds, so it receives the current entity's
                // images each time.
                messageViewHolder.mImageAdapter.setData(Arrays.asList(entity.images));
            }

            // The status label, which opens the delete dialog, shows only when
            // BusinessUtils.checkSeekIdentity accepts the story's seller id and publish is "0".
            if (BusinessUtils.checkSeekIdentity(entity.sellerid)) {
                if (TextUtils.equals(entity.publish, "0")) {
                    messageViewHolder.mStatusText.setVisibility(View.VISIBLE);
                    messageViewHolder.mStatusText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The index and story id are saved before the dialog opens, because
                            // the dialog callback only returns the "delete" tag.
                            mDeleteIndex = index;
                            mDeleteTag = entity.storyid;
                            startMessageDialog("",
                                    YHDXUtils.getResString(R.string.seek_delete_content),
                                    YHDXUtils.getResString(R.string.common_cancel),
                                    YHDXUtils.getResString(R.string.seek_delete_ok),
                                    "delete",
                                    false,
                                    SeekUserInfoRecyclerAdapter.this);
                        }
                    });
                } else if (TextUtils.equals(entity.publish, "1")) {
                    messageViewHolder.mStatusText.setVisibility(View.GONE);
                }
            } else {
                messageViewHolder.mStatusText.setVisibility(View.GONE);
            }

            // The product strip shows only when the story has a title and onsale is not "0". In
            // that case share, save and the divider are all visible; otherwise only save remains.
            if (!TextUtils.isEmpty(entity.title) && !TextUtils.equals(entity.onsale, "0")) {
                messageViewHolder.mProductLayout.setVisibility(View.VISIBLE);
                messageViewHolder.mProductText.setText(entity.title);
                if (mBaseFragment != null)
                    ((BaseFragment)mBaseFragment).loadSquareImage(entity.shareicon, messageViewHolder.mProductImage);
                messageViewHolder.mProductLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(entity.title) && !TextUtils.equals(entity.onsale, "0")) {
                        } else {
                        }
                        // The click opens the product detail page using the merchandise id that
                        // ProductLine.builder derives from the entity.
                        ProductDetailThirdActivity.gotoActivity((Activity) mContext, ProductLine.builder(entity).merchandiseId);
                    }
                });

                messageViewHolder.mOptionSaveLayout.setVisibility(View.VISIBLE);

                messageViewHolder.mShareLayout.setVisibility(View.VISIBLE);
                messageViewHolder.mOptionSaveLayout.setVisibility(View.VISIBLE);
                messageViewHolder.mOptionLine.setVisibility(View.VISIBLE);
            } else {
                messageViewHolder.mProductLayout.setVisibility(View.GONE);
                messageViewHolder.mShareLayout.setVisibility(View.GONE);
                messageViewHolder.mOptionLine.setVisibility(View.GONE);

                messageViewHolder.mOptionSaveLayout.setVisibility(View.VISIBLE);
                messageViewHolder.mShareLayout.setVisibility(View.GONE);
                messageViewHolder.mOptionSaveLayout.setVisibility(View.VISIBLE);
            }

            // Share flow. A viewer who passes checkSelectIdentity must also pass the salerstatus
            // check, or gets a toast. If the entity already has a group id, sharing starts at
            // once. Otherwise the host fragment is asked to create the group with isShare true. A
            // viewer who passes checkSeekIdentity only sees share tips.
            messageViewHolder.mShareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //我们是团长
                    if (BusinessUtils.checkSelectIdentity()) {
                        if (BusinessUtils.checkSelectActivate(entity.salerstatus)) {
                            // 已开团，直接去分享
                            if (BusinessUtils.checkGroup(entity.share.grouponid)) {
                                startShare(entity);
                            } else {
                                //判断团长是否开团，如果没有开团去开团

                                if (mBaseFragment != null) {
                                    if (mBaseFragment instanceof SeekFragment) {
                                        ((SeekFragment) mBaseFragment).create(String.valueOf(entity.share.grouponruleid), entity.share.merchandiseid, true);
                                    } else if (mBaseFragment instanceof SeekMessageFragment) {
                                        ((SeekMessageFragment) mBaseFragment).create(String.valueOf(entity.share.grouponruleid), entity.share.merchandiseid, true);
                                    }
                                }
                            }
                        } else {
                            BusinessUtils.salerstatusToast();
                        }
                    } else if (BusinessUtils.checkSeekIdentity()) {
                        BusinessUtils.seekShareTips(mContext);
                    }
                }
            });

            // Save flow. It mirrors the share flow, but with no group yet a group is created only
            // for an on-sale product with a title, showing the host's loading view and passing
            // isShare false. Any other story is saved directly.
            messageViewHolder.mOptionSaveLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BusinessUtils.checkSelectIdentity()) {
                        if (BusinessUtils.checkSelectActivate(entity.salerstatus)) {
                            // 已开团，直接去保存
                            if (BusinessUtils.checkGroup(entity.share.grouponid)) {
                                save(entity);
                            } else {
                                //判断团长是否开团，如果没有开团去开团
                                if (!TextUtils.isEmpty(entity.title) && !TextUtils.equals(entity.onsale, "0")) {
                                    if (mBaseFragment instanceof SeekFragment) {
                                        SeekFragment fragment = (SeekFragment) mBaseFragment;
                                        fragment.showLoadingView();
                                        fragment.create(entity.share.grouponruleid, entity.share.merchandiseid, false);
                                    } else if (mBaseFragment instanceof SeekMessageFragment) {
                                        SeekMessageFragment fragment = (SeekMessageFragment) mBaseFragment;
                                        fragment.showLoadingView();
                                        fragment.create(entity.share.grouponruleid, entity.share.merchandiseid, false);
                                    }
                                } else {
                                    save(entity);
                                }
                            }
                        } else {
                            BusinessUtils.salerstatusToast();
                        }

                    } else if (BusinessUtils.checkSeekIdentity()) {
                        save(entity);
                    }
                }
            });
        }
    }

    /**
     * Loads a video cover and sizes its frame. It returns early when the view's tag string equals
     * the URL. An empty URL sets the default 231x130dp frame and clears the controller so no old
     * image remains.
     */
    public void loadVideoImg(String imageUrl, SimpleDraweeView view, final View layoutView) {
        if (TextUtils.equals(String.valueOf(view.getTag()), imageUrl)) {
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            ViewGroup.LayoutParams layoutParams = layoutView.getLayoutParams();
            layoutParams.width = YHDXUtils.dip2px(231);
            layoutParams.height = YHDXUtils.dip2px(130);
            layoutView.setLayoutParams(layoutParams);
            view.setController(null);
            return;
        }

        // Resize the video frame to landscape or portrait once the cover image size is known
        BaseControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                if (imageInfo == null) {
                    return;
                }
                QualityInfo qualityInfo = imageInfo.getQualityInfo();
                Logger.d("fresco", "Final image received! " +
                        "Size %d x %d" +
                        "Quality level %d, good enough: %s, full quality: %s" +
                        imageInfo.getWidth() +
                        imageInfo.getHeight() +
                        qualityInfo.getQuality() +
                        qualityInfo.isOfGoodEnoughQuality() +
                        qualityInfo.isOfFullQuality());
                // Orientation rule: a 1280x720 cover is wider than tall, so the frame becomes
                // 231x130dp. A 720x1280 cover, or a square one such as 720x720, gets 165x230dp.
                if (imageInfo.getWidth() > imageInfo.getHeight()) {
                    ViewGroup.LayoutParams layoutParams = layoutView.getLayoutParams();
                    layoutParams.width = YHDXUtils.dip2px(231);
                    layoutParams.height = YHDXUtils.dip2px(130);
                    layoutView.setLayoutParams(layoutParams);
                } else {
                    ViewGroup.LayoutParams layoutParams = layoutView.getLayoutParams();
                    layoutParams.width = YHDXUtils.dip2px(165);
                    layoutParams.height = YHDXUtils.dip2px(230);
                    layoutView.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("fresco", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                Logger.d("fresco",
                        String.valueOf(throwable.getMessage()) + "Error loading %s" + id);
            }
        };
        // A new controller and hierarchy are set on every call. Placeholder and failure show the
        // same default drawable, both centre-cropped.
        Uri uri = Uri.parse(imageUrl);
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setControllerListener(listener)
                .setUri(uri)
                .build();
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setPlaceholderImage(R.drawable.img_product_default2)
                .setFailureImage(R.drawable.img_product_default2)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        view.setHierarchy(hierarchy);
        view.setController(controller);
    }

    /**
     * Holds one card's views. The grid's image adapter is created once per holder and reused for
     * every entity bound to it.
     */
    static class MessageViewHolder extends RecyclerView.ViewHolder{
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
        @BindView(R.id.seek_product_colose_img)
        View mProductColoseImage;
        @BindView(R.id.seek_product_tv)
        TextView mProductText;
        @BindView(R.id.seek_product_layout)
        LinearLayout mProductLayout;
        @BindView(R.id.seek_option_save_layout)
        LinearLayout mOptionSaveLayout;
        @BindView(R.id.seek_option_line)
        View mOptionLine;

        @BindView(R.id.seek_option_share_layout)
        LinearLayout mShareLayout;
        @BindView(R.id.seek_option_layout)
        LinearLayout seekOptionLayout;
        @BindView(R.id.seek_details_layout)
        RelativeLayout mDetailsLayout;
        SeekMessageImageAdapter mImageAdapter;

        /**
         * The tag is passed straight to SeekMessageImageAdapter.
         */
        MessageViewHolder(View view, Context context, String tag) {
            super(view);
            ButterKnife.bind(this, view);

            mImageAdapter = new SeekMessageImageAdapter(context, null, tag);
            mImgGridView.setAdapter(mImageAdapter);
        }
    }
    /**
     * Shows a NoticeDialogFragment only when the context is a FragmentActivity and no fragment
     * with the same tag exists yet. executePendingTransactions adds the dialog at once, so a quick
     * second tap finds it and does not open a duplicate. Any exception is caught, and then no
     * dialog appears.
     */
    public void startMessageDialog(Object title, Object message, Object iftext, Object gotext, String tag, boolean isAccount, NoticeDialogFragment.NoticeDialogListener listener) {
        try {
            if (this.mContext instanceof FragmentActivity) {
                FragmentActivity activity = (FragmentActivity) this.mContext;
                Fragment newFragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
                if (newFragment == null) {

                    activity.getSupportFragmentManager()
                            .beginTransaction()
                            .add(NoticeDialogFragment.newInstance(title, message, iftext, gotext, tag, listener, isAccount), tag)
                            .commitAllowingStateLoss();
                    activity.getSupportFragmentManager().executePendingTransactions();
                }
            }
        } catch (Exception ex) {
        }
    }
    /**
     * Called once a group exists for a product. It finds the first entity with that merchandiseid,
     * stores the given id in share.grouponid and the given share URL, then shares or saves it
     * depending on isShare. With no matching entity nothing happens.
     */
    public void create(int grouponruleid, String merchandiseid,
                       boolean isShare, String shareurl) {
        RespSellerStoryEntity.SellerStoryEntity adapterEntity = null;
        for (RespSellerStoryEntity.SellerStoryEntity entity : mDataList) {
            if (TextUtils.equals(entity.share.merchandiseid, merchandiseid)) {
                entity.share.grouponid = grouponruleid;
                entity.share.shareurl = shareurl;
                adapterEntity = entity;
                break;
            }
        }

        if (adapterEntity != null) {
            if (isShare) {
                startShare(adapterEntity);
            } else {
                save(adapterEntity);
            }
        }
    }

    /**
     * Queues a MaterialEngine save task tagged with the host fragment's hash code, the same tag
     * mSaveMsg filters on. If BusinessUtils.checkVideo accepts the video path, the path is sent;
     * otherwise the image list is.
     */
    private void addSaveTask(BaseFragment fragment, RespSellerStoryEntity.SellerStoryEntity entity){
        if (BusinessUtils.checkVideo(entity.videopath)) {
            MaterialEngine.getInstante()
                    .insertTask(Logger.makeTag(mBaseFragment.hashCode()), fragment.getActivity(),
                            entity.share.description,
                            entity.share.price,
                            entity.share.shareurl,
                            entity.share.itemimage,
                            entity.storybody,
                            entity.videopath);
        } else {
            MaterialEngine.getInstante()
                    .insertTask(Logger.makeTag(mBaseFragment.hashCode()), fragment.getActivity(),
                            entity.share.description,
                            entity.share.price,
                            entity.share.shareurl,
                            entity.share.itemimage,
                            entity.storybody,
                            Arrays.asList(entity.images));
        }
    }

    /**
     * Shows the host's loading view before queuing the task. mSaveMsg hides it again when the
     * matching result arrives. Hosts other than the two seek fragments get no save.
     */
    private void save(RespSellerStoryEntity.SellerStoryEntity entity) {
        if (mBaseFragment != null) {
            if (mBaseFragment instanceof SeekFragment) {
                SeekFragment fragment = (SeekFragment) mBaseFragment;
                fragment.showLoadingView();
                addSaveTask(fragment, entity);

            } else if (mBaseFragment instanceof SeekMessageFragment) {
                SeekMessageFragment fragment = (SeekMessageFragment) mBaseFragment;
                fragment.showLoadingView();
                addSaveTask(fragment, entity);
            }
        }
    }

    /**
     * Applies a group change to the first entity with the given merchandiseid. Status 1 sets the
     * group id; 2 clears the group id and share URL; 3 updates the slogan. For any other status
     * the row is still redrawn but left unchanged.
     */
    public void refreshGroupon(int status, long grouponid, String merchandiseid, String slogon) {
        RespSellerStoryEntity.SellerStoryEntity adapterEntity = null;
        for (RespSellerStoryEntity.SellerStoryEntity entity : mDataList) {
            if (TextUtils.equals(entity.share.merchandiseid, merchandiseid)) {
                adapterEntity = entity;
                break;
            }
        }

        if (adapterEntity != null) {
            if (1 == status) {
                adapterEntity.share.grouponid = grouponid;
            } else if (2 == status) {
                adapterEntity.share.grouponid = 0;
                adapterEntity.share.shareurl = "";
            } else if (3 == status) {
                adapterEntity.share.slogon = slogon;
            }
            // Only the changed row is redrawn, so the share/save logic in its click handlers sees
            // the new group state.
            notifyItemChanged(mDataList.indexOf(adapterEntity));
        }
    }

    /**
     * If the share URL is empty, a new one is built from the group id and merchandise id first.
     * The cast to BaseActivity requires the context to be one. The share dialog opens only for the
     * two seek fragment hosts.
     */
    public void startShare(RespSellerStoryEntity.SellerStoryEntity entity) {
        if (mContext != null && mContext instanceof Activity) {
            if (TextUtils.isEmpty(entity.share.shareurl)) {
                entity.share.shareurl = ConstantsURL.checkbuilderShare(entity.share.shareurl, entity.share.grouponid, entity.share.merchandiseid);
            }
            BaseActivity activity = (BaseActivity) mContext;
            if (mBaseFragment instanceof SeekFragment) {
                ShareUtils.startShareDialog(activity, Logger.makeTag(activity.hashCode()), entity.share.abbreviation,
                        entity.share.slogon, entity.share.shareurl,
                        entity.share.itemimage, "",
                        entity.share.price, entity.buyertotal, entity.shareicon, entity.title,
                        entity.share.shareurl, entity.share.merchandiseid);
            } else if (mBaseFragment instanceof SeekMessageFragment) {
                ShareUtils.startShareDialog(activity, Logger.makeTag(activity.hashCode()), entity.share.abbreviation,
                        entity.share.slogon, entity.share.shareurl,
                        entity.share.itemimage, "",
                        entity.share.price, entity.buyertotal, entity.shareicon, entity.title,
                        entity.share.shareurl, entity.share.merchandiseid);
            }

        }
    }

    /**
     * Subscribed when the adapter is constructed. It applies a group event only when the event tag
     * equals the host fragment's hash code as a plain string.
     */
    private EventHub.Subscriber<GroupManagerMsg> mGroupManagerMsg = new EventHub.Subscriber<GroupManagerMsg>() {
        @Override
        public void onPublish(GroupManagerMsg event) {
            if (event != null) {
                if (TextUtils.equals(String.valueOf(mBaseFragment.hashCode()), event.tag)) {
                    refreshGroupon(event.status, event.product.groupon.grouponid, event.product.merchandiseId, event.product.groupon.slogon);
                }
            }
        }
    }.subsribe();

    /**
     * Subscribed when the adapter is constructed. It handles only save results tagged the way
     * addSaveTask tags them, so other screens' saves are ignored.
     */
    private EventHub.Subscriber<SaveMaterialMsg> mSaveMsg = new EventHub.Subscriber<SaveMaterialMsg>() {
        @Override
        public void onPublish(SaveMaterialMsg event) {
            if (mBaseFragment == null) {
                return;
            }
            // status 1 = saved; saveType 1 = images, 2 = video
            if (TextUtils.equals(event.tag, Logger.makeTag(mBaseFragment.hashCode()))) {
                // For each host type the loading view is hidden. On success a completion dialog
                // matches the save type; on failure the event message is shown.
                if (mBaseFragment instanceof SeekFragment) {
                    SeekFragment fragment = (SeekFragment) mBaseFragment;
                    fragment.hideLoadingView();
                    if (event.status == 1) {
                        if (event.saveType == 1) {
                            fragment.startCompleteSaveDialog(event.qrcodeEmpty,event.imagesEmpty);
                        } else if (event.saveType == 2) {
                            fragment.startCompleteSaveVideoDialog(event.qrcodeEmpty);
                        }
                    } else {
                        ((SeekFragment) mBaseFragment).showMessage(event.message);
                    }
                } else if (mBaseFragment instanceof SeekMessageFragment) {
                    SeekMessageFragment fragment = (SeekMessageFragment) mBaseFragment;
                    fragment.hideLoadingView();
                    if (event.status == 1) {
                        if (event.saveType == 1) {
                            fragment.startCompleteSaveDialog(event.qrcodeEmpty,event.imagesEmpty);
                        } else if (event.saveType == 2) {
                            fragment.startCompleteSaveVideoDialog(event.qrcodeEmpty);
                        }
                    } else {
                        ((SeekMessageFragment) mBaseFragment).showMessage(event.message);
                    }
                } else if (mBaseFragment instanceof MessageSourceFragment) {
                    MessageSourceFragment fragment = (MessageSourceFragment) mBaseFragment;
                    fragment.hideLoadingView();
                    if (event.status == 1) {
                        if (event.saveType == 1) {
                            fragment.startCompleteSaveDialog(event.qrcodeEmpty,event.imagesEmpty);
                        } else if (event.saveType == 2) {
                            fragment.startCompleteSaveVideoDialog(event.qrcodeEmpty);
                        }
                    } else {
                        ((MessageSourceFragment) mBaseFragment).showMessage(event.message);
                    }
                }

            }
        }
    }.subsribe();

    /**
     * The positive button needs no action.
     */
    @Override
    public void onDialogPositiveClick(String tag) {

    }

    /**
     * The delete dialog's "delete" tag arrives here, and only this button starts the server
     * delete.
     */
    @Override
    public void onDialogNegativeClick(String tag) {
        if (TextUtils.equals("delete", tag)) {
            delete();
        }
    }

    /**
     * Needs a context and a pending story id. It shows the activity's loading dialog, then sends
     * the delete request with this adapter passed as the request's last argument.
     */
    public void delete() {
        if (mContext == null) {
            return;
        }
        if (TextUtils.isEmpty(mDeleteTag)) {
            return;
        }

        if (mContext != null && mContext instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) mContext;
            activity.getLoadingDialog().show();
        }
        ReqDeleteSeekEntity entity = new ReqDeleteSeekEntity(mDeleteTag);
        RequestHandler.deleteSeek(entity, new HttpTaskListener<RespDeleteSeekEntity>(RespDeleteSeekEntity.class) {
            @Override
            public void onResponse(RespDeleteSeekEntity entity, ResponseStatus status) {
                // The loading dialog is hidden before the result is checked, so it closes on both
                // success and failure.
                if (mContext != null && mContext instanceof BaseActivity) {
                    ((BaseActivity) mContext).getLoadingDialog().hide();
                }

                if (ResponseStatus.isSucceed(status)) {
                    // The row is removed from the list only when the server returns
                    // Constants.COMPLETE. Any other code, or a failed request, shows the server's
                    // message as a toast.
                    if (entity.code == Constants.COMPLETE) {
                        if (mDataList != null && mDataList.size() > 0) {
                            remove(mDeleteIndex);
                        }
                    } else {
                        ToastUtils.showToast(entity.msg);
                    }
                } else {
                    ToastUtils.showToast(entity.msg);
                }
            }
        }, this);
    }

    /**
     * Removes a row and redraws the whole list. An index outside the list throws, the exception is
     * caught, and the list stays as it was.
     */
    public void remove(int location) {
        try {
            if (mDataList != null) {
                mDataList.remove(location);
                notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

}
