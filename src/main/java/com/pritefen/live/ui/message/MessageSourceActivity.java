/*
 * Opens the source screen of one message. gotoActivity puts the title, type and id into the
 * intent. initData reads them back, sets the header title, and puts a MessageSourceFragment into
 * the root layout. The presenter is built before the fragment is committed, because its
 * constructor hands the fragment its presenter. onDestroy detaches the presenter, which cancels
 * requests tagged with the fragment.
 */
package com.pritefen.live.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;

public class MessageSourceActivity extends BaseActivity {

    private MessageSourceFragment mMessageFragment;
    private MessagePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_source);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void initData() {
        super.initData();
        String title = getIntent().getStringExtra("key_title");
        String type = getIntent().getStringExtra("key_type");
        String id = getIntent().getStringExtra("key_id");


        mHeadView.setTitle(title);
        mMessageFragment = MessageSourceFragment.newInstance(id, type);
        mPresenter = new MessagePresenter(mMessageFragment);
        getSupportFragmentManager().beginTransaction().replace(R.id.message_activity_root_layout, mMessageFragment).commit();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detach();
    }

    /**
     * Callers pass type before id, while MessageSourceFragment.newInstance takes id first; the
     * extra keys match those initData reads.
     */
    public static void gotoActivity(Activity activity, String title, String type, String id){
        Intent intent = new Intent(activity, MessageSourceActivity.class);
        intent.putExtra("key_title", title);
        intent.putExtra("key_id", id);
        intent.putExtra("key_type", type);
        activity.startActivity(intent);
    }
}
