/*
 * Base class for the task fragments that fixes the setup order. onCreateView inflates
 * getContentView's layout and passes it to initView. onViewCreated then calls initData and
 * initListener, so subclasses can use the views found in initView. Both onAttach overloads are
 * final and store the host as mContext. The fragment helpers create subclasses through
 * Fragment.instantiate, using the class name.
 */
package com.pritefen.live.ui.task.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritefen.live.BaseFragment;
import com.pritefen.live.ui.task.activity.AbstractBaseTaskActivity;

public abstract class AbstractTaskFragment extends BaseFragment {

    /**
     * Set in onAttach. Subclasses cast it to their host activity, so it is null before attachment.
     */
    public Context mContext;
    private AbstractBaseTaskActivity.FragmentStackEntity mStackEntity;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mContext = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(getContentView(), container, false);
        initView(layout);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initListener();
    }

    protected abstract void initView(View view);

    @Override
    public abstract void initData();

    public abstract void initListener();

    protected abstract int getContentView();

    /**
     * Empty default, so subclasses override it only if they need results.
     */
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {

    }

    public final <T extends AbstractTaskFragment> T fragment(Class<T> fragmentClazz) {
        // The unchecked cast holds because the instance is created from fragmentClazz's own class
        // name.
        return (T) instantiate(getContext(), fragmentClazz.getName(), null);
    }

    public final <T extends AbstractTaskFragment> T fragment(Class<T> fragmentClazz, Bundle args) {
        return (T) instantiate(getContext(), fragmentClazz.getName(), args);
    }

    public final void setStackEntity(AbstractBaseTaskActivity.FragmentStackEntity entity) {
        this.mStackEntity = entity;
    }

}
