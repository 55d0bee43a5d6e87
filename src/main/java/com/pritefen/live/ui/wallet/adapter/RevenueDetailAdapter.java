/*
 * Renders account log detail rows in a list, with one layout shared by all rows and a text style
 * chosen by a changeType value held for the whole adapter. update() stores that type and hands the
 * new data to the base adapter. getView() reuses recycled rows through the view tag, sets the
 * title, fills the first, second and money lines according to the type, then rebuilds the inner
 * content list with one generated TextView per item. Two span helpers colour the trailing part of
 * a formatted string, differing only in how many characters they cover.
 */
package com.pritefen.live.ui.wallet.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.protocol.entity.resp.AccountLogDetailsBean;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

public class RevenueDetailAdapter extends AbstractAdapter<AccountLogDetailsBean> {

    /**
     * Shared by every row; it stays 0 until update() is called, and 0 matches none of the switch
     * cases.
     */
    private int changeType;

    public RevenueDetailAdapter(Context context, List<AccountLogDetailsBean> dataList) {
        super(context, dataList);
    }

    public void update(List<AccountLogDetailsBean> dataList, int changeType){
        // Stored before the data is handed to the base adapter, so any redraw triggered by that
        // update already reads the new type.
        this.changeType = changeType;
        super.update(dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new row is inflated only when none is recycled; its holder is cached in the tag so
        // later binds skip the view lookups.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.item_revenue_detail, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        AccountLogDetailsBean bean = getItem(position);
        String abbreviation = StringUtils.getString(bean.abbreviation);
        String rebateBase = StringUtils.getString(bean.rebateBase);
        String rebateAmount = StringUtils.getString(bean.rebateAmount);
        String leaderRatio = StringUtils.getString(bean.leaderRatio);
        String leaderAmount = StringUtils.getString(bean.leaderAmount);
        List<AccountLogDetailsBean.ItemsBean> itemsBeans = bean.items;

        holder.tvTitle.setText(abbreviation);
        // Visibility is reset on every bind because a recycled row may still carry the GONE state
        // set for a different type.
        holder.tvFirst.setVisibility(View.VISIBLE);
        holder.tvSecond.setVisibility(View.GONE);
        switch (changeType){
            case 1: //入账明细
                // The span covers the value plus the two characters after the computed start,
                // measured from the end of the formatted string.
                SpannableString firstAwards = spannableString(mContext.getString(R.string.wallet_revenue_base, rebateBase), rebateBase);
                holder.tvFirst.setText(firstAwards);
                String moneyAwards = mContext.getString(R.string.wallet_add, rebateAmount);
                holder.tvMoney.setText(moneyAwards);
                break;
            case 2: //入账选品团队佣金
                SpannableString selectRevenue = spannableString(mContext.getString(R.string.wallet_select_revenue, rebateAmount), rebateAmount);
                holder.tvFirst.setText(selectRevenue);
                // Appends a percent sign to the ratio, e.g. "15" becomes "15%", which is then the
                // part coloured by the exact-length span helper.
                String leaderRatioStr = String.valueOf(leaderRatio + "%");
                SpannableString teamAwards = spannableStringMethod(mContext.getString(R.string.wallet_team_awards, leaderRatioStr), leaderRatioStr);
                holder.tvSecond.setText(teamAwards);
                holder.tvSecond.setVisibility(View.VISIBLE);
                String moneyTeamAwards = mContext.getString(R.string.wallet_add, leaderAmount);
                holder.tvMoney.setText(moneyTeamAwards);
                break;
            case 3: //入账余额变动
                // Type 3 shows only the title and the amount; the first line is hidden.
                holder.tvFirst.setVisibility(View.GONE);
                String moneyAdd = mContext.getString(R.string.wallet_add, rebateAmount);
                holder.tvMoney.setText(moneyAdd);
                break;
        }
        // The content container is emptied first, since a recycled row still holds the item views
        // added for its previous data.
        holder.llContent.removeAllViews();
        //代入content
        for (int i=0;i<itemsBeans.size();i++){
            TextView textView = generateTextView();
            AccountLogDetailsBean.ItemsBean itemsBean = itemsBeans.get(i);
            // A null item yields an empty line rather than being skipped, so the number of lines
            // always equals the list size.
            String merchTypeContent = "";
            if (itemsBean != null){
                // Each line reads as "content x quantity", e.g. content "Tea" and quantity 2 give
                // "Tea x 2".
                merchTypeContent = itemsBean.merchtypeContent + " x " + itemsBean.quantity;
            }
            merchTypeContent = StringUtils.getString(merchTypeContent);
            textView.setText(merchTypeContent);
            holder.llContent.addView(textView);
        }
        return convertView;
    }

    //选品入账
    private SpannableString spannableString(String firstAwards, String rebateBase) {
        int end = firstAwards.length();
        int start = rebateBase.length();
        // Colours the last rebateBase.length() + 2 characters: a 16-character text with a
        // 4-character value spans 10 to 16. A text shorter than the value length plus two gives a
        // negative start, which setSpan rejects.
        int rangeStart = end - start - 2;
        SpannableString spannableString = new SpannableString(firstAwards);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ed5252)),
                rangeStart, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
    //团购佣金
    private SpannableString spannableStringMethod(String firstAwards, String rebateBase) {
        int end = firstAwards.length();
        int start = rebateBase.length();
        // Colours exactly the last rebateBase.length() characters: "15%" in a 12-character text
        // spans 9 to 12.
        int rangeStart = end - start ;
        SpannableString spannableString = new SpannableString(firstAwards);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ed5252)),
                rangeStart, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Builds one line for the content list: 12dip grey text without font padding, wrapping its
     * content, with 10dp left and 5dp bottom padding converted through dip2px.
     */
    private TextView generateTextView() {
        TextView tv = new TextView(mContext);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        tv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        tv.setIncludeFontPadding(false);
        tv.setLayoutParams(
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setPadding( YHDXUtils.dip2px(10),0,0, YHDXUtils.dip2px(5));
        return tv;
    }

    /**
     * Its fields are filled by the generated binding class when ButterKnife.bind runs in the
     * constructor.
     */
    static class ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_first)
        TextView tvFirst;
        @BindView(R.id.tv_second)
        TextView tvSecond;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
