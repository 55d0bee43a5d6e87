/*
 * Shows the cart's items as a horizontal strip with a total quantity, and maps server reminder
 * entries back to the items it was given. setData stores the full list, sums quantities through
 * getSize, and filters the display entries through merchtypeEntities. It installs a fresh adapter
 * on each call. reminders reads the stored list, so it finds matches only after setData has run.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.OrderReminderEntity;
import com.pritefen.live.protocol.entity.ShoppingCartOrderEntity;
import com.pritefen.live.protocol.entity.resp.RespPayOrderCarEntity;
import com.pritefen.live.ui.order.adapter.ShoppingCarInventoryAdapter;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 购物车商品清单
 *
 */
public class ShoppingCarInventoryView extends LinearLayout {
    private Context mContext;
    private ShoppingCarInventoryAdapter mAdapter;
    /**
     * Full list from the last setData call; reminders searches it.
     */
    private List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> mList;
    /**
     * Only the MerchtypeEntity elements of mList, in their original order, handed to the adapter.
     */
    private List<ShoppingCartOrderEntity.MerchtypeEntity> mScreenList;

    @BindView(R.id.tvCount)
    TextView tvCount;

    @BindView(R.id.rvList)
    RecyclerView rvList;

    @BindView(R.id.rlRight)
    LinearLayout rlRight;

    public ShoppingCarInventoryView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public ShoppingCarInventoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(
                R.layout.view_shoppingcar_list, this);
        ButterKnife.bind(this, view);
    }

    /**
     * The listener goes on the rlRight container, not on the whole view.
     */
    public void setOnClickMore(OnClickListener listener) {
        rlRight.setOnClickListener(listener);
    }

    public void setData(List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> list) {
        mList = list;
        int count = 0;
        // A null or empty list leaves the count at 0.
        if (list != null && list.size() > 0) {
            count = getSize(list);
        }

        mScreenList = merchtypeEntities(list);
        // A new adapter and layout manager replace any previous ones on every call, so the strip
        // always reflects the latest list.
        mAdapter = new ShoppingCarInventoryAdapter(getContext(), mScreenList);
        rvList.setAdapter(mAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(linearLayoutManager);
        tvCount.setText(YHDXUtils.getFormatResString(R.string.shoppingcar_mode_count, count));
        rvList.setVisibility(VISIBLE);
    }

    /**
     * Sums num over Merchtype elements only; elements of other types add nothing. For example, two
     * Merchtype entries with num 2 and 3 give 5.
     */
    public int getSize(List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> list) {
        int count = 0;
        for (ShoppingCartOrderEntity.ShoppingCarMerchEntity entity : list) {
            if (entity instanceof ShoppingCartOrderEntity.Merchtype) {
                ShoppingCartOrderEntity.Merchtype merchtype = (ShoppingCartOrderEntity.Merchtype) entity;
                count = count + merchtype.num;
            }
        }
        return count;
    }

    /**
     * Keeps list order and collects each MerchtypeEntity element. The input must not be null.
     */
    public List<ShoppingCartOrderEntity.MerchtypeEntity> merchtypeEntities(List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> list) {
        List<ShoppingCartOrderEntity.MerchtypeEntity>  listMerchtypeE = new ArrayList<>();
        for (ShoppingCartOrderEntity.ShoppingCarMerchEntity entity : list) {
            if (entity instanceof ShoppingCartOrderEntity.MerchtypeEntity) {
                ShoppingCartOrderEntity.MerchtypeEntity merchtype = (ShoppingCartOrderEntity.MerchtypeEntity) entity;
                listMerchtypeE.add(merchtype);
            }
        }
        return listMerchtypeE;
    }


    /**
     * For every server entry, each Merchtype in mList with an equal merchtypeId adds one reminder.
     * The reminder carries the item's title and square cover image plus the server's msg. An id
     * matching two cart entries therefore yields two reminders, and an unmatched id yields none.
     */
    public List<OrderReminderEntity> reminders(List<RespPayOrderCarEntity.Merchs> list){
        List<OrderReminderEntity> listMerch = new ArrayList<>();
        for (RespPayOrderCarEntity.Merchs mechs : list) {
            for (ShoppingCartOrderEntity.ShoppingCarMerchEntity entity : mList) {
                if (entity instanceof ShoppingCartOrderEntity.Merchtype) {
                    ShoppingCartOrderEntity.Merchtype merchtype = (ShoppingCartOrderEntity.Merchtype) entity;
                    if(TextUtils.equals(mechs.merchtypeId,merchtype.merchtypeid)){
                        OrderReminderEntity entityOrder = new OrderReminderEntity();
                        entityOrder.title = merchtype.merchtypeEntity.title;
                        entityOrder.image = merchtype.merchtypeEntity.squarecoverimage;
                        entityOrder.details = mechs.msg;
                        listMerch.add(entityOrder);
                    }

                }
            }
        }
        return listMerch;
    }
}
