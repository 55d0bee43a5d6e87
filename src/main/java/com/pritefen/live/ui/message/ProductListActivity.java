/*
 * Screen that inflates activity_product_list, binds its content LinearLayout and sets a fixed
 * header title; initView only defers to the base class.
 */
package com.pritefen.live.ui.message;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;

public class ProductListActivity extends BaseActivity {


    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_product_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
    }


    @Override
    protected void initData() {
        super.initData();
        mHeadView.setTitle("标题");
    }
}
