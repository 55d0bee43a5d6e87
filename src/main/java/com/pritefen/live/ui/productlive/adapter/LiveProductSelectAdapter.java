/*
 * Binds each selectable product row: title, cover image, price and a select icon drawn from the
 * item's isSelected flag. Tapping the icon hands the item and its bound position to the listener
 * registered through setOnClickSelectedItem. The adapter never writes isSelected itself, so the
 * listener's owner must update the flag and refresh the row for the icon to change.
 */
package com.pritefen.live.ui.productlive.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.ui.productlive.bean.RespProductSelectItemEntity;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

public class LiveProductSelectAdapter extends BaseQuickAdapter<RespProductSelectItemEntity.merchandiseItem, BaseViewHolder> {

    /**
     * Null until setOnClickSelectedItem is called; while it is null, taps on the select icon do
     * nothing.
     */
    private OnClickSelectedItem onClickSelectedItem;

    public LiveProductSelectAdapter(int layoutResId, List<RespProductSelectItemEntity.merchandiseItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RespProductSelectItemEntity.merchandiseItem item, int position) {
        productInfo(baseViewHolder,item, position);
    }

    private void productInfo(BaseViewHolder baseViewHolder, RespProductSelectItemEntity.merchandiseItem item, int pos) {
        SimpleDraweeView imageCvr = baseViewHolder.getView(R.id.iv_cover_img);
        TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        TextView tvPrice = baseViewHolder.getView(R.id.tv_normal_price);
        ImageView ivSelectStatus = baseViewHolder.getView(R.id.ivSelectStatus);

        // An empty title clears the text the view already held.
        if (!TextUtils.isEmpty(item.title)){
            tvTitle.setText(item.title);
        } else {
            tvTitle.setText("");
        }
        ImageLoader.loadCarouselItemXyCircle(item.coverImage, imageCvr, YHDXUtils.dip2px(3), YHDXUtils.dip2px(3), YHDXUtils.dip2px(3), YHDXUtils.dip2px(3));
        YHDXUtils.setSpannableStr(tvPrice,item.price,13);
        // The icon reflects isSelected only at bind time: a selected item shows the pressed
        // drawable, and any other item shows the normal one.
        ivSelectStatus.setImageResource(item.isSelected?R.drawable.item_press:R.drawable.item_normal);

        // Each bind replaces the previous listener, so a recycled row reports the item and
        // position from its latest bind.
        ivSelectStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=onClickSelectedItem&&item!=null){
                    onClickSelectedItem.onSelectedClick(item,pos);
                }
            }
        });

    }

    public void setOnClickSelectedItem(OnClickSelectedItem onClickSelectedItem) {
        this.onClickSelectedItem = onClickSelectedItem;
    }

    public interface OnClickSelectedItem{
        void onSelectedClick(RespProductSelectItemEntity.merchandiseItem entity, int pos);
    }
}
