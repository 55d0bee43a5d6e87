/*
 * Connects ChatTipsActivity's annotated fields to the views in its layout and wires the close
 * layout's click to the activity's onClick. The constructor looks up each required view by id and
 * casts it to the field's type; unbind clears the fields and the click listener again. unbind can
 * run only once per binding object.
 */
package com.pritefen.live.ui.chat;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class ChatTipsActivity_ViewBinding implements Unbinder {
    private ChatTipsActivity target;

    private View view2131296605;

    public ChatTipsActivity_ViewBinding(ChatTipsActivity target) {
        // With no source view given, lookups run against the window's decor view, so the
        // activity's content view must already be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public ChatTipsActivity_ViewBinding(final ChatTipsActivity target, View source) {
        this.target = target;


        // The quoted field name goes into the library's error message if the id is missing or the
        // view is of a different type.
        target.mAvatorImage = Utils.findRequiredViewAsType(source, R.id.avator_iv, "field 'mAvatorImage'", SimpleDraweeView.class);
        target.mNameText = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameText'", TextView.class);
        target.mTagText = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'mTagText'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.close_layout, "field 'mCloseLayout' and method 'onClick'");
        target.mCloseLayout = Utils.castView(view, R.id.close_layout, "field 'mCloseLayout'", RelativeLayout.class);
        // The close view is kept in its own field so unbind can detach the listener after the
        // activity's field has been cleared.
        view2131296605 = view;
        // ButterKnife's debouncing listener drops clicks that arrive before the previous one has
        // been processed, so rapid taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTipsImage = Utils.findRequiredViewAsType(source, R.id.tips_iv, "field 'mTipsImage'", SimpleDraweeView.class);
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleText'", TextView.class);
        target.mInfoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'mInfoTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatTipsActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAvatorImage = null;
        target.mNameText = null;
        target.mTagText = null;
        target.mCloseLayout = null;
        target.mTipsImage = null;
        target.mTitleText = null;
        target.mInfoTv = null;

        // Detaching the listener releases the anonymous class's captured reference to the
        // activity.
        view2131296605.setOnClickListener(null);
        view2131296605 = null;
    }
}
