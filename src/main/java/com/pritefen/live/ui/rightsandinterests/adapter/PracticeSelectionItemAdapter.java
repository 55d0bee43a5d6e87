/*
 * Lists practice-question entries, each with a layout chosen by its review state. The constructor
 * maps the four state codes to four item layouts. BaseMultiItemQuickAdapter uses the type each
 * HomeBean reports to pick a layout, and convert then dispatches on the holder's view type to the
 * matching fill method.
 */
package com.pritefen.live.ui.rightsandinterests.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.HomeBean;

import java.util.List;

/**
 * 练习题列表通用Adapter
 */

public class PracticeSelectionItemAdapter extends BaseMultiItemQuickAdapter<HomeBean, BaseViewHolder> {
    /**
     * These values must match the item type each HomeBean reports, since they serve both as layout
     * keys and as switch cases.
     */
    private static final int PENDING = 0;//待审核 默认
    private static final int APPROVED = 1;//审核通过
    private static final int REJECTED = 2;//审核拒绝
    private static final int SYSTEM_AUTO_PASS = 3;//系统自动通过

    public PracticeSelectionItemAdapter(Context context, List<HomeBean> data) {
        super(data);
        mContext = context;
        // Each state code is registered with its own layout; a type that has no registration here
        // has no layout for the base adapter to inflate.
        addItemType(PENDING, R.layout.item_practice_selection_pending);
        addItemType(APPROVED, R.layout.item_practice_selection_approved);
        addItemType(REJECTED, R.layout.item_practice_selection_rejected);
        addItemType(SYSTEM_AUTO_PASS, R.layout.item_practice_selection_system_auto_pass);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeBean item, int position) {
        // Dispatch uses the holder's view type, which the base adapter set from the item type when
        // it created the holder.
        switch (holder.getItemViewType()) {
            case PENDING:
                fillPendingContent(holder, item, position);
                break;
            case APPROVED:
                fillApprovedContent(holder, item, position);
                break;
            case REJECTED:
                fillRejectedContent(holder, item, position);
                break;
            case SYSTEM_AUTO_PASS:
                fillSystemAutoPassContent(holder, item, position);
                break;
            // Types outside 0–3 are bound with no content.
            default:
                break;
        }
    }

    private void fillApprovedContent(BaseViewHolder holder, HomeBean item, int position) {
    }

    private void fillPendingContent(BaseViewHolder holder, HomeBean item, int position) {
    }

    private void fillRejectedContent(BaseViewHolder holder, HomeBean item, int position) {
    }

    private void fillSystemAutoPassContent(BaseViewHolder holder, HomeBean item, int position) {
    }
}
