/*
 * Shows a bottom-anchored share sheet whose payload is copied from a ShareEntity. Callers build it
 * with an Activity, call dialogShow() and then fillData(). fillData writes to views that
 * ButterKnife binds in onCreate, and Dialog.show() triggers onCreate on its first call. onClick
 * sends each row tap to one of three actions: the shareWeb helper, a clipboard copy of the short
 * URL, or one of two QR-code screens. It then reports a tracking event, dismisses the dialog and
 * finally forwards the tapped view to the optional listener.
 */
package com.pritefen.live.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.protocol.entity.resp.ShareEntity;
import com.pritefen.live.ui.myselect.MySelectUserInfoQrcodeActivity;
import com.pritefen.live.ui.select.QRCodeShareActivity;
import com.pritefen.live.utils.CopyUtils;
import com.pritefen.live.utils.DisplayMetricsUtils;
import com.pritefen.live.utils.WechatUtils;
import com.pritefen.live.utils.YHDXUtils;

public class ShareDialog extends Dialog implements View.OnClickListener {
    /**
     * Kept as an Activity because the copy branch and both QR-code branches pass it straight to
     * CopyUtils and to the gotoActivity helpers.
     */
    private Activity context;
    private String shareTitle;
    private String shareUrl;
    private String shareIcon;
    private String shareDesc;
    /**
     * Decides both the QR row's label and which screen the QR row opens. false picks the "my page"
     * text and MySelectUserInfoQrcodeActivity; true picks the product QR text and
     * QRCodeShareActivity.
     */
    private boolean productQrCode;
    private String abbreviation;
    private String from;
    private String merchandisePrice;
    private String merchandiseTitle;
    private String merchandiseImage;
    /**
     * Used by the copy row and the product QR screen, while shareWeb sends shareUrl instead.
     */
    private String shareShortUrl;

    @BindView(R.id.share_wechat_tv)
    TextView mWechatText;
    @BindView(R.id.share_wechat_layout)
    LinearLayout mWechatLayout;
    @BindView(R.id.share_circle_tv)
    TextView mCircleText;
    @BindView(R.id.share_circle_layout)
    LinearLayout mCircleLayout;
    @BindView(R.id.share_copy_tv)
    TextView mCopyText;
    @BindView(R.id.share_copy_layout)
    LinearLayout mCopyLayout;
    @BindView(R.id.share_qrcode_tv)
    TextView mQrcodeText;
    @BindView(R.id.share_qrcode_layout)
    LinearLayout mQrcodeLayout;
    @BindView(R.id.share_cancel_layout)
    LinearLayout mCancelLayout;
    private OnDialogViewClickListener onDialogViewClickListener;
    private String goodsId;

    /**
     * Private, so every instance goes through the Activity constructor, which is the only place
     * the context field gets set.
     */
    private ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ShareDialog(Activity context){
        this(context, R.style.CustomDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because ButterKnife looks the ids up in the
        // content view, and initListeners needs the bound fields to be non-null.
        setContentView(R.layout.view_share_dialog);
        ButterKnife.bind(this);
        initListeners();
    }

    /**
     * A null entity returns early and leaves any values from an earlier call in place. Otherwise
     * each field is copied out, so the dialog keeps no reference to the entity.
     */
    public void fillData(ShareEntity entity){
        if(entity == null){
            return;
        }
        shareTitle = entity.shareTitle;
        shareUrl = entity.shareUrl;
        shareIcon = entity.shareIcon;
        shareDesc = entity.shareDesc;
        productQrCode = entity.productQrCode;
        from = entity.from;
        goodsId = entity.goodsId;
        abbreviation = entity.abbreviation;
        merchandisePrice = entity.merchandisePrice;
        merchandiseTitle = entity.merchandiseTitle;
        merchandiseImage = entity.merchandiseImage;
        shareShortUrl = entity.shareShortUrl;
        // Only affects whether the QR row is visible; it is not stored, so onClick never checks
        // it.
        boolean showQrCode = entity.showQrCode;
        if (!productQrCode){
            mQrcodeText.setText(YHDXUtils.getResString(R.string.share_item_qrcode_mypage));
        }else{
            mQrcodeText.setText(YHDXUtils.getResString(R.string.share_item_qrcode));
        }

        if (showQrCode){
            mQrcodeLayout.setVisibility(View.VISIBLE);
        }else{
            mQrcodeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Routes every row container to onClick, which tells them apart by view id.
     */
    private void initListeners() {
        mWechatLayout.setOnClickListener(this);
        mCircleLayout.setOnClickListener(this);
        mCopyLayout.setOnClickListener(this);
        mQrcodeLayout.setOnClickListener(this);
        mCancelLayout.setOnClickListener(this);
        mWechatLayout.setOnClickListener(this);
    }

    /**
     * show() comes first so that onCreate has run and the window exists before its layout
     * attributes are overwritten.
     */
    public void dialogShow(){
        show();
        setDialogWindowAttr();
    }

    private void setDialogWindowAttr() {
        Window dialogWindow = this.getWindow();
        if(null == dialogWindow){
            return;
        }
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Spans the full screen width with a fixed height of 250 dp, converted to pixels by
        // DisplayMetricsUtils.dip2px.
        lp.width = DisplayMetricsUtils.getWidthPixels();
        lp.height = DisplayMetricsUtils.dip2px(250);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Cancel only dismisses, without any tracking. Each of the other branches performs its
        // action, reports it, then dismisses.
        switch (v.getId()){
            case R.id.share_cancel_layout:
                dismiss();
                break;
            case R.id.share_circle_layout:
                // The circle row passes true as the isLevelShare flag and the friend row passes
                // false; otherwise both send the same title, URL, icon and description.
                shareWeb(true);
                goodsDetailsShareReport(YHDXUtils.getResString(R.string.track_sharecircle_click_name));
                dismiss();
                break;
            case R.id.share_copy_layout:
                // Copies shareShortUrl, not shareUrl.
                CopyUtils.copyText(context, shareShortUrl);
                goodsDetailsShareReport(YHDXUtils.getResString(R.string.track_copylinked_click_name));
                dismiss();
                break;
            case R.id.share_qrcode_layout:
                if (!productQrCode){
                    MySelectUserInfoQrcodeActivity.gotoActivity(context, merchandiseImage);
                    goodsDetailsShareReport(YHDXUtils.getResString(R.string.track_homeqrcode_click_name));
                }else{
                    QRCodeShareActivity.gotoActivity(context, merchandiseTitle, merchandiseImage, shareShortUrl, merchandisePrice,"");
                    goodsDetailsShareReport(YHDXUtils.getResString(R.string.track_sharegoodsqrcode_click_name));
                }
                dismiss();
                break;
            case R.id.share_wechat_layout:
                shareWeb(false);
                // Unlike the other rows, this one reports through selectSharePV with only the
                // event name and the source, not the goods id or the user id.
                InformationStatisticsEngine.getInstante().selectSharePV(YHDXUtils.getResString(R.string.track_sharefirend_click_name),from);
                dismiss();
                break;
        }
        // Runs after dismiss() for every tapped row, cancel included, so a listener sees the click
        // after the dialog has already closed.
        if (this.onDialogViewClickListener != null){
            this.onDialogViewClickListener.onDialogViewClick(v);
        }
    }

    private void shareWeb(boolean isLevelShare) {
        WechatUtils.shareWeb(shareTitle,shareUrl,shareIcon,shareDesc,isLevelShare);
    }

    /**
     * Sends the event name with goodsId, abbreviation, the current user's id (from
     * LoginEngine.getUser(), turned into text with String.valueOf) and from.
     */
    private void goodsDetailsShareReport(String name) {
        InformationStatisticsEngine.getInstante().goodsDetailsShareTrack(name,goodsId,abbreviation, String.valueOf(LoginEngine.getUser().userid),from);

    }

    /**
     * Lets the host react to any row tap after the dialog has handled it.
     */
    public interface OnDialogViewClickListener{
        void onDialogViewClick(View v);
    }

    public void setOnDialogViewClickListener(OnDialogViewClickListener onDialogViewClickListener) {
        this.onDialogViewClickListener = onDialogViewClickListener;
    }
}
