/*
 * Caches child views per root view: a SparseArray keyed by view id is kept in the root's tag, so
 * each id is looked up once.
 */
package com.pritefen.live.ui.video.utils;

import android.util.SparseArray;
import android.view.View;

public class AdapterUtils {

    private AdapterUtils() {

    }


    /**
     * The root's tag must be null or this array; any other tag fails the cast.
     */
    public static <T extends View> T getAdapterView(View root, int modelId){
        SparseArray<View> viewArray = (SparseArray) root.getTag();
        if(viewArray == null) {
            viewArray = new SparseArray<>();
            root.setTag(viewArray);
        }
        View childView = viewArray.get(modelId);

        if(childView == null){
            childView = root.findViewById(modelId);
            viewArray.put(modelId,childView);
        }

        return (T) childView;
    }

}
