/*
 * First step of setting a pay password: it collects a full entry in PassWordView and rejects input
 * that is not all digits with a toast and a reset. A valid entry opens PassWordConfirmSetting with
 * that entry and the "key_is_from_setting" flag from this screen's own intent. A PayPasswordMsg
 * subscriber closes this screen after a successful set, or flags that the keyboard should reopen
 * on the next onResume.
 */
package com.pritefen.live.ui.password;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.PayPasswordMsg;
import com.pritefen.live.common.event.msg.PayPasswordRefresh;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.PassWordView;

public class PassWordSetting extends BaseActivity {

    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.vc_input)
    PassWordView vcInput;//输入view

    private boolean isFromSetting;
    private String srcContent;
    /**
     * Set by the PayPasswordMsg subscriber and cleared after one use in onResume.
     */
    private boolean isShowKeyBoard;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_password_set_layout);
        ButterKnife.bind(this);
        isFromSetting = getIntent().getBooleanExtra("key_is_from_setting", false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isShowKeyBoard) {
            if (vcInput != null) {
                vcInput.showKeyboard();
                // The flag is cleared only when the view exists, so the keyboard request waits for
                // a later resume otherwise.
                isShowKeyBoard = false;
            }
        }

    }

    @Override
    protected void initView() {
        super.initView();
        if (vcInput != null) {
            vcInput.showKeyboard();
        }
        vcInput.setOnTextFinishListener(new PassWordView.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                // On a full entry, all digits move on to the confirm screen; any other character
                // clears the input and keeps the keyboard open.
                if (TextUtils.isDigitsOnly(str)) {
                    if (vcInput != null) {
                        vcInput.hideKeyboard();
                    }
                    srcContent = str;
                    goTo(srcContent);
                } else {
                    if (vcInput != null) {
                        vcInput.showKeyboard();
                    }
                    vcInput.reset();
                    ToastUtils.showToast("请输入六位数字");
                }
            }
        });

    }

    private void goTo(String str) {
        PassWordConfirmSetting.gotoActivity(PassWordSetting.this, isFromSetting, str);
        // The input and the stored entry are cleared right after the confirm screen starts, so
        // coming back shows an empty field.
        vcInput.reset();
        srcContent = "";
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public static void gotoActivity(Activity activity, boolean isFromSetting) {
        Intent intent = new Intent(activity, PassWordSetting.class);
        intent.putExtra("key_is_from_setting", isFromSetting);
        activity.startActivity(intent);
    }

    /**
     * Subscribes as a field initializer, so every instance is registered as soon as it is
     * constructed.
     */
    private EventHub.Subscriber<PayPasswordMsg> payPasswordMsgSubscriber = new EventHub.Subscriber<PayPasswordMsg>() {
        @Override
        public void onPublish(PayPasswordMsg payPasswordMsg) {
            // PayPasswordMsg(true, 1) from a successful set publishes a refresh and finishes;
            // PayPasswordMsg(false, 1) from a mismatch only flags the keyboard.
            if (payPasswordMsg.optionType == 1 && payPasswordMsg.optionStatus) {
                new PayPasswordRefresh(true).publish();
                finish();
            } else {
                isShowKeyBoard = true;
            }
        }
    }.subsribe();

}
