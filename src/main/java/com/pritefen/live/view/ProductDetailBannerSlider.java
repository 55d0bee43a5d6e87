/*
 * Drives a product's banner pager from its carousel list. setData stores the product and hands the
 * list to BannerAdapter. The adapter looks at the first entry's type to decide whether a video
 * leads, switches between the two indicator views, and builds the image URL list that the gallery
 * opens. The page-change listener keeps both indicators in step with the selected page and
 * publishes a VideoStatusMsg on each non-zero page. The indicator's video and image taps jump to
 * page 0 or 1. A static helper sizes a drawee view to the aspect ratio of its loaded image.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.VideoStatusMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.ui.product.GalleryActivity;
import com.pritefen.live.view.autoScrollViewPager.AutoScrollViewPager;
import com.pritefen.live.view.autoScrollViewPager.RecyclingPagerAdapter;
import com.pritefen.live.view.stickynavlistview.ProductMediaPlayerView;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailBannerSlider {
    private static final String TAG = "Product_Banner_Slider";
    private final AutoScrollViewPager mAutoScrollViewPager;
    private BannerAdapter mBannerAdapter;
    private final ProductDetailIndicatorView mProductIndicator;
    private final ProductDetailPageIndicator mProductPageIndicator;
    private Product mProduct;
    private String url;
    private LayoutInflater inflater = null;
    /**
     * True when the first carousel entry has type 1. It is written only by BannerAdapter.setData
     * and is read by the page listener and the image tap handler to shift indexes by one.
     */
    private boolean isVideoExit = false;
    /**
     * Selected or requested page index, written by the listener, setData and the indicator taps.
     * It is read only in setData, right after being reset to 0.
     */
    private int CurrentIndex = 0;
    /**
     * Count of all carousel entries, including a leading video. It is passed to every upData call
     * as the total.
     */
    private int totalSize = 0;
    private List<Product.carouselFileListBean> tempEntity = new ArrayList();
    /**
     * Gallery URL list: each distinct url in carousel order, minus the first one when a video
     * leads.
     */
    List<String> imgUrlList = new ArrayList();

    /**
     * The page listener and indicator taps are attached once here, so setData can be called again
     * for a new product.
     */
    public ProductDetailBannerSlider(Context context, AutoScrollViewPager autoScrollViewPager, ProductDetailIndicatorView productDetailIndicatorView, ProductDetailPageIndicator productDetailPageIndicator) {
        this.mBannerAdapter = new BannerAdapter();
        this.mAutoScrollViewPager = autoScrollViewPager;
        this.mProductIndicator = productDetailIndicatorView;
        this.mProductPageIndicator = productDetailPageIndicator;
        this.mAutoScrollViewPager.setInterval(3600000L);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mAutoScrollViewPager.setOnPageChangeListener(this.mOnPageChangeListener);
        setIndicatorListener();
    }

    /**
     * Only stops the pager's auto scroll; the adapter and listeners stay attached.
     */
    public void onDestory() {
        this.mAutoScrollViewPager.destoryAutoScroll();
    }

    /**
     * Pager adapter with two item view types, 0 for images and 1 for videos, taken from each
     * entry's type. Each page view keeps its holder in its tag.
     */
    private class BannerAdapter extends RecyclingPagerAdapter {
        private List<Product.carouselFileListBean> mEntity;

        private BannerAdapter() {
            this.mEntity = new ArrayList();
        }

        /**
         * The list must be non-empty, because get(0) is read without a check. The outer setData
         * calls this only when size > 0.
         */
        public void setData(List<Product.carouselFileListBean> list) {
            this.mEntity = null;
            this.mEntity = list;
            notifyDataSetChanged();
            // Only the first entry decides the mode. A leading video shows the video/image
            // indicator and hides the page counter; otherwise the counter starts at page 1 of
            // totalSize.
            if (this.mEntity.get(0).type == 1) {
                ProductDetailBannerSlider.this.isVideoExit = true;
                ProductDetailBannerSlider.this.mProductIndicator.setVisibility(View.VISIBLE);
                ProductDetailBannerSlider.this.mProductPageIndicator.setVisibility(View.GONE);
            } else {
                ProductDetailBannerSlider.this.mProductIndicator.setVisibility(View.GONE);
                ProductDetailBannerSlider.this.mProductPageIndicator.setVisibility(View.VISIBLE);
                ProductDetailBannerSlider.this.isVideoExit = false;
                ProductDetailBannerSlider.this.mProductPageIndicator.upData(ProductDetailBannerSlider.this.isVideoExit, ProductDetailBannerSlider.this.totalSize, 1);
            }
            // imgUrlList is rebuilt from this list without duplicates.
            ProductDetailBannerSlider.this.imgUrlList.clear();
            // For example, urls [v, a, b, a] give [v, a, b], and with a leading video the
            // remove(0) below leaves [a, b].
            for (Product.carouselFileListBean carouselfilelistbean : this.mEntity) {
                if (!ProductDetailBannerSlider.this.imgUrlList.contains(carouselfilelistbean.url)) {
                    ProductDetailBannerSlider.this.imgUrlList.add(carouselfilelistbean.url);
                }
            }
            if (ProductDetailBannerSlider.this.isVideoExit) {
                // The first URL always comes from entry 0, the video here, so gallery indexes then
                // count images only.
                ProductDetailBannerSlider.this.imgUrlList.remove(0);
            }
        }

        @Override
        public int getCount() {
            // One page per entry, so a leading video occupies page 0.
            return this.mEntity.size();
        }

        @Override
        public View getView(final int i, View view, final ViewGroup viewGroup) {
            // A fresh view is inflated for its type and tagged with a new holder. A recycled view
            // has its holder read back from the tag and cast by the current type.
            int itemViewType = getItemViewType(i);
            ViewHolderImg viewHolderImg = null;
            ViewHolderVideo viewHolderVideo = null;
            if (view == null) {
                if (itemViewType == 0) {
                    view = ProductDetailBannerSlider.this.inflater.inflate(R.layout.item_product_detail_img, viewGroup, false);
                    viewHolderImg = new ViewHolderImg(view);
                    view.setTag(viewHolderImg);
                } else if (itemViewType == 1) {
                    view = ProductDetailBannerSlider.this.inflater.inflate(R.layout.item_product_detail_video, viewGroup, false);
                    viewHolderVideo = new ViewHolderVideo(view);
                    view.setTag(viewHolderVideo);
                }
            } else if (itemViewType == 0) {
                viewHolderImg = (ViewHolderImg) view.getTag();
            } else if (itemViewType == 1) {
                viewHolderVideo = (ViewHolderVideo) view.getTag();
            }
            if (itemViewType == 0) {
                fillImg(viewHolderImg, i);
            } else if (itemViewType == 1) {
                fillVideo(viewHolderVideo, i);
            }
            return view;
        }

        private void fillImg(ViewHolderImg viewHolderImg, final int i) {
            ImageLoader.loadBannerItemForCenter(this.mEntity.get(i).url, viewHolderImg.ivProductImg);
            viewHolderImg.ivProductImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With a leading video, page i is image i - 1 in imgUrlList, so page 2 opens
                    // gallery index 1; without one, page and index match.
                    if (ProductDetailBannerSlider.this.isVideoExit) {
                        GalleryActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), ProductDetailBannerSlider.this.imgUrlList, i - 1, "");
                    } else {
                        GalleryActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), ProductDetailBannerSlider.this.imgUrlList, i, "");
                    }
                }
            });
        }

        private void fillVideo(final ViewHolderVideo viewHolderVideo, final int i) {
            // Entries with an empty urlVideo get no player setup. The cover url falls back to ""
            // and is stored on the outer class, so the delayed call reads whatever the latest
            // fillVideo call stored.
            if (!TextUtils.isEmpty(this.mEntity.get(i).urlVideo)) {
                ProductDetailBannerSlider.this.url = TextUtils.isEmpty(this.mEntity.get(i).url) ? "" : this.mEntity.get(i).url;
                if (ProductDetailBannerSlider.this.mAutoScrollViewPager != null) {
                    // Player setup is posted 300 ms later on the pager. The runnable reads
                    // mEntity.get(i) when it runs, so it uses the list current at that time.
                    ProductDetailBannerSlider.this.mAutoScrollViewPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewHolderVideo.productMediaPlayer.initVideo(BannerAdapter.this.mEntity.get(i).urlVideo, ProductDetailBannerSlider.this.url);
                        }
                    }, 300L);
                }
            }
        }

        private boolean isLoop() {
            return false;
        }

        @Override
        public int getItemViewType(int i) {
            // Type 1 maps to the video layout. Type 0, any other type and an empty or null list
            // all map to the image layout.
            if (this.mEntity != null && this.mEntity.size() > 0) {
                if (this.mEntity.get(i).type == 0) {
                    return 0;
                }
                if (this.mEntity.get(i).type == 1) {
                    return 1;
                }
            }
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            // Two layouts, matching the 0 and 1 returned by getItemViewType.
            return 2;
        }
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            ProductDetailBannerSlider.this.CurrentIndex = position;
            // Every selection of a non-zero page publishes VideoStatusMsg(1), whether or not a
            // video exists.
            if (position != 0) {
                new VideoStatusMsg(1).publish();
                if (ProductDetailBannerSlider.this.isVideoExit) {
                    // false moves the video/image indicator to its image state while the page
                    // counter shows the position.
                    ProductDetailBannerSlider.this.mProductIndicator.refreshIndicator(false);
                    ProductDetailBannerSlider.this.mProductPageIndicator.setVisibility(View.VISIBLE);
                    // With a leading video, page n is the n-th image, so position is passed as is. For
                    // example, page 1 shows image 1.
                    ProductDetailBannerSlider.this.mProductPageIndicator.upData(ProductDetailBannerSlider.this.isVideoExit, ProductDetailBannerSlider.this.totalSize, position);
                } else {
                    ProductDetailBannerSlider.this.mProductPageIndicator.setVisibility(View.VISIBLE);
                    // Without a video, page n is image n + 1; for example, position 2 shows 3 of
                    // totalSize.
                    ProductDetailBannerSlider.this.mProductPageIndicator.upData(ProductDetailBannerSlider.this.isVideoExit, ProductDetailBannerSlider.this.totalSize, position + 1);
                }
            } else if (ProductDetailBannerSlider.this.isVideoExit) {
                // Back on the video page, the indicator returns to its video state and the counter
                // is hidden.
                ProductDetailBannerSlider.this.mProductIndicator.refreshIndicator(true);
                ProductDetailBannerSlider.this.mProductPageIndicator.setVisibility(View.GONE);
                ProductDetailBannerSlider.this.mProductPageIndicator.upData(ProductDetailBannerSlider.this.isVideoExit, ProductDetailBannerSlider.this.totalSize, position);
            } else {
                ProductDetailBannerSlider.this.mProductPageIndicator.setVisibility(View.VISIBLE);
                ProductDetailBannerSlider.this.mProductPageIndicator.upData(ProductDetailBannerSlider.this.isVideoExit, ProductDetailBannerSlider.this.totalSize, position + 1);
            }
            Logger.d(ProductDetailBannerSlider.TAG, "The current Page Selected Position is " + position);
        }
    };

    /**
     * The product is stored even when carouselFileList is null or empty, so the image tap check
     * sees it. In that case the pager and indicators are left as they were.
     */
    public void setData(Product product) {
        this.mProduct = null;
        this.mProduct = product;
        if (product.carouselFileList != null && product.carouselFileList.size() > 0) {
            this.mProductPageIndicator.setVisibility(View.VISIBLE);
            // Both indicators are shown first; the adapter's setData then hides one of them.
            this.mProductIndicator.setVisibility(View.VISIBLE);
            // Set before the adapter's setData, which passes totalSize to upData.
            this.totalSize = product.carouselFileList.size();
            this.mBannerAdapter.setData(product.carouselFileList);
            // The adapter is filled before being attached, then the pager goes back to page 0.
            this.mAutoScrollViewPager.setAdapter(this.mBannerAdapter);
            this.CurrentIndex = 0;
            this.mAutoScrollViewPager.setCurrentItem(this.CurrentIndex);
            this.mProductIndicator.refreshIndicator(true);
        }
    }

    public void setIndicatorListener() {
        this.mProductIndicator.SetOnVideoClickListener(new ProductDetailIndicatorView.OnVideoClickListener() {
            @Override
            public void onClick(View view) {
                if (view != null) {
                    // A null view leaves the page unchanged; otherwise the pager shows page 0.
                    ProductDetailBannerSlider.this.CurrentIndex = 0;
                    ProductDetailBannerSlider.this.mAutoScrollViewPager.setCurrentItem(0);
                }
            }
        });
        this.mProductIndicator.SetOnImageClickListener(new ProductDetailIndicatorView.OnImageClickListener() {
            @Override
            public void onClick(View view) {
                // Jumps to page 1 only when the stored product has at least two carousel entries.
                if (view != null && ProductDetailBannerSlider.this.mProduct != null && ProductDetailBannerSlider.this.mProduct.carouselFileList != null && ProductDetailBannerSlider.this.mProduct.carouselFileList.size() > 1) {
                    ProductDetailBannerSlider.this.CurrentIndex = 1;
                    ProductDetailBannerSlider.this.mAutoScrollViewPager.setCurrentItem(1);
                }
            }
        });
    }

    /**
     * Loads url into the view and, once the image arrives, resizes the view to width viewWidth. The height
     * keeps the image's aspect ratio. For example, viewWidth = 1080 with an 800x600 image gives height
     * 810.
     */
    public static void setControllerListener(final SimpleDraweeView simpleDraweeView, String url, final int viewWidth) {
        final ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
        BaseControllerListener<ImageInfo> baseControllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                // A null ImageInfo leaves the layout size as it was.
                if (imageInfo == null) {
                    return;
                }
                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();
                layoutParams.width = viewWidth;
                // With a width of 0, the float division gives infinity, and the int cast turns it
                // into Integer.MAX_VALUE when height is positive.
                layoutParams.height = (int) (((float) (viewWidth * height)) / width);
                simpleDraweeView.setLayoutParams(layoutParams);
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };
        // The url passes through ImageLoaderConfig.backgroundStyle before parsing. The listener
        // sits on this new controller, so the resize applies to this request only.
        Uri uri = Uri.parse(ImageLoaderConfig.backgroundStyle(url));
        simpleDraweeView.setController(Fresco.newDraweeControllerBuilder().setControllerListener(baseControllerListener).setUri(uri).build());
    }

    /**
     * Holder for an image page. ButterKnife.bind fills ivProductImg from the item view by its id.
     */
    static class ViewHolderImg {
        @BindView(R.id.iv_product_img)
        SimpleDraweeView ivProductImg;

        ViewHolderImg(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for a video page. ButterKnife.bind fills productMediaPlayer, which fillVideo later
     * sets up with the video and cover urls.
     */
    static class ViewHolderVideo {
        @BindView(R.id.product_media_player)
        ProductMediaPlayerView productMediaPlayer;

        ViewHolderVideo(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
