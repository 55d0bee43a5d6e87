/*
 * A bank card panel that inflates view_bankcard into itself, binds its child views, and switches
 * between an empty layout and a card-details layout. Taps on the unbind text and on the empty
 * layout go to an optional BankCardInfoCallback set by the host; while none is set, those taps do
 * nothing.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritefen.live.R;

public class BankCardInfo extends LinearLayout {

    @BindView(R.id.empty_layout)
    LinearLayout mEmptyLayout;
    @BindView(R.id.bankcard_bank)
    TextView mBankcardBank;
    @BindView(R.id.bankcard_name)
    TextView mBankcardName;
    @BindView(R.id.bankcard_idcard)
    TextView mBankCardIDCard;
    @BindView(R.id.bankcard_number)
    TextView mBankcardNumber;
    @BindView(R.id.bankcard_unbundle_tv)
    TextView mBankcardUnbundleText;

    @BindView(R.id.bankcard_layout)
    RelativeLayout mBankcardLayout;

    private BankCardInfoCallback mBankCardInfoCallback;

    public void setBankCardInfoCallback(BankCardInfoCallback bankCardInfoCallback){
        this.mBankCardInfoCallback = bankCardInfoCallback;
    }

    /**
     * Host hooks: unbundleClick fires for the unbind text, and bindingClick fires for the empty
     * layout shown when no card is set.
     */
    public interface BankCardInfoCallback{
        void unbundleClick();
        void bindingClick();
    }


    private Context mContext;

    private AttributeSet mAttrs;

    public BankCardInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAttrs = attrs;
        mContext = context;
        initView();

    }

    public BankCardInfo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mAttrs = attrs;
        initView();
    }

    /**
     * Inflation must come before ButterKnife.bind, because binding looks the child ids up inside
     * the views just attached to this layout.
     */
    private void initView(){
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayoutInflater.inflate(R.layout.view_bankcard,this);
        ButterKnife.bind(this);
    }

    public void setEmptyStatus(){
        mEmptyLayout.setVisibility(VISIBLE);
        mBankcardLayout.setVisibility(GONE);
    }

    /**
     * Fills the name, number and id text exactly as given, then hides the empty layout. The number
     * is masked only if the caller passes showNumber's output.
     */
    public void setInfoStatus(String mNumber,String realName,String idnumber){
        mBankcardName.setText(realName);
        mBankcardNumber.setText(mNumber);
        mBankCardIDCard.setText(idnumber);
        mEmptyLayout.setVisibility(GONE);
        mBankcardLayout.setVisibility(VISIBLE);

    }


    /**
     * Keeps the last four characters behind a fixed mask, so "6222021234567890" gives "**** ****
     * **** 7890". A null input, or one shorter than four, makes substring throw, and the catch
     * returns four stars instead.
     */
    public String showNumber(String bankcardNo){
        String statedNumber ;
        try{
            statedNumber =  "**** **** **** "+bankcardNo.substring(bankcardNo.length()-4);
        }catch(Exception e){
            statedNumber = "**** **** **** "+"****";
        }
        return statedNumber;
    }


    /**
     * bankcard_layout is also routed here but matches no case in the switch, so tapping it runs
     * nothing.
     */
    @OnClick({R.id.bankcard_unbundle_tv, R.id.empty_layout,R.id.bankcard_layout})
    public void onClick(View view){
        switch (view.getId()){
                case R.id.bankcard_unbundle_tv:
                    if(mBankCardInfoCallback !=null){
                        mBankCardInfoCallback.unbundleClick();
                    }
                    break;
            case R.id.empty_layout:
                if(mBankCardInfoCallback!=null){
                    mBankCardInfoCallback.bindingClick();
                }
                break;

        }
    }
}
