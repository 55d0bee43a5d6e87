/*
 * Shows a share dialog pinned to the bottom of the screen and turns some of its taps into share
 * tasks. builderInstance stores the activity and puts the option entity into the arguments under
 * "entity". onCreateDialog inflates the layout, binds the views, wires every option to onClick,
 * reads the entity back and sizes the window. In onClick the WeChat and circle options stamp a
 * type on the entity and queue it with TransmitEngine, and every branch dismisses. onDestroyView
 * releases the bindings made in onCreateDialog.
 */
package com.pritefen.live.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.engine.TransmitEngine;
import com.pritefen.live.protocol.entity.TransmitOptionEntity;
import com.pritefen.live.utils.DisplayMetricsUtils;

public class TransmitDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Set only by builderInstance. As a plain field it is not put back when the framework
     * re-creates the fragment through the no-arg constructor.
     */
    public BaseActivity mActivity;
    /**
     * Assigned in onCreateDialog and used by onDestroyView to clear the bound view fields.
     */
    private Unbinder bind;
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

    /**
     * Set only by the one-argument constructor, so it is null for instances built any other way.
     */
    SelectDialogListener mListener;
    /**
     * Filled from the arguments in onCreateDialog, and null before that or when the arguments hold
     * no "entity".
     */
    public TransmitOptionEntity mTransmitOptionEntity;

    /**
     * The entity travels in the arguments Bundle, so it must be Serializable and it is restored
     * with the fragment. The activity is kept only in a field.
     */
    public static TransmitDialogFragment builderInstance(BaseActivity activity , TransmitOptionEntity optionEntity) {
        TransmitDialogFragment transmitDialogFragment = new TransmitDialogFragment();
        transmitDialogFragment.mActivity = activity;
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", optionEntity);
        transmitDialogFragment.setArguments(bundle);
        return transmitDialogFragment;
    }

    /**
     * The framework calls this public no-arg constructor when it restores the fragment.
     */
    public TransmitDialogFragment() {
    }

    public TransmitDialogFragment(SelectDialogListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Assumes onCreateDialog has already assigned bind.
        bind.unbind();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked layout's id. WeChat sets type 1 and circle sets type 2 on the
        // same entity instance before queuing it, so the type always reflects the latest tap.
        // Copy, QR code and cancel only dismiss.
        switch (v.getId()) {
            case R.id.share_circle_layout:
                if (mTransmitOptionEntity != null) {
                    mTransmitOptionEntity.type = 2;
                    TransmitEngine.getInstante().addTask(mTransmitOptionEntity);
                }
                dismiss();
                break;

            case R.id.share_copy_layout:

                dismiss();
                break;

            case R.id.share_qrcode_layout:

                dismiss();
                break;

            case R.id.share_cancel_layout:
                dismiss();
                break;

            case R.id.share_wechat_layout:
                if (mTransmitOptionEntity != null) {
                    mTransmitOptionEntity.type = 1;
                    TransmitEngine.getInstante().addTask(mTransmitOptionEntity);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent, so the root's XML layout params are not applied. The window
        // size is set below instead.
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.view_transmit_dialog, null);
        // Must run before the listeners are set, because the bound fields stay null until then.
        bind = ButterKnife.bind(this, dialogView);

        mWechatLayout.setOnClickListener(this);
        mCircleLayout.setOnClickListener(this);
        mCopyLayout.setOnClickListener(this);
        mQrcodeLayout.setOnClickListener(this);
        mCancelLayout.setOnClickListener(this);

        mWechatLayout.setOnClickListener(this);

        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(dialogView);

        // getArguments() is null unless builderInstance, or other code, supplied arguments.
        mTransmitOptionEntity = (TransmitOptionEntity) getArguments().getSerializable("entity");

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is the full screen width in pixels, and the height is 250 converted by dip2px.
        lp.width = DisplayMetricsUtils.getWidthPixels();
        lp.height = DisplayMetricsUtils.dip2px(250);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        // The edited attributes take effect only when they are written back to the window here.
        window.setAttributes(lp);
        return dialog;
    }

    public interface SelectDialogListener {
        void onDialogSelectClick(CharSequence select, CharSequence itemEntity, String des);
    }
}
