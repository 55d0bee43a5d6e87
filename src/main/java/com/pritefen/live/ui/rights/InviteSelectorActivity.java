/*
 * Shows an invite page inside a WebViewFragment and builds a bottom-sheet poster dialog from share
 * data fetched from the server. gotoActivity passes the page URL, avatar, nickname and user id as
 * extras, which onCreate copies into fields. initData then appends the token and platform to the
 * URL and loads it. The share request runs on a tap of tvInvite or on an InviteSelectorH5Msg
 * event, and each successful response shows the dialog. The dialog is built from the first
 * successful response and then reused. The isSave flag, set by the QR-code option, is read and
 * cleared by the ShareLiveConverMsg subscriber to show one "saved" toast.
 */
package com.pritefen.live.ui.rights;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.InviteSelectorH5Msg;
import com.pritefen.live.common.event.msg.ShareLiveConverMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqShareJsApp;
import com.pritefen.live.protocol.entity.resp.RespinvteShareJsAppEntity;
import com.pritefen.live.ui.dialog.SelectorInviteShareDialog;
import com.pritefen.live.ui.dialog.liveshare.ShareManager;
import com.pritefen.live.ui.inviteselector.onTilteFromWebView;
import com.pritefen.live.ui.rightsandinterests.utils.RightsShareUtils;
import com.pritefen.live.ui.web.WebViewFragment;
import com.pritefen.live.utils.DisplayMetricsUtils;
import com.pritefen.live.utils.HeaderUtils;
import com.pritefen.live.utils.WechatUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.CommonHeadView;

public class InviteSelectorActivity extends BaseActivity implements onTilteFromWebView {


    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.rl_root)
    FrameLayout rlRoot;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    private InviteInternShipSelectorFragment mInviteInternShipSelectorFragment;
    private String mUrl = "";
    private SelectorInviteShareDialog mShareDialog = null;

    /**
     * Share type sent in the request so the server returns the invite-VIP share data.
     */
    public static final int SHARE_TYPE_INVITE_VIP = 5;
    private WebViewFragment mWebViewFragment;
    /**
     * Poster dialog, created on the first successful response and reused afterwards, so its
     * content always reflects that first response's data.
     */
    private Dialog shareDialog;
    private String avatar;
    private String nickName;
    private String userId;
    /**
     * Set when the QR-code option is tapped; the ShareLiveConverMsg subscriber clears it after
     * toasting, so one tap yields at most one toast.
     */
    private boolean isSave = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound and extras copied into fields before super.onCreate runs, so anything
        // the base class starts from there already sees them.
        setContentView(R.layout.activity_invite_selector_layout);
        ButterKnife.bind(this);
        mUrl = getIntent().getStringExtra("key_url");
        avatar = getIntent().getStringExtra("key_qrcode_avatar");
        nickName = getIntent().getStringExtra("key_name");
        userId = getIntent().getStringExtra("key_id");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        commonHeadView.setTitle("邀请会员加入");
        commonHeadView.setLayoutColor(R.color.color_1a1a1a);
        commonHeadView.getHeadTitleText().setTextSize(16);
        // A missing or empty key_url leaves mWebViewFragment null, so no fragment is added and
        // rl_root stays empty.
        if (!TextUtils.isEmpty(mUrl)) {
            // Parameters are appended with "&", so the URL is expected to already carry a query
            // string; for example "...?a=1" becomes "...?a=1&token=<token>&platform=Android".
            mWebViewFragment = WebViewFragment.newInstance(mUrl + "&token=" + HeaderUtils.getToken() + "&platform=" + "Android");
            mWebViewFragment.setTitleListener(this);
        }
        if (mWebViewFragment != null) {
            // replace removes whatever fragment rl_root already holds before adding the web page.
            getSupportFragmentManager().beginTransaction().replace(R.id.rl_root, mWebViewFragment).commit();
        }
        setListener();
        // With the button hidden, the share request is reached through the InviteSelectorH5Msg
        // subscriber rather than this click listener.
        tvInvite.setVisibility(View.GONE);
    }

    private void setListener() {
        tvInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getInviteSelectionOrMemberData();
            }
        });
    }

    /**
     * 获取邀请会员分享数据
     */
    public void getInviteSelectionOrMemberData() {
        // The request carries SHARE_TYPE_INVITE_VIP and two empty strings. The listener acts only
        // when the transport status succeeds and result.code equals Constants.COMPLETE, and
        // ignores every other outcome without feedback.
        RequestHandler.getInviteAppJsUrl(
                new ReqShareJsApp(SHARE_TYPE_INVITE_VIP, "", ""),
                new HttpTaskListener<RespinvteShareJsAppEntity>(RespinvteShareJsAppEntity.class) {
                    @Override
                    public void onResponse(final RespinvteShareJsAppEntity result, ResponseStatus status) {
                        if (ResponseStatus.isSucceed(status)) {
                            if (result.code == Constants.COMPLETE) {
                                // Skips building the dialog when the activity is finishing,
                                // because it needs a live window.
                                if (isFinishing()) return;
                                // Defers the dialog by 100 ms through the header view's message
                                // queue, which runs on the UI thread.
                                commonHeadView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        completeSelectionOrMemberData(result);
                                    }
                                }, 100);
                            }
                        }
                    }
                }, InviteSelectorActivity.this);
    }

    /**
     * Unwraps ContextWrapper layers until an Activity turns up, and returns null when the chain
     * ends in a context that is not an Activity.
     */
    private Activity getActivity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return null;
    }

    private void completeSelectionOrMemberData(RespinvteShareJsAppEntity result) {
        final RespinvteShareJsAppEntity.Data data = result.data;
        // Everything inside this block runs once; later calls only reach the show check at the
        // end.
        if (shareDialog == null) {
            shareDialog = new Dialog(this, R.style.DataSheet);

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View view = inflater.inflate(R.layout.dialog_rights_sharecard, null);
            // Tapping anywhere on the sheet's outer view dismisses it.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareDialog.dismiss();
                }
            });
            final RelativeLayout postBg = (RelativeLayout) view.findViewById(R.id.posterBg);
            // This empty listener consumes taps on the poster so they do not fall through to the
            // outer view's dismiss listener.
            postBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // The poster image is resized to 260dp wide once loaded; see setControllerListener.
            setControllerListener((SimpleDraweeView) view.findViewById(R.id.postImg), data.commonShareInfo.image);
            final SimpleDraweeView headImg = (SimpleDraweeView) view.findViewById(R.id.headImg);
            loadCircleImage(avatar, headImg);

            TextView name = (TextView) view.findViewById(R.id.name);

            // getNickName trims long names to six characters so the line fits the poster.
            name.setText(getNickName(nickName) + "邀请您成为友市VIP");

            SimpleDraweeView codeImg = (SimpleDraweeView) view.findViewById(R.id.codeImg);
            ImageLoader.loadNetImage(data.commonShareInfo.qrCode, codeImg);
            final ImageView close = (ImageView) view.findViewById(R.id.img_close);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareDialog.dismiss();
                }
            });
            final LinearLayout shareLy = (LinearLayout) view.findViewById(R.id.shareLy);

            view.findViewById(R.id.share_wechat_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String wxUrl = data.commonShareInfo.wxUrl;
                    // Shares a mini program with the title, page path and share image, then closes
                    // the sheet.
                    WechatUtils.shareMiniProgram(data.commonShareInfo.title, data.commonShareInfo.weappUrl, "",
                            data.commonShareInfo.weappShareImage, false);
                    shareDialog.dismiss();
                }
            });
            view.findViewById(R.id.share_circle_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saves a snapshot of the poster view through ShareManager, using the view's
                    // hash code as its name.
                    ShareManager.getInstance().saveImage(postBg, postBg.hashCode() + "", 102);
                    shareDialog.dismiss();
                }
            });
            view.findViewById(R.id.share_qrcode_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets isSave before sharing so the later ShareLiveConverMsg can show the
                    // saved toast; the dialog and close button are passed so RightsShareUtils can
                    // act on them.
                    isSave = true;
                    RightsShareUtils.shareImage(AppContext.getApp().getcurrentActivity(), postBg, shareLy, data.commonShareInfo.qrCode, 2, shareDialog, close);
                }
            });
            shareDialog.setContentView(view);

            Window window = shareDialog.getWindow();
            // Without a window the method returns here, so the dialog is neither sized nor shown
            // this time.
            if (window == null) return;
            WindowManager.LayoutParams lp = window.getAttributes();
            // The sheet spans the full screen width and is anchored at the bottom with its
            // content's height.
            lp.width = DisplayMetricsUtils.getWidthPixels();//设置宽度

            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.BOTTOM);
            shareDialog.setCanceledOnTouchOutside(true);
        }
        // Prevents a second show when a response or event arrives while the sheet is already open.
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    /**
     * Keeps at most 6 characters, e.g. "ABCDEFGH" becomes "ABCDEF..."; an empty or null name
     * becomes an empty string.
     */
    private String getNickName(String nickName) {
        if (TextUtils.isEmpty(nickName)) {
            return "";
        }
        int length = nickName.length();
        if (length <= 6) {
            return nickName;
        } else {
            return nickName.substring(0, 6) + "...";
        }
    }

    public void setControllerListener(final SimpleDraweeView target, String imgUrl) {

        // Once the final image arrives, resizes the target to 260dp wide and scales its height so
        // the image keeps its aspect ratio.
        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                if (imageInfo == null) {
                    return;
                }

                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();

                // Scale is target width over image width. For example, at density 3 the target is
                // 780px wide, and a 1080x1920 image gives 780/1080 ≈ 0.722, so the height is
                // (int)(1920 × 0.722) = 1386px.
                float scaleN = (float) YHDXUtils.dip2px(260) * 1.0f / width;

                ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
                layoutParams.width = YHDXUtils.dip2px(260);
                layoutParams.height = (int) (height * scaleN);

                target.setLayoutParams(layoutParams);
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

        // The URL is run through ImageLoaderConfig.backgroundStyle before parsing, so Fresco loads
        // the styled variant.
        Uri uri = Uri.parse(ImageLoaderConfig.backgroundStyle(imgUrl));
        DraweeController controller = Fresco.newDraweeControllerBuilder().setControllerListener(controllerListener).setUri(uri).build();

        target.setController(controller);

    }

    private void showDialog() {
        if (mShareDialog != null) {
            mShareDialog.dialogShow();
        } else {
            mShareDialog = new SelectorInviteShareDialog(this);
            mShareDialog.dialogShow();
        }
    }


    public static void gotoActivity(Activity activity, String url, String avatar, String nickName, String userId) {
        Intent intent = new Intent(activity, InviteSelectorActivity.class);
        intent.putExtra("key_url", url);
        intent.putExtra("key_qrcode_avatar", avatar);
        intent.putExtra("key_name", nickName);
        intent.putExtra("key_id", userId);
        activity.startActivity(intent);
    }

    /**
     * Subscribers are created and subscribed in field initializers, so they are active as soon as
     * the activity instance is constructed, even before onCreate.
     */
    private EventHub.Subscriber<InviteSelectorH5Msg> inviteSelectorH5Msg = new EventHub.Subscriber<InviteSelectorH5Msg>() {
        @Override
        public void onPublish(InviteSelectorH5Msg event) {
            getInviteSelectionOrMemberData();
        }
    }.subsribe();
    private EventHub.Subscriber<ShareLiveConverMsg> mShareLiveConverMsgs = new EventHub.Subscriber<ShareLiveConverMsg>() {
        @Override
        public void onPublish(ShareLiveConverMsg event) {
            // Waits 1500 ms, then toasts only if the QR-code option set isSave; events from other
            // sources show nothing.
            commonHeadView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isSave) {
                        ToastUtils.showToast("保存成功");
                        isSave = false;
                    }
                }
            }, 1500);
        }
    }.subsribe();

    @Override
    public void onReceivedTitle(String title) {
        // Guards against a title arriving while the header field is null.
        if (commonHeadView != null) {
            commonHeadView.setTitle(title);
        }
    }
}
