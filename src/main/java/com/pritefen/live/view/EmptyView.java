/*
 * Inflates a placeholder with an icon and a hint label and binds them; refreshData fills both from
 * resource ids, the icon through ImageLoader and the text through YHDXUtils.getResString.
 * getEmptyHintText exposes the label so callers can change it further.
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
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.utils.YHDXUtils;

public class EmptyView extends LinearLayout {

    @BindView(R.id.empty_icon_iv)
    SimpleDraweeView mEmptyIconImage;
    @BindView(R.id.empty_hint_tv)
    TextView mEmptyHintText;

    private Context mContext;

    public EmptyView(Context context) {
        super( context );
        mContext = context;
        initView();
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super( context, attrs );
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater li;
        li = (LayoutInflater) mContext.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // Binds against the root that inflate returns, which is this view because the layout is
        // attached to it.
        ButterKnife.bind( this, li.inflate( R.layout.view_empty_layout, this ) );
    }

    /**
     * Both arguments are resource ids; the icon is loaded with the application context rather than
     * mContext.
     */
    public void refreshData(int empty_icon,int empty_string){
        ImageLoader.loadImageRes( AppContext.getApp(), empty_icon, mEmptyIconImage );
        mEmptyHintText.setText( YHDXUtils.getResString(empty_string) );
    }
    public TextView getEmptyHintText(){
        return mEmptyHintText;
    }
}
