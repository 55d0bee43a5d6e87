/*
 * Confirmation dialog whose text and button labels are supplied on each call to dialogShow. That
 * call stores the callback and tag, shows the dialog so that onCreate builds and wires the views,
 * and then fills them in. Both button handlers dismiss first, then report the side and the stored
 * tag.
 */
package com.pritefen.live.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pritefen.live.R;

/**
 * 直播管理通用确认框：一段内容和左右两个按钮。
 * 点左按钮回调 click(0, tag)，右按钮回调 click(1, tag)，随后关闭。
 */
public class LiveCommonDialog extends Dialog {

    private DeleteCallback mCallback;
    private String mTag;

    private TextView tvContent;
    private TextView tvLeft;
    private TextView tvRight;

    public LiveCommonDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_common_layout);
        tvContent = findViewById(R.id.tv_live_common_content);
        tvLeft = findViewById(R.id.tv_live_common_left);
        tvRight = findViewById(R.id.tv_live_common_right);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the callback runs. A null callback just closes it.
                dismiss();
                if (mCallback != null) {
                    mCallback.click(0, mTag);
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCallback != null) {
                    mCallback.click(1, mTag);
                }
            }
        });
    }

    /**
     * @param tag 原样带回 click 的第二个参数，用来区分是哪种确认
     */
    public void dialogShow(DeleteCallback callback, String content, String leftText, String rightText, String tag) {
        this.mCallback = callback;
        this.mTag = tag;
        // show 之后 onCreate 才创建好控件
        show();
        // On a second dialogShow, onCreate does not run again. The same views receive the new
        // texts, and the new callback and tag replace the old ones.
        tvContent.setText(content);
        tvLeft.setText(leftText);
        tvRight.setText(rightText);
    }

    public interface DeleteCallback {
        /**
         * @param position 0 左按钮，1 右按钮
         */
        void click(int position, String tag);
    }
}
