/*
 * Binds TaskDetailsActivity's commonHeadView and rlRoot to the children with matching ids under a
 * root view, by default the window's decor view. Each lookup is required and type-checked, so a
 * missing child fails at bind time. unbind clears both fields and throws if bindings were already
 * cleared.
 */
package com.pritefen.live.ui.task;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;

public class TaskDetailsActivity_ViewBinding implements Unbinder {
    private TaskDetailsActivity target;

    @UiThread
    public TaskDetailsActivity_ViewBinding(TaskDetailsActivity target) {
        // The activity's decor view is the root of its whole window, so any id set with
        // setContentView can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskDetailsActivity_ViewBinding(TaskDetailsActivity target, View source) {
        this.target = target;

        target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskDetailsActivity target = this.target;
        // The target is set to null before the fields are cleared, so a second unbind call throws
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonHeadView = null;
        target.rlRoot = null;
    }
}
