/*
 * Shows a product's delivery text and area subtitle on a screen the user can close. gotoActivity
 * packs both strings into the intent, and onCreate reads them back under the same keys. initView
 * then copies each non-empty one into its text view, and the close icon finishes the activity.
 */
package com.pritefen.live.ui.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;

public class DeliverAreaActivity extends BaseActivity {


    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.btn_complete)
    TextView btnComplete;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private String deliverInfo;
    private String subtitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is bound and the extras are read before super.onCreate, so the views and
        // fields are already set if the base class runs initView from there.
        setContentView(R.layout.activity_deliver_area_newtips);
        ButterKnife.bind(this);
        deliverInfo = getIntent().getStringExtra("key_product_deliver");
        subtitle = getIntent().getStringExtra("key_product_deliver_area");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        // An empty or missing extra leaves the layout's own text in place.
        if(!TextUtils.isEmpty(deliverInfo)){
            tvContent.setText(deliverInfo);
        }
        if(!TextUtils.isEmpty(subtitle)){
            tvSubTitle.setText(subtitle);
        }

    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Splits on "<br/>" and rebuilds the pieces in reverse order, each followed by a newline:
     * "a<br/>b" becomes "b\na\n". A null str throws NullPointerException.
     */
    private String GetSpliteData( String str) {
        String[] strSplite = str.split("<br/>");
        int ln = strSplite.length;
        String lv = "";
        for (int j = 0; j < strSplite.length; j++) {
            Log.d("GeorgeWin", strSplite[ln - j - 1]);
            lv = lv + strSplite[ln - j - 1]+"\n";
        }
       return lv;
    }

    public static void gotoActivity(Activity activity, String deliverInfo,String subtitle){
        Intent intent = new Intent(activity ,DeliverAreaActivity.class);
        // These keys must match the ones onCreate reads.
        intent.putExtra("key_product_deliver",deliverInfo);
        intent.putExtra("key_product_deliver_area",subtitle);
        activity.startActivity(intent);
    }


    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        finish();
    }
}
