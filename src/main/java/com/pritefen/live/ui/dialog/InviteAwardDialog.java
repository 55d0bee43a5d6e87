/*
 * Shows a titled promotion image in a dialog and opens its url in a web page when the image is
 * tapped. The constructor routes the given context through hostContext before the Dialog is built.
 * onCreate then binds the title, image and close button from the stored strings, and dialogShow
 * shows the window and centres it.
 */
package com.pritefen.live.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.ui.web.WebViewActivity;

/**
 * 支付成功后的活动弹屏：标题和活动图，点图片打开活动页 url，右上角关闭。
 * 调用方传入的是 Application，弹框挂在当前页面上显示。
 */
public class InviteAwardDialog extends Dialog {

    private final String mUrl;
    private final String mImageUrl;
    private final String mTitle;

    public InviteAwardDialog(Context context, String url, String imageUrl, String title) {
        // hostContext runs as the super argument, which is why it is static: instance members
        // cannot be used before the Dialog constructor returns.
        super(hostContext(context), R.style.CustomDialogStyle);
        this.mUrl = url;
        this.mImageUrl = imageUrl;
        this.mTitle = title;
    }

    /**
     * 非 Activity 的 Context 不能承载弹框，改用当前页面
     */
    private static Context hostContext(Context context) {
        if (context instanceof Activity) {
            return context;
        }
        // For example, given an Application while a page is in front, the dialog attaches to that
        // page. With no current activity it keeps the Application context.
        Activity current = AppContext.getApp().getcurrentActivity();
        return current != null ? current : context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite_award_layout);
        TextView tvTitle = findViewById(R.id.tv_invite_award_title);
        SimpleDraweeView ivImage = findViewById(R.id.iv_invite_award_image);
        View ivClose = findViewById(R.id.iv_invite_award_close);
        // An empty or null title hides the title view instead of leaving a blank line.
        if (TextUtils.isEmpty(mTitle)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(mTitle);
        }
        ImageLoader.loadNetImage(mImageUrl, ivImage);
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no url the tap is ignored and the dialog stays open. Otherwise the dialog
                // closes before the page opens.
                if (TextUtils.isEmpty(mUrl)) {
                    return;
                }
                dismiss();
                WebViewActivity.gotoNewTaskActivity(getContext(), mUrl, mTitle);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void dialogShow() {
        show();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
    }
}
