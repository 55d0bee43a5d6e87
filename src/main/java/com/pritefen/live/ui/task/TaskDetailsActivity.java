package com.pritefen.live.ui.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.ui.task.activity.NativeTaskDetailActivity;
import com.pritefen.live.ui.web.WebViewFragment;
import com.pritefen.live.view.CommonHeadView;

/**
 * 任务详情
 * @deprecated
 */

@Deprecated
public class TaskDetailsActivity extends BaseActivity {
    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.rl_root)
    FrameLayout rlRoot;
    private WebViewFragment mWebViewFragment;
    private String mUrl = "";
    private String Title = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout, bindings and extras are set before super.onCreate, so the fields are filled
        // before any base-class setup runs.
        setContentView(R.layout.activity_task_details_layout);
        ButterKnife.bind(this);
        mUrl = getIntent().getStringExtra("key_url");
        Title = getIntent().getStringExtra("key_title");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // An empty or missing title keeps the header's default text.
        if (!TextUtils.isEmpty(Title)) {
            commonHeadView.setTitle(Title);
        }
        commonHeadView.getHeadTitleText().setTextSize(16f);
        if (mUrl.startsWith("http")){
            mWebViewFragment = WebViewFragment.newInstance(mUrl);
        }else {
            mUrl = "https://"+mUrl;
            mWebViewFragment = WebViewFragment.newInstance(mUrl);
        }
        // replace swaps out any fragment already in rl_root instead of stacking a second one.
        getSupportFragmentManager().beginTransaction().replace(R.id.rl_root, mWebViewFragment).commit();
    }

    private void setListener() {

    }

    /**
     * Puts the title and URL under the same keys that onCreate reads, but the intent targets
     * NativeTaskDetailActivity.
     */
    public static void gotoActivity(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, NativeTaskDetailActivity.class);
        intent.putExtra("key_title", title);
        intent.putExtra("key_url", url);
        activity.startActivity(intent);
    }
}
