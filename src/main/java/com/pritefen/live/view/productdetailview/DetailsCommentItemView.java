/*
 * Shows one comment in the details layout. initView stores merchandiseId, inflates
 * item_product_details_comments_layout into this view, and binds the annotated fields through
 * DetailsCommentItemView_ViewBinding.
 */
package com.pritefen.live.view.productdetailview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.RespProductDetailsComments;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.MyGridView;

public class DetailsCommentItemView extends RelativeLayout {

    public static final int ITEM_IMAGE_EXIT = 0;
    public static final int ITEM_IMAGE_NO = 1;
    private Context mContext;

    private final int dp12 = YHDXUtils.dip2px(12.0F);
    private final int dp7 = YHDXUtils.dip2px(7.0F);
    private final int dp5 = YHDXUtils.dip2px(5.0F);
    private String merchandiseId;

    /**
     * These fields are set by ButterKnife.bind in initView and stay null until it runs.
     */
    @BindView(R.id.iv_product_order_share_avatar)
    SimpleDraweeView ivProductOrderShareAvatar;

    @BindView(R.id.tv_product_order_share_name)
    TextView tvProductOrderShareName;

    @BindView(R.id.tv_product_order_date)
    TextView tvProductOrderDate;

    @BindView(R.id.tv_product_order_share_intro)
    TextView tvProductOrderShareIntro;

    @BindView(R.id.my_grid_view)
    MyGridView myGridView;

    @BindView(R.id.rl_Product_mid_detail)
    RelativeLayout rlProductMidDetail;

    @BindView(R.id.comment_ratingbar)
    RatingBar commentRatingbar;


    public DetailsCommentItemView(Context context) {
        this(context, null);
    }

    public DetailsCommentItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailsCommentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public void initView(RespProductDetailsComments.CommentsEntity entity, String merchandiseId){
        this.merchandiseId = merchandiseId;
        // Inflating with this as root attaches the layout and returns this view, which then serves
        // as both target and source of the binding. A second call would add another copy of the
        // layout.
        ButterKnife.bind(this, LayoutInflater.from(mContext).inflate(R.layout.item_product_details_comments_layout, this));

        // The result is discarded, but the call throws NullPointerException when entity or its
        // shareOrderFileInfos is null, so both must be non-null.
        entity.shareOrderFileInfos.size();
    }
}
