/*
 * Binds the gold rule notice's seven views into its activity and routes clicks on three of them to
 * the single no-argument onViewClicked. Each clickable view goes through a findRequiredView then
 * castView pair, so the view is fetched once and serves both the field and the listener. The three
 * clickable views are also kept in fields here so that unbind can detach their listeners after
 * nulling the activity's fields. unbind throws if it is called a second time.
 */
package com.pritefen.live.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class DialogOrderGoldRuleActivity_ViewBinding implements Unbinder {
    private DialogOrderGoldRuleActivity target;

    /**
     * Each of these fields keeps one clickable view for unbind: complete_info_layout,
     * commplete_max_layout and rl_root, in that order.
     */
    private View view2131296638;
    private View view2131296634;
    private View view2131298912;

    public DialogOrderGoldRuleActivity_ViewBinding(DialogOrderGoldRuleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DialogOrderGoldRuleActivity_ViewBinding(final DialogOrderGoldRuleActivity target, View source) {
        this.target = target;

        // One local is reused for every clickable view. Each value is copied into its field before
        // the next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.complete_info_layout, "field 'completeInfoLayout' and method 'onViewClicked'");
        target.completeInfoLayout = Utils.castView(view, R.id.complete_info_layout, "field 'completeInfoLayout'", LinearLayout.class);
        view2131296638 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // viewLine needs no cast because its field is a plain View.
        target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.commpleteQrcodeLayout = Utils.findRequiredViewAsType(source, R.id.commplete_qrcode_layout, "field 'commpleteQrcodeLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.commplete_max_layout, "field 'commpleteMaxLayout' and method 'onViewClicked'");
        target.commpleteMaxLayout = Utils.castView(view, R.id.commplete_max_layout, "field 'commpleteMaxLayout'", LinearLayout.class);
        view2131296634 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // All three listeners call the same onViewClicked with no argument, so the activity cannot
        // tell which view was tapped.
        view = Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot' and method 'onViewClicked'");
        target.rlRoot = Utils.castView(view, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        view2131298912 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DialogOrderGoldRuleActivity target = this.target;
        // Guards against a second unbind, which would otherwise null fields that are already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.completeInfoLayout = null;
        target.tvTitle = null;
        target.viewLine = null;
        target.tvContent = null;
        target.commpleteQrcodeLayout = null;
        target.commpleteMaxLayout = null;
        target.rlRoot = null;

        // Each stored view has its listener cleared, which releases the listeners' reference to
        // the activity.
        view2131296638.setOnClickListener(null);
        view2131296638 = null;
        view2131296634.setOnClickListener(null);
        view2131296634 = null;
        view2131298912.setOnClickListener(null);
        view2131298912 = null;
    }
}
