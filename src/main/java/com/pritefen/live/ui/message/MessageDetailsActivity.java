package com.pritefen.live.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;

/**
 * Shows MessageDetailsFragment for the message type and id passed in the intent.
 */
public class MessageDetailsActivity extends BaseActivity {

    private MessageDetailsFragment mMessageFragment;
    private MessagePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_layout);
        super.onCreate(savedInstanceState);
    }

    /**
     * super is not called, so no fragment state is saved; initData adds a fresh fragment.
     */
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
        mMessageFragment = MessageDetailsFragment.newInstance(id, type);
        // The presenter sets itself on the fragment before the fragment loads.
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
     * Parameter order is title, type, id, as in MessageSourceActivity.
     */
    public static void gotoActivity(Activity activity, String title, String type, String id) {
        Intent intent = new Intent(activity, MessageDetailsActivity.class);
        intent.putExtra("key_title", title);
        intent.putExtra("key_type", type);
        intent.putExtra("key_id", id);
        activity.startActivity(intent);
    }
}
