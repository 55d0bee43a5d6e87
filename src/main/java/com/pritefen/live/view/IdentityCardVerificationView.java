/*
 * Runs an identity card form with an ID number field and a name field that switch between
 * read-only display and editing. editMode fills the form from a saved entity or blanks it,
 * eidtMode and the rlEdit click unlock it, and enabled shows a fixed value with every edit control
 * hidden. mEditStatus records whether the fields are editable. The save button's label also serves
 * as state: isModification compares it with the edit string to tell whether the form has left the
 * saved values.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.ReseAddressListhistoryIdCardEntity;
import com.pritefen.live.utils.YHDXUtils;

public class IdentityCardVerificationView extends LinearLayout{

    private Context mContext;

    @BindView(R.id.etIdenitycard)
    EditText etIdenitycard;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.rlEdit)
    RelativeLayout rlEdit;
    @BindView(R.id.llTips)
    LinearLayout llTips;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.ibEdit)
    TextView tvEdit;

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.llName)
    LinearLayout llName;

    /**
     * When true, the rlEdit click does nothing.
     */
    private boolean mEnabled ;
    /**
     * Last non-null entity passed to editMode; null means there is no saved record, and
     * isModification then treats the form as changed.
     */
    public ReseAddressListhistoryIdCardEntity.Entity mEntity;
    private boolean mEditStatus;

    public IdentityCardVerificationView(Context context) {
        super(context);
        mContext = context;
        initView();
    }
    public IdentityCardVerificationView(Context context, AttributeSet attrs){
        super(context,attrs);
        mContext = context;
        initView();
    }
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_identitycard_verification,this);
        ButterKnife.bind(this,view);

        // Empties the ID field, places the cursor at its start and gives it focus.
        ivClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                etIdenitycard.setText("");
                etIdenitycard.setSelection(0);
                etIdenitycard.requestFocus();
            }
        });
        // Switches the ID field into editing: shows save, hides rlEdit, places the cursor at the
        // end, and shows the clear button only when there is text to clear.
        rlEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mEnabled){
                    return;
                }
                mEditStatus =true;
                tvSave.setVisibility(View.VISIBLE);
                rlEdit.setVisibility(View.GONE);
                etIdenitycard.setEnabled(true);
                etIdenitycard.setSelection(etIdenitycard.getText().length());
                etIdenitycard.requestFocus();
                String idenitycard = etIdenitycard.getText().toString();
                if(!TextUtils.isEmpty(idenitycard)){
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });

    }
    /**
     * Read-only display of a confirmed value. The name row appears, filled and locked, only for a
     * non-empty name; otherwise it is hidden.
     */
    public void enabled(String idCard,String name) {
        etIdenitycard.setText(idCard);
        rlEdit.setVisibility(View.GONE);
        etIdenitycard.setEnabled(false);
        tvSave.setVisibility(View.GONE);
        llTips.setVisibility(View.GONE);
        ivClear.setVisibility(View.GONE);
        tvTips.setVisibility(View.GONE);
        mEditStatus =false;

        if (!TextUtils.isEmpty(name)) {
            etName.setText(name);
            llName.setVisibility(View.VISIBLE);
            etIdenitycard.setEnabled(false);
            etName.setEnabled(false);
        } else {
            llName.setVisibility(View.GONE);
        }


    }

    public String getIdenitycard() {
        return etIdenitycard.getText().toString();
    }

    public String getName() {
        return etName.getText().toString();
    }
    public void setSaveOnClick(OnClickListener listener) {
        tvSave.setOnClickListener(listener);
    }


    /**
     * A null entity gives an empty, editable form labelled save, with the tips shown. A non-null
     * entity is stored in mEntity and shown locked under the edit label. Passing null does not
     * clear an mEntity stored earlier.
     */
    public void editMode(ReseAddressListhistoryIdCardEntity.Entity entity) {
        boolean isFristEdit = false;
        if (entity == null) {
            isFristEdit = true;
        } else {
            isFristEdit = false;
            mEntity = entity;
        }

        if (isFristEdit) {
            mEditStatus =true;
            etIdenitycard.setEnabled(true);
            etIdenitycard.setText("");

            etName.setEnabled(true);
            etName.setText("");

            tvTips.setVisibility(View.VISIBLE);
            tvSave.setText(YHDXUtils.getResString(R.string.save));

        } else {
            mEditStatus =false;
            etIdenitycard.setText(entity.idCard);
            etIdenitycard.setEnabled(false);

            etName.setEnabled(false);
            etName.setText(entity.idName);
            tvTips.setVisibility(View.GONE);

            tvSave.setText(YHDXUtils.getResString(R.string.myselect_edit));

        }
    }
    /**
     * Unlocks both fields, focuses the name with the cursor at its end, and relabels the button
     * save, which makes isModification return true.
     */
    public void eidtMode() {
        mEditStatus =true;
        etIdenitycard.setEnabled(true);
        etName.setEnabled(true);
        etName.requestFocus();
        etName.setSelection(etName.getText().toString().length());
        tvSave.setText(YHDXUtils.getResString(R.string.save));
    }

    public boolean isEditStatus() {
        return mEditStatus ;


    }

    /**
     * Masks each digit that has at least four digits on both sides, keeping four at each end:
     * "1234567890" becomes "1234**7890". A non-digit breaks the run, so fewer digits are masked
     * near it. Null or empty input is returned unchanged, and any exception also returns the input
     * as it was.
     */
    public String builderHideNumber(String idNumber) {
        try {
            if (!TextUtils.isEmpty(idNumber)) {
                String substring1 =  idNumber;
                idNumber =substring1.replaceAll("(?<=\\d{4})\\d(?=\\d{4})","*");
            }
        } catch (Exception e) {
        }
        return idNumber;
    }

    /**
     * True when no entity is stored, or when the button no longer reads the edit label, as after
     * eidtMode.
     */
    public boolean isModification() {
        if (mEntity==null) {
            return true;
        }
        String txt = tvSave.getText().toString();

        return !TextUtils.equals(txt, YHDXUtils.getResString(R.string.myselect_edit));

    }
}
