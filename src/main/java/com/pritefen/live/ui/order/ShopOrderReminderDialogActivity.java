/*
 * Shows a dialog-style list of order reminders passed in by the caller and lets the user dismiss
 * it. gotoActivity puts the list into the intent and finishes the calling activity. onCreate binds
 * the views and fills the list through an OrderReminderAdapter. Tapping the bottom text publishes
 * an OrderReminderMsg and then closes this screen.
 */
package com.pritefen.live.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.OrderReminderMsg;
import com.pritefen.live.protocol.entity.OrderReminderEntity;
import com.pritefen.live.ui.order.adapter.OrderReminderAdapter;
import com.pritefen.live.view.LoadingView;

import java.util.ArrayList;

public class ShopOrderReminderDialogActivity extends BaseActivity {


    @BindView(R.id.tv_tips_title)
    TextView tvTipsTitle;
    @BindView(R.id.tv_tips_sutitle)
    TextView tvTipsSutitle;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_bottom_info)
    TextView tvBottomInfo;
    @BindView(R.id.loading_view)
    LoadingView loadingView;

    OrderReminderAdapter mOrderReminderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_reminder_dialog_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // The list is read under the same "key_endTime" key that gotoActivity writes; if the extra
        // is missing, the adapter receives null.
        ArrayList<OrderReminderEntity> resultList = (ArrayList<OrderReminderEntity>) getIntent().getSerializableExtra("key_endTime");
        mOrderReminderAdapter = new OrderReminderAdapter(this,resultList,listview);
        listview.setAdapter(mOrderReminderAdapter);
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @OnClick(R.id.tv_bottom_info)
    public void onViewClicked() {
        // Publishing comes before finish, so the message goes out while this activity is still
        // alive.
        OrderReminderMsg orderReminderMsg = new OrderReminderMsg();
        orderReminderMsg.publish();
        finish();
    }

    public static void gotoActivity(Activity context, ArrayList<OrderReminderEntity> resultList) {
        Intent intent = new Intent(context, ShopOrderReminderDialogActivity.class);
        intent.putExtra("key_endTime",resultList);
        context.startActivity(intent);
        // The caller is finished right after the start request, so pressing back from the reminder
        // does not return to it.
        context.finish();
    }


}
