/*
 * A centred card that shows a guide-saler's avatar, name and formatted id from a
 * ReseGetGuideSalerEntity. A tips icon opens CounselorTipsDialog, a clear area closes the card,
 * and a select button asks CounselorPresenter to bind that saler. dialogShow stores the entity and
 * presenter, shows and sizes the window, and then initShow fills the views and attaches the
 * listeners. A missing entity or missing data closes the dialog at once.
 */
package com.pritefen.live.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.reqeust.ReqBindGuideSalerEntity;
import com.pritefen.live.protocol.entity.resp.ReseGetGuideSalerEntity;
import com.pritefen.live.ui.counselor.CounselorPresenter;
import com.pritefen.live.utils.YHDXUtils;

public class CounselorDialog extends Dialog
{
    @BindView(R.id.rlClear)
    RelativeLayout rlClear;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivtips)
    ImageView ivtips;
    @BindView(R.id.ivPortrait)
    SimpleDraweeView ivPortrait;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.tvId)
    TextView tvId;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.tvSelect)
    TextView tvSelect;

    private Context context;
    private ReseGetGuideSalerEntity mReseGetGuideSalerEntity;
    private CounselorPresenter mCounselorPresenter;

    public CounselorDialog(Context context)
    {
        super(context, R.style.CustomDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_counselor_layout);

        ButterKnife.bind(this);
    }


    /**
     * The entity and presenter must be stored before show(), because initShow reads them right
     * after the window appears.
     */
    public void dialogShow(ReseGetGuideSalerEntity entity,CounselorPresenter presenter)
    {
        this.mReseGetGuideSalerEntity = entity;
        this.mCounselorPresenter = presenter;
        show();
        setDialogWindowAttr();
        initShow();
    }


    /**
     * Centres the window and sets its size from YHDXUtils.dip2px with 289 and 187.
     */
    public void setDialogWindowAttr()
    {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = YHDXUtils.dip2px(289);
        lp.height = YHDXUtils.dip2px(187);
        getWindow().setAttributes(lp);
    }

    private void initShow()
    {
        // A null entity or null data closes the dialog right after it is shown, and no listeners
        // are attached.
        if (mReseGetGuideSalerEntity == null || mReseGetGuideSalerEntity.data == null)
        {
            dismiss();
            return;
        }

        ImageLoader.loadAvatar(mReseGetGuideSalerEntity.data.salerAvatar,ivPortrait);
        tvNickname.setText(mReseGetGuideSalerEntity.data.salerName);
        // The id text is the R.string.ids format filled with data.userid.
        tvId.setText(YHDXUtils.getFormatResString(R.string.ids,
                mReseGetGuideSalerEntity.data.userid));

        ivtips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tips dialog receives the same entity and presenter, plus this dialog as its
                // third argument.
                CounselorTipsDialog dialog = new CounselorTipsDialog(getContext());
                dialog.dialogShow(mReseGetGuideSalerEntity,mCounselorPresenter,CounselorDialog.this);
            }
        });
        rlClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a presenter, the tap is ignored and the button stays enabled.
                if(mCounselorPresenter == null)
                {
                    return;
                }
                // The button is disabled before the request to block repeat binds from extra taps.
                // This class never enables it again.
                tvSelect.setEnabled(false);
                // Uses the saler's userid from the entity. initShow has already checked that data
                // is non-null.
                ReqBindGuideSalerEntity entity = new ReqBindGuideSalerEntity(mReseGetGuideSalerEntity.data.userid);
                mCounselorPresenter.bindGuideSaler(entity);
            }
        });
    }
}
