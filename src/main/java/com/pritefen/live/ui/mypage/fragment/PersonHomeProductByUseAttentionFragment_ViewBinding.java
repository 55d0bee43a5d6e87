/*
 * Fills the five view fields of the user-attention product fragment by looking up each id in the
 * inflated layout with a type check, and clears them again in unbind. ButterKnife.bind in
 * onCreateView creates this binding, which keeps the fragment so that unbind can reach it.
 */
package com.pritefen.live.ui.mypage.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

public class PersonHomeProductByUseAttentionFragment_ViewBinding implements Unbinder {
    private PersonHomeProductByUseAttentionFragment target;

    public PersonHomeProductByUseAttentionFragment_ViewBinding(PersonHomeProductByUseAttentionFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception that names the field if the id is missing
        // from the layout or has another type. initSet can therefore use these fields without null
        // checks.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_attention_video_pullToRefreshView, "field 'refreshLayout'", PullToRefreshView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_attention_video_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
        target.tvVideoEmpty = Utils.findRequiredViewAsType(source, R.id.fragment_attention_video_empty, "field 'tvVideoEmpty'", TextView.class);
        target.rlRootView = Utils.findRequiredViewAsType(source, R.id.home_product_rl, "field 'rlRootView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PersonHomeProductByUseAttentionFragment target = this.target;
        // Unbind may run only once. A second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After these fields are nulled, the fragment's null guards treat the view as gone. For
        // example, setUserId returns early on a null recyclerView.
        target.refreshLayout = null;
        target.recyclerView = null;
        target.loadingView = null;
        target.tvVideoEmpty = null;
        target.rlRootView = null;
    }
}
