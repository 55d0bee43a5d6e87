/*
 * Hosts a classification screen: it fills a layout root with a ClassificationFragment built from
 * the "position" and "categoryId" intent extras, which gotoActivity packs. onCreate sets the
 * content view and binds views before calling the base onCreate. initView styles the header, and
 * initData adds the fragment. onDestroy deactivates the event hub for this activity and detaches
 * the fragment and any presenter that is set.
 */
package com.pritefen.live.ui.classification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.protocol.entity.resp.RespUserEntity;
import com.pritefen.live.ui.verification.VerficationPresenter;
import com.pritefen.live.view.CommonHeadView;

public class ClassificationActivity extends BaseActivity {

    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;

    private int from;
    private String wxCode;
    private VerficationPresenter mPresenter;
    private RespUserEntity.Login login;
    private ClassificationFragment mClassificationFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_binding_mobile);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        commonHeadView.setTitle("分类");
        commonHeadView.setLayoutColor(R.color.color_1A1A1A);
    }

    @Override
    protected void initData() {
        super.initData();
        // If either extra is missing, it defaults to -1, so the fragment gets -1 for that value.
        mClassificationFragment = ClassificationFragment.newInstance(getIntent().getIntExtra("position",-1),getIntent().getIntExtra("categoryId",-1));
        // replace removes whatever fragment is in the root container, so only this one is shown
        // there.
        getSupportFragmentManager().beginTransaction().replace(R.id.biding_activity_root_layout,mClassificationFragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventHub.deactivate(this);
        if (null != mClassificationFragment) {
            mClassificationFragment.detach();
        }
        if (null != mPresenter){
            mPresenter.detach();
        }
    }

    /**
     * Puts in the two extras under the same keys that initData reads back; renaming a key on one
     * side only would make initData see -1.
     */
    public static void gotoActivity(Activity activity,int position,int categoryId){
        Intent intent = new Intent(activity,ClassificationActivity.class);
        intent.putExtra("position",position);
        intent.putExtra("categoryId",categoryId);
        activity.startActivity(intent);
    }
}
