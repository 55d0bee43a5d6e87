/*
 * Loads the address categories from the server once, keeps them in categoryList, and offers
 * lookups by category id (a scan of the list) and by title (through mCatepryMap). A successful
 * response sets categoryList on the callback thread, then hands the same list to a cached thread
 * pool, which fills the title-keyed map under the instance lock. Because of that gap, findByName
 * can still return null for a short time after categoryList is already set. Callers get the
 * singleton through getInstante and call pullAddress before any lookup.
 */
package com.pritefen.live.engine;

import android.text.TextUtils;

import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqAddressCategoryEntity;
import com.pritefen.live.protocol.entity.resp.RespAddressCategoryEntity;
import com.pritefen.live.protocol.entity.resp.RespAddressListEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AddressCategoryEngine {

    /**
     * Null until the first successful category response; pullAddress treats null as "not loaded
     * yet".
     */
    public List<RespAddressCategoryEntity.Categpry> categoryList;

    private static volatile AddressCategoryEngine mInstante;

    /**
     * Double-checked locking on the volatile field, so at most one instance is created even when
     * threads race on the first call.
     */
    public static AddressCategoryEngine getInstante() {
        if (AddressCategoryEngine.mInstante == null) {
            synchronized (AddressCategoryEngine.class) {
                if (AddressCategoryEngine.mInstante == null) {
                    AddressCategoryEngine.mInstante = new AddressCategoryEngine();
                }
            }
        }
        return AddressCategoryEngine.mInstante;
    }

    private AddressCategoryEngine() {
        super();
    }

    private AddressCategoryEngine mRegionEngine;

    private ExecutorService mCachedThreadPool = Executors.newCachedThreadPool();
    /**
     * Keyed by category title, with insertion order taken from the response list. A later entry
     * with a duplicate title replaces the earlier value in place.
     */
    public HashMap<String, RespAddressCategoryEntity.Categpry> mCatepryMap = new LinkedHashMap<String, RespAddressCategoryEntity.Categpry>();

    /**
     * Skips the request once any list has been stored, so after a success this costs no network
     * call. A failed or incomplete response leaves categoryList null, and the next call tries
     * again.
     */
    public void pullAddress() {
        if (categoryList != null) {
            return;
        }
        request();
    }

    /**
     * Always sends a new request, even when data is loaded. On success the list is replaced, but
     * titles are merged into the existing map rather than clearing it, so a title the server no
     * longer returns stays in mCatepryMap.
     */
    public void resetPulladdress() {
        request();
    }

    private void request() {

        ReqAddressCategoryEntity req = new ReqAddressCategoryEntity();

        RequestHandler.categoryAddress(req, new HttpTaskListener<RespAddressCategoryEntity>(RespAddressCategoryEntity.class) {

            @Override
            public void onResponse(RespAddressCategoryEntity resp, ResponseStatus status) {

                if (ResponseStatus.isSucceed(status)) {
                    // All three checks must pass before anything is stored. A non-complete code or
                    // missing data keeps the previous list, if any.
                    if (resp.code == Constants.COMPLETE && resp.data != null && resp.data.categoryList != null) {
                        categoryList = resp.data.categoryList;
                        process(categoryList);
                    }
                }
            }
        }, null);
    }

    public void builderTagName(List<RespAddressListEntity.AddressEntity> addressList) {
        for (RespAddressListEntity.AddressEntity addressEntity : addressList) {
            findByID(addressEntity.type);
        }
    }

    /**
     * Synchronized with processEntity so a lookup never sees the map halfway through an update.
     * Returns null for an unknown title or before the background fill has run.
     */
    public synchronized RespAddressCategoryEntity.Categpry findByName(String name) {
        return mCatepryMap.get(name);
    }

    /**
     * Returns the title of the first category whose categoryId matches, or an empty string when
     * nothing matches or the list is not loaded. TextUtils.equals treats two nulls as equal, so a
     * null id matches a category with a null categoryId.
     */
    public String findByID(String id) {
        if (categoryList == null) {
            return "";
        }
        for (RespAddressCategoryEntity.Categpry ca : categoryList) {
            if (TextUtils.equals(ca.categoryId, id)) {
                return ca.title;
            }
        }

        return "";
    }

    /**
     * Returns titles in response order. Before loading it returns a new empty list, never null.
     */
    public List<String> buildeTag() {
        List<String> tagList = new ArrayList<>();
        if (categoryList == null) {
            return tagList;
        }
        for (RespAddressCategoryEntity.Categpry ca : categoryList) {
            tagList.add(ca.title);
        }
        return tagList;
    }

    /**
     * Returns at once and fills the map later on a pool thread. Any exception there is logged, not
     * propagated to the caller.
     */
    public void process(final List<RespAddressCategoryEntity.Categpry> categoryList) {

        Runnable task = new Runnable() {
            public void run() {
                try {
                    processEntity(categoryList);
                } catch (Exception e) {
                    Logger.exception(e);
                }
            }
        };

        this.mCachedThreadPool.submit(task);
    }


    public synchronized void processEntity(final List<RespAddressCategoryEntity.Categpry> categoryList) {

        // Recreates the map if the public field was set to null from outside.
        if (mCatepryMap == null) {
            mCatepryMap = new LinkedHashMap<String, RespAddressCategoryEntity.Categpry>();
        }
        for (RespAddressCategoryEntity.Categpry ca : categoryList) {
            mCatepryMap.put(ca.title, ca);
        }
    }

}
