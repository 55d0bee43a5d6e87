/*
 * Shows up to three promotion tag text views, a discount percentage and a label in a fixed layout,
 * for promotion data from several response types. Every entry point first fills and shows or hides
 * the promotion views from the tag list, then decides on discount and label from how many
 * promotion views are in use. The discount appears only when dis is non-empty, not "0", and
 * BusinessUtils.isSuperVip() is true; the label is dropped when promotion tags crowd the row.
 * showDiscount and showTagTitle do the final writes, and setLableStyle only recolors the label.
 */
package com.pritefen.live.ui.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.PromoteEntity;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.ResourcesUtil;

import java.util.List;

public class HomeTagsView extends LinearLayout {

    @BindView(R.id.tv_special_one_sale)
    TextView tvSpecialOneSale;
    @BindView(R.id.tv_special_two_sale)
    TextView tvSpecialTwoSale;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_special_three_sale)
    TextView tvSpecialThreesale;

    public HomeTagsView(Context context) {
        this(context,null);
    }

    public HomeTagsView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HomeTagsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater from = LayoutInflater.from(context);
        View view = from.inflate(R.layout.tags_view_home, this);
        ButterKnife.bind(this,view);
    }

    /**
     * isThreeLable picks the three-slot rules; otherwise only the first two promotion views are
     * managed and the third is left untouched.
     */
    public void setData(PromoteEntity promoteEntity,String dis,String TagStr,boolean isThreeLable){
        if (isThreeLable){
            showThreeTags(promoteEntity, dis, TagStr);
        }else {
            showTwoTags(promoteEntity, dis, TagStr);
        }
    }

    /**
     * With a null entity only the three promotion views are hidden; discount and label keep
     * whatever an earlier call set.
     */
    private void showThreeTags(PromoteEntity promoteEntity,String dis,String TagStr){
        boolean isShowDis = false;
        int promotionTagSize = 0;

        if (promoteEntity == null){
            tvSpecialOneSale.setVisibility(View.GONE);
            tvSpecialTwoSale.setVisibility(View.GONE);
            tvSpecialThreesale.setVisibility(View.GONE);
        }else {
            List<PromoteEntity.Tags> tags = promoteEntity.tags;
            // promotionTagSize stays 0 when tags are null or empty, which later counts as room for
            // both discount and label.
            if (promoteEntity != null &&promoteEntity.tags != null && !promoteEntity.tags.isEmpty()) {
                promotionTagSize = tags.size();
                if (tags.size() == 1) {
                    tvSpecialOneSale.setVisibility(View.VISIBLE);
                    tvSpecialOneSale.setText(tags.get(0).text);
                    tvSpecialTwoSale.setVisibility(View.GONE);
                    tvSpecialThreesale.setVisibility(View.GONE);
                } else if (tags.size() == 2) {
                    // Two tags: both first views show, the third is hidden, and the discount logic
                    // below still runs.
                    tvSpecialOneSale.setVisibility(View.VISIBLE);
                    tvSpecialOneSale.setText(tags.get(0).text);
                    tvSpecialTwoSale.setText(tags.get(1).text);
                    tvSpecialTwoSale.setVisibility(View.VISIBLE);
                    tvSpecialThreesale.setVisibility(View.GONE);
                } else {
                    // Three or more tags: only the first three are shown and they fill the row, so
                    // discount and label are hidden and the method returns before the discount
                    // check.
                    tvSpecialOneSale.setText(tags.get(0).text);
                    tvSpecialTwoSale.setText(tags.get(1).text);
                    tvSpecialThreesale.setText(tags.get(2).text);
                    tvSpecialOneSale.setVisibility(View.VISIBLE);
                    tvSpecialTwoSale.setVisibility(View.VISIBLE);
                    tvSpecialThreesale.setVisibility(View.VISIBLE);
                    tvDiscount.setVisibility(View.GONE);
                    showTagTitle("");
                    return;
                }
            } else {
                tvSpecialOneSale.setVisibility(View.GONE);
                tvSpecialTwoSale.setVisibility(View.GONE);
                tvSpecialThreesale.setVisibility(View.GONE);
            }

            // The discount counts only if dis is non-empty, not "0" after trimming (so " 0 " fails
            // too), and BusinessUtils.isSuperVip() is true.
            if (!TextUtils.isEmpty(dis) && !"0".equals(dis.trim()) && BusinessUtils.isSuperVip()) {
                isShowDis = true;
            }
            if (isShowDis) {
                // promotionTagSize can only be 0, 1 or 2 here since three or more returned above:
                // with at most one tag both discount and label show, with two the discount shows
                // and the label is hidden.
                if (promotionTagSize <= 1) {
                    showDiscount(dis);
                    showTagTitle(TagStr);
                } else if (promotionTagSize == 2) {
                    showDiscount(dis);
                    showTagTitle("");
                }
            } else {
                // Without a discount the label follows TagStr, whether zero, one or two promotion
                // views are shown.
                tvDiscount.setVisibility(View.GONE);
                showTagTitle(TagStr);
            }
        }
    }

    /**
     * Two-slot variant: with tags, the first one or two are shown and any beyond two are ignored;
     * the decisions below read the views' visibility rather than the tag count.
     */
    private void showTwoTags(PromoteEntity promoteEntity,String dis,String TagStr){
        boolean isShowSpecial = false;

        if (promoteEntity != null && promoteEntity.tags != null && !promoteEntity.tags.isEmpty()) {
            List<PromoteEntity.Tags> tags = promoteEntity.tags;
            if (tags.size() == 1) {
                tvSpecialOneSale.setVisibility(View.VISIBLE);
                tvSpecialOneSale.setText(tags.get(0).text);
                tvSpecialTwoSale.setVisibility(View.GONE);
            } else {
                tvSpecialOneSale.setVisibility(View.VISIBLE);
                tvSpecialOneSale.setText(tags.get(0).text);
                tvSpecialTwoSale.setText(tags.get(1).text);
                tvSpecialTwoSale.setVisibility(View.VISIBLE);
            }
        } else {
            tvSpecialOneSale.setVisibility(View.GONE);
            tvSpecialTwoSale.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(dis) && !"0".equals(dis.trim()) && BusinessUtils.isSuperVip()) {
            isShowSpecial = true;
        }
        // With a discount: no promotion tags shows discount and label, one tag shows only the
        // discount, two tags hide both. Without one the discount is hidden and the label shows
        // unless two promotion tags are visible.
        if (isShowSpecial) {
            if (isEmptyPromotion()) {
                showDiscount(dis);
                showTagTitle(TagStr);
            } else if (tvSpecialTwoSale.getVisibility() == GONE) {
                showDiscount(dis);
                showTagTitle("");
            } else {
                tvDiscount.setVisibility(View.GONE);
                showTagTitle("");
            }
        } else {

            tvDiscount.setVisibility(View.GONE);
            if (isEmptyPromotion()) {
                showTagTitle(TagStr);
            } else if (tvSpecialTwoSale.getVisibility() == GONE) {
                showTagTitle(TagStr);
            } else {
                showTagTitle("");
            }
        }
    }

    /**指定批次的打标
     * @param promoteInfo          商品打标
     * @param dis                  折扣
     * @param TagStr               标签
     */
    public void setSpecifyData(RespProductSpecifyType.PromoteInfoBean promoteInfo, String dis, String TagStr) {
        // Same rules as showThreeTags, applied to the tags of a
        // RespProductSpecifyType.PromoteInfoBean.
        boolean isShowDis = false;
        int promotionTagSize = 0;
        if (promoteInfo == null){
            tvSpecialOneSale.setVisibility(View.GONE);
            tvSpecialTwoSale.setVisibility(View.GONE);
            tvSpecialThreesale.setVisibility(View.GONE);
        }else {
            List<RespProductSpecifyType.PromoteInfoBean.TagsBean> tags = promoteInfo.tags;
            if (promoteInfo.tags != null && !promoteInfo.tags.isEmpty()) {
                promotionTagSize = tags.size();
                if (tags.size() == 1) {
                    tvSpecialOneSale.setVisibility(View.VISIBLE);
                    tvSpecialOneSale.setText(tags.get(0).text);
                    tvSpecialTwoSale.setVisibility(View.GONE);
                    tvSpecialThreesale.setVisibility(View.GONE);
                } else if (tags.size() == 2) {
                    tvSpecialOneSale.setVisibility(View.VISIBLE);
                    tvSpecialOneSale.setText(tags.get(0).text);
                    tvSpecialTwoSale.setText(tags.get(1).text);
                    tvSpecialTwoSale.setVisibility(View.VISIBLE);
                    tvSpecialThreesale.setVisibility(View.GONE);
                } else {
                    tvSpecialOneSale.setText(tags.get(0).text);
                    tvSpecialTwoSale.setText(tags.get(1).text);
                    tvSpecialThreesale.setText(tags.get(2).text);
                    tvSpecialOneSale.setVisibility(View.VISIBLE);
                    tvSpecialTwoSale.setVisibility(View.VISIBLE);
                    tvSpecialThreesale.setVisibility(View.VISIBLE);
                    tvDiscount.setVisibility(View.GONE);
                    showTagTitle("");
                    return;
                }
            } else {
                tvSpecialOneSale.setVisibility(View.GONE);
                tvSpecialTwoSale.setVisibility(View.GONE);
                tvSpecialThreesale.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(dis) && !"0".equals(dis.trim()) && BusinessUtils.isSuperVip()) {
                isShowDis = true;
            }

            if (isShowDis) {
                if (promotionTagSize <= 1) {
                    showDiscount(dis);
                    showTagTitle(TagStr);
                } else if (promotionTagSize == 2) {
                    showDiscount(dis);
                    showTagTitle("");
                }
            } else {
                tvDiscount.setVisibility(View.GONE);
                showTagTitle(TagStr);
            }
        }
    }

    /**订单商品
     */
    public void setOrderMerchanData(Product.PromotionInfo promotionInfo,String dis,String TagStr){
        // Fills views like setSpecifyData, but without a discount a non-empty TagStr is restyled
        // as grey 12sp text with no background.
        boolean isShowDis = false;
        int promotionTagSize = 0;
        if (promotionInfo == null){
            tvSpecialOneSale.setVisibility(View.GONE);
            tvSpecialTwoSale.setVisibility(View.GONE);
            tvSpecialThreesale.setVisibility(View.GONE);
        }else {
            List<RespProductSpecifyType.PromoteInfoBean.TagsBean> tags = promotionInfo.tags;
            if (promotionInfo.tags != null && !promotionInfo.tags.isEmpty()) {
                promotionTagSize = tags.size();
                if (tags.size() == 1) {
                    tvSpecialOneSale.setVisibility(View.VISIBLE);
                    tvSpecialOneSale.setText(tags.get(0).text);
                    tvSpecialTwoSale.setVisibility(View.GONE);
                    tvSpecialThreesale.setVisibility(View.GONE);
                } else if (tags.size() == 2) {
                    tvSpecialOneSale.setVisibility(View.VISIBLE);
                    tvSpecialOneSale.setText(tags.get(0).text);
                    tvSpecialTwoSale.setText(tags.get(1).text);
                    tvSpecialTwoSale.setVisibility(View.VISIBLE);
                    tvSpecialThreesale.setVisibility(View.GONE);
                } else {
                    tvSpecialOneSale.setText(tags.get(0).text);
                    tvSpecialTwoSale.setText(tags.get(1).text);
                    tvSpecialThreesale.setText(tags.get(2).text);
                    tvSpecialOneSale.setVisibility(View.VISIBLE);
                    tvSpecialTwoSale.setVisibility(View.VISIBLE);
                    tvSpecialThreesale.setVisibility(View.VISIBLE);
                    tvDiscount.setVisibility(View.GONE);
                    showTagTitle("");
                    return;
                }
            } else {
                tvSpecialOneSale.setVisibility(View.GONE);
                tvSpecialTwoSale.setVisibility(View.GONE);
                tvSpecialThreesale.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(dis) && !"0".equals(dis.trim()) && BusinessUtils.isSuperVip()) {
                isShowDis = true;
            }

            if (isShowDis) {
                if (promotionTagSize <= 1) {
                    showDiscount(dis);
                    showTagTitle(TagStr);
                } else if (promotionTagSize == 2) {
                    showDiscount(dis);
                    showTagTitle("");
                }
            } else {
                tvDiscount.setVisibility(View.GONE);
                // The restyle below stays on the view; later calls through other entry points do
                // not reset its background or size.
                if (TextUtils.isEmpty(TagStr)) {
                    tvLabel.setVisibility(View.GONE);
                } else {
                    tvLabel.setText(TagStr);
                    tvLabel.setVisibility(View.VISIBLE);
                    tvLabel.setBackgroundResource(0);
                    tvLabel.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_666666));
                    tvLabel.setTextSize(12);
                    tvSpecialOneSale.setVisibility(View.GONE);
                    tvSpecialTwoSale.setVisibility(View.GONE);
                    tvSpecialThreesale.setVisibility(View.GONE);
                }
            }

            // Reached whenever promotionInfo is non-null and has fewer than three tags, so the
            // promotion views end up hidden whichever branch ran above; only the discount and
            // label can remain visible.
            tvSpecialOneSale.setVisibility(View.GONE);
            tvSpecialTwoSale.setVisibility(View.GONE);
            tvSpecialThreesale.setVisibility(View.GONE);
        }
    }
    
    /*判断特卖标签是否有值*/
    public boolean isEmptyPromotion(){
        // True when neither of the first two promotion views is VISIBLE, so INVISIBLE counts as
        // empty; it reads current view state, so call it after those views are set.
        return tvSpecialOneSale.getVisibility()!=View.VISIBLE&&tvSpecialTwoSale.getVisibility()!=View.VISIBLE;
    }

    /*设置批次标签*/
    public void showTagTitle(String title) {
        // An empty or null title hides the label rather than showing blank text.
        if (!TextUtils.isEmpty(title)) {
            tvLabel.setText(title);
            tvLabel.setVisibility(View.VISIBLE);
        } else {
            tvLabel.setVisibility(View.GONE);
        }
    }

    /*显示折扣*/
    public void showDiscount(String dis){
        // Appends a percent sign to dis as given, e.g. "15" shows as "15%"; there is no parsing,
        // so dis should already be the number text.
        tvDiscount.setText(String.valueOf(dis + "%"));
        tvDiscount.setVisibility(VISIBLE);
    }

    /*红色文字样式*/
    public void setLableStyle(){
        // Only changes the color; a later setOrderMerchanData restyle sets it back to grey.
        tvLabel.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff0000));
    }
}
