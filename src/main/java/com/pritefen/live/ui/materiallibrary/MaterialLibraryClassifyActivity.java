/*
 * Screen that shows one material library fragment in "details" mode for a topic and category
 * passed in the Intent. gotoActivity puts the title, cid and tid into the extras. initView sets
 * the header from "title", and initData builds the fragment from "tid" and "cid" and places it in
 * the root container.
 */
package com.pritefen.live.ui.materiallibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;

public class MaterialLibraryClassifyActivity extends BaseActivity {

    private MaterialLlibrarysFragment mMaterialLlibrarysFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The layout is set before the superclass onCreate, and the fragment is placed in the
        // container R.id.message_activity_root_layout from this layout.
        setContentView(R.layout.activity_favoirte_layout);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing "title" extra gives null here.
        mHeadView.setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    protected void initData() {
        super.initData();
        // The fragment takes tid before cid, which is the reverse of the order in gotoActivity's
        // parameters.
        mMaterialLlibrarysFragment = MaterialLlibrarysFragment.newInstance("details",getIntent().getStringExtra("tid"),getIntent().getStringExtra("cid"));
        // replace removes any fragment already in the root container before adding this one.
        getSupportFragmentManager().beginTransaction().replace(R.id.message_activity_root_layout, mMaterialLlibrarysFragment).commit();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventHub.deactivate(this);
    }

    /**
     * Parameters come in the order title, cid, tid; they are stored under matching extra keys, so
     * only the key names link them to initData.
     */
    public static void gotoActivity(Activity activity, String title, String cid, String tid) {
        Intent intent = new Intent(activity,
                MaterialLibraryClassifyActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("cid", cid);
        intent.putExtra("tid", tid);
        activity.startActivity(intent);
    }
}
