/*
 * Drives the shopping cart ListView from one flat list in which group header entries
 * (MerchtypeEntity), item entries (Merchtype) and promotion entries (PromotionMerchEntity) follow
 * each other, with items sitting after their header. getView picks a layout and holder by entry
 * type and hands off to fillMerchandise, fillMerchtype or promotion, which also rebind click
 * handlers on every call. Item handlers change quantity or selection, then either publish a
 * ShoppingCarSelectEntity built by ShoppingCarEngine or send an update, and then refresh the
 * header's minimum-purchase line in place through updateSaleItem and getSelectNum. A delete dialog
 * stores its target in mRemoveEntity and mRemoveIndex, and onDialogNegativeClick later removes it.
 * mPromotions is rebuilt on each update and feeds promotion totals to the submit view.
 */
package com.pritefen.live.ui.shoppingcart.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.d.lib.slidelayout.SlideManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.PromoteMsg;
import com.pritefen.live.common.event.msg.ShoppingCarStatusMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.engine.LiveUtilsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.ShoppingCarEngine;
import com.pritefen.live.protocol.entity.GroupingEntity;
import com.pritefen.live.protocol.entity.ShoppingCarSelectEntity;
import com.pritefen.live.protocol.entity.ShoppingCartOrderEntity;
import com.pritefen.live.ui.dialog.PushOperation;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.ui.shoppingcart.ShoppingCarCountDownView;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.GiftView;
import com.pritefen.live.view.NoticeDialogFragment;
import com.pritefen.live.view.PromotionCarView;
import com.pritefen.live.view.ShoppingCarSubmitView;
import com.pritefen.live.view.flowlayout.FlowLayout;
import com.pritefen.live.view.flowlayout.TagAdapter;
import com.pritefen.live.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShoppingCarAdapter extends AbstractAdapter<ShoppingCartOrderEntity.ShoppingCarMerchEntity> implements NoticeDialogFragment.NoticeDialogListener{

    /**
     * Header entries use this type, with the item_shoppingcar_merchandise layout and ViewHolder.
     * Item entries use ITEM_INVENTORY with ViewHolderMerchtype, and promotion entries use the
     * literal type 4.
     */
    public static final int ITEM_SHOPPINGCAR = 0;
    public static final int ITEM_INVENTORY = 1;

    /**
     * Promotion entries from the current data, keyed by promote_id; a later entry with the same id
     * replaces an earlier one. The map holds the entity objects from the list passed to update, so
     * updatePromote edits those objects in place. getGrupingEntity hands the map to
     * ShoppingCarEngine when totals are computed.
     */
    private HashMap<String, ShoppingCartOrderEntity.PromotionMerchEntity> mPromotions = new HashMap<>();
    /**
     * Re-entry guard for updateView. It is set while updateView walks the rows and is reset on
     * both the normal path and the exception path.
     */
    private boolean mCountTime;
    /**
     * When this is 1, a tap on the select box only toggles the local selected flag and publishes,
     * and the prepare and buy rows stay hidden. Any other value takes the normal cart path.
     */
    private int mEditMode;
    /**
     * Fixed at construction and shared by every row. A value of 0 shows the quantity editor, the
     * select box and the long-press delete. A value of 1 shows the read-only count and the
     * specification, shortens titles through BusinessUtils.getAbbreviation and drops the item
     * row's open-detail click.
     */
    private int mFrom;
    /**
     * Set to true by fillMerchtype when mFrom is 0 or 1. It is read only in the valid-row branch
     * there.
     */
    private boolean isTag;
    /**
     * Target of the pending delete dialog. The long-press path and the reduce-to-zero path store
     * the item and its adapter index here before showing the dialog, and onDialogNegativeClick
     * reads both.
     */
    public ShoppingCartOrderEntity.ShoppingCarMerchEntity mRemoveEntity;
    public int mRemoveIndex;
    /**
     * Busy flag. The add and reduce handlers return at once, doing nothing, while it is true.
     */
    public boolean mOperate;
    /**
     * Optional submit bar. When it is set, promotion messages recompute its grouping, total and
     * discount.
     */
    private ShoppingCarSubmitView mShoppingCarSubmitView;
    /**
     * When this is set, the add and reduce handlers only change the local count and report the
     * step to it. No engine or server call is made in that case.
     */
    private PushOperation mPushOperation;
    /**
     * Used to reach the row views currently on screen, so that header and promotion lines can be
     * rewritten without a full notify.
     */
    private ListView mListView;
    private SlideManager mManager;

    /**
     * Clears the busy flag. It is called on most exits of the add and reduce handlers, including
     * their limit exits.
     */
    public void setOperateComplete(){
        mOperate = false;
    }

    public void setOperateStart(){
        mOperate = false;
    }

    /**
     * listView is kept so the adapter can find visible rows by position. from sets mFrom for the
     * adapter's whole lifetime.
     */
    public ShoppingCarAdapter(Context context, List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> data, ListView listView, int from) {
        super(context, data);
        mListView = listView;
        mFrom = from;
    }

    @Override
    public void update(List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> data) {
        // The promotion map is cleared and rebuilt before the base update, so it never keeps ids
        // from the previous data.
        mPromotions.clear();
        addPromotions(data);
        super.update(data);
    }

    public void setEditMode(int mode){
        mEditMode = mode;
    }

    public void setShoppingCarSubmitView(ShoppingCarSubmitView shoppingCarSubmitView){
        mShoppingCarSubmitView = shoppingCarSubmitView;
    }

    public void setPushOperation(PushOperation pushOperation){
        mPushOperation = pushOperation;
    }

    /**
     * Collects every PromotionMerchEntity under its promote_id and ignores header and item
     * entries. A null list throws in the for-each loop.
     */
    private void addPromotions(List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> data){
        for (ShoppingCartOrderEntity.ShoppingCarMerchEntity shoppingCarMerchEntity: data){
            if (shoppingCarMerchEntity instanceof ShoppingCartOrderEntity.PromotionMerchEntity){
                mPromotions.put(((ShoppingCartOrderEntity.PromotionMerchEntity) shoppingCarMerchEntity).promote_id,
                        ((ShoppingCartOrderEntity.PromotionMerchEntity)shoppingCarMerchEntity));
            }
        }
    }

    @Override
    public int getViewTypeCount() {
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        ShoppingCartOrderEntity.ShoppingCarMerchEntity entity = getItem(position);

        if (entity instanceof ShoppingCartOrderEntity.MerchtypeEntity){
            return ITEM_SHOPPINGCAR;
        }else if(entity instanceof ShoppingCartOrderEntity.Merchtype){
            return ITEM_INVENTORY;
        }
        else if (entity instanceof ShoppingCartOrderEntity.PromotionMerchEntity){
            return 4;
        }
        else{
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        ViewHolderMerchtype holderMerchtype = null;
        ViewHolder holder = null;
        ViewHolderPromotion promotion = null;

        // A newly inflated view gets its holder stored as its tag. ViewHolderMerchtype also
        // receives the context; the other holders receive only the view.
        if (convertView == null){
            if (type == ITEM_SHOPPINGCAR) {
                convertView = inflater.inflate(R.layout.item_shoppingcar_merchandise, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }else if (type == ITEM_INVENTORY){
                convertView = inflater.inflate(R.layout.item_shoppingcar_merchtype, parent, false);
                holderMerchtype = new ViewHolderMerchtype(mContext,convertView);
                convertView.setTag(holderMerchtype);
            }else if(type == 4) {
                convertView = inflater.inflate(R.layout.item_car_promotion_layout, parent, false);
                promotion = new ViewHolderPromotion(convertView);
                convertView.setTag(promotion);
            }
        }else{
            // ListView only passes back a convertView of the same view type as this position. The
            // tag cast therefore matches the holder that was built when that view was first
            // inflated.
            if (type == ITEM_SHOPPINGCAR) {
                holder = (ViewHolder) convertView.getTag();
            }else if (type == ITEM_INVENTORY){
                holderMerchtype = (ViewHolderMerchtype)convertView.getTag();
            }else if(type == 4){
                promotion = (ViewHolderPromotion) convertView.getTag();
            }
        }
        // Binding runs on every call, for new and recycled views alike. Each fill method must
        // therefore set every view state and listener it relies on.
        switch (type){
            case ITEM_SHOPPINGCAR:
                fillMerchandise(holder,position);
                break;
            case ITEM_INVENTORY:
                fillMerchtype(holderMerchtype,position);
                break;
            case 4:
                promotion(promotion,position);
                break;
        }
        return convertView;
    }

    public void promotion(ViewHolderPromotion holder,int position){
        // Only a PromotionMerchEntity is passed to the view. Any other entry at this position
        // leaves the recycled content unchanged.
        ShoppingCartOrderEntity.ShoppingCarMerchEntity entity = getItem(position);
        if (entity instanceof ShoppingCartOrderEntity.PromotionMerchEntity) {
            ShoppingCartOrderEntity.PromotionMerchEntity promotionMerchEntity = (ShoppingCartOrderEntity.PromotionMerchEntity) entity;
            holder.promotionCarView.setData(promotionMerchEntity);
        }
    }

    /**
     * Binds a group header. For a valid group it shows the abbreviation when present and otherwise
     * the title, shortened when mFrom is 1, plus a minimum-purchase line when saleitem is above 0.
     * For an invalid group (itemtype 3) it hides those views and shows the clear bar instead.
     */
    public void fillMerchandise(ViewHolder holder,final int position){
        ShoppingCartOrderEntity.ShoppingCarMerchEntity entity = getItem(position);
        holder.RlTitle.setVisibility(View.VISIBLE);
        if (entity instanceof ShoppingCartOrderEntity.MerchtypeEntity){
            final ShoppingCartOrderEntity.MerchtypeEntity merchtypeEntity = (ShoppingCartOrderEntity.MerchtypeEntity)entity;
            if (merchtypeEntity.itemtype != 3) {
                holder.rlInvalid.setVisibility(View.GONE);
                if (mFrom == 1) {
                    if (!TextUtils.isEmpty(merchtypeEntity.abbreviation)) {
                        holder.tvName.setText(BusinessUtils.getAbbreviation(merchtypeEntity.abbreviation));
                    } else {
                        holder.tvName.setText(BusinessUtils.getAbbreviation(merchtypeEntity.title));
                    }
                    holder.tvName.setVisibility(View.VISIBLE);
                } else {
                    if (!TextUtils.isEmpty(merchtypeEntity.abbreviation)) {
                        holder.tvName.setText(merchtypeEntity.abbreviation);
                    } else {
                        holder.tvName.setText(merchtypeEntity.title);
                    }
                    holder.tvName.setVisibility(View.VISIBLE);
                }
                // saleitem is compared as a decimal string. Only values above 0 show the "buy N"
                // text and the remaining-count line, which setSaleitemNum computes from the
                // current selection.
                if (BigDecimalUtils.compareTo(merchtypeEntity.saleitem, "0") == 1){
                    holder.tvPromotion.setVisibility(View.VISIBLE);
                    holder.tvPromotion.setText(YHDXUtils.getFormatResString(R.string.shoppingcar_buy_num,merchtypeEntity.saleitem));
                    setSaleitemNum(position, merchtypeEntity.saleitem, holder.tvCondition);
                    holder.llCondition.setVisibility(View.VISIBLE);
                        // The listener is set again on every bind, so a recycled header opens the
                        // detail page of the merchandise it now shows. setLiveAttribute is called
                        // with the "cart" source before the activity starts, and a statistics
                        // click is recorded afterwards.
                        holder.llCondition.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LiveUtilsEngine.getInstante().setLiveAttribute("","","cart","");
                                ProductDetailThirdActivity.gotoActivity(mContext, merchtypeEntity.merchandiseid);
                                DataStatisticsEngine.getInstance().clickCarOpenGoodsDetai(merchtypeEntity.merchandiseid, "" + LoginEngine.getUser().userid);
                            }
                        });
                }else {
                    holder.llCondition.setVisibility(View.GONE);
                    holder.tvPromotion.setVisibility(View.GONE);
                }
            }else {
                holder.llCondition.setVisibility(View.GONE);
                holder.tvName.setVisibility(View.GONE);
                holder.rlInvalid.setVisibility(View.VISIBLE);
                holder.tvPromotion.setVisibility(View.GONE);
                // Clear removes every invalid item at once. The engine picks the invalid entries
                // from dataSetReference, removeEntity turns them into merchtype ids and posts a
                // change, and shoppingCarRemove sends those ids. The list itself is not edited
                // here.
                holder.tvClear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShoppingCarSelectEntity entity = ShoppingCarEngine.getInstante().getInvalidEntity(dataSetReference);
                        List<String> ids = removeEntity(entity.merchtypeids);
                        ShoppingCarEngine.getInstante().shoppingCarRemove(ids, false, true);
                    }
                });
            }
        }
    }

    /**
     * Fills the header's condition line from the selected quantity of this merchandise. Once the
     * selection reaches saleitem, the reached text is shown; otherwise the shortfall is formatted
     * and highlighted. Example: saleitem "5" with 2 selected gives count "3", and fomatTips
     * colours it using its length of 1.
     */
    public void setSaleitemNum(int position, String saleitem, TextView tvCondition) {
        int num = getSelectNum(position)[0];
        if (BigDecimalUtils.compareTo(String.valueOf(num), String.valueOf(saleitem)) == 1 ||
                BigDecimalUtils.compareTo(saleitem, String.valueOf(num)) == 0) {
            tvCondition.setText(YHDXUtils.getResString(R.string.spec_sku_sale_cars));
        } else {
            String count = BigDecimalUtils.sub(saleitem, String.valueOf(num));
            String tips = YHDXUtils.getFormatResString(R.string.spec_sku_sale_car, count);
            tvCondition.setText(tips);
            fomatTips(tips,tvCondition,count.length());
        }
    }
    /**
     *
     * @param position 点击的position
     */
    public int[] getSelectNum(int position) {
        // Returns {selected quantity, header index} for the merchandise of the row at position,
        // which may be either a header or an item. The loop records the index of any header with
        // that merchandise id and adds num for each selected item of it. It stores the sum when it
        // reaches the last row, or the first other header after a matching item. Example: [H(a),
        // I(a, selected, 2), I(a, 1), I(a, selected, 3), H(b)] gives {5, 0}.
        ShoppingCartOrderEntity.ShoppingCarMerchEntity entity = getItem(position);
        String merchandiseid = "";
        if (entity instanceof ShoppingCartOrderEntity.Merchtype){
            merchandiseid = ((ShoppingCartOrderEntity.Merchtype) entity).merchtypeEntity.merchandiseid;
        }
        if (entity instanceof ShoppingCartOrderEntity.MerchtypeEntity){
            merchandiseid = ((ShoppingCartOrderEntity.MerchtypeEntity) entity).merchandiseid;
        }
        // data[1] stays 0 when no header with this merchandise id exists.
        int selectNum = 0;
        int[] data = new int[2];
        boolean isSelected = false;
        for (int i = 0; i < dataSetReference.size(); i++) {
            ShoppingCartOrderEntity.ShoppingCarMerchEntity shoppingCarMerchEntity = getItem(i);
            if (shoppingCarMerchEntity instanceof ShoppingCartOrderEntity.MerchtypeEntity &&
                    TextUtils.equals(merchandiseid, ((ShoppingCartOrderEntity.MerchtypeEntity) shoppingCarMerchEntity).merchandiseid)) {
                data[1] = i;
            }
            if (shoppingCarMerchEntity instanceof ShoppingCartOrderEntity.Merchtype) {
                ShoppingCartOrderEntity.Merchtype merchtype = (ShoppingCartOrderEntity.Merchtype) shoppingCarMerchEntity;
                if (TextUtils.equals(merchandiseid, merchtype.merchtypeEntity.merchandiseid)) {
                    isSelected = true;
                    if (BusinessUtils.isShoppingCarSelected(merchtype.selected)) {
                        selectNum += merchtype.num;
                        if (i == dataSetReference.size() - 1) {
                            data[0] = selectNum;
                            break;
                        }
                    }else {
                        if (i == dataSetReference.size() - 1) {
                            data[0] = selectNum;
                            break;
                        }
                    }
                }
            }else if (shoppingCarMerchEntity instanceof ShoppingCartOrderEntity.MerchtypeEntity &&
                    !TextUtils.equals(merchandiseid, ((ShoppingCartOrderEntity.MerchtypeEntity) shoppingCarMerchEntity).merchandiseid) &&
                    isSelected) {
                data[0] = selectNum;
                break;
            }
        }
        return data;
    }

    /**
     * Binds an item row. Mode-specific visibility comes first, then the promotion block, the price
     * and the detail click. The valid/invalid branch then sets colours, status text and icons,
     * plus the select, minus and plus handlers. The long-press delete is bound last, for every
     * row.
     */
    public void fillMerchtype(ViewHolderMerchtype holderMerchtype, final int position){
        final ShoppingCartOrderEntity.ShoppingCarMerchEntity entity = getItem(position);
        setPaddingLayout(holderMerchtype.llPrices);
        // The cast relies on getItemViewType having routed only Merchtype entries to this method.
        final ShoppingCartOrderEntity.Merchtype merchtypeEntity = (ShoppingCartOrderEntity.Merchtype)entity;
        setLoadingImage(merchtypeEntity,holderMerchtype.ivMerchandise);
        // mFrom 0 and mFrom 1 set complementary visibility. For any other value these views keep
        // whatever state the recycled row had.
        if (mFrom == 1) {
            isTag = true;
            holderMerchtype.tvSelectNum.setText(String.valueOf(merchtypeEntity.num));
            holderMerchtype.llEdit.setVisibility(View.GONE);
            holderMerchtype.llSelect.setVisibility(View.VISIBLE);
            holderMerchtype.rlSelectStatus.setVisibility(View.GONE);
            holderMerchtype.tagView.setVisibility(View.VISIBLE);
            holderMerchtype.tvSpecification.setVisibility(View.VISIBLE);
            holderMerchtype.tvoriginalprice.setVisibility(View.GONE);
        } else if(mFrom == 0){
            isTag = true;
            holderMerchtype.tvCount.setText(String.valueOf(merchtypeEntity.num));
            holderMerchtype.llEdit.setVisibility(View.VISIBLE);
            holderMerchtype.llSelect.setVisibility(View.GONE);
            holderMerchtype.rlSelectStatus.setVisibility(View.VISIBLE);
            holderMerchtype.tagView.setVisibility(View.VISIBLE);
            holderMerchtype.tvSpecification.setVisibility(View.GONE);
            holderMerchtype.tvoriginalprice.setVisibility(View.GONE);
        }
        // The tag view is hidden at once. The valid branch below shows it again and invalid rows
        // hide it entirely, so its final state is decided there.
        holderMerchtype.tagView.setVisibility(View.INVISIBLE);



        // This runs before the itemtype check because setPromotion itself hides the whole
        // promotion block for itemtype 3.
        setPromotion(holderMerchtype.llPromotion,holderMerchtype.rlMerPromotion,holderMerchtype.rlBuy,holderMerchtype.carCountDownView,
                holderMerchtype.tvBuy,merchtypeEntity,holderMerchtype.rlTips, holderMerchtype.tvTips);

        setPrice(holderMerchtype.tvPrice,holderMerchtype.tvUnitPrice,holderMerchtype.tvUnitsPrice,merchtypeEntity);

        // No detail click is bound when mFrom is 1. Since mFrom never changes, a recycled row in
        // that mode never carries such a listener either.
        if (mFrom != 1){
            holderMerchtype.rlLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String merchandiseid = ((ShoppingCartOrderEntity.Merchtype)entity).merchtypeEntity.merchandiseid;
                    LiveUtilsEngine.getInstante().setLiveAttribute("","","cart","");
                    ProductDetailThirdActivity.gotoActivity(mContext, merchandiseid);
                    DataStatisticsEngine.getInstance().clickCarOpenGoodsDetai(merchandiseid, "" + LoginEngine.getUser().userid);
                }
            });
        }
        // Invalid item: text and icons are greyed, a status text is shown, the gift and preheat
        // views are hidden, and no handlers remain on select, minus or plus.
        if (merchtypeEntity.itemtype == 3){ //是否是失效商品
            holderMerchtype.tagView.setVisibility(View.GONE);
            holderMerchtype.ivSelectStatus.setVisibility(View.GONE);
            holderMerchtype.rlInvalid.setVisibility(View.VISIBLE);
            holderMerchtype.tvTitle.setText(merchtypeEntity.merchtypeEntity.abbreviation);
            holderMerchtype.tvTitle.setTextColor(ResourcesUtil.getResourcesColor(R.color.d7d7d7));
            holderMerchtype.tagView.setVisibility(View.GONE);
            holderMerchtype.tvSpecification.setVisibility(View.VISIBLE);
            holderMerchtype.tvSpecification.setText(merchtypeEntity.title);

            holderMerchtype.tvUnitsPrice.setTextColor(ResourcesUtil.getResourcesColor(R.color.d7d7d7));
            holderMerchtype.tvUnitPrice.setTextColor(ResourcesUtil.getResourcesColor(R.color.d7d7d7));
            holderMerchtype.tvPrice.setTextColor(ResourcesUtil.getResourcesColor(R.color.d7d7d7));
            holderMerchtype.ivsubtraction.setImageResource(R.drawable.iv_sub_fo);
            holderMerchtype.ivadd.setImageResource(R.drawable.iv_add_fo);
            holderMerchtype.tvCount.setTextColor(ResourcesUtil.getResourcesColor(R.color.d7d7d7));
            // The three status checks run in order and each one overwrites the text. The
            // isShoppingCarNone message therefore wins over the sold-out one, which in turn wins
            // over the closed one.
            if (TextUtils.equals(merchtypeEntity.merchtypeEntity.onsale,"0")){
                holderMerchtype.tvMerStatus.setVisibility(View.VISIBLE);
                holderMerchtype.tvMerStatus.setText(YHDXUtils.getResString(R.string.product_colose));
            }
            if (merchtypeEntity.merchtypeEntity.soldout==0){
                holderMerchtype.tvMerStatus.setVisibility(View.VISIBLE);
                holderMerchtype.tvMerStatus.setText(YHDXUtils.getResString(R.string.seek_shouqin));
            }
            if (BusinessUtils.isShoppingCarNone(merchtypeEntity)) {
                holderMerchtype.tvMerStatus.setVisibility(View.VISIBLE);
                holderMerchtype.tvMerStatus.setText(YHDXUtils.getResString(R.string.seek_none));
            }
            holderMerchtype.giftView.setVisibility(View.GONE);

            holderMerchtype.tv_preheat.setVisibility(View.GONE);
            // Listeners are cleared because the recycled view may still carry the +/- and select
            // handlers of a valid row bound earlier.
            holderMerchtype.rlSelectStatus.setOnClickListener(null);
            holderMerchtype.rlsubtraction.setOnClickListener(null);
            holderMerchtype.rladd.setOnClickListener(null);
            holderMerchtype.tvPrepare.setVisibility(View.GONE);

            holderMerchtype.tv_preheat.setVisibility(View.GONE);

        } else {
            if (isTag) {
                holderMerchtype.tagView.setVisibility(View.VISIBLE);
            }
            holderMerchtype.tvMerStatus.setVisibility(View.GONE);
            // With mFrom 1, the row title is the shortened parent title and the item's own title
            // goes to the specification line. Otherwise the item's own title is the row title.
            if (mFrom == 1) {
                holderMerchtype.tvTitle.setText(BusinessUtils.getAbbreviation(merchtypeEntity.merchtypeEntity.title));
                holderMerchtype.tvSpecification.setText(merchtypeEntity.title);
            } else {
                holderMerchtype.tvTitle.setText(merchtypeEntity.title);
            }
            holderMerchtype.rlInvalid.setVisibility(View.GONE);
            if (mFrom == 0) {

                holderMerchtype.rlSelectStatus.setVisibility(View.VISIBLE);
                holderMerchtype.ivSelectStatus.setVisibility(View.VISIBLE);
            }else {
                holderMerchtype.rlSelectStatus.setVisibility(View.GONE);
                holderMerchtype.ivSelectStatus.setVisibility(View.GONE);
            }
            holderMerchtype.tvTitle.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_333333));
            holderMerchtype.tagView.setVisibility(View.VISIBLE);
            holderMerchtype.tvUnitsPrice.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_333333));
            holderMerchtype.tvPrice.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_333333));
            holderMerchtype.tvUnitPrice.setTextColor(ResourcesUtil.getResourcesColor(R.color.d7d7d7));
            // Minus looks disabled at 0, and plus looks disabled once num reaches quantity, which
            // is the same bound the add handler checks before stepping. Example: quantity 3 with
            // num 3 gives a greyed plus.
            if (merchtypeEntity.num == 0) {
                holderMerchtype.ivsubtraction.setImageResource(R.drawable.iv_sub_fo);
            } else {
                holderMerchtype.ivsubtraction.setImageResource(R.drawable.iv_sub_press);
            }
            if (merchtypeEntity.num >= merchtypeEntity.quantity) {
                holderMerchtype.ivadd.setImageResource(R.drawable.iv_add_fo);
            } else {
                holderMerchtype.ivadd.setImageResource(R.drawable.iv_add_press);
            }
            holderMerchtype.tvCount.setTextColor(ResourcesUtil.getResourcesColor(R.color.gray));
            // In edit mode, the select icon always reflects selected, and the prepare and buy rows
            // are hidden. Otherwise a prepare item hides the select icon and shows its sale start
            // date with a fixed suffix in the buy row, replacing any limit text setPromotion put
            // there.
            if (mEditMode == 1) {
                if (BusinessUtils.isShoppingCarSelected(merchtypeEntity.selected)) {
                    holderMerchtype.ivSelectStatus.setImageResource(R.drawable.item_press);
                } else {
                    holderMerchtype.ivSelectStatus.setImageResource(R.drawable.item_normal);
                }
                holderMerchtype.tvPrepare.setVisibility(View.GONE);
                holderMerchtype.tv_preheat.setVisibility(View.GONE);
                holderMerchtype.rlBuy.setVisibility(View.GONE);
            } else {
                if (BusinessUtils.isShoppingCarPrepare(merchtypeEntity)) {
                    holderMerchtype.tvPrepare.setVisibility(View.VISIBLE);
                    holderMerchtype.ivSelectStatus.setVisibility(View.GONE);
                    holderMerchtype.tv_preheat.setVisibility(View.GONE);
                    holderMerchtype.rlBuy.setVisibility(View.VISIBLE);
                    holderMerchtype.tvBuy.setText(merchtypeEntity.promotion_info.start_date + " 开始售卖");
                } else {
                    if (BusinessUtils.isShoppingCarSelected(merchtypeEntity.selected)) {
                        holderMerchtype.ivSelectStatus.setImageResource(R.drawable.item_press);
                    } else {
                        holderMerchtype.ivSelectStatus.setImageResource(R.drawable.item_normal);
                    }
                    holderMerchtype.tvPrepare.setVisibility(View.GONE);
                    holderMerchtype.tv_preheat.setVisibility(View.GONE);
                    holderMerchtype.rlBuy.setVisibility(View.GONE);
                }
            }

            // Handlers are rebound on each bind with this row's entity and position, so a recycled
            // view's closures always refer to the item it now shows.
            selectClick(holderMerchtype.rlSelectStatus, holderMerchtype.ivSelectStatus, merchtypeEntity, position);
            reduceClick(holderMerchtype.rlsubtraction, holderMerchtype.tvCount, holderMerchtype.ivadd, holderMerchtype.ivsubtraction, position, merchtypeEntity, entity);
            addClick(holderMerchtype.rladd, holderMerchtype.tvCount, holderMerchtype.ivadd, holderMerchtype.ivsubtraction, position, merchtypeEntity, entity);
            isGiftShow(holderMerchtype.giftView, merchtypeEntity);
        }
        longClick(holderMerchtype.rlLayout, position, merchtypeEntity);
    }

    /**
     * Both branches for mFrom other than 1 show the same price and differ only in the unit label.
     * shoppingcar_price is used for a selected identity or a VIP user, and shoppingcar_prices for
     * everyone else. mFrom 1 always uses shoppingcar_price.
     */
    private void setPrice(TextView tvPrice, TextView tvUnitPrice, TextView tvUnitsPrice, ShoppingCartOrderEntity.Merchtype merchtypeEntity) {

        if (mFrom != 1) {
            if (BusinessUtils.checkSelectIdentity() || BusinessUtils.isUsertypeVip()) {
                tvPrice.setText(merchtypeEntity.price);
                tvUnitPrice.setText(R.string.shoppingcar_price);
                tvUnitsPrice.setVisibility(View.VISIBLE);
            }else {
                tvPrice.setText(merchtypeEntity.price);
                tvUnitPrice.setText(R.string.shoppingcar_prices);
                tvUnitsPrice.setVisibility(View.VISIBLE);
            }
        } else {
            tvUnitPrice.setText(R.string.shoppingcar_price);
            tvPrice.setText(merchtypeEntity.price);
            tvUnitsPrice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds tag chips from tagName. A tag equal to brokerage gets the icon, a "%" suffix and a
     * dark background. A tag equal to coupontagtitle gets the coupon colour and background, and
     * any other tag gets the default label style. brokerage is checked first, so a tag matching
     * both fields gets the brokerage style.
     */
    private void setTagShow(final TagFlowLayout tagView, final ShoppingCartOrderEntity.Merchtype merchtypeEntity) {
        TagAdapter tagAdapter = new TagAdapter<String>(merchtypeEntity.tagName) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with tagView as the parent but not attached, so the chip's layout
                // params come from that parent.
                View view = inflater.inflate(R.layout.item_shoppingcar_tag_layout, tagView, false);
                final LinearLayout lllayout = (LinearLayout)view.findViewById(R.id.lllayout);
                final TextView tvTag = (TextView) view.findViewById(R.id.tvTag);
                final ImageView ivImg = (ImageView) view.findViewById(R.id.ivImg);
                if (merchtypeEntity.tagName != null && merchtypeEntity.tagName.size() > 0) {
                    String tagName = merchtypeEntity.tagName.get(position);
                    if(TextUtils.equals(tagName,merchtypeEntity.brokerage)){
                        ivImg.setVisibility(View.VISIBLE);
                        tvTag.setText(tagName+"%");
                        tvTag.setTextColor(ResourcesUtil.getResourcesColor(R.color.ffffefb5));
                        lllayout.setBackgroundColor(ResourcesUtil.getResourcesColor(R.color.s292c2e));
                    }else if(TextUtils.equals(tagName,merchtypeEntity.coupontagtitle)){
                        tvTag.setText(tagName);
                        ivImg.setVisibility(View.GONE);
                        tvTag.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_F17575));
                        lllayout.setBackgroundColor(0);
                        lllayout.setBackgroundResource(R.drawable.tag_shoppingcar_bg);
                    }else{
                        tvTag.setText(tagName);
                        ivImg.setVisibility(View.GONE);
                        tvTag.setTextColor(ResourcesUtil.getResourcesColor(R.color.ff321d));
                        lllayout.setBackgroundResource(R.drawable.shape_tags_label_bg);
                    }
                }
                return view;
            }
        };
        tagView.setAdapter(tagAdapter);
    }

    /**
     *
     * @param rlSelectStatus 点击view
     * @param ivSelectStatus 状态
     * @param merchtypeEntity 点击对象
     * @param position 位置
     */
    private void selectClick(View rlSelectStatus, final ImageView ivSelectStatus, final ShoppingCartOrderEntity.Merchtype merchtypeEntity, final int position) {
        // In edit mode (1), a tap only flips selected between "1" and "0", swaps the icon and
        // publishes with operate set to the new state and operateNum set to false. Otherwise
        // prepare items ignore the tap, and a selection must first pass isSaleItem. Both
        // directions publish an entity built by the engine, carrying the merchtype id and, when
        // present, a promotion id, and then refresh the header line.
        rlSelectStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEditMode == 1) {
                    ShoppingCarSelectEntity entity = new ShoppingCarSelectEntity();
                    if (BusinessUtils.isShoppingCarSelected(merchtypeEntity.selected)) {
                        merchtypeEntity.selected = "0";
                        ivSelectStatus.setImageResource(R.drawable.item_normal);
                        entity.operate = false;
                    } else {
                        merchtypeEntity.selected = "1";
                        ivSelectStatus.setImageResource(R.drawable.item_press);
                        entity.operate = true;
                    }
                    entity.operateNum = false;
                    entity.publish();
                }else {
                    if (BusinessUtils.isShoppingCarPrepare(merchtypeEntity)){
                        return;
                    }
                    setOperateStart();
                    if (BusinessUtils.isShoppingCarSelected(merchtypeEntity.selected)) {
                        ShoppingCarSelectEntity entity = ShoppingCarEngine.getInstante().setSingleStatus(merchtypeEntity);
                        ivSelectStatus.setImageResource(R.drawable.item_normal);
                        merchtypeEntity.selected = "0";
                        entity.operate = false;
                        entity.isSelect = true;
                        entity.merchtypeid = merchtypeEntity.merchtypeid;
                        // On deselect, the promotion id comes from the nested
                        // merchtypeEntity.promotionInfo and is set only when that object and
                        // promotion_info are both present. The select path below takes
                        // promotion_info.promote_id instead.
                        if (merchtypeEntity != null && merchtypeEntity.promotion_info != null && merchtypeEntity.merchtypeEntity != null &&
                                merchtypeEntity.merchtypeEntity.promotionInfo != null && !TextUtils.isEmpty(merchtypeEntity.merchtypeEntity.promotionInfo.promotionid)) {
                            entity.promotionid = merchtypeEntity.merchtypeEntity.promotionInfo.promotionid;
                        }
                        entity.publish();
                    } else {
                        // A selection that would push the promotion's bought count over its limit
                        // is refused here, with a toast from isSaleItem. The icon and selected
                        // then stay unchanged.
                        if (isSaleItem(merchtypeEntity)) {
                            ShoppingCarSelectEntity entity = ShoppingCarEngine.getInstante().setSingleStatus(merchtypeEntity);
                            ivSelectStatus.setImageResource(R.drawable.item_press);
                            merchtypeEntity.selected = "1";
                            entity.merchtypeid = merchtypeEntity.merchtypeid;
                            if(merchtypeEntity.promotion_info != null){
                                entity.promotionid = merchtypeEntity.promotion_info.promote_id;
                            }
                            entity.operate = true;
                            entity.isSelect = true;
                            entity.publish();
                        }
                    }
                    // This runs for both directions, and also when isSaleItem refused the
                    // selection, so the header line always matches the current selection.
                    updateSaleItem(position, true);
                    setOperateComplete();
                }

            }
        });
    }

    private void longClick(View rlTitle,final int position,final ShoppingCartOrderEntity.Merchtype merchtypeEntity) {
        // A long press offers deletion only when mFrom is 0. It stores the target and shows the
        // dialog, whose removal runs in onDialogNegativeClick when the tag is "removeEntity". The
        // handler returns false on every path, so the long press is never reported as consumed.
        rlTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mFrom != 0){
                    return false;
                }
                mRemoveEntity = merchtypeEntity;
                mRemoveIndex = position;
                startMessageDialog("", mContext.getString(R.string
                                .shoppingcar_delete_dialog),
                        mContext.getString(R.string
                                .common_cancel),
                        mContext.getString(R.string
                                .verifypay_confirm), "removeEntity", false,
                        ShoppingCarAdapter.this);
                return false;
            }
        });
    }

    /**
     * Each tap passes its guards in order: invalid item, busy flag, isShoppingCarNone, then stock,
     * where a num + 1 above quantity greys plus and stops. Example: with quantity 4, num 4 stops
     * and num 3 goes on.
     */
    private void addClick(View addView, final TextView tvCount, final ImageView ivadd, final ImageView ivsubtraction, final int position,
                          final ShoppingCartOrderEntity.Merchtype merchtypeEntity, final ShoppingCartOrderEntity.ShoppingCarMerchEntity entity) {
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (merchtypeEntity.itemtype == 3){
                    return;
                }
                if (mOperate) {
                    return;
                }
                if (BusinessUtils.isShoppingCarNone(merchtypeEntity)) {
                    return;
                }
                if (merchtypeEntity.num + 1 > merchtypeEntity.quantity) {
                    ivadd.setImageResource(R.drawable.iv_add_fo);
                    return;
                } else {
                    ivadd.setImageResource(R.drawable.iv_add_press);
                    setOperateStart();
                }
                // For an active promotion whose limit_num is above 0, the step is capped by
                // whatever remains of that limit. Example: limit_num 5 and limit_already_num 2
                // leave 3; at num 3 the next step would be 4, so plus greys and the header line is
                // refreshed without changing the count.
                if (merchtypeEntity.promotion_info != null && !TextUtils.isEmpty(merchtypeEntity.promotion_info.promotionid) &&
                        !TextUtils.equals(merchtypeEntity.promotion_info.promotionid, "0") &&
                        BigDecimalUtils.compareTo(merchtypeEntity.promotion_info.limit_num, "0") > 0) {
                    String limit_num = BigDecimalUtils.sub(merchtypeEntity.promotion_info.limit_num, merchtypeEntity.promotion_info.limit_already_num);
                    if (BigDecimalUtils.compareTo(String.valueOf(merchtypeEntity.num + 1), limit_num) == 1) {
                        ivadd.setImageResource(R.drawable.iv_add_fo);
                        setOperateComplete();
                        updateSaleItem(position, false);
                        return;
                    }
                }

                // With a push operation attached, the count changes only locally and the step is
                // reported to it. Nothing is sent to the engine or the server.
                if (mPushOperation != null) {
                    // a spec dialog keeps its counts until it hands them on
                    merchtypeEntity.num++;
                    tvCount.setText(String.valueOf(merchtypeEntity.num));
                    mPushOperation.add(1);
                } else if (mFrom == 0) {
                    DataStatisticsEngine.getInstance().clickPushEdit("" + LoginEngine.getUser().userid, ((ShoppingCartOrderEntity.Merchtype) entity).merchtypeEntity.merchandiseid);
                    if (merchtypeEntity.num + 1 > merchtypeEntity.quantity) {
                        setOperateComplete();
                        return;
                    } else {
                        if (BusinessUtils.isShoppingCarSelected(merchtypeEntity.selected) &
                                !BusinessUtils.isShoppingCarPrepare(merchtypeEntity)) {
                            ShoppingCarSelectEntity shoppingCarSelectEntity = ShoppingCarEngine.getInstante().addMerchOption(merchtypeEntity);
                            shoppingCarSelectEntity.isSelect = true;
                            shoppingCarSelectEntity.merchtypeid = merchtypeEntity.merchtypeid;
                            if(merchtypeEntity.promotion_info != null){
                                shoppingCarSelectEntity.promotionid = merchtypeEntity.promotion_info.promote_id;
                            }
                            shoppingCarSelectEntity.publish();
                            tvCount.setText(String.valueOf(merchtypeEntity.num));
                        } else {
                            merchtypeEntity.num++;
                            tvCount.setText(String.valueOf(merchtypeEntity.num));
                            ShoppingCarEngine.getInstante().shoppingCarUpdate(merchtypeEntity.merchtypeid,
                                    merchtypeEntity.num, "");
                        }
                    }
                }
                // The limit and stock checks run again with the new num, to grey plus before the
                // next tap. Example: with 3 remaining under the limit and num now 3, the next step
                // would be 4 > 3, so plus greys and the method returns before the header refresh.
                if (merchtypeEntity.promotion_info != null && !TextUtils.isEmpty(merchtypeEntity.promotion_info.promotionid) &&
                        !TextUtils.equals(merchtypeEntity.promotion_info.promotionid, "0") &&
                        BigDecimalUtils.compareTo(merchtypeEntity.promotion_info.limit_num, "0") > 0) {
                    String limit_num = BigDecimalUtils.sub(merchtypeEntity.promotion_info.limit_num, merchtypeEntity.promotion_info.limit_already_num);
                    if (BigDecimalUtils.compareTo(String.valueOf(merchtypeEntity.num + 1), limit_num) > 0) {
                        ivadd.setImageResource(R.drawable.iv_add_fo);
                        setOperateComplete();
                        return;
                    }
                }
                if (merchtypeEntity.num + 1 > merchtypeEntity.quantity) {
                    ivadd.setImageResource(R.drawable.iv_add_fo);
                    setOperateComplete();
                    return;
                } else {
                    ivadd.setImageResource(R.drawable.iv_add_press);
                }
                // Any count above 0 re-enables minus, which may have been greyed at 0.
                if (merchtypeEntity.num > 0) {
                    ivsubtraction.setImageResource(R.drawable.iv_sub_press);
                }
                setOperateComplete();
                updateSaleItem(position, false);
            }
        });
    }

    /**
     * The guards mirror those in addClick, and at num 0 minus greys and the tap stops. In the
     * cart, a step that would reach 0 opens the delete dialog instead and returns early, skipping
     * the statistics call. Other steps go through reduceMerchOption for selected items, or through
     * a local decrement and shoppingCarUpdate for unselected ones.
     */
    private void reduceClick(View reduceView, final TextView tvCount, final ImageView ivadd, final ImageView ivsubtraction, final int position,
                             final ShoppingCartOrderEntity.Merchtype merchtypeEntity, final ShoppingCartOrderEntity.ShoppingCarMerchEntity entity) {
        reduceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (merchtypeEntity.itemtype == 3){
                    return;
                }

                if (mOperate) {
                    return;
                }
                if (BusinessUtils.isShoppingCarNone(merchtypeEntity)) {
                    return;
                }
                if (merchtypeEntity.num == 0) {
                    ivsubtraction.setImageResource(R.drawable.iv_sub_fo);
                    return;
                } else {
                    // Plus is re-enabled on any step down.
                    ivadd.setImageResource(R.drawable.iv_add_press);
                    setOperateStart();
                }
                // With a push operation the count can go down to 0 here, because the delete dialog
                // is used only on the cart path.
                if (mPushOperation != null) {
                    merchtypeEntity.num--;
                    tvCount.setText(String.valueOf(merchtypeEntity.num));
                    mPushOperation.sub(1);
                } else if (mFrom == 0) {
                    if (BusinessUtils.isShoppingCarSelected(merchtypeEntity.selected)) {
                        if (merchtypeEntity.num - 1 == 0) {
                            mRemoveEntity = merchtypeEntity;
                            mRemoveIndex = position;
                            startMessageDialog("", mContext.getString(R.string
                                            .shoppingcar_delete_dialog), "取消",
                                    mContext.getString(R.string
                                            .verifypay_confirm), "removeEntity", false,
                                    ShoppingCarAdapter.this);
                            return;
                        } else {
                            ShoppingCarSelectEntity shoppingCarSelectEntity =
                                    ShoppingCarEngine.getInstante().reduceMerchOption(merchtypeEntity);
                            shoppingCarSelectEntity.isSelect = true;
                            if(merchtypeEntity.promotion_info != null){
                                shoppingCarSelectEntity.promotionid = merchtypeEntity.promotion_info.promote_id;
                            }
                            shoppingCarSelectEntity.merchtypeid = merchtypeEntity.merchtypeid;
                            shoppingCarSelectEntity.publish();

                            tvCount.setText(String.valueOf(merchtypeEntity.num));
                            // Only this branch refreshes the header line, since getSelectNum
                            // counts only selected units.
                            updateSaleItem(position, false);
                        }
                    } else {
                        if (merchtypeEntity.num - 1 == 0) {
                            mRemoveEntity = merchtypeEntity;
                            mRemoveIndex = position;
                            startMessageDialog("", mContext.getString(R.string
                                            .shoppingcar_delete_dialog), "取消",
                                    mContext.getString(R.string
                                            .verifypay_confirm), "removeEntity", false,
                                    ShoppingCarAdapter.this);
                            return;
                        } else {
                            merchtypeEntity.num--;
                            tvCount.setText(String.valueOf(merchtypeEntity.num));
                            ShoppingCarEngine.getInstante().shoppingCarUpdate(merchtypeEntity.merchtypeid,
                                    merchtypeEntity.num, "");
                        }
                    }
                    DataStatisticsEngine.getInstance().clickPushEdit("" + LoginEngine.getUser().userid, ((ShoppingCartOrderEntity.Merchtype) entity).merchtypeEntity.merchandiseid);
                }
                setOperateComplete();
            }
        });
    }

    /**
     * The gift view shows only when the item has an active promotion whose gift_merchtype has a
     * merchtype id. Every other case hides it, so a recycled row never keeps an old gift.
     */
    private void isGiftShow(GiftView giftView, ShoppingCartOrderEntity.Merchtype merchtypeEntity) {
        if (merchtypeEntity.promotion_info != null && !TextUtils.isEmpty(merchtypeEntity.promotion_info.promotionid)) {
            if (merchtypeEntity.promotion_info.gift_merchtype != null &&
                    !TextUtils.isEmpty(merchtypeEntity.promotion_info.gift_merchtype.merchtypeid)) {
                giftView.setData(merchtypeEntity.promotion_info.gift_merchtype.image, merchtypeEntity.promotion_info.gift_merchtype.title,
                        merchtypeEntity.promotion_info.gift_merchtype.merchtype_title, merchtypeEntity.promotion_info.gift_merchtype.num,
                        merchtypeEntity.promotion_info.gift_merchtype.gift_inventory);
                giftView.setVisibility(View.VISIBLE);
            } else {
                giftView.setVisibility(View.GONE);
            }

        } else {
            giftView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the top padding of the price block: 4 dp when mFrom is 1 and 18 dp when it is 0. Any
     * other value keeps the recycled padding.
     */
    private void setPaddingLayout(View view) {
        if (mFrom == 1) {
            view.setPadding(0, YHDXUtils.dip2px(4), 0, 0);
        } else if (mFrom == 0) {
            view.setPadding(0, YHDXUtils.dip2px(18), 0, 0);
        }
    }

    private void setLoadingImage(ShoppingCartOrderEntity.Merchtype merchtypeEntity, SimpleDraweeView ivMerchandise) {
        ImageLoader.loadNetItem(merchtypeEntity.image, ivMerchandise);
    }

    /**
     * Wraps updateHeader so that an exception, such as one from a stale position or a row view
     * lacking tvCondition, is logged instead of escaping the click handler.
     */
    private void updateSaleItem(int position, boolean b) {
        try {
            updateHeader(position, b);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * Only an item whose own header entry has a saleitem above 0 triggers a refresh. The selected
     * quantity and the header index come from getSelectNum. Headers and promotion entries at this
     * position do nothing.
     */
    private void updateHeader(int position, boolean b) {
        if (dataSetReference.size() == 0) return;
        ShoppingCartOrderEntity.ShoppingCarMerchEntity entity = getItem(position);
        if (entity instanceof ShoppingCartOrderEntity.Merchtype) {
            ShoppingCartOrderEntity.Merchtype merchtype = (ShoppingCartOrderEntity.Merchtype) entity;
            if (BigDecimalUtils.compareTo(merchtype.merchtypeEntity.saleitem, "0") == 1) {
                int[] data = getSelectNum(position);
                isupdateHeaderView(merchtype.merchtypeEntity.saleitem, data[0], data[1]);
            }
        }
    }

    /**
     * Chooses the reached text when num is at least saleitem; otherwise it passes on the
     * shortfall. Example: saleitem "4" with num 4 shows the reached text, and num 1 passes count
     * "3".
     */
    public void isupdateHeaderView(String saleitem, int num, int index) {
        if (BigDecimalUtils.compareTo(String.valueOf(num), String.valueOf(saleitem)) == 1 ||
                BigDecimalUtils.compareTo(saleitem, String.valueOf(num)) == 0) {
            updateHeaderView(index, true, "0");
        } else {
            String count = BigDecimalUtils.sub(saleitem, String.valueOf(num));
            updateHeaderView(index, false, count);
        }
    }

    /**
     * Rewrites tvCondition of the header row at adapter index position when that index lies in the
     * visible range. ListView positions count its header views, so the child index adds 1 for one
     * header view in front of the adapter rows. updateItemPromotion applies that offset only when
     * mFrom is 0.
     */
    private void updateHeaderView(int position, boolean isCustom, String count) {
        int visiblePosition = mListView.getFirstVisiblePosition();
        int lastPosition = mListView.getLastVisiblePosition();
        if (position >= visiblePosition && position <= lastPosition) {
            View view = mListView.getChildAt(position + 1 - visiblePosition);
            TextView tvCondition = (TextView) view.findViewById(R.id.tvCondition);
            if (isCustom) {
                tvCondition.setText(YHDXUtils.getResString(R.string.spec_sku_sale_cars));
            } else {
                String text = YHDXUtils.getFormatResString(R.string.spec_sku_sale_car, String.valueOf(count));
                tvCondition.setText(text);
                // count.length() tells fomatTips how many digits to colour.
                fomatTips(text, tvCondition,count.length());
            }
        }
    }

    /**
     * Refuses a selection when an active promotion has a limit_num above "0.0" and
     * limit_already_num plus num would exceed it; a toast then shows both numbers. Example: limit
     * 3, already 1 and num 3 give 4 > 3, so the selection is refused, while num 2 gives 3 and is
     * allowed.
     */
    public boolean isSaleItem(ShoppingCartOrderEntity.Merchtype bossUtils) {
        if (bossUtils.promotion_info != null && !TextUtils.isEmpty(bossUtils.promotion_info.promotionid) &&
                BigDecimalUtils.compareTo(bossUtils.promotion_info.limit_num, "0.0") == 1 &&
                BigDecimalUtils.compareTo(BigDecimalUtils.add(bossUtils.promotion_info.limit_already_num,
                String.valueOf(bossUtils.num)), bossUtils.promotion_info.limit_num) == 1) {
            ToastUtils.showToast(mContext.getString(R.string.order_limit_to_buy_lasdj, bossUtils.promotion_info.limit_num, bossUtils.promotion_info.limit_already_num));
            return false;
        }
        return true;
    }

    /**
     * Refreshes the promotion block of each row; updateItemPromotion itself skips rows that are
     * off screen. mCountTime drops any call that arrives while a pass is running. An exception
     * anywhere ends the pass and resets the flag.
     */
    public void updateView() {
        try {
            if (mCountTime) return;
            mCountTime = true;
            int visibeFirst = mListView.getFirstVisiblePosition();
            int lastPostion = mListView.getLastVisiblePosition();
            for (int i = 0; i < dataSetReference.size(); i++) {
                updateItemPromotion(i);
            }
            mCountTime = false;
        } catch (Exception e) {
            mCountTime = false;
            Logger.exception(e);
        }
    }

    public void startCountDown() {
        countdowns(true);
    }

    public void destroyCounDown() {
        countdowns(false);
    }

    /**
     * Walks only the row views attached to the ListView. Stopping destroys each countdown and
     * saves its current value as the view's tag. Starting feeds that tag back through setDataTag,
     * and only where the promotion block is visible. setPromotion also sets the tag to count_down,
     * so a freshly bound row restarts from the server value.
     */
    private void countdowns(boolean isStart) {
        if (mListView == null) return;
        if (dataSetReference == null || dataSetReference.isEmpty()) return;
        for (int i = 0; i < mListView.getChildCount(); i++) {
            View view = mListView.getChildAt(i);
            if (view == null) {
                continue;
            }
            ShoppingCarCountDownView carCountDownView = (ShoppingCarCountDownView) view.findViewById(R.id.countDownView);
            RelativeLayout rlMerPromotion = (RelativeLayout) view.findViewById(R.id.rlmerPromotion);
            // Header and promotion rows lack these views and are skipped.
            if (carCountDownView == null || rlMerPromotion == null) continue;
            if (isStart) {
                // A failing restore, for example one whose tag is not a String, is ignored so that
                // the other rows still start.
                try {
                    if (rlMerPromotion.getVisibility() == View.VISIBLE){
                        carCountDownView.setDataTag((String) carCountDownView.getTag());
                    }
                } catch (Exception e) {
                }
            } else {
                carCountDownView.destroy();
                carCountDownView.setTag("" + carCountDownView.getCurrent());
            }
        }
    }

    /**
     * Maps entries to their merchtype ids, skipping non-items, and posts a change. It does not
     * remove anything from the list. A null or empty input returns an empty list without posting.
     */
    public List<String> removeEntity(List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> entities) {
        if (entities == null || entities.size() == 0) return new ArrayList<String>();
        List<String> ids = new ArrayList<String>();
        for (ShoppingCartOrderEntity.ShoppingCarMerchEntity entity : entities) {
            if (entity instanceof ShoppingCartOrderEntity.Merchtype){
                ids.add(((ShoppingCartOrderEntity.Merchtype) entity).merchtypeid);
            }
        }
        postChange();
        return ids;
    }

    /**
     * Removes each given item from the list by merchtype id without per-row notifies, then
     * publishes a ShoppingCarStatusMsg with 1 and posts one change. Every entry must be a
     * Merchtype: any other type throws, and the catch logs it and skips both the message and the
     * change.
     */
    public void removeSelectEntity(List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> entities) {
        try {
            for (int i = 0; i < entities.size(); i++) {
                ShoppingCartOrderEntity.Merchtype merchtypeEntity = (ShoppingCartOrderEntity.Merchtype) entities.get(i);
                for (int j = 0; j < dataSetReference.size(); j++) {
                    ShoppingCartOrderEntity.ShoppingCarMerchEntity entity = dataSetReference.get(j);
                    if (entity instanceof ShoppingCartOrderEntity.Merchtype &&
                            TextUtils.equals(((ShoppingCartOrderEntity.Merchtype) entity).merchtypeid,
                                    merchtypeEntity.merchtypeid)) {
                        removeMerchEntity(false, entity, j);
                    }
                }
            }
            ShoppingCarStatusMsg msg = new ShoppingCarStatusMsg(1);
            msg.publish();
            postChange();
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    public void removeMerchEntity(boolean change, ShoppingCartOrderEntity.ShoppingCarMerchEntity entity, int position) {
        try {
            ShoppingCartOrderEntity.ShoppingCarMerchEntity entityInfo = dataSetReference.get(position - 1);
            if (entityInfo instanceof ShoppingCartOrderEntity.MerchtypeEntity) {
                if (dataSetReference.size() - 1 == position) {
                    // The item is the last row and its header sits directly before it, so the
                    // group has no other item left.
                    dataSetReference.remove(entity);
                    dataSetReference.remove(entityInfo);
                    if (change) {
                        postChange();
                    }
                } else {
                    // If the next row is another item, the header keeps it. If the next row is a
                    // header or a promotion row, this item was the only one in its group.
                    ShoppingCartOrderEntity.ShoppingCarMerchEntity nextEntity = dataSetReference.get(position + 1);
                    if (nextEntity instanceof ShoppingCartOrderEntity.Merchtype) {
                        dataSetReference.remove(entity);
                        if (change) {
                            postChange();
                        }
                    }
                    if (nextEntity instanceof ShoppingCartOrderEntity.MerchtypeEntity ||
                            nextEntity instanceof ShoppingCartOrderEntity.PromotionMerchEntity) {
                        dataSetReference.remove(entity);
                        dataSetReference.remove(entityInfo);
                        if (change) {
                            postChange();
                        }
                    }
                }
            } else if (entityInfo instanceof ShoppingCartOrderEntity.Merchtype) {
                // Another item directly before it means the header still has members, so only the
                // item is removed.
                dataSetReference.remove(entity);
                if (change) {
                    postChange();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns true as soon as one item has a promotion with a non-empty promotionid. Headers and
     * promotion entries are not checked, and an empty or null list gives false.
     */
    public boolean isPromotion() {
        if (dataSetReference == null || dataSetReference.size() == 0) {
            return false;
        } else {
            for (ShoppingCartOrderEntity.ShoppingCarMerchEntity entity : dataSetReference) {
                if (entity instanceof ShoppingCartOrderEntity.Merchtype) {
                    ShoppingCartOrderEntity.Merchtype merchtype = (ShoppingCartOrderEntity.Merchtype) entity;
                    if (merchtype.promotion_info != null && !TextUtils.isEmpty(merchtype.promotion_info.promotionid)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Redraws the promotion block of one visible item row. Headers and promotion entries return at
     * once, and any other entry is cast to Merchtype. Items without promotion_info and rows off
     * screen are left alone. The child index adds 1 only when mFrom is 0.
     */
    public void updateItemPromotion(int position) {
        ShoppingCartOrderEntity.ShoppingCarMerchEntity entity = getItem(position);
        if (entity instanceof ShoppingCartOrderEntity.PromotionMerchEntity){
            return;
        }
        if (entity instanceof ShoppingCartOrderEntity.MerchtypeEntity){
            return;
        }
        final ShoppingCartOrderEntity.Merchtype merchtypeEntity = (ShoppingCartOrderEntity.Merchtype) entity;
        if (merchtypeEntity.promotion_info == null) return;
        int visibility = mListView.getFirstVisiblePosition();
        int lastPosition = mListView.getLastVisiblePosition();
        if (position >= visibility && position <= lastPosition) {
            View view;
            if (mFrom == 0) {
                view = mListView.getChildAt(position + 1 - visibility);
            } else {
                view = mListView.getChildAt(position - visibility);
            }
            LinearLayout llPromotion = (LinearLayout) view.findViewById(R.id.llPromotion);
            if (merchtypeEntity.promotion_info == null ||
                    TextUtils.isEmpty(merchtypeEntity.promotion_info.promotionid)) {
                if (llPromotion != null) llPromotion.setVisibility(View.GONE);
            } else {
                setPromotion(llPromotion, (RelativeLayout) view.findViewById(R.id.rlmerPromotion),
                        (RelativeLayout) view.findViewById(R.id.rlBuy), (ShoppingCarCountDownView) view.findViewById(R.id.countDownView),
                        (TextView) view.findViewById(R.id.tvBuy), merchtypeEntity, (RelativeLayout) view.findViewById(R.id.rlTips),
                        (TextView) view.findViewById(R.id.tvTips));
            }
        }
    }

    /**
     * Sets the promotion block of an item row. Invalid items and items without a promotionid hide
     * all of it. Otherwise the countdown runs only when count_down is non-empty and the item is
     * not a prepare item. The buy line shows the new-user limit when isnew is "1". Otherwise, when
     * limit_num is above 0, limit_type "1" picks shoppingcar_promotionday_buy and "2" picks
     * shoppingcar_promotion_buy; any other case hides the line.
     */
    private void setPromotion(LinearLayout llPromotion, RelativeLayout rlPromotion, RelativeLayout rlBuy, final ShoppingCarCountDownView
            carCountDownView, TextView tvBuy, final ShoppingCartOrderEntity.Merchtype merchtypeEntity, RelativeLayout rlTips, final TextView tvTips) {
        if (merchtypeEntity.itemtype == 3) {
            rlBuy.setVisibility(View.GONE);
            rlPromotion.setVisibility(View.GONE);
            llPromotion.setVisibility(View.GONE);
        } else {
            if (merchtypeEntity.promotion_info == null || TextUtils.isEmpty(merchtypeEntity.promotion_info.promotionid)) {
                rlBuy.setVisibility(View.GONE);
                rlPromotion.setVisibility(View.GONE);
                llPromotion.setVisibility(View.GONE);
            } else {
                llPromotion.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(merchtypeEntity.promotion_info.count_down) || BusinessUtils.isShoppingCarPrepare(merchtypeEntity)) {
                    rlPromotion.setVisibility(View.GONE);
                } else {
                    carCountDownView.setNew(TextUtils.equals(merchtypeEntity.promotion_info.isnew, "1"));
                    carCountDownView.setData(merchtypeEntity.promotion_info.count_down);
                    // The tag keeps the starting value so that countdowns(true) can restart this
                    // view after a stop.
                    carCountDownView.setTag(merchtypeEntity.promotion_info.count_down);
                    rlPromotion.setVisibility(View.VISIBLE);
                }
                // The tips row is always hidden here, whatever the promotion.
                rlTips.setVisibility(View.GONE);
                if (TextUtils.equals(merchtypeEntity.promotion_info.isnew, "1")) {
                    tvBuy.setText(mContext.getString(R.string.shoppingcar_promotion_buy_new, merchtypeEntity.promotion_info.limit_num));
                    rlBuy.setVisibility(View.VISIBLE);
                } else if (BigDecimalUtils.compareTo(merchtypeEntity.promotion_info.limit_num, "0") == 1) {
                    if (TextUtils.equals(merchtypeEntity.promotion_info.limit_type, "1")) {
                        tvBuy.setText(mContext.getString(R.string.shoppingcar_promotionday_buy, merchtypeEntity.promotion_info.limit_num, merchtypeEntity.promotion_info.limit_already_num));
                        rlBuy.setVisibility(View.VISIBLE);
                    } else if (TextUtils.equals(merchtypeEntity.promotion_info.limit_type, "2")) {
                        tvBuy.setText(mContext.getString(R.string.shoppingcar_promotion_buy, merchtypeEntity.promotion_info.limit_num, merchtypeEntity.promotion_info.limit_already_num));
                        rlBuy.setVisibility(View.VISIBLE);
                    } else {
                        rlBuy.setVisibility(View.GONE);
                    }
                } else {
                    rlBuy.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onDialogPositiveClick(String tag) {
    }

    /**
     * Confirms the pending delete, in order: collect the merchtype id, remove the entry (and
     * possibly its header) with a notify, send the removal, publish the engine's updated
     * selection, then refresh the header line. Any exception stops the sequence and calls
     * shoppingCarShow instead.
     */
    @Override
    public void onDialogNegativeClick(String tag) {
        if (TextUtils.equals(tag, "removeEntity")) {
            // Without a stored target the callback does nothing.
            if (mRemoveEntity == null) return;
            try {
                List<String> ids = new ArrayList<String>();
                if (mRemoveEntity instanceof ShoppingCartOrderEntity.Merchtype) {
                    ids.add(((ShoppingCartOrderEntity.Merchtype) mRemoveEntity).merchtypeid);
                }
                removeMerchEntity(true, mRemoveEntity, mRemoveIndex);
                ShoppingCarEngine.getInstante().shoppingCarRemove(ids, false, true);
                // This cast throws for a non-item target. Control then lands in the catch after
                // the local removal and the server call have already run.
                ShoppingCarEngine.getInstante().removeMerchOption((ShoppingCartOrderEntity.Merchtype) mRemoveEntity).publish();
                // After the removal, mRemoveIndex points at the entry that moved into that slot.
                // updateHeader acts only if that entry is an item whose header has a saleitem
                // above 0.
                updateHeader(mRemoveIndex, false);
            } catch (Exception e) {
                ShoppingCarEngine.getInstante().shoppingCarShow(0, true, 0);
            }
        }
    }

    /**
     * Resets the stored delete index to 0; the stored entity is left unchanged.
     */
    public void resetRemoveIndex(){
        mRemoveIndex = 0;
    }

    public int getRemoveIndex(){
        return mRemoveIndex;
    }

    /**
     * Drops promotion entries that do not belong to the group that follows: one whose next entry
     * is null, or whose next header has a different promote_id. A promotion entry at the end of
     * the list is kept. The scan reads a copy of the list, and one change is posted at the end.
     */
    private void screenDeletePromotion(){
        if (dataSetReference == null || dataSetReference.isEmpty()){
            return;
        }
        List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> temp = new ArrayList<ShoppingCartOrderEntity.ShoppingCarMerchEntity>(dataSetReference);
        for (int i=0;i<temp.size();i++){
            ShoppingCartOrderEntity.ShoppingCarMerchEntity entity = temp.get(i);
            if (entity instanceof ShoppingCartOrderEntity.PromotionMerchEntity) {
                ShoppingCartOrderEntity.PromotionMerchEntity promotionMerchEntity = (ShoppingCartOrderEntity.PromotionMerchEntity) entity ;
                if (i+1 >= temp.size()){
                    continue;
                }
                ShoppingCartOrderEntity.ShoppingCarMerchEntity nextEntity = temp.get(i+1);
                if (nextEntity == null){
                    dataSetReference.remove(i);
                    continue;
                }
                if (nextEntity instanceof ShoppingCartOrderEntity.MerchtypeEntity){
                    ShoppingCartOrderEntity.MerchtypeEntity merchtypeEntity = (ShoppingCartOrderEntity.MerchtypeEntity) nextEntity;
                    if (!TextUtils.equals(promotionMerchEntity.promote_id,merchtypeEntity.promote_id)){
                        dataSetReference.remove(i);
                    }
                }
            }
        }
        postChange();
    }


    /**
     * Colours part of tips with color_cc1010: the span starts at index 2 and covers length + 1
     * characters. Example: count "12" gives length 2, so characters 2 to 4 are coloured. If the
     * text is too short, setSpan throws and the plain text is shown instead.
     */
    private void fomatTips(String tips,TextView textView,int length) {
        try {
            SpannableString s = new SpannableString(tips);
            s.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.color_cc1010)), 2, 2 + length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//高亮
            textView.setText(s);
        } catch (Exception e) {
            Logger.exception(e);
            textView.setText(tips);
        }
    }

    /**
     * Copies the rule and amount fields of a received promotion onto the cached entity with the
     * same promote_id, editing it in place. Unknown ids and an empty map are ignored.
     */
    private void updatePromote(ShoppingCartOrderEntity.PromotionMerchEntity entity){
        if (mPromotions == null || mPromotions.isEmpty()) {
            return;
        }
        ShoppingCartOrderEntity.PromotionMerchEntity promotionMerchEntity = mPromotions.get(entity.promote_id);
        if (promotionMerchEntity == null) {
            return;
        }
        promotionMerchEntity.about_target_amount = entity.about_target_amount;
        promotionMerchEntity.promote_rules_type = entity.promote_rules_type;
        promotionMerchEntity.hit_target_rules = entity.hit_target_rules;
        promotionMerchEntity.about_target_rules = entity.about_target_rules;
        promotionMerchEntity.hit_target_amount = entity.hit_target_amount;
    }


    /**
     * Holder for promotion rows. It is an inner class, so its subscriber can reach the adapter's
     * map and submit view. Each holder subscribes once, when it is built. Each holder that passes
     * the attach check handles every PromoteMsg: the shared cache is updated, only the holder
     * showing that promote_id redraws, and the submit bar totals are recomputed.
     */
    class ViewHolderPromotion{
        @BindView(R.id.promotion)
        PromotionCarView promotionCarView;

        public EventHub.Subscriber<PromoteMsg> mPromoteMsg = new EventHub.Subscriber<PromoteMsg>() {
        @Override
        public void onPublish(PromoteMsg promoteMsg) {
            // A holder whose view fails the isAttachedToWindow check ignores the message.
            if (isAttachedToWindow(promotionCarView)){
                if (promoteMsg == null || promoteMsg.data == null || TextUtils.isEmpty(promoteMsg.data.promote_id)){
                    Logger.d("tag","isEmpty ");
                    return;
                }

                // A new entity built from the message carries the new rule fields to both
                // updatePromote and the view.
                ShoppingCartOrderEntity.PromotionMerchEntity promotionMerchEntity = new ShoppingCartOrderEntity.PromotionMerchEntity(promoteMsg.data.promote_id,
                        promoteMsg.data.promote_rules_type,promoteMsg.data.hit_target_rules,promoteMsg.data.about_target_rules,
                        promoteMsg.data.about_target_amount,promoteMsg.data.hit_target_amount,promoteMsg.data.promote_rules);

                updatePromote(promotionMerchEntity);

                if (promotionCarView.isPromoteID(promoteMsg.data.promote_id)){
                    promotionCarView.setData(promotionMerchEntity);
                }
                if (mShoppingCarSubmitView != null) {
                    // The total and the discount are both recomputed from the updated promotion
                    // groups and the current selection.
                    mShoppingCarSubmitView.setGroupingEntities(getGrupingEntity());
                    ShoppingCarSelectEntity selectEntity = ShoppingCarEngine.getInstante().getSelectEntity(dataSetReference, mShoppingCarSubmitView.getStatus());
                    mShoppingCarSubmitView.setTotal(ShoppingCarEngine.getInstante().getTotalPromotions(getGrupingEntity(),selectEntity.total,false));
                    mShoppingCarSubmitView.setDiscount(ShoppingCarEngine.getInstante().getTotalPromotions(getGrupingEntity(), selectEntity.discountTotal, true));
                }
            }
        }
    }.subsribe();

    public ViewHolderPromotion(View view) {
        ButterKnife.bind(this, view);
    }
}
    /**
     * Builds promotion groups from the current promotion map. The submit bar reads them after each
     * promotion update.
     */
    public List<GroupingEntity> getGrupingEntity(){
        return ShoppingCarEngine.getInstante().getGrupingEntity(mPromotions);
    }


    /**
     * Holder for item rows. ButterKnife.bind fills its fields in the constructor, before the
     * adapter touches any of them.
     */
    static class ViewHolderMerchtype {
        @BindView(R.id.tvPrepare)
        TextView tvPrepare;
        @BindView(R.id.ivSelectStatus)
        ImageView ivSelectStatus;
        @BindView(R.id.ivMerchandise)
        SimpleDraweeView ivMerchandise;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.rldata)
        RelativeLayout rldata;
        @BindView(R.id.ivsubtraction)
        ImageView ivsubtraction;
        @BindView(R.id.tvCount)
        TextView tvCount;
        @BindView(R.id.ivadd)
        ImageView ivadd;
        @BindView(R.id.llEdit)
        LinearLayout llEdit;
        @BindView(R.id.ivTime)
        ImageView ivTime;
        @BindView(R.id.countDownView)
        ShoppingCarCountDownView carCountDownView;
        @BindView(R.id.rlmerPromotion)
        RelativeLayout rlMerPromotion;
        @BindView(R.id.ivBuy)
        ImageView ivBuy;
        @BindView(R.id.tvBuy)
        TextView tvBuy;
        @BindView(R.id.rlBuy)
        RelativeLayout rlBuy;
        @BindView(R.id.llPromotion)
        LinearLayout llPromotion;
        @BindView(R.id.rlInvalid)
        RelativeLayout rlInvalid;
        @BindView(R.id.tvMerStatus)
        TextView tvMerStatus;
        @BindView(R.id.tvUnitPrice)
        TextView tvUnitPrice;
        @BindView(R.id.tvSpecification)
        TextView tvSpecification;
        @BindView(R.id.rlSelectStatus)
        RelativeLayout rlSelectStatus;
        @BindView(R.id.rlsubtraction)
        RelativeLayout rlsubtraction;
        @BindView(R.id.rladd)
        RelativeLayout rladd;
        @BindView(R.id.tvUnitsPrice)
        TextView tvUnitsPrice;
        @BindView(R.id.rlLayout)
        RelativeLayout rlLayout;
        @BindView(R.id.llSelect)
        LinearLayout llSelect;
        @BindView(R.id.tvSelectNum)
        TextView tvSelectNum;
        @BindView(R.id.rlSelectBox)
        RelativeLayout rlSelectBox;
        @BindView(R.id.tvTag)
        TagFlowLayout tagView;
        @BindView(R.id.tvoriginalprice)
        TextView tvoriginalprice;
        @BindView(R.id.rlTips)
        RelativeLayout rlTips;
        @BindView(R.id.tvTips)
        TextView tvTips;
        @BindView(R.id.llPrices)
        LinearLayout llPrices;
        @BindView(R.id.giftview)
        GiftView giftView;
        @BindView(R.id.tv_preheat)
        TextView tv_preheat;

        TagAdapter mTagAdapter;

        ViewHolderMerchtype(Context context, View view) {
            ButterKnife.bind(this, view);
            // The invalid overlay is made half transparent and not clickable once per inflated
            // view, since no later bind changes these settings.
            rlInvalid.setAlpha(0.5f);
            rlInvalid.setClickable(false);
            // Strike-through is OR'd into the existing paint flags, so the other flags stay set.
            tvoriginalprice.getPaint().setFlags(tvoriginalprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Holder for group header rows.
     */
    static class ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvPromotion)
        TextView tvPromotion;
        @BindView(R.id.rlInvalid)
        RelativeLayout rlInvalid;
        @BindView(R.id.tvClear)
        TextView tvClear;
        @BindView(R.id.RlTitle)
        RelativeLayout RlTitle;
        @BindView(R.id.llCondition)
        LinearLayout llCondition;
        @BindView(R.id.tvCondition)
        TextView tvCondition;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
