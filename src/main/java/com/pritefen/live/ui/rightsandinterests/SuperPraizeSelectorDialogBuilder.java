/*
 * Builds a dialog with a continue button and a close icon. Either one dismisses the dialog and
 * then, if a listener is set, reports a fixed action key. The base DialogBuilder supplies dialog
 * and mListener, and initView must run after buildContentView so the ids resolve inside the
 * inflated layout.
 */
package com.pritefen.live.ui.rightsandinterests;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritefen.live.R;
import com.pritefen.live.ui.dialog.builder.DialogBuilder;

public class SuperPraizeSelectorDialogBuilder extends DialogBuilder {
    private TextView tv_bottom;
    private ImageView iv_close;



    
    @Override
    public void buildContentView() {
        dialog.setMyContentView(R.layout.dialog_supervip_to_selector_dialog);
    }

    @Override
    public void initView() {
        tv_bottom = (TextView) dialog.findViewById(R.id.tv_go_on);
        iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
    }
    
    @Override
    public void initListener() {
        tv_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying, so the listener runs with the dialog already
                // closing; "go_on_get_praise" is the key callers match for the continue action.
                dialog.dismiss();
                if (mListener != null) {
                    mListener.onItemClick("go_on_get_praise", null, 0);
                }
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mListener != null) {
                    // The close icon reports "cancel_dialog" with a null payload and position 0; a
                    // null listener just dismisses.
                    mListener.onItemClick("cancel_dialog", null, 0);
                }
            }
        });
    }

    @Override
    public void initData() {
    }
}
