/*
 * Wires a ZXSWXInfoDialogFragment to its inflated layout. It finds each view by id in the source
 * view and assigns the fragment's fields, then routes clicks on the download text and the close
 * icon to onViewClicked. The two clicked views are kept in fields so unbind can remove their
 * listeners before clearing every reference; unbind can run only once.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class ZXSWXInfoDialogFragment_ViewBinding implements Unbinder {
  private ZXSWXInfoDialogFragment target;

  /**
   * The download view, kept only so unbind can detach its click listener.
   */
  private View view7f0901ed;

  /**
   * The close view, kept for the same purpose.
   */
  private View view7f0901e8;

  public ZXSWXInfoDialogFragment_ViewBinding(final ZXSWXInfoDialogFragment target, View source) {
    this.target = target;

    View view;
    target.sdvPortrait = Utils.findRequiredViewAsType(source, R.id.dialog_zxs_wx_info_sdv, "field 'sdvPortrait'", SimpleDraweeView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.dialog_zxs_wx_info_tv_nickname, "field 'tvNickName'", TextView.class);
    target.llWXNumView = Utils.findRequiredViewAsType(source, R.id.dialog_zxs_wx_info_ll_number, "field 'llWXNumView'", LinearLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.dialog_zxs_wx_info_tv_number, "field 'tvNumber'", TextView.class);
    target.ivCopyNum = Utils.findRequiredViewAsType(source, R.id.dialog_zxs_wx_info_iv_number_copy, "field 'ivCopyNum'", ImageView.class);
    target.sdvWXCode = Utils.findRequiredViewAsType(source, R.id.dialog_zxs_wx_info_sdv_code, "field 'sdvWXCode'", SimpleDraweeView.class);
    // The download view is both a field and a click target, so it is found once and then cast to
    // TextView. The close icon below is only a click target and gets no field.
    view = Utils.findRequiredView(source, R.id.dialog_zxs_wx_info_tv_download, "field 'tvDownLoad' and method 'onViewClicked'");
    target.tvDownLoad = Utils.castView(view, R.id.dialog_zxs_wx_info_tv_download, "field 'tvDownLoad'", TextView.class);
    view7f0901ed = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, which limits repeated
    // taps reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_zxs_wx_info_iv_close, "method 'onViewClicked'");
    view7f0901e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZXSWXInfoDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvPortrait = null;
    target.tvNickName = null;
    target.llWXNumView = null;
    target.tvNumber = null;
    target.ivCopyNum = null;
    target.sdvWXCode = null;
    target.tvDownLoad = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    view7f0901ed.setOnClickListener(null);
    view7f0901ed = null;
    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
  }
}
