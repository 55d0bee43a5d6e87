/*
 * Shows expired products in a two-column list. Each bind picks the column from the position's
 * parity, sets the item width and margins for that column, and adds bottom space on the last row.
 * It then fills the cover image, the name, the VIP price and a line price. Pixel sizes are
 * computed once in the constructor from the screen width and density.
 */
package com.pritefen.live.ui.rightsandinterests.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.RespRightsEntity;
import com.pritefen.live.ui.mypage.view.RightsPriceView;
import com.pritefen.live.utils.YHDXUtils;

/**
 * 精选权益已失效的列表
 */
public class RightsSelectionExpiredAdapter extends BaseQuickAdapter<RespRightsEntity.Data.Product, BaseViewHolder> {

    /**
     * Read from the screen width once here, so later width changes do not affect existing adapter
     * instances.
     */
    private final int itemWith;
    private final int dp20;
    private final int dp10;
    private final int dp12;
    private Context mContext;

    /**
     * The layout passed in must contain the ids looked up in changeItemDistance and updateView.
     */
    public RightsSelectionExpiredAdapter(int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;

        // Column width is half the screen after the 60dp of row margins. On a 1080px screen at density 3 this is
        // (1080 - 180) / 2 = 450px.
        itemWith = (YHDXUtils.m_widthPixels - YHDXUtils.dip2px(60)) / 2;
        dp20 = YHDXUtils.dip2px(20);
        dp10 = YHDXUtils.dip2px(10);
        dp12 = YHDXUtils.dip2px(12);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespRightsEntity.Data.Product item, int position) {
        // Even positions go in the left column and odd positions in the right, which assumes item
        // 0 starts the first row.
        int type = position % 2;
        //修改间距
        boolean isEndPos = isEndPos(position);
        changeItemDistance(helper, type, isEndPos);
        updateView(helper, item, type);
    }

    /**
     * With 6 items, positions 4 and 5 form the bottom row. With 5 items, only position 4 does,
     * because it sits alone in its row.
     */
    private boolean isEndPos(int position) {
        boolean isEndPosition = false;
        if (mData.size() % 2 == 0) {
            if (position == mData.size() - 1 || position == mData.size() - 2) {
                isEndPosition = true;
            }
        } else {
            if (position == mData.size() - 1) { //最后一个
                isEndPosition = true;
            }
        }
        return isEndPosition;
    }

    //item， 间距的修改
    private void changeItemDistance(BaseViewHolder helper, int type, boolean isEndPos) {
        ConstraintLayout itemLayout = helper.getView(R.id.rights_item_layout);
        // The cast requires the item root to be attached directly to a RecyclerView; any other
        // params type throws ClassCastException.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemLayout.getLayoutParams();
        params.width = itemWith;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The outer margins are 20dp and the inner margins 10dp, mirrored between the columns.
        // That gives 20 + 10 + 10 + 20 = 60dp per row, the same amount subtracted when computing
        // itemWith.
        switch (type) {
            case 0: //左边
                // Only the last row gets the 12dp bottom margin, so it adds space below the final
                // items.
                if (isEndPos) {
                    params.setMargins(dp20, 0, dp10, dp12);
                } else {
                    params.setMargins(dp20, 0, dp10, 0);
                }
                break;
            case 1: //右边
                if (isEndPos) {
                    params.setMargins(dp10, 0, dp20, dp12);
                } else {
                    params.setMargins(dp10, 0, dp20, 0);
                }
                break;
            default:
                break;
        }
        // Reapplying the params makes the changed width and margins take effect on recycled views.
        itemLayout.setLayoutParams(params);
    }

    private void updateView(BaseViewHolder helper, RespRightsEntity.Data.Product item, int type) {
        SimpleDraweeView rightsProductImg = helper.getView(R.id.rights_productImg);
        TextView proName = helper.getView(R.id.rights_product_name);
        RightsPriceView redPriceView = helper.getView(R.id.rights_redPrice);
        RightsPriceView grayPriceView = helper.getView(R.id.rights_grayPrice);

        // Uses a 5dp corner radius and a 160 by 160 size with the default avatar placeholder; the
        // suffix is passed unchanged.
        ImageLoader.loadRoundCircleImageView(item.coverImage, rightsProductImg, YHDXUtils.dip2px(5), "!/fw/700", R.drawable.img_avatar_default, 160, 160);
        proName.setText(TextUtils.isEmpty(item.abbreviation) ? "" : item.abbreviation);
        // The red view shows minVipPrice with the two numbers passed as given, and the gray view
        // shows minPrice as a line price.
        redPriceView.setSpannableStr(item.minVipPrice, 22, 54);
        grayPriceView.setLinePrice(item.minPrice);

    }


}
