/*
 * Holds a map from tag keys to display text and uses it to fill tag lists for products. request
 * fetches the map from the server, allowing only one fetch at a time, and hands a non-empty result
 * to initData. initData installs the map and persists it as JSON under "tags" on a background
 * thread. The product builders set each Product's tags from its tagTitle, two of them also adding
 * a promotion label. buildersTag and builderTag(String) translate keys through the map. release
 * empties the map.
 */
package com.pritefen.live.engine;

import android.text.TextUtils;

import com.pritefen.live.R;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.ProductLine;
import com.pritefen.live.protocol.entity.reqeust.ReqMerchtagsEntity;
import com.pritefen.live.protocol.entity.resp.RespMerchtagsEntity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.GsonUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ProductTagEngine {

    private static volatile ProductTagEngine mInstante;
    /**
     * initData replaces this reference with the caller's map rather than copying it, so release
     * clears that same object.
     */
    private HashMap<String, String> map = new HashMap<>();
    /**
     * True while a merchtags request is in flight; cleared when any response arrives.
     */
    private volatile boolean mLoading = false;

    private ProductTagEngine() {

    }

    /**
     * A null or empty map both count as empty.
     */
    public boolean isEmpty() {
        if(map == null || map.size() <= 0) {
            return true;
        }
        return false;
    }

    public static ProductTagEngine getInstante() {
        if (mInstante == null) {
            synchronized (ProductTagEngine.class) {
                if (mInstante == null) {
                    mInstante = new ProductTagEngine();
                }
            }
        }
        return mInstante;
    }

    /**
     * A null or empty map still replaces the current one but is not persisted, so earlier saved
     * "tags" stay in preferences. Persisting runs on a new thread to keep the write off the
     * caller's thread.
     */
    public void initData(final HashMap<String, String> mMap) {
        map = mMap;
        if(map != null && map.size() > 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    SharedPreferencesUtils.setParam("tags", GsonUtils.toJson(mMap));
                }
            }).start();
        }
    }

    /**
     * Each product's tags becomes a one-element list of its tagTitle, or an empty list, and
     * promoted products also get the localized promotion label. Any exception is logged and
     * returns false, and products already processed keep their changes.
     */
    public boolean builderTags(List<Product> list) {
        try {
            for (Product product: list) {
                product.tags = builderSingTag(product.tagTitle);
                boolean isOrdered = BusinessUtils.ispromotion(product.ispromotion);
                if(isOrdered) {
                    product.tags.add(YHDXUtils.getResString(R.string.seek_promotion));
                }
            }
            return true;
        } catch (Exception e) {
            Logger.exception(e);
        }
        return false;
    }

    /**
     * Same as builderTags but for a mixed list: entries that are not Product are skipped.
     */
    public boolean builderTag (List<ProductLine> list) {
        try {
            for (ProductLine product: list) {
                if(product instanceof Product) {
                    ((Product) product).tags = builderSingTag(((Product) product).tagTitle);
                    boolean isOrdered = BusinessUtils.ispromotion(((Product) product).ispromotion);
                    if(isOrdered) {
                        ((Product) product).tags.add(YHDXUtils.getResString(R.string.seek_promotion));
                    }
                }
            }
            return true;
        } catch (Exception e) {
            Logger.exception(e);
        }
        return false;
    }

    /**
     * Like builderTag but without the promotion label.
     */
    public boolean buildersSelectTag (List<ProductLine> list) {
        try {
            for (ProductLine product: list) {
                if(product instanceof Product) {
                    ((Product) product).tags = builderSingTag(((Product) product).tagTitle);
                }
            }
            return true;
        } catch (Exception e) {
            Logger.exception(e);
        }
        return false;
    }

    /**
     * Keys missing from the map or mapped to empty text are dropped, and order is kept. Example:
     * map {"a":"New"} and ["a","b"] give ["New"].
     */
    public List<String> buildersTag (List<String> list) {
        List<String> listInfo = new ArrayList<>();
        for (String str : list) {
            String value = map.get(str);
            if(!TextUtils.isEmpty(value)) {
                listInfo.add(value);
            }
        }
        return listInfo;
    }

    /**
     * The title is not split: "a,b" gives the single tag "a,b".
     */
    public List<String> builderSingTag (String str) {
        if(TextUtils.isEmpty(str)) {
            return new ArrayList<>();
        }
        List<String> list = new ArrayList<>();
        list.add(str);
        return list;
    }

    /**
     * Splits on commas without trimming, so "a, b" looks up "a" and " b".
     */
    public List<String> builderTag (String tagTitle) {
        if(TextUtils.isEmpty(tagTitle)) {
            return new ArrayList<>();
        }
        List<String> listTemp = Arrays.asList(tagTitle.split(","));
        List<String> listInfo = new ArrayList<>();
        for (String str : listTemp) {
            String value = map.get(str);
            if(!TextUtils.isEmpty(value)) {
                listInfo.add(value);
            }
        }
        return listInfo;
    }

    public void release() {
        if(map != null && map.size() > 0) {
            map.clear();
        }
    }

    /**
     * synchronized plus the flag make calls during a pending request return at once. Only a
     * successful response with a COMPLETE code and non-empty data replaces the map.
     */
    public synchronized void request () {
        if(mLoading){
            return;
        }
        mLoading = true;
        RequestHandler.merchtags(new ReqMerchtagsEntity(), new HttpTaskListener<RespMerchtagsEntity>(RespMerchtagsEntity.class) {
            @Override
            public void onResponse(RespMerchtagsEntity respMerchtagsEntity, ResponseStatus status) {
                mLoading = false;
                if(ResponseStatus.isSucceed(status)) {
                    if(respMerchtagsEntity.code == Constants.COMPLETE) {
                        if(respMerchtagsEntity.data != null && respMerchtagsEntity.data.size() > 0) {
                            ProductTagEngine.getInstante().initData(respMerchtagsEntity.data);
                        }
                    }
                }
            }
        }, null);
    }
}
