/*
 * Base task activity that sets the subclass layout and keeps a stack of AbstractTaskFragment in
 * the container given by fragmentLayoutId. startFragment hides the current top, adds the new
 * fragment with a tag built from its class name and stack depth, and pushes it; the back key pops
 * the top and shows the one below it, finishing the activity when one fragment is left. When the
 * top fragment's simple class name equals the one set through setSpecialFragment, the back key is
 * handed to onBackPressedNotice instead. The stack list is cleared in onDestroy.
 */
package com.pritefen.live.ui.task.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.ui.task.fragment.AbstractTaskFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务页面基类：setContentView(getContentView()) 后走 BaseActivity 的 initView/initData/initListeners，
 * 并在 fragmentLayoutId() 容器里维护一个 AbstractTaskFragment 栈。
 * 栈顶是 setSpecialFragment 指定的 fragment 时，返回键交给 onBackPressedNotice 处理。
 */
public abstract class AbstractBaseTaskActivity extends BaseActivity {

    /**
     * 当前压栈的 fragment，下标 0 为最先压入的
     */
    public List<AbstractTaskFragment> mFragmentStack = new ArrayList<>();
    /**
     * onCreate 收到的状态，重建时子类从中恢复页面位置
     */
    public Bundle mSavedInstanceState;

    /**
     * 返回键需要子类确认的 fragment 类名(getSimpleName)
     */
    private String mSpecialFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The state is stored before super.onCreate so subclass setup run from there can read it.
        mSavedInstanceState = savedInstanceState;
        setContentView(getContentView());
        super.onCreate(savedInstanceState);
    }

    /**
     * 页面布局
     */
    protected abstract int getContentView();

    /**
     * fragment 容器 id，没有容器时返回 -1
     */
    public abstract int fragmentLayoutId();

    /**
     * 栈顶为 special fragment 时按下返回键，由子类决定是否退出
     */
    protected abstract void onBackPressedNotice(List<AbstractTaskFragment> fragments);

    public void setSpecialFragment(String fragmentName) {
        this.mSpecialFragment = fragmentName;
    }

    /**
     * 用 Fragment.instantiate 创建，fragment 需要公开的无参构造
     */
    public final <T extends AbstractTaskFragment> T fragment(Class<T> fragmentClazz, Bundle args) {
        // The result is cast unchecked to T; it matches because the instance is created from
        // fragmentClazz's own name.
        return (T) Fragment.instantiate(this, fragmentClazz.getName(), args);
    }

    /**
     * 隐藏当前栈顶，把 fragment 加入容器并压栈
     */
    public <T extends AbstractTaskFragment> void startFragment(T fragment) {
        // Without a fragment or a container the call is ignored and the stack is unchanged.
        if (fragment == null || fragmentLayoutId() == -1) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only the top is hidden; fragments below it are already hidden from earlier pushes.
        if (!mFragmentStack.isEmpty()) {
            transaction.hide(mFragmentStack.get(mFragmentStack.size() - 1));
        }
        // The depth suffix keeps tags unique when the same class is pushed twice, for example
        // "DetailFragment1" then "DetailFragment2".
        String tag = fragment.getClass().getSimpleName() + mFragmentStack.size();
        fragment.setStackEntity(new FragmentStackEntity(tag));
        transaction.add(fragmentLayoutId(), fragment, tag);
        // Allowing state loss lets the push commit even after the activity state is saved; the
        // stack list is updated at once, even though the transaction runs later.
        transaction.commitAllowingStateLoss();
        mFragmentStack.add(fragment);
    }

    /**
     * 移除栈顶并显示下一个；栈里只剩一个时返回 false
     */
    private boolean popFragment() {
        // The bottom fragment is never popped; onBackPressed then finishes the activity instead.
        if (mFragmentStack.size() <= 1) {
            return false;
        }
        AbstractTaskFragment top = mFragmentStack.remove(mFragmentStack.size() - 1);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.remove(top);
        transaction.show(mFragmentStack.get(mFragmentStack.size() - 1));
        transaction.commitAllowingStateLoss();
        return true;
    }

    @Override
    public void onBackPressed() {
        // With an empty stack the normal back behavior applies.
        if (mFragmentStack.isEmpty()) {
            super.onBackPressed();
            return;
        }
        AbstractTaskFragment top = mFragmentStack.get(mFragmentStack.size() - 1);
        // Matching is by simple class name only, so any fragment of that class at the top routes
        // back to the subclass, which then decides whether to pop or leave.
        if (mSpecialFragment != null && mSpecialFragment.equals(top.getClass().getSimpleName())) {
            onBackPressedNotice(mFragmentStack);
            return;
        }
        if (!popFragment()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFragmentStack.clear();
    }

    /**
     * 记录 fragment 在容器中的 tag
     */
    public static class FragmentStackEntity {
        public final String tag;

        public FragmentStackEntity(String tag) {
            this.tag = tag;
        }
    }
}
