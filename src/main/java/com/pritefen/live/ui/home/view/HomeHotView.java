/*
 * Wraps a ListView from the header_hot layout and feeds it through HomeHotAdapter. The adapter is
 * created without data and attached during construction. setData only passes new entries to the
 * adapter's update, so refreshing the list is left to the adapter.
 */
package com.pritefen.live.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.HomeTitleBean;
import com.pritefen.live.ui.home.adapter.HomeHotAdapter;

import java.util.List;

public class HomeHotView extends LinearLayout {
    private ListView mListview;
    private HomeHotAdapter mHotAdapter;
    private Context mContext;

    public HomeHotView(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public HomeHotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.mContext = context;
    }

    public HomeHotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.header_hot, this);
        mListview = (ListView) view.findViewById(R.id.listview);
        init();
        initListeners();
    }

    public void init() {
        initListView();
        initListeners();
    }

    private void initListeners() {

    }


    public void setData(List<HomeTitleBean> datas) {
        mHotAdapter.update(datas);
    }

    /**
     * The adapter is built with null in place of data and attached at once; entries arrive later
     * through update.
     */
    private void initListView() {
        mHotAdapter = new HomeHotAdapter(getContext(), null);
        mListview.setAdapter(mHotAdapter);
    }
}
