/*
 * Shows a bottom-anchored dialog with a single wheel listing the entries passed to newInstance.
 * onCreateDialog copies the list into an array for the wheel adapter. The select button hands the
 * entry at the wheel's current position, with the tag, to the listener and then dismisses the
 * dialog.
 */
package com.pritefen.live.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.RespRevokeOrderEntity;
import com.pritefen.live.utils.DisplayMetricsUtils;

import java.util.List;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class SelectRevokeOrderFragment extends DialogFragment implements View.OnClickListener {


    private String tag;
    private WheelView mAllWv;

    protected String mCurrentName = "";


    /**
     * Source of the wheel rows. A wheel position i refers to mList.get(i).
     */
    private List<RespRevokeOrderEntity.Entity> mList;

    public SelectRevokeOrderFragment() {
    }

    public SelectRevokeOrderFragment(SelectDialogListener mListener) {
        this.mListener = mListener;
    }

    SelectDialogListener mListener;

    /**
     * The list is kept on a field; only the tag goes into the arguments bundle.
     */
    public static SelectRevokeOrderFragment newInstance(List<RespRevokeOrderEntity.Entity> list, String tag, SelectDialogListener listener) {
        SelectRevokeOrderFragment dialog = new SelectRevokeOrderFragment(listener);
        Bundle args = new Bundle();

        dialog.mList = list;

        args.putCharSequence("tag", tag);

        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_revoke_order, null);

        Bundle args = getArguments();

        args.getString("title");
        final String tag = args.getString("tag");

        // ArrayWheelAdapter takes an array, so the list is copied in its own order. For example,
        // three entries become array slots 0 to 2, and wheel item 2 then maps back to
        // mList.get(2).
        RespRevokeOrderEntity.Entity[] entities = new RespRevokeOrderEntity.Entity[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            entities[i] = mList.get(i);
        }
        mAllWv = view.findViewById(R.id.all_wv);
        ArrayWheelAdapter adapter = new ArrayWheelAdapter<RespRevokeOrderEntity.Entity>(getContext(), entities);
        mAllWv.setViewAdapter(adapter);

        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(view);

        view.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        view.findViewById(R.id.btnSelect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the click does nothing and the dialog stays open.
                if (null != mListener) {
                    // Uses mList rather than the array; both hold the same order, so the index
                    // matches.
                    RespRevokeOrderEntity.Entity entity = mList.get(mAllWv.getCurrentItem());
                    mListener.onDialogSelectClick(tag, entity);
                    dismissAllowingStateLoss();
                }
            }
        });

        // Makes the dialog span the full screen width, pin to the bottom and use the dialogAnim
        // window animation.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = DisplayMetricsUtils.getWidthPixels();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(layoutParams);

        return dialog;
    }

    public interface SelectDialogListener {
        /**
         * @param tag The tag to identify the source of the dialog.
         * @param one The chosen entry.
         */
        void onDialogSelectClick(CharSequence tag, RespRevokeOrderEntity.Entity one);
    }

}
