/*
 * Tracks group-buy status changes for products. addCreationTask and addCloseTask publish a change
 * straight through OnProductUpdateMsg. addTask records statuses by key in an in-memory map and
 * writes that map as JSON to shared preferences for the current user. syncMerchandise applies a
 * status list to loaded products on a background thread and publishes the matched ones.
 * findKeyMap, release and the addTask update all synchronize on the engine instance.
 */
package com.pritefen.live.engine;

import android.text.TextUtils;

import com.pritefen.live.common.event.msg.MerchandiseStatusMsg;
import com.pritefen.live.common.event.msg.OnProductUpdateMsg;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.protocol.entity.MerchandiseStatus;
import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.ProductLine;
import com.pritefen.live.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MerchandiseStatusEngine {
    /**
     * Status codes stored in MerchandiseStatus.status; syncMerchandise treats CREATION as open and
     * any other value as closed.
     */
    public static final String CLOSE = "2";
    public static final String CREATION = "1";

    private static MerchandiseStatusEngine mInstante;
    private ExecutorService mCachedThreadPool = Executors.newCachedThreadPool();
    /**
     * Statuses grouped by MerchandiseStatus.key; each list holds at most one entry per merchandise
     * id when filled through addTask.
     */
    private HashMap<String, List<MerchandiseStatus>> mMerchandiseStatusMap = new HashMap<>();
    private String mRefreshDateKey = "";


    public static MerchandiseStatusEngine getInstante() {
        if (mInstante == null) {
            synchronized (MerchandiseStatusEngine.class) {
                if (mInstante == null) {
                    mInstante = new MerchandiseStatusEngine();
                }
            }
        }
        return mInstante;
    }

    public String getRefreshDateKey() {
        return mRefreshDateKey;
    }

    public void setRefreshDateKey(String key) {
        mRefreshDateKey = key;
    }

    /**
     * 触发修改商品信息事件
     */
    public void addCreationTask(String merchandiseid, String grouponid, String slogon, String shareurl) {
        // The change is stored by merchandise id in OnProductUpdateMsg and then published under
        // that id; mMerchandiseStatusMap is not touched.
        MerchandiseStatus status = new MerchandiseStatus();
        status.status = CREATION;
        status.grouponid = grouponid;
        status.slogon = slogon;
        status.merchandiseid = merchandiseid;
        status.shareurl = shareurl;
        OnProductUpdateMsg.put(status.merchandiseid,status);
        OnProductUpdateMsg.publish(status.merchandiseid);
    }

    public void addCloseTask(String merchandiseid) {
        MerchandiseStatus status = new MerchandiseStatus();
        status.status = CLOSE;
        status.merchandiseid = merchandiseid;
        OnProductUpdateMsg.put(status.merchandiseid,status);
        OnProductUpdateMsg.publish(status.merchandiseid);
    }

    public void addTask(final MerchandiseStatus status) {
        if (status == null) {
            return;
        }
        if (mMerchandiseStatusMap == null) {
            mMerchandiseStatusMap = new HashMap<>();
        }
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                // Locks the same monitor as findKeyMap and release, so the update and the JSON
                // write do not interleave with those calls.
                synchronized (MerchandiseStatusEngine.this) {
                List<MerchandiseStatus> temp = mMerchandiseStatusMap.get(status.key);
                if (temp != null) {
                    // 已存在相同商品时更新其状态，否则追加
                    boolean isExists = false;
                    // Entries are matched by merchandise id. Only the id, groupon id, status and
                    // key are copied, so an existing entry keeps its old slogon and shareurl.
                    for (MerchandiseStatus item : temp) {
                        if (!TextUtils.equals(item.merchandiseid, status.merchandiseid))
                            continue;
                        item.merchandiseid = status.merchandiseid;
                        item.grouponid = status.grouponid;
                        item.status = status.status;
                        item.key = status.key;
                        isExists = true;
                        break;
                    }
                    if (!isExists) {
                        temp.add(status);
                    }
                } else {
                    temp = new ArrayList<>();
                    temp.add(status);
                    mMerchandiseStatusMap.put(status.key, temp);
                }
                // After each change the whole map is rewritten, under a key built from the
                // logged-in user's id.
                SharedPreferencesUtils.setParam(LoginEngine.getUser().userid + "merchandiseStatus", GsonUtils.toJson(mMerchandiseStatusMap));
                }
            }
        };
        mCachedThreadPool.submit(mRunnable);
    }

    /**
     * Returns the stored list itself, not a copy, or null when the map is empty or has no entry
     * for key.
     */
    public synchronized List<MerchandiseStatus> findKeyMap(final String key) {
        if (mMerchandiseStatusMap == null || mMerchandiseStatusMap.size() == 0) {
            return null;
        }
        return mMerchandiseStatusMap.get(key);
    }

    public void syncMerchandise(final String tag, final List<ProductLine> productLines, final List<MerchandiseStatus> statuses) {
        // If either list is null or empty, nothing is queued and no message is published.
        if (statuses == null || statuses.size() == 0 || productLines == null || productLines.size() == 0) {
            return;
        }
        if (productLines == null || productLines.size() == 0) {
            return;
        }

        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                List<Product> entrys = new ArrayList<>();
                for (ProductLine item : productLines) {
                    // Only Product lines are updated, in place. A product is added to entrys once
                    // for every status that matches its id.
                    if (item instanceof Product) {
                        Product temp = (Product) item;
                        for (MerchandiseStatus status : statuses) {
                            if (TextUtils.equals(temp.merchandiseId, status.merchandiseid)) {
                                // An open status copies the groupon id, parsed as a long, and the
                                // slogon; any other status clears them to 0 and an empty slogon.
                                if (TextUtils.equals(status.status, CREATION)) {
                                    temp.groupon.grouponid = Long.valueOf(status.grouponid);
                                    temp.groupon.slogon = status.slogon;
                                } else {
                                    temp.groupon.grouponid = 0L;
                                    temp.groupon.slogon = "";
                                }
                                entrys.add(temp);
                            }
                        }
                    }
                }
                if (entrys.size() > 0)
                    new MerchandiseStatusMsg(tag, entrys).publish();
            }
        };
        mCachedThreadPool.submit(mRunnable);
    }

    /**
     * Clears only the in-memory map; the JSON saved in shared preferences is left as it is.
     */
    public synchronized void release() {
        if (mMerchandiseStatusMap != null && mMerchandiseStatusMap.size() != 0) {
            mMerchandiseStatusMap.clear();
        }
    }
}
