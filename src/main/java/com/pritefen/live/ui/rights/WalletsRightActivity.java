/*
 * Displays the wallet rights layout, setting the content view before super.onCreate; this class
 * adds no other setup.
 */
package com.pritefen.live.ui.rights;

import android.os.Bundle;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;

public class WalletsRightActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_rights_layout);
        super.onCreate(savedInstanceState);
    }
}
