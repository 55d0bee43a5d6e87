/*
 * Keeps a per-type pool of pre-inflated home-page views and hands them out in order. The
 * constructor fills three views each for New and Moldbaby using the application context. getView
 * returns the next unused view for a type, and inflates one more onto the pool once the pool runs
 * out. A per-type cursor counts the views handed out, and prepareCache resets both the pool and
 * the cursor.
 */
package com.pritefen.live.ui.select.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.pritefen.live.AppContext;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.engine.HomePageDataType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectionViewCreator {
    private static final String TAG = SelectionViewCreator.class.getSimpleName();
    private final Target mTarget;

    public SelectionViewCreator(Target target) {
        mTarget = target;
        final Context context = AppContext.getApp();
        // This works even though the maps are declared further down, because field initializers
        // run before the constructor body.
        prepareCache(context);
    }

    public static enum Target {
        New(HomePageDataType.New),
        Moldbaby(HomePageDataType.Moldbaby);
        public final HomePageDataType ProductType;

        Target(HomePageDataType productType) {
            ProductType = productType;
        }
    }

    public void prepareCache(Context context) {
        // Clearing the cursors makes later getView calls start again from index 0 of the new
        // lists.
        mViewCache.clear();
        mNextIndex.clear();
        prepareCache(context, HomePageDataType.New, 3);
        prepareCache(context, HomePageDataType.Moldbaby, 3);
    }

    private void prepareCache(Context context, HomePageDataType productType, int number) {
        List<View> views = createViewWithList(context, null, productType, number);
        mViewCache.put(productType, views);
    }

    private List<View> createViewWithList(Context context, List<View> viewList, HomePageDataType productType, int count) {
        List<View> viewCache = viewList;
        if (viewCache == null) {
            viewCache = new ArrayList<View>();
        }
        for (int i = 0; i < count; i++) {
            final View view = doCreateView(context, productType);
            viewCache.add(view);
        }
        return viewCache;
    }

    private Map<HomePageDataType, List<View>> mViewCache = new HashMap<>();
    private Map<HomePageDataType, Integer> mNextIndex = new HashMap<>();

    public View getView(Context context, HomePageDataType productType) {
        Integer count = mNextIndex.get(productType);
        if (count == null) {
            count = 0;
        }
        List<View> viewList = mViewCache.get(productType);
        final List<View> views;
        // With three prepared views, calls 1 to 3 return indices 0, 1 and 2; the fourth call finds
        // size 3 <= cursor 3, appends one inflated view to the cached list and returns index 3.
        if (viewList == null || viewList.size() <= count) {
            views = createViewWithList(context, mViewCache.get(productType), productType, 1);
        } else {
            views = viewList;
        }
        mNextIndex.put(productType, 1 + count);
        return views.get(count);
    }

    private View doCreateView(Context context, HomePageDataType productType) {
        final LayoutInflater from = LayoutInflater.from(context);
        Logger.v(TAG,"create view +++++ " + productType.comment);
        return from.inflate(productType.layoutRes,null);
    }
}
