/*
 * Builds a fixed-height VIP savings dialog from one of two server response lists and sends the
 * user to the purchase screen. dialogShow copies the chosen list into local Calculator rows, picks
 * the type, title, tip and button text, then shows the dialog. On the first show, onCreate binds
 * the views and runs initData. On later calls, dialogShow runs initData itself, detecting this
 * case because the adapter already exists. The type chosen in builderCalculators decides which
 * purchase screen opens and whether the bottom tip is shown.
 */
package com.pritefen.live.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.RespExclusiveMemberRightsEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectionRightsEntity;
import com.pritefen.live.ui.vip.SupreVIPBuyActivity;
import com.pritefen.live.ui.vip.adapter.VIPDiscountTipsAdapter;
import com.pritefen.live.utils.DisplayMetricsUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

public class TipsVIPDialog extends Dialog implements View.OnClickListener {

    private Context mContext;

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llClear)
    LinearLayout llClear;
    @BindView(R.id.tvvip)
    TextView tvvip;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.rlTotal)
    RelativeLayout rlTotal;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.tvtips)
    TextView tvtips;

    private VIPDiscountTipsAdapter mVIPDiscountTipsAdapter;
    /**
     * Lists kept from earlier dialogShow calls; passing null for one leaves the previous list in
     * place.
     */
    private List<RespSelectionRightsEntity.SelectionRightsBean.Before.Calculator> calculatorListSelect;
    private List<RespExclusiveMemberRightsEntity.ExclusiveMemberRightsBean.Before.Calculator> calculatorListSupreVIP;


    /**
     * Common row shape, so the adapter takes a single type whichever response list supplied the
     * rows.
     */
    public class Calculator {
        public String title;
        public String description;
        public String amount;
    }

    /**
     * 1 supre ，2 ,zxs
     */
    private int mType;
    private String mBootom;
    private String tips;
    private String button;
    private String title;
    private String price;

    /**
     * Rows shown in the list; each builderCalculators call replaces them with a new list.
     */
    private List<Calculator> mCalculator = new ArrayList<Calculator>();


    /**
     * Does not set mContext; only the public constructor does.
     */
    private TipsVIPDialog(Context context, int style) {
        super(context, style);

    }

    /**
     * Takes an Activity because the pay button casts mContext to Activity to open the purchase
     * screen.
     */
    public TipsVIPDialog(Activity context) {
        this(context, R.style.CustomDialogStyle);
        this.mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_tips_layout);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Reads the fields set by builderCalculators and dialogShow, so it must run after them. It
     * creates a new adapter on each call instead of reusing the old one.
     */
    private void initData() {

        tvTitle.setText(title);
        tvvip.setText(tips);
        tvPay.setText(button);

        tvTotal.setText(YHDXUtils.getFormatResString(R.string.price_unit, price));


        mVIPDiscountTipsAdapter = new VIPDiscountTipsAdapter(mContext, mCalculator);
        listview.setAdapter(mVIPDiscountTipsAdapter);

        llClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SupreVIPBuyActivity.gotoActivity((Activity) mContext, mType);
                dismiss();
            }
        });


        // Only type 1 makes the bottom tip visible, and nothing here hides it again. An empty
        // bottom text leaves the layout's own text.
        if (mType == 1) {
            tvtips.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mBootom)) {
                tvtips.setText(mBootom);
            }
        }

    }

    public void dialogShow(List<RespSelectionRightsEntity.SelectionRightsBean.Before.Calculator> calculatorListSelect,
                           List<RespExclusiveMemberRightsEntity.ExclusiveMemberRightsBean.Before.Calculator> calculatorListSupreVIP, String price, String bootom) {
        if (calculatorListSelect != null) {
            this.calculatorListSelect = calculatorListSelect;
        }
        if (calculatorListSupreVIP != null) {
            this.calculatorListSupreVIP = calculatorListSupreVIP;
        }
        this.mBootom = bootom;

        this.price = price;
        // Builds the rows first, so both initData below and onCreate during show() see the new
        // data.
        builderCalculators();
        // The adapter is non-null only after onCreate has run, so this branch refreshes a dialog
        // shown before. On the first show, show() triggers onCreate, which calls initData.
        if (mVIPDiscountTipsAdapter != null) {
            initData();
        }
        show();
        setDialogWindowAttr();


    }

    private void builderCalculators() {
        List<Calculator> calculators = new ArrayList<>();
        // Super-VIP rows take priority whenever that list is non-empty. Example: a first call with
        // a super-VIP list and a second call with (selection list, null) still gives type 1,
        // because the null kept the old super-VIP list.
        if (calculatorListSupreVIP != null && calculatorListSupreVIP.size() > 0) {
            mType = 1;
            tips = YHDXUtils.getResString(R.string.vip_supre_savemoney);
            button = YHDXUtils.getResString(R.string.vip_supre_pay);
            title = YHDXUtils.getResString(R.string.vip_vip_dialog);
            for (RespExclusiveMemberRightsEntity.ExclusiveMemberRightsBean.Before.Calculator item : calculatorListSupreVIP) {
                Calculator calculator = new Calculator();
                calculator.amount = item.amount;
                calculator.description = item.description;
                calculator.title = item.title;
                calculators.add(calculator);
            }
        } else {
            // In this branch calculatorListSelect must be non-null, since it is iterated directly.
            mType = 2;
            tips = YHDXUtils.getResString(R.string.vip_zxs_savemoney);
            button = YHDXUtils.getResString(R.string.vip_zxs_pay);
            title = YHDXUtils.getResString(R.string.vip_zxs_dialog);
            for (RespSelectionRightsEntity.SelectionRightsBean.Before.Calculator item : calculatorListSelect) {
                Calculator calculator = new Calculator();
                calculator.amount = item.amount;
                calculator.description = item.description;
                calculator.title = item.title;
                calculators.add(calculator);
            }
        }
        mCalculator = calculators;


    }

    private void setDialogWindowAttr() {
        Window window = getWindow();
        if (null == window) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width and a height of 368 dp.
        lp.width = DisplayMetricsUtils.getWidthPixels();
        lp.height = DisplayMetricsUtils.dip2px(368);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(lp);

    }

    @Override
    public void onClick(View view) {

    }
}
