/*
 * Binds the custom-URL screen's header, fragment container, address field and button onto
 * SettingWebActivity fields. Each lookup is required and type-checked, so a missing or mistyped
 * view fails at bind time. unbind nulls the four fields and the target, after which another unbind
 * throws.
 */
package com.pritefen.live.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;

public class SettingWebActivity_ViewBinding implements Unbinder {
    private SettingWebActivity target;

    public SettingWebActivity_ViewBinding(SettingWebActivity target) {
        // The decor view is the search root, so the activity's layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public SettingWebActivity_ViewBinding(SettingWebActivity target, View source) {
        this.target = target;

        target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
        // rl_root is the container that the activity later fills with its web view fragment.
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", FrameLayout.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.edURL, "field 'editText'", EditText.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.btn, "field 'button'", Button.class);
    }

    @Override
    public void unbind() {
        SettingWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonHeadView = null;
        target.rlRoot = null;
        target.editText = null;
        target.button = null;
    }
}
