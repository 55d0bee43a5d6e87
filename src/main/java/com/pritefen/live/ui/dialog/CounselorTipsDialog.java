/*
 * Shows a centred tips dialog of fixed size whose title is the guide text of a
 * ReseGetGuideSalerEntity response. dialogShow stores the response, the presenter and the
 * counselor dialog. It then calls show(), which runs onCreate to inflate the layout and bind the
 * views, fills the title and wires the dismiss views, and sizes the window last. Both tvDissm and
 * rlClear only dismiss the dialog.
 */
package com.pritefen.live.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.ReseGetGuideSalerEntity;
import com.pritefen.live.ui.counselor.CounselorPresenter;
import com.pritefen.live.utils.YHDXUtils;

public class CounselorTipsDialog extends Dialog{
    @BindView(R.id.rlClears)
    RelativeLayout rlClear;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivtips)
    ImageView ivtips;
    @BindView(R.id.tvDissms)
    TextView tvDissm;
    private Context context;
    private ReseGetGuideSalerEntity mReseGetGuideSalerEntity;
    private CounselorPresenter mCounselorPresenter;
    private CounselorDialog mCounselorDialog;
    public CounselorTipsDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_counselor_tips_layout);
        ButterKnife.bind(this);

    }

    /**
     * resp and resp.data must be non-null, because initShow dereferences both. show() must come
     * before initShow, because the bound view fields stay null until the first show() runs
     * onCreate.
     */
    public void dialogShow(ReseGetGuideSalerEntity resp,CounselorPresenter presenter,CounselorDialog counselorDialog) {
        mReseGetGuideSalerEntity=resp;
        mCounselorPresenter=presenter;
        mCounselorDialog=counselorDialog;
        show();
        initShow();
        setDialogWindowAttr();
    }

    /**
     * The 289 by 187 size is given in dp and passes through YHDXUtils.dip2px before it is written
     * back into the window attributes.
     */
    public void setDialogWindowAttr() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;//设置对话框位置为屏幕中间
        lp.width = YHDXUtils.dip2px(289);
        lp.height = YHDXUtils.dip2px(187);
        getWindow().setAttributes(lp);
    }
    private void initShow(){
        tvTitle.setText(mReseGetGuideSalerEntity.data.guideText);
        // Each dialogShow call sets these listeners again, and each new listener replaces the one
        // from the previous show.
        tvDissm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CounselorTipsDialog.this.dismiss();
            }
        });
        rlClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CounselorTipsDialog.this.dismiss();
            }
        });
    }
}
