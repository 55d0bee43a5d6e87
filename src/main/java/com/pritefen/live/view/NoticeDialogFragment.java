/*
 * Shows a confirmation dialog whose title, message and two button labels come from the fragment
 * arguments. It reports which button was pressed, together with a tag chosen by the caller, to a
 * NoticeDialogListener. newInstance packs the texts into a Bundle and keeps the listener in a
 * field. onCreateDialog reads them back, hides any part whose text is empty and colors buttons
 * whose label matches one of several string resources. A click on either button dismisses the
 * dialog before calling the listener.
 */
package com.pritefen.live.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pritefen.live.R;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.YHDXUtils;

public class NoticeDialogFragment extends DialogFragment {

	public interface NoticeDialogListener {
		public void onDialogPositiveClick(String tag);
		public void onDialogNegativeClick(String tag);
	}
	
	/**
	 * Held only in this instance and not in the arguments, so a fragment recreated from saved
	 * state has it null; both click handlers check for that.
	 */
	NoticeDialogListener mListener;
	
	/**
	 * Each Object label passes through YHDXUtils.getObjectString to become the CharSequence stored
	 * under its key. tag is stored as given and must be non-null when a listener is set, since the
	 * click handlers call toString on it.
	 */
	public static NoticeDialogFragment newInstance(Object title, Object message,
												   Object positiveText, Object negativeText, String tag, NoticeDialogListener listener){
		NoticeDialogFragment fragment = new NoticeDialogFragment();
		fragment.mListener = listener;
		Bundle bundle = new Bundle();
		bundle.putCharSequence("title", YHDXUtils.getObjectString(title));
		bundle.putCharSequence("message", YHDXUtils.getObjectString(message));
		bundle.putCharSequence("positiveText", YHDXUtils.getObjectString(positiveText));
		bundle.putCharSequence("negativeText", YHDXUtils.getObjectString(negativeText));
		bundle.putCharSequence("tag", tag);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	/**
	 * Adds the "cancelable" flag to the same Bundle; without this overload getBoolean reads false,
	 * so no key listener is installed.
	 */
	public static NoticeDialogFragment newInstance(Object title, Object message,
			Object positiveText, Object negativeText, String tag, NoticeDialogListener listener, boolean cancelable){
		NoticeDialogFragment fragment = newInstance(title, message, positiveText, negativeText, tag, listener);
		Bundle bundle = fragment.getArguments();
		bundle.putBoolean("cancelable", cancelable);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/**设置对话框样式**/
		setStyle(android.R.style.Theme_Holo_Dialog, R.style.CustomDialog);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final View view = getActivity().getLayoutInflater().inflate(R.layout.deleteorderdialog, null);

		final Bundle arguments = getArguments();
		CharSequence title = arguments.getCharSequence("title");
		// A null or empty title or message removes that view with GONE rather than leaving a blank
		// gap.
		if(TextUtils.isEmpty(title)){
			view.findViewById(R.id.title).setVisibility(View.GONE);
		}else{
			((TextView) view.findViewById(R.id.title)).setText(title);
		}
		CharSequence message = arguments.getCharSequence("message");
		if(TextUtils.isEmpty(message)){
			view.findViewById(R.id.message).setVisibility(View.GONE);
		}else {
			((TextView)view.findViewById(R.id.message)).setText(message);
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setView(view);
		final View line_view = view.findViewById(R.id.line_view);

		CharSequence positiveText = arguments.getCharSequence("positiveText");
		final Button btn_close = (Button) view.findViewById(R.id.positiveButton);
		if(!TextUtils.isEmpty(positiveText)){
			btn_close.setText(positiveText);
			// Labels equal to any of these resources are shown in color_991F5C. The "暂不处理" check
			// runs afterwards, so its gray would win if both matched.
			if(TextUtils.equals(YHDXUtils.getResString(R.string.common_dialog_ok),positiveText.toString())
					|| TextUtils.equals(YHDXUtils.getResString(R.string.dialog_notice_finsh),positiveText.toString())
					|| TextUtils.equals(YHDXUtils.getResString(R.string.conference_open),positiveText.toString())
					|| TextUtils.equals(YHDXUtils.getResString(R.string.seek_delete_ok),positiveText.toString())
					|| TextUtils.equals(YHDXUtils.getResString(R.string.withdraw_unbing_affirm),positiveText.toString())
					|| TextUtils.equals(YHDXUtils.getResString(R.string.dialog_notice_ensure),positiveText.toString())){
				btn_close.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_991F5C));
			}
			if(TextUtils.equals("暂不处理",positiveText.toString())){
			   	btn_close.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_999999));
			}
			btn_close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialogDismiss();
					// Dismissal happens first, so the listener runs while the dialog is already
					// closing.
					if(mListener != null){
						mListener.onDialogPositiveClick(arguments.getCharSequence("tag").toString());
					}
				}
			});
		}else{
			// If either button has no label, the divider line_view is hidden, so a single
			// remaining button has no divider.
			line_view.setVisibility(View.GONE);
			btn_close.setVisibility(View.GONE);
		}
		CharSequence negativeText = arguments.getCharSequence("negativeText");
		final Button negativeButton = (Button) view.findViewById(R.id.negativeButton);
		if(!TextUtils.isEmpty(negativeText)){
			negativeButton.setText(negativeText);
			if(TextUtils.equals(YHDXUtils.getResString(R.string.common_dialog_ok),negativeText.toString())
					|| TextUtils.equals(YHDXUtils.getResString(R.string.dialog_notice_close),negativeText.toString())
					|| TextUtils.equals(YHDXUtils.getResString(R.string.dialog_notice_close),negativeText.toString())
					|| TextUtils.equals(YHDXUtils.getResString(R.string.dialog_notice_finsh),negativeText.toString())
					|| TextUtils.equals(YHDXUtils.getResString(R.string.conference_open),negativeText.toString())
					|| TextUtils.equals(YHDXUtils.getResString(R.string.seek_delete_ok),negativeText.toString())
					|| TextUtils.equals(YHDXUtils.getResString(R.string.withdraw_bing_affirm),negativeText.toString())
					|TextUtils.equals("确定",negativeText.toString())){
				negativeButton.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_991F5C));
			}
			negativeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialogDismiss();
					if(mListener != null){
						mListener.onDialogNegativeClick(arguments.getCharSequence("tag").toString());
					}
				}
			});
		}else{
			line_view.setVisibility(View.GONE);
			negativeButton.setVisibility(View.GONE);
		}

		/**控制关闭按钮文字颜色**/
		if(TextUtils.equals(YHDXUtils.getResString( R.string.seek_close_crete),message)){
			negativeButton.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_991F5C));
		}

		AlertDialog dialog = builder.create();

		// 点击对话框外不能关闭
		dialog.setCanceledOnTouchOutside(false);

		// When cancelable is true the listener consumes KEYCODE_BACK, so the back key does not
		// close the dialog; otherwise back keeps its default effect.
		if (arguments.getBoolean("cancelable")) {
			dialog.setOnKeyListener(new Dialog.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
					}
					return false;
				}
			});
		}

		return  dialog;
	}

	/**
	 * Dismisses only while the dialog is showing, and prints any exception from dismiss instead of
	 * letting it propagate.
	 */
	private void dialogDismiss(){
		if(getDialog() != null && getDialog().isShowing()){
			try {
				dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
