/*
 * Shows a full-width, 330dp-tall centered dialog with an animated image, a close button and a
 * cancel row, and every one of these controls only dismisses it. newInstance puts two flags into
 * the arguments bundle, and onCreateDialog reads them back to decide whether the third row stays
 * visible. ButterKnife binds the views inside onCreateDialog and releases them in onDestroyView,
 * so the bound fields are usable only between those two calls. The activity and the listener are
 * held in plain fields rather than in the arguments.
 */
package com.pritefen.live.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.utils.DisplayMetricsUtils;

import java.util.Collections;
import java.util.List;

public class SeekSaveVideoDialogFragment extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.seek_save_one_tv)
    TextView mOneText;
    @BindView(R.id.seek_save_one_layout)
    LinearLayout mOneLayout;
    @BindView(R.id.seek_save_two_tv)
    TextView mTwoText;
    @BindView(R.id.seek_save_two_layout)
    LinearLayout mTwoLayout;
    @BindView(R.id.seek_save_three_tv)
    TextView mThreeText;
    @BindView(R.id.seek_save_three_layout)
    LinearLayout mThreeLayout;
    @BindView(R.id.seek_wechat_iv)
    SimpleDraweeView mWechatImage;
    @BindView(R.id.seek_save_cancal)
    RelativeLayout mSaveCancal;

    @BindView(R.id.rlClose)
    RelativeLayout rlClose;

    LinearLayout mCancelLayout;

    SelectDialogListener mListener;
    public BaseActivity mActivity;
    private Unbinder bind;
    private boolean mShowqrcode;
    private String mTitle;
    private String mUrl;
    private String mDescribe;
    private String mImage;
    private String mAvatar;
    private String mCount;
    private String mPrice;
    private boolean emptyqrcode;

    /**
     * Defaults are showqrcode true and emptyqrcode false, which leaves the third row visible.
     */
    public static SeekSaveVideoDialogFragment newInstance(BaseActivity mActivity) {
        return newInstance(mActivity, true, false);
    }

    /**
     * The flags go into the arguments bundle so they survive the framework recreating the
     * fragment. mActivity is a plain field, so a recreated instance has it null.
     */
    public static SeekSaveVideoDialogFragment newInstance(BaseActivity mActivity, boolean showqrcode, boolean emptyqrcode) {
        SeekSaveVideoDialogFragment fragment = new SeekSaveVideoDialogFragment();
        fragment.mActivity = mActivity;
        Bundle args = new Bundle();
        args.putBoolean("showqrcode", showqrcode);
        args.putBoolean("emptyqrcode", emptyqrcode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework recreates the fragment through this no-argument constructor, so after
     * recreation mListener is null.
     */
    public SeekSaveVideoDialogFragment() {
        super();
    }

    /**
     * This constructor sets no arguments, but onCreateDialog reads the arguments bundle without a
     * null check, so setArguments must be called before the dialog is shown.
     */
    @SuppressLint("ValidFragment")
    public SeekSaveVideoDialogFragment(SelectDialogListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout is inflated with no parent because the dialog supplies the window, and the
        // size comes from the window attributes set below.
        @SuppressLint("InflateParams") View view = getActivity().getLayoutInflater().inflate(R.layout.view_seek_save_video_tips, null);
        // Binding has to happen before mWechatImage and rlClose are used a few lines down. The
        // returned Unbinder is kept for onDestroyView.
        bind = ButterKnife.bind(this, view);
        Dialog mDialog = new Dialog(getActivity(), R.style.DialogStyle);
        mDialog.setContentView(view);
        ImageLoader.loadGifRes(AppContext.getApp(), R.drawable.xw_ic_video_download, mWechatImage);

        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The third row stays visible only when showqrcode is true and emptyqrcode is false. For
        // example, true/true hides it and false/anything hides it. INVISIBLE keeps its space, so
        // the dialog layout does not shift.
        Bundle arg = getArguments();
        mShowqrcode = arg.getBoolean("showqrcode");
        emptyqrcode = arg.getBoolean("emptyqrcode");
        if (mShowqrcode) {
            if (emptyqrcode) {
                view.findViewById(R.id.seek_save_three_layout).setVisibility(View.INVISIBLE);
            }
        } else {
            view.findViewById(R.id.seek_save_three_layout).setVisibility(View.INVISIBLE);
        }

        //控制dialog宽高
        Window dialogWindow = mDialog.getWindow();
        // Width is set to the full screen width in pixels, and height is fixed at 330dp converted
        // to pixels. The changed params take effect only once setAttributes writes them back.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DisplayMetricsUtils.getWidthPixels();
        lp.height = DisplayMetricsUtils.dip2px(330f);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        dialogWindow.setAttributes(lp);
        return mDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound fields and click listeners. It throws if it runs twice for
        // the same binding.
        bind.unbind();
    }

    /**
     * The annotation is served by the binding class, which attaches debounced listeners. Both ids
     * lead to dismiss.
     */
    @OnClick({R.id.seek_wechat_iv, R.id.seek_save_cancal})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.seek_wechat_iv: {
                dismiss();
            }
            break;
            case R.id.seek_save_cancal: {
                dismiss();
            }
            break;
        }

    }


    private void startWechat() {
        try {
            ComponentName cmp = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI");
            Intent intent = new Intent();
            intent.setComponent(cmp);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    public interface SelectDialogListener {
        public abstract void onDialogSelectClick(CharSequence left, CharSequence right, String watermarkPath);
    }

    private void builderPackClass() {
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager pm = AppContext.getApp().getPackageManager();
        List<ResolveInfo> apps = pm.queryIntentActivities(resolveIntent, 0);
        Collections.sort(apps, new ResolveInfo.DisplayNameComparator(pm));
        for (ResolveInfo app : apps) {
            Log.d("pkg_cls", "pkg---" + app.activityInfo.packageName + "  cls---" + app.activityInfo.name);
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
}
