/*
 * Hosts the phone-number fragment for one of three flows chosen by the "key_formactivity" extra:
 * checking the existing number (0), entering a new number after that check (1), or binding a
 * number (3). initView titles the screen by flow. initData builds the fragment from the flow and
 * phone, hands it to a VerficationPresenter and places it in the root layout. onDestroy detaches
 * both.
 */
package com.pritefen.live.ui.mypage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.ui.verification.VerficationPresenter;

public class MyPageEditMobileActivity extends BaseActivity {
    /**
     * These values are shared with the fragment, which branches on them; there is no constant for
     * 2.
     */
    public static final int VERIFICATION = 0;
    public static final int MODIFICATION = 1;
    public static final int BINDING = 3;
    private VerficationPresenter mPresenter;
    private MyPageEditMobileFragment mMyPageEditMobileFragment;
    private int mFromActivity;
    private String mPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_binding_mobile);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void initView() {
        super.initView();
        // A missing extra gives -1, which matches no branch, so the title stays unchanged.
        mFromActivity = getIntent().getIntExtra("key_formactivity", -1);
        mPhone = getIntent().getStringExtra("mobile");
        if (mFromActivity == VERIFICATION) {
            //验证原手机号的
            mHeadView.setTitle(R.string.mypage_verification);
        } else if (mFromActivity == MODIFICATION) {
            //验证原手机后，填写新手机号的
            mHeadView.setTitle(R.string.mypage_modification);
        } else if (mFromActivity == BINDING) {
            mHeadView.setTitle(R.string.mypage_binding);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mMyPageEditMobileFragment = MyPageEditMobileFragment.newInstance(mFromActivity, mPhone);
        mPresenter = new VerficationPresenter(mMyPageEditMobileFragment);
        // replace swaps in the fragment at the root container in place of whatever it currently
        // holds.
        getSupportFragmentManager().beginTransaction().replace(R.id.biding_activity_root_layout, mMyPageEditMobileFragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover the case where the activity is destroyed before initData created
        // these objects.
        if (mMyPageEditMobileFragment != null) {
            mMyPageEditMobileFragment.detach();
        }
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    /**
     * Request code 102 identifies this screen's result to the caller.
     */
    public static void gotoActivity(Activity activity, String mobile, int formActivity) {
        Intent intent = new Intent(activity, MyPageEditMobileActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("key_formactivity", formActivity);
        activity.startActivityForResult(intent, 102);
    }
}
