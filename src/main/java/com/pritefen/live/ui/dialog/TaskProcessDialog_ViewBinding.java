/*
 * Binds each annotated view field of TaskProcessDialog to its view in the dialog's layout, and
 * clears the fields again on unbind. The lookup starts from the dialog window's decor view, so it
 * finds the views only after the content view has been set, as onCreate does before binding. If an
 * id is missing or the view has another type, the lookup throws an exception that names the field.
 */
package com.pritefen.live.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class TaskProcessDialog_ViewBinding implements Unbinder {
    /**
     * Dialog whose fields are bound; set to null by unbind.
     */
    private TaskProcessDialog target;

    public TaskProcessDialog_ViewBinding(TaskProcessDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public TaskProcessDialog_ViewBinding(TaskProcessDialog target, View source) {
        this.target = target;

        // The quoted text appears only in the error message when the view cannot be found or cast.
        target.ivTopGif = Utils.findRequiredViewAsType(source, R.id.iv_top_gif, "field 'ivTopGif'", SimpleDraweeView.class);
        target.tvIntroFirst = Utils.findRequiredViewAsType(source, R.id.tv_intro_first, "field 'tvIntroFirst'", TextView.class);
        target.tvIntroSecond = Utils.findRequiredViewAsType(source, R.id.tv_intro_second, "field 'tvIntroSecond'", TextView.class);
        target.tvIntroThird = Utils.findRequiredViewAsType(source, R.id.tv_intro_third, "field 'tvIntroThird'", TextView.class);
        target.tvGoldReward = Utils.findRequiredViewAsType(source, R.id.tv_gold_reward, "field 'tvGoldReward'", TextView.class);
        target.tvGoldSub = Utils.findRequiredViewAsType(source, R.id.tv_gold_sub, "field 'tvGoldSub'", TextView.class);
        target.tvDiscountReward = Utils.findRequiredViewAsType(source, R.id.tv_discount_reward, "field 'tvDiscountReward'", TextView.class);
        target.tvDiscountSub = Utils.findRequiredViewAsType(source, R.id.tv_discount_sub, "field 'tvDiscountSub'", TextView.class);
        target.llGoldReward = Utils.findRequiredViewAsType(source, R.id.ll_gold_reward, "field 'llGoldReward'", LinearLayout.class);
        target.tvGotoSchool = Utils.findRequiredViewAsType(source, R.id.tv_goto_school, "field 'tvGotoSchool'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        TaskProcessDialog target = this.target;
        // A second unbind call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Sets every bound field to null so the dialog no longer holds references to its views.
        target.ivTopGif = null;
        target.tvIntroFirst = null;
        target.tvIntroSecond = null;
        target.tvIntroThird = null;
        target.tvGoldReward = null;
        target.tvGoldSub = null;
        target.tvDiscountReward = null;
        target.tvDiscountSub = null;
        target.llGoldReward = null;
        target.tvGotoSchool = null;
        target.ivClose = null;
    }
}
