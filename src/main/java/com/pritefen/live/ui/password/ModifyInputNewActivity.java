/*
 * First step of resetting a payment password. The user types a new password, and a complete,
 * digits-only entry is handed to ModifyConfirmActivity together with the old password from the
 * intent. The input is then cleared, and isHasGoto makes onResume reopen the keyboard when the
 * user comes back. The screen closes when the user confirms the exit dialog, or when a
 * PayPasswordMsg with option type 2 and status true is published, which ModifyConfirmActivity does
 * on success or when the reset is abandoned.
 */
package com.pritefen.live.ui.password;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.PayPasswordMsg;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.ui.dialog.PasswordOutDialog;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.PassWordView;

public class ModifyInputNewActivity extends BaseActivity {
    @BindView(R.id.input_modify_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.password_input)
    PassWordView passwordInput;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private String oldPassWord;

    private Activity act;
    private PasswordOutDialog outDialog;
    /**
     * Set when the confirm screen is launched, so onResume reopens the keyboard once on return
     * rather than on every resume.
     */
    private boolean isHasGoto = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        act = this;
        setContentView(R.layout.activity_modify_pass_word);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // This step has no confirm button; a complete entry moves on by itself.
        tvConfirm.setVisibility(View.GONE);
        oldPassWord = getIntent().getStringExtra("oldPassWord");
        setTitle(R.string.input_new_password);
        commonHeadView.setTitle("重置密码");
        passwordInput.showKeyboard();
    }

    @Override
    public void setTitle(int id) {
        tvTitle.setText(getString(id));
    }

    @Override
    public void initListeners() {
        super.initListeners();
        passwordInput.setOnTextFinishListener(new PassWordView.OnTextFinishListener() {
            @Override
            public void onFinish(String passWord) {
                // A non-digit entry gets a toast and is left in place, so nothing is launched.
                if(!TextUtils.isDigitsOnly(passWord)){
                    ToastUtils.showToast(getString(R.string.tips_err_password));
                    return;
                }
                passwordInput.hideKeyboard();
                ModifyConfirmActivity.gotoActivity(act,oldPassWord,passWord);
                isHasGoto = true;
                passwordInput.reset();
            }
        });

        outDialog= new PasswordOutDialog(act,"是否放弃重置密码？");
        outDialog.setOnDialogViewClickListener(new PasswordOutDialog.OnDialogViewClickListener() {
            @Override
            public void onDialogViewClick(View v) {
                switch (v.getId()){
                    case R.id.tv_no:
                        break;
                    case R.id.tv_yes:
                        // Giving up here only finishes this screen; unlike the confirm step, it
                        // publishes nothing.
                        finish();
                        break;
                }

            }
        });
        commonHeadView.getLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outDialog.dialogShow();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event){
        // Back opens the exit dialog and skips super, so the key alone does not close the screen.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            outDialog.dialogShow();

            return false;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(isHasGoto){
            isHasGoto = false;
            passwordInput.showKeyboard();
        }
    }

    public static void gotoActivity(Context context, String oldPassWord){
        Intent intent = new Intent(context,ModifyInputNewActivity.class);
        if(!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("oldPassWord",oldPassWord);
        context.startActivity(intent);
    }

    /**
     * The subscription made by the chained subsribe() starts when the activity instance is
     * created. The check needs both option type 2 and a true status, so other password messages
     * are ignored.
     */
    private EventHub.Subscriber<PayPasswordMsg> payPasswordMsgSubscriber = new EventHub.Subscriber<PayPasswordMsg>(){
        @Override
        public void onPublish(PayPasswordMsg data) {
            if(data.optionType==2&&data.optionStatus){
                finish();
            }
        }
    }.subsribe();
}
