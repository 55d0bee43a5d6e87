/*
 * An activity whose creation only defers to BaseActivity; it sets no layout and loads no data of
 * its own.
 */
package com.pritefen.live.ui.material.youshi;

import android.content.Context;
import android.os.Bundle;

import com.pritefen.live.BaseActivity;

public class UploadMaterialYsActivity extends BaseActivity {

    private Context act;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
