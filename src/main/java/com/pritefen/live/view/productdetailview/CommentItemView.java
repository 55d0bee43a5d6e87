/*
 * Renders one product comment as a RelativeLayout that inflates its own content. initView picks a
 * layout by whether the entity carries any share-order files. With files, it inflates the image
 * layout, binds a ViewHolderImgExit and runs fillImgData; otherwise it inflates the plain layout,
 * binds a ViewHolderImgNo and runs fillImgaNo. fillImgData fills urlList and videoUrl, which its
 * click listeners read at tap time, and initView stores merchandiseId for the rating-bar taps.
 * Each inflation attaches a new layout to this view, so initView is meant to run once per
 * instance.
 */
package com.pritefen.live.view.productdetailview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.resp.RespProductDetailsComments;
import com.pritefen.live.ui.product.GalleryActivity;
import com.pritefen.live.ui.product.third.ProductDetailThirdCommentActivity;
import com.pritefen.live.utils.PictureSelectUtil;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentItemView extends RelativeLayout{
    public static final int ITEM_IMAGE_EXIT = 0;
    public static final int ITEM_IMAGE_NO = 1;
    /**
     * Number of share-order files in the last filled entity; it is set only when that list is
     * non-empty.
     */
    private int imageSize;
    /**
     * Side of each square thumbnail: the screen width from YHDXUtils less 54dp of margins, split
     * four ways. The 54dp is the sum of setPicWidth's margins: 12+5, 5+5, 5+5 and 5+12. For
     * example, 1080px at 3px per dp gives (1080 - 162) / 4 = 229px after integer division.
     */
    private int imageWidth = (YHDXUtils.m_widthPixels - YHDXUtils.dip2px(54.0F)) / 4;
    private Context mContext;
    public OnClickListener onClickListener;
    /**
     * Video address of the first share-order file. It starts empty, so the play button shows a
     * toast until fillImgData sets it; a null from the entity is treated the same as empty.
     */
    private String videoUrl = "";
    /**
     * Urls of all share-order files in list order. Each thumbnail listener opens the gallery on
     * this list at its own slot's index.
     */
    private List<String> urlList = new ArrayList<>();

    /**
     * Pixel margins for setPicWidth: 12dp on the outer edges of the row and 5dp between
     * thumbnails.
     */
    private final int dp12 = YHDXUtils.dip2px(12.0F);
    private final int dp7 = YHDXUtils.dip2px(7.0F);
    private final int dp5 = YHDXUtils.dip2px(5.0F);
    /**
     * String resource read once in the constructor and passed to GalleryActivity with every
     * gallery launch.
     */
    private String tag;
    private String merchandiseId;

    public CommentItemView(Context context) {
        this(context, null);
    }

    public CommentItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        tag = YHDXUtils.getResString(R.string.track_goodsdetails_donwloadshare_click_name);
    }

    /**
     * The entity must be non-null, because getItemViewType dereferences it. merchandiseId is kept
     * for the rating-bar listeners, and when it is empty those taps do nothing.
     */
    public void initView(RespProductDetailsComments.CommentsEntity entity, String merchandiseId){
        this.merchandiseId = merchandiseId;
        int itemViewType = getItemViewType(entity);
        switch (itemViewType) {
            case ITEM_IMAGE_EXIT:
                // With this as root, the layout is attached to this view and inflate returns this
                // view, so the holder binds against the freshly added children.
                View convertView01 = LayoutInflater.from(mContext).inflate(R.layout.item_product_comments_image, this);
                ViewHolderImgExit viewHolderImgExit = new ViewHolderImgExit(convertView01);
                // 填充评论图片
                fillImgData(entity, viewHolderImgExit);
                break;
            case ITEM_IMAGE_NO:
                View convertView02 = LayoutInflater.from(mContext).inflate(R.layout.item_product_comments_no_image, this);
                ViewHolderImgNo viewHolderImgNo = new ViewHolderImgNo(convertView02);
                fillImgaNo(entity, viewHolderImgNo);
                break;
        }
    }

    /**
     * initView calls this only when the entity has at least one share-order file. It rebuilds
     * urlList, sizes the row, fills the header, loads up to four thumbnails, records videoUrl and
     * then installs listeners that read the fields at tap time.
     */
    private void fillImgData(RespProductDetailsComments.CommentsEntity entity, ViewHolderImgExit viewHolderImgExit) {
        if (entity != null && entity.shareOrderFileInfos!= null && entity.shareOrderFileInfos.size() > 0) {
            // The list is cleared before refilling so that a repeat call does not append the new
            // urls after the old ones.
            urlList.clear();
            for (RespProductDetailsComments.MerchanItemEntity detailsEntity : entity.shareOrderFileInfos) {
                urlList.add(detailsEntity.url);
            }
        }
        setPicWidth(viewHolderImgExit);
        // 头像
        if (!TextUtils.isEmpty(entity.avatar)) {
            // When the avatar is empty, the layout's own image stays; likewise an empty name or
            // content keeps the layout's text.
            ImageLoader.loadCircleImageView(entity.avatar, viewHolderImgExit.ivAvatar, "!/fw/120", R.drawable.default_icon, 20,20);
        }
        // 姓名
        if (!TextUtils.isEmpty(entity.nickname)) {
            viewHolderImgExit.tvCommentorName.setText(entity.nickname);
        }
        // 评论内容
        if (!TextUtils.isEmpty(entity.content)) {
            viewHolderImgExit.tvCommentContent.setText(entity.content);
        }
        // 评价星级
        if (!TextUtils.isEmpty(entity.commentGrade)) {
            // Float.valueOf throws NumberFormatException for a grade that is not a number. For
            // example, "4.5" gives 4.5 stars, while "good" throws out of initView.
            viewHolderImgExit.commentRatingbar.setRating(Float.valueOf(entity.commentGrade));
        }
        // Tapping the stars opens ProductDetailThirdCommentActivity for merchandiseId, which is
        // read when the tap happens.
        viewHolderImgExit.commentRatingbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(merchandiseId)){
                    ProductDetailThirdCommentActivity.gotoActivity(mContext,merchandiseId);
                }
            }
        });
        // 晒单图片
        if (entity.shareOrderFileInfos != null && !
                entity.shareOrderFileInfos.isEmpty() && entity.shareOrderFileInfos.size() > 0) {
            // Only the first four files get a thumbnail; later files are only counted here and
            // kept in urlList.
            imageSize = entity.shareOrderFileInfos.size();
            if (imageSize > 0) {
                if(!TextUtils.isEmpty(entity.shareOrderFileInfos.get(0).url))
                    ImageLoader.loadProductDetailsItem(entity.shareOrderFileInfos.get(0).url, viewHolderImgExit.ivCommentPic1);
                else
                    ImageLoader.loadProductDetailsItem("", viewHolderImgExit.ivCommentPic1);
                // The play icon depends only on the first file: it is shown when that file's
                // carouselFileType is 2 and hidden otherwise.
                if(entity.shareOrderFileInfos.get(0).carouselFileType == 2)
                viewHolderImgExit.ivPlay.setVisibility(VISIBLE);
                else
                    viewHolderImgExit.ivPlay.setVisibility(GONE);
            }
            // Slots past imageSize are not touched and keep whatever the layout gives them.
            if (imageSize > 1) {
                if(!TextUtils.isEmpty(entity.shareOrderFileInfos.get(1).url))
                    ImageLoader.loadProductDetailsItem(entity.shareOrderFileInfos.get(1).url, viewHolderImgExit.ivCommentPic2);
                else
                    ImageLoader.loadProductDetailsItem("", viewHolderImgExit.ivCommentPic2);
            }
            if (imageSize > 2) {
                if(!TextUtils.isEmpty(entity.shareOrderFileInfos.get(2).url))
                    ImageLoader.loadProductDetailsItem(entity.shareOrderFileInfos.get(2).url, viewHolderImgExit.ivCommentPic3);
                else
                    ImageLoader.loadProductDetailsItem("", viewHolderImgExit.ivCommentPic3);
            }
            if (imageSize > 3) {
                if(!TextUtils.isEmpty(entity.shareOrderFileInfos.get(3).url))
                ImageLoader.loadProductDetailsItem(entity.shareOrderFileInfos.get(3).url, viewHolderImgExit.ivCommentPic4);
                else
                    ImageLoader.loadProductDetailsItem("", viewHolderImgExit.ivCommentPic4);
            }

            // The count label appears only above four files; for example, six files show "6张", and
            // with one to four files the label is hidden.
            if(imageSize > 4){
                viewHolderImgExit.tvCommentPageNum.setText(imageSize+"张");
            }else{
                viewHolderImgExit.tvCommentPageNum.setVisibility(GONE);
            }
        }else{
            viewHolderImgExit.ivCommentPic1.setVisibility(GONE);
            viewHolderImgExit.ivCommentPic2.setVisibility(GONE);
            viewHolderImgExit.ivCommentPic3.setVisibility(GONE);
            viewHolderImgExit.ivCommentPic4.setVisibility(GONE);
            viewHolderImgExit.rlCommentPic4.setVisibility(GONE);
        }

        if (entity.shareOrderFileInfos != null && entity.shareOrderFileInfos.size() > 0)//视频
        {
            videoUrl = entity.shareOrderFileInfos.get(0).videoUrl;
        }
        // If there is a video address, the player opens on the current activity through
        // PictureSelectUtil; if not, a toast is shown.
        viewHolderImgExit.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(videoUrl)) {
                    PictureSelectUtil.video(AppContext.getApp().getcurrentActivity(), videoUrl);
                } else {
                    ToastUtils.showToast("视频地址不存在");
                }
            }
        });
        viewHolderImgExit.ivCommentPic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first thumbnail opens the gallery at index 0 only when there is no video
                // address, so for a video entry only the play icon reacts.
                if (urlList != null && urlList.size() > 0 &&
                        TextUtils.isEmpty(videoUrl))
                    GalleryActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), urlList, 0, tag);
            }
        });

        viewHolderImgExit.ivCommentPic2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // size > 1 already implies size > 0, so the gallery opens at index 1 only when a
                // second url exists.
                if (urlList != null && urlList.size() > 0 && urlList.size() > 1)
                    GalleryActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), urlList, 1, tag);
            }
        });

        viewHolderImgExit.ivCommentPic3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (urlList != null && urlList.size() > 0 && urlList.size() > 2)
                    GalleryActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), urlList, 2, tag);
            }
        });

        // The fourth slot listens on its container rlCommentPic4 rather than on ivCommentPic4, and
        // opens index 3 only when a fourth url exists.
        viewHolderImgExit.rlCommentPic4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (urlList != null && urlList.size() > 0 && urlList.size() > 3)
                    GalleryActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), urlList, 3, tag);
            }
        });
    }

    /**
     * Fills the header of the no-image layout with the same empty checks, grade parsing and star
     * listener as fillImgData. It touches neither urlList nor videoUrl.
     */
    private void fillImgaNo(RespProductDetailsComments.CommentsEntity entity, ViewHolderImgNo viewHolderImgNo) {
        // 头像
        if (!TextUtils.isEmpty(entity.avatar)) {
            ImageLoader.loadCircleImageView(entity.avatar, viewHolderImgNo.ivAvatar, "!/fw/120", R.drawable.default_icon, 20,20);
        }
        // 姓名
        if (!TextUtils.isEmpty(entity.nickname)) {
            viewHolderImgNo.tvCommentorName.setText(entity.nickname);
        }
        // 评论内容
        if (!TextUtils.isEmpty(entity.content)) {
            viewHolderImgNo.tvCommentContent.setText(entity.content);
        }
        // 评价星级
        if (!TextUtils.isEmpty(entity.commentGrade)) {
            viewHolderImgNo.commentRatingbar.setRating(Float.valueOf(entity.commentGrade));
        }

        viewHolderImgNo.commentRatingbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(merchandiseId)){
                    ProductDetailThirdCommentActivity.gotoActivity(mContext,merchandiseId);
                }
            }
        });

    }


    /**
     * Returns 0 (ITEM_IMAGE_EXIT) when shareOrderFileInfos has at least one entry and 1
     * (ITEM_IMAGE_NO) otherwise. A null list counts as empty, but a null entity throws.
     */
    private int getItemViewType(RespProductDetailsComments.CommentsEntity entity) {
        if (entity.shareOrderFileInfos != null && entity.shareOrderFileInfos.size() > 0) {
            return 0;
        }
        return 1;
    }


    /**
     * Makes each slot an imageWidth square, with 12dp on the row's outer edges and 5dp between
     * slots. The first and fourth slots are sized through their containers, the middle two through
     * the image views. The casts require each slot's parent to be a RelativeLayout; otherwise a
     * ClassCastException is thrown.
     */
    private void setPicWidth(ViewHolderImgExit viewHolderImgExit) {
        if (viewHolderImgExit.rlCommentPic1 != null) {
            RelativeLayout.LayoutParams params1 = (LayoutParams) viewHolderImgExit.rlCommentPic1.getLayoutParams();
            params1.setMargins(dp12, 0, dp5, 0);
            params1.width = imageWidth;
            params1.height = imageWidth;
            viewHolderImgExit.rlCommentPic1.setLayoutParams(params1);
        }
        if (viewHolderImgExit.ivCommentPic2 != null) {
            RelativeLayout.LayoutParams params2 = (LayoutParams) viewHolderImgExit.ivCommentPic2.getLayoutParams();
            params2.setMargins(dp5, 0, dp5, 0);
            params2.width = imageWidth;
            params2.height = imageWidth;
            viewHolderImgExit.ivCommentPic2.setLayoutParams(params2);
        }
        if (viewHolderImgExit.ivCommentPic3 != null) {
            RelativeLayout.LayoutParams params3 = (LayoutParams) viewHolderImgExit.ivCommentPic3.getLayoutParams();
            params3.setMargins(dp5, 0, dp5, 0);
            params3.width = imageWidth;
            params3.height = imageWidth;
            viewHolderImgExit.ivCommentPic3.setLayoutParams(params3);
        }
        if (viewHolderImgExit.rlCommentPic4 != null) {
            RelativeLayout.LayoutParams params4 = (LayoutParams) viewHolderImgExit.rlCommentPic4.getLayoutParams();
            params4.setMargins(dp5, 0, dp12, 0);
            params4.width = imageWidth;
            params4.height = imageWidth;
            viewHolderImgExit.rlCommentPic4.setLayoutParams(params4);
        }
    }

    /**
     * Inside this class the nested OnClickListener hides View.OnClickListener, so this method
     * overloads View.setOnClickListener and only stores the listener.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(View v);
    }

    /**
     * ButterKnife.bind in the constructor fills these package-private fields through
     * CommentItemView$ViewHolderImgExit_ViewBinding; any missing id throws there.
     */
    static class ViewHolderImgExit {
        @BindView(R.id.iv_avatar)
        SimpleDraweeView ivAvatar;
        @BindView(R.id.tv_commentor_name)
        TextView tvCommentorName;
        @BindView(R.id.comment_ratingbar)
        RatingBar commentRatingbar;
        @BindView(R.id.tv_comment_content)
        TextView tvCommentContent;
        @BindView(R.id.iv_comment_pic1)
        SimpleDraweeView ivCommentPic1;
        @BindView(R.id.iv_play)
        ImageView ivPlay;
        @BindView(R.id.rl_comment_pic1)
        RelativeLayout rlCommentPic1;
        @BindView(R.id.iv_comment_pic2)
        SimpleDraweeView ivCommentPic2;
        @BindView(R.id.iv_comment_pic3)
        SimpleDraweeView ivCommentPic3;
        @BindView(R.id.iv_comment_pic4)
        SimpleDraweeView ivCommentPic4;
        @BindView(R.id.tv_comment_page_num)
        TextView tvCommentPageNum;
        @BindView(R.id.rl_comment_pic4)
        RelativeLayout rlCommentPic4;

        ViewHolderImgExit(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holds the four header views of the no-image layout, bound the same way through its own
     * binding class.
     */
    static class ViewHolderImgNo {
        @BindView(R.id.iv_avatar)
        SimpleDraweeView ivAvatar;
        @BindView(R.id.tv_commentor_name)
        TextView tvCommentorName;
        @BindView(R.id.comment_ratingbar)
        RatingBar commentRatingbar;
        @BindView(R.id.tv_comment_content)
        TextView tvCommentContent;

        ViewHolderImgNo(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
