/*
 * Shows a dialog anchored at the top with a title, content, a price and a gold reward section that
 * is always visible. The constructor keeps the strings. dialogShow calls show(), which runs
 * onCreate to inflate the layout and bind the views, and setDialogWindowAttr then fills them and
 * installs the handlers. The close icon only dismisses, while tvCloses also calls
 * LocalActivityManager.finishNotTragetActivity with MainActivity and publishes a BottomMainMsg for
 * MainMenu.HomePage.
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

public class GoldOrdersendDialog extends Dialog{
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
    /**
     * gold is read on every show, unlike FirstordersendDialog, which reads it only when status is
     * 1.
     */
    public GoldOrdersendDialog(Context context,String price,String title , String content,String gold) {
        super(context, R.style.CustomDialogStyle);
        this.price=price;
        this.title=title;
        this.gold=gold;
        this.content=content;
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gold_get);
        ButterKnife.bind(this);
    }

    /**
     * The view binding attaches this to ivClose through a debounced listener. setDialogWindowAttr
     * then replaces it with a plain listener that also just dismisses.
     */
    @OnClick({R.id.ivClose})
    public void onClickListener(View view){
        switch (view.getId()) {
            case R.id.ivClose:
                GoldOrdersendDialog.this.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * The order matters: the bound view fields are null until show() has run onCreate, and
     * setDialogWindowAttr writes to them.
     */
    public void dialogShow() {
        show();
        setDialogWindowAttr();
    }
    /**
     * Besides window gravity, this fills the title, content, price and gold views and sets both close listeners.
     */
    public void setDialogWindowAttr() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP;
        window.setAttributes(lp);
        tvTips.setText(title);
        tvContent.setText(content);
        tvPrice.setText(price);
        linearLayout.setVisibility(View.VISIBLE);
        tv_gold.setText(context.getString(R.string.pay_succeed_gold, gold));
        setTextPrcice(tv_award, gold);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoldOrdersendDialog.this.dismiss();
            }
        });
        tvCloses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so the dialog's window goes away before other activities are
                // finished, and only then publishes the message.
                GoldOrdersendDialog.this.dismiss();
                LocalActivityManager.finishNotTragetActivity(MainActivity.class);
                new BottomMainMsg(MainActivity.MainMenu.HomePage).publish();
            }
        });
    }



    /**
     * Divides gold by "100", with 2 as the last argument, through BigDecimalUtils.divs, then
     * writes "¥", that amount and the pay_succeed_money string.
     */
    private void setTextPrcice(TextView tv, String gold) {
        gold = BigDecimalUtils.divs(gold, "100", 2);
        tv.setText("¥" + gold + context.getString(R.string.pay_succeed_money));
        SpannableString sp = new SpannableString(tv.getText().toString());
        // Span ends are exclusive, and gold.length() + 1 is the index right after the amount. With
        // an amount "3.00", the text starts "¥3.00". The size span covers indices 1 to 5 (the
        // digits only), the colour span covers 0 to 5 (the sign and the digits), and the suffix
        // stays unstyled.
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
