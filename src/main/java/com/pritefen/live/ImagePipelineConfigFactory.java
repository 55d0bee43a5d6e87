/*
 * Builds one Fresco ImagePipelineConfig on first request and returns that same object afterwards.
 * The config caps the bitmap memory cache at a sixth of the maximum heap, keeps a disk cache of up
 * to 300 MB under the app's cache directory, decodes to RGB_565 and enables downsampling. A trim
 * registry is wired to the application's component callbacks, so system trim and low-memory
 * signals reach each registered trimmable, and the one added here clears Fresco's memory caches.
 */
package com.pritefen.live;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.pritefen.live.common.logger.Logger;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ImagePipelineConfigFactory {

    public static final String TAG = ImagePipelineConfigFactory.class.getName();

    private static final String IMAGE_PIPELINE_CACHE_DIR = "imagepipeline_cache";
    private static ImagePipelineConfig sImagePipelineConfig;

    /**
     * maxMemory is cast to int; a 256 MB heap (268435456 bytes) gives a memory cache limit of
     * 44739242 bytes, about 42.7 MB.
     */
    private static final int MAX_HEAP_SIZE = (int) Runtime.getRuntime().maxMemory();
    public static final int MAX_MEMORY_CACHE_SIZE = MAX_HEAP_SIZE / 6;
    /**
     * 300 * 1024 * 1024 = 314572800 bytes, which still fits in an int.
     */
    public static final int MAX_DISK_CACHE_SIZE = 300 * 1024 * 1024;


    public static ImagePipelineConfig getImagePipelineConfig(Context context) {
        // Only the first call builds; later contexts are ignored, and the trim callbacks are
        // registered once, on the first context's application.
        if (sImagePipelineConfig == null) {
            ImagePipelineConfig.Builder configBuilder = ImagePipelineConfig.newBuilder(context);
            configureCaches(configBuilder, context);
            configBuilder.setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY);
            sImagePipelineConfig = configBuilder.build();
        }
        return sImagePipelineConfig;
    }

    private static void configureCaches(
            ImagePipelineConfig.Builder configBuilder,
            final Context context) {
        // The same byte limit caps both the whole cache and the eviction queue, while entry counts
        // and single-image size are unbounded.
        final MemoryCacheParams bitmapCacheParams = new MemoryCacheParams(
                MAX_MEMORY_CACHE_SIZE, // 内存缓存中总图片的最大大小,以字节为单位。
                Integer.MAX_VALUE, // 内存缓存中图片的最大数量。
                MAX_MEMORY_CACHE_SIZE, // 内存缓存中准备清除的总图片的最大大小,以字节为单位。
                Integer.MAX_VALUE, // 内存缓存中准备清除的图片的最大数量。
                Integer.MAX_VALUE); // 内存缓存中单个图片的最大大小。

        // The supplier hands back the same fixed params each time, so the limits never change at
        // runtime.
        Supplier<MemoryCacheParams> mSupplierMemoryCacheParams = new Supplier<MemoryCacheParams>() {
            @Override
            public MemoryCacheParams get() {
                return bitmapCacheParams;
            }
        };
        configBuilder.setBitmapMemoryCacheParamsSupplier(mSupplierMemoryCacheParams)
                .setMainDiskCacheConfig(DiskCacheConfig
                        .newBuilder(AppContext.getApp()).setBaseDirectoryPath(
                                getExternalCacheDir(context)) // 缓存图片基路径
                        .setBaseDirectoryName(IMAGE_PIPELINE_CACHE_DIR) // 文件夹名
                        .setMaxCacheSize(MAX_DISK_CACHE_SIZE) // 默认缓存的最大大小
                        .build());


        // Copy-on-write lets trimAll iterate while trimmables are added or removed without a
        // concurrent modification error.
        final List<MemoryTrimmable> trimmables = new CopyOnWriteArrayList<MemoryTrimmable>();
        MemoryTrimmableRegistry memoryTrimmableRegistry = new MemoryTrimmableRegistry() {
            @Override
            public void registerMemoryTrimmable(MemoryTrimmable trimmable) {
                trimmables.add(trimmable);
            }

            @Override
            public void unregisterMemoryTrimmable(MemoryTrimmable trimmable) {
                trimmables.remove(trimmable);
            }
        };
        context.getApplicationContext().registerComponentCallbacks(new ComponentCallbacks2() {
            @Override
            public void onTrimMemory(int level) {
                // Levels 60 and up (MODERATE, COMPLETE) count as background pressure and 10 to 19
                // (RUNNING_LOW, RUNNING_CRITICAL) as foreground; levels 5, 20 and 40 trim nothing.
                if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
                    trimAll(MemoryTrimType.OnSystemLowMemoryWhileAppInBackground);
                } else if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
                        && level < ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                    trimAll(MemoryTrimType.OnSystemLowMemoryWhileAppInForeground);
                }
            }

            @Override
            public void onLowMemory() {
                trimAll(MemoryTrimType.OnSystemLowMemoryWhileAppInForeground);
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
            }

            private void trimAll(MemoryTrimType type) {
                for (MemoryTrimmable trimmable : trimmables) {
                    trimmable.trim(type);
                }
            }
        });
        memoryTrimmableRegistry.registerMemoryTrimmable(new MemoryTrimmable() {
            @Override
            public void trim(MemoryTrimType trimType) {
                final double suggestedTrimRatio =
                        trimType.getSuggestedTrimRatio();
                Logger.e(TAG, String.format("Fresco onCreate suggestedTrimRatio : %f", suggestedTrimRatio));
                // Caches are cleared only when the ratio equals one of these three types' ratios;
                // other trim types are only logged.
                if (MemoryTrimType.OnCloseToDalvikHeapLimit.getSuggestedTrimRatio() == suggestedTrimRatio
                        || MemoryTrimType.OnSystemLowMemoryWhileAppInBackground.getSuggestedTrimRatio() == suggestedTrimRatio
                        || MemoryTrimType.OnSystemLowMemoryWhileAppInForeground.getSuggestedTrimRatio() == suggestedTrimRatio) {

                    Fresco.getImagePipeline().clearMemoryCaches();
                }
            }
        });
        // RGB_565 takes 2 bytes per pixel instead of 4, halving bitmap memory but dropping alpha.
        configBuilder.setBitmapsConfig(Bitmap.Config.RGB_565);
        configBuilder.setResizeAndRotateEnabledForNetwork(true);
        configBuilder.setMemoryTrimmableRegistry(memoryTrimmableRegistry);
        configBuilder.setDownsampleEnabled(true);
    }

    public static File getExternalCacheDir(Context context) {
        // On API 8 and later the external cache dir is used, falling back to the internal cache
        // dir when it returns null.
        if (hasExternalCacheDir()) {
            File dir = context.getExternalCacheDir();
            return dir != null ? dir : context.getCacheDir();
        }
        // Before Froyo we need to construct the external cache dir ourselves
        return createFile(AppConfig.getInstant().getCacheImgPath(), "");
    }

    public static boolean hasExternalCacheDir() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    }

    public static File createFile(String path, String filename) {
        // Parent directories are made if missing, without checking mkdirs' result; the returned
        // file itself is not created.
        File mFile = new File(path);
        if (!mFile.exists()) {
            mFile.mkdirs();
        }
        return new File(path, filename);
    }

}
