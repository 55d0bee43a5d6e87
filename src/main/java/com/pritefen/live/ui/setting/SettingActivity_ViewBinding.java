package com.pritefen.live.ui.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.common.view.CommonButton;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.InfoToolBar;

public class SettingActivity_ViewBinding implements Unbinder {

    /**
     * unbind clears this field; a null value marks the binding as already released.
     */
    private SettingActivity target;
    /**
     * One reference per view that is given a click listener, kept so that unbind can call
     * setOnClickListener(null) on each; they are listed in the order the constructor binds them.
     */
    private View avatarSelectView, nicknameSelectView, mobileSelectView, wxInfoView, upgradeSelectView,
            logoutBtnView, passwordView, licenseInfoView, logoutView, zhangGuiNickNameView;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // Searches from the decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // Found first as a plain View because the same instance is needed twice: cast to
        // InfoToolBar for mAvatarSelect, and kept as the holder of the listener.
        view = Utils.findRequiredView(source, R.id.setting_avatar_select, "field 'mAvatarSelect' and method 'onClick'");
        // castView throws, naming the quoted field, if the view is not an InfoToolBar.
        target.mAvatarSelect = Utils.castView(view, R.id.setting_avatar_select, "field 'mAvatarSelect'", InfoToolBar.class);
        avatarSelectView = view;
        // All ten listeners call the same target.onClick with the clicked view, so SettingActivity
        // must decide what to do from that view alone; the debouncing wrapper filters out rapid
        // repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_nickname_select, "field 'mNicknameSelect' and method 'onClick'");
        target.mNicknameSelect = Utils.castView(view, R.id.setting_nickname_select, "field 'mNicknameSelect'", InfoToolBar.class);
        nicknameSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_mobile_select, "field 'mMobileSelect' and method 'onClick'");
        target.mMobileSelect = Utils.castView(view, R.id.setting_mobile_select, "field 'mMobileSelect'", InfoToolBar.class);
        mobileSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_avatar_wx_info, "field 'mWXInfo' and method 'onClick'");
        target.mWXInfo = Utils.castView(view, R.id.setting_avatar_wx_info, "field 'mWXInfo'", InfoToolBar.class);
        wxInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_upgrade_select, "field 'mUpgradeSelect' and method 'onClick'");
        target.mUpgradeSelect = Utils.castView(view, R.id.setting_upgrade_select, "field 'mUpgradeSelect'", InfoToolBar.class);
        upgradeSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The logout button is the one clickable view here that is cast to CommonButton instead of
        // InfoToolBar.
        view = Utils.findRequiredView(source, R.id.setting_logout_btn, "field 'mLogoutBtn' and method 'onClick'");
        target.mLogoutBtn = Utils.castView(view, R.id.setting_logout_btn, "field 'mLogoutBtn'", CommonButton.class);
        logoutBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views are found and type-checked but get no listener, so no holder field is
        // kept for them.
        target.mSettingVersionText = Utils.findRequiredViewAsType(source, R.id.setting_version_tv, "field 'mSettingVersionText'", TextView.class);
        target.mSettingIpText = Utils.findRequiredViewAsType(source, R.id.setting_ip_tv, "field 'mSettingIpText'", TextView.class);
        target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
        // The same find, cast, store and listen sequence repeats for the password, license, logout
        // and nickname rows.
        view = Utils.findRequiredView(source, R.id.setting_password, "field 'settingPassword' and method 'onClick'");
        target.settingPassword = Utils.castView(view, R.id.setting_password, "field 'settingPassword'", InfoToolBar.class);
        passwordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_license_info, "field 'mLicenseInfo' and method 'onClick'");
        target.mLicenseInfo = Utils.castView(view, R.id.setting_license_info, "field 'mLicenseInfo'", InfoToolBar.class);
        licenseInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPaymentTips = Utils.findRequiredViewAsType(source, R.id.tv_payment_tips, "field 'tvPaymentTips'", TextView.class);
        target.settingCopyrightTv = Utils.findRequiredViewAsType(source, R.id.setting_copyright_tv, "field 'settingCopyrightTv'", TextView.class);
        // The binding sets no listener on this check box or on checkBoxUpgrade.
        target.checkBoxPlayer = Utils.findRequiredViewAsType(source, R.id.checkBoxPlayer, "field 'checkBoxPlayer'", CheckBox.class);
        target.setting_webview_tv = Utils.findRequiredViewAsType(source, R.id.setting_webview_tv, "field 'setting_webview_tv'", TextView.class);
        // settingLogout is an InfoToolBar row separate from mLogoutBtn, yet both clicks reach the
        // same onClick.
        view = Utils.findRequiredView(source, R.id.setting_logout, "field 'settingLogout' and method 'onClick'");
        target.settingLogout = Utils.castView(view, R.id.setting_logout, "field 'settingLogout'", InfoToolBar.class);
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_zhanggui_nike_name, "field 'settingZhangGuiNickName' and method 'onClick'");
        target.settingZhangGuiNickName = Utils.castView(view, R.id.setting_zhanggui_nike_name, "field 'settingZhangGuiNickName'", InfoToolBar.class);
        zhangGuiNickNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlUpGrade = Utils.findRequiredViewAsType(source, R.id.rl_upgrade_shopkeeper, "field 'rlUpGrade'", RelativeLayout.class);
        target.checkBoxUpgrade = Utils.findRequiredViewAsType(source, R.id.checkBoxUpgrade, "field 'checkBoxUpgrade'", CheckBox.class);
        // viewUpgradeSplit is bound as a plain View with no type check, so any view class under
        // that id is accepted.
        target.viewUpgradeSplit = Utils.findRequiredView(source, R.id.setting_upgrade_shopkeeper, "field 'viewUpgradeSplit'");
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // Guards against a double unbind; the target is captured locally and its field nulled
        // before the views are released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every activity field the constructor set, the display-only ones included, so the
        // activity holds no bound views afterwards.
        target.mAvatarSelect = null;
        target.mNicknameSelect = null;
        target.mMobileSelect = null;
        target.mWXInfo = null;
        target.mUpgradeSelect = null;
        target.mLogoutBtn = null;
        target.mSettingVersionText = null;
        target.mSettingIpText = null;
        target.commonHeadView = null;
        target.settingPassword = null;
        target.mLicenseInfo = null;
        target.tvPaymentTips = null;
        target.settingCopyrightTv = null;
        target.checkBoxPlayer = null;
        target.setting_webview_tv = null;
        target.settingLogout = null;
        target.settingZhangGuiNickName = null;
        target.rlUpGrade = null;
        target.checkBoxUpgrade = null;
        target.viewUpgradeSplit = null;

        // Detaching each listener removes the listener's reference to the activity from the view;
        // each holder field is then nulled right after.
        avatarSelectView.setOnClickListener(null);
        avatarSelectView = null;
        nicknameSelectView.setOnClickListener(null);
        nicknameSelectView = null;
        mobileSelectView.setOnClickListener(null);
        mobileSelectView = null;
        wxInfoView.setOnClickListener(null);
        wxInfoView = null;
        upgradeSelectView.setOnClickListener(null);
        upgradeSelectView = null;
        logoutBtnView.setOnClickListener(null);
        logoutBtnView = null;
        passwordView.setOnClickListener(null);
        passwordView = null;
        licenseInfoView.setOnClickListener(null);
        licenseInfoView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        zhangGuiNickNameView.setOnClickListener(null);
        zhangGuiNickNameView = null;
    }
}
