/*
 * Shows a share card for a chat room or conference and shares it as an image. The card's data
 * (name, avatar, banner, title, description, start date and share url) comes from intent extras
 * set by gotoActivity. If any of id, url, name, avatar or image is empty, the data is fetched
 * instead through RequestHandler.chatroomDetail. Both paths end in setData, which fills the card
 * and starts builderQrcode on a background thread. builderQrcode caches a QR image named after the
 * url's hash and posts the decoded bitmap back to the UI thread. A tap on a share button goes to
 * saveImage, which reuses the same hash to name the rendered card, so builderQrcode must already
 * have set mBuilderQrcodePath.
 */
package com.pritefen.live.ui.conference;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppConfig;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.js.WebJs;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqChatroomGoingDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespChatroomDetailEntity;
import com.pritefen.live.utils.DateUtils;
import com.pritefen.live.utils.GalleryUtils;
import com.pritefen.live.utils.QRCodeUtils;
import com.pritefen.live.utils.SDCardUtil;
import com.pritefen.live.utils.WechatUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.ImageIntensifyView;

import java.io.File;

public class ConferenceShareUIActivity extends BaseActivity {

    @BindView(R.id.complete_info_layout)
    RelativeLayout mCommpleteQrcodeLayout;
    @BindView(R.id.commplete_max_layout)
    LinearLayout commpleteMaxLayout;
    @BindView(R.id.content_layout)
    RelativeLayout mContentLayout;
    @BindView(R.id.qrcode_save_layout)
    TextView mQrcodeSaveLayout;
    @BindView(R.id.share_chat_layout)
    LinearLayout mShareChatLayout;
    @BindView(R.id.share_gorup_layout)
    LinearLayout mShareGorupLayout;
    @BindView(R.id.layout)
    RelativeLayout mLayout;
    @BindView(R.id.logo_iv)
    ImageView mLogoImage;
    @BindView(R.id.name_tv)
    TextView mNameText;
    @BindView(R.id.title_tv)
    TextView mTitleText;
    @BindView(R.id.content_tv)
    RelativeLayout mContentText;
    @BindView(R.id.product_iv)
    SimpleDraweeView mProductImage;
    @BindView(R.id.avator_iv)
    SimpleDraweeView mAvatorImage;
    @BindView(R.id.titlesss_tv)
    TextView mTitlesssText;
    @BindView(R.id.content_small_tv)
    TextView mContentSmallText;
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.qrcode_iv)
    ImageIntensifyView mQrcodeImage;
    @BindView(R.id.finger_iv)
    SimpleDraweeView mFingerImage;
    @BindView(R.id.share_chat_iv)
    SimpleDraweeView mshareChatImage;


    /**
     * Path of the QR file whose bitmap was last decoded into mQrcodeImage; set only by
     * builderQrcode, on a cache hit or after a successful encode.
     */
    private String mShareImagePath;

    private String mName;

    private String mImage;

    private String mTitle;

    private String mGoodsId;

    private String mContent;

    private String mDate;

    private String mUrl;

    /**
     * Copy of mUrl taken when the QR is built; its hashCode names both the cached QR file and the
     * rendered share image, so one url maps to one file of each kind.
     */
    private String mBuilderQrcodePath;

    /**
     * Full path of the rendered card under getShareImagePath; saveImage treats an empty value as a
     * failed share.
     */
    private String mBuilderSharePath;

    private String mAvatar;

    private String mConferenceId;

    /**
     * Detail entity kept after a successful request; its fields are copied into the display
     * strings above.
     */
    private RespChatroomDetailEntity.ChatroomEntity mChatroomEntity;

    private final int UI_SHOW_LOADING = 0;
    private final int UI_SHOW_DATA = 1;
    private final int UI_SHOW_ERROR = 2;


    private final WebJs mWebJs = new WebJs();
    private boolean isLoadUrl = false;


    Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so every bound field is
        // already assigned when the base class's onCreate runs.
        setContentView(R.layout.activity_conference_ui_tips);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // The card stays hidden until setData makes it visible, so nothing half-filled shows while
        // loading or while waiting for a permission answer.
        mLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        // Any exception during setup is logged and closes the activity instead of leaving a broken
        // card on screen.
        try {
            mShareChatLayout.setOnClickListener(this);
            mShareGorupLayout.setOnClickListener(this);
            mCommpleteQrcodeLayout.setOnClickListener(this);
            mName = getIntent().getStringExtra("key_name");
            mAvatar = getIntent().getStringExtra("key_qrcode_avatar");
            mGoodsId = getIntent().getStringExtra("key_productg_details_id");
            mImage = getIntent().getStringExtra("key_qrcode_image");
            mTitle = getIntent().getStringExtra("key_qrcode_title");
            mContent = getIntent().getStringExtra("key_content");
            mUrl = getIntent().getStringExtra("key_qrcode_url");
            mDate = getIntent().getStringExtra("key_date");
            mConferenceId = getIntent().getStringExtra("key_id");
            ViewGroup.LayoutParams params = commpleteMaxLayout.getLayoutParams();
            // The card is sized from a 280 by 470 dp base: dip2px converts each side to pixels,
            // and scaleXY returns the final width in [0] and height in [1].
            int[] ints = YHDXUtils.scaleXY(YHDXUtils.dip2px(280.0F), YHDXUtils.dip2px(470.0F));
            params.width = ints[0];
            params.height = ints[1];
            commpleteMaxLayout.setLayoutParams(params);
            // Work continues only when checkScrdStorage returns true; otherwise the same
            // request-or-setData choice is made later in onRequestPermissionsResult once the user
            // answers.
            if (checkScrdStorage()) {
                // load details from the server unless everything was passed in
                if (TextUtils.isEmpty(mConferenceId) || TextUtils.isEmpty(mUrl) || TextUtils.isEmpty(mName) || TextUtils.isEmpty(mAvatar) || TextUtils.isEmpty(mImage)) {
                    request();
                } else {
                    setData();
                }
            }
        } catch (Exception e) {
            Logger.exception(e);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requesCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requesCode, permissions, grantResults);
        // Request codes 225 and 226 are handled identically. On a grant, this repeats initData's
        // choice between fetching and showing. An empty result array or a denial shows a toast and
        // leaves the card hidden, without closing the activity.
        switch (requesCode) {
            case 225:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (TextUtils.isEmpty(mConferenceId) || TextUtils.isEmpty(mUrl) || TextUtils.isEmpty(mName) || TextUtils.isEmpty(mAvatar) || TextUtils.isEmpty(mImage)) {
                        request();
                    } else {
                        setData();
                    }
                } else {
                    Toast.makeText(AppContext.getApp(), "\u5b58\u50a8\u5361\u8bfb\u5199\u6743\u9650\u5df2\u88ab\u7981\u6b62", Toast.LENGTH_SHORT).show();
                }
                break;
            case 226:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (TextUtils.isEmpty(mConferenceId) || TextUtils.isEmpty(mUrl) || TextUtils.isEmpty(mName) || TextUtils.isEmpty(mAvatar) || TextUtils.isEmpty(mImage)) {
                        request();
                    } else {
                        setData();
                    }
                } else {
                    Toast.makeText(AppContext.getApp(), "\u5b58\u50a8\u5361\u8bfb\u5199\u6743\u9650\u5df2\u88ab\u7981\u6b62", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fills the card from the current fields, formatting the name and the date through string
     * resources. The raw date goes through DateUtils.time first. QR building runs on a new thread
     * because it writes a file and encodes an image, and its results come back through
     * runOnUiThread.
     */
    public void setData() {
        mLayout.setVisibility(View.VISIBLE);
        mNameText.setText(YHDXUtils.getFormatResString(R.string.seek_names, mName));
        loadCircleImage(mAvatar, mAvatorImage);
        loadBannerImage(mImage, mProductImage);
        mTitlesssText.setText(mTitle);
        mContentSmallText.setText(mContent);
        mDateTv.setText(YHDXUtils.getFormatResString(R.string.seek_date, DateUtils.time(mDate)));
        new Thread(new Runnable() {
            @Override
            public void run() {
                builderQrcode();
            }
        }).start();
    }

    /**
     * Shows the loading dialog and fetches the detail by mConferenceId. On success with code
     * COMPLETE and non-null data, every display field except the id is overwritten by the server's
     * values before setData. Any other outcome shows the response message and closes the activity.
     */
    private void request() {
        getLoadingDialog().show();
        ReqChatroomGoingDetailEntity reqChatroomGoingDetailEntity = new ReqChatroomGoingDetailEntity(mConferenceId);
        RequestHandler.chatroomDetail(reqChatroomGoingDetailEntity, new HttpTaskListener<RespChatroomDetailEntity>(RespChatroomDetailEntity.class) {
            @Override
            public void onResponse(RespChatroomDetailEntity resp, ResponseStatus status) {
                getLoadingDialog().hide();
                if (ResponseStatus.isSucceed(status)) {
                    if (resp != null && resp.code == Constants.COMPLETE && resp.data != null) {
                        mChatroomEntity = resp.data;
                        mName = mChatroomEntity.nickname;
                        mAvatar = mChatroomEntity.avatar;
                        mImage = mChatroomEntity.images;
                        mTitle = mChatroomEntity.title;
                        mContent = mChatroomEntity.description;
                        mUrl = mChatroomEntity.url;
                        mDate = mChatroomEntity.startdateline;
                        setData();
                    } else {
                        if (resp != null) {
                            ToastUtils.showToast(resp.msg);
                        }
                        finish();
                    }
                } else {
                    ToastUtils.showToast(resp.msg);
                    finish();
                }
            }
        }, ConferenceShareUIActivity.this);
    }

    /**
     * Runs off the UI thread. For example, if the url's hashCode is 104 the path is <share QR
     * dir>/104.jpg; a negative hash such as -104 gives -104.jpg. A later call with the same url
     * reuses that file while it exists and is non-empty.
     */
    private void builderQrcode() {
        try {
            mBuilderQrcodePath = mUrl;
            String qrcodePath = AppConfig.getInstant().getShareQrImagePath() + "/" + String.valueOf(mBuilderQrcodePath.hashCode()) + ".jpg";
            File file = new File(qrcodePath);
            // the QR image is cached by the hash of the url and only generated once
            if (!file.exists() || file.length() == 0) {
                // A failure to create the folder or file is only logged; createQRImage is still
                // attempted on the same path.
                try {
                    SDCardUtil.createDir(AppConfig.getInstant().getShareQrImagePath());
                    SDCardUtil.createFile(AppConfig.getInstant().getShareQrImagePath(), String.valueOf(mBuilderQrcodePath.hashCode() + ".jpg"));
                } catch (Exception e) {
                    Logger.exception(e);
                }
                // The dialog is touched through runOnUiThread because this method is on a worker
                // thread; it is shown only when a new QR has to be encoded.
                ConferenceShareUIActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getLoadingDialog().show();
                    }
                });
                // If encoding reports failure, mShareImagePath stays unset and the QR view stays
                // empty.
                if (QRCodeUtils.createQRImage(mBuilderQrcodePath, null, qrcodePath)) {
                    mShareImagePath = qrcodePath;
                    loadQrcodeBitmap(mShareImagePath);
                }
            } else {
                mShareImagePath = qrcodePath;
                loadQrcodeBitmap(mShareImagePath);
            }
        } catch (Exception e) {
            Logger.exception(e);
        } finally {
            // Hides the dialog on every path, including a cache hit where it was never shown.
            ConferenceShareUIActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getLoadingDialog().hide();
                }
            });
        }
    }

    /**
     * The decode itself happens inside the posted runnable on the UI thread, so this try only
     * covers posting it, not a failed decode.
     */
    private void loadQrcodeBitmap(final String path) {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mQrcodeImage.setImageBitmap(android.graphics.BitmapFactory.decodeFile(path));
                }
            });
        } catch (Exception e) {
            Logger.exception(e);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The chat button shares with isGoup false and the group button with true; the outer card
        // area closes the screen.
        switch (view.getId()) {
            case R.id.share_chat_layout:
                saveImage(false);
                break;
            case R.id.share_gorup_layout:
                saveImage(true);
                break;
            case R.id.complete_info_layout:
                finish();
                break;
        }

    }

    /**
     * isGoup is passed straight to WechatUtils.shareImage to choose the target. Both share buttons
     * are disabled while the work runs, which blocks repeated taps, and are re-enabled on every
     * path.
     */
    private void saveImage(final boolean isGoup) {
        mShareChatLayout.setEnabled(false);
        mShareGorupLayout.setEnabled(false);
        final String shareFileName = String.valueOf(mBuilderQrcodePath.hashCode()) + ".jpg";
        mBuilderSharePath = AppConfig.getInstant().getShareImagePath() + "/" + shareFileName;
        File file = new File(mBuilderSharePath);
        // share the already rendered image if it exists, otherwise render the layout first
        if (file.exists() && file.length() > 0) {
            mShareChatLayout.setEnabled(true);
            mShareGorupLayout.setEnabled(true);
            WechatUtils.shareImage(mBuilderSharePath, isGoup);
        } else {
            getLoadingDialog().show();
            boolean isLoad = false;
            try {
                // Draws the on-screen content layout at its current size into an ARGB_8888 bitmap.
                // Whatever the layout shows at tap time is what gets saved, and that saved file is
                // reused on later taps for the same url.
                Bitmap bitmap = Bitmap.createBitmap(mContentLayout.getWidth(), mContentLayout.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                mContentLayout.draw(canvas);
                if (bitmap != null) {
                    mBuilderSharePath = AppConfig.getInstant().getShareImagePath() + "/" + shareFileName;
                    SDCardUtil.saveBitmap(mBuilderSharePath, bitmap);
                    // The saved file is also inserted into the media store and its folder
                    // refreshed, so it appears in the device gallery.
                    GalleryUtils.insertMedia(mBuilderSharePath, shareFileName);
                    GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                    isLoad = true;
                }
            } catch (Exception e) {
                Logger.exception(e);
            } finally {
                mShareChatLayout.setEnabled(true);
                mShareGorupLayout.setEnabled(true);
                getLoadingDialog().hide();
                // A failed render or save shows a toast and closes the activity; otherwise the
                // freshly saved image is shared.
                if (TextUtils.isEmpty(mBuilderSharePath) || !isLoad) {
                    ToastUtils.showToast("\u5206\u4eab\u5931\u8d25");
                    finish();
                } else {
                    WechatUtils.shareImage(mBuilderSharePath, isGoup);
                }
                // Tracking runs only on this render path, not when a cached image is shared, and
                // it runs whether or not the share succeeded. isGoup picks the event label, and
                // the user id comes from LoginEngine.getUser().
                if (isGoup) {
                    InformationStatisticsEngine.getInstante().goodsDetailsShareTrack(YHDXUtils.getResString(R.string.track_sharecircle_click_name), mGoodsId, mTitle, String.valueOf(LoginEngine.getUser().userid), getString(R.string.gallery_from_chats));
                } else {
                    InformationStatisticsEngine.getInstante().goodsDetailsShareTrack(YHDXUtils.getResString(R.string.track_sharefirend_click_name), mGoodsId, mTitle, String.valueOf(LoginEngine.getUser().userid), getString(R.string.gallery_from_chats));
                }
            }

        }
    }

    /**
     * Fills every extra that initData reads: startloannumber becomes the date and
     * enddatelinenumber becomes the chat room id. When all of id, url, name, avatar and image are
     * non-empty, the screen skips the network request.
     */
    public static void gotoActivity(final Activity act, final String shareTitle, final String shareImg, final String shareQrUrl, final String name, final String avar, final String startloannumber, final String enddatelinenumber, final String des, final String goodsId) {
        Intent intent = new Intent(act, ConferenceShareUIActivity.class);
        intent.putExtra("key_name", name);
        intent.putExtra("key_qrcode_avatar", avar);
        intent.putExtra("key_qrcode_image", shareImg);
        intent.putExtra("key_qrcode_title", shareTitle);
        intent.putExtra("key_content", des);
        intent.putExtra("key_qrcode_url", shareQrUrl);
        intent.putExtra("key_date", startloannumber);
        intent.putExtra("key_id", enddatelinenumber);
        intent.putExtra("key_productg_details_id", goodsId);
        act.startActivity(intent);
    }

    /**
     * Passes only the id, so initData finds the other fields empty and loads everything through
     * request.
     */
    public static void gotoActivity(final Activity act, final String enddatelinenumber) {
        Intent intent = new Intent(act, ConferenceShareUIActivity.class);
        intent.putExtra("key_id", enddatelinenumber);
        act.startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    protected void initWevView() {
    }

    @Override
    public void onDestroy() {
        // Unregisters this activity from EventHub before the base class tears it down.
        EventHub.deactivate(this);
        super.onDestroy();
    }
}
