/*
 * Shows the profile screen for one seller, taken from the "key_entity" extra that both launch
 * methods put on the intent. initData sets the header title from the seller's nickname and places
 * a SeekUserInfoFragment for that seller's user id in the root layout. When the extra is missing,
 * the screen keeps no title and no fragment.
 */
package com.pritefen.live.ui.seek;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.RespSellerListsEntity;
import com.pritefen.live.utils.YHDXUtils;

public class SeekFriendUserInfoActivity extends BaseActivity {

    /**
     * 当前的Fragment
     */
    private SeekUserInfoFragment mSeekUserInfoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_seek_firend);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void initView() {
        super.initView();
        mHeadView.setLayoutColor(R.color.theme);
    }

    @Override
    protected void initData() {
        super.initData();
        // The key must match the one used by gotoActivity and gotoTaskActivity, and the cast needs
        // the extra to be a SellerEntity.
        RespSellerListsEntity.SellerEntity respSellerListsEntity = (RespSellerListsEntity.SellerEntity) getIntent().getSerializableExtra(
             "key_entity");

        if (respSellerListsEntity != null) {
            mHeadView.setTitle(YHDXUtils.getFormatResString(R.string.seek_names, respSellerListsEntity.nickname));
            mSeekUserInfoFragment = SeekUserInfoFragment.newInstance(respSellerListsEntity.userid, respSellerListsEntity);
            // replace drops any fragment already in the container, so only one
            // SeekUserInfoFragment is shown.
            getSupportFragmentManager().beginTransaction().replace(R.id.biding_activity_root_layout, mSeekUserInfoFragment)
                .commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /***********public method***********/

    /**
     * 启动
     *
     * @param activity
     */
    public static void gotoActivity(Activity activity, RespSellerListsEntity.SellerEntity respSellerListsEntity) {
        Intent intent = new Intent(activity, SeekFriendUserInfoActivity.class);
        intent.putExtra("key_entity", respSellerListsEntity);
        activity.startActivity(intent);
    }

    /**
     * 带入栈的启动
     *
     */
    public static void gotoTaskActivity(RespSellerListsEntity.SellerEntity respSellerListsEntity) {
        // Starts from the application context rather than an Activity, so callers need no Activity
        // at hand.
        Intent intent = new Intent(AppContext.getApp(), SeekFriendUserInfoActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called on a non-Activity
        // context; without it the call throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_entity", respSellerListsEntity);
        AppContext.getApp().startActivity(intent);
    }

}
