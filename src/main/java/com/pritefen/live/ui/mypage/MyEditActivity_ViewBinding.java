/*
 * Assigns MyEditActivity's annotated view fields and routes clicks on the save and cancel buttons
 * to its onClick, then reverses all of this in unbind. The one-argument constructor looks views up
 * from the activity's decor view. Each lookup throws if the id is missing or the view has the
 * wrong type. Each button is also kept in its own field so that unbind can remove its listener
 * later.
 */
package com.pritefen.live.ui.mypage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class MyEditActivity_ViewBinding implements Unbinder {
    private MyEditActivity target;
    private View view2131299127;
    private View view2131299099;

    public MyEditActivity_ViewBinding(MyEditActivity target) {
        // Searching the decor view lets ids anywhere in the activity's window resolve.
        this(target, target.getWindow().getDecorView());
    }

    public
    MyEditActivity_ViewBinding(final MyEditActivity target, View source) {
        this.target = target;
        View view;
        target.mHintText = Utils.findRequiredViewAsType(source, R.id.select_hint_tv, "field 'mHintText'", TextView.class);
        target.mSelectEidt = Utils.findRequiredViewAsType(source, R.id.select_eidt, "field 'mSelectEidt'", EditText.class);
        // One lookup serves both the field and the click method, so the description names both in
        // any error it raises.
        view = Utils.findRequiredView(source, R.id.select_cancal, "field 'mCancalBtn' and method 'onClick'");
        target.mCancalBtn = Utils.castView(view, R.id.select_cancal, "field 'mCancalBtn'", Button.class);
        view2131299099 = view;
        // The debouncing listener filters rapid repeat clicks before forwarding the clicked view
        // to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_save, "field 'mSaveBtn' and method 'onClick'");
        target.mSaveBtn = Utils.castView(view, R.id.select_save, "field 'mSaveBtn'", Button.class);
        view2131299127 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSelectLengthText = Utils.findRequiredViewAsType(source, R.id.select_length_tv, "field 'mSelectLengthText'", TextView.class);
    }

    @Override
    public
    void unbind() {
        MyEditActivity target = this.target;
        // target is cleared right after this check, so a second unbind fails here instead of
        // touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHintText = null;
        target.mSelectEidt = null;
        target.mCancalBtn = null;
        target.mSaveBtn = null;
        target.mSelectLengthText = null;

        // Removing the listeners drops the anonymous classes that captured the activity, so the
        // views no longer reference it.
        view2131299099.setOnClickListener(null);
        view2131299099 = null;
        view2131299127.setOnClickListener(null);
        view2131299127 = null;
    }
}
