/*
 * Fills the product fragment's five view fields by looking up each id in the inflated layout,
 * checking its type, and nulls them on unbind. ButterKnife.bind in onCreateView creates this
 * binding, which keeps the fragment so that unbind can reach it.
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

public class PersonHomeProductFragment_ViewBinding implements Unbinder {
    private PersonHomeProductFragment target;

    public PersonHomeProductFragment_ViewBinding(PersonHomeProductFragment target, View source) {
        this.target = target;

        // If an id is missing or has another type, the lookup throws with the field name, so the
        // fragment can use these fields without null checks after binding.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_attention_video_pullToRefreshView, "field 'refreshLayout'", PullToRefreshView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_attention_video_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
        target.tvVideoEmpty = Utils.findRequiredViewAsType(source, R.id.fragment_attention_video_empty, "field 'tvVideoEmpty'", TextView.class);
        target.rlRootView = Utils.findRequiredViewAsType(source, R.id.home_product_rl, "field 'rlRootView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PersonHomeProductFragment target = this.target;
        // Only one unbind is allowed, and a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Clearing these fields lets guards such as recyclerView == null in setUserId and
        // loadingView != null in showErrorView detect the unbound view.
        target.refreshLayout = null;
        target.recyclerView = null;
        target.loadingView = null;
        target.tvVideoEmpty = null;
        target.rlRootView = null;
    }
}
