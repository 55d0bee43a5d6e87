/*
 * Looks up the activity's header, tab strip and pager by id, assigns them to its fields, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, so
 * setContentView must have run first. findRequiredViewAsType throws when an id is missing or
 * belongs to a view of another type.
 */
package com.pritefen.live.ui.rightsandinterests;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.ui.rightsandinterests.view.CommonTabLayout;
import com.pritefen.live.view.CommonHeadView;

public class PracticeSelectionActivity_ViewBinding implements Unbinder {
    private PracticeSelectionActivity target;

    @UiThread
    public PracticeSelectionActivity_ViewBinding(PracticeSelectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PracticeSelectionActivity_ViewBinding(PracticeSelectionActivity target, View source) {
        this.target = target;

        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.practiceSelection_HeadView, "field 'mHeaderView'", CommonHeadView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.practiceSelection_CommonTabLayout, "field 'mTabLayout'", CommonTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.practiceSelection_viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        PracticeSelectionActivity target = this.target;
        // The first call clears target, so calling unbind a second time throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeaderView = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
