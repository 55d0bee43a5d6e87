/*
 * Static helpers that bind remote URLs, local files, content URIs and app resources to Fresco
 * SimpleDraweeViews. Many methods follow one path: getUrlIsNull turns null into an empty string,
 * an ImageLoaderConfig style method rewrites the URL, the result is parsed into a Uri, an
 * ImageLoaderConfig builder supplies a resize request, and the view receives a new controller plus
 * a new hierarchy (placeholder, failure image, scale type, optional rounding). Three static
 * RoundingParams objects are shared across calls. circleParams in particular is changed in place,
 * so a flag or radius one method leaves behind stays in effect for the next method that sets only
 * part of it. Other methods attach a controller listener that rewrites the view's layout params
 * once the final image size is known, and the clear methods evict URIs from the pipeline's disk
 * and memory caches.
 */
package com.pritefen.live.common.imageloader;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.utils.YHDXUtils;

import java.io.File;

import static com.pritefen.live.common.imageloader.ImageLoaderConfig.buildDpResizeOptions;
import static com.pritefen.live.common.imageloader.ImageLoaderConfig.builderAvatarRequest;
import static com.pritefen.live.common.imageloader.ImageLoaderConfig.builderBannerResizeOptions;
import static com.pritefen.live.common.imageloader.ImageLoaderConfig.builderCounselorRequest;
import static com.pritefen.live.common.imageloader.ImageLoaderConfig.builderGridItemResizeOptions;
import static com.pritefen.live.common.imageloader.ImageLoaderConfig.builderHaoDongXiRequest;
import static com.pritefen.live.common.imageloader.ImageLoaderConfig.builderImageRerequst;
import static com.pritefen.live.common.imageloader.ImageLoaderConfig.builderProductItemResizeOptions;
import static com.pritefen.live.common.imageloader.ImageLoaderConfig.builderQrcodeRequest;
import static com.pritefen.live.common.imageloader.ImageLoaderConfig.builderResizeOptions;
import static com.pritefen.live.common.imageloader.ImageLoaderConfig.builderSingleGridRequest;
import static com.pritefen.live.common.imageloader.ImageLoaderConfig.builderSquareRequest;
import static com.pritefen.live.common.imageloader.ImageLoaderConfig.conferenceRequest;

/**
 * Image loader wrapper.
 */
public class ImageLoader {


    /**
     * One mutable instance shared by every method that rounds through it, and handed out by
     * getCircleParams(). Callers change only the fields they need, so anything not rewritten
     * carries over. For example, loadMyQRcode and loadCircleImageView set only the circle flag and
     * keep whatever corner radius loadBannerItem, loadAvatar, loadImageAsCorner or an outside
     * holder of this object set last.
     */
    private static RoundingParams circleParams = new RoundingParams();
    /**
     * Used by loadRoundImageView, loadRoundImageViewsCustom, loadRoundCircleImageView,
     * loadRoundCircleWholeImageView, loadFileRoundImageView and loadFileVideoImage. Each of them
     * sets all four radii and the circle flag before building, so no rounding carries over between
     * them. Several other methods declare a local with this same name, which shadows the field
     * inside those methods.
     */
    private static RoundingParams roundingParams;
    /**
     * A separate instance so that the left-edge radii written by loadRoundCorImageView never
     * overwrite the radii in roundingParams, which other methods set independently.
     */
    private static RoundingParams roundingRadiusParams;
    /**
     * Returns the shared field itself, so any change a caller makes also affects later loads here
     * that read circleParams without resetting those fields.
     */
    public static RoundingParams getCircleParams() {
        return circleParams;
    }
    static {
        // circleParams starts out as a full circle. The other two start with RoundingParams
        // defaults, and every method here overwrites their radii and circle flag before use.
        circleParams.setRoundAsCircle(true);
        roundingParams = new RoundingParams();
        roundingRadiusParams = new RoundingParams();

    }

    /**
     * The empty private constructor blocks instantiation; every member is static.
     */
    private ImageLoader() {

    }

    /**
     * When url is null or empty, this delegates to loadImageRes with a bundled drawable, which
     * installs loadImage's generic hierarchy (product placeholder) rather than the banner
     * hierarchy built below. The early return skips everything else.
     */
    public static void loadClassItem(String url, SimpleDraweeView draweeView){
        if(TextUtils.isEmpty(url)){
            loadImageRes(AppContext.getApp(), R.drawable.img_tuijian_default, draweeView);
            return;
        }
        // url is known to be non-empty here, so getUrlIsNull passes it through. bannerStyle
        // rewrites it before parsing.
        Uri uri1 = Uri.parse(ImageLoaderConfig.bannerStyle(getUrlIsNull(url)));
        // Uses a 100 ms fade, and the same banner drawable as both placeholder and failure image,
        // both center-cropped, so a failed load looks like a pending one.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setPlaceholderImage(R.drawable.img_banner_default)
                .setFailureImage(R.drawable.img_banner_default)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        // The resize request from builderBannerResizeOptions caps decode size. Retain-on-failure
        // keeps the last good image when a new request fails. Tap-to-retry lets the user re-issue
        // a failed request. Passing the view's current controller lets the builder reuse it.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri1)
                .setImageRequest(builderImageRerequst(uri1, builderBannerResizeOptions()))
                .setRetainImageOnFailure(true)
                .setTapToRetryEnabled(true)
                .setOldController(draweeView.getController()).build();
        // Here the controller is installed before the hierarchy. Other methods use the reverse
        // order, and both orders appear throughout this class.
        draweeView.setController(controller);
        draweeView.setHierarchy(hierarchy);
    }

    /**
     * Same flow and resize request as loadClassItem, with the same empty-url fallback, but the
     * hierarchy adds rounded corners through the shared circleParams.
     */
    public static void loadBannerItem(String url,SimpleDraweeView draweeView){
        if(TextUtils.isEmpty(url)){
            loadImageRes(AppContext.getApp(), R.drawable.img_tuijian_default, draweeView);
            return;
        }
        Uri uri1 = Uri.parse(ImageLoaderConfig.bannerStyle(getUrlIsNull(url)));
        // These two writes persist on the shared object after this method returns. A later
        // loadCircleImageView turns the circle flag back on but leaves this radius of 20 in place.
        circleParams.setRoundAsCircle(false);
        circleParams.setCornersRadius(20.0F);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setRoundingParams(circleParams)
                .setPlaceholderImage(R.drawable.img_banner_default)
                .setFailureImage(R.drawable.img_banner_default)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri1)
                .setImageRequest(builderImageRerequst(uri1, builderBannerResizeOptions()))
                .setRetainImageOnFailure(true)
                .setTapToRetryEnabled(true)
                .setOldController(draweeView.getController()).build();
        draweeView.setController(controller);
        draweeView.setHierarchy(hierarchy);
    }
    /**
     * There is no empty check. A null url becomes "" and then goes through previewStyle. No resize
     * request is built, only a plain URI, and no placeholder image is set, so nothing is drawn
     * until the image or the failure drawable arrives.
     */
    public static void loadVideoPreview(String url,SimpleDraweeView draweeView){
        Uri uri = Uri.parse(ImageLoaderConfig.previewStyle(getUrlIsNull(url)));
        circleParams.setRoundAsCircle(false);
        //取整圆角
        RoundingParams roundingParams = circleParams;
        // The local roundingParams is only another reference to circleParams. Setting the radius
        // after taking the alias still changes the object passed to the hierarchy, and it also
        // changes the shared field for later callers.
        circleParams.setCornersRadius(20.0F);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setRoundingParams(roundingParams)
                .setFailureImage(R.drawable.img_banner_default)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setRetainImageOnFailure(true)
                .setTapToRetryEnabled(true)
                .setOldController(draweeView.getController()).build();
        draweeView.setController(controller);
        draweeView.setHierarchy(hierarchy);
    }

    /**
     * A null view makes this a no-op. The controller is bare, with no old controller, resize
     * request, retain-on-failure or tap-to-retry, so each call builds a new controller.
     */
    public static void loadOrderImage(String url,SimpleDraweeView draweeView){
        if(draweeView == null){
            return;
        }
        Uri uri = Uri.parse(ImageLoaderConfig.orderImgStyle(getUrlIsNull(url)));
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setPlaceholderImage(R.drawable.img_product_default1)
                .setFailureImage(R.drawable.img_product_default1)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .build();
        draweeView.setController(controller);
        draweeView.setHierarchy(hierarchy);
    }

    /**
     * Same bare-controller flow as loadOrderImage, but with backgroundStyle and the second product
     * default drawable.
     */
    public static void loadBackground(String url,SimpleDraweeView draweeView){
        if(draweeView == null){
            return;
        }
        Uri uri = Uri.parse(ImageLoaderConfig.backgroundStyle(getUrlIsNull(url)));
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setPlaceholderImage(R.drawable.img_product_default2)
                .setFailureImage(R.drawable.img_product_default2)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .build();
        draweeView.setController(controller);
        draweeView.setHierarchy(hierarchy);
    }
    /**
     * Identical to loadBackground except for FIT_XY, which stretches the image to fill both
     * dimensions regardless of its aspect ratio.
     */
    public static void loadPager(String url,SimpleDraweeView draweeView){
        if(draweeView == null){
            return;
        }
        Uri uri = Uri.parse(ImageLoaderConfig.backgroundStyle(getUrlIsNull(url)));
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setPlaceholderImage(R.drawable.img_product_default2)
                .setFailureImage(R.drawable.img_product_default2)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .build();
        draweeView.setController(controller);
        draweeView.setHierarchy(hierarchy);
    }
    /**
     * Same shape as loadBackground, but the URL is rewritten by orderShareStyle.
     */
    public static void loadOrderShare(String url,SimpleDraweeView draweeView){
        if(draweeView == null){
            return;
        }
        Uri uri = Uri.parse(ImageLoaderConfig.orderShareStyle(getUrlIsNull(url)));
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setPlaceholderImage(R.drawable.img_product_default2)
                .setFailureImage(R.drawable.img_product_default2)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .build();
        draweeView.setController(controller);
        draweeView.setHierarchy(hierarchy);
    }

    /**
     * The request width is half of m_widthPixels by integer division, then passed to dip2px; the
     * height is dip2px(86). If m_widthPixels is 1080, dip2px receives 540. draweeview must not be
     * null, because its controller is read before anything else.
     */
    public static void loadConferencePreview(String url, SimpleDraweeView draweeview) {
        Uri uri = Uri.parse(ImageLoaderConfig.conferencePreviewStyle(getUrlIsNull(url)));
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setImageRequest(builderImageRerequst(uri, builderResizeOptions(YHDXUtils.dip2px(YHDXUtils.m_widthPixels / 2), YHDXUtils.dip2px(86.0F))))
                .setRetainImageOnFailure(true)
                .setTapToRetryEnabled(true)
                .setOldController(draweeview.getController()).build();
        // The hierarchy is set before the controller, the reverse of loadClassItem.
        draweeview.setHierarchy(new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setPlaceholderImage(R.drawable.img_banner_default)
                .setFailureImage(R.drawable.img_banner_default)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build());
        draweeview.setController(controller);
    }

    /**
     * Each call makes a fresh local RoundingParams with a radius of dip2px(2), so nothing is
     * shared with the static fields. The resize request is half the screen width by 150.
     */
    public static void loadProductDetailsItemFitCenter(String url,SimpleDraweeView draweeView) {
        Uri uri = Uri.parse(ImageLoaderConfig.loadCarouselItemStyle(getUrlIsNull(url)));
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setCornersRadius(YHDXUtils.dip2px(2.0F));
        // The same request shape (half screen width by 150) is used by most carousel helpers
        // below.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setImageRequest(builderImageRerequst(uri, builderResizeOptions(YHDXUtils.m_widthPixels / 2, 150)))
                .setRetainImageOnFailure(true)
                .setTapToRetryEnabled(true)
                .setOldController(draweeView.getController()).build();
        // FIT_CENTER on both layers is the only difference from loadProductDetailsItem.
        draweeView.setHierarchy(new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setPlaceholderImage(R.drawable.default_icon)
                .setFailureImage(R.drawable.default_icon)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .setRoundingParams(roundingParams)
                .build());
        draweeView.setController(controller);
    }

    /**
     * Same as loadProductDetailsItemFitCenter, except that placeholder and image are
     * center-cropped.
     */
    public static void loadProductDetailsItem(String url,SimpleDraweeView draweeView) {

        Uri uri = Uri.parse(ImageLoaderConfig.loadCarouselItemStyle(getUrlIsNull(url)));
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setCornersRadius(YHDXUtils.dip2px(2.0F));
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setImageRequest(builderImageRerequst(uri, builderResizeOptions(YHDXUtils.m_widthPixels / 2, 150)))
                .setRetainImageOnFailure(true)
                .setTapToRetryEnabled(true)
                .setOldController(draweeView.getController()).build();
        draweeView.setHierarchy(new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setPlaceholderImage(R.drawable.default_icon)
                .setFailureImage(R.drawable.default_icon)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setRoundingParams(roundingParams)
                .build());
        draweeView.setController(controller);
    }

    /**
     * cover chooses between the cover style and the mini style for the same URL. uri starts as
     * null but is always assigned in one of the two branches.
     */
    public static void loadVideoCenterImage(String url, SimpleDraweeView draweeView, ControllerListener controllerListener, float topLeft, float topRight, float bottomRight, float bottomLeft,boolean cover) {
        Uri uri = null;
        if(cover){
             uri = Uri.parse(ImageLoaderConfig.loadVideoCoverStyle(getUrlIsNull(url)));
        }else{
             uri = Uri.parse(ImageLoaderConfig.loadVideoMiniStyle(getUrlIsNull(url)));
        }
        RoundingParams roundingParams = new RoundingParams();
        // The argument order matches setCornersRadii: topLeft, topRight, bottomRight, bottomLeft.
        // Passing (8, 8, 0, 0) rounds only the top edge.
        roundingParams.setCornersRadii(topLeft,topRight,bottomRight,bottomLeft);
        // No old controller is passed, so a new controller replaces the view's controller on every
        // call. The supplied listener receives this request's events.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setImageRequest(builderImageRerequst(uri, builderResizeOptions(YHDXUtils.m_widthPixels / 2, 150)))
                .setRetainImageOnFailure(true)
                .setControllerListener(controllerListener)
                .setTapToRetryEnabled(true)
                .build();
        draweeView.setHierarchy(new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setPlaceholderImage(R.drawable.img_product_default1)
                .setFailureImage(R.drawable.img_product_default1)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setRoundingParams(roundingParams)
                .build());
        draweeView.setController(controller);
    }
    /**
     * The URL is used as given, mapped from null to "" only, with no ImageLoaderConfig style
     * rewrite. Rounding, resize request and listener match loadCarouselItemFitCenter.
     */
    public static void loadCarouselItemVideoFitCenter(String url, SimpleDraweeView draweeView, ControllerListener controllerListener, float topLeft, float topRight, float bottomRight, float bottomLeft){
        Uri uri = Uri.parse((getUrlIsNull(url)));
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setCornersRadii(topLeft,topRight,bottomRight,bottomLeft);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setImageRequest(builderImageRerequst(uri, builderResizeOptions(YHDXUtils.m_widthPixels / 2, 150)))
                .setRetainImageOnFailure(true)
                .setControllerListener(controllerListener)
                .setTapToRetryEnabled(true)
                .build();
        draweeView.setHierarchy(new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setPlaceholderImage(R.drawable.img_banner_default)
                .setFailureImage(R.drawable.img_banner_default)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setRoundingParams(roundingParams)
                .build());
        draweeView.setController(controller);
    }

    /**
     * Same as loadCarouselItemVideoFitCenter, but the URL goes through loadCarouselItemStyle
     * first. Despite the name, both layers are center-cropped.
     */
    public static void loadCarouselItemFitCenter(String url, SimpleDraweeView draweeView, ControllerListener controllerListener, float topLeft, float topRight, float bottomRight, float bottomLeft){
        Uri uri = Uri.parse(ImageLoaderConfig.loadCarouselItemStyle(getUrlIsNull(url)));
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setCornersRadii(topLeft,topRight,bottomRight,bottomLeft);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setImageRequest(builderImageRerequst(uri, builderResizeOptions(YHDXUtils.m_widthPixels / 2, 150)))
                .setRetainImageOnFailure(true)
                .setControllerListener(controllerListener)
                .setTapToRetryEnabled(true)
                .build();
        draweeView.setHierarchy(new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setPlaceholderImage(R.drawable.img_banner_default)
                .setFailureImage(R.drawable.img_banner_default)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setRoundingParams(roundingParams)
                .build());
        draweeView.setController(controller);
    }

    /**
     * The plain carousel variant, with no rounding and no listener. It reuses the old controller
     * and keeps tap-to-retry.
     */
    public static void loadCarouselItem(String url, SimpleDraweeView draweeView) {
        Uri uri = Uri.parse(ImageLoaderConfig.loadCarouselItemStyle(getUrlIsNull(url)));
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setImageRequest(builderImageRerequst(uri, builderResizeOptions(YHDXUtils.m_widthPixels / 2, 150)))
                .setRetainImageOnFailure(true)
                .setTapToRetryEnabled(true)
                .setOldController(draweeView.getController()).build();
        draweeView.setHierarchy(new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setPlaceholderImage(R.drawable.img_banner_default)
                .setFailureImage(R.drawable.img_banner_default)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build());
        draweeView.setController(controller);
    }

    /**
     * No placeholder is set, so the view shows nothing while loading. FIT_XY stretches the result
     * to the view's bounds.
     */
    public static void loadCarouselItemXy(String url, SimpleDraweeView draweeView) {
        Uri uri = Uri.parse(ImageLoaderConfig.loadCarouselItemStyle(getUrlIsNull(url)));
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setImageRequest(builderImageRerequst(uri, builderResizeOptions(YHDXUtils.m_widthPixels / 2, 150)))
                .setRetainImageOnFailure(true)
                .setTapToRetryEnabled(true)
                .setOldController(draweeView.getController()).build();
        draweeView.setHierarchy(new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setFailureImage(R.drawable.img_banner_default)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .build());
        draweeView.setController(controller);
    }

    /**
     * Differs from loadCarouselItemXy only in its resize request, which comes from
     * buildDpResizeOptions(365, 70) instead of the half-screen-by-150 request.
     */
    public static void loadCarouselItemXy2(String url, SimpleDraweeView draweeView) {
        Uri uri = Uri.parse(ImageLoaderConfig.loadCarouselItemStyle(getUrlIsNull(url)));
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setImageRequest(builderImageRerequst(uri, buildDpResizeOptions(365,70)))
                .setRetainImageOnFailure(true)
                .setTapToRetryEnabled(true)
                .setOldController(draweeView.getController()).build();
        draweeView.setHierarchy(new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setFailureImage(R.drawable.img_banner_default)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .build());
        draweeView.setController(controller);
    }

    /**
     * Per-call RoundingParams with caller-chosen corner radii. The request is
     * builderResizeOptions(375, 160), whose arguments are fixed numbers, not derived from the
     * screen.
     */
    public static void loadCarouselItemCenterCropCircle(String url, SimpleDraweeView draweeView, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        Uri uri = Uri.parse(ImageLoaderConfig.loadCarouselItemStyle(getUrlIsNull(url)));
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setCornersRadii(topLeft, topRight,bottomRight,bottomLeft);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setImageRequest(builderImageRerequst(uri, builderResizeOptions(375, 160)))
                .setRetainImageOnFailure(true)
                .setTapToRetryEnabled(true)
                .setOldController(draweeView.getController())
                .build();
        // The placeholder is a color resource, so a plain white fill shows until the image
        // arrives.
        draweeView.setHierarchy(new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setPlaceholderImage(R.color.white)
                .setFailureImage(R.drawable.img_banner_default)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setRoundingParams(roundingParams)
                .build());
        draweeView.setController(controller);
    }
    /**
     * Same request and per-corner rounding as loadCarouselItemCenterCropCircle, but FIT_XY with a
     * different placeholder drawable.
     */
    public static void loadCarouselItemXyCircle(String url, SimpleDraweeView draweeView, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        Uri uri = Uri.parse(ImageLoaderConfig.loadCarouselItemStyle(getUrlIsNull(url)));
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setCornersRadii(topLeft, topRight,bottomRight,bottomLeft);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setImageRequest(builderImageRerequst(uri, builderResizeOptions(375, 160)))
                .setRetainImageOnFailure(true)
                .setTapToRetryEnabled(true)
                .setOldController(draweeView.getController())
                .build();
        draweeView.setHierarchy(new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setPlaceholderImage(R.drawable.defaault_squ_bg)
                .setFailureImage(R.drawable.img_banner_default)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setRoundingParams(roundingParams)
                .build());
        draweeView.setController(controller);
    }
    /**
     * A fresh local RoundingParams with a uniform radius of 20, so the shared circleParams is not
     * touched.
     */
    public static void loadRoundnCarouselItem(String url, SimpleDraweeView draweeView) {
        Uri uri = Uri.parse(ImageLoaderConfig.loadCarouselItemStyle(getUrlIsNull(url)));
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setCornersRadius(20.0F);

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setImageRequest(builderImageRerequst(uri, builderResizeOptions(YHDXUtils.m_widthPixels / 2, 150)))
                .setRetainImageOnFailure(true)
                .setTapToRetryEnabled(true)
                .setOldController(draweeView.getController()).build();
        draweeView.setHierarchy(new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setRoundingParams(roundingParams)
                .setPlaceholderImage(R.drawable.img_banner_default)
                .setFailureImage(R.drawable.img_banner_default)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build());
        draweeView.setController(controller);
    }

    /**
     * No fade duration is set here, so the hierarchy builder's default fade applies.
     * builderGridItemResizeOptions supplies the decode size.
     */
    public static void loadGridItem(String url,SimpleDraweeView draweeView){
        Uri uri = Uri.parse(ImageLoaderConfig.gridStyle(getUrlIsNull(url)));
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setPlaceholderImage(R.drawable.img_product_default1)
                .setFailureImage(R.drawable.img_product_default1)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setImageRequest(builderImageRerequst(uri, builderGridItemResizeOptions()))
                .setRetainImageOnFailure(true)
                .setOldController(draweeView.getController())
                .setTapToRetryEnabled(true).build();
        draweeView.setController(controller);
        draweeView.setHierarchy(hierarchy);
    }
    /**
     * A null or empty url returns without touching the view, so whatever image it already showed
     * stays. Because of that check, the url is passed to backgroundStyle without null mapping.
     */
    public static void loadGallryItem(String url,SimpleDraweeView draweeView){
        if(TextUtils.isEmpty(url)){
            return;
        }
        Uri uri = Uri.parse(ImageLoaderConfig.backgroundStyle(url));
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setPlaceholderImage(R.drawable.img_product_default1)
                .setFailureImage(R.drawable.img_product_default1)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .build();
        // The decode request is capped at the full screen width and height, and FIT_CENTER shows
        // the whole image without cropping.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setImageRequest(builderImageRerequst(uri,
                                builderResizeOptions(YHDXUtils.m_widthPixels, YHDXUtils.m_heightPixels)))
                .setRetainImageOnFailure(true)
                .setOldController(draweeView.getController())
                .setTapToRetryEnabled(true).build();
        draweeView.setController(controller);
        draweeView.setHierarchy(hierarchy);
    }
    /**
     * The circle flag is turned off, but the radius is whatever an earlier caller left on
     * circleParams; after loadBannerItem that is 20. The listener is attached, and the launcher
     * icon is the placeholder.
     */
    public static void loadMyQRcode(String url, SimpleDraweeView draweeView, ControllerListener controllerListener) {
        Uri uri = Uri.parse(ImageLoaderConfig.qrcodeStyle(getUrlIsNull(url)));
        circleParams.setRoundAsCircle(false);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setPlaceholderImage(R.mipmap.ic_launcher)
                .setRoundingParams(circleParams)
                .setFailureImage(R.drawable.img_banner_default)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setControllerListener(controllerListener)
                .setOldController(draweeView.getController())
                .setImageRequest(builderImageRerequst(uri, builderQrcodeRequest()))
                .setRetainImageOnFailure(true)
                .build();
        draweeView.setHierarchy(hierarchy);
        draweeView.setController(controller);
    }
    /**
     * Sets both the flag and a radius of 20 on the shared object, so the corners are the same no
     * matter which method ran before, and later callers inherit this state.
     */
    public static void loadQRcode(String url,SimpleDraweeView draweeView){
        Uri uri = Uri.parse(ImageLoaderConfig.qrcodeStyle(getUrlIsNull(url)));
        circleParams.setRoundAsCircle(false);
        circleParams.setCornersRadius(20.0F);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setPlaceholderImage(R.drawable.qr_code_default_icon)
                .setRoundingParams(circleParams)
                .setFailureImage(R.drawable.img_banner_default)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setOldController(draweeView.getController())
                .setImageRequest(builderImageRerequst(uri, builderQrcodeRequest()))
                .setRetainImageOnFailure(true)
                .build();
        draweeView.setHierarchy(hierarchy);
        draweeView.setController(controller);
    }
    /**
     * The unrounded QR variant. It has no RoundingParams at all, so the shared objects play no
     * part here.
     */
    public static void loadQRcodes(String url,SimpleDraweeView draweeView){
        Uri uri = Uri.parse(ImageLoaderConfig.qrcodeStyle(getUrlIsNull(url)));
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setPlaceholderImage(R.drawable.qr_code_default_icon)
                .setFailureImage(R.drawable.img_banner_default)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setOldController(draweeView.getController())
                .setImageRequest(builderImageRerequst(uri, builderQrcodeRequest()))
                .setRetainImageOnFailure(true)
                .build();
        draweeView.setHierarchy(hierarchy);
        draweeView.setController(controller);
    }

    /**
     * No old controller and no tap-to-retry, so a new controller is built each time and a failed
     * load stays failed until this is called again.
     */
    public static void loadCounselor(String url,SimpleDraweeView draweeView){
        Uri uri = Uri.parse(ImageLoaderConfig.counselorStyle(getUrlIsNull(url)));
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setPlaceholderImage(R.drawable.img_product_default1)
                .setFailureImage(R.drawable.img_product_default1)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setImageRequest(builderImageRerequst(uri, builderCounselorRequest()))
                .setRetainImageOnFailure(true)
                .build();
        draweeView.setHierarchy(hierarchy);
        draweeView.setController(controller);
    }
    /**
     * Same structure as loadCounselor, with seekYHDXStyle for the URL and builderHaoDongXiRequest
     * for the resize.
     */
    public static void loadSeekPritefen(String url,SimpleDraweeView draweeView){
        Uri uri = Uri.parse(ImageLoaderConfig.seekYHDXStyle(getUrlIsNull(url)));
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setPlaceholderImage(R.drawable.img_product_default1)
                .setFailureImage(R.drawable.img_product_default1)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setImageRequest(builderImageRerequst(uri, builderHaoDongXiRequest()))
                .setRetainImageOnFailure(true)
                .build();
        draweeView.setHierarchy(hierarchy);
        draweeView.setController(controller);
    }

    public static void loadQRcodeFile(String url,SimpleDraweeView draweeView){
        Uri uri = Uri.parse("file://"+getUrlIsNull(url));
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setPlaceholderImage(R.drawable.img_product_default1)
                .setFailureImage(R.drawable.img_product_default1)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        draweeView.setHierarchy(hierarchy);
        draweeView.setImageURI(uri);
    }
    /**
     * A null view makes this a no-op before any shared state is changed.
     */
    public static void loadAvatar(String url,SimpleDraweeView draweeView){
        if(draweeView == null){
            return;
        }
        Uri uri = Uri.parse(ImageLoaderConfig.avatarStyle(getUrlIsNull(url)));
        //取整圆形
        circleParams.setRoundAsCircle(true);
        // The radius is written while the circle flag is on. Both values remain on circleParams
        // for the next caller that sets only one of them.
        circleParams.setCornersRadius(20);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setRoundingParams(circleParams)
                .setPlaceholderImage(R.drawable.img_avatar_default)
                .setFailureImage(R.drawable.img_avatar_default)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setOldController(draweeView.getController())
                .setImageRequest(builderImageRerequst(uri, builderAvatarRequest()))
                .setRetainImageOnFailure(true)
                .setTapToRetryEnabled(true)
                .build();
        draweeView.setController(controller);
        draweeView.setHierarchy(hierarchy);
    }

    /**
     * Uses productStyle for the URL and builderSingleGridRequest for the size. It differs from
     * loadSquare only in those two ImageLoaderConfig calls.
     */
    public static void loadSingleGrid(String url,SimpleDraweeView draweeView){
        Uri uri = Uri.parse(ImageLoaderConfig.productStyle(getUrlIsNull(url)));
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setPlaceholderImage(R.drawable.img_product_default1)
                .setFailureImage(R.drawable.img_product_default1)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setImageRequest(builderImageRerequst(uri, builderSingleGridRequest()))
                .setRetainImageOnFailure(true)
                .setOldController(draweeView.getController())
                .setTapToRetryEnabled(true).build();
        draweeView.setController(controller);
        draweeView.setHierarchy(hierarchy);
    }

    /**
     * Square counterpart of loadSingleGrid, using squareStyle and builderSquareRequest.
     */
    public static void loadSquare(String url,SimpleDraweeView draweeView){
        Uri uri = Uri.parse(ImageLoaderConfig.squareStyle(getUrlIsNull(url)));
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setPlaceholderImage(R.drawable.img_product_default1)
                .setFailureImage(R.drawable.img_product_default1)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setImageRequest(builderImageRerequst(uri, builderSquareRequest()))
                .setRetainImageOnFailure(true)
                .setOldController(draweeView.getController())
                .setTapToRetryEnabled(true).build();
        draweeView.setController(controller);
        draweeView.setHierarchy(hierarchy);
    }

    public static void loadVideoImage(String url,SimpleDraweeView draweeView){
        Uri uri = Uri.parse("file://" + getUrlIsNull(url));
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setPlaceholderImage(R.drawable.img_product_default2)
                .setFailureImage(R.drawable.img_product_default2)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        draweeView.setHierarchy(hierarchy);
        draweeView.setImageURI(uri);
    }
    /**
     * conferenceStyle plus conferenceRequest, with the avatar default drawable as placeholder and
     * failure image, and no fade duration set.
     */
    public static void conferenceImage(String url,SimpleDraweeView draweeView){
        Uri uri = Uri.parse(ImageLoaderConfig.conferenceStyle(getUrlIsNull(url)));
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setPlaceholderImage(R.drawable.img_avatar_default)
                .setFailureImage(R.drawable.img_avatar_default)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setOldController(draweeView.getController())
                .setImageRequest(builderImageRerequst(uri, conferenceRequest()))
                .setRetainImageOnFailure(true)
                .setTapToRetryEnabled(true)
                .build();
        draweeView.setController(controller);
        draweeView.setHierarchy(hierarchy);
    }

    /**
     * Product URL style and product resize request, but the avatar default drawable is the
     * placeholder. There is no tap-to-retry.
     */
    public static void loadNetItem(String url,SimpleDraweeView draweeView) {
        Uri uri = Uri.parse(ImageLoaderConfig.productStyle(getUrlIsNull(url)));
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setPlaceholderImage(R.drawable.img_avatar_default)
                .setFailureImage(R.drawable.img_avatar_default)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setImageRequest(builderImageRerequst(uri, builderProductItemResizeOptions()))
                .setRetainImageOnFailure(true)
                .setOldController(draweeView.getController())
                .build();
        draweeView.setController(controller);
        draweeView.setHierarchy(hierarchy);
    }

    public static void loadImageGuide(Context context,int resId,SimpleDraweeView draweeView){
        if(resId == 0){
            return;
        }
        Uri uri = Uri.parse("res://" + context.getPackageName() + "/" + resId);
        // White color placeholder and failure image, so a guide page never shows a product or
        // banner graphic while it decodes.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setPlaceholderImage(R.color.white)
                .setFailureImage(R.color.white)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setRetainImageOnFailure(true)
                .setOldController(draweeView.getController())
                .build();
        draweeView.setController(controller);
        draweeView.setHierarchy(hierarchy);
    }

    /**
     * A local file path with the product resize request applied. Unlike loadVideoImage, it goes
     * through a full controller, so retain-on-failure and old-controller reuse apply.
     */
    public static void loadPreImage(String url,SimpleDraweeView draweeView){
        Uri uri = Uri.parse("file://" + getUrlIsNull(url));
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setPlaceholderImage(R.color.white)
                .setFailureImage(R.color.white)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setRetainImageOnFailure(true)
                .setImageRequest(builderImageRerequst(uri, builderProductItemResizeOptions()))
                .setOldController(draweeView.getController())
                .build();
        draweeView.setController(controller);
        draweeView.setHierarchy(hierarchy);
    }

    /**
     * Unlike loadImageResAsCircle, this has no check for id 0; the URI is built and loaded
     * regardless.
     */
    public static void loadImageRes(Context context, int resId, SimpleDraweeView draweeView) {
        loadImage(Uri.parse("res://" + context.getPackageName() + "/" + resId), draweeView);
    }

    /**
     * Returns on id 0 before touching circleParams, so the shared rounding is left as it was.
     */
    public static void loadImageResAsCircle(Context context, int resId, SimpleDraweeView draweeView) {
        if(resId == 0){
            return;
        }
        loadImageAsCircle(Uri.parse("res://" + context.getPackageName() + "/" + resId), draweeView);
    }

    /**
     * The path goes through Uri.fromFile(new File(...)), which encodes it properly. A null path
     * throws NullPointerException from the File constructor, whereas the sibling file helpers map
     * null to "".
     */
    public static  void loadImageFile(String filePath, SimpleDraweeView draweeView) {
        loadImage(Uri.fromFile(new File(filePath)), draweeView);
    }
    /*****
     * 通过ContentProvider获取图片
     */
    public static void loadContentProviderFile(String fileRealPath, SimpleDraweeView draweeView) {
        loadImage(Uri.parse("content://" + getUrlIsNull(fileRealPath)), draweeView);
    }

    public static  void loadImageFileAsCircle(String filePath, SimpleDraweeView draweeView) {
        // Routed through loadImageAsCircle, so it writes the circle flag and a radius of 20 onto
        // the shared circleParams.
        loadImageAsCircle(Uri.parse("file://" + getUrlIsNull(filePath)), draweeView);
    }

    public static void loadNetImage(String url, SimpleDraweeView draweeView) {
        // No style rewrite and no resize request. The URL is only null-mapped and then shown with
        // loadImage's generic hierarchy.
        loadImage(Uri.parse(getUrlIsNull(url)), draweeView);
    }

    public static void loadNetImage(String url, final SimpleDraweeView draweeView, ImageLoadCallback... imageLoadCallbacks) {
        // Prints to standard output the width the view has at call time. Before the first layout
        // pass this is 0.
        System.out.println("____viewwidth\uff1a  "+draweeView.getWidth());
        // The width is captured once, now, not when the image arrives. If it is 0, the callback
        // below keeps the view's height at that time instead of deriving one.
        final int viewWith = draweeView.getWidth();
        ImageInfoCallback imageInfoCallback = null;
        LoadCompletedCallback loadDataCallback = null;
        // Each argument is sorted by runtime type. If two callbacks of the same type are passed,
        // the later one wins, and other ImageLoadCallback types are ignored. With no arguments,
        // both stay null.
        for (ImageLoadCallback l : imageLoadCallbacks) {
            if(l instanceof ImageInfoCallback){
                imageInfoCallback = (ImageInfoCallback) l;
            }else if(l instanceof LoadCompletedCallback){
                loadDataCallback = (LoadCompletedCallback) l;

            }
        }
        // Final copies are needed because the anonymous listener can capture only effectively
        // final locals.
        final ImageInfoCallback finalImageInfoCallback = imageInfoCallback;
        final LoadCompletedCallback finalLoadDataCallback = loadDataCallback;
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(draweeView.getController())
                .setControllerListener(new ControllerListener<ImageInfo>() {
                    @Override
                    public void onSubmit(String id, Object callerContext) {

                    }

                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                        // When an ImageInfoCallback is supplied, it receives the image info and
                        // takes over completely. The view is not resized and any
                        // LoadCompletedCallback is skipped.
                        if(finalImageInfoCallback!=null){
                            finalImageInfoCallback.onImageInfo(imageInfo);
                        }else{
                            int w = imageInfo.getWidth();
                            int h = imageInfo.getHeight();
                            int ivHeight = draweeView.getHeight();
                            if(viewWith>0){
                                // Integer math keeps the image's aspect ratio at the captured
                                // width. An 800x600 image in a 400-pixel-wide view gives
                                // 600*400/800 = 300.
                                ivHeight = h*viewWith/w;
                            }
                            ViewGroup.LayoutParams lp = draweeView.getLayoutParams();
                            // Only the height is written. The width stays under the view's
                            // existing layout rules.
                            lp.height = ivHeight;
                            draweeView.setLayoutParams(lp);
                            if(finalLoadDataCallback!=null){
                                // Reports the width captured at call time together with the
                                // computed height, not the width of the image itself.
                                finalLoadDataCallback.loadCompleted(true,new int[]{viewWith,ivHeight});
                            }
                        }
                    }

                    @Override
                    public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                    }

                    @Override
                    public void onIntermediateImageFailed(String id, Throwable throwable) {
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                    }

                    @Override
                    public void onRelease(String id) {
                    }
                })
                .setUri(url)
                .build();
        draweeView.setController(controller);
    }
    /**
     * Raw URL (null-mapped only), no resize request, FIT_CENTER on both layers. The placeholder is
     * a white button drawable and the failure image is a product default.
     */
    public static void loadBannerItemForCenter(String url, SimpleDraweeView draweeView) {
        Uri uri = Uri.parse(getUrlIsNull(url));
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setPlaceholderImage(R.drawable.common_btn_white)
                .setFailureImage(R.drawable.img_product_default1)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .build();

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setRetainImageOnFailure(true)
                .setOldController(draweeView.getController()).build();
        draweeView.setController(controller);
        draweeView.setHierarchy(hierarchy);
    }

    public static void loadNetImageAsCircle(String url, SimpleDraweeView draweeView) {
        // Same circular path as loadImageFileAsCircle, but the URL is parsed as given, so remote
        // URLs work here.
        loadImageAsCircle(Uri.parse(getUrlIsNull(url)), draweeView);
    }

    /**
     * The shared fallback used by loadImageRes, loadImageFile, loadContentProviderFile and the
     * two-argument loadNetImage. It uses a generic product placeholder, center crop and no resize
     * request.
     */
    public static void loadImage(Uri uri, SimpleDraweeView draweeView) {
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setPlaceholderImage(R.drawable.img_product_default1)
                .setFailureImage(R.drawable.img_product_default1)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setRetainImageOnFailure(true)
                .setOldController(draweeView.getController()).build();
        draweeView.setHierarchy(hierarchy);
        draweeView.setController(controller);
    }
    /**
     * Like loadImage but without placeholder or failure drawables, and with the controller set
     * before the hierarchy.
     */
    public static void loadImages(Uri uri, SimpleDraweeView draweeView) {
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setRetainImageOnFailure(true)
                .setOldController(draweeView.getController()).build();
        draweeView.setController(controller);
        draweeView.setHierarchy(hierarchy);
    }

    public static void loadImageAsCircle(Uri uri,SimpleDraweeView draweeView) {
        // Forces both the circle flag and a radius of 20 onto the shared circleParams, so earlier
        // callers cannot affect this result. It does affect later callers that set only the circle
        // flag.
        circleParams.setRoundAsCircle(true);
        circleParams.setCornersRadius(20);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setRoundingParams(circleParams)
                .setPlaceholderImage(R.drawable.img_product_default1)
                .setFailureImage(R.drawable.img_product_default1)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE)
                .build();
        // setImageURI builds the controller inside the view, so no resize request or
        // retain-on-failure applies.
        draweeView.setHierarchy(hierarchy);
        draweeView.setImageURI(uri);
    }

    public static void loadImageAsCorner(Uri uri,SimpleDraweeView draweeView) {
        // Turns the shared circleParams into 20-radius corners. This persists for loadMyQRcode,
        // which changes only the flag.
        circleParams.setRoundAsCircle(false);
        circleParams.setCornersRadius(20);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(0)
                .setRoundingParams(circleParams)
                .setPlaceholderImage(R.drawable.giftcard_bg_yellow)
                .setFailureImage(R.drawable.common_btn_transparent)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .build();
        draweeView.setHierarchy(hierarchy);
        draweeView.setImageURI(uri);
    }

    public static void loadGifRes(Context context, int resId, SimpleDraweeView draweeView) {
        // The resource URI is handed to loadGif, so the same tag check decides whether anything is
        // reloaded.
        loadGif(Uri.parse("res://" + context.getPackageName() + "/" + resId), draweeView);
    }

    public static void loadGifResAuto(Context context, int resId, SimpleDraweeView draweeView,BaseControllerListener<ImageInfo> callback) {
        Uri uri = Uri.parse("res://" + context.getPackageName() + "/" + resId);
        // The view's tag records the path last loaded. String.valueOf turns a missing tag into
        // "null", so the first call always loads. A repeat call with the same resource does
        // nothing, and the callback is not attached again.
        if(!TextUtils.equals(String.valueOf(draweeView.getTag()), uri.getPath())){
            draweeView.setTag(uri.getPath());
            AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .setControllerListener(callback)
                    .setRetainImageOnFailure(true)
                    .build();
            draweeView.setController(draweeController);
        }
    }

    public static void loadGifFile(String filePath, SimpleDraweeView draweeView) {
        loadGif(Uri.parse("file://" + filePath), draweeView);
    }

    public static void loadNetGif(String url, SimpleDraweeView draweeView) {
        // Remote GIF URL, null-mapped to "" and otherwise unchanged.
        loadGif(Uri.parse(getUrlIsNull(url)), draweeView);
    }

    public static void loadGif(Uri uri, SimpleDraweeView draweeView) {

        // Only the URI path is compared. Two URLs that differ only in host or query string count
        // as the same, so the second call is skipped and the view keeps playing the first.
        if (!TextUtils.equals(String.valueOf(draweeView.getTag()), uri.getPath())) {

            // The tag is written before the controller is built, so a nested or repeated call for
            // the same path sees it and returns early.
            draweeView.setTag(uri.getPath());

            // Auto-play starts the animation once it is decoded, without the caller having to call
            // start on the Animatable. No hierarchy is set, so the view's existing one is kept.
            AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .setRetainImageOnFailure(true)
                    .build();

            draweeView.setController(draweeController);

        }
    }

    public static void clearDiskCache(Uri uri) {
        // Removes only the disk-cache entry for this URI; decoded copies already in memory can
        // still be served.
        Fresco.getImagePipeline().evictFromDiskCache(uri);
    }

    public static void clearMemoryCache(Uri uri) {
        // Removes the in-memory entries for this URI; the disk copy, if any, stays and can be
        // decoded again.
        Fresco.getImagePipeline().evictFromMemoryCache(uri);
    }

    public static void clearCache(Uri uri) {
        // Clears disk first and then memory. Both calls are independent, so the order does not
        // change the end state.
        clearDiskCache(uri);
        clearMemoryCache(uri);
    }

    public static void clearFileDiskCache(String filePath) {
        clearDiskCache(Uri.parse("file://" + filePath));
    }

    public static void clearFileMemoryCache(String filePath) {
        // Memory-only counterpart of clearFileDiskCache, with the same URI construction.
        clearMemoryCache(Uri.parse("file://" + filePath));
    }

    public static void clearFileCache(String filePath) {
        // Evicts a local file's URI from both caches through clearCache.
        clearCache(Uri.parse("file://" + filePath));
    }

    public static void clearUrlDiskCache(String url) {
        // The URL is parsed as given. If the image was loaded through an ImageLoaderConfig style
        // rewrite, this raw URL is a different URI from the one that was cached.
        clearDiskCache(Uri.parse(url));
    }

    public static void clearUrlMemoryCache(String url) {
        // Memory-only counterpart of clearUrlDiskCache, with the same raw-URL parsing.
        clearMemoryCache(Uri.parse(url));
    }

    public static void clearUrlCache(String url) {

        // Parses the URL and clears both caches for it.
        clearCache(Uri.parse(url));
    }


    /**
     * 加载图片
     *
     * @param url
     *            path
     * @param w 宽度 h 高度
     * @param defaultResId
     *            默认显示图片id
     */
    public static void loadCircleImageView(String url,SimpleDraweeView iv, String type, int defaultResId, int w, int h) {
        // bannerWidthStyle combines the null-mapped URL with the suffix chosen by
        // checkUrlStyle(type). Only the circle flag is set on the shared circleParams, so any
        // radius left by an earlier caller stays on the object.
        final Uri uri = Uri.parse(ImageLoaderConfig.bannerWidthStyle(getUrlIsNull(url),
                ImageLoaderConfig.checkUrlStyle(type)));
        circleParams.setRoundAsCircle(true);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setRoundingParams(circleParams)
                .setPlaceholderImage(defaultResId)
                .setFailureImage(defaultResId)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setImageRequest(builderImageRerequst(uri, buildDpResizeOptions(w,h)))
                .setRetainImageOnFailure(true)
                .setOldController(iv.getController()).build();
        iv.setHierarchy(hierarchy);
        iv.setController(controller);

    }

    /**
     * 加载图片
     *
     * @param url
     *            path
     * @param iv
     *            imageview
     * @param w 宽度 h 高度
     */
    public static void loadRoundImageView(String url,SimpleDraweeView iv, float roundingRadius, String type, int defaultResId, int w, int h) {
        // Same as loadCircleImageView, except that the suffix comes from checkUrlStyleWebP and the
        // shape is a uniform corner radius held in the shared roundingParams.
        final Uri uri = Uri.parse(ImageLoaderConfig.bannerWidthStyle(getUrlIsNull(url),
                ImageLoaderConfig.checkUrlStyleWebP(type)));
        // setCornersRadius writes all four corners, so radii left by loadRoundCircleImageView or
        // loadRoundCorImageView's sibling calls are fully replaced.
        roundingParams.setCornersRadius(roundingRadius);
        roundingParams.setRoundAsCircle(false);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setRoundingParams(roundingParams)
                .setPlaceholderImage(defaultResId)
                .setFailureImage(defaultResId)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setImageRequest(builderImageRerequst(uri, buildDpResizeOptions(w,h)))
                .setRetainImageOnFailure(true)
                .setOldController(iv.getController()).build();
        iv.setHierarchy(hierarchy);
        iv.setController(controller);

    }
    /**
     * 加载图片
     *
     * @param url
     *            path
     * @param iv
     *            imageview
     * @param w 宽度 h 高度
     */
    public static void loadRoundImageViewsCustom(String url,SimpleDraweeView iv, float roundingRadius, String type, int defaultResId, int w, int h) {
        // The suffix is built by builderUrl("", type), not by the checkUrlStyle helpers; otherwise
        // this is the same as loadRoundImageView.
        final Uri uri = Uri.parse(ImageLoaderConfig.bannerWidthStyle(getUrlIsNull(url),
                ImageLoaderConfig.builderUrl("",type)));
        roundingParams.setCornersRadius(roundingRadius);
        roundingParams.setRoundAsCircle(false);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setRoundingParams(roundingParams)
                .setPlaceholderImage(defaultResId)
                .setFailureImage(defaultResId)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setImageRequest(builderImageRerequst(uri, buildDpResizeOptions(w,h)))
                .setRetainImageOnFailure(true)
                .setOldController(iv.getController()).build();
        iv.setHierarchy(hierarchy);
        iv.setController(controller);

    }
    public static void loadRoundCircleImageView(String url,SimpleDraweeView iv, float roundingRadius, String type, int defaultResId, int w, int h) {
        final Uri uri = Uri.parse(ImageLoaderConfig.bannerWidthStyle(getUrlIsNull(url),
                ImageLoaderConfig.checkUrlStyle(type)));
        // The order is topLeft, topRight, bottomRight, bottomLeft, so (r, r, 0, 0) rounds only the
        // two top corners. A radius of 12 gives a card whose bottom edge is square.
        roundingParams.setCornersRadii(roundingRadius, roundingRadius, 0, 0);
        roundingParams.setRoundAsCircle(false);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setRoundingParams(roundingParams)
                .setPlaceholderImage(defaultResId)
                .setFailureImage(defaultResId)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setImageRequest(builderImageRerequst(uri, buildDpResizeOptions(w,h)))
                .setRetainImageOnFailure(true)
                .setOldController(iv.getController()).build();
        iv.setHierarchy(hierarchy);
        iv.setController(controller);

    }
    public static void loadRoundCircleWholeImageView(String url,SimpleDraweeView iv, float roundingRadius, String type, int defaultResId, int w, int h) {
        final Uri uri = Uri.parse(ImageLoaderConfig.bannerWidthStyle(getUrlIsNull(url),
                ImageLoaderConfig.checkUrlStyle(type)));
        // Four equal radii give the same shape as setCornersRadius(r). This differs from
        // loadRoundImageView only in using checkUrlStyle instead of the WebP suffix.
        roundingParams.setCornersRadii(roundingRadius, roundingRadius, roundingRadius, roundingRadius);
        roundingParams.setRoundAsCircle(false);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setRoundingParams(roundingParams)
                .setPlaceholderImage(defaultResId)
                .setFailureImage(defaultResId)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setImageRequest(builderImageRerequst(uri, buildDpResizeOptions(w,h)))
                .setRetainImageOnFailure(true)
                .setOldController(iv.getController()).build();
        iv.setHierarchy(hierarchy);
        iv.setController(controller);

    }
    public static void loadRoundCorImageView(String url,SimpleDraweeView iv, float roundingRadius, String type, int defaultResId, int w, int h) {
        final Uri uri = Uri.parse(ImageLoaderConfig.bannerWidthStyle(getUrlIsNull(url),
                ImageLoaderConfig.checkUrlStyle(type)));
        // (r, 0, 0, r) rounds top-left and bottom-left, so only the left edge is curved. It is
        // written to roundingRadiusParams, so roundingParams stays untouched.
        roundingRadiusParams.setCornersRadii(roundingRadius, 0, 0,roundingRadius);
        roundingRadiusParams.setRoundAsCircle(false);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setRoundingParams(roundingRadiusParams)
                .setPlaceholderImage(defaultResId)
                .setFailureImage(defaultResId)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setImageRequest(builderImageRerequst(uri, buildDpResizeOptions(w,h)))
                .setRetainImageOnFailure(true)
                .setOldController(iv.getController()).build();
        iv.setHierarchy(hierarchy);
        iv.setController(controller);

    }
    /**
     * No rounding. FIT_XY stretches the image to the view's bounds, and the resize comes from w
     * and h.
     */
    public static void loadImageView(String url,SimpleDraweeView iv, String type, int defaultResId, int w, int h) {
        final Uri uri = Uri.parse(ImageLoaderConfig.bannerWidthStyle(getUrlIsNull(url),
                ImageLoaderConfig.checkUrlStyle(type)));
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setPlaceholderImage(defaultResId)
                .setFailureImage(defaultResId)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setImageRequest(builderImageRerequst(uri, buildDpResizeOptions(w,h)))
                .setRetainImageOnFailure(true)
                .setOldController(iv.getController()).build();
        iv.setHierarchy(hierarchy);
        iv.setController(controller);
    }
    /**
     * Same as loadImageView, but FIT_CENTER preserves the aspect ratio and can leave empty bands.
     */
    public static void loadImageViews(String url,SimpleDraweeView iv, String type, int defaultResId, int w, int h) {
        final Uri uri = Uri.parse(ImageLoaderConfig.bannerWidthStyle(getUrlIsNull(url),
                ImageLoaderConfig.checkUrlStyle(type)));
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setPlaceholderImage(defaultResId)
                .setFailureImage(defaultResId)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setImageRequest(builderImageRerequst(uri, buildDpResizeOptions(w,h)))
                .setRetainImageOnFailure(true)
                .setOldController(iv.getController()).build();
        iv.setHierarchy(hierarchy);
        iv.setController(controller);
    }
    /**
     * 从文件加载圆角图片
     *
     * @param filePath
     *            图片地址
     * @param iv
     *            imageview控件
     * @param roundingRadius
     *            圆角半径
     * @param defaultResId
     *            显示默认的图片
     */
    public static void loadFileRoundImageView(String filePath,SimpleDraweeView iv, float roundingRadius, int defaultResId, int w, int h) {
        final Uri uri = Uri.parse("file://" + getUrlIsNull(filePath));
        roundingParams.setCornersRadius(roundingRadius);
        roundingParams.setRoundAsCircle(false);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setRoundingParams(roundingParams)
                .setPlaceholderImage(defaultResId)
                .setFailureImage(defaultResId)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setImageRequest(builderImageRerequst(uri, buildDpResizeOptions(w,h)))
                .setRetainImageOnFailure(true)
                .setOldController(iv.getController()).build();
        iv.setHierarchy(hierarchy);
        iv.setController(controller);

    }

    public static void loadFileVideoImage(String url,SimpleDraweeView iv, float roundingRadius) {
        // setImageURI here means no resize request is applied to the local video frame, unlike
        // loadFileRoundImageView.
        final Uri uri = Uri.parse("file://" + getUrlIsNull(url));
        // Writes the shared roundingParams; every other user of that field overwrites all radii
        // and the flag too, so no state leaks between them.
        roundingParams.setCornersRadius(roundingRadius);
        roundingParams.setRoundAsCircle(false);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setRoundingParams(roundingParams)
                .setPlaceholderImage(R.drawable.img_product_default2)
                .setFailureImage(R.drawable.img_product_default2)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        iv.setHierarchy(hierarchy);
        iv.setImageURI(uri);

    }

    //图片宽度为屏幕宽度减去左右边距，高度按比例缩放
    public static void loadImage(SimpleDraweeView simpleDraweeView, String url,
                                 float allLeftRightMargin) {

        // The listener does the sizing, because the final dimensions are known only after decode.
        // This method sets no hierarchy, so the view keeps its own.
        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>(){

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                // A null info means there are no dimensions to scale from, so the layout is left
                // unchanged.
                if (imageInfo == null) {
                    return;
                }
                int real_Height = imageInfo.getHeight();
                int real_Width = imageInfo.getWidth();
                // The target width is the screen width minus the combined horizontal margin passed
                // through dip2px. If that margin comes to 60 pixels on a 1080-pixel screen, the
                // width is 1020.
                int finalWidth = YHDXUtils.m_widthPixels - YHDXUtils.dip2px(allLeftRightMargin);
                float ratio = ((float) finalWidth)/((float)real_Width);
                // The height scales by the same factor as the width. A 600x400 image at width 1020
                // gives a ratio of 1.7 and a height of 680, truncated toward zero by the cast.
                int finalHeight = (int) (real_Height*ratio);
                // The cast requires the view to sit in a LinearLayout. Under any other parent the
                // layout params are a different class and the cast throws ClassCastException.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) simpleDraweeView.getLayoutParams();
                lp.width = finalWidth;
                lp.height =finalHeight;
                simpleDraweeView.setLayoutParams(lp);
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };
        // backgroundRuleStyle receives url without null mapping, unlike most methods here.
        Uri uri = Uri.parse(ImageLoaderConfig.backgroundRuleStyle(url));
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(uri)
                .build();
        simpleDraweeView.setController(controller);
    }
    public static void loadShareImage(SimpleDraweeView simpleDraweeView, String url) {

        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>(){
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                if (imageInfo == null) {
                    return;
                }
                int real_Height = imageInfo.getHeight();
                int real_Width = imageInfo.getWidth();
                // The density is read and logged, but it never enters the size calculation.
                float density = AppContext.getApp().getResources().getDisplayMetrics().density;
                Logger.e("ImageLoder","density="+density);
                // With the ratio fixed at 1.0, the view takes the decoded image's own pixel size.
                // A 720x1280 image gives 720x1280 layout params.
                float ratio = 1.0f;
                int finalHeight = (int) (real_Height*ratio);
                int finalWidth = (int) (real_Width*ratio);
                // The view must be a direct child of a RelativeLayout, or this cast throws
                // ClassCastException.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) simpleDraweeView.getLayoutParams();
                lp.width = finalWidth;
                lp.height =finalHeight;
                simpleDraweeView.setLayoutParams(lp);
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };
        Uri uri = Uri.parse(ImageLoaderConfig.backgroundRuleStyle(url));
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(uri)
                .build();
        simpleDraweeView.setController(controller);
    }
    public static void loadNetGIFDynamic(SimpleDraweeView simpleDraweeView, String url, final int imageWidth) {
        // The layout params object is captured now. The listener writes into this same object
        // later, even if the view's params have been replaced in between.
        final ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>(){

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                if (imageInfo == null) {
                    return;
                }
                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();
                layoutParams.width = imageWidth;
                // The multiplication is done in int and only then converted to float for the
                // division. With imageWidth 500 and a 1000x750 image, 500*750 = 375000, divided by
                // 1000 gives 375.
                int finalHeight = (int) ((float) (layoutParams.width * height) / width);
                layoutParams.height = finalHeight;
                simpleDraweeView.setLayoutParams(layoutParams);
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }

        };
        // loadCarouselItemStyless rewrites the raw url. Auto-play and retain-on-failure set this
        // apart from loadDynamicHeight.
        Uri uri = Uri.parse(ImageLoaderConfig.loadCarouselItemStyless(url));
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .setRetainImageOnFailure(true)
                .setControllerListener(controllerListener);
        AbstractDraweeController controller = controllerBuilder.build();
        simpleDraweeView.setController(controller);
    }
    /**
     * Same sizing listener as loadNetGIFDynamic, but the controller has no auto-play and no
     * retain-on-failure.
     */
    public static void loadDynamicHeight(SimpleDraweeView simpleDraweeView, String url, final int imageWidth) {
        final ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>(){

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                if (imageInfo == null) {
                    return;
                }
                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();
                layoutParams.width = imageWidth;
                // Same int-then-float scaling. An imageWidth of 300 with a 600x900 image gives
                // 300*900/600 = 450.
                int finalHeight = (int) ((float) (layoutParams.width * height) / width);
                layoutParams.height = finalHeight;
                simpleDraweeView.setLayoutParams(layoutParams);
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }

        };
        // The URL style and the missing hierarchy match loadNetGIFDynamic, so only the controller
        // options differ.
        Uri uri = Uri.parse(ImageLoaderConfig.loadCarouselItemStyless(url));
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(uri)
                .build();
        simpleDraweeView.setController(controller);
    }
    public static void loadImageAndGifView(String url,SimpleDraweeView view, float roundingRadius, String type, int defaultResId, int w, int h) {
        // The branch depends only on isGif, which looks for ".gif" or ".GIF" anywhere in the
        // string.
        if(isGif(url)){
            Uri gifUri = Uri.parse(ImageLoaderConfig.bannerWidthStyle(getUrlIsNull(url),
                    ImageLoaderConfig.checkUrlStyle(type)));
            // Writes the same path tag that loadGif checks, so a later loadGif for this path skips
            // reloading. This branch itself does not check the tag and rebuilds every time.
            view.setTag(gifUri.getPath());
            // No resize request and no old controller, so the animated image decodes at its own
            // size with auto-play.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(gifUri)
                    .setAutoPlayAnimations(true)
                    .setRetainImageOnFailure(true)
                    .build();
            RoundingParams gifRoundingParams = new RoundingParams();
            // In the GIF branch the radius goes through dip2px. The static branch below uses the
            // raw value, so the same argument gives different corners depending on the URL.
            gifRoundingParams.setCornersRadius(YHDXUtils.dip2px(roundingRadius));
            gifRoundingParams.setRoundAsCircle(false);
            GenericDraweeHierarchy gifHierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                    .setFadeDuration(100)
                    .setRoundingParams(gifRoundingParams)
                    .setPlaceholderImage(defaultResId)
                    .setFailureImage(defaultResId)
                    .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .build();
            view.setHierarchy(gifHierarchy);
            view.setController(controller);
        }else{
            // Static images use the WebP suffix helper, while GIFs above use checkUrlStyle.
            final Uri uri = Uri.parse(ImageLoaderConfig.bannerWidthStyle(getUrlIsNull(url),
                    ImageLoaderConfig.checkUrlStyleWebP(type)));
            // A fresh object per call through fromCornersRadius, so none of the static fields are
            // involved. No failure image is set in this branch.
            RoundingParams roundingParams = RoundingParams.fromCornersRadius(roundingRadius);
            roundingParams.setRoundAsCircle(false);
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                    .setFadeDuration(100)
                    .setRoundingParams(roundingParams)
                    .setPlaceholderImage(defaultResId)
                    .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .build();
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setImageRequest(builderImageRerequst(uri, buildDpResizeOptions(w,h)))
                    .setRetainImageOnFailure(true)
                    .setOldController(view.getController())
                    .build();
            view.setHierarchy(hierarchy);
            view.setController(controller);
        }
    }
    public static void loadImageOrGifByDynamicHeight(SimpleDraweeView simpleDraweeView, String url,String imageSuffix,String gifSuffix, final int imageWidth) {
        // Starts empty and is always reassigned in one of the four branches below before it is
        // parsed.
        String finalUrl = "";
        if(isGif(url)) {
            // The suffix is appended only when it is non-empty and checkUPyunRoot accepts the URL.
            // For example, "…/a.gif" with suffix "!s" becomes "…/a.gif!s"; otherwise the URL is
            // used unchanged.
            if(!TextUtils.isEmpty(gifSuffix)&&ImageLoaderConfig.checkUPyunRoot(url)){
                finalUrl = url + gifSuffix;
            }else{
                finalUrl = url;
            }
            // The layout params are captured before loading starts, as in loadNetGIFDynamic.
            final ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
            BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {

                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                    if (imageInfo == null) {
                        return;
                    }
                    // An imageWidth of 0 leaves the layout untouched instead of collapsing the
                    // view to zero size.
                    if(imageWidth ==0) return;
                    int height = imageInfo.getHeight();
                    int width = imageInfo.getWidth();
                    layoutParams.width = imageWidth;
                    // Height = imageWidth * imageHeight / imageWidthOfBitmap, with the int product
                    // taken first. A width of 400 and a 200x100 GIF give a height of 200.
                    int finalHeight = (int) ((float) (layoutParams.width * height) / width);
                    layoutParams.height = finalHeight;
                    simpleDraweeView.setLayoutParams(layoutParams);
                }

                @Override
                public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                    Logger.d("TAG", "Intermediate image received");
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    throwable.printStackTrace();
                }

            };
            Uri uri = Uri.parse(finalUrl);
            // The GIF branch adds auto-play and retain-on-failure. No hierarchy is set in either
            // branch.
            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .setRetainImageOnFailure(true)
                    .setControllerListener(controllerListener);
            AbstractDraweeController controller = controllerBuilder.build();
            simpleDraweeView.setController(controller);
        }else{
            // The same suffix rule as the GIF branch, but with imageSuffix.
            if(!TextUtils.isEmpty(imageSuffix)&&ImageLoaderConfig.checkUPyunRoot(url)){
                finalUrl = url + imageSuffix;
            }else{
                finalUrl = url;
            }
            final ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
            BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {

                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                    if (imageInfo == null) {
                        return;
                    }
                    // The same zero-width guard as the GIF branch, so a caller can pass 0 to keep
                    // its own layout.
                    if(imageWidth ==0) return;
                    int height = imageInfo.getHeight();
                    int width = imageInfo.getWidth();
                    layoutParams.width = imageWidth;
                    int finalHeight = (int) ((float) (layoutParams.width * height) / width);
                    layoutParams.height = finalHeight;
                    simpleDraweeView.setLayoutParams(layoutParams);
                }

                @Override
                public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                    Logger.d("TAG", "Intermediate image received");
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    throwable.printStackTrace();
                }
            };
            Uri uri = Uri.parse(finalUrl);
            // The static branch builds a plain controller with the listener only: no auto-play, no
            // retain-on-failure and no old-controller reuse.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setControllerListener(controllerListener)
                    .setUri(uri)
                    .build();
            simpleDraweeView.setController(controller);
        }
    }

    public static boolean isGif(String parthUrl){
        // A null or empty URL is never treated as a GIF, so callers fall into their static-image
        // branch.
        if(TextUtils.isEmpty(parthUrl)){
            return false;
        }
        // The match can be anywhere, not only at the end, and covers only these two exact casings.
        // "a.gif?x=1" and "a.gif.png" both return true, while "a.Gif" returns false.
        return parthUrl.lastIndexOf(".gif")!=-1||parthUrl.lastIndexOf(".GIF")!=-1;
    }
    private static String getUrlIsNull(String url){
        // Maps null to "" so that Uri.parse and the ImageLoaderConfig style methods never receive
        // null from the callers that use it.
        return url==null?"":url;

    }

    public static int getscaleHeight(int width,int Height){
        // width * 1.0f / width is 1.0 for any non-zero width, so the result equals Height. For
        // width 0 the division gives NaN, and casting NaN to int yields 0.
        return (int) (Height * (width * 1.0f / width));
    }
}
