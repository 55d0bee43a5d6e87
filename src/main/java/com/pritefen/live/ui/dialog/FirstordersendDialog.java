/*
 * Shows a dialog anchored at the top with a title, a price and content, plus a gold reward section
 * when status is 1. The constructor takes all the data. dialogShow calls show(), which runs
 * onCreate to inflate the layout and bind the views, and setDialogWindowAttr then moves the window
 * to the top, fills the views and installs the close handlers. The close icon only dismisses,
 * while tvCloses also calls LocalActivityManager and publishes a BottomMainMsg.
 */
package com.pritefen.live.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.BottomMainMsg;
import com.pritefen.live.enviroment.LocalActivityManager;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.ResourcesUtil;

public class FirstordersendDialog extends Dialog{
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvCloses)
    TextView tvCloses;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.llLayout)
    LinearLayout linearLayout;
    @BindView(R.id.tv_award)
    TextView tv_award;
    @BindView(R.id.tv_gold)
    TextView tv_gold;
    private OnDialogViewClickListener onDialogViewClickListener;
    private String price;
    private String title;
    private String gold;
    private String content;
    private Context context;
    private int status;
    public FirstordersendDialog(Context context,String price,String title , String content,String gold,int status) {
        super(context, R.style.CustomDialogStyle);
        this.price=price;
        this.title=title;
        this.gold=gold;
        this.content=content;
        this.context=context;
        this.status=status;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_coupon_get);
        ButterKnife.bind(this);
    }

    /**
     * The view binding attaches this to ivClose through a debounced listener. setDialogWindowAttr
     * later replaces that listener with a plain one that also dismisses.
     */
    @OnClick({R.id.ivClose})
    public void onClickListener(View view){
        switch (view.getId()) {
            case R.id.ivClose:
                FirstordersendDialog.this.dismiss();
                break;
            default:
                break;
        }
    }

    public void dialogShow() {
        show();
        setDialogWindowAttr();
    }
    /**
     * Must run after show(), since it writes to the bound views. Besides the window gravity, it
     * fills every text view and sets both close listeners.
     */
    public void setDialogWindowAttr() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP;
        window.setAttributes(lp);
        tvPrice.setText(price);
        tvTips.setText(title);
        tvContent.setText(content);
        // Any status other than 1 hides the whole llLayout section and never reads gold.
        if(status==1){
            linearLayout.setVisibility(View.VISIBLE);
            tv_gold.setText(context.getString(R.string.pay_succeed_gold, gold));
            setTextPrcice(tv_award, gold);
        }else{
            linearLayout.setVisibility(View.GONE);

        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirstordersendDialog.this.dismiss();
            }
        });
        tvCloses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirstordersendDialog.this.dismiss();
                // Runs after dismiss, so the dialog's window is gone before other activities are
                // finished; a BottomMainMsg carrying MainMenu.HomePage is published last.
                LocalActivityManager.finishNotTragetActivity(MainActivity.class);
                new BottomMainMsg(MainActivity.MainMenu.HomePage).publish();
            }
        });
    }



    /**
     * gold first goes through BigDecimalUtils.divs with "100" and 2. The text is then "¥", that
     * result and the pay_succeed_money string.
     */
    private void setTextPrcice(TextView tv, String gold) {
        gold = BigDecimalUtils.divs(gold, "100", 2);
        tv.setText("¥" + gold + context.getString(R.string.pay_succeed_money));
        SpannableString sp = new SpannableString(tv.getText().toString());
        // Span ends are exclusive, and gold.length() + 1 is the index just past the amount, so the
        // suffix stays unstyled. With an amount "12.50", the size span covers indices 1 to 6 (the
        // digits only) and the colour span covers 0 to 6 (the sign and the digits).
        sp.setSpan(new RelativeSizeSpan(1.35f), 1, gold.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.color_f23030)), 0, gold.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(sp);
    }
  public void setOnDialogViewClickListener(
            OnDialogViewClickListener onDialogViewClickListener) {
        this.onDialogViewClickListener = onDialogViewClickListener;
    }
    public interface OnDialogViewClickListener {
        void onDialogViewClick(View view);
    }
}
