/*
 * Shows the city list with a header view, a letter bar that jumps through the list, and loading,
 * empty and error states. onCreateView binds the views and runs initData, which sets up listeners
 * and the header, seeds the history list with the current city and asks the presenter for cities.
 * The result arrives in completeLoadCity, which swaps in the hot and full lists, builds the
 * adapter once and attaches it. The fragment only reads letterIndex; it shares that same map with
 * CityListAdapter.
 */
package com.pritefen.live.ui.location;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.engine.LocationEngine;
import com.pritefen.live.protocol.entity.CityEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCityEntity;
import com.pritefen.live.protocol.entity.resp.RespCityEntity;
import com.pritefen.live.ui.location.adapter.CityListAdapter;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LetterListView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.LocationCityHeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class LocationFragment extends BaseFragment implements LocationContract.View, LetterListView.OnTouchingLetterChangedListener, AbsListView.OnScrollListener {

    @BindView(R.id.city_container)
    ListView city_container;

    @BindView(R.id.searchlistview)
    ListView mSearchListView;

    @BindView(R.id.letter_container)
    LetterListView letter_container;

    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    @BindView(R.id.search_empty)
    TextView mSearchEmpty;

    LocationCityHeaderView mLocationCityHeaderView;

    private Unbinder bind;

    private boolean isScroll;

    /**
     * Maps an index letter to its adapter position; consulted in onTouchingLetterChanged.
     */
    private Map<String, Integer> letterIndex = new HashMap<>();

    /**
     * completeLoadCity replaces these references only with non-empty results; the adapter receives
     * whichever lists are current when it is first built.
     */
    private List<CityEntity> allCities = new ArrayList<>();
    private List<CityEntity> hotCities = new ArrayList<>();
    /**
     * Holds a single entry, the current city from LocationEngine, reset on each initData.
     */
    private List<CityEntity> historyCities = new ArrayList<>();

    private CityListAdapter cityListAdapter;

    private Handler handler;

    private TextView letterOverlay;
    private boolean isOverlayReady;
    private OverlayThread overlayThread;
    private LocationContract.Presenter mPresenter;

    public static LocationFragment newInstance(String merchandiseid) {
        LocationFragment fragment = new LocationFragment();
        Bundle bundle = new Bundle();
        // Kept in the fragment arguments so the value survives recreation.
        bundle.putString("merchandiseid", merchandiseid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_location_city, container, false);
        // Binding must happen before initData, which uses the bound views; it is released in
        // onDestroyView.
        bind = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        handler = new Handler();
        mLoadingView.prepareLoading().show();
        isInit = true;
        setupView();
        initSearchListView();
        historyCities.clear();
        historyCities.add(LocationEngine.getInstante().getCity());
        mLoadingView.prepareLoading().show();
        // Does nothing if no presenter has been set yet.
        load(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }

    public void initLoad() {
        // checkLoad from the base class decides whether loading is allowed.
        if (!checkLoad()) {
            return;
        }
        load(true);
    }

    public void load(boolean init) {
        if (mPresenter == null){
            return;
        }
        // Sends a request with an unfilled ReqCityEntity; the reply reaches completeLoadCity
        // asynchronously.
        ReqCityEntity entity = new ReqCityEntity();
        mPresenter.loadCity(entity);
    }

    @Override
    public void onClick(android.view.View v) {
        super.onClick(v);
        int id = v.getId();
    }

    private void setupView() {
        city_container.setOnScrollListener(this);
        letter_container.setOnTouchingLetterChangedListener(this);
        mLocationCityHeaderView = new LocationCityHeaderView(getActivity());
        // The header is added before completeLoadCity calls setAdapter, which older ListView
        // versions require.
        city_container.addHeaderView(mLocationCityHeaderView);
        city_container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Lets the parent intercept touches again and returns false so the list still
                // handles the event itself.
                city_container.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });
    }


    /**
     * Adds an invisible, non-focusable, non-touchable translucent 65dp square TextView straight to
     * the window; OverlayThread hides it again.
     */
    private void initOverlay() {
        overlayThread = new OverlayThread();
        isOverlayReady = true;
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        letterOverlay = (TextView) inflater.inflate(R.layout.v_letter_overlay, null);
        letterOverlay.setVisibility(android.view.View.INVISIBLE);
        int width = YHDXUtils.dip2px(65);
        int height = YHDXUtils.dip2px(65);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(width, height,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);

        WindowManager windowManager = (WindowManager) getActivity()
                .getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(letterOverlay, lp);
    }

    private void initSearchListView() {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only when a finger starts dragging the list: the keyboard is hidden and focus cleared,
        // and errors such as a detached activity are swallowed.
        if (AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState) {
            try {
                hideKeyBroad();
                View v = getActivity().getCurrentFocus();
                if (v != null)
                    v.clearFocus();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!isScroll) {
        }
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        isScroll = false;
        // Letters with no entry in letterIndex are ignored. For example, "B" mapped to 12 with one
        // header selects row 13.
        if (letterIndex.get(s) != null) {
            int position = letterIndex.get(s);
            // letterIndex holds adapter positions; the list counts its header too.
            city_container.setSelection(position + city_container.getHeaderViewsCount());
            Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        }
    }


    @Override
    public void alertMessage(String title, String content, String sure, String cancle) {

    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }


    @Override
    public void setPresenter(LocationContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        // Hides both the dialog and the inline loading view, only while the fragment is attached.
        if (isAdded()) {
            try {
                getLoadingDialog().hide();
                mLoadingView.hide();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public Context contextView() {
        return getContext();
    }

    @Override
    public void showErrorView() {
        // The error prompt is shown only when the fragment is attached and the loading view is
        // still bound.
        if (isAdded()) {
            if (null != mLoadingView) {
                try {
                    mLoadingView.prepareIOErrPrompt().show();
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void detach() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second call throws.
        bind.unbind();
    }

    @Override
    public void completeLoadCity(boolean success, boolean hasMore, RespCityEntity entity) {
        // The reply can arrive after the view is gone, so nothing is touched unless the fragment
        // is attached and has a view.
        if (isAdded() && getView() != null) {
            isOptioning = false;
            isLoad = true;
            if (entity != null) {
                // entity.data is dereferenced without a check because the presenter passes a
                // non-null entity only when data is non-null.
                List<CityEntity> cityHots = RespCityEntity.builderHot(entity.data.hot_city);
                if (null != cityHots && cityHots.size() > 0) {
                    this.hotCities = cityHots;
                }
                List<CityEntity> cityAlls = RespCityEntity.builderAll(entity.data.all_city);
                if (null != cityAlls && cityAlls.size() > 0) {
                    this.allCities = cityAlls;
                }
                if (mLocationCityHeaderView != null)
                    mLocationCityHeaderView.setAllCitys(this.allCities, mSearchListView, city_container, letter_container, mSearchEmpty);
                // Built only on the first successful load and attached only once; later loads
                // change the fields but not the adapter.
                if (null == cityListAdapter) {
                    cityListAdapter = new CityListAdapter(getActivity(), allCities, hotCities, this.historyCities, letterIndex);
                }
                if (city_container.getAdapter() == null) {
                    city_container.setAdapter(cityListAdapter);
                }
                mLoadingView.hide();
            } else {
                // On failure the empty prompt appears only if an adapter exists with no rows; with
                // no adapter yet nothing changes here.
                if (null != cityListAdapter && cityListAdapter.getCount() == 0) {
                    mLoadingView.prepareEmptyPrompt(R.drawable.shaidan_ic_none, R.string.location_city_empty).show();
                }

            }
        }
    }

    /**
     * Runnable that hides the letter overlay; it depends on initOverlay having created
     * letterOverlay.
     */
    private class OverlayThread implements Runnable {
        @Override
        public void run() {
            letterOverlay.setVisibility(View.GONE);
        }
    }

    public void hideKeyBroad() {
        // Delegates to the header view; does nothing before setupView has created it.
        if (mLocationCityHeaderView != null) {
            mLocationCityHeaderView.hideKeyBoard();
        }
    }

}
