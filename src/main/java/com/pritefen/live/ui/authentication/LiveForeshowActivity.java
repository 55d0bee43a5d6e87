/*
 * Hosts a LiveForeshowFragment for one room. The launch intent carries roomid and userid. The
 * fragment is built from them, handed to a new AuthLivePresenter and placed in the root container.
 * The header gets a share button that, after a storage check, sets the share pattern to a notice
 * poster and opens the room share dialog. Two static launchers build the same intent: one starts
 * from a caller Activity, the other from the application context, which needs
 * FLAG_ACTIVITY_NEW_TASK because it is not an Activity.
 */
package com.pritefen.live.ui.authentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.engine.LiveShareMaterialEngine;
import com.pritefen.live.ui.dialog.liveshare.ShareDialogUtils;
import com.pritefen.live.ui.dialog.liveshare.ShareManager;

public class LiveForeshowActivity extends BaseActivity {
    String roomid;
    private LiveForeshowFragment mLiveRoomFragment;
    private AuthLivePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_livemanager_layout);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        // Kept in a field because the share click and initData both read it, so initData depends
        // on initView having run first.
        roomid = getIntent().getStringExtra("roomid");
        mHeadView.setTitle("直播预告");
        mHeadView.setRightShare();
        mHeadView.setOnRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens on click unless the storage check passes.
                if(ShareManager.getInstance().checkScrdStorage()){
                    // The pattern is stored on the engine singleton before the dialog is opened.
                    LiveShareMaterialEngine.getInstance().setLivepattern_var("noticeposter");
                    // The dialog is attached to the application's current activity and gets the
                    // room id read from the intent.
                    ShareDialogUtils.showLiveRoomDialog(AppContext.getApp().getcurrentActivity(),roomid,1000);
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        String userid = getIntent().getStringExtra("userid");
        mLiveRoomFragment = LiveForeshowFragment.newInstance(roomid, userid);
        // The presenter is created before the transaction is committed, and it is kept in a field
        // so onDestroy can detach it.
        mPresenter = new AuthLivePresenter(mLiveRoomFragment);
        getSupportFragmentManager().beginTransaction().
                replace(R.id.message_activity_root_layout, mLiveRoomFragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is still null if the activity is destroyed before initData ran.
        if (mPresenter!=null)
            mPresenter.detach();
        EventHub.deactivate(this);
    }

    public static void gotoActivity(Activity act, String roomid, String userid) {
        Intent intent = new Intent(act,LiveForeshowActivity.class);
        intent.putExtra("roomid",roomid);
        intent.putExtra("userid",userid);
        act.startActivity(intent);
    }

    public static void gotoActivityNetTask(String roomid, String userid) {
        Intent intent = new Intent(AppContext.getApp(),LiveForeshowActivity.class);
        // Starting an Activity from a context that is not an Activity, such as the application,
        // requires this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("roomid",roomid);
        intent.putExtra("userid",userid);
        AppContext.getApp().startActivity(intent);
    }

}
