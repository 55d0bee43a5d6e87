/*
 * Shows a titled card with two value and label pairs in one of three modes (income, orders or
 * team), and opens a web page for whichever side is tapped. updateView sets the mode, that mode's
 * labels and the values, and keeps the response data that holds the page URLs. The click handlers
 * read both the stored mode and the data, so taps open nothing until updateView has run with
 * non-null data. Each tap logs a statistics event before navigating, and the page URL gets the
 * user's token appended.
 */
package com.pritefen.live.ui.rightsandinterests.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pritefen.live.R;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.protocol.entity.resp.RespRightsEntity;
import com.pritefen.live.utils.ViewUtility;
import com.pritefen.live.utils.YHDXUtils;

public class RightsDetailView extends RelativeLayout {

    /**
     * Mode values passed as the type argument of updateView; they choose the labels, the value
     * format and the click targets.
     */
    public static final int INCOME_DETAIL = 0;
    public static final int ORDER_DETAIL  = 1;
    public static final int TEAM_NUMBER   = 2;

    @BindView(R.id.rights_common_title)
    TextView rightsCommonTitle;
    @BindView(R.id.rights_common_left_value)
    TextView rightsCommonLeftValue;
    @BindView(R.id.rights_common_left_name)
    TextView rightsCommonLeftName;
    @BindView(R.id.rights_common_right_value)
    TextView rightsCommonRightValue;
    @BindView(R.id.rights_common_right_name)
    TextView rightsCommonRightName;

    /**
     * Mode from the last updateView call; before any call it is 0, the income mode.
     */
    private int mType;
    /**
     * Latest non-null response data; passing null to updateView keeps the previous one.
     */
    private RespRightsEntity.Data mData;

    public RightsDetailView(Context context) {
        this(context, null);
    }

    public RightsDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightsDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View parent = LayoutInflater.from(context).inflate(R.layout.rights_detail_layout, this);
        // Binds the annotated fields and click handlers to the inflated children; the returned
        // unbinder is kept for onDestroyView.
        mUnBinder = ButterKnife.bind(this, parent);
    }

    private Unbinder mUnBinder;

    /**
     * Call this at most once: the unbinder is not cleared, and the generated binding throws
     * IllegalStateException when it is unbound a second time.
     */
    public void onDestroyView() {
        if (mUnBinder == null) {
            return;
        }
        mUnBinder.unbind();
    }

    /**
     * Fields are overwritten only with non-empty input, so null or an empty string leaves the
     * previous title or value on screen. In income mode, values are rounded with getTwoDecimal and
     * put into the classification_price format. Other modes show the raw string, so a team count
     * of "12" stays "12". A type outside the three constants keeps the current labels.
     */
    public void updateView(int type, String title, String leftValue, String rightValue, RespRightsEntity.Data responseData) {
        mType = type;
        if(responseData != null){
            mData = responseData;
        }
        switch (mType) {
            case INCOME_DETAIL:
                rightsCommonLeftName.setText("预期收益");
                rightsCommonRightName.setText("到账收益");
                break;
            case ORDER_DETAIL:
                rightsCommonLeftName.setText("当日订单");
                rightsCommonRightName.setText("当月订单");
                break;
            case TEAM_NUMBER:
                rightsCommonLeftName.setText("会员");
                rightsCommonRightName.setText("精选商品销售");
                break;
        }
        if (!TextUtils.isEmpty(title)) {
            rightsCommonTitle.setText(title);
        }
        if (!TextUtils.isEmpty(leftValue)) {
            if (type == INCOME_DETAIL) {
                rightsCommonLeftValue.setText(YHDXUtils.getFormatResString(R.string.classification_price, YHDXUtils.getTwoDecimal(leftValue)));
            } else {
                rightsCommonLeftValue.setText(leftValue);
            }
        }
        if (!TextUtils.isEmpty(rightValue)) {
            if (type == INCOME_DETAIL) {
                rightsCommonRightValue.setText(YHDXUtils.getFormatResString(R.string.classification_price, YHDXUtils.getTwoDecimal(rightValue)));
            } else {
                rightsCommonRightValue.setText(rightValue);
            }
        }
    }

    /**
     * Both the text views and their enclosing layouts are click targets. Every left-side id leads
     * to onLeftClick and every right-side id to onRightClick.
     */
    @OnClick({R.id.rights_common_left_name, R.id.rights_common_left_value, R.id.rights_common_right_name, R.id.rights_common_right_value, R.id.rights_left_detailLayout, R.id.rights_right_detailLayout})
    public void onViewClicked(View view) {
        int vId = view.getId();
        if (vId == R.id.rights_left_detailLayout) {
            onLeftClick();
        } else if (vId == R.id.rights_right_detailLayout) {
            onRightClick();
        } else {
            switch (vId) {
                case R.id.rights_common_left_name:
                case R.id.rights_common_left_value:
                    onLeftClick();
                    break;
                case R.id.rights_common_right_name:
                case R.id.rights_common_right_value:
                    onRightClick();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Picks the right-side URL field and statistics event by the stored mode. In income mode both
     * sides open the same income page URL.
     */
    private void onRightClick() {
        if (mData == null) {
            return;
        }
        switch (mType){
            case INCOME_DETAIL:
                DataStatisticsEngine.getInstance().clickRevenue();
                ViewUtility.skipToWebViewActivity(getContext(), getWeChatUrl(mData.incomePageUrl), "收益详情");
                break;
            case ORDER_DETAIL:
                DataStatisticsEngine.getInstance().clickMonthOrder();
                ViewUtility.skipToWebViewActivity(getContext(), getWeChatUrl(mData.monthOrderUrl),"当月订单");
                break;
            case TEAM_NUMBER:
                DataStatisticsEngine.getInstance().clickFeaturedItems();
                ViewUtility.skipToWebViewActivity(getContext(), getWeChatUrl(mData.salerUrl), "精选商品销售");
                break;
            default:
                break;
        }
    }

    private void onLeftClick() {
        // Does nothing until updateView has stored a non-null data object.
        if (mData == null) {
            return;
        }
        switch (mType){
            case INCOME_DETAIL:
                DataStatisticsEngine.getInstance().clickExpectedProfits();
                ViewUtility.skipToWebViewActivity(getContext(), getWeChatUrl(mData.incomePageUrl), "收益详情");
                break;
            case ORDER_DETAIL:
                DataStatisticsEngine.getInstance().clickDayOrder();
                ViewUtility.skipToWebViewActivity(getContext(), getWeChatUrl(mData.dayOrderUrl), "当日订单");
                break;
            case TEAM_NUMBER:
                DataStatisticsEngine.getInstance().clickMemberNum();
                ViewUtility.skipToWebViewActivity(getContext(), getWeChatUrl(mData.memberUrl), "会员管理");
                break;
            default:
                break;
        }
    }

    /**
     * Returns an empty string for a null or empty source, so no token is attached. Otherwise it
     * appends the token: page?id=7 with token T becomes page?id=7&token=T. With no logged-in user,
     * the parameter is appended with an empty value.
     */
    private String getWeChatUrl(String source){
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        return source + "&token=" + (LoginEngine.getUser() != null ? LoginEngine.getUser().token : "");
    }
}
