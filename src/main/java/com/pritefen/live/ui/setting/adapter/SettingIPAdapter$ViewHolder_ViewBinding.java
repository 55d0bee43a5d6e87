/*
 * Binds the row's text view into SettingIPAdapter.ViewHolder.ipText when constructed and clears
 * that field again in unbind, which may run only once per binding.
 */
package com.pritefen.live.ui.setting.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class SettingIPAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SettingIPAdapter.ViewHolder target;

  public SettingIPAdapter$ViewHolder_ViewBinding(SettingIPAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ipText = Utils.findRequiredViewAsType(source, R.id.ip_text, "field 'ipText'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingIPAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ipText = null;
  }
}
