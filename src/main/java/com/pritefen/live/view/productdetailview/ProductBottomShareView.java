/*
 * Panel that inflates a share layout on construction. setData stores the activity and product and
 * makes the share row publish a ProductDetailShareDialogMsg when clicked. setSelfBuyRebate
 * rewrites the share labels with a rebate amount and chooses the first label by pageType, so
 * setPageType must come before it to have effect. setSpecifyData and setCurrentItem both show the
 * selected item's growth value in tvGrowValue.
 */
package com.pritefen.live.view.productdetailview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.ProductDetailShareDialogMsg;
import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.SpecifyDefaultItemUtils;

public class ProductBottomShareView extends RelativeLayout {
    @BindView(R.id.tv_growth_info)
    TextView tvGrowthInfo;
    @BindView(R.id.tv_grow_value)
    TextView tvGrowValue;
    @BindView(R.id.tv_growth_note)
    TextView tvGrowthNote;
    @BindView(R.id.share_note_first)
    TextView shareNoteFirst;
    @BindView(R.id.share_note_second)
    TextView shareNoteSecond;
    @BindView(R.id.share_note_third)
    TextView shareNoteThird;
    @BindView(R.id.rl_share)
    LinearLayout rlShare;


    private Context mContext;

    private Activity mInstance;

    private Product mProduct;

    /**
     * Defaults to "-1", which takes the else branch in setSelfBuyRebate; only "1" selects the
     * other label.
     */
    private String pageType = "-1";

    public ProductBottomShareView(Context context) {
        this(context,null);
    }

    public ProductBottomShareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductBottomShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    private void initView(){
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.view_product_details_share_bottom, this);
        ButterKnife.bind(this,rootView);
    }

    /**
     * The share row is clickable only after this call; calling it again replaces the listener
     * instead of adding a second one.
     */
    public void setData(Activity instance,Product product){
        mInstance = instance;
        mProduct = product;
        setListener();
    }

    private void setSelectorButtonInfo(TextView view, int position,int index, String experience, boolean isChecked){
    }

    public void setSelfBuyRebate(String rebate){
        // All three conditions must hold or the labels keep the text the layout gave them; the
        // rebate string is compared with "0.00" through BigDecimalUtils, and only a result of 1
        // passes.
        if(BusinessUtils.isPartner() && !TextUtils.isEmpty(rebate) && BigDecimalUtils.compareTo(rebate,"0.00") == 1){
            // Both branches put the rebate into the third label and differ only in the fixed text
            // of the first label.
            if(TextUtils.equals(pageType, "1")){
                shareNoteFirst.setText("分享自选专区赚");
                shareNoteThird.setText(rebate);
            }else{
                shareNoteFirst.setText("分享赚");
                shareNoteThird.setText(rebate);
            }
        }
    }


    private void setListener(){
        rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is not handled here; a ProductDetailShareDialogMsg built with true is
                // published for whatever listens to that message.
                new ProductDetailShareDialogMsg(true).publish();
            }
        });
    }

    /**
     * Selected specification item, replaced by the default from setSpecifyData or by
     * setCurrentItem.
     */
    private RespProductSpecifyType.IntgMerchTypeListBean currentItem;
    private RespProductSpecifyType mSpecifyData;

    public void setSpecifyData(RespProductSpecifyType mSpecifyData) {
        this.mSpecifyData = mSpecifyData;
        // SpecifyDefaultItemUtils picks the default item; if it is null or its growthValue is
        // empty, tvGrowValue keeps its previous text.
        currentItem = SpecifyDefaultItemUtils.getDefaultSpcifyType(mSpecifyData);
        if(currentItem != null && !TextUtils.isEmpty(currentItem.growthValue)){
            tvGrowValue.setText(currentItem.growthValue);
        }
    }

    /**
     * Used when the selection changes; a null item or an empty growthValue still becomes
     * currentItem but leaves the shown value unchanged.
     */
    public void setCurrentItem(RespProductSpecifyType.IntgMerchTypeListBean item){
        currentItem = item;
        if(currentItem != null && !TextUtils.isEmpty(currentItem.growthValue)){
            tvGrowValue.setText(currentItem.growthValue);
        }
    }
}
