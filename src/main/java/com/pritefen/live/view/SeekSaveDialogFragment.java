/*
 * Shows a bottom-anchored dialog with save sections that can be hidden, an icon that launches
 * another app, and a cancel button. newInstance stores three flags in the arguments bundle.
 * onCreateDialog inflates the layout, binds the fields, applies the flags and sizes the window to
 * full screen width and 343 dp high. Clicks arrive at onClick through the binding, and each path
 * dismisses the dialog. The binding made in onCreateDialog is released in onDestroyView, so that
 * order must hold.
 */
package com.pritefen.live.view;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.utils.DisplayMetricsUtils;

import java.util.Collections;
import java.util.List;

public class SeekSaveDialogFragment extends DialogFragment implements View.OnClickListener{
    private String mTitle;
    private String mDescribe;
    private String mAvatar;
    private String mImage;
    private String mUrl;
    private String mPrice;
    private String mCount;
    private boolean mShowqrcode;
    private boolean emptyqrcode;
    private boolean imageEmpty;
    SelectDialogListener mListener;
    LinearLayout mCancelLayout;
    @BindView(R.id.seek_save_one_layout)
    LinearLayout mOneLayout;
    @BindView(R.id.seek_save_one_tv)
    TextView mOneText;
    @BindView(R.id.seek_save_two_layout)
    LinearLayout mTwoLayout;
    @BindView(R.id.seek_save_two_tv)
    TextView mTwoText;
    @BindView(R.id.seek_save_three_layout)
    LinearLayout mThreeLayout;
    @BindView(R.id.seek_save_three_tv)
    TextView mThreeText;
    @BindView(R.id.seek_wechat_iv)
    ImageView mWechatImage;
    @BindView(R.id.seek_save_cancal)
    RelativeLayout mSaveCancal;
    private Unbinder bind;
    /**
     * Defaults to showqrcode true with emptyqrcode and imageEmpty false, so no section is hidden.
     */
    public static SeekSaveDialogFragment newInstance(BaseActivity activity) {
        return newInstance(activity,true,false,false);
    }

    public static SeekSaveDialogFragment newInstance(BaseActivity activity,boolean showqrcode,boolean emptyqrcode,boolean imageEmpty) {
        SeekSaveDialogFragment instance = new SeekSaveDialogFragment();
        // The activity is stored on the instance, while the three flags go into the arguments
        // bundle that onCreateDialog reads.
        instance.mActivity = activity;
        Bundle bundle = new Bundle();
        bundle.putBoolean("showqrcode",showqrcode);
        bundle.putBoolean("emptyqrcode",emptyqrcode);
        bundle.putBoolean("imageEmpty",imageEmpty);
        instance.setArguments(bundle);
        return instance;
    }

    public SeekSaveDialogFragment(){
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // bind is set in onCreateDialog; unbinding here clears the bound views and detaches their
        // click listeners.
        bind.unbind();
    }
    @OnClick({R.id.seek_wechat_iv, R.id.seek_save_cancal})
    @Override
    public void onClick(View v) {
        // Both ids end in dismiss; the icon first tries to start the other app.
        switch (v.getId()) {
            case R.id.seek_wechat_iv:
                startWechat();
                dismiss();
                break;
            case R.id.seek_save_cancal:
                dismiss();
                break;

        }
    }

    /**
     * 启动微信
     */
    private void startWechat() {

        try {
            // Targets a fixed package and launcher class; if no such activity exists,
            // startActivity throws ActivityNotFoundException, which the catch logs instead of
            // crashing.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            Intent intent = new Intent();
            intent.setComponent(cmp);

            // NEW_TASK starts the other app in its own task rather than on top of this one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * Logs the package and class of each launcher activity, sorted by display label; it changes no
     * state.
     */
    private void builderPackClass() {
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager packageMgr = AppContext.getApp().getPackageManager();
        List<ResolveInfo> resolveInfoList = packageMgr.queryIntentActivities(mainIntent, 0);
        Collections.sort(resolveInfoList, new ResolveInfo.DisplayNameComparator(packageMgr));
        for (ResolveInfo item : resolveInfoList) {
            Log.d("pkg_cls", "pkg---" + item.activityInfo.packageName +
                    "  cls---" + item.activityInfo.name);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    public BaseActivity mActivity;
    @Override
    public void onStart() {
        super.onStart();
    }

    public SeekSaveDialogFragment(SelectDialogListener listener) {
        mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with a null parent because the dialog, not a view tree, hosts it.
        View view = getActivity().getLayoutInflater().inflate(R.layout.view_seek_save_tips,
                null);
        // Binding must precede the flag handling below and the bind.unbind call in onDestroyView.
        bind = ButterKnife.bind(this, view);
        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(view);

        //获取参数
        Bundle arguments = getArguments();
        // getArguments is non-null only for instances created through newInstance.
        mShowqrcode = arguments.getBoolean("showqrcode");
        emptyqrcode = arguments.getBoolean("emptyqrcode");
        imageEmpty = arguments.getBoolean("imageEmpty");

        //是否显示二维码
        if(mShowqrcode){
            if(emptyqrcode){
                //不显示画面
                view.findViewById(R.id.seek_save_three_layout).setVisibility(View.INVISIBLE);
            }
        }else{
            //不显示二维码的时候不显示画面
            view.findViewById(R.id.seek_save_three_layout).setVisibility(View.INVISIBLE);
        }
        // INVISIBLE keeps the section's space, so the remaining sections do not shift.
        if(imageEmpty){
            //不显示图像
            view.findViewById(R.id.seek_save_two_layout).setVisibility(View.INVISIBLE);
        }

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width and a fixed 343 dp height, anchored to the bottom with the dialogAnim
        // animation; setAttributes applies the edited params.
        params.width = DisplayMetricsUtils.getWidthPixels();
        params.height = DisplayMetricsUtils.dip2px(343);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(params);
        return dialog;
    }

    public interface SelectDialogListener {

        public void onDialogSelectClick(CharSequence title, CharSequence describe, String url);
    }

}
