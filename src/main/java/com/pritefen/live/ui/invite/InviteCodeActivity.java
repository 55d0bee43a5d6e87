/*
 * Lets the user type an invite code and submit it for checking. A TextWatcher copies the field's
 * text into editcode and keeps the confirm button disabled while the field is empty. The click
 * handler passes editcode to the InviteCodePresent built in initData, which reports back through
 * completeCheckInviteCode. A non-null result opens InviteDialogActivity with that entity and the
 * typed code. An EventHub subscriber closes the screen when an InviteCodeBindSuccess with status
 * true arrives, and the skip link closes it directly.
 */
package com.pritefen.live.ui.invite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.InviteCodeBindSuccess;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.common.view.CommonButton;
import com.pritefen.live.protocol.entity.resp.RespInviteCodeBindEntity;
import com.pritefen.live.protocol.entity.resp.RespInviteCodeEntity;
import com.pritefen.live.protocol.entity.resp.RespInviteShareEntity;
import com.pritefen.live.view.CommonHeadView;

public class InviteCodeActivity extends BaseActivity implements InviteCodeContract.View {
    @BindView(R.id.btn_invite_confirm)
    CommonButton btnInviteConfirm;
    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.ed_invite_code)
    EditText edInviteCode;
    /**
     * Last text seen in the field; null until the first edit, which is why the click handler tests
     * it with TextUtils.isEmpty.
     */
    private String editcode;
    @BindView(R.id.tv_jump_out)
    TextView tvJumpOut;
    private RespInviteCodeEntity mEntity = new RespInviteCodeEntity();
    InviteCodeContract.Presenter mPresent;

    /**
     * Subscribed during field initialisation, so it listens from construction, before onCreate;
     * subsribe() returns the subscriber, which lets the call chain onto the anonymous class.
     */
    private EventHub.Subscriber<InviteCodeBindSuccess> inviteCodeBindSuccessSubscriber = new EventHub.Subscriber<InviteCodeBindSuccess>() {
        @Override
        public void onPublish(InviteCodeBindSuccess msg) {
            // Only a successful bind closes the screen; a message with false status leaves it
            // open.
            if (msg.status) {
                InviteCodeActivity.this.finish();
            }
        }
    }.subsribe();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invit_code_layout);
        // Must follow setContentView, because binding looks the ids up among the window's views,
        // which exist only once the layout is set.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        this.commonHeadView.setTitle(getString(R.string.invite_code_title));
        this.mPresent = new InviteCodePresent(this);
        // Starts disabled and greyed because the field starts empty; the watcher below always
        // changes the enabled state and the background together.
        this.btnInviteConfirm.changeBackground(false);
        this.btnInviteConfirm.setEnabled(false);
        this.edInviteCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                // Moves the cursor to the end of the current text each time a change is about to
                // happen.
                Editable editable = InviteCodeActivity.this.edInviteCode.getText();
                Selection.setSelection(editable, editable.length());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // editcode follows every edit, including deletions down to empty, so the click
                // handler always sends the text currently shown.
                InviteCodeActivity.this.editcode = InviteCodeActivity.this.edInviteCode.getText().toString();
                // Empty text, such as after deleting the last character, disables and greys the
                // button; any length of 1 or more enables it, with no other format check.
                if (s.length() == 0) {
                    InviteCodeActivity.this.btnInviteConfirm.setEnabled(false);
                    InviteCodeActivity.this.btnInviteConfirm.changeBackground(false);
                    return;
                }
                InviteCodeActivity.this.btnInviteConfirm.setEnabled(true);
                InviteCodeActivity.this.btnInviteConfirm.changeBackground(true);
            }
        });
        setListener();
    }

    private void setListener() {
        this.btnInviteConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This guard also covers editcode still being null.
                if (!TextUtils.isEmpty(InviteCodeActivity.this.editcode)) {
                    InviteCodeActivity.this.mPresent.checkInviteCode(InviteCodeActivity.this.editcode);
                }
            }
        });
        this.tvJumpOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InviteCodeActivity.this.finish();
            }
        });
    }

    @Override
    public void setPresenter(InviteCodeContract.Presenter presenter) {
        this.mPresent = presenter;
    }

    @Override
    public void showLoadingView() {
        // Any exception from showing the dialog is swallowed, so the loading indicator is
        // best-effort.
        try {
            getLoadingDialog().show();
        } catch (Exception e) {
        }
    }

    @Override
    public void alertMessage(String message, String title, String postive, String nagative) {
    }

    @Override
    public void showErrorView() {
    }

    @Override
    public Context contextView() {
        return this;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the soft keyboard when the screen stops; the null check covers a field that was
        // never bound.
        EditText editText = this.edInviteCode;
        if (editText != null) {
            showInputSoftKey(false, editText);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void hideLoadingView() {
        try {
            getLoadingDialog().hide();
        } catch (Exception e) {
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void detach() {
        InviteCodeContract.Presenter presenter = this.mPresent;
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    public void completeCheckInviteCode(RespInviteCodeEntity mEntity) {
        // A non-null entity opens the dialog screen with the code taken from editcode, not from
        // the entity.
        if (mEntity != null) {
            InviteDialogActivity.gotoActivity(this, mEntity, this.editcode);
        } else {
            showMessage(mEntity.msg);
        }
    }

    @Override
    public void completeInviteCodeShare(RespInviteShareEntity mEntity) {
    }

    @Override
    public void completeBindInviteCode(RespInviteCodeBindEntity mEntity) {
    }

    public static void gotoActivty(Activity activity) {
        Intent openInviteCodeActivity = new Intent(activity, InviteCodeActivity.class);
        activity.startActivity(openInviteCodeActivity);
    }
}
