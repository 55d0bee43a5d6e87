/*
 * A dialog that shows a contact card from the serializable "wx_info" argument: avatar, nickname, a
 * copyable WeChat id, and a QR code image that can be saved to the gallery. onCreateView inflates
 * and binds the views, then fills them, hiding each part whose field is empty. onActivityCreated
 * then sizes the window to its content over a transparent background. Close and download clicks
 * both arrive in onViewClicked, which reads the entity set during onCreateView, and onDestroyView
 * releases the bindings.
 */
package com.pritefen.live.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppConfig;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.resp.RespSelectionWXCardEntity;
import com.pritefen.live.utils.GalleryUtils;
import com.pritefen.live.utils.SDCardUtil;
import com.pritefen.live.utils.YHDXUtils;

public class ZXSWXInfoDialogFragment extends DialogFragment {

    @BindView(R.id.dialog_zxs_wx_info_sdv)
    SimpleDraweeView sdvPortrait;
    @BindView(R.id.dialog_zxs_wx_info_tv_nickname)
    TextView tvNickName;
    @BindView(R.id.dialog_zxs_wx_info_ll_number)
    LinearLayout llWXNumView;
    @BindView(R.id.dialog_zxs_wx_info_tv_number)
    TextView tvNumber;
    @BindView(R.id.dialog_zxs_wx_info_iv_number_copy)
    ImageView ivCopyNum;
    @BindView(R.id.dialog_zxs_wx_info_sdv_code)
    SimpleDraweeView sdvWXCode;
    @BindView(R.id.dialog_zxs_wx_info_tv_download)
    TextView tvDownLoad;

    private Unbinder bind;
    /**
     * Set only when the arguments hold "wx_info"; otherwise it stays null and every view keeps its
     * layout state.
     */
    private RespSelectionWXCardEntity.SelectionWXEntity entity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before the dialog's content is set, so this runs
        // before anything else here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_fragment_zxs_wx_info_layout, container, false);
        bind = ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        if(bundle != null && bundle.containsKey("wx_info")){
            entity = (RespSelectionWXCardEntity.SelectionWXEntity)bundle.getSerializable("wx_info");
            if(entity != null){
                ImageLoader.loadCircleImageView(entity.avatar, sdvPortrait, "!/fw/120", R.drawable.default_avatar_icon, 42, 42);
                if(!TextUtils.isEmpty(entity.nickname)){
                    tvNickName.setVisibility(View.VISIBLE);
                    tvNickName.setText(entity.nickname);
                }else{
                    tvNickName.setVisibility(View.GONE);
                }

                if(!TextUtils.isEmpty(entity.weChatId)){
                    llWXNumView.setVisibility(View.VISIBLE);
                    tvNumber.setText(YHDXUtils.getFormatResString(R.string.dialog_fragment_zxs_wx_info_number, entity.weChatId));
                    // The listener reads the entity field when clicked, so it copies whatever
                    // weChatId holds at that moment.
                    ivCopyNum.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClipboardManager cm = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            // 将文本内容放到系统剪贴板里。
                            cm.setPrimaryClip(ClipData.newPlainText("weChatId", entity.weChatId));
                            ToastUtils.showToast(R.string.dialog_fragment_zxs_wx_info_copy_number);
                        }
                    });
                }else{
                    llWXNumView.setVisibility(View.GONE);
                }

                // The QR image and its download button are shown or hidden together, so download
                // can only be tapped when weChatQRCode is non-empty.
                if(!TextUtils.isEmpty(entity.weChatQRCode)){
                    sdvWXCode.setVisibility(View.VISIBLE);
                    tvDownLoad.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageView(entity.weChatQRCode, sdvWXCode, "!/fw/330", R.drawable.default_icon, 180, 180);
                }else{
                    sdvWXCode.setVisibility(View.GONE);
                    tvDownLoad.setVisibility(View.GONE);
                }
            }
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCancelable(true);

        Window window = getDialog().getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);//设置对话框大小
        window.setBackgroundDrawableResource(R.color.transparent);
    }

    @OnClick({R.id.dialog_zxs_wx_info_iv_close, R.id.dialog_zxs_wx_info_tv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_zxs_wx_info_iv_close:
                dismissDialog();
                break;
            case R.id.dialog_zxs_wx_info_tv_download:
                saveImage(entity.weChatQRCode);
                break;
        }
    }

    private void saveImage(String wxCode){
        String fileName = "";
        String oPath = "";
        boolean isSuccess = false;
        // The button is disabled while saving so repeated taps don't start overlapping saves. It is
        // enabled again once the save finishes.
        tvDownLoad.setEnabled(false);
        try {

            // The saved image is the on-screen view drawn into a bitmap of its current size, not a
            // fresh download. A zero width or height makes createBitmap throw, which ends in the
            // catch and the failure toast.
            Bitmap mBitmap = Bitmap.createBitmap(sdvWXCode.getWidth(), sdvWXCode.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mBitmap);
            sdvWXCode.draw(canvas);
            if(null != mBitmap){
                // Named from the URL's hashCode, so saving the same code again writes the same
                // file; a hash of 12345 gives 12345.jpg, and a negative hash keeps its minus sign.
                fileName = wxCode.hashCode() + ".jpg";
                oPath = AppConfig.getInstant().getShareImagePath() + "/" + fileName;
                SDCardUtil.saveBitmap(oPath ,mBitmap);
                isSuccess = true;
            }

        } catch (Exception e) {
            Logger.exception(e);
        } finally {
            // isSuccess becomes true only after saveBitmap returns, so any exception before that
            // shows the failure toast. Both branches re-enable the button.
            if(isSuccess){
                // On success the file is registered with the gallery and the share folder
                // rescanned, so the image shows up in the device's media.
                GalleryUtils.insertMedia(oPath, fileName);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());

                ToastUtils.showToast(R.string.dialog_fragment_zxs_wx_info_save_code_success);
                tvDownLoad.setEnabled(true);
            }else{
                ToastUtils.showToast(R.string.dialog_fragment_zxs_wx_info_save_code_fail);
                tvDownLoad.setEnabled(true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the bound view fields before the view is torn down. bind is assigned in
        // onCreateView, so that method must have run first.
        bind.unbind();
        super.onDestroyView();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // An IllegalStateException from showing, such as after the host's state is saved, is
        // swallowed and the dialog is simply not shown.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
        }
    }

    public void dismissDialog() {
        // Dismisses only while the activity is present and not finishing. Allowing state loss lets
        // the dismissal go through even after state is saved.
        if (getActivity() != null && !getActivity().isFinishing())
            super.dismissAllowingStateLoss();
    }

}
