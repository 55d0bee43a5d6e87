/*
 * Rewrites image URLs and builds Fresco request parameters for image loading. Each style method
 * first asks checkUPyunRoot whether the URL is non-empty and contains one of three known hosts. If
 * it does, the method appends a fixed suffix through builderUrl; otherwise it returns the input
 * unchanged. Several style methods also require YHDXUtils.m_widthPixels to be non-zero.
 * checkUrlStyle and checkUrlStyleWebP choose a suffix from a trailing number. The ResizeOptions
 * builders pass dp sizes through YHDXUtils.dip2px, and builderImageRerequst combines a Uri with
 * such options into an ImageRequest.
 */
package com.pritefen.live.common.imageloader;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.utils.YHDXUtils;

/**
 * DESC :图片加载配置信息
 */
public class ImageLoaderConfig {
    /**
     * Suffixes are appended verbatim with no separator, so each one carries its own leading '!'.
     * The methods in this class append STYLE_LIST, STYLE_BIG, STYLE_BIG_WEBP, STYLE_BIG_WTR,
     * STYLE_VIDEO_COVER, STYLE_VIDEO_MINI, UNIFICATION and PRODUCT_WH. checkUrlStyleWebP can also
     * return STYLE_LISY_WEBP.
     */
    public static String BACKGROUND_WH = "!/fw/";
    public static final String AVATAR_WH = "!/fw/120";
    public static final String COUNSELOR_WH = "!/fw/240";
    public static final String PRODUCT_WH = "!/fw/220";
    public static final String VIDEO_WH = "!/fw/231";
    public static final String SQUARE_WH = "!/fw/260";
    public static final String CLASSIFICATION_WH = "!/fw/180";
    public static final String GRID_WH = "!/fw/160";
    public static final String HEAER_W = "!/fw/360";
    public static final String UNIFICATION = "!/fw/640";
    public static final String RIGHTS_WH = "!/fw/76";
    public static final String RIGHTS_W = "!/fw/700";
    public static final String RIGHTS_INVITE = "!/fw/170";
    public static final String RIGHTS_QRCODE_WH = "!/fw/130";
    public static final String RIGHTS_MY_CONSULTANT_WH = "!/fw/49";
    public static final String STYLE_BIG = "!w1000";
    public static final String STYLE_BIG_WEBP = "!w1000p";
    public static final String STYLE_VIDEO_COVER = "!shareSqwtr";
    public static final String STYLE_VIDEO_MINI = "!sharewtr";
    public static final String STYLE_LIST = "!w300";
    public static final String STYLE_LISY_WEBP = "!w300p";
    public static final String STYLE_LIST_IMG = "!500";
    public static final String STYLE_LIST_IMG_SMALL = "!300";
    public static final String SEEK_YHDX_WH = "!/fw/160";
    public static final String BAANNER_WH = "!/fw/330";
    public static final String QRCODE_WH = "!/fw/280";
    public static final String ORDER_IMG_W = "!/fw/180";
    public static final String STYLE_BIG_WTR = "!w1000wtr";


    /**
     * 顾问样式
     *
     * @param editUrl
     * @return
     */
    public static final String counselorStyle(String editUrl) {
        // The counselor, video, order image, seek, avatar, square, grid, qrcode and one-argument
        // product styles all append STYLE_LIST. For example, a matching URL ending "a.jpg" comes
        // back ending "a.jpg!w300". A null, empty or non-matching URL is returned exactly as
        // given.
        if (ImageLoaderConfig.checkUPyunRoot(editUrl)) {
            editUrl = ImageLoaderConfig.builderUrl(editUrl, STYLE_LIST);
        }
        return editUrl;
    }

    /**
     * 视频样式
     *
     * @param editUrl
     * @return
     */
    public static final String videoStyle(String editUrl) {
        if (ImageLoaderConfig.checkUPyunRoot(editUrl)) {
            editUrl = ImageLoaderConfig.builderUrl(editUrl, STYLE_LIST);
        }
        return editUrl;
    }

    /**
     * 订单图片样式
     *
     * @param editUrl
     * @return
     */
    public static final String orderImgStyle(String editUrl) {
        if (ImageLoaderConfig.checkUPyunRoot(editUrl)) {
            editUrl = ImageLoaderConfig.builderUrl(editUrl, STYLE_LIST);
        }
        return editUrl;
    }

    /**
     * 找好东西样式
     *
     * @param editUrl
     * @return
     */
    public static final String seekYHDXStyle(String editUrl) {
        if (ImageLoaderConfig.checkUPyunRoot(editUrl)) {
            editUrl = ImageLoaderConfig.builderUrl(editUrl, STYLE_LIST);
        }
        return editUrl;
    }

    /**
     * 全局树级头像
     *
     * @param editUrl
     * @return
     */
    public static final String avatarStyle(String editUrl) {
        if (ImageLoaderConfig.checkUPyunRoot(editUrl)) {
            editUrl = ImageLoaderConfig.builderUrl(editUrl, STYLE_LIST);
        }
        return editUrl;
    }

    /**
     * 课程样式
     *
     * @param editUrl
     * @return
     */
    public static final String conferenceStyle(String editUrl) {
        // When the host check passes, STYLE_BIG is appended whether or not m_widthPixels is zero,
        // since both branches use it.
        if (ImageLoaderConfig.checkUPyunRoot(editUrl)) {
            if (YHDXUtils.m_widthPixels != 0) {
                editUrl = ImageLoaderConfig.builderUrl(editUrl, STYLE_BIG);
            } else {
                editUrl = ImageLoaderConfig.builderUrl(editUrl, STYLE_BIG);
            }
        }
        return editUrl;
    }

    /**
     * 评论里评论内容图片和tips按钮里的图片 全局固定样式
     *
     * @param editUrl
     * @param widthPixels
     * @return
     */
    public static final String valueStyle(String editUrl, int widthPixels) {
        if (ImageLoaderConfig.checkUPyunRoot(editUrl)) {
            editUrl = ImageLoaderConfig.builderUrl(editUrl, STYLE_BIG);
        }
        return editUrl;
    }

    /**
     * 全局适配屏幕方形图
     *
     * @param editUrl
     * @return
     */
    public static final String squareStyle(String editUrl) {
        if (ImageLoaderConfig.checkUPyunRoot(editUrl)) {
            editUrl = ImageLoaderConfig.builderUrl(editUrl, STYLE_LIST);
        }
        return editUrl;
    }



    public static final String bannerStyle(String editUrl) {
        if (ImageLoaderConfig.checkUPyunRoot(editUrl)) {
            editUrl = ImageLoaderConfig.builderUrl(editUrl, STYLE_BIG);
        }
        return editUrl;
    }

    /**
     * Appends whatever suffix the caller passes. A matching URL with a null webp makes
     * String.concat throw NullPointerException.
     */
    public static String bannerWidthStyle(String editUrl, String webp) {
        if (ImageLoaderConfig.checkUPyunRoot(editUrl)) {
            editUrl = ImageLoaderConfig.builderUrl(editUrl, webp);
        }
        return editUrl;
    }

    /**
     * 全局适配屏幕图片
     *
     * @param editUrl
     * @return
     */
    public static final String allWidthStyle(String editUrl) {
        // Unlike the styles that append unconditionally, this one leaves a matching URL unchanged
        // while YHDXUtils.m_widthPixels is 0.
        if (ImageLoaderConfig.checkUPyunRoot(editUrl)) {
            if (YHDXUtils.m_widthPixels != 0) {
                editUrl = ImageLoaderConfig.builderUrl(editUrl, STYLE_BIG);
            }
        }
        return editUrl;
    }

    /**
     * 服务乐园卡片图片通用
     *
     * @param editUrl
     * @return
     */
    public static final String backgroundRuleStyle(String editUrl) {
        // Appends UNIFICATION rather than a STYLE_ constant; a matching URL stays unchanged while
        // m_widthPixels is 0.
        if (ImageLoaderConfig.checkUPyunRoot(editUrl)) {
            if (YHDXUtils.m_widthPixels != 0) {
                editUrl = ImageLoaderConfig.builderUrl(editUrl, UNIFICATION);
            }
        }
        return editUrl;
    }

    /**
     * 全局Fresco背景图
     *
     * @param editUrl
     * @return
     */
    public static final String backgroundStyle(String editUrl) {
        // A null URL fails the host check and comes back as "" rather than null; a non-null
        // foreign URL is returned as given. A matching URL gains STYLE_BIG_WEBP only when
        // m_widthPixels is non-zero.
        if (ImageLoaderConfig.checkUPyunRoot(editUrl)) {
            if (YHDXUtils.m_widthPixels != 0) {
                editUrl = ImageLoaderConfig.builderUrl(editUrl, STYLE_BIG_WEBP);
            }
        } else {
            if (editUrl == null) {
                editUrl = "";
            }
        }
        return editUrl;
    }

    /**
     * 全局Fresco背景图
     *
     * @param editUrl
     * @return
     */
    public static final String backgroundStyles(String editUrl) {
        // Same null-to-empty rule as backgroundStyle, but appends STYLE_BIG instead of
        // STYLE_BIG_WEBP.
        if (ImageLoaderConfig.checkUPyunRoot(editUrl)) {
            if (YHDXUtils.m_widthPixels != 0) {
                editUrl = ImageLoaderConfig.builderUrl(editUrl, STYLE_BIG);
            }
        } else {
            if (editUrl == null) {
                editUrl = "";
            }
        }
        return editUrl;
    }

    /**
     * 分享的图片样式
     *
     * @param editUrl
     * @return
     */
    public static final String orderShareStyle(String editUrl) {
        // Appends STYLE_BIG only for a matching URL with non-zero m_widthPixels; null stays null
        // here.
        if (ImageLoaderConfig.checkUPyunRoot(editUrl)) {
            if (YHDXUtils.m_widthPixels != 0) {
                editUrl = ImageLoaderConfig.builderUrl(editUrl, STYLE_BIG);

            }
        }
        return editUrl;
    }


    /**
     * 全局适配屏幕图片
     *
     * @param editUrl
     * @return
     */
    public static final String loadCarouselItemStyless(String editUrl) {
        if (ImageLoaderConfig.checkUPyunRoot(editUrl)) {
            if (YHDXUtils.m_widthPixels != 0) {
                editUrl = ImageLoaderConfig.builderUrl(editUrl, STYLE_BIG_WEBP);
            }
        }
        return editUrl;
    }

    /**
     * Appends "!p" with no host check, so any URL is changed. A null argument yields the string
     * "null!p" through Java string concatenation.
     */
    public static final String getWebp(String edittUrl) {
        return edittUrl + "!p";
    }

    /**
     * Gives the same result as loadCarouselItemStyless: STYLE_BIG_WEBP on a host match with
     * non-zero m_widthPixels.
     */
    public static final String loadCarouselItemStyle(String editUrl) {
        if (ImageLoaderConfig.checkUPyunRoot(editUrl)) {
            if (YHDXUtils.m_widthPixels != 0) {
                editUrl = ImageLoaderConfig.builderUrl(editUrl, STYLE_BIG_WEBP);
            }
        }
        return editUrl;
    }

    /**
     * 分享视频二维码图片样式
     *
     * @param editUrl
     * @return
     */
    public static final String loadVideoCoverStyle(String editUrl) {
        // Uses STYLE_VIDEO_COVER; like loadVideoMiniStyle, it leaves the URL unchanged while
        // m_widthPixels is 0.
        if (ImageLoaderConfig.checkUPyunRoot(editUrl)) {
            if (YHDXUtils.m_widthPixels != 0) {
                editUrl = ImageLoaderConfig.builderUrl(editUrl, STYLE_VIDEO_COVER);
            }
        }
        return editUrl;
    }

    /**
     * 分享视频底图样式
     *
     * @param editUrl
     * @return
     */
    public static final String loadVideoMiniStyle(String editUrl) {
        if (ImageLoaderConfig.checkUPyunRoot(editUrl)) {
            if (YHDXUtils.m_widthPixels != 0) {
                editUrl = ImageLoaderConfig.builderUrl(editUrl, STYLE_VIDEO_MINI);
            }
        }
        return editUrl;
    }

    /**
     * 课程封面
     * @param editUrl
     * @return
     */
    public static final String conferencePreviewStyle(String editUrl) {
        // conferencePreviewStyle and previewStyle both append STYLE_BIG, only for a matching URL
        // with non-zero m_widthPixels.
        if (ImageLoaderConfig.checkUPyunRoot(editUrl)) {
            if (YHDXUtils.m_widthPixels != 0) {
                editUrl = ImageLoaderConfig.builderUrl(editUrl, STYLE_BIG);
            }
        }
        return editUrl;
    }


    /**
     * 图片预览图样式
     *
     * @param editUrl
     * @return
     */
    public static final String previewStyle(String editUrl) {
        if (ImageLoaderConfig.checkUPyunRoot(editUrl)) {
            if (YHDXUtils.m_widthPixels != 0) {
                editUrl = ImageLoaderConfig.builderUrl(editUrl, STYLE_BIG);
            }
        }
        return editUrl;
    }

    /**
     * 网格图片样式
     *
     * @param editUrl
     * @return
     */
    public static final String gridStyle(String editUrl) {
        if (ImageLoaderConfig.checkUPyunRoot(editUrl)) {
            editUrl = ImageLoaderConfig.builderUrl(editUrl, STYLE_LIST);
        }
        return editUrl;
    }

    /**
     * 带水印大图
     *
     * @param editUrl
     * @return
     */
    public static final String bigStyle(String editUrl) {
        // bigStyle, originalWatermark and originalWatermarkUnification all append STYLE_BIG_WTR on
        // a host match, with no width condition.
        if (ImageLoaderConfig.checkUPyunRoot(editUrl)) {
            editUrl = ImageLoaderConfig.builderUrl(editUrl, STYLE_BIG_WTR);
        }
        return editUrl;
    }

    /**
     * 原图样式
     *
     * @param editUrl
     * @return
     */
    public static final String originalWatermark(String editUrl) {
        if (ImageLoaderConfig.checkUPyunRoot(editUrl)) {
            editUrl = ImageLoaderConfig.builderUrl(editUrl, STYLE_BIG_WTR);
        }
        return editUrl;
    }

    /**
     * 统一图片样式
     *
     * @param editUrl
     * @return
     */
    public static final String unification(String editUrl) {
        if (ImageLoaderConfig.checkUPyunRoot(editUrl)) {
            editUrl = ImageLoaderConfig.builderUrl(editUrl, STYLE_BIG);
        }
        return editUrl;
    }

    /**
     * 统一到带水印图片
     *
     * @param editUrl
     * @return
     */
    public static final String originalWatermarkUnification(String editUrl) {
        if (ImageLoaderConfig.checkUPyunRoot(editUrl)) {
            editUrl = ImageLoaderConfig.builderUrl(editUrl, STYLE_BIG_WTR);
        }
        return editUrl;
    }


    public static final String qrcodeStyle(String editUrl) {
        if (ImageLoaderConfig.checkUPyunRoot(editUrl)) {
            editUrl = ImageLoaderConfig.builderUrl(editUrl, STYLE_LIST);
        }
        return editUrl;
    }

    /**
     * 检测图片路径
     *
     * @param url
     * @return
     */
    public static boolean checkUPyunRoot(String url) {
        // Null and empty URLs are rejected before any contains test. Since the style methods call
        // builderUrl only after this returns true, they never pass it a null editUrl.
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        //正式图片域名
        String formalPicture = "https://img.shop.example";
        //测试图片域名
        String testPicture = "https://img-test.shop.example";


        String formalVideo = "https://vod.shop.example";

        // This is a substring match, not a prefix test: a URL carrying one of these hosts
        // anywhere, for example inside a query parameter, still counts as a match.
        if (url.contains(formalPicture) || url.contains(testPicture) || url.contains(formalVideo)) {
            return true;
        } else {
            // Only non-empty URLs that miss all three hosts reach Logger.d; the method still
            // returns false afterwards.
            Logger.d("checkUPyunRoot", url);
        }
        return false;
    }

    /**
     * 关于好东西标题图
     *
     * @param editUrl
     * @return
     */
    public static final String heaerStyle(String editUrl) {
        // Appends STYLE_BIG on a host match, with no m_widthPixels condition.
        if (ImageLoaderConfig.checkUPyunRoot(editUrl)) {
            editUrl = ImageLoaderConfig.builderUrl(editUrl, STYLE_BIG);
        }
        return editUrl;
    }

    /**
     * 商品列表
     *
     * @param editUrl
     * @return
     */
    public static final String productStyle(String editUrl) {
        if (ImageLoaderConfig.checkUPyunRoot(editUrl)) {
            editUrl = ImageLoaderConfig.builderUrl(editUrl, STYLE_LIST);
        }
        return editUrl;
    }

    /**
     * Uses String.concat with no separator: "x.png" and "!w1000" give "x.png!w1000". A null
     * editUrl or targetUrl throws NullPointerException.
     */
    public static String builderUrl(String editUrl, String targetUrl) {
        return editUrl.concat(targetUrl);
    }

    /**
     * 商品列表
     *
     * @param editUrl
     * @return
     */
    public static final String productStyle(String editUrl, int wScreen) {
        // Appends PRODUCT_WH where the one-argument productStyle appends STYLE_LIST.
        if (ImageLoaderConfig.checkUPyunRoot(editUrl)) {
            editUrl = ImageLoaderConfig.builderUrl(editUrl, PRODUCT_WH);
        }
        return editUrl;
    }


    /**
     * Parses the text after the last '/' as an int. "…/480" gives 480, which exceeds 300, so
     * STYLE_BIG is returned; "…/300" is not greater and falls through to STYLE_LIST. With no '/',
     * lastIndexOf returns -1, so the substring starts at 0 and the whole string is parsed.
     */
    public static String checkUrlStyle(String url) {
        int width = 300;
        try {
            String parttern = url.substring(url.lastIndexOf("/") + 1, url.length());
            width = Integer.valueOf(parttern);
            if (width > 300) {
                return ImageLoaderConfig.STYLE_BIG;
            }
        } catch (Exception e) {
        }
        // Reached for widths up to 300 and whenever parsing fails. For example, "…/pic.jpg" throws
        // NumberFormatException and a null url throws NullPointerException, and the empty catch
        // swallows both.
        return ImageLoaderConfig.STYLE_LIST;
    }


    /**
     * Same parsing and 300 threshold as checkUrlStyle, but returns STYLE_BIG_WEBP above 300 and
     * STYLE_LISY_WEBP otherwise, including on parse failure.
     */
    public static String checkUrlStyleWebP(String url) {
        int width = 300;
        try {
            String parttern = url.substring(url.lastIndexOf("/") + 1, url.length());
            width = Integer.valueOf(parttern);
            if (width > 300) {
                return ImageLoaderConfig.STYLE_BIG_WEBP;
            }
        } catch (Exception e) {
        }
        return ImageLoaderConfig.STYLE_LISY_WEBP;
    }


    /**
     * Builds a Fresco ImageRequest for the Uri that carries the given ResizeOptions.
     */
    public static ImageRequest builderImageRerequst(Uri uri, ResizeOptions options) {
        return ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(options).build();
    }


    /**
     * In every builder, width is the first argument and height the second. So builderQrcodeRequest
     * asks for 280 by 473 and builderBannerResizeOptions for 330 by 110, each passed through
     * dip2px first.
     */
    public static ResizeOptions builderAvatarRequest() {
        return builderResizeOptions(YHDXUtils.dip2px(80), YHDXUtils.dip2px(80));
    }


    public static ResizeOptions builderVideoRequest() {
        return builderResizeOptions(YHDXUtils.dip2px(231), YHDXUtils.dip2px(231));
    }


    public static ResizeOptions builderHaoDongXiRequest() {
        return builderResizeOptions(YHDXUtils.dip2px(60), YHDXUtils.dip2px(60));
    }


    /**
     * Width comes from YHDXUtils.m_widthPixels passed through dip2px; height is a fixed 185
     * through dip2px.
     */
    public static ResizeOptions conferenceRequest() {
        return builderResizeOptions(YHDXUtils.dip2px(YHDXUtils.m_widthPixels), YHDXUtils.dip2px(185));
    }


    /**
     * A square target whose two sides both come from m_widthPixels passed through dip2px.
     */
    public static ResizeOptions builderBackgroundRequest() {
        return builderResizeOptions(YHDXUtils.dip2px(YHDXUtils.m_widthPixels), YHDXUtils.dip2px(YHDXUtils.m_widthPixels));
    }

    public static ResizeOptions builderCounselorRequest() {
        return builderResizeOptions(YHDXUtils.dip2px(240), YHDXUtils.dip2px(240));
    }


    public static ResizeOptions builderQrcodeRequest() {
        return builderResizeOptions(YHDXUtils.dip2px(280), YHDXUtils.dip2px(473));
    }


    public static ResizeOptions builderSingleGridRequest() {
        return builderResizeOptions(YHDXUtils.dip2px(231), YHDXUtils.dip2px(231));
    }


    public static ResizeOptions builderSquareRequest() {
        return builderResizeOptions(YHDXUtils.dip2px(260), YHDXUtils.dip2px(155));
    }

    public static ResizeOptions builderProductItemResizeOptions() {
        return builderResizeOptions(YHDXUtils.dip2px(110), YHDXUtils.dip2px(110));
    }

    public static ResizeOptions builderGridItemResizeOptions() {
        return builderResizeOptions(YHDXUtils.dip2px(110), YHDXUtils.dip2px(110));
    }


    public static ResizeOptions builderBannerResizeOptions() {
        return builderResizeOptions(YHDXUtils.dip2px(330), YHDXUtils.dip2px(110));
    }

    /**
     * Converts both caller values through dip2px, whereas builderResizeOptions below hands its
     * arguments to ResizeOptions as they are.
     */
    public static ResizeOptions buildDpResizeOptions(int width, int heidht) {
        return builderResizeOptions(YHDXUtils.dip2px(width), YHDXUtils.dip2px(heidht));
    }

    public static ResizeOptions builderResizeOptions(int width, int heidht) {
        return new ResizeOptions(width, heidht);
    }

}
