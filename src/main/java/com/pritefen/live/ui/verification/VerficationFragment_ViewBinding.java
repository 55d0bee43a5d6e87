/*
 * Fills the fragment's annotated view fields by looking up each id in the inflated layout with a
 * type check, and clears them again on unbind. The fragment gets this object from ButterKnife.bind
 * in onCreateView, keeps it as its Unbinder and calls unbind in onDestroyView.
 */
package com.pritefen.live.ui.verification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.pritefen.live.R;
import com.pritefen.live.common.view.CommonButton;
import com.pritefen.live.view.VerificationToolBar;

public class VerficationFragment_ViewBinding implements Unbinder {
    private VerficationFragment target;

    public VerficationFragment_ViewBinding(VerficationFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. Its message names the field, so a layout change that drops or retypes any
        // of these views fails at bind time.
        target.mVerifybar = Utils.findRequiredViewAsType(source, R.id.verifybar, "field 'mVerifybar'", VerificationToolBar.class);
        target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'mLoginBtn'", CommonButton.class);
        target.mLoginAgreementText = Utils.findRequiredViewAsType(source, R.id.login_agreement_tv, "field 'mLoginAgreementText'", TextView.class);
        target.mLoginWechatImage = Utils.findRequiredViewAsType(source, R.id.wechat_btn, "field 'mLoginWechatImage'", LinearLayout.class);
        target.rlClose = Utils.findRequiredViewAsType(source, R.id.rlClose, "field 'rlClose'", RelativeLayout.class);
        target.mSettingIpText = Utils.findRequiredViewAsType(source, R.id.setting_ip_tv, "field 'mSettingIpText'", TextView.class);
        target.videoView =  Utils.findRequiredViewAsType(source, R.id.login_super_player_view, "field 'videoView'", TXCloudVideoView.class);
        target.ivReplace = Utils.findRequiredViewAsType(source, R.id.login_replace,"field 'ivReplace'", ImageView.class);
        target.login_agreements_tv = Utils.findRequiredViewAsType(source, R.id.login_agreements_tv,"field 'login_agreements_tv'",TextView.class);
    }

    @Override
    public void unbind() {
        VerficationFragment target = this.target;
        // The target is cleared before the fields are, so a second unbind throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views and gives the fragment's null checks a way to tell
        // that it is unbound.
        target.mVerifybar = null;
        target.mLoginBtn = null;
        target.mLoginAgreementText = null;
        target.mLoginWechatImage = null;
        target.rlClose = null;
        target.mSettingIpText = null;
        target.videoView = null;
        target.ivReplace = null;
        target.login_agreements_tv = null;
    }
}
