/*
 * Fills one card per merchandise entry in a two-column list. For each item, convert makes the
 * image area a square sized from the screen width, picks the outer margins from whether the
 * position is even or odd, loads a rounded cover, sets the title and passes the same two minimum
 * prices to a price view and a struck-line price view.
 */
package com.pritefen.live.ui.inviteselector;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.RespInviteSelectorPosterEntity;
import com.pritefen.live.ui.home.HomePriceUtils;
import com.pritefen.live.ui.home.view.HomePriceView;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

public class InvitePosterAdapter extends BaseQuickAdapter<RespInviteSelectorPosterEntity.merchandiseEntity, BaseViewHolder> {

    /**
     * Converted to pixels once for each adapter instance, so these sizes do not follow a later
     * change in density.
     */
    private final int dp20 = YHDXUtils.dip2px(20);
    private final int dp10 = YHDXUtils.dip2px(10);
    /**
     * The 60dp taken off matches a row's total side margins (20+10 on one card, 10+20 on the
     * other). If dip2px(60) gives 180 on a 1080-pixel-wide screen, each square is (1080-180)/2 =
     * 450 pixels.
     */
    private final int product_width = (YHDXUtils.m_widthPixels - YHDXUtils.dip2px(60))/2;
    public InvitePosterAdapter(int layoutResId, List<RespInviteSelectorPosterEntity.merchandiseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RespInviteSelectorPosterEntity.merchandiseEntity entity, int position) {
        merchandiseContent(holder,entity,position);
    }

    private void merchandiseContent(BaseViewHolder holder, RespInviteSelectorPosterEntity.merchandiseEntity entity, int position) {
        // Even positions get margins with 20dp on the left and 10dp on the right, and odd
        // positions get the reverse, so only position parity decides which side of the card is
        // wider.
        int num = position%2;
        changeRelativeLayout(product_width, holder);
        changeItemOutsideMargin(num,holder);
        // Passes the default avatar drawable as the image to use for this call, together with a
        // 5dp corner radius.
        ImageLoader.loadRoundCircleImageView(entity.coverImage, ((SimpleDraweeView) holder.getView(R.id.imageView)),
                YHDXUtils.dip2px(5), "!/fw/330", R.drawable.img_avatar_default,171,171);
        ((TextView)holder.getView(R.id.tv_title)).setText(entity.abbreviation);
        // Both prices are turned into strings once and then given to the two views in the same
        // order, so the normal price and the line price always come from the same pair of values.
        String minPrice = StringUtils.getString(entity.minPrice);
        String minVipPrice = StringUtils.getString(entity.minVipPrice);
        HomePriceView price = holder.getView(R.id.ll_price);
        HomePriceView linePrice = holder.getView(R.id.ll_price_line);
        HomePriceUtils.setPriceByIdentity(price, minPrice, minVipPrice);
        HomePriceUtils.setLinePriceByIdentity(linePrice, minPrice, minVipPrice);

    }

    private void changeRelativeLayout(int width, BaseViewHolder holder){
        RelativeLayout relativeLayout = holder.getView(R.id.relativeLayout);
        // The cast needs the square's parent to be a LinearLayout; if the layout puts it in a
        // different parent, this throws ClassCastException. Setting the height equal to the width
        // keeps the cover square.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        params.width = width;
        params.height = width;
        relativeLayout.setLayoutParams(params);
    }

    private void changeItemOutsideMargin(int num, BaseViewHolder holder){
        LinearLayout linearLayout = holder.getView(R.id.linearLayout);
        // The item's root must be the view that the RecyclerView holds, because its params are
        // cast to RecyclerView.LayoutParams. Each card has a 10dp top margin and no bottom margin.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
        if (num == 0){
            params.setMargins(dp20, dp10, dp10, 0);
        }else {
            params.setMargins(dp10, dp10, dp20, 0);
        }
        linearLayout.setLayoutParams(params);
    }
}
