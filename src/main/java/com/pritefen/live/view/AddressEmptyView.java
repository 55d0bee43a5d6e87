/*
 * Empty-state placeholder for the address list: it inflates its layout into itself, binds the root
 * RelativeLayout with ButterKnife and lets the caller attach a click handler to it.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;

public class AddressEmptyView extends LinearLayout {

    private Context mContext;

    @BindView(R.id.rlLayout)
    RelativeLayout rlLayout;

    public AddressEmptyView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public AddressEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root attaches the layout to the view; binding has to follow the inflate,
        // or rlLayout stays null.
        View contentView = inflater.inflate(R.layout.view_address_empty_manager, this);
        ButterKnife.bind(this, contentView);
    }

    /**
     * Replaces any listener set earlier on rlLayout.
     */
    public void setClick(OnClickListener onClickListener) {
        rlLayout.setOnClickListener(onClickListener);
    }
}
