/*
 * Launches PictureSelector to pick images, take photos, and pick or play videos, configuring each
 * request through shared builder helpers. The image helper sets the selection count, preview,
 * compression and Android Q copying. crop adds a fixed aspect ratio when cropping is on, and the
 * video helper forces single selection. All pickers share one FrescoImageEngine, which decodes
 * thumbnails and previews through the Fresco pipeline and drops results meant for a view that has
 * since been reused. Results reach the caller's onActivityResult under REQUEST_ALBUM or
 * REQUEST_VIDEO, depending on the entry point.
 */
package com.pritefen.live.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 相册、拍照、选视频（PictureSelector），结果在调用方的 onActivityResult 中用
 * PictureSelector.obtainMultipleResult 读取：
 * 相册、拍照、toVideo(Activity) 的请求码为 {@link #REQUEST_ALBUM}(188)，toVideo(Activity, boolean, boolean) 为 {@link #REQUEST_VIDEO}(376)。
 */
public class PictureSelectUtil {

    /** 相册 / 拍照的请求码 */
    public static final int REQUEST_ALBUM = PictureConfig.CHOOSE_REQUEST;
    /** 选视频（带参数版本）的请求码 */
    public static final int REQUEST_VIDEO = 376;
    /** 指定裁剪高度时的裁剪宽度（与 CameraAlbumHelper 调用方传入的宽度 200 一致） */
    private static final int CROP_WIDTH = 200;

    /**
     * One engine instance serves every picker launch, so its request map spans all of them.
     */
    private static final ImageEngine IMAGE_ENGINE = new FrescoImageEngine();

    /**
     * 相册选图，不显示拍照入口；crop 为 true 时按 1:1 裁剪
     */
    public static void toAlbum(Activity activity, int maxNum, boolean crop) {
        toAlbum(activity, maxNum, crop, false);
    }

    /**
     * 相册选图；showCamera 为 true 时列表首位显示拍照入口
     */
    public static void toAlbum(Activity activity, int maxNum, boolean crop, boolean showCamera) {
        // The gallery opens for images only, and showCamera controls the camera entry.
        PictureSelectionModel model = image(PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()), maxNum)
                .isCamera(showCamera);
        // The 1:1 ratio applies only when crop is true.
        crop(model, crop, 1, 1).forResult(REQUEST_ALBUM);
    }

    /**
     * 相册选图，按 200:cropHeight 裁剪
     */
    public static void toAlbum(FragmentActivity activity, int maxNum, boolean crop, int cropHeight) {
        PictureSelectionModel model = image(PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()), maxNum)
                .isCamera(false);
        // For example, a cropHeight of 100 gives a 200:100 frame, which is 2:1. A cropHeight of 0
        // or less turns cropping on without a fixed ratio.
        crop(model, crop, CROP_WIDTH, cropHeight).forResult(REQUEST_ALBUM);
    }

    /**
     * 拍照，按 1:1 裁剪
     */
    public static void toCamera(FragmentActivity activity) {
        // Camera capture is limited to one image and is always cropped.
        PictureSelectionModel model = image(PictureSelector.create(activity).openCamera(PictureMimeType.ofImage()), 1);
        crop(model, true, 1, 1).forResult(REQUEST_ALBUM);
    }

    /**
     * 拍照，按 200:cropHeight 裁剪
     */
    public static void toCamera(FragmentActivity activity, int cropHeight) {
        PictureSelectionModel model = image(PictureSelector.create(activity).openCamera(PictureMimeType.ofImage()), 1);
        crop(model, true, CROP_WIDTH, cropHeight).forResult(REQUEST_ALBUM);
    }

    /**
     * 选一个视频，结果请求码 188
     */
    public static void toVideo(Activity activity) {
        // Shares request code 188 with image picking.
        video(PictureSelector.create(activity).openGallery(PictureMimeType.ofVideo()))
                .isCamera(false)
                .forResult(REQUEST_ALBUM);
    }

    /**
     * 选一个视频，结果请求码 376
     *
     * @param preview    选择前可预览播放
     * @param showCamera 列表首位显示录像入口
     */
    public static void toVideo(Activity activity, boolean preview, boolean showCamera) {
        // Preview and the camera entry follow the arguments, and results use code 376.
        video(PictureSelector.create(activity).openGallery(PictureMimeType.ofVideo()))
                .isPreviewVideo(preview)
                .isCamera(showCamera)
                .forResult(REQUEST_VIDEO);
    }

    /**
     * 播放视频（本地路径、file:// 或网络地址）
     */
    public static void video(Activity activity, String path) {
        // A null activity or an empty path is ignored.
        if (activity == null || TextUtils.isEmpty(path)) {
            return;
        }
        // Hands the path to PictureSelector's external video player.
        PictureSelector.create(activity).externalPictureVideo(path);
    }

    /**
     * 播放网络视频，与 video 使用同一播放页
     */
    public static void videos(Activity activity, String url) {
        // Behaves the same as video(activity, path).
        video(activity, url);
    }

    private static PictureSelectionModel image(PictureSelectionModel model, int maxNum) {
        // A maxNum below 1 is raised to 1. For example, 0 becomes single selection with direct
        // return, while 9 becomes multiple selection of up to 9.
        int max = Math.max(1, maxNum);
        return model.imageEngine(IMAGE_ENGINE)
                .selectionMode(max > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .maxSelectNum(max)
                .isSingleDirectReturn(max == 1)
                .isPreviewImage(true)
                .isGif(false)
                // 调用方优先取压缩路径（裁剪后的图也会被压缩）
                .isCompress(true)
                // Android Q 及以上调用方读取 getAndroidQToPath
                .isAndroidQTransform(true);
    }

    private static PictureSelectionModel crop(PictureSelectionModel model, boolean crop, int ratioX, int ratioY) {
        // The crop flag is set even when false, so cropping is explicitly switched off.
        model.isEnableCrop(crop);
        // Without positive ratios, cropping stays on but has no fixed aspect ratio.
        if (crop && ratioX > 0 && ratioY > 0) {
            model.withAspectRatio(ratioX, ratioY)
                    .freeStyleCropEnabled(false)
                    .showCropFrame(true)
                    .showCropGrid(false);
        }
        return model;
    }

    private static PictureSelectionModel video(PictureSelectionModel model) {
        // Video picks are always single and return as soon as one is selected.
        return model.imageEngine(IMAGE_ENGINE)
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .isSingleDirectReturn(true)
                .isAndroidQTransform(true);
    }

    /**
     * 用 Fresco 解码图片给选择器的普通 ImageView 显示
     */
    private static class FrescoImageEngine implements ImageEngine {

        /**
         * Decode bounds in pixels: 240 for grid thumbnails, 120 for folder covers and 2048 for
         * full previews.
         */
        private static final int GRID_SIZE = 240;
        private static final int FOLDER_SIZE = 120;
        private static final int PREVIEW_SIZE = 2048;

        /** 每个 ImageView 最近请求的地址，列表复用时丢弃过期的结果 */
        private final Map<ImageView, String> mRequested = new WeakHashMap<>();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            load(url, imageView, PREVIEW_SIZE, null);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            load(url, imageView, PREVIEW_SIZE, callback);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            load(url, imageView, FOLDER_SIZE, null);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            load(url, imageView, GRID_SIZE, null);
        }

        private void load(final String url, final ImageView imageView, int size, final OnImageCompleteCallback callback) {
            // Quietly skips when Fresco is not initialized, leaving the view unchanged.
            if (imageView == null || TextUtils.isEmpty(url) || !Fresco.hasBeenInitialized()) {
                return;
            }
            // Records the latest URL for this view before fetching; the WeakHashMap lets views be
            // garbage-collected once they are released.
            mRequested.put(imageView, url);
            // Clears the old image so a reused row does not show stale content while loading.
            imageView.setImageDrawable(null);
            if (callback != null) {
                callback.onShowLoading();
            }
            // A leading slash marks a filesystem path, which becomes a file URI; anything else is
            // parsed as a URI.
            Uri uri = url.startsWith("/") ? Uri.fromFile(new File(url)) : Uri.parse(url);
            // ResizeOptions has Fresco downsample to roughly size by size while decoding.
            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setResizeOptions(new ResizeOptions(size, size));
            DataSource<CloseableReference<CloseableImage>> dataSource =
                    Fresco.getImagePipeline().fetchDecodedImage(builder.build(), null);
            // Callbacks run on the UI thread through the immediate executor, so the ImageView can
            // be updated inside them.
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                protected void onNewResultImpl(Bitmap bitmap) {
                    // The loading indicator is hidden even when the result is then discarded.
                    if (callback != null) {
                        callback.onHideLoading();
                    }
                    // If the view has since been given a different URL, the stale bitmap is
                    // dropped.
                    if (bitmap == null || !TextUtils.equals(url, mRequested.get(imageView))) {
                        return;
                    }
                    // 管线中的 bitmap 在回调后会被释放，复制一份给 ImageView
                    Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
                    imageView.setImageBitmap(bitmap.copy(config, false));
                }

                @Override
                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> source) {
                    // A failure only hides the loading indicator, and the view stays cleared.
                    if (callback != null) {
                        callback.onHideLoading();
                    }
                }
            }, UiThreadImmediateExecutorService.getInstance());
        }
    }
}
