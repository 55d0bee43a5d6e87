/*
 * Binds the two text views of a TeamsDetailsPackAdapter row to its holder by id, and unbind clears
 * them. A missing view makes the constructor fail with an error that names the field.
 */
package com.pritefen.live.ui.team.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class TeamsDetailsPackAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamsDetailsPackAdapter.ViewHolder target;

  public TeamsDetailsPackAdapter$ViewHolder_ViewBinding(TeamsDetailsPackAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mPackText = Utils.findRequiredViewAsType(source, R.id.team_pack_tv, "field 'mPackText'", TextView.class);
    target.mPackCountText = Utils.findRequiredViewAsType(source, R.id.team_pack_count_tv, "field 'mPackCountText'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamsDetailsPackAdapter.ViewHolder target = this.target;
    // Once target is cleared, a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPackText = null;
    target.mPackCountText = null;
  }
}
