/*
 * Shows a bottom-anchored dialog with a wheel listing the reason entries handed to newInstance,
 * and reports the chosen entry to a listener. onCreateDialog reads the tag from the arguments,
 * inflates the layout and finds the wheel and both buttons, then calls setUpListener to wire them
 * and seed the selection. The chosen title and id live in two shared fields: setUpListener fills
 * them from entry 0, and onChanged overwrites them whenever the wheel moves. Select passes tag,
 * title and id to the listener and dismisses. Cancel only dismisses.
 */
package com.pritefen.live.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.RespPayReasonEntity;
import com.pritefen.live.utils.DisplayMetricsUtils;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class SelectApplayReasonFragment extends DialogFragment implements View.OnClickListener, OnWheelChangedListener {
    /**
     * Set only through the one-argument constructor; when it is null, Select neither reports nor
     * dismisses.
     */
    SelectDialogListener mListener;
    /**
     * Kept in a field rather than in the arguments Bundle, so only newInstance supplies it.
     */
    protected RespPayReasonEntity.DataBean[] mReason;

    private WheelView wheelView;
    private Button btnCancel;
    private Button btnSelect;
    /**
     * Filled from the "tag" argument in onCreateDialog and passed back to the listener unchanged.
     */
    private String tag;
    protected String mCurrentTitle;
    protected String mCurrentId;



    /**
     * The array and listener go straight into fields, and only the tag travels in the arguments
     * Bundle.
     */
    public static SelectApplayReasonFragment newInstance(RespPayReasonEntity.DataBean[] reason, String tag, SelectDialogListener listener) {
        SelectApplayReasonFragment fragment = new SelectApplayReasonFragment(listener);
        Bundle bundle = new Bundle();
        bundle.putCharSequence("tag", tag);
        fragment.mReason = reason;
        fragment.setArguments(bundle);
        return fragment;
    }

    public SelectApplayReasonFragment(SelectDialogListener listener) {
        this.mListener = listener;
    }

    public SelectApplayReasonFragment() {

    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Reads the wheel's current item rather than newValue; for example, with the wheel on item
        // 2 the fields become mReason[2].title and mReason[2].serviceReason.
        int wheelViewIndex = wheelView.getCurrentItem();
        RespPayReasonEntity.DataBean mReasonEntity = mReason[wheelViewIndex];
        mCurrentTitle = mReasonEntity.title;
        mCurrentId = mReasonEntity.serviceReason;
    }

    public interface SelectDialogListener {
        public void onDialogSelectClick(CharSequence tag, String text, String value);
    }

    /**
     * Needs the three views already found and at least one reason entry, because element 0 is read
     * at the end.
     */
    private void setUpListener() {

        wheelView.addChangingListener(this);

        ArrayWheelAdapter<RespPayReasonEntity.DataBean> adapter = new ArrayWheelAdapter<>(getContext(),
                mReason);
        adapter.setTextColor(AppContext.getApp().getResources().getColor(R.color.color_333333));
        wheelView.setViewAdapter(adapter);
        wheelView.setVisibleItems(7);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        btnSelect.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The dismiss sits inside the null check, so without a listener the dialog stays
                // open.
                if (mListener != null) {
                    mListener.onDialogSelectClick(tag, mCurrentTitle, mCurrentId);
                    dismissAllowingStateLoss();
                }
            }
        });
        // onChanged runs only when the wheel moves, so this seed makes Select without scrolling
        // report the first entry.
        mCurrentTitle = this.mReason[0].title;
        mCurrentId = this.mReason[0].serviceReason;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.dialog_apply_reason, null);
        Bundle bundle = getArguments();
        if (bundle != null) {
            tag = bundle.getString("tag");
        }
        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(rootView);
        wheelView = (WheelView) rootView.findViewById(R.id.wheelView);
        btnCancel = (Button) rootView.findViewById(R.id.btnCancel);
        btnSelect = (Button) rootView.findViewById(R.id.btnSelect);

        // Must come after the findViewById calls, since setUpListener uses those fields.
        setUpListener();

        Window win = dialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        // Stretches the window to the full screen width in pixels, pinned to the bottom.
        lp.width = DisplayMetricsUtils.getWidthPixels();
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.dialogAnim);
        win.setAttributes(lp);
        return dialog;
    }

    @Override
    public void onClick(View v) {

    }
}
