/*
 * Shows a short-lived Snackbar-based bubble above the given layout, reporting two counts, fav and
 * tra, each formatted into its own string resource. The Snackbar's own background is made
 * transparent and a custom bubble layout is inserted into it. Tapping the bubble publishes a
 * SeekStarMsg.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.SeekStarMsg;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.YHDXUtils;

public class BubbleView {
    private static Toast toast;


    public static void makeText(View layout, Context mContext, String fav, String tra) {

        // Nothing is shown when both counts are empty or both are exactly "0".
        if (TextUtils.isEmpty(fav) && TextUtils.isEmpty(tra)) {
            return;
        }

        if(TextUtils.equals(fav,"0") && TextUtils.equals(tra,"0")){
            return;
        }

        new CoordinatorLayout(mContext);
        Snackbar snackbar = Snackbar.make(layout, "", Snackbar.LENGTH_SHORT);
        View view = snackbar.getView();
        view.setBackgroundColor(ResourcesUtil.getResourcesColor(R.color.transparent));
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) view;
        // A bottom padding of 40dp, converted by YHDXUtils.dip2px, lifts the bubble above the
        // bottom edge.
        snackbarLayout.setPadding(0, 0, 0, YHDXUtils.dip2px(40));

        View promptView = LayoutInflater.from(view.getContext()).inflate(R.layout.bubble_layout, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        TextView fav_text = (TextView) promptView.findViewById(R.id.top_text);
        LinearLayout click_layout = promptView.findViewById(R.id.layout);
        TextView tra_text = promptView.findViewById(R.id.bottom_text);
        tra_text.setVisibility(View.GONE);



        if (fav == null || TextUtils.equals(fav,"0")) {
            fav_text.setVisibility(View.GONE);
            tra_text.setText(YHDXUtils.getFormatResString(R.string.seek_toast_tra, tra));
            tra_text.setVisibility(View.VISIBLE);
        } else if (fav != null && !TextUtils.equals(fav,"0")) {
            fav_text.setText(YHDXUtils.getFormatResString(R.string.seek_toast_fav, fav));
            fav_text.setVisibility(View.VISIBLE);

            if (tra != null && !TextUtils.equals(tra,"0")) {
                // The tra line is revealed half a second after the fav line, posted through
                // fav_text.
                fav_text.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tra_text.setText(YHDXUtils.getFormatResString(R.string.seek_toast_tra, tra));
                        tra_text.setVisibility(View.VISIBLE);
                    }
                }, 500);
            }
        }

        click_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SeekStarMsg seekStarMsg = new SeekStarMsg();
                seekStarMsg.publish();
            }
        });


        // Index 0 places the bubble ahead of the children the Snackbar layout already has.
        snackbarLayout.addView(promptView, 0, lp);
        snackbar.show();

    }
}
