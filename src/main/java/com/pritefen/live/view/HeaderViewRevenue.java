/*
 * Shows a wallet revenue entry: after inflating header_revenue and binding its views, fillData
 * writes the amount, balance and arrival time into formatted string resources. It then hands off
 * to byTypeSetContent, which sets the avatar and title and picks a time label by change type. The
 * context saved in the constructors is what formats every label.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.RespRevenueDetailsEntity;
import com.pritefen.live.utils.StringUtils;

public class HeaderViewRevenue extends LinearLayout {

    @BindView(R.id.tv_money)
    TextView tvMoney;//收入情况
    @BindView(R.id.tv_balance)
    TextView tvBalance;//余额情况
    @BindView(R.id.tv_time)
    TextView tvTime;//时间情况
    @BindView(R.id.iv_header)
    SimpleDraweeView ivHeader;// 头像
    @BindView(R.id.tv_title)
    TextView tvTitle;// 标题
    @BindView(R.id.tv_buy_time)
    TextView tvBuyTime;// 订单相关时间
    /**
     * Kept for string formatting in fillData and byTypeSetContent.
     */
    private Context context;

    public HeaderViewRevenue(Context context) {
        this(context, null);
        this.context = context;
    }

    public HeaderViewRevenue(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderViewRevenue(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {

        LayoutInflater.from(getContext()).inflate(R.layout.header_revenue, this);
        // Binding must come before fillData, which writes to the bound text views.
        ButterKnife.bind(this);
    }

    /**
     * Needs a non-null bean; the three string fields are each passed through StringUtils.getString
     * before formatting.
     */
    public void fillData(RespRevenueDetailsEntity.DataBean bean) {
        String amount = bean.amount;//钱
        String balance = bean.balance;//余额
        String dateline = bean.dateline;//到账时间
        int changeType = bean.changeType; // 收支类型

        // Each value is inserted as the format argument of its own string resource, for example
        // the amount into wallet_add.
        tvMoney.setText(context.getString(R.string.wallet_add, StringUtils.getString(amount)));
        tvBalance.setText(context.getString(R.string.wallet_balance, StringUtils.getString(balance)));
        tvTime.setText(context.getString(R.string.wallet_arrived, StringUtils.getString(dateline)));

        byTypeSetContent(changeType, bean);


    }

    /**
     * The avatar and title are set for every type; only the order time line depends on the type.
     */
    private void byTypeSetContent(int type, RespRevenueDetailsEntity.DataBean bean) {
        String actionAvatar = bean.actionAvatar;//头像
        String title = bean.title;//标题
        String actionTime = bean.actionTime; //订单时间
        ImageLoader.loadCircleImageView(actionAvatar, ivHeader, "!/fw/120", R.drawable.default_icon, 40, 40);
        tvTitle.setText(StringUtils.getString(title));
        // Types 1, 2, 3 and 6 each choose a format resource; any other type, for example 4 or 5,
        // clears tvBuyTime to an empty string.
        switch (type) {
            case 1:
                tvBuyTime.setText(context.getString(R.string.wallet_buy_time, StringUtils.getString(actionTime)));
                break;
            case 2:
                tvBuyTime.setText(context.getString(R.string.wallet_sale_time, StringUtils.getString(actionTime)));
                break;
            case 3:
                tvBuyTime.setText(context.getString(R.string.wallet_invited_time, StringUtils.getString(actionTime)));
                break;
            case 6:
                tvBuyTime.setText(context.getString(R.string.wallet_award_time, StringUtils.getString(actionTime)));
                break;
            default:
                tvBuyTime.setText("");
        }
    }
}
