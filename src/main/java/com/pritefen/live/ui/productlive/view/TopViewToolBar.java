/*
 * Toolbar view that inflates view_live_top_toolbar_layout into itself and binds its title TextView
 * through ButterKnife, so callers set the title through getTitle. Every constructor ends in the
 * three-argument one, which stores the context and then inflates and binds the layout.
 */
package com.pritefen.live.ui.productlive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;

public class TopViewToolBar extends RelativeLayout{

    private Context mContext;


    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;

    public TopViewToolBar(Context context) {
        this(context, null);
    }

    public TopViewToolBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TopViewToolBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater from = null;
        from = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        ButterKnife.bind(this, from.inflate(R.layout.view_live_top_toolbar_layout, this));

    }


    /**
     * Returns null once TopViewToolBar_ViewBinding.unbind has cleared the field.
     */
    public TextView getTitle() {
        return tvToolTitle;
    }
}
