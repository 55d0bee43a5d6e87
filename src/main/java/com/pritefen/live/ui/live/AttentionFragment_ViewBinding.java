/*
 * Wires AttentionFragment's views and its onClickView handler to the inflated layout, and undoes
 * both on unbind. The constructor looks up five required views by id, then finds three clickable
 * views and routes each one to onClickView. The clickable views are kept in fields so unbind can
 * remove their listeners later. Calling unbind a second time throws.
 */
package com.pritefen.live.ui.live;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;

public class AttentionFragment_ViewBinding implements Unbinder {
  private AttentionFragment target;

  private View view7f0902d0;

  private View view7f090584;

  private View view7f090585;

  public AttentionFragment_ViewBinding(final AttentionFragment target, View source) {
    this.target = target;

    // One local is reused for the three clickable views, and each one is copied into its own field
    // right after lookup.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.fragment_attention_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_attention_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_attention_fl, "field 'frameLayout'", FrameLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.fragment_attention_loading, "field 'loadingView'", LoadingView.class);
    target.llUserEmpty = Utils.findRequiredViewAsType(source, R.id.fragment_attention_empty, "field 'llUserEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_attention_empty_go_home, "method 'onClickView'");
    view7f0902d0 = view;
    // DebouncingOnClickListener ignores further clicks until the one being handled has been
    // processed, so a double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linshi_1, "method 'onClickView'");
    view7f090584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linshi_3, "method 'onClickView'");
    view7f090585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    AttentionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null first, so any later unbind hits the check above.
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.frameLayout = null;
    target.loadingView = null;
    target.llUserEmpty = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // anonymous listeners that point at target.
    view7f0902d0.setOnClickListener(null);
    view7f0902d0 = null;
    view7f090584.setOnClickListener(null);
    view7f090584 = null;
    view7f090585.setOnClickListener(null);
    view7f090585 = null;
  }
}
