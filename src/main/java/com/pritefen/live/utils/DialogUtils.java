/*
 * Builds the modal pop-ups for the rights pages: notices, share sheets, a savings calculator,
 * consultant QR codes, rule text, confirm prompts, a redemption-code entry and an upgrade notice.
 * Each static builder inflates a layout into a Dialog with the DataSheet style and wires its click
 * handlers. It then sizes and places the window through its LayoutParams and shows it, returning
 * the Dialog, or null when the dialog has no window. Private helpers load circular avatars, toggle
 * text views and save a drawn image to the gallery. The one piece of shared state is the static
 * mRedemptionView, which lets outside code update the tip line of the open redemption-code dialog
 * through setRedemptionCodeTip and showRedemptionErrorView.
 */
package com.pritefen.live.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.pritefen.live.AppConfig;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.protocol.entity.MyPageEntity;
import com.pritefen.live.protocol.entity.resp.RespPracticeSelectionOneShareEntity;
import com.pritefen.live.protocol.entity.resp.RespRightsCalculatorEntity;
import com.pritefen.live.ui.rightsandinterests.adapter.RightsExclusiveCalculatorDialogAdapter;
import com.pritefen.live.ui.rightsandinterests.utils.RightsShareUtils;

public class DialogUtils {
    /**
     * Tip view of the redemption-code dialog most recently created or attached to a window, or
     * null when none is registered. Being static, it is shared by every caller.
     * setRedemptionCodeTip and showRedemptionErrorView act only on it and do nothing while it is
     * null.
     */
    public static TextView mRedemptionView;
    public IRightsClickListener mListener;
    //会员权益中几种弹出框
    //单个值一个按钮
    public static Dialog showSingleMessage(Context mContext, String title,
                                           String content, String rightName){
        // Centred notice with a title, a body and one button. The close icon and the button only
        // dismiss it and report nothing back, so this dialog needs no listener.
        final Dialog dialog = new Dialog(mContext, R.style.DataSheet);
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewDialog = inflater.inflate(R.layout.dialog_message_layout, null);

        ImageView mClose = viewDialog.findViewById(R.id.msg_close);
        TextView mTitle = viewDialog.findViewById(R.id.msg_title);
        TextView mContent = viewDialog.findViewById(R.id.msg_content);
        TextView mRightBtn = viewDialog.findViewById(R.id.msg_rightTv);

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Each text goes through setTextViewTv, so an empty title, content or button label hides
        // that view instead of leaving a blank line. For example, a call with an empty title shows
        // only the body and the button.
        setTextViewTv(mTitle,title);
        setTextViewTv(mContent,content);
        setTextViewTv(mRightBtn,rightName);

        dialog.setContentView(viewDialog);
        Window dialogWindow = dialog.getWindow();
        // Dialog.getWindow() can return null. In that case the builder returns null and never
        // shows the dialog, so callers must null-check the result before using it.
        if (dialogWindow == null){
            return null;
        }

        // The width is whatever getWidthPixels returns less dip2px(170). For example, if those
        // return 1080 and 510, the window is 570 px wide, with height set by its content.
        int width = DisplayMetricsUtils.getWidthPixels() - YHDXUtils.dip2px(170);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = width;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialogWindow.setGravity(Gravity.CENTER);
        // Edits to lp take effect on the window once setAttributes hands the params back. That is
        // why the width, height and gravity are all set before this call and before show().
        dialogWindow.setAttributes(lp);
        dialog.show();

        return dialog;
    }

    //分享微信
    public static Dialog showShareWeChat (Context context, RespPracticeSelectionOneShareEntity.ShareData shareData){
        // Bottom sheet offering two share rows for shareData. Both rows call WechatUtils.shareWeb
        // with the same title, URL, icon and subtitle; only the final boolean differs, false for
        // the friend row and true for the circle row.
        final Dialog dialog = new Dialog(context, R.style.DataSheet);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewDialog = inflater.inflate(R.layout.dilog_rights_share_practice_selection, null);

        viewDialog.findViewById(R.id.iv_close_share_weChat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        viewDialog.findViewById(R.id.share_weChat_friend_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//微信好友
                // A null shareData makes both share rows inert: the tap returns before sharing and
                // the sheet stays open, leaving the close icon as the way out.
                if(shareData == null){
                    return;
                }
                WechatUtils.shareWeb(shareData.title, shareData.shareUrl,
                        shareData.shareIcon, shareData.subTitle, false);
                // The sheet is dismissed only after shareWeb has been called, so any share started
                // from here also closes it.
                dialog.dismiss();
            }
        });
        viewDialog.findViewById(R.id.share_friend_circle_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//朋友圈
                if(shareData == null){
                    return;
                }
                WechatUtils.shareWeb(shareData.title, shareData.shareUrl,
                        shareData.shareIcon, shareData.subTitle, true);
                dialog.dismiss();
            }
        });

        dialog.setContentView(viewDialog);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null){
            return null;
        }

        // Full width from getWidthPixels and a fixed dip2px(179) height, pinned to the bottom. The
        // other dialogs here use a WRAP_CONTENT height instead.
        int width = DisplayMetricsUtils.getWidthPixels();
        int height = YHDXUtils.dip2px(179);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = width;
        lp.height = height;

        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogAnim);  //添加动画
        dialogWindow.setAttributes(lp);
        dialog.show();

        return dialog;
    }

    //权益计算器
    public static Dialog dialogRightsCalculatorView (Context context, RespRightsCalculatorEntity.RightsCalculatorBean bean){
        // Savings calculator card. The header comes from the logged-in user, the figures and the
        // list come from bean, and both buttons only dismiss the dialog.
        final Dialog dialog = new Dialog(context, R.style.DataSheet);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout viewDialog = (LinearLayout) inflater.inflate(R.layout.dialog_exclusive_member_calculator, null);

        SimpleDraweeView rights_headImg = viewDialog.findViewById(R.id.rights_headImg);
        TextView rights_userName = viewDialog.findViewById(R.id.rights_userName);
        TextView rights_timeTv = viewDialog.findViewById(R.id.rights_timeTv);
        TextView rights_exclusive_consumeAmount = viewDialog.findViewById(R.id.rights_exclusive_calculator_consumeAmount);
        TextView rights_exclusive_saveTopAmount = viewDialog.findViewById(R.id.rights_exclusive_calculator_saveTopAmount);
        TextView rights_exclusive_saveBottomAmount = viewDialog.findViewById(R.id.rights_exclusive_calculator_saveBottomAmount);
        RecyclerView rights_exclusive_recyclerView = viewDialog.findViewById(R.id.rights_exclusive_calculator_recyclerView);

        // The adapter starts empty and gets rows only when bean has a non-empty calculatorList.
        // With a null bean or an empty list, the list shows no rows while the rest of the card
        // still appears.
        rights_exclusive_recyclerView.setLayoutManager(new LinearLayoutManager(context));
        RightsExclusiveCalculatorDialogAdapter adapter = new RightsExclusiveCalculatorDialogAdapter(context);
        rights_exclusive_recyclerView.setAdapter(adapter);

        viewDialog.findViewById(R.id.rights_close).setOnClickListener(new View.OnClickListener() {//点击关闭按钮
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        viewDialog.findViewById(R.id.rights_exclusive_go_on).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击继续使用按钮关闭弹框
                dialog.dismiss();
            }
        });

        // A null user leaves the avatar and name views as inflated. A non-empty avatar goes
        // through loadCircleImage; otherwise the default avatar resource is loaded as a circle
        // through ImageLoader.
        MyPageEntity user = LoginEngine.getUserInfo();
        if (user != null) {
            if (!TextUtils.isEmpty(user.avatar)) {
                loadCircleImage(user.avatar,rights_headImg);
            } else {
                ImageLoader.loadImageResAsCircle(AppContext.getApp(),R.drawable.img_avatar_default, rights_headImg);
            }

            // A null or empty nickname falls back to a fixed placeholder name.
            rights_userName.setText(TextUtils.isEmpty(user.nickname) ? "隔壁老王" : user.nickname);
        }
        //展示赋值，数字千分位需要转化一下
        if(bean != null){
            // The opening date is inserted into a string resource through StringUtils.getFormat,
            // and the amounts are formatted by StringUtils.getRMB. saveAmount fills both the top
            // and the bottom savings views, so the two always match.
            rights_timeTv.setText(StringUtils.getFormat(AppContext.getApp().getResources().getString(R.string.exclusive_member_opened_calculator_time), bean.openingDate));
            rights_exclusive_consumeAmount.setText(StringUtils.getRMB(bean.consumeAmount));
            rights_exclusive_saveTopAmount.setText(StringUtils.getRMB(bean.saveAmount));
            rights_exclusive_saveBottomAmount.setText(StringUtils.getRMB(bean.saveAmount));
            if(bean.calculatorList != null && bean.calculatorList.size() >0){
                adapter.setData(bean.calculatorList);
            }
        }

        dialog.setContentView(viewDialog);
        // Here show() runs before the window is fetched and sized, the reverse of the other
        // builders. The width and gravity below are applied to a dialog that is already on screen.
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null){
            return null;
        }

        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The width is getWidthPixels less dip2px(76). For example, 1080 and 228 give an 852 px
        // wide centred card.
        lp.width = DisplayMetricsUtils.getWidthPixels()- YHDXUtils.dip2px(76);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);

        return dialog;
    }

    //权益顾问入口弹框
    public static Dialog showSelectionConsultantDialog(Context context,String qrCodeUrl){
        // Consultant QR dialog. One button just dismisses it; the other saves the QR image as
        // currently drawn into the gallery and closes the dialog when the save succeeds.
        final Dialog dialog = new Dialog(context, R.style.DataSheet);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewDialog = inflater.inflate(R.layout.dialog_rights_selection_consultant_layout, null);

        SimpleDraweeView rights_qrCode = viewDialog.findViewById(R.id.rights_selection_consultant_qrCode);
        TextView rights_know = viewDialog.findViewById(R.id.rights_selection_consultant_know);
        TextView rights_save_qrCode = viewDialog.findViewById(R.id.rights_selection_save_qrCode);

        rights_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        rights_save_qrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存图片到本地
                if(TextUtils.isEmpty(qrCodeUrl)){
                    ToastUtils.showToast("找不到顾问二维码！");
                    return;
                }
                // The context is cast to Activity for the storage check, so this dialog must be
                // built from an Activity context or the tap throws ClassCastException. saveImage
                // runs only when checkScrdStorage returns true; otherwise nothing else happens
                // here.
                if(RightsShareUtils.checkScrdStorage((Activity)context)){
                    // saveImage captures what rights_qrCode draws at tap time, not the file behind
                    // qrCodeUrl. Whatever the loader has placed in the view by then is what gets
                    // saved.
                    saveImage(rights_qrCode,qrCodeUrl,rights_save_qrCode,dialog);
                }
            }
        });

        // The QR image is requested while the dialog is built, before it is shown, with corners of
        // dip2px(2) and a 130 by 130 size passed to the loader.
        ImageLoader.loadRoundImageView(qrCodeUrl,rights_qrCode, YHDXUtils.dip2px(2), "!/fw/130", R.drawable.img_avatar_default, 130, 130);

        dialog.setContentView(viewDialog);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null){
            return null;
        }

        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = DisplayMetricsUtils.getWidthPixels()- YHDXUtils.dip2px(76);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        dialog.show();
        return dialog;

    }

    /**
     * Shows a consultant's QR code and name, with a close icon as the only control. Unlike
     * showSelectionConsultantDialog it offers no save action.
     */
    public static Dialog showSelectionConstant(Context context,String QrCodeUrl,String consultantName){
        final Dialog dialog = new Dialog(context, R.style.DataSheet);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewDialog = inflater.inflate(R.layout.dialog_rights_add_exclusive_consultant, null);

        ImageView rights_exclusive_consultant_close = viewDialog.findViewById(R.id.exclusive_consultant_close);
        SimpleDraweeView rights_exclusive_consultant_qrCode = viewDialog.findViewById(R.id.exclusive_consultant_qrCode);
        TextView rights_selection_consultantName = viewDialog.findViewById(R.id.exclusive_consultant_selection_consultantName);

        rights_exclusive_consultant_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The name passes through StringUtils.getString before display.
        rights_selection_consultantName.setText(StringUtils.getString(consultantName));

        ImageLoader.loadRoundImageView(QrCodeUrl, rights_exclusive_consultant_qrCode, YHDXUtils.dip2px(2), "!/fw/130", R.drawable.img_avatar_default, 130, 130);

        dialog.setContentView(viewDialog);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null){
            return null;
        }

        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = DisplayMetricsUtils.getWidthPixels()- YHDXUtils.dip2px(76);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        dialog.show();
        return dialog;
    }

    //详细规则弹框
    public static Dialog showRightsDetailRule(Context context,int type,String content){
        // Rules dialog: a title picked from type, with content shown as given under it. Only the
        // close icon dismisses it.
        final Dialog dialog = new Dialog(context, R.style.DataSheet);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewDialog = inflater.inflate(R.layout.dialog_rights_detail_rule, null);

        ImageView rights_detail_rule_close = viewDialog.findViewById(R.id.rights_detail_rule_close);
        TextView rights_detail_rule_title = viewDialog.findViewById(R.id.rights_detail_rule_title);
        TextView rights_detail_ruleTv = viewDialog.findViewById(R.id.rights_detail_ruleTv);

        rights_detail_rule_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // title starts as the type-1 text, so type 1 and any type other than 1 or 2 get the same
        // title. Only type 2 selects the second title; for example, type 0 shows the type-1 title.
        String title = "开通尊享会员详细规则";
        if(type == 1){// 1：尊享
            title = "开通尊享会员详细规则";
        }else if(type == 2){ // 2：甄选
            title = "开通甄选师详细规则";
        }
        rights_detail_rule_title.setText(title);
        rights_detail_ruleTv.setText(content);

        dialog.setContentView(viewDialog);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null){
            return null;
        }

        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = DisplayMetricsUtils.getWidthPixels()- YHDXUtils.dip2px(76);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialogAnim);  //添加动画
        dialogWindow.setAttributes(lp);
        dialog.show();
        return dialog;
    }

    //需要确认两个按钮图标
    public static Dialog showCommonTwoBtnDialog(Context context,String title, String msg,String leftBtn,String rightBtn,ICommonClickListener listener){
        // Two-button confirm dialog. Neither button dismisses it; they only forward to
        // listener.leftClick or rightClick, so the listener has to dismiss the returned Dialog
        // itself.
        final Dialog dialog = new Dialog(context, R.style.DataSheet);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewDialog = inflater.inflate(R.layout.dialog_common_two_btn, null);

        TextView common_titleTv = viewDialog.findViewById(R.id.common_titleTv);
        TextView common_contentTv = viewDialog.findViewById(R.id.common_contentTv);
        TextView common_leftBtn = viewDialog.findViewById(R.id.common_leftBtn);
        TextView common_rightBtn = viewDialog.findViewById(R.id.common_rightBtn);


        // An empty argument keeps whatever text the layout already holds for that view, instead of
        // hiding the view as setTextViewTv would.
        if(!TextUtils.isEmpty(title)){
            common_titleTv.setText(title);
        }
        if(!TextUtils.isEmpty(msg)){
            common_contentTv.setText(msg);
        }
        if(!TextUtils.isEmpty(leftBtn)){
            common_leftBtn.setText(leftBtn);
        }
        if(!TextUtils.isEmpty(rightBtn)){
            common_rightBtn.setText(rightBtn);
        }

        common_leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener both buttons do nothing, and the dialog can only be closed
                // from outside code or by a cancel.
                if (listener == null) {
                    return;
                }
                listener.leftClick();
            }
        });

        common_rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.rightClick();
            }
        });

        dialog.setContentView(viewDialog);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null){
            return null;
        }

        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Width is getWidthPixels less dip2px(74). For example, 1080 and 222 give 858 px.
        lp.width = DisplayMetricsUtils.getWidthPixels()- YHDXUtils.dip2px(74);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        // Taps outside the window do not cancel it. The Back key still can, because the Dialog
        // remains cancelable by default.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        return dialog;
    }

    //需要确认一个按钮图标
    public static Dialog showCommonSingleBtnDialog(Context context,String msg, String btnTitle, ICommonClickListener listener){
        // One-button confirm dialog. The only button calls leftClick and never rightClick, and, as
        // in the two-button dialog, closing is left to the listener.
        final Dialog dialog = new Dialog(context, R.style.DataSheet);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewDialog = inflater.inflate(R.layout.dialog_single_common_layout, null);

        TextView common_contentTv = viewDialog.findViewById(R.id.common_contentTv);
        TextView common_btn = viewDialog.findViewById(R.id.common_btn);

        if(!TextUtils.isEmpty(msg)){
            common_contentTv.setText(msg);
        }
        if(!TextUtils.isEmpty(btnTitle)){
            common_btn.setText(btnTitle);
        }

        common_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.leftClick();
            }
        });

        dialog.setContentView(viewDialog);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null){
            return null;
        }

        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = DisplayMetricsUtils.getWidthPixels()- YHDXUtils.dip2px(74);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        return dialog;
    }

    //领取兑换码弹框
    public static Dialog showRightsRedemptionCode (Context context, IRightsClickListener listener){
        // Redemption-code entry dialog. The redeem button is enabled only once the trimmed input
        // reaches 8 characters, and it hands the text to listener.onRightClick without closing the
        // dialog.
        final Dialog dialog = new Dialog(context, R.style.DataSheet);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewDialog = inflater.inflate(R.layout.dialog_rights_exclusive_redemption_code, null);

        EditText mEditText = viewDialog.findViewById(R.id.rights_redemption_editText);
        TextView mCancel = viewDialog.findViewById(R.id.rights_redemption_cancel);
        TextView mTip = viewDialog.findViewById(R.id.rights_redemption_tip);
        TextView mImmediatelyRedemption = viewDialog.findViewById(R.id.rights_immediately_redemption);

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                // onLeftClick runs before dismiss(), so the listener sees the dialog still showing
                // when it is called.
                listener.onLeftClick();
                dialog.dismiss();
            }
        });

        mImmediatelyRedemption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                // Passes the raw, untrimmed text, while the length check below trims. For example,
                // "  ABCDEFGH" enables the button and reaches onRightClick with its leading
                // spaces. The dialog stays open so the caller can report a rejected code through
                // setRedemptionCodeTip and showRedemptionErrorView(true).
                listener.onRightClick(mEditText.getText().toString());
            }
        });

        // Disabled at first because the field starts empty; only the text watcher below turns it
        // on.
        mImmediatelyRedemption.setEnabled(false);
        // Registers mTip as the shared tip view right away, so tip calls made after this method
        // returns reach this dialog.
        setRedemptionErrorView(mTip);
        // On attach the shared reference is pointed back at this tip. On detach it is cleared only
        // if it still holds this tip, so closing an older dialog cannot wipe the tip of a newer
        // one that replaced it.
        viewDialog.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                setRedemptionErrorView(mTip);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (mRedemptionView == mTip) {
                    setRedemptionErrorView(null);
                }
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length is counted after trimming. For example, " 1234567 " becomes
                // "1234567", which has 7 characters and keeps the button off, while "12345678"
                // enables it.
                String name = s.toString().trim();
                if(name.length() < 8){//校验兑换码长度，8位
                    // Dropping back below 8 characters also hides any tip shown earlier. INVISIBLE
                    // keeps the space the tip occupies in the layout.
                    showRedemptionErrorView(false);
                    mImmediatelyRedemption.setEnabled(false);
                    // The disabled state is shown with color_999999 and the enabled state with
                    // color_333333, so colour and enabled state change together.
                    mImmediatelyRedemption.setTextColor(context.getResources().getColor(R.color.color_999999));
                }else{
                    // No upper bound is checked here: any trimmed length of 8 or more enables the
                    // button.
                    mImmediatelyRedemption.setEnabled(true);
                    mImmediatelyRedemption.setTextColor(context.getResources().getColor(R.color.color_333333));
                }
            }
        });

        dialog.setContentView(viewDialog);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null){
            return null;
        }

        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = DisplayMetricsUtils.getWidthPixels() - YHDXUtils.dip2px(74);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        return dialog;
    }

    //升级弹框
    public static Dialog showSelectionUpgradeDialog (Context context,String level, IRightsClickListener listener){
        // Upgrade notice showing level, or "0" when level is null or empty. Its only control is
        // the close view; with a non-null listener, that view calls onLeftClick and then
        // dismisses, and onRightClick is never called from this dialog.
        final Dialog dialog = new Dialog(context, R.style.DataSheet);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewDialog = inflater.inflate(R.layout.dialog_rights_selection_upgrade_layout, null);

        TextView mLevel = viewDialog.findViewById(R.id.rights_selection_upgrade_level_num);
        View mClose = viewDialog.findViewById(R.id.rights_selection_upgrade_close);

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.onLeftClick();
                dialog.dismiss();
            }
        });

        mLevel.setText(TextUtils.isEmpty(level)?"0":level);

        dialog.setContentView(viewDialog);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null){
            return null;
        }

        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = DisplayMetricsUtils.getWidthPixels()- YHDXUtils.dip2px(74);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        return dialog;
    }
    
    /**
     * Bottom poster sheet: a poster image, a round avatar, a name and a QR image. Below them is a
     * row with a mini-program share and two actions handed to RightsShareUtils.shareImage.
     */
    public static Dialog shareMember(Activity context,String imgPost, String imgHead, String name, String imgQrCcode,String pagePath ,String title,String weappImageUrl) {
        final Dialog dialog = new Dialog(context, R.style.DataSheet);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewDialog = inflater.inflate(R.layout.dialog_rights_sharecard, null);
        // A tap on the root outside the poster dismisses the sheet.
        viewDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RelativeLayout mRelativeLayout = viewDialog.findViewById(R.id.posterBg);
        // The empty listener makes posterBg clickable, so taps on the poster are consumed there
        // and do not reach the root's dismiss handler.
        mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //用于拦截点击事件
            }
        });
        SimpleDraweeView mPostImg = viewDialog.findViewById(R.id.postImg);
        // Poster and QR images both use loadCarouselItemXy. The avatar uses loadCircleImage, which
        // returns without touching the view when imgHead is empty.
        ImageLoader.loadCarouselItemXy(imgPost, mPostImg);
        SimpleDraweeView mHeadImg = viewDialog.findViewById(R.id.headImg);
        loadCircleImage(imgHead,mHeadImg);
        TextView mName = viewDialog.findViewById(R.id.name);
        mName.setText(name);
        SimpleDraweeView mCodeImg = viewDialog.findViewById(R.id.codeImg);
        ImageLoader.loadCarouselItemXy(imgQrCcode, mCodeImg);
        //分享
        LinearLayout shareLy = viewDialog.findViewById(R.id.shareLy);
        View mToWeChart =  viewDialog.findViewById(R.id.share_wechat_layout);
        mToWeChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享小程序到微信
                if(pagePath==null){
                    ToastUtils.showToast("小程序分享路径不能为空");
                    return;
                }
                WechatUtils.shareMiniProgram(title,pagePath,"",weappImageUrl, false);
            }
        });
        //朋友圈
        View mFriendCircle = viewDialog.findViewById(R.id.share_circle_layout);
        mFriendCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //朋友圈
                RightsShareUtils.shareImage(context,mRelativeLayout,shareLy,imgQrCcode,1,dialog,null);
            }
        });
        View mSaveImg = viewDialog.findViewById(R.id.share_qrcode_layout);
        mSaveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RightsShareUtils.shareImage(context,mRelativeLayout,shareLy,imgQrCcode,2, dialog, null);
            }
        });

        dialog.setContentView(viewDialog);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null){
            return null;
        }

        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Full width with content height at the bottom; unlike the confirm dialogs, taps outside
        // cancel it.
        lp.width = DisplayMetricsUtils.getWidthPixels();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        return dialog;
    }

    /**
     * 兑换码错误提示信息设置
     * @param view
     */
    private static void setRedemptionErrorView(TextView view){
        // Only this class sets the shared tip reference, from the redemption dialog's creation and
        // its attach and detach callbacks.
        mRedemptionView = view;
    }

    /**
     * 设置兑换码错误提示
     */
    public static void setRedemptionCodeTip(String hint){
        // Replaces the tip text of the current redemption dialog. An empty hint or a missing tip
        // view is ignored, and visibility is not changed here, so the text shows only once
        // showRedemptionErrorView(true) has run.
        if(!TextUtils.isEmpty(hint) && mRedemptionView != null){
            mRedemptionView.setText(hint);
        }
    }

    /**
     * 显示错误提示
     * @param isShow
     */
    public static void showRedemptionErrorView(boolean isShow){
        // Does nothing while no tip view is registered. Hiding uses INVISIBLE rather than GONE, so
        // showing and hiding the tip does not shift the rest of the layout.
        if(mRedemptionView == null){
            return;
        }
        if(isShow){
            mRedemptionView.setVisibility(View.VISIBLE);
        }else {
            mRedemptionView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A null or empty value hides the view with GONE, removing its space. Otherwise the view is
     * made visible again before the text is set, so a view hidden earlier reappears when given a
     * value.
     */
    private static void setTextViewTv(TextView textView, String value) {
        if(textView == null){
            return;
        }
        if (TextUtils.isEmpty(value)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(value);
        }
    }

    /**
     * Loads url as a circular avatar through a hand-built Fresco hierarchy and controller. The
     * default avatar serves as both placeholder and failure image, and CENTER_CROP is used for
     * both. An empty url or a null view returns before anything is changed.
     */
    private static void loadCircleImage(String url,SimpleDraweeView view){
        if(TextUtils.isEmpty(url)){
            return;
        }
        if(view == null){
            return;
        }

        // The listener only writes debug logs for the final image, intermediate images and
        // failures; it does not change the view.
        ControllerListener mControllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                if (imageInfo == null) {
                    return;
                }
                QualityInfo qualityInfo = imageInfo.getQualityInfo();
                Logger.d("fresco", String.format("Final image received! " + "Size %d x %d, " +
                        "Quality level %d, good enough: %s, full quality: %s",
                        imageInfo.getWidth(),
                        imageInfo.getHeight(),
                        qualityInfo.getQuality(),
                        qualityInfo.isOfGoodEnoughQuality(),
                        qualityInfo.isOfFullQuality()));
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("fresco", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                Logger.d("fresco", throwable.getMessage() + "Error loading %s" + id);
            }
        };

        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);
        roundingParams.setCornersRadius(20);
        // The URL is passed through ImageLoaderConfig.avatarStyle before parsing, so the request
        // goes to that derived address rather than url as given.
        Uri mUri =  Uri.parse(ImageLoaderConfig.avatarStyle(url));
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(mControllerListener)
                .setUri(mUri).build();
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setRoundingParams(roundingParams)
                .setPlaceholderImage(R.drawable.img_avatar_default)
                .setFailureImage(R.drawable.img_avatar_default)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        // Setting a new hierarchy replaces any hierarchy the view already had, including one from
        // its layout attributes.
        view.setHierarchy(hierarchy);
        view.setController(controller);
    }

    /**
     * Draws the view's current pixels into an ARGB_8888 bitmap and writes it as a .jpg under the
     * share image path. It then registers the file with the gallery and shows a success or failure
     * toast.
     */
    private static void saveImage(SimpleDraweeView imageView,String imaUrl,TextView textView,Dialog dialog){
        String fname = "";
        String screenshortPath = "";
        boolean isBitmap = false;

        // The save button is disabled first so repeated taps cannot start a second save while this
        // one runs. It is enabled again once the save finishes, whether or not it succeeded.
        textView.setEnabled(false);
        try {
            // If the view has not been laid out, its width or height is 0 and createBitmap throws.
            // That lands in the catch and ends with the failure toast.
            Bitmap bitmap = Bitmap.createBitmap(imageView.getWidth(),imageView.getHeight(),Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            imageView.draw(canvas);
            if (bitmap != null) {
                // The file name comes from the URL's hashCode, so saving the same URL again reuses
                // the same name and path. For example, a hashCode of -1234 gives "-1234.jpg".
                String tempImageName = String.valueOf(imaUrl.hashCode());
                fname = tempImageName + ".jpg";
                screenshortPath = AppConfig.getInstant().getShareImagePath() + "/" + fname;
                SDCardUtil.saveBitmap(screenshortPath, bitmap);
                isBitmap = true;
            }
        }catch (Exception e){
            Logger.exception(e);
        } finally {
            // isBitmap turns true only after saveBitmap returns without throwing, so the gallery
            // steps and the success toast run only then. On success the dialog closes; on failure
            // it stays open for another try.
            if (isBitmap) {
                GalleryUtils.insertMedia(screenshortPath, fname);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                textView.setEnabled(true);
                ToastUtils.showToast("已保存至系统相册");
                dialog.dismiss();
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
                textView.setEnabled(true);
            }
        }
    }

    /**
     * Callbacks for the redemption and upgrade dialogs. onLeftClick fires just before those
     * dialogs dismiss themselves. onRightClick receives the entered code untrimmed, and the dialog
     * stays open after it.
     */
    public interface IRightsClickListener {
        /**
         * 左边的按钮事件
         */
        void onLeftClick();

        /**
         * 右边按钮事件
         */
        void onRightClick(String inputStr);
    }

    /**
     * Callbacks for the one- and two-button confirm dialogs. Those dialogs never dismiss
     * themselves, so implementations decide when to close them; the one-button dialog calls only
     * leftClick.
     */
    public interface ICommonClickListener {
        /**
         * 左边的按钮事件
         */
        void leftClick();

        /**
         * 右边按钮事件
         */
        void rightClick();
    }
}
