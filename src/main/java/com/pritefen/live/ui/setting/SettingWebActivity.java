/*
 * Shows a web view fragment under a header and loads whatever URL the user types in. initData
 * builds the fragment with an empty address and places it in the rl_root container. The button
 * then hands each non-empty input to that same fragment instance.
 */
package com.pritefen.live.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.ui.web.WebViewFragment;
import com.pritefen.live.view.CommonHeadView;

public class SettingWebActivity extends BaseActivity {

    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;

    @BindView(R.id.rl_root)
    FrameLayout rlRoot;

    @BindView(R.id.edURL)
    EditText editText;

    @BindView(R.id.btn)
    Button button;

    private WebViewFragment mWebViewFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.setting_webview_layout);
        // The views are bound before super.onCreate, so the fields are set before BaseActivity's
        // onCreate runs.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();

        commonHeadView.setTitle("自定义URL");
        commonHeadView.setLayoutColor(R.color.white);
        commonHeadView.getHeadTitleText().setTextSize(16f);

        mWebViewFragment = WebViewFragment.newInstance("");
        // replace removes any fragment already in rl_root, so only this instance is shown and
        // later setUrl calls reach the visible page.
        getSupportFragmentManager().beginTransaction().replace(R.id.rl_root, mWebViewFragment).commit();

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is ignored; otherwise the soft keyboard is hidden before the URL is
                // passed on.
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    showInputSoftKey(false, editText);
                    mWebViewFragment.setUrl(editText.getText().toString());
                }
            }
        });

    }

    public static void gotoActivity(Context context) {
        Intent intent = new Intent(context, SettingWebActivity.class);
        context.startActivity(intent);
    }

    public void showMessage(String message) {

    }

    /**
     * Any exception from getting or showing the loading dialog is caught and ignored, so callers
     * never fail here; hideLoadingView works the same way.
     */
    public void showLoadingView() {
        try {
            getLoadingDialog().show();
        } catch (Exception e) {

        }
    }

    public void hideLoadingView() {
        try {
            getLoadingDialog().hide();
        } catch (Exception e) {

        }
    }
}
