/*
 * Shows the user's withdrawal account: the bound bank card, withdrawal limits, hint lines and the
 * status of the latest withdrawal. It asks the presenter for data and receives the results through
 * the complete* callbacks. completeWithdrawInfo fills mCards and mWithdraw, which the apply,
 * password, bind and unbind flows read later. A withdrawal runs apply, then the WithdrawDialog,
 * then withdrawPost and withdrawJob, then the PayPasswordDialog, then passwordCallback, and ends
 * in completeWithdrawPost, which stores the request time and reloads. An EventHub subscriber
 * reloads or navigates on binding, unbind and protocol messages.
 */
package com.pritefen.live.ui.withdrawdeposit;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.WithdrawMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.protocol.entity.reqeust.ReqWithdrawPostEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqWithdrawUnBindingEntity;
import com.pritefen.live.protocol.entity.resp.RespWithdrawBindingEntity;
import com.pritefen.live.protocol.entity.resp.RespWithdrawHistoryEntity;
import com.pritefen.live.protocol.entity.resp.RespWithdrawPostEntity;
import com.pritefen.live.protocol.entity.resp.RespWithdrawUnBindingEntity;
import com.pritefen.live.protocol.entity.resp.RespWithdrawUserInfoEntity;
import com.pritefen.live.ui.binding.BindingMobileActivity;
import com.pritefen.live.ui.web.WebViewActivity;
import com.pritefen.live.ui.withdrawdeposit.adapter.WithdrawStringStyleAdapter;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.BankCardInfo;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.MyListView;
import com.pritefen.live.view.PayPasswordDialog;
import com.pritefen.live.view.WithdrawBankCard;
import com.pritefen.live.view.WithdrawDialog;
import com.pritefen.live.view.WithdrawProtocolDialog;

import java.math.BigDecimal;
import java.util.List;

public class WithdrawManagerFragment extends BaseFragment
        implements WithdrawDepositContract.View,
        WithdrawDialog.WithdrawCallback,
        BankCardInfo.BankCardInfoCallback,
        WithdrawProtocolDialog.WithdrawProtocolDialogBackcall,
        PayPasswordDialog.PayPwdInputCallback{
    /**
     * Holds the ButterKnife binding made in onCreateView; it is released in onDestroyView.
     */
    private Unbinder bind;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView; //空白提示
    @BindView(R.id.withdraw_card)
    BankCardInfo mWithdrawCard; //银行卡信息
    @BindView(R.id.withdraw_info)
    WithdrawBankCard mWithdrawInfo;  //销账积分
    @BindView(R.id.withdraw_list_layout)
    LinearLayout mWithdrawListLayout;
    @BindView(R.id.withdraw_count_tv)
    TextView mWithdrawCountText; //提现结果
    @BindView(R.id.withdraw_history_tv)
    TextView mWithdrawHistoryText; //提现记录
    @BindView(R.id.withdrawsss_text)
    MyListView mWithdrawListView; //提现说明

    /**
     * Set in load and cleared only in completeWithdrawInfo. Until that callback runs, every
     * further load call returns at once.
     */
    private boolean mLoading = false;

    /** data */
    private WithdrawDialog mWithdrawDialog;
    WithdrawStringStyleAdapter mWithdrawStringStyleAdapter;
    private PayPasswordDialog mPayPasswordDialog;
    private WithdrawDepositContract.Presenter mPresenter;
    /**
     * Filled by completeWithdrawInfo; may be null. apply, setTaxPoint, gotoRightBtn and protocol
     * read it.
     */
    private RespWithdrawUserInfoEntity.Withdraw mWithdraw;
    /**
     * Only the first card of the response is kept; it is null when the list is empty or missing.
     */
    private RespWithdrawUserInfoEntity.Cards mCards;
    /**
     * The amount set in withdrawJob, with two decimals, and read later by passwordCallback when
     * the password arrives.
     */
    private String mWithdrawMoney;
    /**
     * A seconds timestamp taken when the withdraw dialog opens in apply. After a successful post
     * it is stored as WithdrawHistoryTime and passed to load.
     */
    private String mWithdrawTime = "";//点击的时间

    public static WithdrawManagerFragment newInstance() {
        return new WithdrawManagerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.withdraw_info_layout, container, false);
        // Views are bound before initData, which uses them at once.
        bind = ButterKnife.bind(this,contentView);
        initData();
        return contentView;
    }

    @Override
    public void initData() {
        super.initData();

        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the refresh action reloads; any other action text on the loading view is
                // ignored.
                if(TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))){
                    load(true);
                }
            }
        });
        // The adapter starts with no data; completeWithdrawInfo fills it with the hint lines.
        mWithdrawStringStyleAdapter = new WithdrawStringStyleAdapter(getActivity(),null);
        mWithdrawCard.setBankCardInfoCallback(this);

        mLoadingView.prepareLoading().show();


        /**
         * 提现
         * **/
        mWithdrawInfo.setApplyClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a pay password set, the withdraw dialog opens. Otherwise a
                // PayPasswordDialog without an amount is shown first; setTaxPoint must run after
                // that dialog is assigned, because it returns early on a null dialog.
                if(BusinessUtils.isPaySet()){
                    apply();
                }else {
                    //修改支付密码
                    mPayPasswordDialog = new PayPasswordDialog(getActivity(),WithdrawManagerFragment.this);
                    setTaxPoint();
                    mPayPasswordDialog.showDialog();
                }
            }
        });

        /** 记录数 **/
        mWithdrawListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WithdrawHistoryActivity.gotoActivity(getActivity());
            }
        });

        mWithdrawListView.setDivider(null);
        mWithdrawListView.setAdapter(mWithdrawStringStyleAdapter);
        mLoadingView.prepareLoading().show();
        // The first load of the screen. The activity's onResume also calls load, and the mLoading
        // flag drops whichever call arrives while the other is pending.
        load(true);
    }


    /**
     * Passes an empty time, so the stored or current time is used.
     */
    public void load(boolean isRefresh){
        load(isRefresh,"");
    }


    /**
     * An empty time falls back to the stored WithdrawHistoryTime, else the current time. The
     * stored value and this fallback are both in seconds.
     */
    public void load(boolean isRefresh,String time){
        // Drops the call while an earlier info load is still waiting for completeWithdrawInfo.
        if(mLoading)
            return;
        mLoading =true;
        if(mPresenter != null){
            if(TextUtils.isEmpty(time)){
                String string = SharedPreferencesUtils.getParam("WithdrawHistoryTime","");
                if(TextUtils.isEmpty(string)){
                    // Milliseconds are divided by 1000 with integer division, e.g. 12345678901
                    // becomes "12345678".
                    time = System.currentTimeMillis()/1000+"";
                }else{
                    time = string;
                }
            }
            mPresenter.loadWithdrawInfo(isRefresh,time);
        }
    }

    /** 申请提现 **/
    public void apply(){
        if(mWithdraw == null)
            return ;
        // Each limit goes through BigDecimalUtils.toMinute before it reaches the dialog.
        String withdrawamounts = BigDecimalUtils.toMinute(mWithdraw.withdrawamount);
        String monthwithdrawed = BigDecimalUtils.toMinute(mWithdraw.monthwithdrawed);
        String monthratio = BigDecimalUtils.toMinute(mWithdraw.monthratio);
        String daywithdrawed = BigDecimalUtils.toMinute(mWithdraw.daywithdrawed);
        String oneratio = BigDecimalUtils.toMinute(mWithdraw.oneratio);
        String minmoney = BigDecimalUtils.toMinute(mWithdraw.minmoney);
        String taxPoint = BigDecimalUtils.divs(mWithdraw.taxPoint,"100",2);
        // The month's remaining allowance is monthratio minus monthwithdrawed, e.g. 5000.00 -
        // 1200.00 gives "3800.00". new BigDecimal throws NumberFormatException on an empty or
        // non-numeric string.
        String currenMonth =  new BigDecimal(monthratio).subtract(new BigDecimal(monthwithdrawed)).toString();
        mWithdrawDialog = new WithdrawDialog(getActivity(),withdrawamounts,currenMonth,daywithdrawed,minmoney,oneratio,this,taxPoint);
        mWithdrawDialog.showDialog();

       // The time is taken when the dialog opens, not when the post succeeds, and is used later as
       // the history time.
       mWithdrawTime =System.currentTimeMillis()/1000+"";
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    @Override
    public void setPresenter(WithdrawDepositContract.Presenter presenter) {
        this.mPresenter  = presenter;
    }

    @Override
    public void showLoadingView() {
        // Shows only the base loading dialog; hideLoadingView also hides the inline mLoadingView.
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        // The isAdded guard keeps late presenter callbacks from touching a detached fragment.
        if(isAdded()){
            getLoadingDialog().hide();
            if(mLoadingView != null){
                mLoadingView.hide();
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void detach() {
        if(mPresenter != null){
            mPresenter.detach();
        }
    }

    @Override
    public Context contextView() {
        return this.getContext();
    }

    @Override
    public void showErrorView() {
        try {
            if(isAdded() && mLoadingView != null){
                mLoadingView.prepareIOErrPrompt().show();
            }
        }catch (Exception e){
            Logger.exception(e);
        }
    }

    /**绑定手机**/
    public void bingdPhoneDialog(){
        // The tag passed last is what onDialogNegativeClick and onDialogPositiveClick compare
        // against, so the strings must match exactly.
        super.startMessageDialog("",YHDXUtils.getResString(R.string.withdraw_unbing_phone_dialog),
                YHDXUtils.getResString(R.string.dialog_notice_cancel),
                YHDXUtils.getResString(R.string.withdraw_bing_affirm),
                "bingdPhoneDialog");
    }
    public void unbingdBankCardDialog(){
        // Without a card there is nothing to unbind, and no dialog is shown.
        if(mCards == null)
            return;
        super.startMessageDialog("",
                YHDXUtils.getResString(R.string.withdraw_unbing_dialog)+"\n"+mCards.cardno,
                YHDXUtils.getResString(R.string.dialog_notice_cancel),
                YHDXUtils.getResString(R.string.withdraw_unbing_affirm),
                "unbingBankCardDialog");
    }


    @Override
    public void onDialogPositiveClick(String tag) {
        if(TextUtils.equals(tag,"bingdPhoneDialog")){

        }
    }

    /**
     * For bingdPhoneDialog the negative button opens the phone binding screen. For
     * unbingBankCardDialog it sends an unbind request for the kept card's debitcardid; the result
     * arrives in completeWithdrawUnBinding.
     */
    @Override
    public void onDialogNegativeClick(String tag) {
        if(TextUtils.equals(tag,"bingdPhoneDialog")){
            BindingMobileActivity.gotoActivity(getActivity(),"",2);
        }else if(TextUtils.equals(tag,"unbingBankCardDialog")){
            if(mPresenter == null || mCards == null)
                return;
            showLoadingView();
            ReqWithdrawUnBindingEntity entity = new ReqWithdrawUnBindingEntity(mCards.debitcardid);
            mPresenter.loadWithdrawUnBinding(entity);
        }
    }

    @Override
    public void onDestroyView() {
        // After this the bound views are released, so callbacks that arrive later rely on their
        // isAdded checks.
        super.onDestroyView();
        EventHub.deactivate(this);
        bind.unbind();
        detach();
    }

    //==================================   callback  ==================================================

    /**信息加载成功*/
    @Override
    public void completeWithdrawInfo(RespWithdrawUserInfoEntity entity) {
        // Results for a fragment that is no longer added are ignored entirely, and mLoading is
        // left unchanged.
        if(!isAdded())
            return;
        mLoading=false;
        hideLoadingView();
        if(entity != null){
            List<RespWithdrawUserInfoEntity.Cards> cards = entity.data.cards;
            if(cards!= null && cards.size()>0){
                mCards = cards.get(0);
            }else{
                mCards = null;
                mWithdrawCard.setEmptyStatus();
            }
            // The card view shows the first card, or the empty state when there is none.
            if(mCards != null){
                mWithdrawCard.setInfoStatus(mCards.cardno,mCards.idname,mCards.idcard);
            }else {
                mWithdrawCard.setEmptyStatus();
                mWithdrawInfo.setEmptyStatus();
            }
            mWithdraw = entity.data.withdraw;
            if(mWithdraw != null){
                mWithdrawInfo.setInfo(mWithdraw);
            }else {
                mWithdrawInfo.setInfoStatus(false);
            }

            // This runs after setInfo, so the withdraw info reverts to its empty state whenever no
            // card is bound, even when limits were received.
            if(mCards == null){
                mWithdrawInfo.setEmptyStatus();
            }

            if(mWithdraw != null){
                // The hint list is only shown for a non-empty list. With mWithdraw present but no
                // hints, its visibility is left as it was.
                if(mWithdraw.hints != null && mWithdraw.hints.size()>0){
                    mWithdrawStringStyleAdapter.update(mWithdraw.hints);
                    mWithdrawListView.setVisibility(View.VISIBLE);
                }
            }else {
                mWithdrawListView.setVisibility(View.INVISIBLE);
            }

            if(mWithdraw == null){
                return;
            }
            // 最近一次提现的状态
            if(mWithdraw.latestwithdarw == 0){
                mWithdrawCountText.setVisibility(View.INVISIBLE);
            }else if(mWithdraw.latestwithdarw == 3){
                mWithdrawCountText.setVisibility(View.VISIBLE);
                mWithdrawCountText.setText(YHDXUtils.getResString(R.string.withdraw_withdraw_su)); //提现成功
            }else if(mWithdraw.latestwithdarw == 6){
                mWithdrawCountText.setVisibility(View.VISIBLE);
                mWithdrawCountText.setText(YHDXUtils.getResString(R.string.withdraw_withdraw_count));
            }else{
                mWithdrawCountText.setVisibility(View.VISIBLE);
                mWithdrawCountText.setText(YHDXUtils.getResString(R.string.withdraw_withdraw_fails));
            }
        }else{
            mWithdrawCard.setEmptyStatus();
            mWithdrawInfo.setEmptyStatus();
        }
    }


    /**
     * Called by the activity's header button. Nothing opens until a load has delivered a non-empty
     * ruleurl.
     */
    public void gotoRightBtn(String title) {
        if(mWithdraw != null && !TextUtils.isEmpty(mWithdraw.ruleurl)){
            String ruleurl = mWithdraw.ruleurl;
            WebViewActivity.gotoActivity(getActivity(),ruleurl,title);
        }
    }


    @Override
    public void completeWithdrawBinding(RespWithdrawBindingEntity entity) {}


    /** 解绑返回 **/
    @Override
    public void completeWithdrawUnBinding(RespWithdrawUnBindingEntity entity) {
        if(!isAdded())
            return;
        // A null entity is treated as a failed unbind; the card view is left unchanged.
        if(entity == null){
            BusinessUtils.optionFailToast("解绑失败");
            return;
        }
        //成功
        BusinessUtils.optionSucceedToast("解绑成功");
        // On success the card is cleared at once and the screen reloaded to get the new state.
        mWithdrawCard.setEmptyStatus();
        showLoadingView();
        load(true);
    }


    @Override
    public void completeWithdrawHistory(RespWithdrawHistoryEntity entity, boolean isFirst,boolean hasMore) {

    }


    /*** 提现申请成功返回 刷新**/
    @Override
    public void completeWithdrawPost(RespWithdrawPostEntity entity) {
        if(!isAdded())
            return;
        // A null entity means the post failed. The amount dialog closes, and the password dialog
        // is cleared and its keyboard reopened, so the user can re-enter the password.
        if(entity == null){
            if(mWithdrawDialog != null){
                mWithdrawDialog.hideDialog();
            }
            if(mPayPasswordDialog != null){
                mPayPasswordDialog.reset();
                mPayPasswordDialog.showKeyboard();
            }
            return;
        }
        // Success handling needs the amount dialog, which apply always creates before a post can
        // start.
        if(mWithdrawDialog != null){
            if(mPayPasswordDialog != null){
                mPayPasswordDialog.hideDialog();
            }
            BusinessUtils.optionSucceedToast("提现申请已发送");
            mWithdrawDialog.hideDialog();
            showLoadingView();
            //更新末次
            SharedPreferencesUtils.setParam("WithdrawHistoryTime",mWithdrawTime);
            load(true,mWithdrawTime);
        }
    }


    @Override
    public void withdrawPost(String money, String depositText) {
        // Empty amounts, a missing presenter or a missing card stop the flow before any dialog
        // changes.
        if(TextUtils.isEmpty(money))
            return;
        if(mPresenter == null || mCards == null)
            return;
        if(mWithdrawDialog != null){
            mWithdrawDialog.hideDialog();
        }
        withdrawJob(money,depositText);
    }

    private void withdrawJob(String money, String depositText) {
        // ROUND_DOWN truncates to two decimals: "123.456" becomes "123.45" and "100" becomes
        // "100.00". A non-numeric string throws NumberFormatException.
        mWithdrawMoney = new BigDecimal(money).setScale(2, BigDecimal.ROUND_DOWN).toString();
        //提示用户输入密码
        if(mPayPasswordDialog != null)
            mPayPasswordDialog.hideDialog();
        mPayPasswordDialog = new PayPasswordDialog(getActivity(),this,mWithdrawMoney);
        setTaxPoint();
        mPayPasswordDialog.showDialog();
    }

    public void setTaxPoint() {
        if(mWithdraw == null)
            return;
        if(TextUtils.isEmpty(mWithdraw.taxPoint))
            return;
        if(mPayPasswordDialog == null)
            return;
        // The fee tip is shown only when taxPoint is greater than 0. For "6" the tip is formatted
        // with "6%"; for "0" or a negative value no tip is set.
        if(BigDecimalUtils.compareTo(mWithdraw.taxPoint,"0") == 1){
            mPayPasswordDialog.setTips(YHDXUtils.getFormatResString(R.string.sxf,mWithdraw.taxPoint+"%"));
        }
    }

    /**绑定银行卡**/
    @Override
    public void bindingClick() {
        // mWithdraw is required because protocol reads its saurl when it opens the binding screen.
        if(mWithdraw == null)
            return;
        protocol(1);


    }

    /**解绑银行卡**/
    @Override
    public void unbundleClick() {
        this.unbingdBankCardDialog();
    }

    @Override
    public void agreement(int type) {
        protocol(type);
    }

    public void protocol(int type){
        // Type 0 means the service agreement was not accepted, so binding stops with a toast.
        if(type == 0){
            ToastUtils.showToast("绑定银行卡必须同意服务合作协议");
            return;
        }
        // Without a bound mobile number, the phone binding dialog is shown instead of the card
        // binding screen.
        if(TextUtils.isEmpty(LoginEngine.getUserInfo().mobile)){
            bingdPhoneDialog();
        }else {
            WithdrawBindingActivity.gotoActivity(getActivity(),mWithdraw.saurl);
        }
    }

    /***提现**/
    @Override
    public void passwordCallback(String psswordMd5) {
        showLoadingView();
        // The amount from withdrawJob is converted by builderConvrtAmount and sent with the kept
        // card's debitcardid and the hashed password. The reply arrives in completeWithdrawPost.
        String money = StringUtils.builderConvrtAmount(mWithdrawMoney);
        ReqWithdrawPostEntity entity = new ReqWithdrawPostEntity(money,mCards.debitcardid, BusinessUtils.md5PayPassword(psswordMd5));
        mPresenter.loadWithdrawPost(entity);
    }


    /**
     * Created and subscribed when the fragment instance is built; EventHub.deactivate in
     * onDestroyView ends delivery.
     */
    private EventHub.Subscriber<WithdrawMsg> mWithdrawMsg = new EventHub.Subscriber<WithdrawMsg>() {
        @Override
        public void onPublish(WithdrawMsg msg) {
            if(msg == null){
                return;
            }
            // "binding" reloads, and for type 2 also opens the card binding screen. "unbind"
            // reloads and clears both views at once. "protocol" passes its type to protocol.
            if(TextUtils.equals(msg.action,"binding")){
                showLoadingView();
                load(true);
                if(msg.type == 2){
                    WithdrawBindingActivity.gotoActivity(getActivity(),mWithdraw.saurl);
                }
            }else if(TextUtils.equals(msg.action,"unbind")){
                showLoadingView();
                load(true);
                mWithdrawCard.setEmptyStatus();
                mWithdrawInfo.setEmptyStatus();
            }else if(!TextUtils.equals(msg.action,"unbind")){
                if(TextUtils.equals(msg.action,"protocol")){
                    protocol(msg.type);
                }
            }
        }
    }.subsribe();

    @Override
    public void alertMessage(String title, String message, String negative, String positive) {
    }
}
