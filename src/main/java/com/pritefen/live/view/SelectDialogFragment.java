/*
 * Shows a bottom-anchored dialog that lists the entries of a map as tappable rows under an
 * optional title. onCreateDialog turns the keys and values into two parallel lists. It builds one
 * row per value, with one-pixel divider views between rows. A row tap dismisses the dialog and
 * reports the tag, that entry's key and its value. The map stays in a field, not in the arguments,
 * so only newInstance can supply it, and onCreateDialog rejects a missing map.
 */
package com.pritefen.live.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pritefen.live.R;
import com.pritefen.live.utils.DisplayMetricsUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectDialogFragment extends DialogFragment{
    SelectDialogListener mListener;
    /**
     * Row order follows this map's iteration order.
     */
    private Map<String, String> mTreeMap;

    public static SelectDialogFragment newInstance(Object title, Map<String, String> map, String tag,
                                                   SelectDialogListener listener) {
        // Rejects a null map early; an empty map is accepted and produces no rows.
        if (map == null) {
            throw new IllegalArgumentException("conditions Can not be null");
        }
        SelectDialogFragment fragment = new SelectDialogFragment(listener);
        Bundle bundle = new Bundle();
        // The title is stored as a String; an empty result hides the title and its line in
        // onCreateDialog.
        bundle.putString("title", YHDXUtils.getObjectString(title).toString());
        bundle.putCharSequence("tag", tag);
        fragment.mTreeMap = map;
        fragment.setArguments(bundle);
        return fragment;
    }

    public SelectDialogFragment(SelectDialogListener listener) {
        this.mListener = listener;
    }

    public SelectDialogFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Guards against a fragment built with the no-argument constructor, which never sets the
        // map.
        if (mTreeMap == null) {
            throw new IllegalArgumentException("SelectDialogFragment mTreeMap Can not be null");
        }
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.dialog_radio, null);
        Bundle bundle = getArguments();
        String title = bundle.getString("title");
        if (TextUtils.isEmpty(title)) {
            rootView.findViewById(R.id.title).setVisibility(View.GONE);
            rootView.findViewById(R.id.line).setVisibility(View.GONE);
        } else {
            TextView tv = (TextView) rootView.findViewById(R.id.title);
            tv.setText(title);
        }
        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(rootView);

        // Keys and values are read from the same unchanged map, so index i in both lists belongs
        // to the same entry for standard Map classes.
        final List<String> listTItle = new ArrayList<>();
        for (String key : mTreeMap.keySet()) {
            listTItle.add(key);
        }
        final List<String> listText = new ArrayList<>(mTreeMap.values());
        Context ctx = getActivity();
        LinearLayout.LayoutParams layoutParams = null;
        LinearLayout dialogLayout = (LinearLayout) rootView.findViewById(R.id.dialogLayout);
        dialogLayout.removeAllViews();
        // With 3 entries the layout ends up with 5 children: row, divider, row, divider, row.
        int size = listText.size();
        for (int i = 0; i < size; i++) {
            layoutParams = new LinearLayout.LayoutParams(LinearLayout
                    .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = 1;
            TextView tvItem = new TextView(getActivity());
            tvItem.setLayoutParams(layoutParams);
            tvItem.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvItem.setText(listText.get(i));
            tvItem.setTextColor(ctx.getResources().getColor(R.color.dialogTxtColor));

            //代码设置padding
            int tvPadding = ctx.getResources().getDimensionPixelSize(R.dimen.padding10);
            tvItem.setPadding(tvPadding, tvPadding, tvPadding, tvPadding);

            tvItem.setSingleLine(true);
            tvItem.setGravity(Gravity.CENTER);
            // Every row but the last uses the center selector; the last row uses the bottom
            // selector.
            if (i != size - 1) {
                tvItem.setBackgroundResource(R.drawable.menudialog_center_selector);
            } else {
                tvItem.setBackgroundResource(R.drawable.menudialog_bottom2_selector);
            }

            // Captures the loop index as a final local so each click handler reads its own row's
            // entry.
            final int finalI = i;
            tvItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before notifying; the text argument carries the key, while the row
                    // itself displays the value.
                    dismissAllowingStateLoss();
                    if (mListener != null) {
                        // The tag is read from the arguments at click time.
                        mListener.onDialogSelectClick(bundle.getCharSequence("tag"), listTItle.get
                                (finalI), listText.get(finalI));
                    }
                }
            });
            dialogLayout.addView(tvItem);
            //分割线
            if (i != size - 1) {
                TextView tvView = new TextView(ctx);
                layoutParams = new LinearLayout.LayoutParams(LinearLayout
                        .LayoutParams.MATCH_PARENT, 1);
                tvView.setLayoutParams(layoutParams);
                tvView.setBackgroundResource(R.color.common_line_gray);
                dialogLayout.addView(tvView);
            }
        }
        // This button only closes the dialog and does not call the listener.
        rootView.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismissAllowingStateLoss();
            }
        });

        Window win = dialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = DisplayMetricsUtils.getWidthPixels();
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.dialogAnim);
        win.setAttributes(lp);
        return dialog;
    }

    public interface SelectDialogListener {
        public void onDialogSelectClick(CharSequence tag, CharSequence text, String value);
    }

}
