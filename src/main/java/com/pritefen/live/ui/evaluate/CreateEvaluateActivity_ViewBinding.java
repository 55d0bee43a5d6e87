/*
 * Binds the ten views of CreateEvaluateActivity's layout to its fields by id, and unbind sets
 * every one of them back to null.
 */
package com.pritefen.live.ui.evaluate;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.MyGridView;

public class CreateEvaluateActivity_ViewBinding implements Unbinder {
    private CreateEvaluateActivity target;

    public CreateEvaluateActivity_ViewBinding(CreateEvaluateActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing id or a view of the wrong type makes
     * findRequiredViewAsType throw, naming the field in its message.
     */
    public CreateEvaluateActivity_ViewBinding(CreateEvaluateActivity target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SimpleDraweeView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
        target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
        target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.tvEvaluateTip = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_tip, "field 'tvEvaluateTip'", TextView.class);
        target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    }

    @Override
    public void unbind() {
        CreateEvaluateActivity target = this.target;
        // unbind may run only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.tvTitle = null;
        target.ratingBar = null;
        target.tvRank = null;
        target.etDesc = null;
        target.gridView = null;
        target.commonHeadView = null;
        target.tvTips = null;
        target.tvEvaluateTip = null;
        target.tvCommit = null;
    }
}
