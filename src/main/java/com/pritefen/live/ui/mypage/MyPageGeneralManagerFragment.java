package com.pritefen.live.ui.mypage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.engine.MessageCountEngine;
import com.pritefen.live.protocol.entity.MyPageEntity;

/**
 * My-page fragment for the manager role. It refreshes the unread message state when shown again.
 */
public class MyPageGeneralManagerFragment extends BaseFragment {

    private boolean mHidden;
    /**
     * Stays false until onCreateView has run, so onHiddenChanged does nothing before the view
     * exists.
     */
    private boolean isCreateView = false;
    private MyPageContract.Presenter mMyPagePresenter;
    private MyPageEntity mMyPageEntity;
    private String mInviteImgUrl;

    public MyPageGeneralManagerFragment() {
    }

    public static MyPageGeneralManagerFragment newInstance() {
        return new MyPageGeneralManagerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_mypage_general_manager, container, false);
        ButterKnife.bind(this, root);
        initData();
        isCreateView = true;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.mHidden = hidden;
        // On becoming visible after the view is created, asks MessageCountEngine to re-check read
        // state.
        if (mHidden == false && !hidden && isCreateView) {
            MessageCountEngine.getInstante().checkIsRead();
            if (mMyPageEntity == null) {

            } else {

            }
        }
    }

}
