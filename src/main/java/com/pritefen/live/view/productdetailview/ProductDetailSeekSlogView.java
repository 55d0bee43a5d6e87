/*
 * Shows the seller's avatar, nickname and slogan on a product detail page. setData reads these
 * from the entity's seller. The slogan decides whether the whole block is visible, and a long
 * slogan gets smaller text and wider margins. destory unbinds the views and must be the last call,
 * since the bound fields become null.
 */
package com.pritefen.live.view.productdetailview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.RespProductDetailBasicEntity;
import com.pritefen.live.utils.YHDXUtils;

public class ProductDetailSeekSlogView extends RelativeLayout {
    @BindView(R.id.iv_seeker_avatar)
    SimpleDraweeView ivSeekerAvatar;
    @BindView(R.id.tv_seeker_nickname)
    TextView tvSeekerNickname;
    @BindView(R.id.tv_seeker_slogan)
    TextView tvSeekerSlogan;
    @BindView(R.id.seeker_root)
    RelativeLayout seekerRoot;
    private Context mContext;
    private Unbinder bind;

    public ProductDetailSeekSlogView(Context context) {
        this(context, null);
    }

    public ProductDetailSeekSlogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductDetailSeekSlogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Binding happens here, before initView, on the layout inflated into this view, so the
        // fields are ready as soon as construction ends.
        bind = ButterKnife.bind(this, LayoutInflater.from(mContext).inflate(R.layout.view_product_seeker_slog, this));
        initView();
    }

    private void initView() {
    }

    /**
     * A null entity is ignored, but seller is dereferenced directly, so a non-null entity needs a
     * non-null seller.
     */
    public void setData(RespProductDetailBasicEntity.ProductDetailBasicEntity productDetailBasicEntity) {
        if (null != productDetailBasicEntity) {
            if (!TextUtils.isEmpty(productDetailBasicEntity.seller.slogan)) {
                tvSeekerSlogan.setText(productDetailBasicEntity.seller.slogan);
                seekerRoot.setVisibility(View.VISIBLE);
                // For a 60-character slogan the text drops to 12 dip, with 50 dp side and top
                // margins converted through YHDXUtils and no bottom margin; a later shorter slogan
                // keeps these settings.
                if (productDetailBasicEntity.seller.slogan.length() > 50) {
                    tvSeekerSlogan.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    LayoutParams layout = (LayoutParams) tvSeekerSlogan.getLayoutParams();
                    layout.setMargins(YHDXUtils.dipToPixels(50), YHDXUtils.dip2px(50), YHDXUtils.dip2px(50), 0);
                    tvSeekerSlogan.setLayoutParams(layout);
                }
            } else {
                seekerRoot.setVisibility(View.GONE);
            }
            // Avatar and nickname are set only when non-empty, so an empty value leaves the
            // previous image or text in place.
            if (!TextUtils.isEmpty(productDetailBasicEntity.seller.avatar)) {
                loadImage(productDetailBasicEntity.seller.avatar);
            }
            if (!TextUtils.isEmpty(productDetailBasicEntity.seller.nickname)) {
                tvSeekerNickname.setText(productDetailBasicEntity.seller.nickname);
            }
        }

    }

    private void loadImage(String url) {
        // Loads the avatar as a circle with 38 for both size arguments and default_icon as the
        // fallback.
        ImageLoader.loadCircleImageView(url, ivSeekerAvatar, "!/fw/120", R.drawable.default_icon, 38, 38);
    }

    /**
     * Delegates to the Unbinder, which nulls all four fields; a second call throws
     * IllegalStateException.
     */
    public void destory() {
        bind.unbind();
    }
}
