/*
 * Shows a bottom dialog with delivery-area text and an optional intro text. dialogShow stores the
 * two strings and calls show(), which runs onCreate to inflate the layout, bind the views and hook
 * the close and complete buttons to dismiss. It then sets a full-width, 430 dp high bottom window
 * with an animation and fills the texts. Listeners are set once in onCreate, while the texts are
 * refreshed on every dialogShow.
 */
package com.pritefen.live.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.utils.YHDXUtils;

public class DeliveryAreaDialog extends Dialog {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.btn_complete)
    TextView btnComplete;
    @BindView(R.id.tv_content_area)
    TextView tvContentArea;
    @BindView(R.id.tv_intro_title)
    TextView tvIntroTitle;
    @BindView(R.id.tv_content_intro)
    TextView tvContentIntro;
    private Context context;
    private String deliverInfo;
    private String mysubtitle;

    public DeliveryAreaDialog(Context context) {
        this(context, R.style.CustomDialogStyle);
    }

    public DeliveryAreaDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliver_area_newtips);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, because the listeners go on the bound view fields.
        setListener();
    }

    /**
     * An empty deliverInfo leaves tvContentArea with whatever text it already has, including text
     * from an earlier show. An empty subtitle hides the intro title and clears the intro text; a
     * non-empty one shows the title again.
     */
    private void initView() {
        if (!TextUtils.isEmpty(deliverInfo)) {
            tvContentArea.setText(deliverInfo);
        }
        if (!TextUtils.isEmpty(mysubtitle)) {
            tvContentIntro.setText(mysubtitle);
            tvIntroTitle.setVisibility(View.VISIBLE);
        } else {
            tvContentIntro.setText("");
            tvIntroTitle.setVisibility(View.GONE);
        }
    }

    private void setListener() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Either argument may be null or empty, and TextUtils.isEmpty treats the two cases the same
     * way in initView. show() has to come first, because the views are bound in onCreate, which
     * the first show() triggers.
     */
    public void dialogShow(String deliver, String subtitle) {
        this.deliverInfo = deliver;
        this.mysubtitle = subtitle;
        show();
        setDialogWindowAttr();
        initView();
    }
    private void setDialogWindowAttr() {
        Window window = getWindow();
        // When there is no window the method returns and leaves the layout attributes untouched.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = YHDXUtils.dip2px(430);
        // Gravity is set on both the window and lp; setAttributes(lp) at the end applies the
        // width, the height and the gravity together.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(lp);
    }
}
