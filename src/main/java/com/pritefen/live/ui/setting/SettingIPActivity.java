/*
 * Lets the user pick a server address from a list or type one in, and toggle logging, storing the
 * choice in shared preferences and then closing every activity and the app. The list holds five
 * rows in a fixed order: three constant addresses, then the stored custom address or a default,
 * then a logging status label. Choosing an address calls setIP with its one-based index, while the
 * fifth row calls setLogger instead.
 */
package com.pritefen.live.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.enviroment.AppEnv;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.enviroment.LocalActivityManager;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.ui.setting.adapter.SettingIPAdapter;

import java.util.ArrayList;
import java.util.List;

public class SettingIPActivity extends BaseActivity {

    /**
     * These are the rows for the list adapter; the click handler relies on positions 0 to 4.
     */
    List<String> mIp = new ArrayList<>();

    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.setting_btn)
    Button setintBtn;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so the bound fields are
        // filled before BaseActivity's onCreate runs.
        setContentView(R.layout.activity_setting_ip_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        mHeadView.setTitle(R.string.setting_titleIp);
        mHeadView.setOnLeftBtnClickListener(this);

        mIp.add(Constants.RELEASE);
        mIp.add(Constants.DEBUG);
        mIp.add(Constants.DEPLOY);
        // The last address saved by setIP becomes the fourth row; when nothing is stored, the row
        // falls back to Constants.DEBUG_1.
        String ipString = SharedPreferencesUtils.getParam("ips", "");
        if (TextUtils.isEmpty(ipString)) {
            mIp.add(Constants.DEBUG_1);
        } else {
            mIp.add(ipString);
        }

        // The fifth row shows the current Constants.IS_DEBUG state as text.
        if (Constants.IS_DEBUG) {
            mIp.add("日志已开启");
        } else {
            mIp.add("日志已关闭");
        }
        SettingIPAdapter adapter = new SettingIPAdapter(this, mIp);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Position 4 is the logging row: it stores the opposite of the current state
                    // (0 when logging is on, 1 when off), then closes the app the way setIP does.
                    if (position == 4) {
                        if (Constants.IS_DEBUG) {
                            setLogger(0);
                        } else {
                            setLogger(1);
                        }
                        LocalActivityManager.finishAllActivity();
                        AppEnv.closeApp(SettingIPActivity.this);
                        SettingIPActivity.this.finish();
                        return;
                    }

                    // For example, tapping position 0 stores Constants.RELEASE under "ips" with
                    // "ip_index" 1, while the fourth row stores index 4.
                    String ip = (String) parent.getAdapter().getItem(position);
                    setIP(ip, position + 1);
                } catch (Exception e) {
                }
            }
        });
        setintBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ip = edit.getText().toString();
                // A typed address is saved with index 4, the same index as the fourth row. An
                // empty field stores an empty string, so that row later falls back to
                // Constants.DEBUG_1.
                setIP(ip, 4);
            }
        });
    }

    /**
     * Both preferences are written before any activity is finished or the app is closed.
     */
    public void setIP(String ip, int position) {
        SharedPreferencesUtils.setParam("ips", ip);
        SharedPreferencesUtils.setParam("ip_index", position);
        LocalActivityManager.finishAllActivity();
        AppEnv.closeApp(SettingIPActivity.this);
        SettingIPActivity.this.finish();
    }

    public void setLogger(int position) {
        SharedPreferencesUtils.setParam("is_open_logger", position);
    }

    public static void gotoActivity(Activity context) {
        Intent intent = new Intent(context, SettingIPActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventHub.deactivate(this);
        RequestHandler.cancalTag(this);
    }

    @Override
    public void onDialogPositiveClick(String action_type) {
        if (TextUtils.equals(action_type, "logout")) {

        }
    }

    @Override
    public void onDialogNegativeClick(String action_type) {
        if (TextUtils.equals(action_type, "logout")) {
            // Only the negative button for the "logout" action does anything: it logs the user
            // out.
            LoginEngine.logout(this);
        }
    }


}
