/*
 * Lists home-page section kinds, each tying a type key, a line capacity, a layout resource and a
 * display label. The static TYPE digest is built over all constants, keys each one by its type
 * string and is handed Null as its default.
 */
package com.pritefen.live.engine;

import com.pritefen.live.R;
import com.pritefen.live.engine.js.EnumDigest;

public enum HomePageDataType {
    New("brand",Integer.MAX_VALUE,R.layout.view_select_new_item,"新品上架"),
    Moldbaby("brand",Integer.MAX_VALUE,R.layout.view_select_moldbaby_item,"热销爆款"),
    Null("null",0,0,"错误");

    /**
     * getKey returns the type field, so New and Moldbaby both produce the key "brand", and Null
     * produces "null".
     */
    public static EnumDigest<HomePageDataType,String> TYPE = new EnumDigest<HomePageDataType, String>(HomePageDataType.values(), HomePageDataType.Null) {
        @Override
        protected String getKey(HomePageDataType type) {
            return type.type;
        }
    };

    public final String type;
    /**
     * Integer.MAX_VALUE for both real sections, 0 for Null.
     */
    public final int lineVolume;
    public final int layoutRes;
    public final String comment;

    HomePageDataType(String type,int lineVolume, int layoutRes, String comment) {
        this.type = type;
        this.lineVolume = lineVolume;
        this.layoutRes = layoutRes;
        this.comment = comment;
    }
}
