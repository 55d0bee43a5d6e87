/*
 * Shows a list of product items in which each item's own viewType picks one of nine layouts:
 * normal product rows, header and footer blocks for new and old users, empty-state blocks and a
 * divider. onCreateViewHolder inflates the layout for the type. onBindViewHolder fills only three
 * kinds: the old-user header count, the new-user empty-header button and normal rows. Normal rows
 * combine an item's fields with the user flag from setWasNew and with the whole list, checking
 * whether any item is under review, to choose status text, colors and click targets. addData,
 * setData and clearData change the shared list and notify the view.
 */
package com.pritefen.live.ui.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.BottomMainMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.resp.RespProductChooseEntity;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.ui.ugcupload.UploadForUgcActivity;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductChooseAdapter extends RecyclerView.Adapter {
    /**
     * These values must match the viewType carried by each item, because getItemViewType returns
     * that field directly and both switch statements dispatch on it.
     */
    private static final int TYPE_NORMAL = 0; //正常数据...
    private static final int TYPE_NEW_USER_TOP = 1; //新用户（有数据）...
    private static final int TYPE_NEW_USER_TOP_EMPTY = 2; //新用户（无数据）...
    private static final int TYPE_NEW_USER_BOTTOM = 3; //新用户（有数据）...
    private static final int TYPE_NEW_USER_BOTTOM_EMPTY = 4; //新用户（无数据）...
    private static final int TYPE_OLD_USER_TOP = 5; //老用户...
    private static final int TYPE_OLD_USER_TOP_EMPTY = 6; //老用户（无数据）...
    private static final int TYPE_OLD_USER_BOTTOM = 7; //老用户...
    private static final int TYPE_SPLIT = 8;

    private Context mContext;
    /**
     * The list passed to the constructor is kept by reference, so addData and setData modify it in
     * place. clearData swaps in a new list instead.
     */
    private List<RespProductChooseEntity.ProductChooseVideoItemEntity> mBeans;
    /**
     * Compared against 1 and 0 in setNormalView and in the status click handler. It stays 0 until
     * setWasNew is called, and any other value matches neither user branch.
     */
    private int wasNew; //是否是新用户...

    public ProductChooseAdapter(Context context, List<RespProductChooseEntity.ProductChooseVideoItemEntity> list) {
        mContext = context;
        mBeans = list;
    }

    /**
     * Only affects later binds and clicks. No notify is sent, so rows already on screen keep their
     * old status until they are rebound.
     */
    public void setWasNew(int wasNew) {
        this.wasNew = wasNew;
    }

    @Override
    public int getItemViewType(int position) {
        // With no items getItemCount is 0, so this guard only matters if the method is called
        // anyway.
        if (mBeans == null || mBeans.size() == 0)
            return TYPE_NORMAL;
        // The item itself decides its layout; for example, an item whose viewType is 5 becomes an
        // old-user header.
        return mBeans.get(position).viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Each type inflates its own layout. The six types with nothing to fill share
        // ProductChooseNoInteractViewHolder. onBindViewHolder casts the other types to their
        // specific holders, so these pairings must stay in step.
        switch (viewType) {
            case TYPE_NORMAL:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_product_choose, null);
                return new ProductChooseViewHolder(view);
            case TYPE_NEW_USER_TOP:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_product_new_user_top, null);
                return new ProductChooseNoInteractViewHolder(view);
            case TYPE_NEW_USER_TOP_EMPTY:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_product_new_user_top_empty, null);
                return new ProductChooseTopEmptyViewHolder(view);
            case TYPE_NEW_USER_BOTTOM:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_product_new_user_bottom, null);
                return new ProductChooseNoInteractViewHolder(view);
            case TYPE_NEW_USER_BOTTOM_EMPTY:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_product_new_user_bottom_empty, null);
                return new ProductChooseNoInteractViewHolder(view);
            case TYPE_OLD_USER_TOP:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_product_old_user_top, null);
                return new ProductChooseOldTopViewHolder(view);
            case TYPE_OLD_USER_TOP_EMPTY:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_product_old_user_top_empty, null);
                return new ProductChooseNoInteractViewHolder(view);
            case TYPE_OLD_USER_BOTTOM:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_product_old_user_bottom, null);
                return new ProductChooseNoInteractViewHolder(view);
            case TYPE_SPLIT:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_product_split, null);
                return new ProductChooseNoInteractViewHolder(view);
        }
        // Any viewType outside 0 to 8 falls back to the normal row, matching onBindViewHolder's
        // default branch, which binds it as a normal row.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_product_choose, null);
        ProductChooseViewHolder viewHolder = new ProductChooseViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's type instead of re-reading the item, so the cast in each set
        // method matches the holder built in onCreateViewHolder.
        int type = holder.getItemViewType();
        switch (type) {
            case TYPE_NEW_USER_TOP:
                break;
            case TYPE_NEW_USER_TOP_EMPTY:
                setNewUserTopEmpty(holder, position);
                break;
            case TYPE_NEW_USER_BOTTOM:
                break;
            case TYPE_NEW_USER_BOTTOM_EMPTY:
                break;
            case TYPE_OLD_USER_TOP:
                setOldUserTop(holder, position);
                break;
            case TYPE_OLD_USER_TOP_EMPTY:
                break;
            case TYPE_OLD_USER_BOTTOM:
                break;
            case TYPE_SPLIT:
                break;
            // Reached both by TYPE_NORMAL and by any unknown type.
            default:
                setNormalView(holder, position);
                break;
        }
    }

    /**
     * Appends and announces only the new range. With 5 items and 3 added, the list grows to 8 and
     * positions 5 to 7 are reported as inserted. A null list is ignored.
     */
    public void addData(List<RespProductChooseEntity.ProductChooseVideoItemEntity> beanList){
        if (beanList == null)
            return;
        if (mBeans == null)
            mBeans = new ArrayList<>();
        mBeans.addAll(beanList);
        notifyItemRangeInserted(mBeans.size() - beanList.size(),beanList.size());
    }

    /**
     * Replaces the contents, not the list object, so the reference from the constructor stays in
     * use. A null argument leaves the current data untouched, while an empty one clears the list.
     */
    public void setData(List<RespProductChooseEntity.ProductChooseVideoItemEntity> beanList){
        if (beanList == null)
            return;
        if (mBeans == null)
            mBeans = new ArrayList<>();
        mBeans.clear();
        mBeans.addAll(beanList);
        notifyDataSetChanged();
    }

    /**
     * Appends one item and reports its position, which is the new last index. A null item is
     * ignored.
     */
    public void addData(RespProductChooseEntity.ProductChooseVideoItemEntity bean){
        if (bean == null)
            return;
        if (mBeans == null)
            mBeans = new ArrayList<>();
        mBeans.add(bean);
        notifyItemInserted(mBeans.size() - 1);
    }

    /**
     * Uses a fresh empty list, leaving any list passed in earlier unchanged.
     */
    public void clearData() {
        mBeans = new ArrayList<>();
        notifyDataSetChanged();
    }

    private void setOldUserTop(RecyclerView.ViewHolder holder, int position) {
        ProductChooseOldTopViewHolder oldTopViewHolder = (ProductChooseOldTopViewHolder) holder;
        RespProductChooseEntity.ProductChooseVideoItemEntity bean = mBeans.get(position);
        // Inserts the item's productNum into a format string for the old-user header.
        oldTopViewHolder.tvNumber.setText(YHDXUtils.getFormatResString(R.string.product_choose_item_number,bean.productNum));
    }

    private void setNewUserTopEmpty(RecyclerView.ViewHolder holder, int position) {
        ProductChooseTopEmptyViewHolder topEmptyViewHolder = (ProductChooseTopEmptyViewHolder) holder;
        RespProductChooseEntity.ProductChooseVideoItemEntity bean = mBeans.get(position);
        // The button publishes a BottomMainMsg carrying the home page menu entry.
        topEmptyViewHolder.tvStroll.setOnClickListener(v -> {
            BottomMainMsg bottomMainMsg = new BottomMainMsg(MainActivity.MainMenu.HomePage);
            bottomMainMsg.publish();
        });
    }

    private void setNormalView(RecyclerView.ViewHolder holder, int position) {
        ProductChooseViewHolder viewHolder = (ProductChooseViewHolder) holder;
        // Every branch below sets each view it controls, using empty text or GONE where nothing
        // applies. Holders are recycled and would otherwise keep values from an earlier item.
        RespProductChooseEntity.ProductChooseVideoItemEntity bean = mBeans.get(position);

        //设置预览图片...
        ImageLoader.loadRoundImageView(bean.coverImage,viewHolder.draweeView,
                YHDXUtils.dip2px(2),"!/fw/220",
                R.drawable.default_icon,45,45);
        //spu名称...
        viewHolder.tvSpuTitle.setText(bean.spuName);
        //价格...
        if (!TextUtils.isEmpty(bean.showPrice)){
            // Only the first character of the formatted price is drawn at 10dp; the rest keeps the
            // TextView's own size.
            SpannableString spannableString = new SpannableString(YHDXUtils.getFormatResString(R.string.product_choose_item_price, bean.showPrice));
            spannableString.setSpan(new AbsoluteSizeSpan(YHDXUtils.dip2px(10)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder.tvPrice.setText(spannableString);
        }else {
            viewHolder.tvPrice.setText("");
        }
        //礼品
        if (bean.representBonusType == 1){
            // For a cash bonus the size span covers only the second character (index 1 to 2) of
            // the formatted text. An empty amount shows nothing.
            if (!TextUtils.isEmpty(bean.representBonusMoney)){
                SpannableString spannableString = new SpannableString(YHDXUtils.getFormatResString(R.string.product_choose_item_gift_cash, bean.representBonusMoney));
                spannableString.setSpan(new AbsoluteSizeSpan(YHDXUtils.dip2px(10)), 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                viewHolder.tvGift.setText(spannableString);
            }else {
                viewHolder.tvGift.setText("");
            }
        }else if (bean.representBonusType == 2){
            // Type 2 formats the amount into the coupon string without a size span, even when the
            // amount is empty. Any type other than 1 or 2 clears the text.
            viewHolder.tvGift.setText(YHDXUtils.getFormatResString(R.string.product_choose_item_gift_coupon,bean.representBonusMoney));
        }else {
            viewHolder.tvGift.setText("");
        }
        //设置状态...
        if (bean.isRecommend == 1) { //推荐商品状态...
            // The order of checks sets priority. A recommended item always shows the red profit
            // label, whatever its videoStatus or the user flag.
            viewHolder.tvStatusAudit.setVisibility(View.GONE);
            viewHolder.llUploadAgain.setVisibility(View.GONE);
            viewHolder.tvStatus.setVisibility(View.VISIBLE);
            viewHolder.tvStatus.setBackgroundResource(R.drawable.bg_product_choose_state_gift);
            viewHolder.tvStatus.setText(mContext.getString(R.string.product_choose_item_status_take_photo_to_get_profit));
            viewHolder.tvStatus.setTextColor(Color.parseColor("#F23030"));
        } else if (wasNew == 1 && bean.videoStatus == 400) { //新用户等待上传测评状态...
            viewHolder.tvStatus.setText(mContext.getString(R.string.product_choose_item_status_take_photo));
            if (hasJudgingItem()){
                viewHolder.tvStatus.setTextColor(Color.parseColor("#F23030"));
                viewHolder.tvStatus.setBackgroundResource(R.drawable.bg_product_choose_state_gift);
            }else {
                viewHolder.tvStatus.setTextColor(Color.WHITE);
                viewHolder.tvStatus.setBackgroundResource(R.drawable.bg_product_choose_state_take_photo);
            }
            viewHolder.tvStatusAudit.setVisibility(View.GONE);
            viewHolder.llUploadAgain.setVisibility(View.GONE);
            viewHolder.tvStatus.setVisibility(View.VISIBLE);
        } else if (wasNew == 0 && bean.videoStatus == 400) { //老用户等待上传测评赢福利...
            viewHolder.tvStatus.setText(mContext.getString(R.string.product_choose_item_status_take_photo_to_get_profit));
            viewHolder.tvStatus.setTextColor(Color.WHITE);
            viewHolder.tvStatus.setBackgroundResource(R.drawable.bg_product_choose_state_take_photo);
            viewHolder.tvStatusAudit.setVisibility(View.GONE);
            viewHolder.llUploadAgain.setVisibility(View.GONE);
            viewHolder.tvStatus.setVisibility(View.VISIBLE);
        } else if (bean.videoStatus == 100) { //审核中...
            viewHolder.tvStatusAudit.setVisibility(View.VISIBLE);
            viewHolder.tvStatus.setVisibility(View.GONE);
            viewHolder.llUploadAgain.setVisibility(View.GONE);
        } else if (bean.videoStatus == 500) { //审核失败重新上传...
            viewHolder.tvStatusAudit.setVisibility(View.GONE);
            viewHolder.tvStatus.setVisibility(View.GONE);
            viewHolder.llUploadAgain.setVisibility(View.VISIBLE);
            viewHolder.tvRemainNumber.setText(YHDXUtils.getFormatResString(R.string.product_choose_item_status_remaining_number,bean.residueSubmitNum));
        } else {
            viewHolder.tvStatusAudit.setVisibility(View.GONE);
            viewHolder.tvStatus.setVisibility(View.GONE);
            viewHolder.llUploadAgain.setVisibility(View.GONE);
        }
        //是否显示分隔线...
        viewHolder.viewSplit.setVisibility(bean.hideSplit ? View.GONE : View.VISIBLE);
        //状态按钮的点击事件...
        viewHolder.tvStatus.setOnClickListener(v -> {
            // Evaluated at click time, so it uses the current wasNew and list contents, not those
            // at bind time. The order matters. A new user with a recommended item gets the first
            // toast even if something is under review. Only an old user opens product detail for a
            // recommended item. Everything else, including a new user with nothing under review,
            // opens the upload screen with this item.
            if (wasNew == 1 && bean.isRecommend == 1){
                ToastUtils.showToast("请通过新手任务后再来上传吧");
            }else if (wasNew == 1 && hasJudgingItem()){
                ToastUtils.showToast("当前已有审核中视频");
            }else if (wasNew == 0 && bean.isRecommend == 1){
                ProductDetailThirdActivity.gotoActivity(mContext,bean.spuId);
            }else {
                UploadForUgcActivity.gotoActivity(mContext, bean);
            }
        });
        // Upload-again goes straight to the upload screen without the status checks of the label
        // click.
        viewHolder.llUploadAgain.setOnClickListener(v -> {
            UploadForUgcActivity.gotoActivity(mContext, bean);
        });
    }

    /**
     * Scans the list on every call and stops at the first item with videoStatus 100. It runs for
     * each new-user status-400 row bound and on each status click. An empty list returns false.
     */
    private boolean hasJudgingItem() {
        for (RespProductChooseEntity.ProductChooseVideoItemEntity itemEntity : mBeans){
            if (itemEntity.videoStatus == 100)
                return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return mBeans == null ? 0 : mBeans.size();
    }

    /**
     * Holder for normal rows. ButterKnife.bind fills its fields through the matching _ViewBinding
     * class, which throws during construction if a required view is missing.
     */
    public static class ProductChooseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_product_choose_sdv)
        SimpleDraweeView draweeView;
        @BindView(R.id.item_product_choose_ll_tv_name)
        TextView tvSpuTitle;
        @BindView(R.id.item_product_choose_ll_tv_price)
        TextView tvPrice;
        @BindView(R.id.item_product_choose_ll_tv_gift)
        TextView tvGift;
        @BindView(R.id.item_product_choose_ll_tv_status)
        TextView tvStatus;
        @BindView(R.id.item_product_choose_ll_tv_status_audit)
        TextView tvStatusAudit;
        @BindView(R.id.item_product_choose_ll_tv_remaining_number)
        TextView tvRemainNumber;
        @BindView(R.id.item_product_choose_ll_uploadAgain)
        LinearLayout llUploadAgain;
        @BindView(R.id.item_product_choose_split)
        View viewSplit;

        public ProductChooseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder with no view fields, shared by every layout that onBindViewHolder leaves as inflated.
     */
    public static class ProductChooseNoInteractViewHolder extends RecyclerView.ViewHolder {
        public ProductChooseNoInteractViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for the new-user empty header. Only its tvStroll button gets a click handler.
     */
    public static class ProductChooseTopEmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_product_choose_new_user_top_empty_stroll)
        TextView tvStroll;

        public ProductChooseTopEmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the old-user header. Its single TextView shows the formatted product count.
     */
    public static class ProductChooseOldTopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_product_old_user_top_number)
        TextView tvNumber;

        public ProductChooseOldTopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
