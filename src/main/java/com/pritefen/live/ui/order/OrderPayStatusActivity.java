/*
 * Payment status screen that inflates its layout, binds a header, an image and three text views,
 * and sets the shared head view's title. gotoActivity starts it with an int under the "key_from"
 * extra. Taps on tvDetails and tvBack both reach onViewClicked, and only tvBack finishes the
 * activity.
 */
package com.pritefen.live.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;

public class OrderPayStatusActivity extends BaseActivity {

    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.ivBuy)
    ImageView ivBuy;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.tvDetails)
    TextView tvDetails;
    @BindView(R.id.tvBack)
    TextView tvBack;
    private FrameLayout getLeftBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Bound before super.onCreate, so any setup the base class runs from onCreate finds the
        // bound views.
        setContentView(R.layout.activity_pay_status);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mHeadView.setTitle(R.string.buyvip_pay);
    }

    @Override
    protected void initData() {
        super.initData();

    }

    /**
     * The body is empty, so nothing is written to outState and the superclass version is not
     * called.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public static void gotoActivity(Activity activity, int key) {
        Intent intent = new Intent(activity, OrderPayStatusActivity.class);
        intent.putExtra("key_from", key);
        activity.startActivity(intent);
    }

    @OnClick({R.id.tvDetails, R.id.tvBack})
    public void onViewClicked(View view) {
        // tvDetails is routed here too but has no branch, so a tap on it does nothing.
        if (view.getId() == R.id.tvBack) {
            finish();
        }
    }

}
