/*
 * Shows image paths for a publish screen, where an entry equal to
 * String.valueOf(SeekPublishActivity.mAddImage) stands for the add-image tile. getView draws that
 * tile from the resource with its remove badge hidden, and every other entry as a preview image
 * with the badge shown. A tap on the tile opens a dialog or the album, a tap on a picture opens
 * GalleryActivity, and a tap on the badge removes that entry and restores the tile. buidlerList
 * gives the paths without the tile. The context must be a SeekPublishActivity, since the click
 * handlers cast it.
 */
package com.pritefen.live.ui.seek.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.ui.product.GalleryActivity;
import com.pritefen.live.ui.seek.SeekPublishActivity;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 求航发布添加图片的适配器
 */
public class PublishImageAdapter extends AbstractAdapter<String> {
    public List<String> all = new ArrayList<>();

   public PublishImageAdapter(Context context, List<String> dataSet) {
        super(context, dataSet);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_publish_image, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Sets the clear view's background alpha to 100 on the 0 to 255 scale on every bind.
        viewHolder.itemClearText.getBackground().setAlpha(100);
        final String path = getItem(position);
        //如果是+号的话那么要把右上角的数字隐藏
        if (TextUtils.equals(String.valueOf(SeekPublishActivity.mAddImage),path)){
            viewHolder.mCountText.setVisibility(View.GONE);
            ImageLoader.loadImageRes(AppContext.getApp(), SeekPublishActivity.mAddImage, viewHolder.mImage);
        }else{
            viewHolder.mCountText.setVisibility(View.VISIBLE);
            ImageLoader.loadPreImage(getItem(position), viewHolder.mImage);
        }

        viewHolder.mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with the list ["+"] the count is 1, so selectDialog opens. With [a, b,
                // "+"] a tap on "+" calls startPhotoAlbum.
                if (TextUtils.equals(String.valueOf(SeekPublishActivity.mAddImage), path) && getCount() == 1) {
                    ((SeekPublishActivity) mContext).selectDialog();
                } else if (TextUtils.equals(String.valueOf(SeekPublishActivity.mAddImage), path) && getCount() > 1) {
                    ((SeekPublishActivity) mContext).startPhotoAlbum();
                } else {
                    // Opens the gallery on the full list at this position; the list may still
                    // contain the add-tile entry.
                    GalleryActivity.gotoActivity(((SeekPublishActivity) mContext), dataSetReference, position, true, YHDXUtils.getResString(R.string.gallery_from_seek));
                }
            }
        });
        viewHolder.mCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The size check skips a position that is no longer in range after earlier
                    // removals.
                    if (dataSetReference.size() > position){
                        dataSetReference.remove(position);
                        //如果总长度是0说明啥都没有就加一个进去
                        if (dataSetReference.size()  == 0){
                            dataSetReference.add(String.valueOf(SeekPublishActivity.mAddImage));
                        }

                        // Example: removing b from [a, b, c], which has no tile, gives [a, c], and
                        // the tile is appended to give [a, c, "+"].
                        if (!isExist()){
                            dataSetReference.add(String.valueOf(SeekPublishActivity.mAddImage));
                        }
                        postInvalidate();
                    }
                }catch (Exception e){

                }
            }
        });
        return convertView;
    }

    /**
     * Builds a new list of the real paths in their order, skipping every add-tile entry.
     */
    public List<String> buidlerList() {
        List<String> temp = new ArrayList<>();
        for (String str :dataSetReference){
            if (!TextUtils.equals(String.valueOf(SeekPublishActivity.mAddImage), str)){
                temp.add(str);
            }
        }

        return temp;
    }

    /**
     * Returns true as soon as any entry equals the add-tile text, and false for an empty list.
     */
    public boolean isExist(){
        boolean isExist = false;
        for (String str : dataSetReference){
            if (TextUtils.equals(String.valueOf(SeekPublishActivity.mAddImage), str)){
                isExist = true;
                break;
            }
        }
        return isExist;
    }


   static class ViewHolder {

        @BindView(R.id.item_product_image)
        SimpleDraweeView mImage;

        @BindView(R.id.item_count_tv)
        RelativeLayout mCountText;

       @BindView(R.id.item_clear_tv)
       TextView itemClearText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
