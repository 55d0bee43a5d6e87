/*
 * Shows the selected spec combinations of a cart as editable rows, each with a title, a line total
 * and a count stepper. The constructor calls initTitle once, which turns each PressEntity that has
 * a matching spec entry and a positive count into an Entity row; getCount and getView read only
 * that entitys list. The plus and minus buttons change PressEntity.num in place, refresh the row's
 * text and icons, and report every change through ShoppingCarRefreshStatus.renewal. Dropping a
 * count to zero also removes the entity from the caller's list and map, then redraws the list.
 */
package com.pritefen.live.ui.dialog.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.protocol.entity.PressEntity;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.ui.dialog.ShoppingCarRefreshStatus;
import com.pritefen.live.ui.dialog.pressinfo.PressInfo;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ShoppingCarListEditAdapter extends AbstractAdapter<PressEntity> {

    private List<PressEntity> list;

    private ShoppingCarRefreshStatus mRefreshStatus;

    /**
     * Maps each spec entry to the PressEntity chosen for it. The constructor stores the caller's
     * map itself, so removals made here change the caller's map too.
     */
    HashMap<RespProductSpecifyType.IntgMerchTypeListBean, PressEntity> mIntgMerchTypeList = new HashMap<>();

    private ViewGroup mViewGroup;
    private View carView;

    public ShoppingCarListEditAdapter(Context con, List<PressEntity> ent, HashMap<RespProductSpecifyType.IntgMerchTypeListBean, PressEntity> hashMap, ShoppingCarRefreshStatus refreshStatus,View carView,ViewGroup mViewGroup) {
        super(con, ent);
        this.mIntgMerchTypeList = hashMap;
        // This is the same list object passed to super, so a removal here also removes the entity
        // from the caller's list.
        this.list = ent;
        this.mRefreshStatus = refreshStatus;
        this.carView = carView;
        this.mViewGroup = mViewGroup;
        initTitle();
    }

    /**
     * Field initializers run before the constructor body, so this list already exists when the
     * constructor calls initTitle.
     */
    private List<Entity> entitys = new ArrayList<>();

    /**
     * For each PressEntity, the titles of all its pressInfo values are joined, each followed by a
     * space, and only the last Entity built in the inner loop, which holds the full title, is
     * kept. Example: values Red and L with count 2 give one row titled "Red L " at count 2. With
     * count 0, or with no spec entry mapping to that same entity object, no row is added.
     */
    private void initTitle(){
        StringBuilder sb = new StringBuilder();
        Entity entityTemp = null;
        for(PressEntity entity: list){
            for(Map.Entry<String, PressInfo> entry : entity.pressInfo.entrySet()){
                RespProductSpecifyType.IntgMerchTypeListBean temp = getKeyByValue(mIntgMerchTypeList, entity);
                if(temp != null){
                    sb.append(entry.getValue().itemTitle).append(" ");
                    Entity entity1 = new Entity();
                    entity1.title = sb.toString();
                    entity1.pressEntity = entity;
                    entity1.intgMerchTypeListBean = temp;
                    entityTemp = entity1;
                    // Selector, VIP and super VIP users get vipPrice as the unit price; all other
                    // users get price.
                    if(BusinessUtils.isSelector()||BusinessUtils.isUsertypeVip()||BusinessUtils.isSuperVip()){
                        entity1.price = temp.vipPrice;
                    }else{
                        entity1.price = temp.price;
                    }
                }
            }
            sb = new StringBuilder();
            Entity built = entityTemp;
            entityTemp = null;
            if(built!=null && built.pressEntity.num > 0){
                entitys.add(built);
            }
        }
    }

    /**
     * Empties the rows so that getCount returns 0; the caller's list and map are left as they are.
     */
    public void reset(){
        entitys = new ArrayList<>();
    }

    @Override
    public int getCount() {
        if(entitys == null){
            return 0;
        }
        return entitys.size();
    }

    /**
     * 通过HashMap的value值查询对应的key
     */
    public static RespProductSpecifyType.IntgMerchTypeListBean getKeyByValue(HashMap<RespProductSpecifyType.IntgMerchTypeListBean, PressEntity> map, PressEntity value) {
        RespProductSpecifyType.IntgMerchTypeListBean objectTemp = null;
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            PressEntity temp = (PressEntity) entry.getValue();
            if(temp != null){
                if (temp == value) {
                    objectTemp = (RespProductSpecifyType.IntgMerchTypeListBean) entry.getKey();
                }
            }
        }
        return objectTemp;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_choice_carlist_edit_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Listeners are set again on every bind, so a recycled row acts on the entity at its
        // current position.
        final Entity entity = entitys.get(position);

        final ViewHolder finalViewHolder = holder;
        holder.rladd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is capped at the spec entry's quantity. With num 2 and quantity 3, a
                // tap gives 3 and greys the plus icon; a further tap changes nothing and reports
                // nothing.
                int numTemp = entity.pressEntity.num + 1;
                if(numTemp > entity.intgMerchTypeListBean.quantity){
                    return;
                }else{
                    entity.pressEntity.num = numTemp;
                }
                finalViewHolder.tvCount.setText(String.valueOf(entity.pressEntity.num));
                finalViewHolder.tvPrice.setText(YHDXUtils.getFormatResString(R.string.price_unit,getTotal(entity)));
                //更新
                if(mRefreshStatus != null){
                    // renewal runs after num is updated, so the listener sees the new count; true
                    // marks an increase.
                    mRefreshStatus.renewal(true,entity);
                }
                if(entity.pressEntity.num >= entity.intgMerchTypeListBean.quantity){
                    finalViewHolder.ivadd.setImageResource(R.drawable.dialog_add_nor);
                }else{
                    finalViewHolder.ivadd.setImageResource(R.drawable.dialog_add_press);
                    finalViewHolder.ivsubtraction.setImageResource(R.drawable.dialog_sub_press);
                }
            }
        });
        holder.rlsubtraction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int numTemp = entity.pressEntity.num - 1;
                // When the count reaches zero, the row is removed from every structure that holds
                // it, and the entity is still passed to renewal with num 0. notifyDataSetChanged
                // then redraws the list, because the row positions have shifted.
                if(numTemp <= 0){
                    entity.pressEntity.num = 0;
                    //删除，更新
                    list.remove(entity.pressEntity);
                    mIntgMerchTypeList.remove(entity.intgMerchTypeListBean);
                    entitys.remove(entity);
                    if(mRefreshStatus != null){
                        mRefreshStatus.renewal(false,entity);
                    }
                    notifyDataSetChanged();
                }else{
                    entity.pressEntity.num = numTemp;
                    finalViewHolder.tvCount.setText(String.valueOf(entity.pressEntity.num));
                    finalViewHolder.tvPrice.setText(YHDXUtils.getFormatResString(R.string.price_unit,getTotal(entity)));
                    if(mRefreshStatus != null){
                        mRefreshStatus.renewal(false,entity);
                    }
                    if(entity.pressEntity.num == 0){
                        finalViewHolder.ivsubtraction.setImageResource(R.drawable.dialog_sub_nor);
                    }else{
                        finalViewHolder.ivsubtraction.setImageResource(R.drawable.dialog_sub_press);
                    }
                    if(entity.pressEntity.num >= entity.intgMerchTypeListBean.quantity){
                        finalViewHolder.ivadd.setImageResource(R.drawable.dialog_add_nor);
                    }else{
                        finalViewHolder.ivadd.setImageResource(R.drawable.dialog_add_press);
                    }
                }
            }
        });
        holder.tvName.setText(entity.title);
        holder.tvPrice.setText(YHDXUtils.getFormatResString(R.string.price_unit,getTotal(entity)));
        holder.tvCount.setText(String.valueOf(entity.pressEntity.num));

        // The minus icon shows its nor state only at zero; the plus icon shows nor once the count
        // reaches the available quantity.
        if(entity.pressEntity.num == 0){
            holder.ivsubtraction.setImageResource(R.drawable.dialog_sub_nor);
        }else{
            holder.ivsubtraction.setImageResource(R.drawable.dialog_sub_press);
        }
        if(entity.pressEntity.num >= entity.intgMerchTypeListBean.quantity){
            holder.ivadd.setImageResource(R.drawable.dialog_add_nor);
        }else{
            holder.ivadd.setImageResource(R.drawable.dialog_add_press);
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.ivsubtraction)
        ImageView ivsubtraction;
        @BindView(R.id.rlsubtraction)
        RelativeLayout rlsubtraction;
        @BindView(R.id.tvCount)
        TextView tvCount;
        @BindView(R.id.ivadd)
        ImageView ivadd;
        @BindView(R.id.rladd)
        RelativeLayout rladd;
        @BindView(R.id.llEdit)
        LinearLayout llEdit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One row: the joined item titles, the selection it edits, the spec entry that supplies
     * quantity and prices, and the unit price chosen in initTitle.
     */
    public class Entity{
        public String title;
        public PressEntity pressEntity;
        public RespProductSpecifyType.IntgMerchTypeListBean intgMerchTypeListBean;
        public String price;
    }

    /**
     * The line total is the chosen unit price times the current count, both passed as strings to
     * BigDecimalUtils.muls; callers show the result through the price_unit string format.
     */
    public String getTotal(Entity entity){
        return BigDecimalUtils.muls(entity.price,String.valueOf(entity.pressEntity.num));
    }
}
