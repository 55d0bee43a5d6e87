/*
 * Binds the views of RecommendPostFragment and clears them again. The constructor finds fifteen
 * views by id under the given root and assigns them to the fragment's fields.
 * Utils.findRequiredViewAsType fails when a view is missing or has another type, so the layout
 * must supply every id with a matching class. unbind sets all fifteen fields to null and guards
 * against being called twice.
 */
package com.pritefen.live.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.common.view.CommonButton;
import com.pritefen.live.view.InputToolBar;
import com.pritefen.live.view.SelectToolBar;

/**
 * The fragment keeps the Unbinder that ButterKnife returns and calls unbind from onDestroyView.
 */
public class RecommendPostFragment_ViewBinding implements Unbinder {
    /**
     * A null value here marks bindings that have already been cleared.
     */
    private RecommendPostFragment target;

    /**
     * The source is the root view inflated in onCreateView.
     */
    public RecommendPostFragment_ViewBinding(RecommendPostFragment target, View source) {
        this.target = target;

        target.mNameInput = Utils.findRequiredViewAsType(source, R.id.recommendpost_name_input, "field 'mNameInput'", InputToolBar.class);
        target.mOccupationInput = Utils.findRequiredViewAsType(source, R.id.recommendpost_occupation_input, "field 'mOccupationInput'", InputToolBar.class);
        target.mSexSelect = Utils.findRequiredViewAsType(source, R.id.recommendpost_sex_select, "field 'mSexSelect'", SelectToolBar.class);
        target.mWechatEdit = Utils.findRequiredViewAsType(source, R.id.wechat_edit, "field 'mWechatEdit'", EditText.class);
        target.mWechatTipsLayout = Utils.findRequiredViewAsType(source, R.id.wechat_tips_layout, "field 'mWechatTipsLayout'", LinearLayout.class);
        target.mCityInput = Utils.findRequiredViewAsType(source, R.id.recommendpost_city_input, "field 'mCityInput'", InputToolBar.class);
        // Bound as InputToolBar, not SelectToolBar, so the layout must use that type for this id.
        target.mAreaSelect = Utils.findRequiredViewAsType(source, R.id.recommendpost_area_select, "field 'mAreaSelect'", InputToolBar.class);
        target.mCommunityInput = Utils.findRequiredViewAsType(source, R.id.recommendpost_community_input, "field 'mCommunityInput'", InputToolBar.class);
        target.mWechatgoupSelect = Utils.findRequiredViewAsType(source, R.id.recommendpost_wechatgoup_select, "field 'mWechatgoupSelect'", SelectToolBar.class);
        target.mMarketSelect = Utils.findRequiredViewAsType(source, R.id.recommendpost_market_select, "field 'mMarketSelect'", SelectToolBar.class);
        target.mChannelSelect = Utils.findRequiredViewAsType(source, R.id.recommendpost_channel_select, "field 'mChannelSelect'", SelectToolBar.class);
        target.mSelectEdit = Utils.findRequiredViewAsType(source, R.id.select_edit, "field 'mSelectEdit'", EditText.class);
        target.mResidueText = Utils.findRequiredViewAsType(source, R.id.residue_tv, "field 'mResidueText'", TextView.class);
        target.mInfoHintText = Utils.findRequiredViewAsType(source, R.id.select_hint_tv, "field 'mInfoHintText'", TextView.class);
        target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.recommendpost_submit_btn, "field 'mSubmitBtn'", CommonButton.class);
    }

    @Override
    public void unbind() {
        // The field is cleared before the views, so a repeated call finds null and throws instead
        // of clearing twice.
        RecommendPostFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameInput = null;
        target.mOccupationInput = null;
        target.mSexSelect = null;
        target.mWechatEdit = null;
        target.mWechatTipsLayout = null;
        target.mCityInput = null;
        target.mAreaSelect = null;
        target.mCommunityInput = null;
        target.mWechatgoupSelect = null;
        target.mMarketSelect = null;
        target.mChannelSelect = null;
        target.mSelectEdit = null;
        target.mResidueText = null;
        target.mInfoHintText = null;
        target.mSubmitBtn = null;
    }
}
