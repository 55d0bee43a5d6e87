/*
 * Confirmation dialog that shows a manager's avatar and nickname, read from a serialized
 * SelectionWXEntity in its arguments, and on confirm passes that entity's userId to
 * ManagerChangeUtil.modifyManagerCode. onCreateView inflates the layout, binds the views and fills
 * them from the arguments. onActivityCreated sizes the window to wrap its content on a transparent
 * background. onDestroyView releases the ButterKnife binding that onCreateView created. The caller
 * supplies the entity under MANAGER_CHANGE_AFFIRM_ENTITY before showing the dialog.
 */
package com.pritefen.live.ui.setting.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.RespSelectionWXCardEntity;
import com.pritefen.live.ui.setting.util.ManagerChangeUtil;

public class ManagerInfoAffirmDialogFragment extends DialogFragment {
    /**
     * Argument key whose value has to be a RespSelectionWXCardEntity.SelectionWXEntity, because
     * onCreateView casts it to that type.
     */
    public static final String MANAGER_CHANGE_AFFIRM_ENTITY = "manager_change_affirm_entity";
    private Unbinder bind;
    @BindView(R.id.dialog_zxs_wx_info_sdv)
    SimpleDraweeView sdvHeader;
    @BindView(R.id.dialog_manager_info_tv)
    TextView tvSubTitle;
    /**
     * Kept after onCreateView so the confirm click can read userId. It stays null when the key is
     * absent.
     */
    private RespSelectionWXCardEntity.SelectionWXEntity entity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set, which is why
        // this comes first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_fragment_manager_info_affirm_layout, container, false);
        bind = ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        if (arguments.containsKey(MANAGER_CHANGE_AFFIRM_ENTITY)) {
            entity = (RespSelectionWXCardEntity.SelectionWXEntity) arguments.getSerializable(MANAGER_CHANGE_AFFIRM_ENTITY);
            if (entity != null) {
                ImageLoader.loadCircleImageView(entity.avatar, sdvHeader, "!/fw/120", R.drawable.default_icon, 49, 49);
                // An empty nickname leaves whatever text the layout gives tvSubTitle.
                if (!TextUtils.isEmpty(entity.nickname)) {
                    tvSubTitle.setText(entity.nickname);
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
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transparent);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Showing after the host has saved its state throws IllegalStateException. It is swallowed
        // here, so in that case the dialog is simply not shown.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
        }
    }

    public void dismissDialog() {
        // Skipped while there is no activity or it is finishing. dismissAllowingStateLoss lets the
        // dismissal go through even after state has been saved.
        if (getActivity() != null && !getActivity().isFinishing()) {
            super.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super clears the view fields and click listeners while the views still
        // exist.
        bind.unbind();
        super.onDestroyView();
    }

    @OnClick({R.id.dialog_manager_info_tv_cancel, R.id.dialog_manager_info_tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_manager_info_tv_cancel:
                dismiss();
                break;
            case R.id.dialog_manager_info_tv_sure:
                // A confirm click with no entity or an empty userId does nothing.
                if (entity != null && !TextUtils.isEmpty(entity.userId)) {
                    ManagerChangeUtil.modifyManagerCode(entity.userId);
                }
                break;
        }
    }

}
