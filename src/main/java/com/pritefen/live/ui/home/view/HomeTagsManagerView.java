/*
 * Shows a product's promotion labels as a row of chips in a TagFlowLayout, plus optional discount
 * badges passed in by the caller. Each public setter rebuilds the content from scratch. The
 * String-based setters clear the shared tags list, fill it through a matching private helper
 * (tagLive, tag or setSpecifyTag), then install a new TagAdapter over that same list. The
 * label-based setData builds its adapter straight from the LabelsEntity list. ButterKnife binding
 * in the constructor must run before any setter, since the setters use tagFlowLayout.
 */
package com.pritefen.live.ui.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.LabelsEntity;
import com.pritefen.live.protocol.entity.PromoteEntity;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.ui.productlive.PromotionEntity;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.view.flowlayout.FlowLayout;
import com.pritefen.live.view.flowlayout.TagAdapter;
import com.pritefen.live.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeTagsManagerView extends LinearLayout {
    @BindView(R.id.tagFlowLayout)
    TagFlowLayout tagFlowLayout;

    /**
     * Reused by every String-based setter; each adapter reads from this same list by position, so
     * it is cleared and refilled before a new adapter is set rather than replaced.
     */
    private List<String> tags = new ArrayList<>();
    private Context context;

    public HomeTagsManagerView(Context context) {
        this(context, null);
    }

    public HomeTagsManagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public HomeTagsManagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater from = LayoutInflater.from(context);
        View view = from.inflate(R.layout.item_taglayout_layout, this);
        // Fills tagFlowLayout from the inflated layout; a layout without that id makes binding
        // fail here.
        ButterKnife.bind(this, view);
        tagFlowLayout.setLeft(true);
    }

    public void setMaxSelectCount(int max) {

    }

    public void setSingRow(boolean value) {
        if (tagFlowLayout == null)
            return;
        tagFlowLayout.setSingRow(value);
    }

    /**
     * Builds chips from a PromotionEntity: promotion tag texts in order, then discountStr last.
     * TvTag is a separate badge shown only when hasRedDiscount is exactly 1; any other value, such
     * as 0 or 2, hides it.
     */
    public void setLiveData(PromotionEntity promotionEntity, int hasRedDiscount, String discountStr, ImageView TvTag) {
        if (TvTag != null) {
            if (hasRedDiscount == 1) {
                TvTag.setVisibility(View.VISIBLE);
            } else {
                TvTag.setVisibility(GONE);
            }
        }
        // Clearing first keeps chips from an earlier call from piling up in the shared list.
        if (!tags.isEmpty()) {
            tags.clear();
        }
        tagLive(promotionEntity, discountStr);
        tagFlowLayout.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with a null root, so the layout file's own root layout parameters are
                // not applied here.
                final TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.view_tag_item_layout, null, false);
                tv.setText(tags.get(position));
                return tv;
            }
        });
    }

    /**
     * Same as the full overload with textColor and textBg of 0, so chips keep the colors from
     * their layout.
     */
    public void setData(int hasRedDiscount, ImageView TvTag, SimpleDraweeView simpleDraweeView, String discountStr, List<LabelsEntity> labels) {
        setData(hasRedDiscount, TvTag, simpleDraweeView, discountStr, labels, 0, 0);
    }

    /**
     * Two independent parts: discountStr decides between the network image and the TvTag badge,
     * and labels fill the chips. With an empty discountStr the image is hidden and TvTag follows
     * hasRedDiscount; with a non-empty one discountStr is handed to ImageLoader as the image
     * source and TvTag is hidden whatever hasRedDiscount says.
     */
    public void setData(int hasRedDiscount, ImageView TvTag, SimpleDraweeView simpleDraweeView, String discountStr, List<LabelsEntity> labels, final int textColor, final int textBg) {
        if (TextUtils.isEmpty(discountStr)) {
            if (simpleDraweeView != null) {
                simpleDraweeView.setVisibility(GONE);
            }
            if (TvTag != null) {
                if (hasRedDiscount == 1) {
                    TvTag.setVisibility(VISIBLE);
                } else {
                    TvTag.setVisibility(GONE);
                }
            }
        } else {
            if (simpleDraweeView != null) {
                simpleDraweeView.setVisibility(VISIBLE);
                ImageLoader.loadNetItem(discountStr, simpleDraweeView);
            }
            if (TvTag != null) {
                TvTag.setVisibility(GONE);
            }
        }

        // A null list becomes empty, giving an adapter with no chips.
        if (labels == null) {
            labels = new ArrayList<>();
        }
        tagFlowLayout.setAdapter(new TagAdapter<LabelsEntity>(labels) {
            @Override
            public View getView(FlowLayout parent, int position, LabelsEntity s) {
                final TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.view_tag_item_layout_new, null, false);
                // Zero means no override; otherwise textColor is a color resource id resolved
                // through ResourcesUtil and textBg a drawable resource id used as background.
                if (textColor != 0){
                    tv.setTextColor(ResourcesUtil.getResourcesColor(textColor));
                }
                if (textBg != 0){
                    tv.setBackgroundResource(textBg);
                }
                tv.setText(s.text);
                return tv;
            }
        });
    }

    /**
     * PromoteEntity counterpart of setLiveData: same TvTag rule and same clearing, with tag()
     * filling the list.
     */
    public void setData(PromoteEntity promoteEntity, int hasRedDiscount, String discountStr, ImageView TvTag) {
        if (TvTag != null) {
            if (hasRedDiscount == 1) {
                TvTag.setVisibility(View.VISIBLE);
            } else {
                TvTag.setVisibility(GONE);
            }
        }
        if (!tags.isEmpty()) {
            tags.clear();
        }
        tag(promoteEntity, discountStr);
        tagFlowLayout.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                final TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.view_tag_item_layout, null, false);
                tv.setText(tags.get(position));
                return tv;
            }
        });
    }

    /**
     * Appends to tags and never clears it. No promotion tags and an empty discountStr add nothing;
     * no tags but a discount add only the discount; otherwise every tag text is added, followed by
     * the discount if present, e.g. tags "A","B" with discount "D" give ["A","B","D"].
     */
    private void tagLive(PromotionEntity promoteEntity, String discountStr) {
        if ((promoteEntity == null || promoteEntity.tags == null || promoteEntity.tags.isEmpty()) && TextUtils.isEmpty(discountStr)) {
            return;
        }
        if ((promoteEntity == null || promoteEntity.tags == null || promoteEntity.tags.isEmpty()) && !TextUtils.isEmpty(discountStr)) {
            tags.add(discountStr);
            return;
        }

        if (promoteEntity != null && promoteEntity.tags != null && !promoteEntity.tags.isEmpty()) {
            for (PromotionEntity.TagsBean tagsBean : promoteEntity.tags) {
                tags.add(tagsBean.text);
            }
        }
        if (!TextUtils.isEmpty(discountStr)) {
            tags.add(discountStr);
        }
    }

    /**
     * Same case split as tagLive for PromoteEntity; by the loop, promoteEntity is non-null because
     * a null entity returns in one of the checks above.
     */
    private void tag(PromoteEntity promoteEntity, String discountStr) {
        if ((promoteEntity == null && TextUtils.isEmpty(discountStr))) {
            return;
        }
        if ((promoteEntity == null || promoteEntity.tags == null || promoteEntity.tags.isEmpty()) && TextUtils.isEmpty(discountStr)) {
            return;
        }
        if ((promoteEntity == null || promoteEntity.tags == null || promoteEntity.tags.isEmpty()) && !TextUtils.isEmpty(discountStr)) {
            tags.add(discountStr);
            return;
        }

        if (promoteEntity.tags != null && !promoteEntity.tags.isEmpty()) {
            for (PromoteEntity.Tags tagsBean : promoteEntity.tags) {
                tags.add(tagsBean.text);
            }
        }
        if (!TextUtils.isEmpty(discountStr)) {
            tags.add(discountStr);
        }
    }

    /**
     * Like the other String setters, but when hasRedDiscount is 1 a fixed label chip is put first,
     * before the promotion tags and discount; so tag "A" with discount "D" and hasRedDiscount 1
     * give three chips with the fixed one leading.
     */
    public void setSpecifyData(RespProductSpecifyType.PromoteInfoBean promoteInfo, int hasRedDiscount, String discountStr) {
        if (!tags.isEmpty()) {
            tags.clear();
        }
        if (hasRedDiscount == 1){
            tags.add("特卖");
        }
        setSpecifyTag(promoteInfo, discountStr);
        tagFlowLayout.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                final TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.view_tag_item_layout, null, false);
                tv.setText(tags.get(position));
                return tv;
            }
        });
    }

    /**
     * Same case split as tagLive; promoteInfo is non-null at the loop since a null one returns
     * above.
     */
    private void setSpecifyTag(RespProductSpecifyType.PromoteInfoBean promoteInfo, String discountStr) {
        if ((promoteInfo == null || promoteInfo.tags == null || promoteInfo.tags.isEmpty()) && TextUtils.isEmpty(discountStr)) {
            return;
        }
        if ((promoteInfo == null || promoteInfo.tags == null || promoteInfo.tags.isEmpty()) && !TextUtils.isEmpty(discountStr)) {
            tags.add(discountStr);
            return;
        }

        if (promoteInfo.tags != null && !promoteInfo.tags.isEmpty()) {
            for (RespProductSpecifyType.PromoteInfoBean.TagsBean tagsBean : promoteInfo.tags) {
                tags.add(tagsBean.text);
            }
        }
        if (!TextUtils.isEmpty(discountStr)) {
            tags.add(discountStr);
        }
    }
}
