/*
 * Shows dialog_material_sure_to_delete with delete and cancel rows and forwards the choice to the
 * DialogBuilder listener as a string tag plus a position. initView must follow buildContentView,
 * since it looks both rows up in that layout, and initListener must follow initView.
 */
package com.pritefen.live.ui.dialog.material;

import android.view.View;
import android.widget.TextView;

import com.pritefen.live.R;
import com.pritefen.live.ui.dialog.builder.DialogBuilder;

public class SureToDeleteDialog extends DialogBuilder implements View.OnClickListener {
    TextView mTvDelete;
    TextView mTvCancel;
    public static final String DELETE = "DELETE";
    public static final String CANCEL = "CANCEL";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Delete reports position 1 and cancel position 0. With no listener set, a tap does
            // nothing, and nothing in this class dismisses the dialog.
            case R.id.mTvDelete:
                if (mListener != null) {
                    mListener.onItemClick(DELETE, null, 1);
                }
                break;
            case R.id.mTvCancel:
                if (mListener != null) {
                    mListener.onItemClick(CANCEL, null, 0);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void buildContentView() {
        dialog.setMyContentView(R.layout.dialog_material_sure_to_delete);
    }

    @Override
    public void initView() {
        mTvDelete = (TextView) dialog.findViewById(R.id.mTvDelete);
        mTvCancel = (TextView) dialog.findViewById(R.id.mTvCancel);
    }

    @Override
    public void initListener() {
        mTvDelete.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }
}
