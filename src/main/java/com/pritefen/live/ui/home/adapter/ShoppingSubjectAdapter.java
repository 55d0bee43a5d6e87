/*
 * Binds a mixed list of HomeBean rows for a shopping subject page into a RecyclerView. The
 * constructor registers a layout for each integer view type, and convert sends each row to a
 * handler chosen by that type. Product rows, shown one, two or three per line, get a cover image,
 * title, price, tags, sold-out and preheat state, and a cart button that reports the merchandise
 * id to the OnShoppingCarClickListener. Image rows (banners, coupons, live items, link images and
 * special topics) size their view from the screen width, the item's column count and its location.
 * They take the aspect ratio from w and h values in the image URL, or from the image Fresco
 * decodes. Pixel sizes computed once in the constructor are shared by the handlers.
 */
package com.pritefen.live.ui.home.adapter;

import android.app.Activity;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.entity.resp.HomeBean;
import com.pritefen.live.protocol.entity.resp.HomeProductBean;
import com.pritefen.live.protocol.entity.resp.HomeTitleBean;
import com.pritefen.live.protocol.entity.resp.SubjectDetailCouponEntity;
import com.pritefen.live.protocol.entity.resp.SubjectDetailEntity;
import com.pritefen.live.protocol.entity.resp.SubjectSpecialTopicImageEntity;
import com.pritefen.live.ui.home.HomePriceUtils;
import com.pritefen.live.ui.home.HomeUtils;
import com.pritefen.live.ui.home.view.HomePriceView;
import com.pritefen.live.ui.home.view.HomeTagsManagerView;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.CornerImageView;

import java.util.List;

/**
 * Each handler casts the HomeBean to the concrete class it expects for its view type, so a row
 * whose type and class don't match throws ClassCastException while binding.
 */
public class ShoppingSubjectAdapter extends BaseMultiItemQuickAdapter<HomeBean, BaseViewHolder> {

    /**
     * Pixel sizes from YHDXUtils.dip2px, computed once in the constructor; each name gives the dp
     * value passed in.
     */
    private final int dp36;
    private final int dp8;
    private final int dp5;
    private final int dp12;
    /**
     * Column widths for product and topic grids: width_two takes 34dp from m_widthPixels and
     * halves it, and width_thrid takes 36dp and divides by three. If dip2px(34) is 102 on a 1080
     * px screen, width_two is (1080 − 102) / 2 = 489.
     */
    private final int width_two;
    private final int width_thrid;
    private final int lineSpace;
    private final int dp6;

    /**
     * The screen width is read once here into final fields, so a later change in m_widthPixels
     * does not reach these sizes until a new adapter is built.
     */
    public ShoppingSubjectAdapter(List<HomeBean> data) {
        super(data);
        dp36 = YHDXUtils.dip2px(36);
        dp12 = YHDXUtils.dip2px(12);
        dp8 = YHDXUtils.dip2px(8);
        dp5 = YHDXUtils.dip2px(5);
        dp6 = YHDXUtils.dip2px(6);
        width_two = (YHDXUtils.m_widthPixels - YHDXUtils.dip2px(34)) / 2;
        width_thrid = (YHDXUtils.m_widthPixels - dp36) / 3;
        lineSpace = YHDXUtils.dip2px(24);//一屏两边间隔，第一个和最后一个的间距各12 加起来24
        // Types 2, 8, 9 and 10 share item_theme_subject, and convert picks the binding by type,
        // not by layout name: type 2 binds coupons and type 3 binds special topics. Type 5 has no
        // case in convert, so its title layout is shown as inflated.
        addItemType(0, R.layout.item_image_subject_detail);
        addItemType(1, R.layout.item_single_product_shopping_subject);
        addItemType(2, R.layout.item_theme_subject);
        addItemType(3, R.layout.item_subject_coupon_image_layout);
        addItemType(4, R.layout.item_double_product_shopping_subject);
        addItemType(6, R.layout.item_three_product_subject);
        addItemType(5, R.layout.item_subject_title);
        addItemType(7, R.layout.item_shopping_subject_webview_one);
        addItemType(8, R.layout.item_theme_subject);
        addItemType(9, R.layout.item_theme_subject);
        addItemType(10, R.layout.item_theme_subject);


    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean item, int position) {
        int itemViewType = helper.getItemViewType();
        // Any type without a case, such as 5, falls through without binding anything.
        switch (itemViewType) {
            case 0:
                imageContent(helper, item, position);
                break;
            case 1:
                productSingleContent(helper, item, position);
                break;
            case 2:
                ImageCoupon(helper, item);
                break;
            case 3:
                SpecialTopic(helper, item, position);
                break;
            case 4:
                productDoubleContent(helper, item, position);
                break;
            case 6:
                productThreeContent(helper, item, position);
                break;
            case 7:
            case 8:
                h5Image(helper, item);
                break;
            case 9:
            case 10:
                LiveItem(helper, item);
                break;
        }
    }

    /**
     * Only one- and two-column link items load an image; any other column count loads nothing.
     */
    private void h5Image(BaseViewHolder helper, HomeBean item) {
        if (item == null) {
            return;
        }
        SubjectDetailEntity.LinkItemEntity bean = (SubjectDetailEntity.LinkItemEntity) item;
        String image = bean.image;
        if (bean.getColumns() == 1) {
            singleImage(helper, image);
        } else if (bean.getColumns() == 2) {
            int location = bean.getLocation();
            twoImage(helper, image, location);
        }
    }

    private void singleImage(BaseViewHolder helper, String image) {
        // The load width takes off the same 24dp that lineSpace holds for the two 12dp screen
        // edges.
        ImageLoader.loadNetGIFDynamic((SimpleDraweeView) helper.getView(R.id.imageView), image, YHDXUtils.getDisplayWidth() - YHDXUtils.dip2px(24));
    }

    private void twoImage(BaseViewHolder helper, String image, int location) {
        // changeTwoRelativeLayout sets width, height and margins first. The load width below uses
        // the same 36dp deduction (24dp lineSpace plus a 12dp gap) halved, but it is read from
        // getDisplayWidth rather than from the Display.
        changeTwoRelativeLayout(helper.getView(R.id.imageView), location, image);
        int width = (YHDXUtils.getDisplayWidth() - YHDXUtils.dip2px(36)) / 2;
        ImageLoader.loadNetGIFDynamic((SimpleDraweeView) helper.getView(R.id.imageView), image, width);
    }

    private void ImageCoupon(BaseViewHolder helper, HomeBean item) {
        // getImageUrl runs before anything else because it also resets the view's visibility for
        // this bind.
        SimpleDraweeView content = helper.getView(R.id.imageView);
        String url = getImageUrl(item, content);
        SubjectDetailCouponEntity bean = (SubjectDetailCouponEntity) item;
        int columns = bean.getColumns();
        int location = 0;
        // Location is reduced modulo the column count so a running position maps to a column;
        // location 5 with 3 columns gives 2, the right column. For any other column count it stays
        // 0.
        if (columns == 2) {
            location = bean.getLocation() % 2;
        } else if (columns == 3) {
            location = bean.getLocation() % 3;
        }
        CouponImageViewLayout(helper, columns, url, location, bean);
    }

    private void LiveItem(BaseViewHolder helper, HomeBean item) {
        SimpleDraweeView content = helper.getView(R.id.imageView);
        String url = getImageUrl(item, content);
        SubjectDetailEntity.LiveItemEntity bean = (SubjectDetailEntity.LiveItemEntity) item;
        int columns = bean.getColumns();
        int location = 0;
        // Same column mapping as ImageCoupon. With 3 columns the location is computed, but
        // LiveImageViewLayout lays that row out as a single column.
        if (columns == 2) {
            location = bean.getLocation() % 2;
        } else if (columns == 3) {
            location = bean.getLocation() % 3;
        }
        LiveImageViewLayout(helper, columns, url, location, bean);

    }

    private void SpecialTopic(BaseViewHolder helper, HomeBean item, int position) {
        SubjectSpecialTopicImageEntity bean = (SubjectSpecialTopicImageEntity) item;
        // Always taken modulo 2, since special topics are laid out one or two per row; in the
        // one-column case the value is not used.
        int location = bean.getLocation() % 2;
        String image = bean.image;
        SpecialTopicImageViewLayout(helper, bean.getColumns(), image, location, bean);
    }

    private void imageContent(BaseViewHolder helper, HomeBean item, int position) {
        SimpleDraweeView content = (SimpleDraweeView) helper.getView(R.id.imageView);
        String url = getImageUrl(item, content);
        // An empty URL skips sizing and loading entirely. This includes the case where getImageUrl
        // hid the view because the item is not a title, coupon or live item.
        if (!TextUtils.isEmpty(url)) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) content.getLayoutParams();
            int[] sizeImageView = getImageSize(url);
            WindowManager wm = ((Activity) mContext).getWindowManager();
            Display display = wm.getDefaultDisplay();
            int deviceWidth = display.getWidth();
            // Scales the URL's w and h to the device width, multiplying before dividing to keep
            // integer precision. With w=750 and h=300 on a 1080 px display, the height is 300 ×
            // 1080 / 750 = 432. When the URL gives no size, the layout's current height is kept.
            int finalHeight = sizeImageView[0] != 0 ? sizeImageView[1] * deviceWidth / sizeImageView[0] : params.height;
            params.height = finalHeight;
            params.width = deviceWidth;
            params.leftMargin = 0;
            params.rightMargin = 0;
            params.topMargin = dp8;
            params.bottomMargin = 0;
            content.setLayoutParams(params);
            // Loads with the computed width and height and default_banner_home; the suffix string
            // is handed to ImageLoader unchanged.
            ImageLoader.loadImageView(url, content, "!/fw/640", R.drawable.default_banner_home, params.width, params.height);
        }
    }


    /**
     * Sizes a two-column special topic image only after Fresco decodes it. The decoded width and
     * height give the ratio, and the view width is set to half of the screen less 36dp. A 600×400
     * image at a display width of 486 gives a factor of 0.81 and a height of 324. A null ImageInfo
     * leaves the size as it was.
     */
    private void setSpeicalTopicListener(SimpleDraweeView mImage, String url) {
        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(
                    String id,
                    @Nullable ImageInfo imageInfo,
                    @Nullable Animatable anim) {
                if (imageInfo == null) {
                    return;
                }
                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();
                int displayWidth = (YHDXUtils.m_widthPixels - dp36) / 2;


                float factor = displayWidth * 1.0f / width;
                ViewGroup.LayoutParams layoutParams = mImage.getLayoutParams();
                layoutParams.width = displayWidth;
                layoutParams.height = (int) (height * factor);
                mImage.setLayoutParams(layoutParams);
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                // Intermediate images only log; the size is set on the final image alone.
                Logger.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };

        // The hierarchy is replaced before the controller is set, so both the placeholder and the
        // actual image use FIT_CENTER with a 100 ms fade.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .build();
        mImage.setHierarchy(hierarchy);

        // The URL goes through ImageLoaderConfig.backgroundStyle before parsing, while the two
        // full-width listeners below use backgroundStyles.
        Uri uri = Uri.parse(ImageLoaderConfig.backgroundStyle(url));
        DraweeController controller = Fresco
                .newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(uri)
                .build();
        mImage.setController(controller);
    }


    /**
     * Same sizing as setControllerTopListener: on the final image the view width becomes
     * m_widthPixels and the height keeps the image's ratio. A 750×300 image on 1080 px gives a
     * factor of 1.44 and a height of 432. Unlike setSpeicalTopicListener, it keeps the view's
     * existing hierarchy.
     */
    public void setControllerListener(SimpleDraweeView mImage, String url) {


        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(
                    String id,
                    @Nullable ImageInfo imageInfo,
                    @Nullable Animatable anim) {
                if (imageInfo == null) {
                    return;
                }
                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();
                int displayWidth = YHDXUtils.m_widthPixels;

                float factor = displayWidth * 1.0f / width;
                ViewGroup.LayoutParams layoutParams = mImage.getLayoutParams();
                layoutParams.width = displayWidth;
                layoutParams.height = (int) (height * factor);
                mImage.setLayoutParams(layoutParams);


            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                Logger.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };
        Uri uri = Uri.parse(ImageLoaderConfig.backgroundStyles(url));
        DraweeController controller = Fresco
                .newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(uri)
                .build();
        mImage.setController(controller);
    }

    /**
     * 图片宽度铺满屏幕，高度按比例缩放
     */
    public void setControllerTopListener(SimpleDraweeView mImage, String url) {
        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(
                    String id,
                    @Nullable ImageInfo imageInfo,
                    @Nullable Animatable anim) {
                if (imageInfo == null) {
                    return;
                }
                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();
                // The width is fixed to m_widthPixels regardless of the row's margins; the height
                // is the decoded height times that width over the decoded width, truncated to int.
                int displayWidth = YHDXUtils.m_widthPixels;

                float factor = displayWidth * 1.0f / width;
                ViewGroup.LayoutParams layoutParams = mImage.getLayoutParams();
                layoutParams.width = displayWidth;
                layoutParams.height = (int) (height * factor);
                mImage.setLayoutParams(layoutParams);


            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                Logger.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };
        Uri uri = Uri.parse(ImageLoaderConfig.backgroundStyles(url));
        DraweeController controller = Fresco
                .newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(uri)
                .build();
        mImage.setController(controller);
    }


    /**
     * Makes the view visible first, then hides it again for any item that is not a title, coupon
     * or live item, and for coupons whose type is neither 1 nor 2. Hidden cases return an empty
     * string. Recycled views keep their last visibility, so this reset has to happen on every
     * bind.
     */
    private String getImageUrl(HomeBean bean, SimpleDraweeView content) {
        String imageUrl = "";
        content.setVisibility(View.VISIBLE);
        if (bean instanceof HomeTitleBean) {
            imageUrl = ((HomeTitleBean) (bean)).imageUrl;
        } else if (bean instanceof SubjectDetailCouponEntity) {
            int type = ((SubjectDetailCouponEntity) bean).type;
            // A type 1 coupon shows unUsedImage when isRepeatAward is true or hasReceived is
            // false, and shows usedImage only when it has been received and is not a repeat award.
            if (1 == type) {
                if (((SubjectDetailCouponEntity) bean).isRepeatAward() || !((SubjectDetailCouponEntity) bean).hasReceived()) {
                    imageUrl = ((SubjectDetailCouponEntity) bean).unUsedImage;
                } else {
                    imageUrl = ((SubjectDetailCouponEntity) bean).usedImage;
                }
            } else if (2 == type) {
                imageUrl = ((SubjectDetailCouponEntity) bean).merchimage;
            } else {
                content.setVisibility(View.GONE);
            }
        } else if (bean instanceof SubjectDetailEntity.LiveItemEntity) {
            imageUrl = ((SubjectDetailEntity.LiveItemEntity) bean).image;
        } else {
            content.setVisibility(View.GONE);
        }
        // A null image field on the item comes back as "", so callers can use TextUtils.isEmpty or
        // pass the URL on without a null check.
        return imageUrl == null ? "" : imageUrl;
    }

    private void productSingleContent(BaseViewHolder helper, final HomeBean item, int position) {
        // Margins are set before any content is filled; the rest fills label, rounded cover image,
        // title, price and cart state from the same HomeProductBean.
        changeGoodsItemViewLayoutSingle(helper);
        ImageView ivLabel = helper.getView(R.id.ivSale);
        SimpleDraweeView imageView = helper.getView(R.id.imageView);
        TextView tv_name = helper.getView(R.id.tv_prodpuct_name_single_shopping_subject);
        ImageView iv_go_shopping_car = helper.getView(R.id.iv_go_shopping_car_shopping_subject);
        TextView tvPreheat = helper.getView(R.id.tv_preheat_date);
        TextView tvSoldout = helper.getView(R.id.tv_sold_out);

        HomeProductBean bean = (HomeProductBean) item;
        String squareCoverImage = bean.squareCoverImage;
        fillLabelView(helper, bean, false, ivLabel);
        ImageLoader.loadCarouselItemXyCircle(squareCoverImage, imageView, YHDXUtils.dip2px(0), 0, 0, YHDXUtils.dip2px(3));
        HomeUtils.getInstance().setTitleContent(bean, tv_name);
        fillPrice(helper, bean);
        // A new listener is set on every bind, so a recycled view reports the item it now shows.
        // The click does nothing while no OnShoppingCarClickListener is set or while the item's
        // soldout is 1.
        iv_go_shopping_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShoppingCarClickListener != null) {
                    if (((HomeProductBean) item).soldout == 1) {// 1,售罄;0,正常
                    } else {
                        onShoppingCarClickListener.onShoppingCarClick(((HomeProductBean) item).merchandiseId);
                    }
                }
            }
        });

        // The cart icon and the sold-out label both follow soldout; helper.setGone is passed true
        // exactly when soldout is 1.
        if (bean.soldout == 1) {
            iv_go_shopping_car.setImageResource(R.drawable.icon_shopping_car_shopping_subject_unable);
            helper.setGone(R.id.tv_sold_out, true);
        } else {
            iv_go_shopping_car.setImageResource(R.drawable.icon_shopping_car_shopping_subject_enable);
            helper.setGone(R.id.tv_sold_out, false);
        }

        BusinessUtils.setPreheat(bean.promote_info, tvPreheat);
        // tvSoldout is the same tv_sold_out view. showNone runs after setGone, so when
        // promote_info is present its result is the one that stays; without promote_info the
        // soldout flag alone decides.
        if (bean.promote_info != null) {
            HomeUtils.getInstance().showNone(tvSoldout, bean.promote_info.status, bean.soldout);
        }

    }

    private void productThreeContent(BaseViewHolder helper, final HomeBean item, int position) {
        HomeProductBean bean = (HomeProductBean) item;
        // Location modulo 3 chooses the left, middle or right margins before any view is filled.
        int location = bean.getLocation() % 3;
        changeGoodSitemViewLayoutThree(location, width_thrid, helper);
        CornerImageView imageView = (CornerImageView) helper.getView(R.id.imageView);
        TextView tv_name = helper.getView(R.id.tv_product_name_three_shopping_subject);
        ImageView iv_go_shopping_car = helper.getView(R.id.iv_go_shopping_car_three_shopping_subject);
        SimpleDraweeView ivLabel = helper.getView(R.id.ivlabel);
        // The cover loads at a third of getDisplayWidth with a fixed height of 164.
        ImageLoader.loadImageView(bean.squareCoverImage, imageView, "!/fw/330", R.drawable.img_product_default1, YHDXUtils.getDisplayWidth() / 3, 164);
        TextView tvPreheat = helper.getView(R.id.tv_preheat_date);
        TextView tvSoldout = helper.getView(R.id.tv_sold_out);
        ImageView ivSale = helper.getView(R.id.ivSale);
        if (bean.isPromotion == 1) {
            ivSale.setVisibility(View.VISIBLE);
        } else {
            ivSale.setVisibility(View.GONE);
        }
        HomeUtils.getInstance().setTitleSubjectContent(bean, tv_name);
        fillPrice(helper, bean);
        // ivSale was set just above, but this branch has the last word. A non-empty labelImage
        // shows ivlabel and hides ivSale; otherwise ivSale shows only when isPromotion is 1.
        if (!TextUtils.isEmpty(bean.labelImage)) {
            ivLabel.setVisibility(View.VISIBLE);
            ivSale.setVisibility(View.GONE);
            ImageLoader.loadImageView(bean.labelImage, ivLabel, "!/fw/330", R.drawable.default_icon, 50, 50);
        } else {
            ivLabel.setVisibility(View.GONE);
            if (bean.isPromotion == 1) {
                ivSale.setVisibility(View.VISIBLE);
            } else {
                ivSale.setVisibility(View.GONE);
            }
        }

        // Unlike the one- and two-column rows, no cart icon or click handler is set here; only the
        // sold-out label follows soldout.
        if (bean.soldout == 1) {
            helper.setGone(R.id.tv_sold_out, true);
        } else {
            helper.setGone(R.id.tv_sold_out, false);
        }

        BusinessUtils.setPreheat(bean.promote_info, tvPreheat);
        if (bean.promote_info != null) {
            HomeUtils.getInstance().showNone(tvSoldout, bean.promote_info.status, bean.soldout);
        }
    }

    /**
     * Same flow as the single product row, but location modulo 2 chooses left or right margins
     * around width_two, the cover uses a plain network load, and labels are filled last.
     */
    private void productDoubleContent(BaseViewHolder helper, final HomeBean item, int position) {
        HomeProductBean bean = (HomeProductBean) item;
        int location = bean.getLocation() % 2;
        String squareCoverImage = bean.squareCoverImage;
        changeGoodsItemViewLayoutDouble(location, width_two, helper);
        ImageView ivLabel = helper.getView(R.id.ivSale);
        CornerImageView imageView = (CornerImageView) helper.getView(R.id.imageView);
        TextView tv_name = helper.getView(R.id.tv_product_name_double_shopping_subject);
        ImageView iv_go_shopping_car = helper.getView(R.id.iv_go_shopping_car_double_shopping_subject);
        TextView tvPreheat = helper.getView(R.id.tv_preheat_date);
        final TextView tvSoldout = helper.getView(R.id.tv_sold_out);
        ImageLoader.loadNetImage(squareCoverImage, imageView);
        HomeUtils.getInstance().setTitleContent(bean, tv_name);
        fillPrice(helper, bean);
        iv_go_shopping_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShoppingCarClickListener != null) {
                    if (((HomeProductBean) item).soldout == 1) {// 1,售罄;0,正常
                    } else {
                        onShoppingCarClickListener.onShoppingCarClick(((HomeProductBean) item).merchandiseId);
                    }
                }
            }
        });

        if (bean.soldout == 1) {
            iv_go_shopping_car.setImageResource(R.drawable.icon_shopping_car_shopping_subject_unable);
            helper.setGone(R.id.tv_sold_out, true);
        } else {
            iv_go_shopping_car.setImageResource(R.drawable.icon_shopping_car_shopping_subject_enable);
            helper.setGone(R.id.tv_sold_out, false);
        }
        BusinessUtils.setPreheat(bean.promote_info, tvPreheat);
        if (bean.promote_info != null) {
            HomeUtils.getInstance().showNone(tvSoldout, bean.promote_info.status, bean.soldout);
        }
        fillLabelView(helper, bean, false, ivLabel);
    }


    /**
     * 单条商品的边距
     *
     * @param helper
     */
    private void changeGoodsItemViewLayoutSingle(final BaseViewHolder helper) {
        FrameLayout rl_root = (FrameLayout) helper.getView(R.id.fl_root_goods_single_shopping_subject);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) rl_root.getLayoutParams();
        int top, left, right;
        // The top margin of 8 is passed as raw pixels, while the side margins are the converted
        // dp12.
        top = 8;
        left = right = dp12;
        params.setMargins(left, top, right, 0);
        rl_root.setLayoutParams(params);
    }

    /**
     * @param position 0: 双条左
     *                 1: 双条右
     */
    private void changeGoodsItemViewLayoutDouble(int position, int width, final BaseViewHolder helper) {
        FrameLayout rl_root = (FrameLayout) helper.getView(R.id.rl_root_product_double_shopping_subject);
        ViewGroup.LayoutParams rootViewLayoutParams = rl_root.getLayoutParams();
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) rootViewLayoutParams;
        params.width = width;
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the content while the
        // width stays fixed at the column width.
        params.height = -2;
        int top, left, right;

        top = 8;
        // The left column gets 12dp outside and 5dp inside, and the right column mirrors it. The
        // 34dp of margins match what width_two took off, so the two columns fill the row, short by
        // at most a pixel from integer division.
        if (position == 0) {
            left = dp12;
            right = dp5;
            params.setMargins(left, top, right, 0);
        } else {
            right = dp12;
            left = dp5;
            params.setMargins(left, top, right, 0);
        }

        rl_root.setLayoutParams(params);
    }

    /**
     * @param position 0: 三条左
     *                 1: 三条中
     *                 2: 三条右
     */
    private void changeGoodSitemViewLayoutThree(int position, int width, final BaseViewHolder helper) {
        FrameLayout rl_root = (FrameLayout) helper.getView(R.id.rl_root_product_three_shopping_subject);
        ViewGroup.LayoutParams rootViewLayoutParams = rl_root.getLayoutParams();
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) rootViewLayoutParams;
        params.width = width;
        // Three-column product cells have a fixed 192dp height instead of wrapping their content.
        params.height = YHDXUtils.dip2px(192);

        int top, left, right;

        top = 8;
        // Margins are 12dp and 6dp for the left column, 6dp on both sides for the middle, and 0
        // and 12dp for the right.
        if (position == 0) {
            left = dp12;
            right = dp6;
            params.setMargins(left, top, right, 0);
        } else if (position == 1) {
            left = right = dp6;
            params.setMargins(left, top, right, 0);
        } else if (position == 2) {
            left = 0;
            right = dp12;
            params.setMargins(left, top, right, 0);
        }
    }

    private void SpecialTopicImageViewLayout(BaseViewHolder helper, int columns, String image, int location, SubjectSpecialTopicImageEntity bean) {
        if (columns == 1) {
            // A topic id that is non-empty and not "0" takes the fill-parent path, which uses
            // maxWith as the row width. The other path passes a width 24dp narrower, but
            // changeTopicSingleLinearLayout ignores it and uses m_widthPixels. Any column count
            // other than 1 or 2 binds nothing.
            if (!TextUtils.isEmpty(bean.specialTopicId) && bean.specialTopicId != null && !bean.specialTopicId.equals("0")) {
                int maxWith = YHDXUtils.m_widthPixels - YHDXUtils.dip2px(0);//减去屏幕边距
                changeTopicSingleLinearLayout(maxWith, helper, true, bean.getRank());
                singleSpecialTopic(helper, image);
            } else {
                int maxWith = YHDXUtils.m_widthPixels - YHDXUtils.dip2px(24);//减去屏幕边距
                changeTopicSingleLinearLayout(maxWith, helper, false, bean.getRank());
                singleSpecialTopic(helper, image);
            }
        } else if (columns == 2) {
            twoSpecialTopic(helper, image, location);
        }
    }

    private void singleSpecialTopic(BaseViewHolder helper, String image) {
        SimpleDraweeView imageView = (SimpleDraweeView) helper.getView(R.id.imageView);
        setControllerTopListener(imageView, image);
    }

    private void twoSpecialTopic(BaseViewHolder helper, String image, int location) {
        SimpleDraweeView imageView = (SimpleDraweeView) helper.getView(R.id.imageView);
        changeTopicDoubleLinearLayout(location, width_two, helper);
        setSpeicalTopicListener(imageView, image);
    }

    private void LiveImageViewLayout(BaseViewHolder helper, int columns, String image, int location, SubjectDetailEntity.LiveItemEntity bean) {
        if (columns == 1) {
            singleLiveItem(helper, image, bean);
        } else if (columns == 2) {
            twoLiveItem(helper, image, location, bean);
        } else {///默认一行显示一个
            singleLiveItem(helper, image, bean);
        }
        Logger.d("LiveItemLog", bean.liveId + " location " + location + "  columns" + columns);
    }

    /**
     * Picks the coupon layout by column count; any count other than 2 or 3 uses the one-column
     * layout.
     */
    private void CouponImageViewLayout(BaseViewHolder helper, int columns, String image, int location, SubjectDetailCouponEntity bean) {
        if (columns == 1) {
            singleCoupon(helper, image, bean);
        } else if (columns == 2) {
            twoCoupon(helper, image, location, bean);
        } else if (columns == 3) {
            threeCoupon(helper, image, location, bean);
        } else {///默认一行显示一个
            singleCoupon(helper, image, bean);
        }
    }

    private void singleLiveItem(BaseViewHolder helper, String image, SubjectDetailEntity.LiveItemEntity bean) {
        // The size returned is the one just written to the layout params, so the requested image
        // size matches the view's size.
        int[] size = changeSingleRelativeLayout(helper.getView(R.id.imageView), image);
        ImageLoader.loadRoundImageView(image, (SimpleDraweeView) helper.getView(R.id.imageView), YHDXUtils.dip2px(2), "!/fw/640", R.drawable.default_banner_home, size[0], size[1]);
    }

    private void twoLiveItem(BaseViewHolder helper, String image, int location, SubjectDetailEntity.LiveItemEntity bean) {
        int[] size = changeTwoRelativeLayout(helper.getView(R.id.imageView), location, image);
        ImageLoader.loadRoundImageView(image, (SimpleDraweeView) helper.getView(R.id.imageView), YHDXUtils.dip2px(2), "!/fw/640", R.drawable.default_banner_home, size[0], size[1]);
    }

    private void singleCoupon(BaseViewHolder helper, String image, SubjectDetailCouponEntity bean) {
        int[] size = changeSingleRelativeLayout(helper.getView(R.id.imageView), image);
        ImageLoader.loadRoundImageView(image, (SimpleDraweeView) helper.getView(R.id.imageView), YHDXUtils.dip2px(2), "!/fw/640", R.drawable.default_banner_home, size[0], size[1]);
    }

    private void twoCoupon(BaseViewHolder helper, String image, int location, SubjectDetailCouponEntity bean) {
        int[] size = changeTwoRelativeLayout(helper.getView(R.id.imageView), location, image);
        ImageLoader.loadRoundImageView(image, (SimpleDraweeView) helper.getView(R.id.imageView), YHDXUtils.dip2px(2), "!/fw/640", R.drawable.default_banner_home, size[0], size[1]);
    }

    private void threeCoupon(BaseViewHolder helper, String image, int location, SubjectDetailCouponEntity bean) {
        changeThreeRelativeLayout(helper.getView(R.id.imageView), location, image);
        // Unlike the one- and two-column paths, the load size is fixed at 218 by 234 rather than
        // taken from the computed layout.
        ImageLoader.loadRoundImageView(image, (SimpleDraweeView) helper.getView(R.id.imageView), YHDXUtils.dip2px(2), "!/fw/640", R.drawable.default_banner_home, 218, 234);
    }

    /**
     * The image view's layout params have to be GridLayoutManager.LayoutParams, so the view must
     * be the row's root under a grid layout manager. The width is the display width less
     * lineSpace, with 12dp side margins and an 8dp top margin. If dip2px(24) is 72 on a 1080 px
     * display, the width is 1008, and a 750×300 URL gives a height of 300 × 1008 / 750 = 403.
     */
    private int[] changeSingleRelativeLayout(View view, String image) {
        WindowManager wm = ((Activity) mContext).getWindowManager();
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth() - lineSpace;

        int[] sizeImageView = getImageSize(image);
        int height = 0;
        if (sizeImageView[0] != 0 && sizeImageView[1] != 0) {
            height = sizeImageView[1] * width / sizeImageView[0];
        }
        GridLayoutManager.LayoutParams params1 = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        params1.setMargins(dp12, dp8, dp12, 0);
        params1.width = width;
        // When the URL gives no size, the layout's old height is kept, and that old height is also
        // what the method returns.
        if (height > 0) {
            params1.height = height;
        }
        view.setLayoutParams(params1);
        int[] ints = new int[2];
        ints[0] = params1.width;
        ints[1] = params1.height;
        return ints;
    }

    private int[] changeTwoRelativeLayout(View view, int location, String image) {
        GridLayoutManager.LayoutParams params1 = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int left = 0;
        int top = dp8;
        int right = 0;

        WindowManager wm = ((Activity) mContext).getWindowManager();
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        // Removes lineSpace plus a 12dp gap before halving: on 1080 px with lineSpace 72 and dp12
        // 36, the width is (1080 − 72 − 36) / 2 = 486.
        width = width - lineSpace - dp12;
        width = width / 2;

        int[] sizeImageView = getImageSize(image);
        int height = 0;
        if (sizeImageView[0] != 0 && sizeImageView[1] != 0) {
            height = sizeImageView[1] * width / sizeImageView[0];
        }
        params1.width = width;
        // As in the single and three-column cases, an unknown image size keeps the layout's
        // height.
        if (height > 0) {
            params1.height = height;
        }

        // The left column gets a 12dp left margin, the right column 6dp; neither has a right
        // margin.
        if (location == 0) {
            left = dp12;
            params1.setMargins(left, top, right, 0);
        } else {
            left = YHDXUtils.dip2px(6);
            params1.setMargins(left, top, right, 0);
        }

        view.setLayoutParams(params1);
        int[] ints = new int[2];
        ints[0] = params1.width;
        ints[1] = params1.height;
        return ints;
    }

    private void changeThreeRelativeLayout(View view, int location, String image) {
        GridLayoutManager.LayoutParams params1 = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int left = 0;
        int top = dp8;
        int right = 0;

        WindowManager wm = ((Activity) mContext).getWindowManager();
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();

        // Takes lineSpace and two 12dp gaps before dividing by three: with the same sample sizes,
        // (1080 − 72 − 72) / 3 = 312.
        width = width - lineSpace - 2 * dp12;
        width = width / 3;
        params1.width = width;

        int[] sizeImageView = getImageSize(image);
        // The height is set only when both URL values are non-zero; otherwise the layout keeps its
        // current height.
        if (sizeImageView[0] != 0 && sizeImageView[1] != 0) {
            params1.height = sizeImageView[1] * params1.width / sizeImageView[0];
        }

        // Left margins are 12dp, 8dp and 4dp by column, with no right margin; any location other
        // than 0 or 1 is treated as the right column.
        if (location == 0) {
            left = dp12;
            params1.setMargins(left, top, right, 0);
        } else if (location == 1) {
            left = YHDXUtils.dip2px(8);
            params1.setMargins(left, top, right, 0);
        } else {
            left = YHDXUtils.dip2px(4);
            params1.setMargins(left, top, right, 0);
        }
        view.setLayoutParams(params1);
    }

    private void changeTopicSingleLinearLayout(int width, BaseViewHolder helper, boolean fillParent, int rank) {
        LinearLayout linearLayout = helper.getView(R.id.linearLayout);
        RecyclerView.LayoutParams params1 = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
        int left, top, right;
        if (fillParent) {
            params1.width = width;
        } else {
            params1.width = YHDXUtils.m_widthPixels;
        }
        // -2 is WRAP_CONTENT, so the row height follows the loaded image, which the controller
        // listener resizes later.
        params1.height = -2;

        // The first adapter position, or an item whose rank is 100, gets no top gap; every other
        // row gets 8dp.
        if (helper.getLayoutPosition() == 0 || rank == 100) {
            top = 0;
        } else {
            top = dp8;
        }
        if (fillParent) {
            left = right = 0;
            params1.setMargins(left, top, right, 0);
        } else {
            left = right = 0;
            params1.setMargins(left, top, right, 0);
        }

        linearLayout.setLayoutParams(params1);
    }

    private void changeTopicDoubleLinearLayout(int location, int width, BaseViewHolder helper) {
        LinearLayout linearLayout = helper.getView(R.id.linearLayout);
        RecyclerView.LayoutParams params1 = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
        int left, top, right;

        params1.width = width;
        params1.height = -2;

        // Uses the same 12dp outer and 5dp inner margins as double product rows, so two rows of
        // width_two fill the screen.
        top = dp8;
        if (location == 0) {
            left = dp12;
            right = dp5;
            params1.setMargins(left, top, right, 0);
        } else {
            left = dp5;
            right = dp12;
            params1.setMargins(left, top, right, 0);
        }

        linearLayout.setLayoutParams(params1);
    }

    /**
     * 根据url获取图片的大小
     *
     * @return int[2] 0 width  1 height
     */
    private int[] getImageSize(String url) {
        // Reads the size from query values: "…?w=750&h=300" yields {750, 300}, and "…?h=300&w=750"
        // yields the same. The value after the last &h= or &w= runs to the end of the URL. Any
        // later parameter therefore makes parseInt throw, which is caught and gives {0, 0}, the
        // value callers treat as an unknown size.
        String suffixHeight;
        String suffixWidth;
        // &h= is tested first, so a URL that contains both &h= and &w= is read in width-first
        // order.
        if (!TextUtils.isEmpty(url) && url.contains("&h=")) {
            suffixHeight = url.substring(url.lastIndexOf("&h=") + 3);
            suffixWidth = url.substring(url.lastIndexOf("?w=") + 3, url.lastIndexOf("&h="));
            if (!TextUtils.isEmpty(suffixHeight) && !TextUtils.isEmpty(suffixWidth)) {
                try {
                    return new int[]{Integer.parseInt(suffixWidth), Integer.parseInt(suffixHeight)};
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } else if (!TextUtils.isEmpty(url) && url.contains("&w=")) {
            suffixWidth = url.substring(url.lastIndexOf("&w=") + 3);
            suffixHeight = url.substring(url.lastIndexOf("?h=") + 3, url.lastIndexOf("&w="));
            if (!TextUtils.isEmpty(suffixHeight) && !TextUtils.isEmpty(suffixWidth)) {
                try {
                    return new int[]{Integer.parseInt(suffixWidth), Integer.parseInt(suffixHeight)};
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        return new int[]{0, 0};
    }


    private void fillLabelView(BaseViewHolder helper, HomeProductBean bean, boolean isHave, ImageView ivSale) {
        // Passes the promotion flag, both label views, and the label image and text to
        // HomeTagsManagerView.setData to fill the label area.
        HomeTagsManagerView tagsView = helper.getView(R.id.ll_label);
        SimpleDraweeView ivLabel = (SimpleDraweeView) helper.getView(R.id.ivlabel);
        if (bean.labelImage != null && !bean.labelImage.equals("")) {
            tagsView.setData(bean.isPromotion, ivSale, ivLabel, bean.labelImage, bean.labelText);
        } else {
            tagsView.setData(bean.isPromotion, ivSale, ivLabel, bean.labelImage, bean.labelText);
        }
    }

    private void fillPrice(BaseViewHolder helper, HomeProductBean item) {
        // Both prices are turned into strings with StringUtils.getString before HomePriceUtils
        // fills ll_price with them; the brokerage amount goes to ll_price_line.
        String priceOriginal = StringUtils.getString(item.price);
        String priceVip = StringUtils.getString(item.vipPrice);
        HomePriceView mHomePriceView = helper.getView(R.id.ll_price);
        HomePriceView mHomePriceIncomeView = helper.getView(R.id.ll_price_line);
        HomePriceUtils.setPriceByIdentity(mHomePriceView, priceOriginal, priceVip);
        HomePriceUtils.setIncomePrice(mHomePriceIncomeView, item.brokerageAmount);
    }


    /**
     * Null until setOnShoppingCarClickListener is called; cart clicks are dropped while it is
     * null.
     */
    private OnShoppingCarClickListener onShoppingCarClickListener;

    public void setOnShoppingCarClickListener(OnShoppingCarClickListener onShoppingCarClickListener) {
        this.onShoppingCarClickListener = onShoppingCarClickListener;
    }

    /**
     * Called with the merchandiseId of a one- or two-column product row whose cart button was
     * tapped and whose soldout is not 1.
     */
    public interface OnShoppingCarClickListener {
        void onShoppingCarClick(String merchandiseId);
    }

}
