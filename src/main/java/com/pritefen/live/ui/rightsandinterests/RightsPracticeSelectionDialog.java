/*
 * Shows an empty dialog for picking a practice question; onCreate sets its layout, and no views or
 * click handling are wired yet.
 */
package com.pritefen.live.ui.rightsandinterests;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.pritefen.live.R;

/*
 *特权-分享-练习题-弹出框
 */
public class RightsPracticeSelectionDialog extends Dialog implements View.OnClickListener {
    private  Context mContext;
    /**
     * 使用默认风格创建Dialog
     */
    public RightsPracticeSelectionDialog(Context context) {
        // Only this constructor records mContext: it delegates with the CustomDialogStyle theme
        // and then stores the context, so a call made straight to the two-argument constructor
        // leaves mContext unset.
        this(context, R.style.CustomDialogStyle);
        mContext = context;
    }

    /**
     * 采用自定义Dialog风格创建Dialog
     */
    public RightsPracticeSelectionDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dilog_rights_share_practice_selection);
        initView();
    }

    private void initView() {
    }

    @Override
    public void onClick(View v) {
    }
}
