/*
 * Binds story material items into a multi-type list, where ITEM_PRODUCT_TYPE rows use an
 * image-grid layout and ITEM_VIDEO_TYPE rows a video-cover layout, chosen in convert from the
 * row's view type. Both bind paths show the audit state, the story text through setStoryContent,
 * the share count and share button, the author, and a product strip unless setProductType(true)
 * was called. User actions leave through three callbacks, onShareClick, onVideoClick and
 * editMaterialMore, each set by its own setter. Expand state is stored on the item itself, so it
 * outlives view recycling.
 */
package com.pritefen.live.ui.material.youshi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.ui.material.youshi.bean.RespMaterialYsEntity;
import com.pritefen.live.ui.product.adapter.ShareImageAdapter;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.MyGridView;

import java.util.List;

public class MaterialYsAdapter extends BaseMultiItemQuickAdapter<RespMaterialYsEntity.ItemEntity, BaseViewHolder> {
    public static final String TAG = "MaterialYsAdapter";
    /**
     * Read on every bind; when true the product strip is hidden, and the value is also passed to
     * the more-menu callback.
     */
    private boolean isProductType; //是否是商品页面 用于判断 需不需要显示 商品信息

    private Context mContext;
    public static final int ITEM_PRODUCT_TYPE = 1; //普通图片类型
    public static final int ITEM_VIDEO_TYPE = 2; //视频类型
    /**
     * Story text longer than this many characters starts collapsed to three lines with an expand
     * control.
     */
    public static final int MAX_VALUE = 60; //最大显示字数

    /**
     * Each addItemType pairs a view type with its layout; convert has no default branch, so only
     * these two types get bound.
     */
    public MaterialYsAdapter(Context mContext, List<RespMaterialYsEntity.ItemEntity> data) {
        super(data);
        this.mContext = mContext;
        addItemType(ITEM_PRODUCT_TYPE, R.layout.item_product_ys_material_layout);
        addItemType(ITEM_VIDEO_TYPE, R.layout.item_product_ys_material_video_layout);
    }

    public void setProductType(boolean productType) {
        isProductType = productType;
    }


    @Override
    protected void convert(BaseViewHolder helper, RespMaterialYsEntity.ItemEntity item, int position) {
        switch (helper.getItemViewType()) {
            case ITEM_PRODUCT_TYPE:
                contentNormalImage(helper, item, position);
                break;
            case ITEM_VIDEO_TYPE:
                contentNormalVideo(helper, item, position);
                break;
        }
    }

    /**
     * 故事文内容(Tv) - 展开(未展开)
     */
    private void setStoryContent(final TextView tv_access_content, final TextView tv_access_expand,
                                 final RespMaterialYsEntity.ItemEntity item, final int position, int auditStatus) {

        // The click expands the text in place and records isExpand on the item, so a later rebind
        // of the same item takes the expanded branch below.
        tv_access_expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_access_content.setMaxLines(500);
                tv_access_content.setText(item.storyBody);  //展开
                item.isExpand = true;
                tv_access_expand.setVisibility(View.GONE);
            }
        });

        tv_access_content.setText(item.storyBody); //默认
        // Audit states 1 and 2 get the darker text colour and 3 the lighter one; other values set
        // no colour.
        switch (auditStatus) {
            case 2:
            case 1:
                tv_access_content.setTextColor(Color.parseColor("#333333"));
                break;
            case 3:
                tv_access_content.setTextColor(Color.parseColor("#999999"));
                break;
        }

        //故事文内容是否可以展开
        item.couldExpand = item.storyBody.length() <= MAX_VALUE ? false : true;
        // Example: a 61-character storyBody gives couldExpand true and a 60-character one false;
        // storyBody has to be non-null because its length is read.
        if (item.couldExpand) {
            tv_access_expand.setVisibility(View.VISIBLE);
            // The expanded branch hides the control again, so only collapsed long text shows it.
            if (item.isExpand) {
                tv_access_content.setMaxLines(500);
                tv_access_content.setText(item.storyBody);  //展开
                tv_access_expand.setVisibility(View.GONE);
            } else {
                tv_access_content.setMaxLines(3);
                tv_access_content.setText(item.storyBody);

                if (item.couldExpand) {
                    tv_access_expand.setVisibility(View.VISIBLE);
                } else {
                    tv_access_expand.setVisibility(View.GONE);
                }
            }
        } else {
            tv_access_expand.setVisibility(View.GONE);
        }
    }

    private void contentNormalImage(BaseViewHolder helper, final RespMaterialYsEntity.ItemEntity item, final int position) {
        TextView tv_nickname = (TextView) helper.getView(R.id.tv_nickname);
        TextView tv_date = (TextView) helper.getView(R.id.tv_date);
        TextView tv_share_count = (TextView) helper.getView(R.id.tv_share_count);
        TextView tv_one_key_share = (TextView) helper.getView(R.id.tv_one_key_share);
        MyGridView view_grids = (MyGridView) helper.getView(R.id.view_grids);
        SimpleDraweeView iv_avatar = (SimpleDraweeView) helper.getView(R.id.iv_avatar);
        LinearLayout ll_product_info = (LinearLayout) helper.getView(R.id.ll_product_info);
        SimpleDraweeView ivCommodity = (SimpleDraweeView) helper.getView(R.id.ivCommodity);
        TextView tv_product_abbreviation = (TextView) helper.getView(R.id.tv_product_abbreviation);
        TextView tv_price = (TextView) helper.getView(R.id.tv_price);
        TextView tv_status_note = (TextView) helper.getView(R.id.tv_status_note);
        ImageView iv_share_icon = (ImageView) helper.getView(R.id.iv_share_icon);
        TextView tv_content_expand = (TextView) helper.getView(R.id.tv_content_expand);
        TextView tv_expand = (TextView) helper.getView(R.id.tv_expand);

        ImageView mIvMore = (ImageView) helper.getView(R.id.mIvMore);

        //审批状态
        ImageView mIvIcon = (ImageView) helper.getView(R.id.mIvIcon);
        TextView mTvHint = (TextView) helper.getView(R.id.mTvHint);
        RelativeLayout mRlHint = (RelativeLayout) helper.getView(R.id.mRlHint);
        // Status 1 shows the pending icon and hint, 2 hides the hint bar, and 3 shows the rejected
        // icon with rejectedReason appended to the hint.
        switch (item.auditStatus) {
            case 1:
                mIvIcon.setImageResource(R.drawable.icon_material_approving);
                mTvHint.setText("审核中...");
                mTvHint.setTextColor(Color.parseColor("#999999"));
                mRlHint.setVisibility(View.VISIBLE);
                break;
            case 2:
                mRlHint.setVisibility(View.GONE);
                break;
            case 3:
                mIvIcon.setImageResource(R.drawable.icon_material_approve_no);
                mTvHint.setText("未通过:" + item.rejectedReason);
                mTvHint.setTextColor(Color.parseColor("#FF4444"));
                mRlHint.setVisibility(View.VISIBLE);
                break;
        }

        //故事文内容(Tv) - 展开(未展开)
        setStoryContent(tv_content_expand, tv_expand, item, position, item.auditStatus);


        //一键分享：status 为 2 时显示
        if (item.status == 1) {
            // Status 1 shows the status note in place of the share button; values other than 1 and
            // 2 hide both.
            tv_status_note.setVisibility(View.VISIBLE);
            tv_one_key_share.setVisibility(View.GONE);
        } else if (item.status == 2) {
            tv_status_note.setVisibility(View.GONE);
            tv_one_key_share.setVisibility(View.VISIBLE);
        } else {
            tv_status_note.setVisibility(View.GONE);
            tv_one_key_share.setVisibility(View.GONE);
        }
        // The share callback gets the item together with its storyId and itemType; nothing happens
        // if onShareClick is unset.
        tv_one_key_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShareClick != null) {
                    onShareClick.onShare(item, item.storyId, item.itemType);
                }
            }
        });

        // An empty nickname or date clears the text of the view.
        if (!TextUtils.isEmpty(item.nickname)) {
            tv_nickname.setText(item.nickname);
        } else {
            tv_nickname.setText("");
        }

        if (!TextUtils.isEmpty(item.dateline)) {
            tv_date.setText(item.dateline);
        } else {
            tv_date.setText("");
        }

        // A zero share count hides the icon and blanks the text; otherwise the count is shown with
        // the "次" suffix, so 5 becomes "5次".
        if (item.shareNum == 0) {
            iv_share_icon.setVisibility(View.GONE);
            tv_share_count.setText("");
        } else {
            iv_share_icon.setVisibility(View.VISIBLE);
            tv_share_count.setText(item.shareNum + "次");
        }

        int width = -1;
        int height = -1;

        // The grid is sized by image count. One image gives a single 100dp cell, and four give a
        // 2×2 grid 194dp square. Any other count uses three columns 293dp wide, 95dp high for up
        // to three images, 194dp for four to six, and 293dp above six. Example: 5 images give
        // three columns, two rows, 293 by 194dp. Zero images take the 95dp branch, and imgurls
        // must be non-null.
        int size = item.imgurls.size();
        if (size == 1) {
            view_grids.setNumColumns(1);
            width = YHDXUtils.dip2px(100);
            height = YHDXUtils.dip2px(100);
        } else if (size == 4) {
            width = YHDXUtils.dip2px(194);
            height = YHDXUtils.dip2px(194);
            view_grids.setNumColumns(2);
        } else {
            width = YHDXUtils.dip2px(293);
            if (size <= 3) {
                height = YHDXUtils.dip2px(95);
            } else if (size > 3 && size <= 6) {
                height = YHDXUtils.dip2px(194);
            } else if (size > 6 && size <= 9) {
                height = YHDXUtils.dip2px(293);
            } else if (size > 9) {
                height = YHDXUtils.dip2px(293);
            }

            view_grids.setNumColumns(3);
        }

        if (width != -1 && height != -1) {
            ViewGroup.LayoutParams layoutParams = view_grids.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            view_grids.setLayoutParams(layoutParams);
        }

        // A new ShareImageAdapter is built on every bind from this item's image urls and audit
        // status, then given the same list again through initData.
        ShareImageAdapter materialEditGridAdapter = new ShareImageAdapter(mContext, item.imgurls, "", item.auditStatus);
        view_grids.setAdapter(materialEditGridAdapter);
        materialEditGridAdapter.initData(item.imgurls);


        //商品信息
        if (isProductType) {
            // Otherwise the strip needs a non-null merchandise with a non-empty abbreviation, and
            // then shows the abbreviation, vipPrice after a yuan sign, and squareCoverImage.
            ll_product_info.setVisibility(View.GONE);
        } else {
            if (item.merchandise != null && !TextUtils.isEmpty(item.merchandise.abbreviation)) {
                ll_product_info.setVisibility(View.VISIBLE);
                tv_product_abbreviation.setText(item.merchandise.abbreviation);
                tv_price.setText("¥" + item.merchandise.vipPrice);
                ImageLoader.loadProductDetailsItem(item.merchandise.squareCoverImage, ivCommodity);
            } else {
                ll_product_info.setVisibility(View.GONE);
            }
        }

        // The tap opens product detail only when merchandiseId is non-empty, so a shown strip
        // without an id does nothing.
        ll_product_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (item.merchandise != null && !TextUtils.isEmpty(item.merchandise.merchandiseId)) {
                    ProductDetailThirdActivity.gotoActivity(mContext, item.merchandise.merchandiseId);
                }
            }
        });

        ImageLoader.loadAvatar(item.avatar, iv_avatar);

        // editMaterialMore is called without a null check, so setEditMaterialMoreClick must run
        // before the more icon is tapped; the 1 marks this as the image path.
        mIvMore.setOnClickListener(v -> {
            editMaterialMore.dealEditMaterialMore(isProductType, 1, position, item);
        });
    }

    private void contentNormalVideo(BaseViewHolder helper, final RespMaterialYsEntity.ItemEntity item, final int position) {
        TextView tv_nickname = (TextView) helper.getView(R.id.tv_nickname);
        TextView tv_date = (TextView) helper.getView(R.id.tv_date);
        TextView tv_share_count = (TextView) helper.getView(R.id.tv_share_count);
        TextView tv_one_key_share = (TextView) helper.getView(R.id.tv_one_key_share);
        MyGridView view_grids = (MyGridView) helper.getView(R.id.view_grids);
        SimpleDraweeView iv_avatar = (SimpleDraweeView) helper.getView(R.id.iv_avatar);
        LinearLayout ll_product_info = (LinearLayout) helper.getView(R.id.ll_product_info);
        SimpleDraweeView ivCommodity = (SimpleDraweeView) helper.getView(R.id.ivCommodity);
        TextView tv_product_abbreviation = (TextView) helper.getView(R.id.tv_product_abbreviation);
        TextView tv_price = (TextView) helper.getView(R.id.tv_price);
        SimpleDraweeView iv_video = (SimpleDraweeView) helper.getView(R.id.iv_video);
        TextView tv_status_note = (TextView) helper.getView(R.id.tv_status_note);
        ImageView iv_share_icon = (ImageView) helper.getView(R.id.iv_share_icon);
        TextView tv_content_expand = (TextView) helper.getView(R.id.tv_content_expand);
        TextView tv_expand = (TextView) helper.getView(R.id.tv_expand);

        ImageView mIvMore = (ImageView) helper.getView(R.id.mIvMore);

        //审批状态
        ImageView mIvIcon = (ImageView) helper.getView(R.id.mIvIcon);
        TextView mTvHint = (TextView) helper.getView(R.id.mTvHint);
        RelativeLayout mRlHint = (RelativeLayout) helper.getView(R.id.mRlHint);
        switch (item.auditStatus) {
            case 1:
                mIvIcon.setImageResource(R.drawable.icon_material_approving);
                mTvHint.setText("审核中...");
                mTvHint.setTextColor(Color.parseColor("#999999"));
                mRlHint.setVisibility(View.VISIBLE);
                break;
            case 2:
                mRlHint.setVisibility(View.GONE);
                break;
            case 3:
                mIvIcon.setImageResource(R.drawable.icon_material_approve_no);
                mTvHint.setText("未通过:" + item.rejectedReason);
                mTvHint.setTextColor(Color.parseColor("#FF4444"));
                mRlHint.setVisibility(View.VISIBLE);
                break;
        }

        //故事文内容(Tv) - 展开(未展开)
        setStoryContent(tv_content_expand, tv_expand, item, position, item.auditStatus);


        //一键分享：status 为 2 时显示
        if (item.status == 1) {
            tv_status_note.setVisibility(View.VISIBLE);
            tv_one_key_share.setVisibility(View.GONE);
        } else if (item.status == 2) {
            tv_status_note.setVisibility(View.GONE);
            tv_one_key_share.setVisibility(View.VISIBLE);
        } else {
            tv_status_note.setVisibility(View.GONE);
            tv_one_key_share.setVisibility(View.GONE);
        }
        tv_one_key_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShareClick != null) {
                    onShareClick.onShare(item, item.storyId, item.itemType);
                }
            }
        });

        //播放逻辑
        iv_video.setOnClickListener(v -> {
            // Playback needs a non-null videoUrl and a registered listener; the cover url is the
            // first file's imgUrl, or an empty string when the list, its first entry or that url
            // is missing.
            if (item.videoUrl != null && onVideoClick != null) {
                String imageUrl = "";
                if (item.file != null && !item.file.isEmpty() && item.file.get(0) != null && !TextUtils.isEmpty(item.file.get(0).imgUrl)) {
                    imageUrl = item.file.get(0).imgUrl;
                }
                onVideoClick.onVideoClick(item.videoUrl, imageUrl);
            }
        });

        if (!TextUtils.isEmpty(item.nickname)) {
            tv_nickname.setText(item.nickname);
        } else {
            tv_nickname.setText("");
        }

        if (!TextUtils.isEmpty(item.dateline)) {
            tv_date.setText(item.dateline);
        } else {
            tv_date.setText("");
        }

        if (item.shareNum == 0) {
            tv_share_count.setText("");
            iv_share_icon.setVisibility(View.GONE);
        } else {
            iv_share_icon.setVisibility(View.VISIBLE);
            tv_share_count.setText(item.shareNum + "次");
        }

        ImageLoader.loadAvatar(item.avatar, iv_avatar);

        // The cover is loaded from the first file entry's imgUrl; every callback of the passed
        // ControllerListener is empty.
        if (item.file != null && item.file.size() > 0) {
            ImageLoader.loadVideoCenterImage(item.file.get(0).imgUrl, iv_video, new ControllerListener() {
                @Override
                public void onSubmit(String id, Object callerContext) {

                }

                @Override
                public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {

                }

                @Override
                public void onIntermediateImageSet(String id, Object imageInfo) {

                }

                @Override
                public void onIntermediateImageFailed(String id, Throwable throwable) {

                }

                @Override
                public void onFailure(String id, Throwable throwable) {

                }

                @Override
                public void onRelease(String id) {

                }
            }, YHDXUtils.dip2px(2), YHDXUtils.dip2px(2), YHDXUtils.dip2px(2), YHDXUtils.dip2px(2), true);
        } else {
            // With no file entries the cover is cleared with a null URI, so the view does not keep
            // an image from an earlier bind.
            iv_video.setImageURI((String) null);
        }

        //商品信息
        if (isProductType) {
            ll_product_info.setVisibility(View.GONE);
        } else {
            if (item.merchandise != null && !TextUtils.isEmpty(item.merchandise.abbreviation)) {
                ll_product_info.setVisibility(View.VISIBLE);
                tv_product_abbreviation.setText(item.merchandise.abbreviation);
                tv_price.setText("¥" + item.merchandise.vipPrice);
                ImageLoader.loadProductDetailsItem(item.merchandise.squareCoverImage, ivCommodity);
            } else {
                ll_product_info.setVisibility(View.GONE);
            }
        }

        ll_product_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (item.merchandise != null && !TextUtils.isEmpty(item.merchandise.merchandiseId)) {
                    ProductDetailThirdActivity.gotoActivity(mContext, item.merchandise.merchandiseId);
                }
            }
        });

        mIvMore.setOnClickListener(v -> {
            // The 2 marks this as the video path, against 1 from contentNormalImage.
            editMaterialMore.dealEditMaterialMore(isProductType, 2, position, item);
        });
    }

    /**
     * May be null; the video tap checks it before use.
     */
    public onVideoClick onVideoClick;

    public interface onVideoClick {
        void onVideoClick(String url, String coverUrl);
    }

    public void setOnVideoClick(onVideoClick onVideoClick) {
        this.onVideoClick = onVideoClick;
    }

    public onShareClick onShareClick;

    public interface onShareClick {
        void onShare(RespMaterialYsEntity.ItemEntity item, String id, int itemType);
    }

    public void setOnShareClick(onShareClick onShareClick) {
        this.onShareClick = onShareClick;
    }

    /**
     * Used without a null check, unlike onVideoClick and onShareClick.
     */
    public EditMaterialMore editMaterialMore;

    public void setEditMaterialMoreClick(EditMaterialMore editMaterialMore) {
        this.editMaterialMore = editMaterialMore;
    }

    public interface EditMaterialMore {
        void dealEditMaterialMore(boolean isProductType, int type, int position, RespMaterialYsEntity.ItemEntity itemEntity);
    }

}
