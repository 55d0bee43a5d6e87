/*
 * Renders a product's evaluation section. The constructors inflate a layout into the view itself,
 * bind its children, give an image grid three columns and hook up the share-arrow click. setData
 * fills the avatar, name, comment, date, count and images from Product.evaluation, or switches to
 * a "no info" state when the evaluation or its image list is missing. Clicks on the arrow text go
 * to an OnGotoClickListener that the host registers.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.ui.product.adapter.OrderToShareAdapter;

public class ProductDetailMiddleView extends RelativeLayout{
    private Context mContext;
    @BindView(R.id.view_detail_middle)
    View viewDetailMiddle;
    @BindView(R.id.iv_product_share_arrow)
    ImageView ivProductShareArrow;
    @BindView(R.id.rl_product_mid_top)
    RelativeLayout rlProductMidTop;
    @BindView(R.id.iv_product_order_share_avatar)
    SimpleDraweeView ivProductOrderShareAvatar;
    @BindView(R.id.tv_product_order_share_name)
    TextView tvProductOrderShareName;
    @BindView(R.id.tv_product_order_share_intro)
    TextView tvProductOrderShareIntro;
    @BindView(R.id.rl_product_mid_detail)
    RelativeLayout rlProductMidDetail;
    @BindView(R.id.view_detail_mid_bottom)
    View viewDetailMidBottom;
    @BindView(R.id.rl_detail_mid_bottom)
    RelativeLayout rlDetailMidBottom;
    @BindView(R.id.my_grid_view)
    MyGridView myGridView;
    @BindView(R.id.tv_product_order_date)
    TextView tvProductOrderDate;
    @BindView(R.id.tv_product_share_count)
    TextView tvProductShareCount;
    @BindView(R.id.tv_product_share_arrow)
    TextView tvProductShareArrow;
    @BindView(R.id.tv_no_info)
    TextView tvNoInfo;
    /**
     * Created with no items in initData, then given the evaluation's images by setData.
     */
    OrderToShareAdapter mOrderShareAdapter;
    private Product mProduct;

    public ProductDetailMiddleView(Context context) {
        this(context,null);
    }

    public ProductDetailMiddleView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Both shorter constructors end here, so inflation and binding run on every construction path.
     */
    public ProductDetailMiddleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root attaches the layout's children under this RelativeLayout, which is
        // where ButterKnife then looks for them.
        View view = inflater.inflate(R.layout.view_product_detail_middle, this);
        ButterKnife.bind(this, view);
        // initData and setListener use bound fields, so they must run after ButterKnife.bind or
        // they would hit null views.
        initData();
        setListener();
    }

    private void initData() {
        mOrderShareAdapter = new OrderToShareAdapter(mContext,null,"product_detail");
        myGridView.setAdapter(mOrderShareAdapter);
        //设置列数
        myGridView.setNumColumns(3);
    }
    /**
     * product must not be null, since evaluation is read from it without a check. Each text is
     * written only when its value is non-empty, so an empty value leaves the text already in the
     * view.
     */
    public void setData(Product product){
        this.mProduct = product;
        if (mProduct.evaluation != null) {
            // An empty image list skips the adapter update. Because the list is not null, it also
            // skips the no-info branch below, so the detail area stays visible.
            if (mOrderShareAdapter!=null&&mProduct.evaluation.imageList!=null&&mProduct.evaluation.imageList.size()>0) {
                mOrderShareAdapter.initData(mProduct.evaluation.imageList);
            }
            if (!TextUtils.isEmpty(mProduct.evaluation.comment)) {
                tvProductOrderShareIntro.setText(mProduct.evaluation.comment);
            }
            if (!TextUtils.isEmpty(mProduct.evaluation.portrait)) {
                ImageLoader.loadCircleImageView(mProduct.evaluation.portrait,ivProductOrderShareAvatar,"!/fw/120", R.drawable.default_icon,40,40);
            }
            if (!TextUtils.isEmpty(mProduct.evaluation.username)) {
                tvProductOrderShareName.setText(mProduct.evaluation.username);
            }
            if (!TextUtils.isEmpty(mProduct.evaluation.date)) {
                tvProductOrderDate.setText(mProduct.evaluation.date);
            }
            // Appending "" turns the count into text that is never empty, so this label is always
            // written when an evaluation exists; for example, count 5 gives 评价（5).
            if (!TextUtils.isEmpty(mProduct.evaluation.count + "")) {
                tvProductShareCount.setText("评价（" + mProduct.evaluation.count + ")");
            }
        }
        // Either a missing evaluation or a missing image list ends here. The label drops the
        // count, and only the no-info text is shown.
        if(mProduct.evaluation == null || mProduct.evaluation.imageList == null){
            ivProductShareArrow.setVisibility(GONE);
            tvProductShareArrow.setVisibility(GONE);
            rlProductMidDetail.setVisibility(GONE);
            tvNoInfo.setVisibility(VISIBLE);
            tvProductShareCount.setText("评价");
        }
    }

    /**
     * The handler calls onGotoClickListener without a null check, so setOnGotoClickListener must
     * be called before the arrow text can be clicked.
     */
    private void setListener() {
        tvProductShareArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onGotoClickListener.onTagClickListener(v);
            }
        });
    }

    public OnGotoClickListener onGotoClickListener;

    public interface OnGotoClickListener {
        void onTagClickListener(View v);
    }

    public void setOnGotoClickListener(OnGotoClickListener onGotoClickListener) {
        this.onGotoClickListener = onGotoClickListener;
    }
}
