/*
 * Lets the user edit one short text value, chosen by an integer type in the start intent, and
 * hands the new text back to the caller as an activity result. gotoActivity starts the screen for
 * result and puts the type and the current value in extras. initData reads those extras and sets
 * the hint, the prefilled text and any length limit. The save or cancel button then ends the
 * screen. RESULT_OK with the text under "key_edit_conent" is set only when the trimmed input is
 * non-empty and differs from the current value.
 */
package com.pritefen.live.ui.mypage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.utils.YHDXUtils;

public class MyEditActivity extends BaseActivity {
    @BindView(R.id.select_hint_tv)
    TextView mHintText;
    @BindView(R.id.select_eidt)
    EditText mSelectEidt;
    @BindView(R.id.select_cancal)
    Button mCancalBtn;
    @BindView(R.id.select_save)
    Button mSaveBtn;
    @BindView(R.id.select_length_tv)
    TextView mSelectLengthText;
    /**
     * Value passed in by the caller; it is prefilled into the field and compared against on save.
     */
    private String mCurrent;
    private int mEditType;
    /**
     * String resource that save toasts when the input is empty; it stays 0 when the type is
     * neither 2 nor 5.
     */
    private int mHintRedId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content and bindings are set up before super.onCreate, so any setup the base class runs
        // from there already sees the bound views.
        setContentView(R.layout.dialog_eidt_select);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        int mEditType = getIntent().getIntExtra("key_edit_type", -1);
        mCurrent = getIntent().getStringExtra("key_edit_current");
        // Type 2 edits a nickname capped at 16 characters by a LengthFilter. Type 5 edits a slogan
        // with no filter. Any other type leaves the hint, the field and mHintRedId untouched.
        switch (mEditType) {
            case 2: {
                //修改昵称
                mHintRedId = R.string.setting_nickname_input;
                mHintText.setText(YHDXUtils.getResString(R.string.setting_nickname_update));
                mSelectEidt.setText(mCurrent);
                // Places the caret after the prefilled text; for example a current value of "Tom"
                // puts it at index 3.
                mSelectEidt.setSelection(mCurrent.length());
                mSelectLengthText.setVisibility(View.INVISIBLE);
                mSelectEidt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                break;
            }
            case 5: {
                mHintRedId = R.string.myselect_slogan_edit;
                mSelectLengthText.setVisibility(View.INVISIBLE);
                mHintText.setText(YHDXUtils.getResString(R.string.myselect_slogan_edit));
                mSelectEidt.setText(mCurrent);
                mSelectEidt.setSelection(mCurrent.length());
                break;
            }
        }

        // Focus is forced on the field so typing can start at once without tapping it.
        mSelectEidt.setFocusable(true);
        mSelectEidt.setFocusableInTouchMode(true);
        mSelectEidt.requestFocus();
    }

    public void save() {
        // Trimming makes whitespace-only input count as empty; "   " becomes "", shows the hint
        // toast and keeps the screen open.
        String nickName = mSelectEidt.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.showToast(mHintRedId);
            return;
        }
        // An unchanged value finishes without setResult, so the caller receives RESULT_CANCELED
        // and no extra.
        if (!TextUtils.equals(nickName, mCurrent)) {
            Intent intent = new Intent(this, ProductDetailThirdActivity.class);
            // The comparison above uses trimmed text, but the extra carries the field text exactly
            // as typed.
            intent.putExtra("key_edit_conent", mSelectEidt.getText().toString());
            setResult(Activity.RESULT_OK, intent);
            this.finish();
        } else {
            finish();
        }
    }

    @OnClick({R.id.select_save, R.id.select_cancal})
    @Override
    public void onClick(View view) {

        // Both buttons reach this method through @OnClick; cancel finishes without setting a
        // result.
        switch (view.getId()) {
            case R.id.select_save: {
                save();
                break;
            }
            case R.id.select_cancal: {
                finish();
                break;
            }
        }

    }

    /**
     * Request code 101 is what the caller's onActivityResult must match; name becomes the
     * prefilled current value.
     */
    public static void gotoActivity(Activity from, int type, String name) {
        Intent intent = new Intent(from, MyEditActivity.class);
        intent.putExtra("key_edit_type", type);
        intent.putExtra("key_edit_current", name);
        from.startActivityForResult(intent, 101);
    }
}
