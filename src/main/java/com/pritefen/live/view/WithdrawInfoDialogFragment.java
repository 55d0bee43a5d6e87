/*
 * Shows a confirmation dialog with a name, ID card number and bank number before a withdrawal is
 * submitted. newInstance stores the three values as strings, plus a caller tag, in the arguments
 * Bundle and keeps the listener in a field. onCreateDialog reads them back, formats each one into
 * its TextView and wires the two buttons. Each button first dismisses the dialog and then reports
 * the tag to the listener, so the caller can tell which request a click belongs to.
 */
package com.pritefen.live.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pritefen.live.R;
import com.pritefen.live.utils.YHDXUtils;

public class WithdrawInfoDialogFragment extends DialogFragment {

    NoticeDialogListener mListener;

    /**
     * Each value is turned into a string with YHDXUtils.getObjectString before it is stored. The
     * listener is assigned on the instance directly rather than placed in the Bundle.
     */
    public static WithdrawInfoDialogFragment newInstance(Object name,Object id,Object number,String tag,NoticeDialogListener listener) {
        WithdrawInfoDialogFragment fragment=new WithdrawInfoDialogFragment();
        fragment.mListener=  listener;
        Bundle args=new Bundle();
        args.putCharSequence("name", YHDXUtils.getObjectString(name));
        args.putCharSequence("idcard", YHDXUtils.getObjectString(id));
        args.putCharSequence("number", YHDXUtils.getObjectString(number));
        args.putCharSequence("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the style before the dialog is built, since setStyle affects only dialogs created
        // afterwards.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View customView = getActivity().getLayoutInflater().inflate(R.layout.withdraw_info_dialog, null);
        final Bundle bundle = getArguments();
        CharSequence name=bundle.getCharSequence("name");
        TextView tv_name = (TextView) customView.findViewById(R.id.name);
        tv_name.setText(YHDXUtils.getFormatResString(R.string.withdraw_info_dialog_name,name.toString()));
        CharSequence id=bundle.getCharSequence("idcard");
        TextView tv_id = (TextView) customView.findViewById(R.id.idcard);
        tv_id.setText(YHDXUtils.getFormatResString(R.string.withdraw_info_dialog_idcard,id.toString()));
        CharSequence number=bundle.getCharSequence("number");
        TextView tv_number = (TextView) customView.findViewById(R.id.number);
        tv_number.setText(YHDXUtils.getFormatResString(R.string.withdraw_info_dialog_banknumber,number.toString()));
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(customView);
        // The positiveButton view acts as back and reports to onBackDialogPositiveClick, while the
        // negativeButton view acts as submit and reports to onSubimtDialogNegativeClick.
        Button btn_back = (Button) customView.findViewById(R.id.positiveButton);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialogDismiss();
                if (mListener != null) {
                    mListener.onBackDialogPositiveClick(bundle.getCharSequence("tag").toString());
                }
            }
        });
        Button btn_submit = (Button) customView.findViewById(R.id.negativeButton);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialogDismiss();
                if (mListener != null) {
                    mListener.onSubimtDialogNegativeClick(bundle.getCharSequence("tag").toString());
                }
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // The back-key interceptor is installed only when the arguments hold a true "cancelable"
        // flag, because getBoolean reads false for a missing key. Once installed, it consumes
        // every BACK key event, so the dialog closes only through its buttons.
        if (bundle.getBoolean("cancelable")) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;//拦截返回键
                    }
                    return false;
                }
            });
        }
        return dialog;
    }

    public interface NoticeDialogListener {
        public void onBackDialogPositiveClick(String string);//返回

        public void onSubimtDialogNegativeClick(String string);//提交


    }

    /**
     * Dismisses only while the dialog exists and is showing, so later calls skip dismiss. An
     * exception from dismiss is printed instead of propagating.
     */
    private  void dialogDismiss(){
        if(getDialog()!=null&&getDialog().isShowing()){
            try {
            dismiss();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
