/*
 * Fills a product's comment list with two kinds of row, chosen by whether a comment carries
 * images. getItemViewType picks the kind, and getView inflates the matching layout once and keeps
 * its holder as the view's tag. fillImageExit or fillImageNo then writes the avatar, name and
 * content into that holder. getViewTypeCount and the two type constants must stay in step, because
 * the list recycles views per type and getView casts the tag according to the type.
 */
package com.pritefen.live.ui.product.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.RespProductDetailsComments;

import java.util.List;

/**
 * 商品详情给页评论列表适配器
 */
public class ProductDetilsCommentAdapter extends AbstractAdapter<RespProductDetailsComments.CommentsEntity> {

    public ListView mlistView;

    public ProductDetilsCommentAdapter(Context context,ListView listView, List<RespProductDetailsComments.CommentsEntity> entityList) {
        super(context, entityList);
        mlistView = listView;
    }

    /**
     * These are the values getItemViewType returns. They must stay between 0 and
     * getViewTypeCount() - 1, because ListView uses them as indexes into its recycling pools.
     */
    public static final int ITEM_IMAGE_EXIT = 0;
    public static final int ITEM_IMAGE_NO = 1;

    @Override
    public int getViewTypeCount() {
        // Two kinds, one for each constant above. ListView only hands back a recycled view of the
        // same kind.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // entity must be non-null. A list with at least one image gives ITEM_IMAGE_EXIT, and a
        // null or empty list gives ITEM_IMAGE_NO.
        RespProductDetailsComments.CommentsEntity entity = getItem(position);
        if(null != entity.imageList&&entity.imageList.size()>0){
            return ITEM_IMAGE_EXIT;
        }else if(null == entity.imageList || entity.imageList.size()==0){
            return ITEM_IMAGE_NO ;
        }
        return ITEM_IMAGE_EXIT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The type is computed before the holder is fetched, so the tag is cast to the holder
        // class that matches the recycled view's layout.
        int type = getItemViewType(position);
        // Only the holder of the current type is set. The other stays null and is never passed to
        // a fill method.
        ViewHolderImgExit viewHolderImgExit = null;
        ViewHolderImgNo viewHolderImgNo = null;
        if (null == convertView) {
            if(type == ITEM_IMAGE_EXIT){
                convertView = inflater.inflate(R.layout.item_product_comments_image, parent, false);
                viewHolderImgExit = new ViewHolderImgExit(convertView);
                convertView.setTag(viewHolderImgExit);
            }else if(type == ITEM_IMAGE_NO){
                convertView = inflater.inflate(R.layout.item_product_comments_no_image, parent, false);
                viewHolderImgNo= new ViewHolderImgNo(convertView);
                convertView.setTag(viewHolderImgNo);
            }
        }else{
            if(type == ITEM_IMAGE_EXIT){
                viewHolderImgExit = (ViewHolderImgExit) convertView.getTag();
            }else if(type == ITEM_IMAGE_NO){
                viewHolderImgNo = (ViewHolderImgNo) convertView.getTag();
            }
        }
        switch (type){
            case ITEM_IMAGE_EXIT:
                fillImageExit(viewHolderImgExit,position);
                break;
            case ITEM_IMAGE_NO:
                fillImageNo(viewHolderImgNo,position);
                break;
        }
        return convertView;
    }

    /**
     * Writes one image comment's avatar, name and text. Each of these three views is written on
     * both branches, so nothing from a recycled row's earlier comment remains.
     */
    private void fillImageExit(final ViewHolderImgExit viewHolderImgExit,int position){
        RespProductDetailsComments.CommentsEntity entity = getItem(position);

        // The avatar is loaded only for a non-empty URL. Otherwise the view's image is cleared.
        if (!TextUtils.isEmpty(entity.avatar)){
            ImageLoader.loadCircleImageView(entity.avatar,viewHolderImgExit.ivAvatar,"!/fw/120", R.drawable.default_icon,20,20);
        } else {
            viewHolderImgExit.ivAvatar.setImageURI((Uri) null);
        }
        if (!TextUtils.isEmpty(entity.nickname)) {
            viewHolderImgExit.tvCommentorName.setText(entity.nickname);
        } else {
            viewHolderImgExit.tvCommentorName.setText("");
        }
        if (!TextUtils.isEmpty(entity.content)) {
            viewHolderImgExit.tvCommentContent.setText(entity.content);
        } else {
            viewHolderImgExit.tvCommentContent.setText("");
        }

        if(null != entity.imageList){
            entity.imageList.size();
        }
    }

    /**
     * Fills rows without images the same way as fillImageExit. The avatar, name and content are
     * each cleared when the entity's value is null or empty.
     */
    private void fillImageNo(final ViewHolderImgNo viewHolderImgNo,int position){
        RespProductDetailsComments.CommentsEntity entity = getItem(position);
        if (!TextUtils.isEmpty(entity.avatar)){
            ImageLoader.loadCircleImageView(entity.avatar,viewHolderImgNo.ivAvatar,"!/fw/120", R.drawable.default_icon,20,20);
        } else {
            viewHolderImgNo.ivAvatar.setImageURI((Uri) null);
        }
        if (!TextUtils.isEmpty(entity.nickname)) {
            viewHolderImgNo.tvCommentorName.setText(entity.nickname);
        } else {
            viewHolderImgNo.tvCommentorName.setText("");
        }
        if (!TextUtils.isEmpty(entity.content)) {
            viewHolderImgNo.tvCommentContent.setText(entity.content);
        } else {
            viewHolderImgNo.tvCommentContent.setText("");
        }
    }


    /**
     * Static, so a holder kept as a row's tag holds no reference to the adapter. Both holder
     * classes bind the same four ids, but each is only cast from rows of its own type.
     */
    public static class ViewHolderImgExit{

        @BindView(R.id.iv_avatar)
        SimpleDraweeView ivAvatar;
        @BindView(R.id.tv_commentor_name)
        TextView tvCommentorName;
        @BindView(R.id.comment_ratingbar)
        RatingBar commentRatingbar;
        @BindView(R.id.tv_comment_content)
        TextView tvCommentContent;

        public ViewHolderImgExit(View view){
            ButterKnife.bind(this, view);
        }
    }

    public static class ViewHolderImgNo{

        @BindView(R.id.iv_avatar)
        SimpleDraweeView ivAvatar;
        @BindView(R.id.tv_commentor_name)
        TextView tvCommentorName;
        @BindView(R.id.comment_ratingbar)
        RatingBar commentRatingbar;
        @BindView(R.id.tv_comment_content)
        TextView tvCommentContent;

        public ViewHolderImgNo(View view){
            ButterKnife.bind(this, view);
        }
    }
}
