/*
 * Shows a dialog listing actions for a chat message. The "type" argument picks which string array
 * fills the list. Tapping the first or second row sends the "tag" argument to the listener's
 * negative or positive callback, and any tap then dismisses the dialog. newInstance must be used
 * to build it, because it supplies both the arguments and the listener.
 */
package com.pritefen.live.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.ui.chat.adapter.ChatSelectAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 聊天发消息的弹框
 */
public class ChatDialogFragment extends DialogFragment {
    /**
     * Set only in newInstance and not stored in the arguments bundle. A fragment recreated by the
     * system has a null listener, so row taps only dismiss it.
     */
    SelectDialogListener mListener;

    public interface SelectDialogListener {
        void onDialogNegativeClick(String type);
        void onDialogPositiveClick(String type);
    }

    /**
     * Compared against the "type" argument in onCreateDialog. Any other value leaves the option
     * list empty.
     */
    public static final String CHAT_DIALOG_TEXT = "1";
    public static final String CHAT_DIALOG_IMAGE = "2";
    public static final String CHAT_DIALOG_VIDEO = "3";

    public ChatDialogFragment() {

    }

    /**
     * @param tag 点击回调时返回的标识
     * @param type 消息类型
     * @param mListener 选择监听
     * @return 弹框实例
     */
    public static ChatDialogFragment newInstance(String tag, String type, SelectDialogListener mListener) {
        final ChatDialogFragment fragment = new ChatDialogFragment();
        fragment.mListener = mListener;

        Bundle bundle = new Bundle();
        // Stored as CharSequence; onCreateDialog reads "type" back that way and casts "tag" to
        // String.
        bundle.putCharSequence("type", type);
        bundle.putCharSequence("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the CustomDialog theme before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_item_layout, null);
        final Bundle bundle = getArguments();

        ListView listView = view.findViewById(R.id.listview);

        CharSequence type = bundle.getCharSequence("type");

        final String tag = (String) bundle.getCharSequence("tag");

        // Stays an empty list when the type matches none of the three codes, so the adapter shows
        // no rows.
        List<String> list = new ArrayList<>();
        if(TextUtils.equals(CHAT_DIALOG_TEXT, type)) {
            list = Arrays.asList(AppContext.getApp().getResources().getStringArray(R.array.chat_save_text));

        } else if(TextUtils.equals(CHAT_DIALOG_IMAGE, type)) {
            list = Arrays.asList(AppContext.getApp().getResources().getStringArray(R.array.chat_save_image));

        }else if(TextUtils.equals(CHAT_DIALOG_VIDEO, type)) {
            list = Arrays.asList(AppContext.getApp().getResources().getStringArray(R.array.chat_save_video));

        }

        ChatSelectAdapter adapter = new ChatSelectAdapter(getActivity(), list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Only rows 0 and 1 reach the listener. For example, with a three-entry array,
                // tapping the third row just closes the dialog.
                if(position == 0) {
                    if(mListener != null) mListener.onDialogNegativeClick(tag);
                }else if(position == 1) {
                    if(mListener != null) mListener.onDialogPositiveClick(tag);

                }
                dismiss();
            }
        });

        // 这里使用的是Android.app.AlertDialog
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        AlertDialog alertDialog = builder.create();

        // A touch outside the dialog does not close it.
        alertDialog.setCanceledOnTouchOutside(false);

        // newInstance never puts "cancelable", so getBoolean returns false and no key listener is
        // installed. When the key is true, the back key is consumed and the dialog stays open.
        if (bundle.getBoolean("cancelable")) {
            alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }

        return alertDialog;
    }

    /**
     * Dismisses only while a dialog exists and is showing. Any exception thrown by dismiss is
     * printed rather than propagated.
     */
    private void dialogDismiss() {
        if (getDialog() != null && getDialog().isShowing()) {
            try {
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
