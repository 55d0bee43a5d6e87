/*
 * Shows the shopping-cart promotion bar for one promotion entry: setData classifies the entry by
 * its target amounts, fills the tip and the action label to match, and remembers the promotion id.
 * The id is shared state: the action click opens the add-on goods screen with it and logs a click
 * for it, and isPromoteID lets callers find the bar for a given promotion. Amounts arrive as
 * strings and are shown divided by 100. Views are bound by ButterKnife during construction, so
 * setData is only usable after a constructor has finished.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.protocol.entity.ShoppingCartOrderEntity;
import com.pritefen.live.ui.shoppingcart.WithReducedGoodsActivity;
import com.pritefen.live.utils.BigDecimalUtils;

/**
 * 促销view
 */

public class PromotionCarView  extends LinearLayout{
    /**
     * Value of promote_rules_type that selects the first group of string resources; "2" below
     * selects the plural-named group, and any other value leaves the tip text untouched.
     */
    public static final String ITEM_COMPLETELY_STATUS = "1";

    public static final String ITEM_COMPLETELY_TYPE_STATUS = "2";
    /**
     * 未选中
     */
    public static final int NOT_SELECT_STATUS = 1;
    /**
     * 选中未满足
     */
    public static final int SELECT_STATUS = 2;

    /**
     * 已满足
     */
    public static final int SATISFY_STATUS = 3;

    /**
     * Kept for inflating, resolving strings and starting the activity from the click listener.
     */
    private Context mContext;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.tvGoto)
    TextView tvGoto;
    /**
     * Set by every setData call; null until the first one, so a click before that passes null
     * along.
     */
    private String promote_id;
    /**
     * The two shorter constructors chain down to the three-argument one, so every path inflates
     * and binds exactly once.
     */
    public PromotionCarView(Context context) {
        this(context, null);
    }

    public PromotionCarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PromotionCarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater mInflate = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates with this view as root, so the layout's children become children of this
        // LinearLayout before binding looks them up.
        View inflate = mInflate.inflate(R.layout.promotiocar_layout, this);
        ButterKnife.bind(this, inflate);
        tvGoto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WithReducedGoodsActivity.gotoActivity(mContext,promote_id);
                //商城埋点
                DataStatisticsEngine.getInstance().clickShoppingCar(promote_id);

            }
        });

    }

    /**
     * TextUtils.equals treats two nulls as equal, so a never-filled bar matches a null id.
     */
    public boolean isPromoteID(String id_promote){
        return TextUtils.equals(promote_id,id_promote);
    }

    /**
     * Classifies by the two amount strings: both empty or not above zero gives NOT_SELECT_STATUS;
     * otherwise a hit amount for which compareTo reports 1 gives SATISFY_STATUS; anything else
     * gives SELECT_STATUS. For example about "500", hit "0" is SELECT; about "0", hit "" is
     * NOT_SELECT; hit "1000" is SATISFY whatever about holds.
     */
    public int getStatus(ShoppingCartOrderEntity.PromotionMerchEntity entity){

        if((TextUtils.isEmpty(entity.about_target_amount)||BigDecimalUtils.compareTo(entity.about_target_amount,"0")<=0)&&(TextUtils.isEmpty(entity.hit_target_amount)||BigDecimalUtils.compareTo(entity.hit_target_amount,"0")<=0)){
            return NOT_SELECT_STATUS;
        }

        if(!TextUtils.isEmpty(entity.hit_target_amount)&&BigDecimalUtils.compareTo(entity.hit_target_amount,"0")==1){
            return SATISFY_STATUS;
        }
        return SELECT_STATUS;

    }
    public void setData(ShoppingCartOrderEntity.PromotionMerchEntity entity){
        this.promote_id = entity.promote_id;
        // getStatus only returns the three status constants, so one of the first three cases
        // always runs.
        switch (getStatus(entity)){
            case NOT_SELECT_STATUS:
                // Fallback rule of "0"/"0" keeps the format arguments non-null when the entry has
                // no rules; otherwise only the first rule is shown.
                String value = "0";
                String key = "0";
                if(entity.promote_rules!=null&&!entity.promote_rules.isEmpty()) {
                    key = entity.promote_rules.get(0).k;
                    value = entity.promote_rules.get(0).v;
                }
                // If promote_rules_type is neither "1" nor "2", tvTips keeps whatever text it had
                // before, which matters when the view is reused for another entry.
                if(TextUtils.equals(ITEM_COMPLETELY_STATUS,entity.promote_rules_type)){
                    tvTips.setText(mContext.getString(R.string.car_promotion_not_select,formatAmount(key),
                            formatAmount(value)));
                }else if(TextUtils.equals(ITEM_COMPLETELY_TYPE_STATUS,entity.promote_rules_type)){
                    tvTips.setText(mContext.getString(R.string.car_promotion_not_selects,formatAmount(key),
                            formatAmount(value)));
                }
                tvGoto.setText("去凑单 >");
                tvTips.setVisibility(VISIBLE);
                break;
            case SELECT_STATUS:
                if(TextUtils.equals(ITEM_COMPLETELY_STATUS,entity.promote_rules_type)){
                    // Reads about_target_rules directly, so an entry in this status must carry
                    // that object or this throws.
                    tvTips.setText(mContext.getString(R.string.car_promotion_condition,formatAmount(entity.about_target_amount),
                            formatAmount(entity.about_target_rules.k),formatAmount(entity.about_target_rules.v)));
                }else if(TextUtils.equals(ITEM_COMPLETELY_TYPE_STATUS,entity.promote_rules_type)){
                    tvTips.setText(mContext.getString(R.string.car_promotion_conditions,formatAmount(entity.about_target_amount),
                            formatAmount(entity.about_target_rules.k),formatAmount(entity.about_target_rules.v)));
                }
                tvGoto.setText("再逛逛 >");
                tvTips.setVisibility(VISIBLE);
                break;
            case SATISFY_STATUS:

                if(TextUtils.equals(ITEM_COMPLETELY_STATUS,entity.promote_rules_type)){
                    // Same requirement as above, for hit_target_rules in the satisfied status.
                    tvTips.setText(mContext.getString(R.string.car_promotion_satisfy,formatAmount(entity.hit_target_rules.k),
                            formatAmount(entity.hit_target_rules.v)));
                }else if(TextUtils.equals(ITEM_COMPLETELY_TYPE_STATUS,entity.promote_rules_type)){
                    tvTips.setText(mContext.getString(R.string.car_promotion_satisfys,formatAmount(entity.hit_target_rules.k),
                            formatAmount(entity.hit_target_rules.v)));
                }

                tvGoto.setText("再逛逛 >");
                tvTips.setVisibility(VISIBLE);
                break;
                default:
                    tvTips.setVisibility(INVISIBLE);
                    break;
        }
    }

    /**
     * Converts a cent string to display units by dividing by "100"; e.g. "1500" becomes 15 in
     * whatever form BigDecimalUtils.div returns.
     */
    public String formatAmount(String money){
        return BigDecimalUtils.div(money,"100");
    }
}
