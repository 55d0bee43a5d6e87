/*
 * Singleton helper for Fresco's image pipeline. loadImageBitmap skips an empty URL, parses it and
 * asks the pipeline for a decoded image, with MyDataSubscriber receiving the result on the main
 * thread. saveImageFromUrl also fetches a decoded image and, when it arrives, looks up the
 * disk-cache file of the encoded image. Neither path passes a result back to the caller.
 */
package com.pritefen.live.ui.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class frescoUtiles {

    private static frescoUtiles inst;
    private ExecutorService executeBackgroundTask = Executors.newSingleThreadExecutor();

    /**
     * Built on the first call and the same instance returned afterwards.
     */
    public static frescoUtiles getInstance() {
        if (inst == null) {
            inst = new frescoUtiles();
        }
        return inst;
    }

    public final void loadImageBitmap(final String imgUrl) {
        // Null or empty URLs return without starting a request.
        if (TextUtils.isEmpty(imgUrl)) return;
        // Failures while parsing or starting the fetch are printed and not rethrown; results and
        // failures of the request itself arrive later through the subscriber.
        try {
            fetch(Uri.parse(imgUrl));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetch(Uri imageUri) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(imageUri).build();
        DataSource<CloseableReference<CloseableImage>> dataSource =
                ImagePipelineFactory.getInstance().getImagePipeline().fetchDecodedImage(request, null);
        // UiThreadImmediateExecutorService delivers the subscriber callbacks on the main thread.
        dataSource.subscribe(new MyDataSubscriber(imageUri), UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * With BaseBitmapDataSubscriber the bitmap is valid only inside onNewResultImpl, because
     * Fresco releases the underlying reference afterwards; anything kept longer must be copied.
     */
    class MyDataSubscriber extends BaseBitmapDataSubscriber {
        public MyDataSubscriber(Uri imageUri) {
        }

        @Override
        protected void onNewResultImpl(Bitmap bitmap) {
            //bitmap 为当期获取到的bitmap对象
        }

        @Override
        protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        }
    }

    /**
     * Fetches the URL with progressive rendering and, on success, resolves where the encoded image
     * sits in Fresco's main disk cache.
     */
    private void saveImageFromUrl(String url, Context context, int id) {
        final ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setProgressiveRenderingEnabled(true)
                .build();
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline()
                .fetchDecodedImage(imageRequest,context);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(Bitmap bitmap) {
                CacheKey cacheKey = DefaultCacheKeyFactory.getInstance()
                        .getEncodedCacheKey(imageRequest, this);
                BinaryResource resource = ImagePipelineFactory.getInstance()
                        .getMainFileCache().getResource(cacheKey);
                // A null resource means the encoded image is not in the main disk cache, so there
                // is no file to read.
                if (resource == null) return;
                File cacheFile = ((FileBinaryResource) resource).getFile();
                if (cacheFile == null) {

                }
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
            }
        }, CallerThreadExecutor.getInstance());

    }
}
