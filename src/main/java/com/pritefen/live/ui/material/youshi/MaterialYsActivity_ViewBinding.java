/*
 * Binds the activity's eight annotated view fields to views looked up by id, and clears them again
 * on unbind.
 */
package com.pritefen.live.ui.material.youshi;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

public class MaterialYsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; once it is null, the bindings count as released.
     */
    private MaterialYsActivity target;

    public MaterialYsActivity_ViewBinding(MaterialYsActivity target) {
        // With no explicit root given, views are searched for in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MaterialYsActivity_ViewBinding(MaterialYsActivity target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the field when the id is missing or
        // the view has another type, so a layout mismatch shows up at bind time.
        target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
        target.flRight = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'flRight'", FrameLayout.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", PullToRefreshView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
        target.tvUploadButton = Utils.findRequiredViewAsType(source, R.id.tv_upload_button, "field 'tvUploadButton'", TextView.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MaterialYsActivity target = this.target;
        // unbind works only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.commonHeadView = null;
        target.flRight = null;
        target.rlTop = null;
        target.recyclerView = null;
        target.pullToRefresh = null;
        target.mLoadingView = null;
        target.tvUploadButton = null;
        target.rlBottom = null;
    }
}
