/*
 * Screen shown after a live room is created, offering a close button and two share rows for that
 * room. The room id arrives as the "roomid" intent extra, is read in initView, and is passed to
 * ShareDialogUtils with 1001 or 1002, depending on which row was tapped. gotoActivity supplies the
 * id. gotoActivityNetTask starts the screen from the application context without one, so roomid is
 * then null. Views are bound by ButterKnife in onCreate before the base class's onCreate runs.
 */
package com.pritefen.live.ui.authentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.ui.dialog.liveshare.ShareDialogUtils;
import com.pritefen.live.ui.favorite.FavoirtePresenter;

public class LiveCreateSucceedActivity extends BaseActivity {

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.rlClose)
    RelativeLayout rlClose;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.ivWechat)
    ImageView ivWechat;
    @BindView(R.id.llWeacht)
    LinearLayout llWeacht;
    @BindView(R.id.ivCircle)
    ImageView ivCircle;
    @BindView(R.id.llCircle)
    LinearLayout llCircle;
    private FavoirtePresenter mPresenter;
    private String roomid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate, so the bound fields already hold
        // their views when the base class's creation code runs.
        setContentView(R.layout.activity_new_live_succeed_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView() {
        super.initView();
        roomid = getIntent().getStringExtra("roomid");

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detach();
        EventHub.deactivate(this);
    }

    public static void gotoActivity(Activity activity,String roomid) {
        Intent intent = new Intent(activity, LiveCreateSucceedActivity.class);
        intent.putExtra("roomid",roomid);
        activity.startActivity(intent);
    }

    /**
     * The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed to start an
     * activity from it; no roomid extra is added on this path.
     */
    public static void gotoActivityNetTask() {
        Intent intent = new Intent(AppContext.getApp(), LiveCreateSucceedActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApp().startActivity(intent);
    }


    @OnClick({R.id.rlClose, R.id.llWeacht, R.id.llCircle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlClose:
                finish();
                break;
            case R.id.llWeacht:
                // The dialog is attached to the app's current activity rather than this one. The
                // two share rows differ only in the 1001 and 1002 passed here.
                ShareDialogUtils.showLiveRoomDialog(AppContext.getApp().getcurrentActivity(), roomid, 1001);
                break;
            case R.id.llCircle:
                ShareDialogUtils.showLiveRoomDialog(AppContext.getApp().getcurrentActivity(), roomid, 1002);
                break;
        }
    }
}
