/*
 * Supplies Fresco GenericDraweeHierarchy objects for avatar, grid and product images from one
 * process-wide instance. getInstant creates that instance lazily under double-checked locking.
 * Each getter then builds its hierarchy from the application resources on its first call and
 * returns the same cached object afterwards. All three use CENTER_CROP for both the placeholder
 * and the actual image, and set a default drawable as both placeholder and failure image. The
 * avatar hierarchy also applies the shared circular RoundingParams.
 */
package com.pritefen.live.common.imageloader;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;

/**
 * 头像、网格、商品图片共用的 GenericDraweeHierarchy，懒加载后缓存
 */
public class ImageHierarchy {
    private GenericDraweeHierarchy mAvatarHierarchy;
    private GenericDraweeHierarchy mGridHierarchy;
    private GenericDraweeHierarchy mProdutctHierarchy;
    /**
     * Static and shared by the avatar hierarchy; the static block below turns on circle rounding
     * before any instance exists.
     */
    private static RoundingParams circleParams = new RoundingParams();
    static {
        circleParams.setRoundAsCircle(true);
    }

    /**
     * volatile makes the unlocked null test in getInstant see a fully constructed instance once
     * another thread has published it.
     */
    private volatile static ImageHierarchy mInstante;

    private ImageHierarchy() {
    }

    public static ImageHierarchy getInstant() {
        if (mInstante == null) {
            synchronized (ImageHierarchy.class) {
                if (mInstante == null) {
                    mInstante = new ImageHierarchy();
                }
            }
        }
        return mInstante;
    }

    public GenericDraweeHierarchy getAvatarHierarchy() {
        // These run on every call, before the cache check, so the static circleParams is reset to
        // circle rounding with corner radius 20 each time the avatar hierarchy is requested.
        circleParams.setRoundAsCircle(true);
        circleParams.setCornersRadius(20);
        if (mAvatarHierarchy == null) {
            mAvatarHierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                    .setRoundingParams(circleParams)
                    .setPlaceholderImage(R.drawable.img_avatar_default)
                    .setFailureImage(R.drawable.img_avatar_default)
                    .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .build();
        }
        return mAvatarHierarchy;
    }

    public GenericDraweeHierarchy getGirdHierarchy() {
        if (mGridHierarchy == null) {
            mGridHierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                    .setPlaceholderImage(R.drawable.img_product_default1)
                    .setFailureImage(R.drawable.img_product_default1)
                    .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .build();
        }
        return mGridHierarchy;
    }

    public GenericDraweeHierarchy getProductHierarchy() {
        if (mProdutctHierarchy == null) {
            mProdutctHierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                    .setFadeDuration(100)
                    .setPlaceholderImage(R.drawable.img_avatar_default)
                    .setFailureImage(R.drawable.img_avatar_default)
                    .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .build();
        }
        return mProdutctHierarchy;
    }
}
