/*
 * Hosts the withdrawal screen. It puts a WithdrawManagerFragment into the layout, builds a
 * WithdrawDepositPresenter around it, and adds a header button that asks the fragment to open its
 * rules page. The fragment is reloaded on every resume. On destroy, the activity publishes an
 * UpdateFansFollowMsg, detaches the presenter and deactivates its EventHub registration.
 */
package com.pritefen.live.ui.withdrawdeposit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.UpdateFansFollowMsg;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.YHDXUtils;

public class WithdrawManagerActivity extends BaseActivity{

    /** 提现管理 */
    private WithdrawDepositPresenter mPresenter;
    private WithdrawManagerFragment mWithdrawManagerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so anything the base class does during
        // its own onCreate already finds this layout in place.
        setContentView(R.layout.activity_withdrawdeposit_layout);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView() {
        super.initView();
        mHeadView.setTitle(R.string.withdraw_title);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * The body neither writes to outState nor calls super, so none of the activity's instance
     * state, fragment state included, is saved here.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void initData() {
        super.initData();
        mWithdrawManagerFragment = WithdrawManagerFragment.newInstance();
        // The presenter is built around the fragment. The fragment's load only reaches a presenter
        // once its setPresenter has stored one; until then load does nothing.
        mPresenter = new WithdrawDepositPresenter(mWithdrawManagerFragment);
        //添加到布局中
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.message_activity_root_layout, mWithdrawManagerFragment)
                .commit();
        // The header is set up after the fragment is created, because the click listener added
        // there reads mWithdrawManagerFragment.
        initHead();
    }

    /**跳转规则**/
    private void initHead(){
        FrameLayout rightBtn = mHeadView.getRightBtn();
        LinearLayout mRightView = new LinearLayout(this);
        mRightView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.MATCH_PARENT));
        mRightView.setPadding(0,0, YHDXUtils.dip2px(15),0);
        TextView mcarTitle = new TextView(this);
        mcarTitle.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.MATCH_PARENT));
        mcarTitle.setText(YHDXUtils.getResString(R.string.withdraw_right_title));
        mcarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        mcarTitle.setGravity(Gravity.CENTER);
        mcarTitle.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_FFFFFF));
        mRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment opens the rules page only when its last loaded data has a non-empty
                // ruleurl, so a tap before the first load completes does nothing.
                if(mWithdrawManagerFragment == null)
                    return;
                mWithdrawManagerFragment.gotoRightBtn("提现规则");
            }
        });
        mRightView.addView(mcarTitle);
        rightBtn.addView(mRightView);
        mHeadView.setRightBtnVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UpdateFansFollowMsg msg = new UpdateFansFollowMsg(true);
        msg.publish();
        if(mPresenter!=null)
            mPresenter.detach();
        EventHub.deactivate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isAdded keeps the reload off a fragment that is not yet attached. On first start, the
        // load begun in the fragment's initData may still be pending; its mLoading flag then drops
        // this call.
        if(mWithdrawManagerFragment != null && mWithdrawManagerFragment.isAdded()){
            mWithdrawManagerFragment.load(true);
        }
    }

    /**添加跳转链接*/
    public static void gotoActivity(Activity mActivity){
        Intent mIntent = new Intent(mActivity,WithdrawManagerActivity.class);
        mActivity.startActivity(mIntent);
    }

    /**
     * This starts from the application context rather than an Activity, which is why
     * FLAG_ACTIVITY_NEW_TASK is added before startActivity.
     */
    public static void gotoActivityNetTask(){
        Intent intent = new Intent(AppContext.getApp(),WithdrawManagerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApp().startActivity(intent);
    }

}
