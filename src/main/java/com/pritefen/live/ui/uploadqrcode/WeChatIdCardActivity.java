/*
 * Lets the user edit a WX number and upload a QR code image, then save both through a
 * WeChatCardContract presenter. initData fills the field and image from intent extras (the values
 * gotoActivity packs), and afterTextChanged plus the upload callbacks keep two change flags and
 * the Save button's enabled state in step. A picked image flows from onActivityResult through
 * takeSuccess and resultImageHandle to uploadUpyun on a single background thread. The COS
 * callbacks store the returned URL and switch back to the main thread via mSDAdd.post. Saving
 * checks a changed number and calls the presenter; on success it publishes a ZxsWXInfoHasMsg when
 * anything changed, then finishes.
 */
package com.pritefen.live.ui.uploadqrcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.camera.CameraAlbumHelper;
import com.pritefen.live.common.event.msg.ZxsWXInfoHasMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.qcloud.YHDXQCloudUtils;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.ui.web.WebViewActivity;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WeChatIdCardActivity extends BaseActivity implements WeChatCardContract.View, TextWatcher {

    @BindView(R.id.et_wechat_code)
    EditText mEditTextWXCode;
    @BindView(R.id.iv_wechat_code_delete)
    ImageView mIvDelete;
    @BindView(R.id.tv_wechat_sdv_upload_code)
    SimpleDraweeView mSDAdd;
    @BindView(R.id.tv_wechat_qr_code_click)
    TextView mTextViewTip;
    @BindView(R.id.btn_save)
    TextView mBtSave;

    /**
     * Single worker thread, so uploads queued by resultImageHandle run one at a time in pick
     * order; it is shut down in onDestroy.
     */
    private ExecutorService threadPool = Executors.newSingleThreadExecutor();

    private WeChatCardContract.Presenter mPresenter;
    /**
     * URL of the current QR image: set from the WX_CODE extra, replaced by the access URL after a
     * successful upload, and sent to the presenter on save.
     */
    private String wxCodeUrl;
    private CameraAlbumHelper mCameraAlbumHelper;

    /**
     * True while the field text differs from wxNumberLast; together with changeWxCode it decides
     * whether Save is enabled and whether a ZxsWXInfoHasMsg is published after saving.
     */
    private boolean changeWxNum;
    /**
     * Set true on entering the upload onSuccess callback and false in onFail.
     */
    private boolean changeWxCode;
    /**
     * Number the screen opened with, or empty if none was passed; afterTextChanged compares
     * against it.
     */
    private String wxNumberLast = "";
    private String helpUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wechat_upload_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new WeChatCardPresenter(this);
        mHeadView.setTitle(R.string.wx_card_title);

        mCameraAlbumHelper = new CameraAlbumHelper(this);

        // A missing key falls back to an empty string, so absent extras leave the field empty and
        // load no image.
        Intent intent = getIntent();
        if (intent != null && intent.getExtras()!= null){
            Bundle extras  = intent.getExtras();
            String WX_NUM  = extras.containsKey("WX_NUM")?extras.getString("WX_NUM"):"";
            String WX_CODE = extras.containsKey("WX_CODE")?extras.getString("WX_CODE"):"";
            helpUrl = extras.containsKey("WX_HELP")?extras.getString("WX_HELP"):"";
            if(!TextUtils.isEmpty(WX_NUM)){
                wxNumberLast = WX_NUM;
                mEditTextWXCode.setText(WX_NUM);
                mEditTextWXCode.setSelection(WX_NUM.length());
            }
            wxCodeUrl = WX_CODE;
            if(!TextUtils.isEmpty(WX_CODE)){
                ImageLoader.loadImageView(WX_CODE,mSDAdd,"!/fw/280",R.drawable.icon_wx_code_default,108,108);
            }
        }

        //是否包含帮助的按钮
        if (!TextUtils.isEmpty(helpUrl)) {
            // The help button appears only when a WX_HELP URL was passed, and opens that URL in
            // WebViewActivity.
            mHeadView.setRightBtnText(R.string.help);
            mHeadView.setRightBtnTextColor(R.color.color_333333);
            mHeadView.setRightBtnVisibility(View.VISIBLE);
            mHeadView.setOnRightBtnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.gotoActivity(WeChatIdCardActivity.this, helpUrl, YHDXUtils.getResString(R.string.help));
                }
            });
        } else {
            mHeadView.setRightBtnVisibility(View.GONE);
        }

        //去除微信号中的空格
        InputFilter spaceFilter = (source, start, end, dest, dstart, dend) -> {
            // Only a source that is exactly one space is dropped, so typed spaces vanish; pasted
            // text containing spaces passes, which is why saving and the published message strip
            // spaces again.
            if (source.equals(" ")) return "";
            return null;
        };
        // Caps the field at 20 characters, applied after the space filter.
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(20);
        mEditTextWXCode.setFilters(new InputFilter[]{spaceFilter,lengthFilter});

        // The watcher is attached after the prefill above, so filling in the starting number does
        // not mark it as changed.
        mEditTextWXCode.addTextChangedListener(this);
    }

    @OnClick({R.id.et_wechat_code,R.id.iv_wechat_code_delete,R.id.tv_wechat_sdv_upload_code, R.id.btn_save})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.et_wechat_code:
                // Gives focus back to the field, because dispatchTouchEvent moves focus to
                // mTextViewTip on touches outside it.
                mEditTextWXCode.setFocusable(true);
                mEditTextWXCode.setFocusableInTouchMode(true);
                mEditTextWXCode.requestFocus();
                break;
            case R.id.iv_wechat_code_delete:
                // Clearing fires afterTextChanged, which recomputes the change flag, the Save
                // state and the delete icon.
                mEditTextWXCode.setText("");
                break;
            case R.id.tv_wechat_sdv_upload_code:
                mCameraAlbumHelper.getCameraAlbumImage(200);
                break;
            case R.id.btn_save:
                String number = mEditTextWXCode.getText().toString().replace(" ", "");
                // Checks run only when the number changed and the field is not empty; an unchanged
                // or empty number goes straight to the presenter. The first failing check shows
                // its toast and stops, e.g. "ab_12" has no CJK character but fails the
                // six-character minimum.
                if(changeWxNum && !TextUtils.isEmpty(mEditTextWXCode.getText().toString()) ) {
                    if(isContainChinese(number)) {
                        ToastUtils.showToast(R.string.can_not_contains_chinese);
                        return;
                    } else if(number.length() < 6) {
                        ToastUtils.showToast(R.string.wx_card_check_wx_number_length);
                        return;
                    } else if(!checkWXNum(number)) {
                        ToastUtils.showToast(R.string.wx_card_check_wx_number_special);
                        return;
                    }
                }
                // The presenter reports the outcome through uploadSuccessZXSWXInfo.
                mPresenter.uploadZXSWXInfo(number,wxCodeUrl);
                break;
            case R.id.common_head_left_lay:
                showInputSoftKey(false,mEditTextWXCode);
                finish();
                break;
        }
    }

    @Override
    public void uploadSuccessZXSWXInfo(boolean succees) {
        if(succees){
            ToastUtils.showToast(R.string.wx_card_save_success);
            // Other listeners are notified only when the number or the image changed; the number
            // is sent without spaces.
            if(changeWxNum || changeWxCode) {
                new ZxsWXInfoHasMsg(mEditTextWXCode.getText().toString().replace(" ", ""), wxCodeUrl).publish();
            }
            finish();
        } else {
            ToastUtils.showToast(R.string.wx_card_save_fail);
        }
    }

    @Override
    public void setPresenter(WeChatCardContract.Presenter presenter) {
        // Replaces the presenter created in initData.
        mPresenter = presenter;
    }

    @Override
    public Context contextView() {
        return this;
    }

    @Override
    public void detach() {

    }

    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void hideLoadingView() {
        getLoadingDialog().hide();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void alertMessage(String title, String msg, String cancel, String ok) {

    }

    @Override
    protected void onDestroy() {
        // Cancels requests tagged with this activity and stops the upload thread from accepting
        // new tasks before the base teardown.
        RequestHandler.cancalTag(this);
        threadPool.shutdown();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 188 with RESULT_OK is handled; PictureSelector turns the result intent
        // into the selected media list.
        if(resultCode == RESULT_OK && requestCode ==188){
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            takeSuccess(selectList);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void takeSuccess(List<LocalMedia> result) {
        if (result == null || result.size() == 0) {
            return;
        }
        ArrayList<LocalMedia> images = (ArrayList<LocalMedia>) result;
        if (images == null || images.size() == 0) {
            return;
        }
        // Only the first selected item is used.
        LocalMedia media = images.get(0);
        if (media == null) {
            return;
        }
        // The compressed path is preferred, then YHDXUtils.GET_VIDEO_IMG_PATH; if both are empty
        // nothing happens and no loading dialog is shown.
        if (!TextUtils.isEmpty(media.getCompressPath())) {
            resultImageHandle(media.getCompressPath(), 1);
        } else if (!TextUtils.isEmpty(YHDXUtils.GET_VIDEO_IMG_PATH(media))) {
            resultImageHandle(YHDXUtils.GET_VIDEO_IMG_PATH(media), 1);
        }
    }

    private void resultImageHandle(final String path, final int go) {
        // A negative go skips the upload; the only caller here passes 1.
        if (go < 0) {
            return;
        }
        // The dialog is shown on the calling thread before the task is queued; the upload
        // callbacks hide it.
        showLoadingView();
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    uploadUpyun(path);
                } catch (Throwable e) {
                    ToastUtils.showToast(R.string.result_upload_img_error);
                    e.printStackTrace();
                }
            }
        });
    }

    public void uploadUpyun(final String file){
        // The object name comes from getImageNameJPG; progress is only logged.
        YHDXQCloudUtils.uploadAvatar(getImageNameJPG(file), file,new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
                Logger.d("onProgress","complete="+complete+",target="+target);
            }
        },new CosXmlResultListener(){

            @Override
            public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult result) {
                int httpCode = result.httpCode;
                String url = result.accessUrl;
                changeWxCode = true;
                // YHDXQCloudUtils.upLoadSuccess judges the HTTP code and access URL; only when it
                // passes is the URL kept and the preview updated.
                if(YHDXQCloudUtils.upLoadSuccess(httpCode,url)){
                    wxCodeUrl = result.accessUrl;
                    // Work posted through mSDAdd runs on the main thread, where the preview, Save
                    // button and dialog may be touched; the preview shows the local file, not the
                    // uploaded URL.
                    mSDAdd.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ImageLoader.loadImageFile(file,mSDAdd);
                            // Same rule as afterTextChanged: Save is off when there is neither an
                            // image URL nor text, otherwise on if either flag is set; e.g. empty
                            // text with a new URL gives an enabled button.
                            if(TextUtils.isEmpty(wxCodeUrl) && TextUtils.isEmpty(mEditTextWXCode.getText().toString())){
                                mBtSave.setEnabled(false);
                            }else{
                                mBtSave.setEnabled(changeWxCode||changeWxNum);
                            }
                            hideLoadingView();
                        }
                    },0);
                }else{
                    ToastUtils.showToast(R.string.wx_card_upload_fail);
                    mSDAdd.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoadingView();
                        }
                    });
                }
            }

            @Override
            public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                ToastUtils.showToast(R.string.wx_card_upload_fail);
                // Clearing the flag leaves wxCodeUrl as it was, so an image from an earlier
                // successful upload is still sent on save.
                changeWxCode = false;
                // The button and the dialog are changed on the main thread, as in onSuccess.
                mSDAdd.post(new Runnable() {
                    @Override
                    public void run() {
                        if(TextUtils.isEmpty(wxCodeUrl) && TextUtils.isEmpty(mEditTextWXCode.getText().toString())){
                            mBtSave.setEnabled(false);
                        }else{
                            mBtSave.setEnabled(changeWxCode||changeWxNum);
                        }
                        hideLoadingView();
                    }
                });
            }
        });
    }

    /**
     * 跳转微信二维码
     * @param activity
     * @param WX_NUM    微信号
     * @param WX_CODE   微信号二维码图片
     * @param WX_HELP   帮助页面地址
     */
    public static void gotoActivity(Activity activity,String WX_NUM,String WX_CODE,String WX_HELP){
        Intent intent = new Intent(activity, WeChatIdCardActivity.class);
        Bundle bundle = new Bundle();
        // Empty values are left out; initData reads a missing key as an empty string, so both
        // cases behave the same.
        if(!TextUtils.isEmpty(WX_NUM)){
            bundle.putString("WX_NUM",WX_NUM);
        }
        if(!TextUtils.isEmpty(WX_CODE)){
            bundle.putString("WX_CODE",WX_CODE);
        }
        if(!TextUtils.isEmpty(WX_HELP)){
            bundle.putString("WX_HELP",WX_HELP);
        }
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    //正则判断输入内容是否包含中文
    private boolean isContainChinese(String str) {
        // find succeeds if any one character anywhere in str lies in U+4E00 to U+9FA5, so a single
        // such character among letters returns true.
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(str);
        return m.find();
    }

    //正则判断微信号是否只含字母、数字、下划线和横线
    private boolean checkWXNum(String str) {
        // matches requires the whole string, at least one character long, to be ASCII letters,
        // digits, underscore, hyphen or the em dash U+2014; e.g. "wx_id-01" passes and "wx.id"
        // fails.
        return str.matches("[_0-9a-zA-Z\\-\u2014]+");
    }

    //根据文件路径生成jpg图片名
    private String getImageNameJPG(String path) {
        // Examples: "/sdcard/DCIM/abc.png" gives "/abc.jpg" with the slash kept; "photo.png" gives
        // "photo.jpg", keeping at most the 30 characters before the dot; "/sdcard/abc" with no dot
        // gets ".jpg" appended to the whole path. A path with neither character throws, since
        // substring gets an end of -1.
        int spotIndex = path.lastIndexOf(".");
        int sourceIndex = path.lastIndexOf("/");
        if (sourceIndex != -1 && spotIndex != -1) {
            return path.substring(sourceIndex, spotIndex).concat(".jpg");
        } else if(sourceIndex == -1){
            return path.substring(spotIndex>=30?spotIndex-30:0,spotIndex).concat(".jpg");
        } else {
            return path.substring(spotIndex >= 30 ? spotIndex - 30 : 0).concat(".jpg");
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter is consumed here for both key down and up, so it never reaches the field or any
        // other view.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A new Rect is filled on every touch event, moves included; raw screen coordinates are
        // compared with the field's global visible rect, both in screen space.
        Rect mRect = new Rect();
        mEditTextWXCode.getGlobalVisibleRect(mRect);
        if (!mRect.contains((int) event.getRawX(), (int) event.getRawY())) {
            // A touch outside the field moves focus to mTextViewTip, hides the keyboard and hides
            // the delete icon; inside it the icon shows only when there is text.
            mTextViewTip.setFocusable(true);
            mTextViewTip.setFocusableInTouchMode(true);
            mTextViewTip.requestFocus();
            showInputSoftKey(false,mEditTextWXCode);
            mIvDelete.setVisibility(View.GONE);
        }else{
            if(!TextUtils.isEmpty(mEditTextWXCode.getText().toString())){
                mIvDelete.setVisibility(View.VISIBLE);
            }else{
                mIvDelete.setVisibility(View.GONE);
            }
        }
        // The event is always passed on, so views still receive the touch.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Compares the whole text, so retyping the starting number clears the flag; e.g. baseline
        // "abc123" and text "abc1234" set it, and Save turns on.
        changeWxNum = !(wxNumberLast.equals(s.toString()));
        if(TextUtils.isEmpty(wxCodeUrl) && TextUtils.isEmpty(mEditTextWXCode.getText().toString())){
            mBtSave.setEnabled(false);
        }else{
            mBtSave.setEnabled(changeWxNum||changeWxCode);
        }
        if(!TextUtils.isEmpty(s.toString())){
            mIvDelete.setVisibility(View.VISIBLE);
        }else{
            mIvDelete.setVisibility(View.GONE);
        }
    }

}
