/*
 * Binds TaskButtonView's textView, redView and imageView to the children with matching ids under a
 * root view. Each lookup is required, so a missing or wrongly typed child fails at bind time.
 * unbind clears the fields and the target, and a second call throws.
 */
package com.pritefen.live.ui.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class TaskButtonView_ViewBinding implements Unbinder {
    private TaskButtonView target;

    @UiThread
    public TaskButtonView_ViewBinding(TaskButtonView target) {
        // The button is itself a view, so it serves as its own lookup root.
        this(target, target);
    }

    @UiThread
    public TaskButtonView_ViewBinding(TaskButtonView target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.redView = Utils.findRequiredViewAsType(source, R.id.redView, "field 'redView'", SimpleDraweeView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskButtonView target = this.target;
        // Clearing the target first is what makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
        target.redView = null;
        target.imageView = null;
    }
}
