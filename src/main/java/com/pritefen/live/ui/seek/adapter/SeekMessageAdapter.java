/*
 * Fills a ListView with seller story rows (avatar, text, an image grid or a video cover, an
 * optional product card, and favorite, transmit and share buttons) and handles the actions on each
 * row. getView reuses a row's ViewHolder through the view tag and resets every piece it manages
 * from the current item. Clicks branch on the host fragment given to setFragment and on identity
 * checks in BusinessUtils, then favorite, save, create a groupon first, or share. Results come
 * back later: event-hub subscribers for transmit, group and save messages update the matching
 * story or the host screen, and HTTP callbacks remove deleted rows. Many paths return early while
 * mBaseFragment is null and several cast it to BaseFragment, so setFragment should run before rows
 * are shown; unsubscribe() detaches the subscribers.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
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
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.engine.FavoriteEngine;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.MaterialEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.ProductLine;
import com.pritefen.live.protocol.entity.TransmitOptionEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqDeleteSeekEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqStoryDeleteEntity;
import com.pritefen.live.protocol.entity.resp.RespDeleteSeekEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.live.protocol.entity.resp.RespStoryDeleteEntity;
import com.pritefen.live.ui.dialog.ShareProductDetailDialog;
import com.pritefen.live.ui.favorite.FavoirteFragment;
import com.pritefen.live.ui.material.UserMaterialFragment;
import com.pritefen.live.ui.message.MessageSourceFragment;
import com.pritefen.live.ui.product.ProductMaterialNewFragment;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.ui.seek.SeekFragment;
import com.pritefen.live.ui.seek.SeekMessageFragment;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.PictureSelectUtil;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.TransmitUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LoadingDialog;
import com.pritefen.live.view.MyGridView;
import com.pritefen.live.view.NoticeDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Items are RespSellerStoryEntity.SellerStoryEntity stories. The adapter is also the listener for
 * the delete confirmation dialog it starts, which is why it implements NoticeDialogListener.
 */
public class SeekMessageAdapter extends AbstractAdapter<RespSellerStoryEntity.SellerStoryEntity> implements NoticeDialogFragment.NoticeDialogListener {
    private LayoutInflater inflater;
    /**
     * Label of the hosting screen, chosen by setFragment from string resources and sent with
     * tracking calls. Each ViewHolder copies it when the holder is created, so rows inflated
     * before setFragment keep the empty default.
     */
    private String mFromTag="";
    /**
     * Host screen. Its hashCode forms the tag of save and group messages, which lets this adapter
     * ignore events that belong to another host.
     */
    private Fragment mBaseFragment;
    /**
     * mDeleteIndex and mDeleteTag hold the row position and story id captured when a status text
     * is clicked. delete() and deleteMaterial() read them later, so only the most recent click
     * counts.
     */
    private int mDeleteIndex;
    private String mDeleteTag;
    /**
     * Only tested for non-null before a deleted row is removed from the list.
     */
    private ListView mListView;
    /**
     * Created by the first showShareDialog call and reused by every later share.
     */
    private ShareProductDetailDialog mShareDialog = null;

    public SeekMessageAdapter(Context context, List<RespSellerStoryEntity.SellerStoryEntity> data) {
        super(context, data);
        // mContext is assigned by the superclass constructor, so it is read only after super(...)
        // returns.
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Returns the list object that favorite, create, refreshGroupon and the delete callbacks
     * search and edit, not a copy.
     */
    public List<RespSellerStoryEntity.SellerStoryEntity> getData() {
        return dataSetReference;
    }

    /**
     * subsribe() returns the subscriber, so this field is attached as soon as the adapter is
     * built. A message that carries an entity updates the story with the same storyid through
     * favorite(), with status as the new favorite flag.
     */
    private EventHub.Subscriber<TransmitMsg> mTransmitMsg = new EventHub.Subscriber<TransmitMsg>() {
        @Override
        public void onPublish(TransmitMsg data) {
            if (data != null && data.entity != null) {
                favorite(data.entity, data.status);
            }
        }
    }.subsribe();

    /**
     * Only messages whose tag equals the host's hashCode as a string are applied. mBaseFragment
     * must already be set when one arrives, because its hashCode is read unconditionally.
     */
    private EventHub.Subscriber<GroupManagerMsg> mGroupManagerMsg = new EventHub.Subscriber<GroupManagerMsg>() {
        @Override
        public void onPublish(GroupManagerMsg data) {
            if (data != null && TextUtils.equals(String.valueOf(mBaseFragment.hashCode()), data.tag)) {
                // The status code is passed through unchanged, and refreshGroupon decides from it
                // which share field of the matching product to change.
                refreshGroupon(data.status, data.product.groupon.grouponid, data.product.merchandiseId, data.product.groupon.slogon);
            }
        }
    }.subsribe();

    /**
     * Attaches the save subscriber through the event hub, for example after unsubscribe() has
     * detached it.
     */
    public void subsribe() {
        mSaveMsg.subsribe();
    }

    /**
     * Receives the outcome of the save tasks that addSaveTask queues with the tag
     * Logger.makeTag(mBaseFragment.hashCode()). A message whose tag matches came from this host.
     */
    private EventHub.Subscriber<SaveMaterialMsg> mSaveMsg = new EventHub.Subscriber<SaveMaterialMsg>() {

        @Override
        public void onPublish(SaveMaterialMsg data) {
            // Messages that arrive before setFragment are dropped, since there is no host to
            // compare tags with or to notify.
            if (mBaseFragment == null) {
                return;
            }

            if (TextUtils.equals(data.tag, Logger.makeTag(mBaseFragment.hashCode()))) {
                // Each host type gets the same sequence. The loading view opened by save() is
                // hidden first. Status 1 with saveType 1 opens the image completion dialog with
                // the two empty flags, saveType 2 opens the video dialog, and any other saveType
                // only hides the loading view. Any status other than 1 shows the failure toast
                // with the message.
                if (mBaseFragment instanceof SeekFragment) {
                    SeekFragment seek = (SeekFragment) mBaseFragment;
                    seek.hideLoadingView();
                    if (data.status == 1) {
                        if (data.saveType == 1) {
                            seek.startCompleteSaveDialog(data.qrcodeEmpty, data.imagesEmpty);
                        } else if (data.saveType == 2) {
                            seek.startCompleteSaveVideoDialog(data.qrcodeEmpty);
                        }
                    } else {
                        BusinessUtils.optionFailToast(data.message);
                    }
                } else if (mBaseFragment instanceof SeekMessageFragment) {
                    SeekMessageFragment seekMessage = (SeekMessageFragment) mBaseFragment;
                    seekMessage.hideLoadingView();
                    if (data.status == 1) {
                        if (data.saveType == 1) {
                            seekMessage.startCompleteSaveDialog(data.qrcodeEmpty, data.imagesEmpty);
                        } else if (data.saveType == 2) {
                            seekMessage.startCompleteSaveVideoDialog(data.qrcodeEmpty);
                        }
                    } else {
                        BusinessUtils.optionFailToast(data.message);
                    }
                } else if (mBaseFragment instanceof MessageSourceFragment) {
                    MessageSourceFragment messageText = (MessageSourceFragment) mBaseFragment;
                    messageText.hideLoadingView();
                    if (data.status == 1) {
                        if (data.saveType == 1) {
                            messageText.startCompleteSaveDialog(data.qrcodeEmpty, data.imagesEmpty);
                        } else if (data.saveType == 2) {
                            messageText.startCompleteSaveVideoDialog(data.qrcodeEmpty);
                        }
                    } else {
                        BusinessUtils.optionFailToast(data.message);
                    }
                } else if (mBaseFragment instanceof ProductMaterialNewFragment) {
                    ProductMaterialNewFragment productMaterial = (ProductMaterialNewFragment) mBaseFragment;
                    productMaterial.hideLoadingView();
                    if (data.status == 1) {
                        if (data.saveType == 1) {
                            productMaterial.startCompleteSaveDialog(data.qrcodeEmpty, data.imagesEmpty);
                        } else if (data.saveType == 2) {
                            productMaterial.startCompleteSaveVideoDialog(data.qrcodeEmpty);
                        }
                        // Only on the product-details host, a successful save also sends a
                        // download tracking event for users who pass checkSelectIdentity.
                        if (BusinessUtils.checkSelectIdentity()) {
                            InformationStatisticsEngine.getInstante().goodsDetailsTrack(YHDXUtils.getResString(R.string.track_goodsdetails_donwloadmaterial_click_name), String.valueOf(LoginEngine.getUser().userid));
                        }
                    } else {
                        BusinessUtils.optionFailToast(data.message);
                    }
                } else if (mBaseFragment instanceof UserMaterialFragment) {
                    UserMaterialFragment userMaterial = (UserMaterialFragment) mBaseFragment;
                    userMaterial.hideLoadingView();
                    if (data.status == 1) {
                        if (data.saveType == 1) {
                            userMaterial.startCompleteSaveDialog(data.qrcodeEmpty, data.imagesEmpty);
                        } else if (data.saveType == 2) {
                            userMaterial.startCompleteSaveVideoDialog(data.qrcodeEmpty);
                        }
                    } else {
                        BusinessUtils.optionFailToast(data.message);
                    }
                } else if (mBaseFragment instanceof FavoirteFragment) {
                    FavoirteFragment favorite = (FavoirteFragment) mBaseFragment;
                    favorite.hideLoadingView();
                    if (data.status == 1) {
                        if (data.saveType == 1) {
                            favorite.startCompleteSaveDialog(data.qrcodeEmpty, data.imagesEmpty);
                        } else if (data.saveType == 2) {
                            favorite.startCompleteSaveVideoDialog(data.qrcodeEmpty);
                        }
                    } else {
                        BusinessUtils.optionFailToast(data.message);
                    }
                }
            }
        }
    }.subsribe();

    /**
     * The host type picks the screen label. A fragment of none of the six types leaves mFromTag as
     * it was before the call.
     */
    public void setFragment(Fragment fragment, ListView listView) {
        mBaseFragment = fragment;
        mListView = listView;
        if(mBaseFragment instanceof ProductMaterialNewFragment) {
            mFromTag = YHDXUtils.getResString(R.string.product_details_title);
        }else if(mBaseFragment instanceof UserMaterialFragment) {
            mFromTag = YHDXUtils.getResString(R.string.mypage_material);
        }else if(mBaseFragment instanceof FavoirteFragment) {
            mFromTag = YHDXUtils.getResString(R.string.mypage_favorite);
        }else if(mBaseFragment instanceof MessageSourceFragment) {
            mFromTag = YHDXUtils.getResString(R.string.message_title);
        }else if(mBaseFragment instanceof SeekFragment) {
            mFromTag = YHDXUtils.getResString(R.string.main_categry_title);
        }else if(mBaseFragment instanceof SeekMessageFragment) {
            mFromTag = YHDXUtils.getResString(R.string.seek_message_lists);
        }
    }

    /**
     * The group, save and transmit subscribers are detached here. Errors are logged, not thrown, so
     * teardown continues.
     */
    public void unsubscribe() {
        try {
            if (null != mGroupManagerMsg) {
                mGroupManagerMsg.unsubscribe();
            }
            if (null != mSaveMsg) {
                mSaveMsg.unsubscribe();
            }
            if (null != mTransmitMsg) {
                mTransmitMsg.unsubscribe();
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A new row gets a holder stored in its tag. A recycled row returns the holder created
        // with it, so the views are looked up only once per row.
        ViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.item_seek_message_layout, parent, false);
            holder = new ViewHolder(view, mContext,mFromTag);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final RespSellerStoryEntity.SellerStoryEntity entity = getItem(position);
        // Rows are recycled, so views that another item may have changed are reset before this
        // item is bound.
        holder.viewLine.setVisibility(View.VISIBLE);
        holder.seekOptionLayout.setVisibility(View.VISIBLE);
        holder.rlNewOption.setVisibility(View.GONE);
        ImageLoader.loadAvatar(entity.avatar, holder.mAvatorImage);
        holder.mDateText.setText(entity.dateline);
        // The storytype decides which of two nickname format strings wraps the nickname.
        if (BusinessUtils.checkSeekIdentityId(entity.storytype)) {
            holder.mNicknameText.setText(YHDXUtils.getFormatResString(R.string.seek_names, entity.nickname));
        } else {
            holder.mNicknameText.setText(YHDXUtils.getFormatResString(R.string.seek_select_names, entity.nickname));
        }
        holder.mMessageText.setText(entity.storybody);
        holder.mFavoriteText.setText(YHDXUtils.getFormatResString(R.string.seek_favorite, entity.favornum));
        // A non-empty favortime means the current user has favored this story. favorite() sets it
        // to the current milliseconds or to "", and that value picks the icon and text color here.
        if (!TextUtils.isEmpty(entity.favortime)) {
            holder.mFavoriteImage.setBackgroundResource(R.drawable.xw_ic_favor_s);
            holder.mFavoriteText.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_991F5C));
        } else {
            holder.mFavoriteImage.setBackgroundResource(R.drawable.xw_ic_favor_n);
            holder.mFavoriteText.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_666666));
        }
        // The favorite time is shown only when the host is the favorites screen.
        if (mBaseFragment != null && mBaseFragment instanceof FavoirteFragment) {
            holder.mSeekFavoriteTimeText.setText(entity.favortime);
            holder.mSeekFavoriteTimeText.setVisibility(View.VISIBLE);
        } else {
            holder.mSeekFavoriteTimeText.setVisibility(View.GONE);
        }

        // The stock panel needs three things: a product title, onsale other than "0", and a
        // passing isSell check. It is then shown on five of the host types. A product-details
        // host, or no host, hides it.
        if (!TextUtils.isEmpty(entity.title) && !TextUtils.equals(entity.onsale, "0") && BusinessUtils.checkMerchandiseSell(entity.isSell)) {
            if (mBaseFragment instanceof SeekFragment || mBaseFragment instanceof FavoirteFragment) {
                holder.mStockoutLayout.setVisibility(View.VISIBLE);
            } else if (mBaseFragment instanceof UserMaterialFragment || mBaseFragment instanceof SeekMessageFragment) {
                holder.mStockoutLayout.setVisibility(View.VISIBLE);
            } else if (mBaseFragment instanceof MessageSourceFragment) {
                holder.mStockoutLayout.setVisibility(View.VISIBLE);
            } else {
                holder.mStockoutLayout.setVisibility(View.GONE);
            }
        } else {
            holder.mStockoutLayout.setVisibility(View.GONE);
        }
        holder.mMaterialClearLayout.setVisibility(View.GONE);

        // A story with a video path shows the video cover in place of the image grid, and its
        // transmit button reads as save.
        if (!TextUtils.isEmpty(entity.videopath)) {
            holder.mImgGridView.setVisibility(View.GONE);
            holder.mVideoLayout.setVisibility(View.VISIBLE);
            // loadVideoImg also resizes mVideoLayout to a landscape or portrait box once the
            // cover's size is known.
            loadVideoImg(entity.videoimg, holder.mVideoImage, holder.mVideoLayout);
            holder.mVideoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // mContext is cast to Activity. Any exception, a failed cast included, is
                        // logged and shown as a toast instead of crashing the row click.
                        PictureSelectUtil.video((Activity) mContext, entity.videopath);
                        ToastUtils.showToast("视频正在缓冲");
                    }catch (Exception e){
                        Logger.exception(e);
                        ToastUtils.showToast("播放异常");
                    }
                }
            });
            holder.mSeektransmitText.setText(YHDXUtils.getResString(R.string.seek_save));
            holder.mSeekOptionTransmitImage.setBackgroundResource(R.drawable.xw_ic_save);
        } else {
            // Without a video, the button reads save for users who pass checkSeekIdentity() and
            // forward for everyone else.
            if (BusinessUtils.checkSeekIdentity()) {
                holder.mSeektransmitText.setText(YHDXUtils.getResString(R.string.seek_save));
                holder.mSeekOptionTransmitImage.setBackgroundResource(R.drawable.xw_ic_save);
            } else {
                holder.mSeektransmitText.setText(YHDXUtils.getResString(R.string.seek_transmit));
                holder.mSeekOptionTransmitImage.setBackgroundResource(R.drawable.xw_ic_forward);
            }
            holder.mImgGridView.setVisibility(View.VISIBLE);
            holder.mVideoLayout.setVisibility(View.GONE);
            // A null image array is replaced in the entity itself. The length checks and
            // Arrays.asList below, and later save calls, then see an empty array.
            if (entity.images == null) {
                entity.images = new String[0];
            }
            // Grid size by image count: 1 image gives 1 column at 231x231dp, and 4 images give 2
            // columns at 218x218dp. Any other count gives 3 columns 331dp wide, with height by
            // rows. 0 to 3 images give 105dp, 5 or 6 give 218dp, and 7 or more give 331dp. For
            // example, 5 images fill two rows of three at 331x218dp.
            int width = -1;
            int height = -1;
            if (entity.images.length == 1) {
                holder.mImgGridView.setNumColumns(1);
                width = YHDXUtils.dip2px(231);
                height = YHDXUtils.dip2px(231);
            } else if (entity.images.length == 4) {
                width = YHDXUtils.dip2px(218);
                height = YHDXUtils.dip2px(218);
                holder.mImgGridView.setNumColumns(2);
            } else {
                width = YHDXUtils.dip2px(331);
                if (entity.images.length <= 3) {
                    height = YHDXUtils.dip2px(105);
                } else if (entity.images.length > 3 && entity.images.length <= 6) {
                    height = YHDXUtils.dip2px(218);
                } else if (entity.images.length > 6 && entity.images.length <= 9) {
                    height = YHDXUtils.dip2px(331);
                } else if (entity.images.length > 9) {
                    height = YHDXUtils.dip2px(331);
                }
                holder.mImgGridView.setNumColumns(3);
            }
            if (width != -1 && height != -1) {
                ViewGroup.LayoutParams layoutParams = holder.mImgGridView.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
                holder.mImgGridView.setLayoutParams(layoutParams);
            }
            // The grid adapter receives a fixed-size list backed by the entity's array.
            holder.mImageAdapter.setData(Arrays.asList(entity.images));
        }

        // The status text is the delete trigger. It appears for unpublished stories (publish "0")
        // when checkSeekIdentity(sellerid) passes. It also appears when the user is
        // saler-and-seller and their userid equals the story's sellerid.
        if (BusinessUtils.checkSeekIdentity(entity.sellerid)) {
            if (TextUtils.equals(entity.publish, "0")) {
                holder.mStatusText.setVisibility(View.VISIBLE);
                holder.mStatusText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(BusinessUtils.isSalerAndSeller() || BusinessUtils.checkSeekIdentity()) {

                            // The row position and story id are stored in fields, because the
                            // dialog's answer arrives later in onDialogNegativeClick with only the
                            // tag "delete".
                            mDeleteIndex = position;
                            mDeleteTag = entity.storyid;
                            // The dialog tag "delete" is what the listener callbacks compare
                            // against, and this adapter is passed as the listener.
                            startMessageDialog("", YHDXUtils.getResString(R.string.seek_delete_content), YHDXUtils.getResString(R.string.common_cancel), YHDXUtils.getResString(R.string.seek_delete_ok), "delete", false, SeekMessageAdapter.this);
                        }
                    }
                });
            } else if (TextUtils.equals(entity.publish, "1")) {
                holder.mStatusText.setVisibility(View.GONE);
            }
        } else {
            if (BusinessUtils.isSalerAndSeller() && TextUtils.equals("" + LoginEngine.getUser().userid, entity.sellerid)) {
                if (TextUtils.equals(entity.publish, "0")) {
                    holder.mStatusText.setVisibility(View.VISIBLE);
                    holder.mStatusText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(BusinessUtils.isSalerAndSeller() || BusinessUtils.checkSeekIdentity()) {

                                mDeleteIndex = position;
                                mDeleteTag = entity.storyid;
                                startMessageDialog("", YHDXUtils.getResString(R.string.seek_delete_content), YHDXUtils.getResString(R.string.common_cancel), YHDXUtils.getResString(R.string.seek_delete_ok), "delete", false, SeekMessageAdapter.this);
                            }
                        }
                    });
                } else {
                    holder.mStatusText.setVisibility(View.GONE);
                }
            } else {
                holder.mStatusText.setVisibility(View.GONE);
            }
        }
        // The product card needs a product title and onsale other than "0", and it is skipped on
        // the product-details host. When it is shown, the share button is shown with it.
        if (!(mBaseFragment instanceof ProductMaterialNewFragment) && !TextUtils.isEmpty(entity.title) && !TextUtils.equals(entity.onsale, "0")) {
            holder.mProductLayout.setVisibility(View.VISIBLE);
            holder.mProductText.setText(entity.title);
            // The host is cast to BaseFragment to load the product thumbnail. This assumes every
            // host passed to setFragment extends BaseFragment.
            if (mBaseFragment != null) {
                ((BaseFragment) mBaseFragment).loadSquareImage(entity.share.itemimage, holder.mProductImage, 80, 40, 40);
            }
            holder.mProductLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!TextUtils.isEmpty(entity.title)){
                        if(TextUtils.equals(entity.onsale, "0")){

                        }
                    }
                    // The click sends the collect statistic, plus a recommend-details statistic on
                    // the seek host, then opens the product detail screen for the merchandise id
                    // that ProductLine.builder derives from the story.
                    DataStatisticsEngine.getInstance().clickSeekerStoryCollect("openGoodsDetail", BusinessUtils.getUserID(), "tasterStory", entity.sellerid, ProductLine.builder(entity).merchandiseId);
                    if (mBaseFragment instanceof SeekFragment) {
                        DataStatisticsEngine.getInstance().clickSeekerProductRecommendDetails("openGoodsDetail", BusinessUtils.getUserID(), "taste", entity.sellerid, ProductLine.builder(entity).merchandiseId);
                    }
                    ProductDetailThirdActivity.gotoActivity((Activity) mContext, ProductLine.builder(entity).merchandiseId,8);
                    // mFromTag equals the main category title only when setFragment saw a
                    // SeekFragment, so this tracking event fires only on that host.
                    if(TextUtils.equals(mFromTag,YHDXUtils.getResString(R.string.main_categry_title))){
                        InformationStatisticsEngine.getInstante().seekProductClickTrack(YHDXUtils.getResString(R.string.track_seek_product_click_name),entity.sellerid,entity.nickname,entity.storyid,entity.share.merchandiseid,entity.share.abbreviation);
                    }
                }
            });
            holder.mOptionTransmitLayout.setVisibility(View.VISIBLE);
            holder.mShareLayout.setVisibility(View.VISIBLE);
            holder.mOptionTransmitLayout.setVisibility(View.VISIBLE);
        } else {
            // Without a product card, the share button and option line are hidden and only the
            // transmit button remains.
            holder.mProductLayout.setVisibility(View.GONE);
            holder.mShareLayout.setVisibility(View.GONE);
            holder.mOptionLine.setVisibility(View.GONE);
            holder.mOptionTransmitLayout.setVisibility(View.VISIBLE);
            holder.mShareLayout.setVisibility(View.GONE);
            holder.mOptionTransmitLayout.setVisibility(View.VISIBLE);
        }
        // Users who fail checkSelectIdentity() go one way: seek-identity users get the share tips
        // and stop, and the rest are tracked and shared at once. Select-identity users need an
        // active salerstatus, or they get a toast. With a groupon they share now. Without one, the
        // host's create(...) is asked to build it, passing true as the share flag for three host
        // types and false for the other three.
        holder.mShareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!BusinessUtils.checkSelectIdentity()){
                    if(BusinessUtils.checkSeekIdentity()) {
                        BusinessUtils.seekShareTips(mContext);
                        return;
                    }
                    if (mBaseFragment instanceof SeekMessageFragment) {
                        DataStatisticsEngine.getInstance().clickSeekerStoryShareTarget("share", BusinessUtils.getUserID(), "tasterFav", entity.sellerid, "wxfriend", ProductLine.builder(entity).merchandiseId);
                    } else if (mBaseFragment instanceof SeekFragment) {
                        DataStatisticsEngine.getInstance().clickSeekerProductRecommdShare("share", BusinessUtils.getUserID(), "taste", entity.sellerid, "wxfriend", ProductLine.builder(entity).merchandiseId);
                    }
                    startShare(entity);
                    return;
                }else{
                    if(BusinessUtils.checkSelectActivate(entity.salerstatus)){
                        if (BusinessUtils.checkGroup(entity.share.grouponid)) {
                            //直接分享
                            startShare(entity);
                            if (mBaseFragment instanceof SeekMessageFragment) {
                                DataStatisticsEngine.getInstance().clickSeekerStoryShareTarget("share", BusinessUtils.getUserID(), "tasterFav", entity.sellerid, "wxfriend", ProductLine.builder(entity).merchandiseId);
                            } else if (mBaseFragment instanceof SeekFragment) {
                                DataStatisticsEngine.getInstance().clickSeekerProductRecommdShare("share", BusinessUtils.getUserID(), "taste", entity.sellerid, "wxfriend", ProductLine.builder(entity).merchandiseId);
                            }
                        } else {
                            //生成推广时点击到微信
                            if (mBaseFragment instanceof SeekMessageFragment) {
                                DataStatisticsEngine.getInstance().clickSeekerStoryShareTarget("share", BusinessUtils.getUserID(), "tasterFav", entity.sellerid, "wxfriend", ProductLine.builder(entity).merchandiseId);
                            } else if (mBaseFragment instanceof SeekFragment) {
                                DataStatisticsEngine.getInstance().clickSeekerProductRecommdShare("share", BusinessUtils.getUserID(), "taste", entity.sellerid, "wxfriend", ProductLine.builder(entity).merchandiseId);
                            }
                            // Checked before the host-type casts. The statistics above still run
                            // without a host.
                            if (mBaseFragment == null) {
                                return;
                            }
                            if (mBaseFragment instanceof SeekFragment) {
                                SeekFragment fragmeng = (SeekFragment) mBaseFragment;
                                fragmeng.create(String.valueOf(entity.share.grouponruleid), entity.share.merchandiseid, true);
                            } else if (mBaseFragment instanceof SeekMessageFragment) {
                                SeekMessageFragment fragmeng = (SeekMessageFragment) mBaseFragment;
                                fragmeng.create(String.valueOf(entity.share.grouponruleid), entity.share.merchandiseid, true);
                            } else if (mBaseFragment instanceof MessageSourceFragment) {
                                MessageSourceFragment fragmeng = (MessageSourceFragment) mBaseFragment;
                                fragmeng.showLoadingView();
                                fragmeng.create(entity.share.grouponruleid, entity.share.merchandiseid, true);
                            } else if (mBaseFragment instanceof ProductMaterialNewFragment) {
                                ProductMaterialNewFragment fragmeng = (ProductMaterialNewFragment) mBaseFragment;
                                fragmeng.showLoadingView();
                                fragmeng.create(entity.share.grouponruleid, entity.share.merchandiseid, false);
                            } else if (mBaseFragment instanceof FavoirteFragment) {
                                FavoirteFragment fragmeng = (FavoirteFragment) mBaseFragment;
                                fragmeng.showLoadingView();
                                fragmeng.create(entity.share.grouponruleid, entity.share.merchandiseid, false);
                            } else if (mBaseFragment instanceof UserMaterialFragment) {
                                UserMaterialFragment fragmeng = (UserMaterialFragment) mBaseFragment;
                                fragmeng.showLoadingView();
                                fragmeng.create(entity.share.grouponruleid, entity.share.merchandiseid, false);
                            }
                        }
                    }else{
                        BusinessUtils.salerstatusToast();
                    }
                }
            }
        });
        // The transmit and favorite buttons hand the row's story to helper methods that decide
        // between save, groupon creation and favorite toggling.
        holder.mOptionTransmitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               optionTransmitClick(entity);
            }
        });
        holder.mSeekOptionFavoriteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionCollectClick(entity);
            }
        });

        return view;
    }

    /**
     * 收藏
     */
    private void optionCollectClick(final RespSellerStoryEntity.SellerStoryEntity entity){
        // Seek-identity users cannot favorite; they get a toast and no request is made.
        if(BusinessUtils.checkSeekIdentity()){
            BusinessUtils.seekfavoToast();
            return;
        }
        // The host's loading dialog opens before the request, and favorite() hides it again once
        // the story's new state is applied.
        showDialog();
        // Same test as in getView: an empty favortime means the story is not yet favored, so it is
        // added, and otherwise it is removed.
        if (TextUtils.isEmpty(entity.favortime)) {
            FavoriteEngine.getInstante().favorite(this, entity);
        } else {
            FavoriteEngine.getInstante().unFavorite(this, entity);
        }

        // Tracking depends on the host. The product-details host sends only the favorite track.
        // The seek host also sends two statistics. Other hosts send the collect statistic and,
        // when the story has a groupon, a goods-details share track.
        if(mBaseFragment instanceof ProductMaterialNewFragment) {
            favoriteTrack(YHDXUtils.getResString(R.string.track_goodsdetails_favorite_click_name));
        }else if (mBaseFragment instanceof SeekFragment) {
            DataStatisticsEngine.getInstance().clickSeekerStoryCollect("fav", BusinessUtils.getUserID(), "tasterFav", entity.sellerid, ProductLine.builder(entity).merchandiseId);
            DataStatisticsEngine.getInstance().clickSeekerProductRecommendCollection("fav", BusinessUtils.getUserID(), "taste", entity.sellerid, ProductLine.builder(entity).merchandiseId);
            favoriteTrack(YHDXUtils.getResString(R.string.track_seek_favorite_click_name));
        }else {
            DataStatisticsEngine.getInstance().clickSeekerStoryCollect("fav", BusinessUtils.getUserID(), "tasterFav", entity.sellerid, ProductLine.builder(entity).merchandiseId);
            favoriteTrack(YHDXUtils.getResString(R.string.track_seek_favorite_click_name));
            if(entity != null && entity.share != null) {
                if (entity.share.grouponid != 0) {
                    InformationStatisticsEngine.getInstante().goodsDetailsShareTrack(YHDXUtils.getResString(R.string.track_favorite_click_name), entity.share.merchandiseid, entity.share.abbreviation, String.valueOf(LoginEngine.getUser().userid), mFromTag);
                }
            }
        }
    }

    /**
     * 转发、素材
     */
    private void optionTransmitClick(final RespSellerStoryEntity.SellerStoryEntity entity){
        // Nothing happens without a BaseFragment host or when the host's checkScrdStorage()
        // returns false.
        if (mBaseFragment == null || !(mBaseFragment instanceof BaseFragment)
                || !((BaseFragment) mBaseFragment).checkScrdStorage()) {
            return;
        }
        // Select-identity users need an active salerstatus, or they get a toast. With a groupon
        // the story goes straight to checkTask. Without one, a sellable product (title set, onsale
        // not "0") first asks the host to create a groupon with the share flag false. A story
        // without such a product also goes to checkTask.
        if(BusinessUtils.checkSelectIdentity()){
            if(BusinessUtils.checkSelectActivate(entity.salerstatus)){
                if (BusinessUtils.checkGroup(entity.share.grouponid)) {
                    //直接分享
                    checkTask(entity);
                } else {
                    if(!TextUtils.isEmpty(entity.title) && !TextUtils.equals(entity.onsale, "0")){
                        if (mBaseFragment == null) {
                            return;
                        }
                        if (mBaseFragment instanceof SeekFragment) {
                            SeekFragment fragmeng = (SeekFragment) mBaseFragment;
                            fragmeng.showLoadingView();
                            fragmeng.create(entity.share.grouponruleid, entity.share.merchandiseid, false);
                        } else if (mBaseFragment instanceof SeekMessageFragment) {
                            SeekMessageFragment fragmeng = (SeekMessageFragment) mBaseFragment;
                            fragmeng.showLoadingView();
                            fragmeng.create(entity.share.grouponruleid, entity.share.merchandiseid, false);
                        } else if (mBaseFragment instanceof MessageSourceFragment) {
                            MessageSourceFragment fragmeng = (MessageSourceFragment) mBaseFragment;
                            fragmeng.showLoadingView();
                            fragmeng.create(entity.share.grouponruleid, entity.share.merchandiseid, false);
                        } else if (mBaseFragment instanceof ProductMaterialNewFragment) {
                            ProductMaterialNewFragment fragmeng = (ProductMaterialNewFragment) mBaseFragment;
                            fragmeng.showLoadingView();
                            fragmeng.create(entity.share.grouponruleid, entity.share.merchandiseid, false);
                        } else if (mBaseFragment instanceof FavoirteFragment) {
                            FavoirteFragment fragmeng = (FavoirteFragment) mBaseFragment;
                            fragmeng.showLoadingView();
                            fragmeng.create(entity.share.grouponruleid, entity.share.merchandiseid, false);
                        } else if (mBaseFragment instanceof UserMaterialFragment) {
                            UserMaterialFragment fragmeng = (UserMaterialFragment) mBaseFragment;
                            fragmeng.showLoadingView();
                            fragmeng.create(entity.share.grouponruleid, entity.share.merchandiseid, false);
                        }
                    }else{
                        checkTask(entity);
                    }
                }
            }else{
                BusinessUtils.salerstatusToast();
                return;
            }
        }else{
            // Both identity branches lead to checkTask, which then chooses between saving and
            // tracking.
            if(BusinessUtils.checkSeekIdentity()){
                checkTask(entity);
            }else{
                checkTask(entity);
            }
        }
    }

    /**
     * Both dialog helpers do nothing before setFragment, and they cast the host to BaseFragment to
     * reach its loading dialog.
     */
    private void showDialog() {
        if (mBaseFragment != null) {
            ((BaseFragment) mBaseFragment).getLoadingDialog().show();
        }
    }

    private void hideDialog() {
        if (mBaseFragment != null) {
            ((BaseFragment) mBaseFragment).getLoadingDialog().hide();
        }
    }

    /**
     * The video view's tag records what was last requested for it, and an equal tag returns at
     * once, so a recycled row showing the same cover does not reload it.
     */
    public void loadVideoImg(final String imgUrl, SimpleDraweeView videoView, final View view) {
        if (TextUtils.equals(String.valueOf(videoView.getTag()), imgUrl)) {
            return;
        }
        // With no cover URL, the box gets the landscape size 231x130dp and a bundled default
        // image. The resource id string is then stored as the tag.
        if (TextUtils.isEmpty(imgUrl)) { //没有视频图片地址加载默认图
            ViewGroup.LayoutParams videolp = view.getLayoutParams();
            videolp.width = YHDXUtils.dip2px(231);
            videolp.height = YHDXUtils.dip2px(130);
            view.setLayoutParams(videolp);
            ImageLoader.loadImageRes(AppContext.getApp(), R.drawable.img_banner_default, videoView);
            videoView.setTag(String.valueOf(R.drawable.img_banner_default));
            return;
        }
        // The styled URL from videoStyle is both the tag and the URL that is requested.
        String url = ImageLoaderConfig.videoStyle(imgUrl);
        videoView.setTag(url);
        // Once the final image arrives, its shape sizes the surrounding layout. Width above height
        // gives 231x130dp, so a 1280x720 cover is landscape. Otherwise the box is 165x230dp, so
        // 720x1280 and square covers both get the portrait box.
        BaseControllerListener listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                if (imageInfo == null) {
                    return;
                }
                QualityInfo qualityInfo = imageInfo.getQualityInfo();
                Logger.d("fresco", "Final image received! "
                        + "Size %d x %d" + "Quality level %d, good enough: %s, full quality: %s" +
                        imageInfo.getWidth() +
                        imageInfo.getHeight() +
                        qualityInfo.getQuality() +
                        qualityInfo.isOfGoodEnoughQuality() +
                        qualityInfo.isOfFullQuality());
                if (imageInfo != null && imageInfo.getWidth() > imageInfo.getHeight()) {
                    ViewGroup.LayoutParams videolp = view.getLayoutParams();
                    videolp.width = YHDXUtils.dip2px(231);
                    videolp.height = YHDXUtils.dip2px(130);
                    view.setLayoutParams(videolp);
                } else {
                    ViewGroup.LayoutParams videolp = view.getLayoutParams();
                    videolp.width = YHDXUtils.dip2px(165);
                    videolp.height = YHDXUtils.dip2px(230);
                    view.setLayoutParams(videolp);
                }
            }


            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("fresco", "Intermediate image received");
            }


            @Override
            public void onFailure(String id, Throwable throwable) {
                // Failures are only logged. The failure image set in the hierarchy below is what
                // the user sees.
                Logger.d("fresco", String.valueOf(throwable.getMessage()) + "Error loading %s" + id);
            }


        };

        Uri uri = Uri.parse(url);

        // Passing the view's current controller lets Fresco reuse it instead of building a new one
        // for every bind.
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        AbstractDraweeController controller = builder.setControllerListener(listener)
                .setOldController(videoView.getController())
                .setImageRequest(ImageLoaderConfig.builderImageRerequst(uri, ImageLoaderConfig.builderVideoRequest()))
                .build();
        // Placeholder and failure use the same default product image, and both it and the real
        // cover are center-cropped into the box.
        videoView.setHierarchy(new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setPlaceholderImage(R.drawable.img_product_default2)
                .setFailureImage(R.drawable.img_product_default2)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build());
        videoView.setController(controller);
    }

    /**
     * Finds the first story whose share.merchandiseid equals productId. It writes the new groupon
     * id and share URL into that story, then shares it or runs checkTask depending on isShare. An
     * unknown productId changes nothing. Every item must have a non-null share, since the loop
     * reads it.
     */
    public void create(int grouponId, String productId, boolean isShare, String shareurl) {
        RespSellerStoryEntity.SellerStoryEntity entity = null;
        for (RespSellerStoryEntity.SellerStoryEntity entityTmp : dataSetReference) {
            if (TextUtils.equals(entityTmp.share.merchandiseid, productId)) {
                entity = entityTmp;
                entity.share.grouponid = grouponId;
                entity.share.shareurl = shareurl;
                break;
            }
        }
        if (entity != null) {
            if (isShare) {
                startShare(entity);
            } else {
                checkTask(entity);
            }
        }
    }

    /**
     * Users who are not select identity and fail both VIP checks save directly, followed by
     * tracking that depends on the host. Everyone else saves only when the story has a video or no
     * images. A story with images and no video sends tracking only, and no save task is queued.
     */
    private void checkTask(RespSellerStoryEntity.SellerStoryEntity entity){
        //直接保存素材
        if(!BusinessUtils.checkSelectIdentity()
                && !BusinessUtils.isUsertypeVip()
                && !BusinessUtils.isNoVipIdentity()){
            save(entity);
            // The seek host additionally records a save track, with skipShareTrack false, before
            // the goods-details share track.
            if (mBaseFragment instanceof SeekFragment) {
                trackSave(YHDXUtils.getResString(R.string.track_seek_savematerial_click_name), entity,false);
                if(entity != null && entity.share != null) {
                    InformationStatisticsEngine.getInstante().goodsDetailsShareTrack(YHDXUtils.getResString(R.string.track_save_click_name), entity.share.merchandiseid, entity.share.abbreviation, String.valueOf(LoginEngine.getUser().userid), mFromTag);
                }
            } else {
                if(mBaseFragment instanceof ProductMaterialNewFragment){
                    if(entity != null && entity.share != null) {
                        InformationStatisticsEngine.getInstante().goodsDetailsShareTrack(YHDXUtils.getResString(R.string.track_save_click_name), entity.share.merchandiseid, entity.share.abbreviation, String.valueOf(LoginEngine.getUser().userid), mFromTag);
                    }
                }else{
                    if(entity != null && entity.share != null) {
                        InformationStatisticsEngine.getInstante().goodsDetailsShareTrack(YHDXUtils.getResString(R.string.track_save_click_name), entity.share.merchandiseid, entity.share.abbreviation, String.valueOf(LoginEngine.getUser().userid), mFromTag);
                    }
                }
            }
        }else{
            if (!TextUtils.isEmpty(entity.videopath) || entity.images == null || entity.images.length == 0) {
                save(entity);
                if (mBaseFragment instanceof SeekFragment) {
                    if(entity != null && entity.share != null) {
                        InformationStatisticsEngine.getInstante().goodsDetailsShareTrack(YHDXUtils.getResString(R.string.track_save_click_name), entity.share.merchandiseid, entity.share.abbreviation, String.valueOf(LoginEngine.getUser().userid), mFromTag);
                    }
                } else {
                    if(mBaseFragment instanceof ProductMaterialNewFragment){
                        if(entity != null && entity.share != null) {
                            InformationStatisticsEngine.getInstante().goodsDetailsShareTrack(YHDXUtils.getResString(R.string.track_save_click_name), entity.share.merchandiseid, entity.share.abbreviation, String.valueOf(LoginEngine.getUser().userid), mFromTag);
                        }
                    }else{
                        if(entity != null && entity.share != null) {
                            InformationStatisticsEngine.getInstante().goodsDetailsShareTrack(YHDXUtils.getResString(R.string.track_save_click_name), entity.share.merchandiseid, entity.share.abbreviation, String.valueOf(LoginEngine.getUser().userid), mFromTag);
                        }
                    }
                }
            }else {
                // For image stories, the product-details host sends nothing, the seek host sends a
                // transmit track, and other hosts send a share page-view with the screen label.
                if (mBaseFragment instanceof ProductMaterialNewFragment) {
                } else if (mBaseFragment instanceof SeekFragment) {
                    trackTransmit(YHDXUtils.getResString(R.string.track_seek_fast_transmit_click_name), entity);
                }else{
                    InformationStatisticsEngine.getInstante().selectSharePV(YHDXUtils.getResString(R.string.track_transmit_click_name), String.valueOf(LoginEngine.getUser().userid),mFromTag);
                }
            }
        }
    }

    /**
     * 跟踪现在 视频 or 图片保存
     * @param actionName
     * @param skipShareTrack
     */
    private void trackSave(String actionName, RespSellerStoryEntity.SellerStoryEntity entity, boolean skipShareTrack){
        // Sends tracking only for select-identity users. The attribute is the list or select label
        // chosen by storytype. The goods-details share track is added unless skipShareTrack is
        // true. Any exception is logged so that tracking cannot interrupt the save that triggered
        // it.
        try {
            String attribute = "";
            String merchandiseid = "";
            String sellerId = "";
            String merchandiseabbreviation = "";
            if(entity != null && !TextUtils.isEmpty(entity.sellerid)){
                sellerId = entity.sellerid;
            }
            if(entity != null && entity.share != null) {
                merchandiseabbreviation = entity.share.abbreviation;
                merchandiseid = entity.share.merchandiseid;
            }

            if (BusinessUtils.checkSelectIdentity()) {
                if (BusinessUtils.checkSeekIdentityId(entity.storytype)) {
                    attribute = YHDXUtils.getResString(R.string.track_seek_list_attribute);
                } else {
                    attribute = YHDXUtils.getResString(R.string.track_seek_select_attribute);
                }
            }

            if(BusinessUtils.checkSelectIdentity()){
                InformationStatisticsEngine.getInstante().seekSeekShareGoodsClickTrack(actionName, String.valueOf(LoginEngine.getUser().userid),entity.storyid,merchandiseid,merchandiseabbreviation,attribute);
                if(!skipShareTrack){
                    if(entity != null && entity.share != null) {
                        InformationStatisticsEngine.getInstante().goodsDetailsShareTrack(YHDXUtils.getResString(R.string.track_save_click_name), entity.share.merchandiseid, entity.share.abbreviation, String.valueOf(LoginEngine.getUser().userid), mFromTag);
                    }
                }
            }
        }catch (Exception e){
            Logger.exception(e);
        }
    }

    /**
     * Sends a share page-view with the favorite label, the current user id and the host screen
     * label.
     */
    private void favoriteTrack(String actionName) {
        InformationStatisticsEngine.getInstante().selectSharePV(YHDXUtils.getResString(R.string.track_favorite_click_name), String.valueOf(LoginEngine.getUser().userid), mFromTag);
    }

    /**
     * 转发素材到了哪里
     */
    private void trackTransmit(String actionName, RespSellerStoryEntity.SellerStoryEntity entity) {
        // Runs only for select-identity users. It builds the same attribute as trackSave from
        // storytype, then sends a transmit click track and a goods-details share track. Exceptions
        // are logged, not thrown.
        try{
            if(BusinessUtils.checkSelectIdentity()){
                String attribute = "";
                String sellerId = "";
                String merchandiseid = "";
                String merchandiseabbreviation = "";
                if(entity != null && !TextUtils.isEmpty(entity.sellerid)){
                    sellerId = entity.sellerid;
                }
                if(entity != null && entity.share != null) {
                    merchandiseabbreviation = entity.share.abbreviation;
                    merchandiseid = entity.share.merchandiseid;
                }

                if(BusinessUtils.checkSelectIdentity()){
                    if(BusinessUtils.checkSeekIdentityId(entity.storytype)) {
                        attribute = YHDXUtils.getResString(R.string.track_seek_list_attribute);
                    }else{
                        attribute = YHDXUtils.getResString(R.string.track_seek_select_attribute);
                    }
                    InformationStatisticsEngine.getInstante().seekTransmitClickTrack(actionName, String.valueOf(LoginEngine.getUser().userid),sellerId,entity.nickname,entity.storyid,merchandiseid,merchandiseabbreviation,attribute);
                    if(entity != null && entity.share != null) {
                        InformationStatisticsEngine.getInstante().goodsDetailsShareTrack(YHDXUtils.getResString(R.string.track_transmit_click_name), entity.share.merchandiseid, entity.share.abbreviation, String.valueOf(LoginEngine.getUser().userid), mFromTag);
                    }
                }
            }
        }catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * Matches on storyid against this adapter's own list, because the entity in a published
     * message may be a different object. Stories this list does not contain are ignored.
     */
    public void favorite(RespSellerStoryEntity.SellerStoryEntity entity, boolean isFavorite) {
        RespSellerStoryEntity.SellerStoryEntity dst = null;
        for (int i = 0; i < dataSetReference.size(); i++) {
            if (TextUtils.equals(dataSetReference.get(i).storyid, entity.storyid)) {
                dst = dataSetReference.get(i);
                break;
            }
        }
        if (dst == null) {
            return;
        }
        // On the favorites screen, any change removes the row whatever isFavorite says. When the
        // last row goes, an EmptyMsg tagged with the host class is published.
        if (mBaseFragment instanceof FavoirteFragment) {
            dataSetReference.remove(dst);
            if (dataSetReference.isEmpty()) {
                new EmptyMsg(Logger.makeTag(mBaseFragment.getClass())).publish();
            }
        } else {
            // Adding counts only once. When favortime is already set, a repeated add leaves
            // favornum untouched, and otherwise favornum goes from "12" to "13" through string
            // decimal arithmetic and favortime becomes the current milliseconds. Removing always
            // subtracts one, so "12" becomes "11", and clears favortime.
            if (isFavorite) {
                if (TextUtils.isEmpty(dst.favortime)) {
                    dst.favornum = BigDecimalUtils.add(dst.favornum, "1");
                    dst.favortime = String.valueOf(System.currentTimeMillis());
                    ToastUtils.showToast(YHDXUtils.getResString(R.string.favorite_add));

                }
            } else {
                dst.favornum = BigDecimalUtils.sub(dst.favornum, "1");
                dst.favortime = "";
                ToastUtils.showToast(YHDXUtils.getResString(R.string.favorite_cancale));
            }
        }
        // Closes the loading dialog opened by optionCollectClick and redraws the rows with the new
        // count and icon.
        hideDialog();
        notifyDataSetChanged();
    }

    /**
     * Queues a save task tagged with the host's hashCode so that mSaveMsg recognises the result. A
     * missing share is replaced by an empty Share, and a blank description becomes "". Videos that
     * pass checkVideo are saved as a video. Otherwise the image array is saved as a list, so
     * entity.images must be non-null.
     */
    private void addSaveTask(BaseFragment fragment, RespSellerStoryEntity.SellerStoryEntity entity){
        if(entity != null && entity.share != null && TextUtils.isEmpty(entity.share.description)){
            entity.share.description = "";
        }
        if (entity.share == null) {
            entity.share = new RespSellerStoryEntity.Share();
        }
        if(BusinessUtils.checkVideo(entity.videopath)){
            MaterialEngine.getInstante().insertTask(Logger.makeTag(mBaseFragment.hashCode()), fragment.getActivity(),
                    entity.share.description, entity.share.price,
                    entity.share.shareurl, entity.share.itemimage, entity.storybody, entity.videopath);
        }else{
            MaterialEngine.getInstante().insertTask(Logger.makeTag(mBaseFragment.hashCode()), fragment.getActivity(),
                    entity.share.description, entity.share.price,
                    entity.share.shareurl, entity.share.itemimage, entity.storybody, Arrays.asList(entity.images));
        }
    }
    
    /**
     * Shows the host's loading view before queueing, and mSaveMsg hides it when the result
     * arrives. A host of none of the six types queues nothing.
     */
    private void save(RespSellerStoryEntity.SellerStoryEntity entity) {
        if (mBaseFragment == null) {
            return;
        }
        if (mBaseFragment instanceof SeekFragment) {
            SeekFragment seek = (SeekFragment) mBaseFragment;
            seek.showLoadingView();
            addSaveTask(seek, entity);
        }else if(mBaseFragment instanceof SeekMessageFragment){
            SeekMessageFragment seekMessage = (SeekMessageFragment) mBaseFragment;
            seekMessage.showLoadingView();
            addSaveTask(seekMessage, entity);
        }else if(mBaseFragment instanceof ProductMaterialNewFragment){
            ProductMaterialNewFragment productMaterial = (ProductMaterialNewFragment) mBaseFragment;
            productMaterial.showLoadingView();
            addSaveTask(productMaterial, entity);
        }else if(mBaseFragment instanceof MessageSourceFragment){
            MessageSourceFragment messageText = (MessageSourceFragment) mBaseFragment;
            messageText.showLoadingView();
            addSaveTask(messageText, entity);
        }else if(mBaseFragment instanceof FavoirteFragment){
            FavoirteFragment favorite = (FavoirteFragment) mBaseFragment;
            favorite.showLoadingView();
            addSaveTask(favorite, entity);
        }else if(mBaseFragment instanceof UserMaterialFragment){
            UserMaterialFragment favorite = (UserMaterialFragment) mBaseFragment;
            favorite.showLoadingView();
            addSaveTask(favorite, entity);
        }
    }

    /**
     * Builds a transmit entry from the story's share URL, text, images (an empty list when there
     * are none), date, id and the host's loading dialog, and opens the transmit dialog. Any
     * exception is discarded.
     */
    private void transmitJob(RespSellerStoryEntity.SellerStoryEntity data) {
        try {
            if (data == null || mBaseFragment == null) {
                return;
            }
            LoadingDialog dialog = ((BaseFragment) mBaseFragment).getLoadingDialog();
            List<String> images=new ArrayList<>();
            if (data.images != null && data.images.length > 0) {
                images = Arrays.asList(data.images);
            }
            TransmitOptionEntity entity = new TransmitOptionEntity(data.share.shareurl, data.storybody, images,data.dateline, data.storyid, dialog);
            TransmitUtils.builderhareDialog((FragmentActivity) mContext, entity, "transmit");
        } catch (Exception e) {}
    }
    
    /**
     * Only the first story with the given merchandise id is changed. Status 1 sets its groupon id,
     * 2 clears the groupon id and share URL, and 3 replaces the slogan. Other statuses or an
     * unknown product leave the list as it is, and the rows are not redrawn.
     */
    public void refreshGroupon(int status, long grouponid, String product, String slogon) {
        RespSellerStoryEntity.SellerStoryEntity dst = null;
        for (RespSellerStoryEntity.SellerStoryEntity entity : dataSetReference) {
            if (TextUtils.equals(entity.share.merchandiseid, product)) {
                dst = entity;
                break;
            }
        }
        if (dst != null) {
            if (1 == status) {
                dst.share.grouponid = grouponid;
            } else if (2 == status) {
                dst.share.grouponid = 0;
                dst.share.shareurl = "";
            } else if (3 == status) {
                dst.share.slogon = slogon;
            }
        }
    }

    /**
     * Shares only from an Activity context. The share abbreviation becomes the dialog title and
     * the story title its description.
     */
    public void startShare(RespSellerStoryEntity.SellerStoryEntity entity) {
        if (mContext != null && mContext instanceof Activity) {
            showShareDialog("","", entity.share.abbreviation, entity.title, entity.share.merchandiseid);
        }
    }

    @Override
    public void onDialogPositiveClick(String tag) {
        if(TextUtils.equals("delete",tag)) {


        }
    }

    /**
     * The tag identifies which dialog answered: "delete" runs delete() and "deleteMater" runs
     * deleteMaterial().
     */
    @Override
    public void onDialogNegativeClick(String tag) {
        if(TextUtils.equals("delete", tag)) {
            delete();
        }else if(TextUtils.equals("deleteMater", tag)) {
            deleteMaterial();
        }
    }

    /**
     * Needs a story id captured from a status-text click, and does nothing without one. The host
     * activity's loading dialog covers the request.
     */
    public void delete() {
        if (mContext == null) {
            return;
        }
        if (!TextUtils.isEmpty(mDeleteTag)) {
            if (mContext instanceof BaseActivity) {
                ((BaseActivity) mContext).getLoadingDialog().show();
            }
            RequestHandler.deleteSeek(new ReqDeleteSeekEntity(mDeleteTag), new HttpTaskListener<RespDeleteSeekEntity>(RespDeleteSeekEntity.class) {
                @Override
                public void onResponse(RespDeleteSeekEntity entity, ResponseStatus status) {
                    if (mContext instanceof BaseActivity) {
                        ((BaseActivity) mContext).getLoadingDialog().hide();
                    }
                    // The row at the stored index is removed only on a transport success with a
                    // COMPLETE code, an attached ListView and a non-empty list. Other outcomes
                    // show the server message.
                    if (ResponseStatus.isSucceed(status)) {
                        if (entity.code == Constants.COMPLETE) {
                            if (mListView != null && dataSetReference != null && dataSetReference.size() > 0) {
                                remove(mDeleteIndex);
                                notifyDataSetChanged();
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
    }

    /**
     * Does the same for the story-delete request, but uses the host fragment's loading dialog. It
     * also publishes EmptyMsg for the host class when the removal empties the list.
     */
    public void deleteMaterial() {
        if (mContext == null) {
            return;
        }
        if (!TextUtils.isEmpty(mDeleteTag)) {
            showDialog();
            RequestHandler.storyDelete(new ReqStoryDeleteEntity(mDeleteTag), new HttpTaskListener<RespStoryDeleteEntity>(RespStoryDeleteEntity.class) {
                @Override
                public void onResponse(RespStoryDeleteEntity entity, ResponseStatus status) {
                    hideDialog();
                    if (ResponseStatus.isSucceed(status)) {
                        if (entity.code == Constants.COMPLETE) {
                            if (mListView != null && dataSetReference != null && dataSetReference.size() > 0) {
                                remove(mDeleteIndex);
                                if (dataSetReference.isEmpty()) {
                                    new EmptyMsg(Logger.makeTag(mBaseFragment.getClass())).publish();
                                }
                                notifyDataSetChanged();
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
    }

    /**
     * Holds one row's views so that getView looks them up once per inflated row; the generated
     * binding class fills the annotated fields.
     */
    static class ViewHolder {

        @BindView(R.id.seek_textimg_layout)
        LinearLayout mSeekTextimgLayout;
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
        @BindView(R.id.seek_product_layout)
        LinearLayout mProductLayout;
        @BindView(R.id.seek_product_img)
        SimpleDraweeView mProductImage;
        @BindView(R.id.seek_product_tv)
        TextView mProductText;
        @BindView(R.id.seek_option_transmit_layout)
        LinearLayout mOptionTransmitLayout;
        @BindView(R.id.seek_option_line)
        View mOptionLine;
        @BindView(R.id.seek_option_share_layout)
        LinearLayout mShareLayout;
        @BindView(R.id.seek_details_layout)
        RelativeLayout mDetailsLayout;
        @BindView(R.id.seek_create_hint_tv)
        TextView mSeekCreateHintText;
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
         * Not bound from the layout. Each holder creates its own grid adapter, and getView feeds
         * it each item's images.
         */
        SeekMessageImageAdapter mImageAdapter;

        @BindView(R.id.tvCollectOption)
        TextView tvCollectOption;
        @BindView(R.id.tvShareOption)
        TextView tvShareOption;
        @BindView(R.id.rlNewOption)
        RelativeLayout rlNewOption;
        @BindView(R.id.viewLine)
        View viewLine;
        @BindView(R.id.seek_option_layout)
        LinearLayout seekOptionLayout;

        /**
         * bind must run first, because mImgGridView stays null until the binding assigns it. The
         * screen label is handed to the image adapter.
         */
        ViewHolder(View view, Context ctx,String fromTag) {
            ButterKnife.bind(this, view);
            mImageAdapter = new SeekMessageImageAdapter(ctx, null,fromTag);
            mImgGridView.setAdapter(mImageAdapter);
        }
    }
    /**
     * The dialog is built on the first call from the app's current activity and reused afterwards.
     * Both branches show it and then fill it with the title, description, product id and the empty
     * path and URL that startShare passes.
     */
    private void showShareDialog(String path, String url, String title, String description, String gid) {
        if (mShareDialog == null) {
            mShareDialog = new ShareProductDetailDialog(AppContext.getApp().getcurrentActivity());
            mShareDialog.dialogShow();
            mShareDialog.fillData(title, description, gid, path, url, "");
        } else {
            mShareDialog.dialogShow();
            mShareDialog.fillData(title, description, gid, path, url, "");
        }
    }
}
