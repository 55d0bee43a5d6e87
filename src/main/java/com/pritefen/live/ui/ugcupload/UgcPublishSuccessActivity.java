/*
 * Screen shown after a video is published. It reads an optional refund amount from the launching
 * intent and highlights it inside a note. It offers two exits: back to the main screen's home tab,
 * or simply closing. Callers start it through gotoActivity, which stores the amount under the same
 * "key_info" extra that onCreate reads.
 */
package com.pritefen.live.ui.ugcupload;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.BottomMainMsg;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.ui.evaluate.CreateEvaluateActivity;
import com.pritefen.live.utils.SpannalUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.CommonHeadView;

public class UgcPublishSuccessActivity extends BaseActivity {
    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.ivBuy)
    ImageView ivBuy;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.tv_refund_note)
    TextView tvRefundNote;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.tvDetails)
    TextView tvDetails;
    private String TAG;
    private Activity act;
    private String refund;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view, bindings and refund value are all set before super.onCreate, so that
        // anything BaseActivity runs from there, such as initData, can already use them.
        act = this;
        TAG = CreateEvaluateActivity.class.getSimpleName();
        setContentView(R.layout.activity_upload_ugc_success_layout);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        refund = intent.getStringExtra("key_info");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        commonHeadView.setTitle("视频发布");
        // A null or empty refund leaves the note text as it is in the layout.
        if (!TextUtils.isEmpty(refund)) {
            // The span covers 5 to 6 + refund.length() in the formatted string; for refund "12.00"
            // that is 5..11, colored with color_FF363C.
            tvRefundNote.setText(SpannalUtils.setInfoSpanableString(YHDXUtils.getFormatResString(R.string.refund_upload_video, refund), 5, 6 + refund.length(), R.color.color_FF363C));
        }
        setListener();
    }

    private void setListener() {
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the main screen and publishes a message that selects its HomePage tab,
                // then closes this screen.
                MainActivity.gotoActivity(UgcPublishSuccessActivity.this);
                new BottomMainMsg(MainActivity.MainMenu.HomePage).publish();
                finish();
            }
        });
        tvDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes this screen and returns to whatever launched it.
                finish();
            }
        });
    }

    /**
     * The refund may be null; initData then skips the note.
     */
    public static void gotoActivity(Activity act, String refund) {
        Intent intent = new Intent(act, UgcPublishSuccessActivity.class);
        intent.putExtra("key_info", refund);
        act.startActivity(intent);
    }
}
