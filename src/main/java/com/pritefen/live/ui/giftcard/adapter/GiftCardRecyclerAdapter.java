/*
 * Shows gift cards as list rows and reports taps to two listeners supplied by the host. getView
 * reuses row views through a ViewHolder kept in the view tag, then fills the title, remark,
 * balance, face value and validity text from the row's entity. The mExpire value given to the
 * constructor applies to every row. When it is 1, rows are opaque and tappable, and they show a
 * selection mark if isFromOrder is true. Otherwise rows are half transparent, show an empty or
 * overdue badge, and ignore row taps.
 */
package com.pritefen.live.ui.giftcard.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.protocol.entity.resp.RespGiftCardEntity;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

public class GiftCardRecyclerAdapter extends AbstractAdapter<RespGiftCardEntity.GiftCardEntity> {
    private String mSelectedCardId = "";
    private OnTradeHistoryClickListener onTradeHistoryClickListener;
    private OnSelectGiftCardClickListener onSelectGiftCardClickListener;
    private int mExpire;
    private boolean isFromOrder;

    /**
     * mExpire and isFromOrder are fixed for the adapter's whole life, because no method here
     * changes them.
     */
    public GiftCardRecyclerAdapter(Context context, List<RespGiftCardEntity.GiftCardEntity> data, int mExpire, boolean isFromOrder) {
        super(context, data);
        this.mExpire = mExpire;
        this.isFromOrder = isFromOrder;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_giftcard_new_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The entity is final so the click handlers created below can capture it. Each bind
        // replaces the handlers left over from the row view's earlier use.
        final RespGiftCardEntity.GiftCardEntity gfEntity = getItem(position);
        viewHolder.tvPrice.setText(gfEntity.balance);
        if(mExpire ==1) {
            viewHolder.rl_giftcard_item.setAlpha(1);
        }else{
            viewHolder.rl_giftcard_item.setAlpha(0.5f);
        }
        // An empty title is set to "" explicitly because a reused row view would otherwise keep
        // the previous card's text. The remark below is handled the same way.
        if (!TextUtils.isEmpty(gfEntity.title)) {
            viewHolder.tvCard.setText(gfEntity.title);
        } else {
            viewHolder.tvCard.setText("");
        }

        if (!TextUtils.isEmpty(gfEntity.remark)) {
            viewHolder.tvTips.setText(gfEntity.remark);
        } else {
            viewHolder.tvTips.setText("");
        }
        //面额
        viewHolder.denomination.setText(YHDXUtils.getFormatResString(R.string.giftcard_money, gfEntity.money));
        // validType 1 and 2 both show endTime through giftcard_end_date, and 3 shows
        // giftcard_valid_long. Any other value leaves tvDate holding whatever text the reused row
        // last had.
        if(gfEntity.validType==1){
            viewHolder.tvDate.setText(YHDXUtils.getFormatResString(R.string.giftcard_end_date, gfEntity.endTime));
        }else if(gfEntity.validType==2){
            viewHolder.tvDate.setText(YHDXUtils.getFormatResString(R.string.giftcard_end_date, gfEntity.endTime));
        }else if(gfEntity.validType==3){
            viewHolder.tvDate.setText(YHDXUtils.getResString(R.string.giftcard_valid_long));
        }
        // The icon's tag holds this row's entity, and the balance test below reads it back through
        // that tag. Only the exact string "0" selects the empty image, so a balance of "0.00" gets
        // the overdue image.
        viewHolder.ivInvalidIcon.setTag(gfEntity);
        if(mExpire == 1){
            viewHolder.ivInvalidIcon.setVisibility(View.GONE);
        }else{
            viewHolder.ivInvalidIcon.setVisibility(View.VISIBLE);
            if(((RespGiftCardEntity.GiftCardEntity)(viewHolder.ivInvalidIcon.getTag())).balance.equals("0")){
                viewHolder.ivInvalidIcon.setImageResource(R.drawable.giftcard_pic_empty);
            }else{
                viewHolder.ivInvalidIcon.setImageResource(R.drawable.giftcard_pic_overdue);
            }
        }

        // The handler calls the listener directly, so setOnTradeHistoryClickListener must run
        // before any tap. The history link is wired for every row, whatever mExpire is.
        viewHolder.tvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTradeHistoryClickListener.onTradeHistory(gfEntity.usercouponId);
            }
        });

        if(mExpire == 1){
            viewHolder.rl_giftcard_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This passes usercouponId to the listener from
                    // setOnSelectGiftCardClickListener, which must be set before any tap.
                    onSelectGiftCardClickListener.onSeleted(gfEntity.usercouponId);
                }
            });
        }else{
            viewHolder.rl_giftcard_item.setOnClickListener(null);
        }
        // The mark follows gfEntity.isSelect only. The adapter never changes that flag, so the
        // mark moves only when the entity's flag changes and getView runs again.
        if(mExpire == 1 && isFromOrder) {
            viewHolder.ivSelect.setVisibility(View.VISIBLE);
            if (gfEntity.isSelect){
                viewHolder.ivSelect.setImageResource(R.drawable.gift_select_icon);
            }else{
                viewHolder.ivSelect.setImageResource(R.drawable.gift_unselect_icon);
            }
        }else{
            viewHolder.ivSelect.setVisibility(View.GONE);
        }

        return convertView;
    }
    public void setOnTradeHistoryClickListener(OnTradeHistoryClickListener onTradeHistoryClickListener) {
        this.onTradeHistoryClickListener = onTradeHistoryClickListener;
    }
    public void setOnSelectGiftCardClickListener(OnSelectGiftCardClickListener onSelectGiftCardClickListener) {
        this.onSelectGiftCardClickListener = onSelectGiftCardClickListener;
    }

    public interface OnTradeHistoryClickListener {
        public void onTradeHistory(String userCouponId);
    }
    public interface OnSelectGiftCardClickListener {
        public void onSeleted(String userCouponId);
    }

    public  class ViewHolder {
        @BindView(R.id.tvCard)
        TextView tvCard;
        @BindView(R.id.denomination)
        TextView denomination;
        @BindView(R.id.tvBalance)
        TextView tvBalance;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvHistory)
        TextView tvHistory;
        @BindView(R.id.tvTips)
        TextView tvTips;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.iv_invalid_icon)
        ImageView ivInvalidIcon;
        @BindView(R.id.ivSelect)
        ImageView ivSelect;
        @BindView(R.id.rl_giftcard_item)
        RelativeLayout rl_giftcard_item;
        public ViewHolder(View view) {
            // This fills the @BindView fields through
            // GiftCardRecyclerAdapter$ViewHolder_ViewBinding. The returned Unbinder is not kept,
            // so the fields stay set for the holder's lifetime.
            ButterKnife.bind(this, view);
        }
    }
}
