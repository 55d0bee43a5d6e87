/*
 * Shows a bottom dialog holding a swipeable carousel of invite posters, each built from a featured
 * picture, the signed-in user's avatar and nickname, and a QR code, with buttons to save the
 * current poster, share it to WeChat friends or Moments, or open a mini-program share. fillData
 * stores its inputs, sizes the carousel from the screen width, binds 100 pages that map by modulo
 * onto the real pictures, and wires the buttons, the dot indicator and ScaleInTransformer. Views
 * are bound in onCreate, which Dialog runs on the first show, so dialogShow must come before
 * fillData. The save and share handlers draw the current page into a bitmap, write it under the
 * share image path, add it to the gallery and, for shares, pass the path to WechatUtils. The
 * isSaveble flag turns on after 1.5 seconds, or when setControllerListener's image loads, and
 * until then the save and friend-share buttons do nothing.
 */
package com.pritefen.live.ui.inviteselector;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGAViewPager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.hyphenate.easeui.utils.ScreenUtils;
import com.pritefen.live.AppConfig;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.YiGuanAnalysisEngine;
import com.pritefen.live.ui.dialog.liveshare.ShareDialogUtils;
import com.pritefen.live.ui.video.utils.DeviceInfoUtils;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.GalleryUtils;
import com.pritefen.live.utils.MobileUtils;
import com.pritefen.live.utils.QRCodeUtils;
import com.pritefen.live.utils.SDCardUtil;
import com.pritefen.live.utils.WechatUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InviteSelectorPagerDialog extends Dialog {

    private String imageUrl;
    private String qrcodeUrl;
    /**
     * Set only by the Activity constructor. fillData and setControllerListener read it for the
     * screen width and dp conversion, so a dialog made with the Context constructor has it null.
     */
    private Activity mContext;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.share_qrcode_layout)
    LinearLayout shareQrcodeLayout;
    @BindView(R.id.share_circle_layout)
    LinearLayout shareCircleLayout;
    @BindView(R.id.rlClose)
    RelativeLayout rlClose;
    @BindView(R.id.share_wechat_layout)
    LinearLayout shareWechatLayout;
    @BindView(R.id.rl_svip_share_main)
    RelativeLayout rlSvipShareMain;
    @BindView(R.id.share_qrcode_tv)
    TextView shareQrcodeTv;
    @BindView(R.id.share_circle_tv)
    TextView shareCircleTv;
    @BindView(R.id.share_wechat_tv)
    TextView shareWechatTv;
    @BindView(R.id.ivQrocodes)
    ImageView ivQrocodes;
    @BindView(R.id.ivCircle)
    ImageView ivCircle;
    @BindView(R.id.ivWeacht)
    ImageView ivWeacht;
    @BindView(R.id.share_link_layout)
    LinearLayout share_link_layout;
    /**
     * Checked by the save and WeChat-friend click handlers. The 1500 ms delayed task in
     * setListener and onFinalImageSet in setControllerListener both set it to true.
     */
    private boolean isSaveble = false;
    /**
     * Path of the last poster written by either saveImage. The WeChat variant reads it back to
     * pass to WechatUtils.shareImage.
     */
    private String mSharePath;
    private String miniUrl;
    private String title;
    private String describe;
    private String avatar;
    private String nickName;
    private String minBgUrl;
    @BindView(R.id.header_banner)
    BGABanner banner;
    @BindView(R.id.ll_dot)
    LinearLayout ll_dot;
    /**
     * Real pictures behind the carousel. Adapter binds, page-change events and click handlers all
     * index into it with position % size().
     */
    private List<String> featuredPictures;
    private Drawable unChoose;
    private Drawable choose;
    private int dp2;
    private int dp8;
    private String shareWeappImage;
    private String imageUrlIndex;

    public InviteSelectorPagerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Uses the HomePopDialogStyle theme and keeps the Activity, which later code needs for screen
     * metrics.
     */
    public InviteSelectorPagerDialog(@NonNull Activity mContexts) {
        this(mContexts, R.style.HomePopDialogStyle);
        this.mContext = mContexts;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_invite_selector_poster_pager_dialog);
        ButterKnife.bind(this);

    }

    /**
     * Avatar and nickname come from LoginEngine at call time, not from the arguments. Every page,
     * click handler and indicator dot reads the featuredPictures kept here.
     */
    public void fillData(String imageUrl, String qrcodeUrl, String miniUrl, String describe, String title, List<String> featuredPictures, String shareWeappImage) {
        this.imageUrl = imageUrl;
        this.qrcodeUrl = qrcodeUrl;
        this.miniUrl = miniUrl;
        this.title = title;
        this.describe = describe;
        this.avatar = LoginEngine.getUserInfo().avatar;
        this.nickName = LoginEngine.getUserInfo().nickname;
        this.featuredPictures = featuredPictures;
        this.shareWeappImage = shareWeappImage;

        int margin = 0;
        int itemHeight = 0;
        int itemWidth = 0;
        // Values in (0, 4.3] pick the compact layout: wider side margins, a smaller base poster
        // size, and the close bar narrowed to 265 dp. Any other value, including zero or negative,
        // picks the larger layout.
        float scale = MobileUtils.getPingMuSize(getContext());
        if (scale > 0 && scale <= 4.3) {
            margin = 40;
            itemWidth = 276;
            itemHeight = 404;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlClose.getLayoutParams();
            params.width = YHDXUtils.dip2px(265);
            rlClose.setLayoutParams(params);

        } else {
            margin = 30;
            itemWidth = 302;
            itemHeight = 480;
        }
        // Base sizes are scaled by screenWidth / height_layout (375). At 1080 px wide the large
        // layout gives 302*1080/375 = 869 px by 480*1080/375 = 1382 px, with integer division
        // truncating.
        int width = DeviceInfoUtils.getScreenWidth(mContext);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rlSvipShareMain.getLayoutParams();
        int finalItemWidth = itemWidth * width / height_layout;
        int finalItemHeight = itemHeight * width / height_layout;
        // The container spans the full screen width but takes its height from the poster height,
        // so neighbouring pages can show beside the centred one.
        lp.width = width;
        lp.height = finalItemHeight;
        rlSvipShareMain.setLayoutParams(lp);

        // The adapter ignores the model string and uses only position. It sizes each page's poster
        // container to the scaled width and height computed above.
        banner.setAdapter((BGABanner.Adapter<RelativeLayout, String>) (banner, itemView, model, position) -> {
            RelativeLayout rl_main_avatar_layout = itemView.findViewById(R.id.rllayout);
            RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) rl_main_avatar_layout.getLayoutParams();
            lp1.width = finalItemWidth;
            lp1.height = finalItemHeight;
            rl_main_avatar_layout.setLayoutParams(lp1);
            // 125 of 255 makes the avatar strip's background about half transparent. This changes
            // the drawable itself, which may be shared with other users of the same resource.
            itemView.findViewById(R.id.rl_avatar).getBackground().setAlpha(125);
            SimpleDraweeView ivBg = itemView.findViewById(R.id.ivBg);
            SimpleDraweeView ivPortrait = itemView.findViewById(R.id.ivPortrait);
            TextView tvName = itemView.findViewById(R.id.tvName);
            SimpleDraweeView ivQrcodes = itemView.findViewById(R.id.iv_qrcode);
            // With one picture the banner has only one page, so index 0 is taken directly.
            if (featuredPictures.size() == 1) {
                imageUrlIndex = featuredPictures.get(0);
                ImageLoader.loadPager(featuredPictures.get(0), ivBg);
            } else {
                // Page positions run 0..99, so the modulo maps them onto the real pictures.
                // imageUrlIndex is rewritten on every bind, so it holds the picture of the page
                // bound last, not the current one; the save and share handlers name their file
                // after the current page's picture.
                imageUrlIndex = featuredPictures.get(position % featuredPictures.size());
                ImageLoader.loadPager(featuredPictures.get(position % featuredPictures.size()), ivBg);
            }
            // Every page shows the same QR code and nickname. Only the background picture changes
            // from page to page.
            ImageLoader.loadQRcodes(this.qrcodeUrl, ivQrcodes);
            if (!TextUtils.isEmpty(avatar)) {
                ImageLoader.loadCircleImageView(avatar, ivPortrait, "!/fw/120", R.drawable.default_avatar_icon, 25, 25);
            }
            tvName.setText(getNickName(nickName));
        });
        // One dot per real picture, not per banner page. Dot 0 is highlighted further down.
        resetIndicator(featuredPictures.size());
        banner.setDelegate(new BGABanner.Delegate<RelativeLayout, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, RelativeLayout itemView, String model, int position) {
            }
        });
        // Turned off so the scaled neighbour pages drawn outside the pager's padded bounds stay
        // visible.
        banner.setClipChildren(false);

        setListener();

        banner.setVisibility(View.VISIBLE);
        // The page count comes from getMaxList, so with several pictures the user can keep swiping
        // far in both directions.
        banner.setData(R.layout.item_poster_page_layout, getMaxList(), null);
        BGAViewPager viewPager = banner.getViewPager();
        // The 15 dp gap plus the left and right margins leave the side pages partly visible, which
        // ScaleInTransformer shrinks.
        viewPager.setPageMargin(ScreenUtils.dip2px(mContext, 15));
        RelativeLayout.LayoutParams vpLayoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        vpLayoutParams.leftMargin = ScreenUtils.dip2px(mContext, margin);
        vpLayoutParams.rightMargin = ScreenUtils.dip2px(mContext, margin);
        viewPager.setLayoutParams(vpLayoutParams);
        viewPager.setPageTransformer(true, new ScaleInTransformer());
        dp8 = YHDXUtils.dip2px(16);
        dp2 = YHDXUtils.dip2px(15);
        // These drawables and dp8/dp2 are loaded here, but the dots get their backgrounds from
        // share_dot_select and share_dot_nor in refreshIndicatorFocus.
        unChoose = ContextCompat.getDrawable(this.getContext(), R.drawable.shape_unchoose_home);
        choose = ContextCompat.getDrawable(this.getContext(), R.drawable.shape_choose_home);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // With one picture the position is always 0. Otherwise the raw page index is
                // reduced by modulo, e.g. page 31 with 3 pictures lights dot 1.
                if (featuredPictures.size() == 1) {
                    refreshIndicatorFocus(position);
                } else {
                    refreshIndicatorFocus(position % featuredPictures.size());
                    // Keeps the raw pager index, not the picture index.
                    currentPosition = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Marks the first dot by hand, since setCurrentItem below may not fire onPageSelected when
        // the target page is already current.
        refreshIndicatorFocus(0);
        // The pager starts ten rounds in, so the user can swipe left straight away. With 3
        // pictures this is item 30, and 30 % 3 = 0, the first picture. With one picture the target
        // 10 is beyond the single item and ViewPager clamps it to 0. With ten or more pictures the
        // pager starts at the largest multiple of the count not above item 50.
        viewPager.setCurrentItem(featuredPictures.size() < 10 ? featuredPictures.size() * 10
                : (50 / featuredPictures.size()) * featuredPictures.size());
    }

    /**
     * Null or empty names are returned unchanged. Longer names keep their first 6 chars plus
     * "...", e.g. "abcdefgh" becomes "abcdef...".
     */
    private String getNickName(String nickName) {
        if (TextUtils.isEmpty(nickName)) {
            return nickName;
        }
        if (nickName.length() <= 6) {
            return nickName;
        }
        return nickName.substring(0, 6) + "...";
    }

    /*
    获取长度100的数组，只有一张图片时长度为1
     */
    private List<String> getMaxList() {
        // The entries are just the strings "0" to "99". The adapter only uses their position, so
        // their content does not matter.
        List<String> chengedPics = new ArrayList<>();
        int size = 100;
        if (this.featuredPictures != null && this.featuredPictures.size() == 1) {
            size = 1;
        }
        for (int i = 0; i < size; i++) {
            chengedPics.add(i + "");
        }
        return chengedPics;
    }

    /**
     * On a final image it sizes the view to screen width minus 40 dp with a 375:500 ratio, shows
     * the root, enables the save button and sets isSaveble. A load failure hides the root and
     * closes the dialog.
     */
    public void setControllerListener(SimpleDraweeView simpleDraweeView, String url) {
        BaseControllerListener baseControllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(
                    String id,
                    @Nullable ImageInfo imageInfo,
                    @Nullable Animatable animatable) {
                if (imageInfo == null) {
                    return;
                }
                // At 1080 px wide with density 3 this gives 1080 - 120 = 960 px, and the next
                // lines make the height 960*500/375 = 1280 px.
                int screenWidth = DeviceInfoUtils.getScreenWidth(mContext) - com.yalantis.ucrop.util.ScreenUtils.dip2px(mContext, 40);
                ViewGroup.LayoutParams lp = simpleDraweeView.getLayoutParams();
                lp.width = screenWidth;
                lp.height = screenWidth * 500 / 375;
                simpleDraweeView.setLayoutParams(lp);
                rlRoot.setVisibility(View.VISIBLE);
                shareQrcodeLayout.setAlpha(1f);
                shareQrcodeLayout.setClickable(true);
                isSaveble = true;
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                Logger.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
                rlRoot.setVisibility(View.GONE);
                dismiss();
            }
        };

        // The URL passes through ImageLoaderConfig.backgroundStyle before being parsed into the
        // Fresco request.
        Uri uri = Uri.parse(ImageLoaderConfig.backgroundStyle(url));

        simpleDraweeView.setController(
                Fresco.newDraweeControllerBuilder().setControllerListener(baseControllerListener).setUri(uri)
                        .build());
    }

    /**
     * Wires every button. It also starts a 1.5 s timer that unlocks saving even if no image
     * callback ever arrives.
     */
    private void setListener() {
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        shareQrcodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSaveble) {
                    // The picture index is currentItem % count. That picture's URL only names the
                    // file; the saved pixels come from drawing the page view.
                    saveImage(banner.getItemView(banner.getCurrentItem()), featuredPictures.get(banner.getCurrentItem() % featuredPictures.size()));//本地保存
                    DataStatisticsEngine.getInstance().clickInviteSelectorShare("shareInviteSelector", BusinessUtils.getUserID(), "inviteSelector", "savepic");
                    clickShare("saveimage");
                }
            }
        });
        shareWechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSaveble) {
                    // Same capture as the save button, but the false flag sends the file to a
                    // WeChat friend chat instead of only saving it.
                    saveImage(false, banner.getItemView(banner.getCurrentItem()), featuredPictures.get(banner.getCurrentItem() % featuredPictures.size()));//微信好友
                    DataStatisticsEngine.getInstance().clickInviteSelectorShare("shareInviteSelector", BusinessUtils.getUserID(), "inviteSelector", "savepic");
                    clickShare("wxfriend");
                }
            }
        });
        shareCircleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the save and friend buttons, this handler does not check isSaveble, so
                // the Moments share runs at any time.
                clickShare("wxCircl");
                DataStatisticsEngine.getInstance().clickInviteSelectorShare("shareInviteSelector", BusinessUtils.getUserID(), "inviteSelector", "wxCircle");
                saveImage(true, banner.getItemView(banner.getCurrentItem()), featuredPictures.get(banner.getCurrentItem() % featuredPictures.size()));//微信朋友圈
            }
        });
        share_link_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the mini-program share with the shareWeappImage, title and miniUrl passed
                // to fillData.
                showShareMiniDialog();
                clickShare("shareurl");
            }
        });

        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // An empty listener still makes this area clickable, so taps on the poster area are
        // consumed there. They don't reach an underlying view such as rlRoot, whose listener
        // dismisses the dialog.
        rlSvipShareMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Posting to the view runs the task on the main thread once the delay passes, even if the
        // image callback never sets the flag.
        rlSvipShareMain.postDelayed(new Runnable() {
            @Override
            public void run() {
                isSaveble = true;
            }
        }, 1500);

    }

    private void showShareMiniDialog() {
        ShareDialogUtils.showBCDialog(mContext, shareWeappImage, title, miniUrl);
    }

    private void shareWX(String title, String describe, String miniUrl, String imageUrl, boolean isCircle) {
        // Shares a web page link with the fixed share_logo drawable as thumbnail. isCircle picks
        // Moments over a friend chat.
        WechatUtils.shareWebs(title, imageUrl, miniUrl, describe, isCircle, R.drawable.share_logo);

    }

    private void shareMiniProgram(String type, String backupImageUrl, String title) {
        // Passes an empty string and false as WechatUtils' fourth and fifth arguments, keeping
        // only type, image and title from the caller.
        WechatUtils.shareMiniProgram(type, backupImageUrl, "", title, false);
    }

    private String buildMiniTitle() {
        StringBuffer title = new StringBuffer();
        // The nickname is read from LoginEngine on each call, so a null nickname produces the text
        // "null" before the suffix.
        title.append(LoginEngine.getUserInfo().nickname + "邀您购买友市精选商品");
        return title.toString();
    }

    //保存单张图片并分享到微信
    private void saveImage(boolean isCircle, View view, String imageUrl) {
        // The three share buttons stay disabled while the bitmap is drawn and written. The finally
        // block turns them back on whatever the outcome.
        boolean isSuccess = false;
        String filePath = "";
        String fileName = "";
        shareQrcodeLayout.setEnabled(false);
        shareCircleLayout.setEnabled(false);
        shareWechatLayout.setEnabled(false);
        try {
            // Bitmap.createBitmap throws IllegalArgumentException when the view has zero width or
            // height, e.g. before layout. The catch handles it and the save-fail toast follows.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            if (bitmap != null) {
                // The name is the URL's hashCode, so saving the same picture twice overwrites one
                // file. A negative hash gives names like "-42.jpg".
                fileName = imageUrl.hashCode() + ".jpg";
                filePath = AppConfig.getInstant().getShareImagePath() + "/" + fileName;
                SDCardUtil.saveBitmap(filePath, bitmap);
                // Set before the finally block runs, so shareImage there gets the path written
                // just now.
                mSharePath = filePath;
                isSuccess = true;
            }
        } catch (Exception e) {
            Logger.exception(e);
            // On an exception the finally block shows the product_save_fail toast.
        } finally {
            //把文件插入系统图库
            if (isSuccess) {
                GalleryUtils.insertMedia(filePath, fileName);
                //保存图片后通知图库更新
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                // Sharing happens only after the file is saved and added to the gallery. Nothing
                // is sent when the capture fails.
                WechatUtils.shareImage(mSharePath, isCircle);
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
            }
            shareQrcodeLayout.setEnabled(true);
            shareCircleLayout.setEnabled(true);
            shareWechatLayout.setEnabled(true);
        }
    }

    //保存单张图片
    private void saveImage(View view, String imageUrl) {
        boolean isSuccess = false;
        String filePath = "";
        String fileName = "";
        // The close bar is hidden while the poster is captured and restored in the finally block,
        // on success and failure alike.
        rlClose.setVisibility(View.GONE);
        shareQrcodeLayout.setEnabled(false);
        shareCircleLayout.setEnabled(false);
        shareWechatLayout.setEnabled(false);
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            if (bitmap != null) {
                fileName = imageUrl.hashCode() + ".jpg";
                filePath = AppConfig.getInstant().getShareImagePath() + "/" + fileName;
                SDCardUtil.saveBitmap(filePath, bitmap);
                mSharePath = filePath;
                isSuccess = true;
            }
        } catch (Exception e) {
            Logger.exception(e);
            rlClose.setVisibility(View.VISIBLE);
        } finally {
            //把文件插入系统图库
            if (isSuccess) {
                GalleryUtils.insertMedia(filePath, fileName);
                //保存图片后通知图库更新
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                shareQrcodeLayout.setEnabled(true);
                // The success toast is a literal string, while failure uses the product_save_fail
                // resource.
                ToastUtils.showToast("保存成功");
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
                shareQrcodeLayout.setEnabled(false);
            }
            // These calls run on every path, so all three buttons end up enabled after a save
            // attempt.
            shareQrcodeLayout.setEnabled(true);
            shareCircleLayout.setEnabled(true);
            shareWechatLayout.setEnabled(true);
            rlClose.setVisibility(View.VISIBLE);
        }
    }

    //分享方式埋点
    private void clickShare(String shareType) {
        // Sends one analytics event per tap. share_var is always "poster" and sharetype_var names
        // the button, e.g. "saveimage" or "wxfriend".
        HashMap<String, Object> attrib = new HashMap<>();
        attrib.put("share_var", "poster");
        attrib.put("sharetype_var", shareType);
        YiGuanAnalysisEngine.getInstance().trackEvent(getContext(), "inviteshare_event", attrib);
    }

    /**
     * show() runs first, which triggers onCreate and view binding the first time. The window
     * settings are applied after it.
     */
    public void dialogShow() {
        show();
        setDialogWindowAttr();
    }

    /**
     * 设置弹出框底部居中并且铺满屏幕
     */
    private void setDialogWindowAttr() {
        Window window = this.getWindow();
        if (null == window) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width comes from YHDXUtils.m_widthPixels, not from this dialog's context. Combined
        // with BOTTOM gravity, the dialog spans the screen at its lower edge.
        lp.width = YHDXUtils.m_widthPixels;
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(lp);
    }

    /**
     * Writes a QR image for content to a file named after content's hashCode in the share QR
     * folder, and loads it into the view only if QRCodeUtils reports success.
     */
    private void bilderQrcode(String content, SimpleDraweeView view) {
        boolean isSuccess = false;
        String qrPath = AppConfig.getInstant().getShareQrImagePath() + "/" + content.hashCode() + ".jpg";
        try {
            // Exceptions from creating the folder or file are ignored. createQRImage still runs
            // and its result alone decides whether the image is loaded.
            SDCardUtil.createDir(AppConfig.getInstant().getShareQrImagePath());
            SDCardUtil.createFile(AppConfig.getInstant().getShareQrImagePath(), content.hashCode() + ".jpg");
        } catch (Exception e) {
        }
        isSuccess = QRCodeUtils.createQRImage(content, null, qrPath);
        if (isSuccess) {
            ImageLoader.loadQRcodeFile(qrPath, view);
        }
    }

    /**
     * Scales pages by their offset from centre. The centred page is full size and neighbours
     * shrink to 0.95, pivoting on the edge nearest the centre page so the gap between them stays
     * tight.
     */
    public static class ScaleInTransformer implements ViewPager.PageTransformer {

        private static final float DEFAULT_MIN_SCALE = 0.95f;
        public static final float DEFAULT_CENTER = 0.5f;

        private float mMinScale = DEFAULT_MIN_SCALE;
        private int pageWidth;
        private int pageHeight;

        @Override
        public void transformPage(View page, float position) {
            // The handlers below read pageWidth from these fields, so it must be refreshed here
            // before dispatching.
            pageWidth = page.getWidth();
            pageHeight = page.getHeight();

            // Integer halves are used for the pivot. The handlers then move only the X pivot.
            page.setPivotY(pageHeight / 2);
            page.setPivotX(pageWidth / 2);

            // ViewPager reports position as the page's offset in page widths, with 0 centred, -1
            // one page left and +1 one page right.
            if (position < -1) {
                handleInvisiblePage(page, position);
            } else if (position <= 0) { // [-1,0]
                handleLeftPage(page, position);
            } else if (position <= 1) { // (0,1]
                handleRightPage(page, position);
            } else { // (1,+Infinity]
                handleInvisiblePage2(page, position);
            }
        }

        /**
         * A page more than one width to the left stays at minimum scale, pivoting on its right
         * edge, matching handleLeftPage at -1.
         */
        public void handleInvisiblePage(View page, float position) {
            page.setScaleX(mMinScale);
            page.setScaleY(mMinScale);
            page.setPivotX(pageWidth);
        }

        public void handleLeftPage(View page, float position) {
            // The pivot slides from the centre at 0 to the right edge at -1, e.g. -0.5 puts it at
            // 0.75 of the width.
            page.setPivotX(pageWidth * (DEFAULT_CENTER + DEFAULT_CENTER * -position));
            // The scale runs linearly from 0.95 at -1 to 1 at 0, e.g. -0.5 gives 0.975.
            float scaleFactor = mMinScale + (1 - mMinScale) * (1 + position);
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        }

        public void handleRightPage(View page, float position) {
            // Mirror of the left case: the pivot moves from the centre at 0 to the left edge at 1,
            // e.g. 0.5 puts it at 0.25 of the width.
            page.setPivotX(pageWidth * (DEFAULT_CENTER * (1 - position)));
            float scaleFactor = 1 - mMinScale;
            // 0.95 + 0.05 * (1 - position) gives 1 at 0, 0.975 at 0.5 and 0.95 at 1.
            float scaleX = mMinScale + (scaleFactor * (1 - position));
            page.setScaleX(scaleX);
            page.setScaleY(scaleX);
        }

        private void handleInvisiblePage2(View page, float position) {
            // A page beyond +1 pivots on its left edge at minimum scale, continuing
            // handleRightPage at 1.
            page.setPivotX(0);
            page.setScaleX(mMinScale);
            page.setScaleY(mMinScale);
        }
    }

    /**
     * Updated only in the multi-picture branch of onPageSelected, where it stores the raw page
     * index.
     */
    int currentPosition = 0;

    /**
     * Rebuilds the dots from scratch, so calling it again with a new count leaves no stale views.
     * The dots have no background until refreshIndicatorFocus sets one.
     */
    private void resetIndicator(int size) {
        ll_dot.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView indicateView = new ImageView(this.getContext());
            // The size and margins are raw pixels, not dp, so the dots look smaller on denser
            // screens.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16, 16);
            params.setMargins(10, 0, 10, 0);
            indicateView.setLayoutParams(params);
            ll_dot.addView(indicateView);
        }
    }

    /**
     * Expects a picture index in 0..size-1. An index outside that range leaves every dot
     * unselected.
     */
    private void refreshIndicatorFocus(int clickPosition) {
        for (int i = 0; i < ll_dot.getChildCount(); i++) {
            View childAt = ll_dot.getChildAt(i);
            if (childAt instanceof ImageView) {
                (((ImageView) childAt)).setBackgroundResource(clickPosition == i ? R.drawable.share_dot_select : R.drawable.share_dot_nor);
            }
        }
    }
    /**
     * Integer division makes this 375, the width the base poster sizes in fillData are scaled
     * against.
     */
    private int height_layout = 3756/10;
}
