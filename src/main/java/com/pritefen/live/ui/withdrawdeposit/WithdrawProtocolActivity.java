/*
 * Shows a withdraw protocol page in a web fragment and, when the user taps the update button,
 * publishes a WithdrawMsg and closes. Callers open it through gotoActivity with the page URL.
 * onCreate reads the URL back from the same "key_url" extra, hands it to
 * WebViewFragment.newInstance and puts that fragment into the layout container.
 */
package com.pritefen.live.ui.withdrawdeposit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.WithdrawMsg;
import com.pritefen.live.ui.web.WebViewFragment;

public class WithdrawProtocolActivity extends BaseActivity {

    @BindView(R.id.tips_tv)
    TextView tipsTv;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.update_btn)
    Button updateBtn;

    private WebViewFragment webViewFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.view_withdraw_tips_dialog);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        // If the activity is started without gotoActivity, a null URL reaches
        // WebViewFragment.newInstance.
        String url = getIntent().getStringExtra("key_url");
        webViewFragment = WebViewFragment.newInstance(url);
        getSupportFragmentManager().beginTransaction().replace(R.id.layout, webViewFragment).commit();
    }

    @OnClick(R.id.update_btn)
    public void onViewClicked() {
        new WithdrawMsg("protocol", 1).publish();
        finish();
    }

    /**
     * The extra key here must match the one onCreate reads.
     */
    public static void gotoActivity(Activity context, String url) {
        Intent intent = new Intent(context, WithdrawProtocolActivity.class);
        intent.putExtra("key_url", url);
        context.startActivity(intent);
    }
}
