/*
 * A LinearLayout header for the team screen that inflates its layout into itself during
 * construction and binds its child views, so the fields can be used as soon as the constructor
 * returns. initData supplies the context and a click listener for the multiple text. refreshData
 * copies a summary entity into the text views and shows or hides the recommender and date rows.
 * onClick uses that stored entity to open the rules page or dial the recommender, and handeEmpty
 * switches between the empty placeholder and those two rows.
 */
package com.pritefen.live.ui.team;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.RespMyTemamountEntity;
import com.pritefen.live.ui.web.WebViewActivity;
import com.pritefen.live.utils.MobileUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.EmptyView;
import com.pritefen.live.view.SelectDialogFragment;

/**
 * 我的团队
 */

public class TeamComponent extends LinearLayout {

    @BindView(R.id.team_phone_layout)
    FrameLayout mPhoneLayout;
    @BindView(R.id.team_recommend_tv)
    TextView mRecommendText;
    @BindView(R.id.team_bg_iv)
    SimpleDraweeView mTeamBgImage;
    @BindView(R.id.team_total_tv)
    TextView mTotalText;
    @BindView(R.id.team_earnings_tv)
    TextView mEarningsText;
    @BindView(R.id.team_order_tv)
    TextView mOrderText;
    @BindView(R.id.team_income_layout)
    LinearLayout mIncomeLayout;
    @BindView(R.id.team_order_multiple_tv)
    TextView mOrderMultipleText;
    @BindView(R.id.team_order_date_tv)
    TextView mOrderDateText;
    @BindView(R.id.team_multiple_tv)
    TextView mMultipleText;
    @BindView(R.id.team_empty)
    EmptyView mEmptyView;
    @BindView(R.id.team_order_date_layout)
    RelativeLayout mOrderDateLayout;
    @BindView(R.id.team_recommend_layout)
    RelativeLayout mRecommendLayout;

    /**
     * Read by inflate to get the inflater and cast to Activity in onClick, so it must be an
     * Activity by the time the order-multiple text is clicked.
     */
    private Context mContext;

    /**
     * Holds the last non-null entity passed to refreshData; until then it is null and both click
     * cases do nothing.
     */
    private RespMyTemamountEntity.TemamountEntity mTemamountEntity;

    private SelectDialogFragment.SelectDialogListener mSelectDialogListener;


    public TeamComponent(Context context) {
        super(context);
        // mContext is assigned before inflate because inflate reads it to obtain the
        // LayoutInflater; the other two constructors keep the same order.
        this.mContext = context;
        inflate();
    }

    public TeamComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        inflate();
    }

    public TeamComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        inflate();
    }

    public View inflate() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.fragment_team_header, this);
        ButterKnife.bind(this, view);
        return view;
    }

    public void refreshStatus(String eventType) {
    }

    public void initData(Context context, SelectDialogFragment.SelectDialogListener selectDialogListener, View.OnClickListener clickListener) {
        mSelectDialogListener = selectDialogListener;
        mContext = context;
        mMultipleText.setOnClickListener(clickListener);

    }

    /**
     * A null entity returns without changes, leaving the previous values on screen.
     */
    public void refreshData(RespMyTemamountEntity.TemamountEntity temamountEntity){
         if(temamountEntity != null){
             mTemamountEntity = temamountEntity;
             // A null or empty nickname clears the text and collapses the recommender row with
             // GONE.
             if(!TextUtils.isEmpty(mTemamountEntity.parentUserNickname)){
                 mRecommendText.setText(mTemamountEntity.parentUserNickname);
                 mRecommendLayout.setVisibility(VISIBLE);
             }else{
                 mRecommendText.setText("");
                 mRecommendLayout.setVisibility(GONE);
             }
             mTotalText.setText(mTemamountEntity.userTotal);
             mEarningsText.setText(mTemamountEntity.amount);
             mOrderText.setText(mTemamountEntity.orderTotal);
             // Only an array with at least two entries shows the date row. For example, with two
             // dates and a ratio, the team_award string is filled with the first date, the second
             // date and the ratio. Otherwise the text turns INVISIBLE while its row turns GONE.
             if(mTemamountEntity.recommend_start_end_time != null
                     && mTemamountEntity.recommend_start_end_time.length > 1){
                 mOrderDateText.setText(AppContext.getApp().getString(R.string.team_award
                         ,mTemamountEntity.recommend_start_end_time[0]
                         ,mTemamountEntity.recommend_start_end_time[1]
                         ,mTemamountEntity.recommend_rank_ratio));
                 mOrderDateText.setVisibility(VISIBLE);
                 mOrderDateLayout.setVisibility(VISIBLE);
             }else{
                 mOrderDateText.setVisibility(INVISIBLE);
                 mOrderDateLayout.setVisibility(GONE);
             }
         }
    }

    /**
     * Both cases branch on the clicked view's id, and each needs refreshData to have stored an
     * entity first.
     */
    @OnClick({R.id.team_phone_layout,R.id.team_order_multiple_tv,R.id.team_income_layout})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.team_order_multiple_tv:
            {
                if(mTemamountEntity != null) {
                    // The cast fails unless mContext is an Activity; the page opens at the
                    // entity's ruleurl under the strategy title.
                    WebViewActivity.gotoActivity((Activity) mContext, mTemamountEntity.ruleurl, YHDXUtils.getResString(R.string.team_strategy_title));
                }
            }
            break;
            case R.id.team_phone_layout:
            {
                if(mTemamountEntity != null) {
                    MobileUtils.call(mTemamountEntity.parentUserMobile);
                }
            }
            break;
        }
    }

    /**
     * When hide is true, the empty view is shown and the date and recommender rows are removed;
     * when it is false, the reverse happens. A call with false forces both rows VISIBLE even if
     * refreshData hid them, so the order of these two calls decides what stays visible.
     */
    public void handeEmpty(boolean hide){
        if (hide) {
            if (mEmptyView.getVisibility() != View.VISIBLE) {
                mEmptyView.setVisibility(View.VISIBLE);
            }
            if (mOrderDateLayout.getVisibility() != View.GONE) {
                mOrderDateLayout.setVisibility(View.GONE);
            }
            if (mRecommendLayout.getVisibility() != View.GONE) {
                mRecommendLayout.setVisibility(View.GONE);
            }
        } else {
            if (mEmptyView.getVisibility() != View.GONE) {
                mEmptyView.setVisibility(View.GONE);
            }
            if (mOrderDateLayout.getVisibility() != View.VISIBLE) {
                mOrderDateLayout.setVisibility(View.VISIBLE);
            }
            if (mRecommendLayout.getVisibility() != View.VISIBLE) {
                mRecommendLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Passes type and resid unchanged to the empty view, which decides how they are shown.
     */
    public void setEmpty(int type, int resid){
        mEmptyView.refreshData(type, resid);
    }

}
