/*
 * Keeps the province, city and district tree returned by the listPCD request and answers lookups
 * against it through published event messages. regionPull either republishes the cached tree or
 * requests it. A successful response is flattened on a background pool by process and
 * processEntity into a province array and two maps keyed by title, and these are cached only when
 * no merchandise id was given. findLocation and builderRegionName resolve id triples against the
 * cached province array, so they find nothing until an id-less pull has completed. Results reach
 * callers only as RegionMsg and FindLocationMsg publications, never as return values.
 */
package com.pritefen.live.engine;

import android.text.TextUtils;

import com.pritefen.live.common.event.msg.FindLocationMsg;
import com.pritefen.live.common.event.msg.RegionMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqListPCDEntity;
import com.pritefen.live.protocol.entity.resp.RespAddressListEntity;
import com.pritefen.live.protocol.entity.resp.RespPCDEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Describe：地址数据管理类
 */
public class RegionEngine {

    /**
     * Cached province array and the only structure findByID walks; processEntity assigns it after
     * the two maps, so its volatile write makes those maps visible to any thread that then reads
     * the new array.
     */
    volatile RespPCDEntity.Province[] mProvinceDatas;
    /**
     * City arrays keyed by province title rather than id, so two provinces with the same title
     * keep only the later one's cities.
     */
    Map<String, RespPCDEntity.City[]> mCitisDatasMap = new LinkedHashMap<>();
    Map<String, RespPCDEntity.Distinct[]> mDistrictDatasMap = new LinkedHashMap<>();

    private RegionEngine mRegionEngine;

    private static volatile RegionEngine mInstante;

    private ExecutorService mCachedThreadPool = Executors.newCachedThreadPool();


    private RegionEngine() {
    }

    /**
     * Lazily creates the one instance. The volatile field lets the unlocked first check see a
     * fully built object, and the second check inside the lock stops two racing threads from both
     * constructing one.
     */
    public static RegionEngine getInstante() {
        if (mInstante == null)
            synchronized (RegionEngine.class) {
                if (mInstante == null)
                    mInstante = new RegionEngine();
            }
        return mInstante;
    }

    /**
     * Resolves the ids off the calling thread and publishes the result under tag, so a subscriber
     * can match a reply to its request. The list holds up to three entries in province, city,
     * district order, and is null when the lookup threw.
     */
    public void findLocation(final String tag, final String provinceID, final String cityID, final String distinctID) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    List<Location> locats = findByID(provinceID, cityID, distinctID);
                    new FindLocationMsg(tag, locats).publish();
                } catch (Exception e) {
                    Logger.exception(e);
                    new FindLocationMsg(tag, null).publish();
                }
            }
        };
        // Runs on the shared cached pool, so several lookups and response processing may overlap.
        this.mCachedThreadPool.submit(runnable);
    }

    /**
     * Builds the chain of matches from the top down and stops at the first level that fails. For
     * example, with the province matched but no city equal to cityId, the result holds only the
     * province entry. An empty list means either no cache yet or no province match.
     */
    private List<Location> findByID(String provinceId, String cityId, String districtId) {
        List<Location> list = new ArrayList<>();
        if (mProvinceDatas == null)
            return list;
        if (mProvinceDatas == null)
            return list;
        for (RespPCDEntity.Province province : mProvinceDatas) {
            if (TextUtils.equals(provinceId, province.districtId)) {
                list.add(new Location(province.districtId, province.title));
                // The cities are taken from the province entry, and the districts below from the
                // city entry.
                for (RespPCDEntity.City city : province.cityList) {
                    if (TextUtils.equals(city.districtId, cityId)) {
                        list.add(new Location(city.districtId, city.title));
                        // A district match finishes the chain with three entries; otherwise the
                        // province and city found so far are returned.
                        for (RespPCDEntity.Distinct distinct : city.distinctList) {
                            if (TextUtils.equals(distinct.districtId, districtId)) {
                                list.add(new Location(distinct.districtId, distinct.title));
                                return list;
                            }
                        }
                        return list;
                    }
                }
                return list;
            }
        }
        return list;
    }

    /**
     * 获取省市区信息
     */
    public void regionPull(final String merchandiseId) {
        // With no merchandise id, a cached tree is republished without a network call. The cache
        // counts only when both the province array and the city map are non-empty.
        if (TextUtils.isEmpty(merchandiseId)) {
            if (mProvinceDatas != null && mProvinceDatas.length > 0)
                if (mCitisDatasMap != null && mCitisDatasMap.size() > 0) {
                    RegionMsg regionMsg = new RegionMsg(mProvinceDatas, mCitisDatasMap, mDistrictDatasMap);
                    regionMsg.publish();
                    return;
                }
        }
        // Reached for any non-empty id, or for an empty id when no usable cache exists.
        ReqListPCDEntity req = new ReqListPCDEntity(merchandiseId);
        RequestHandler.listPCD(req, new HttpTaskListener<RespPCDEntity>(RespPCDEntity.class) {
            @Override
            public void onResponse(RespPCDEntity resp, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {

                    // Only a COMPLETE code is processed. Other codes and transport failures
                    // publish an all-null RegionMsg for merchandise-specific pulls and publish
                    // nothing at all for the id-less pull.
                    if (resp.code == Constants.COMPLETE) {
                        process(merchandiseId, resp.data);
                    } else {
                        if (!TextUtils.isEmpty(merchandiseId)) {
                            RegionMsg regionMsg = new RegionMsg(null, null, null);
                            regionMsg.publish();
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(merchandiseId)) {
                        RegionMsg regionMsg = new RegionMsg(null, null, null);
                        regionMsg.publish();
                    }
                }
            }
        }, null);
    }

    /**
     * Hands the flattening to the pool so the response callback returns at once. Any exception,
     * such as a null list inside the entity reaching a size() call, is logged and turned into an
     * all-null RegionMsg.
     */
    public void process(final String merchandiseId, final RespPCDEntity.Entity resultEntity) {

        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                try {
                    processEntity(merchandiseId, resultEntity);
                } catch (Exception e) {
                    Logger.exception(e);
                    RegionMsg regionMsg = new RegionMsg(null, null, null);
                    regionMsg.publish();
                }
            }
        };
        this.mCachedThreadPool.submit(runnable);
    }

    public void processEntity(String merchandiseId, RespPCDEntity.Entity resultEntity) {
        // The array length comes from provinceList, so provinces are copied in order, and each
        // city and district array is a toArray copy of its list.
        RespPCDEntity.Province[] provinceArray = new RespPCDEntity.Province[resultEntity.provinceList.size()];
        Map<String, RespPCDEntity.City[]> cityMap = new LinkedHashMap<>();
        Map<String, RespPCDEntity.Distinct[]> distinctMap = new LinkedHashMap<>();
        List<RespPCDEntity.Province> provinceList = resultEntity.provinceList;
        for (int p = 0; p < provinceArray.length; p++) {
            RespPCDEntity.Province province = provinceList.get(p);
            RespPCDEntity.City[] cityArray = new RespPCDEntity.City[province.cityList.size()];
            cityArray = province.cityList.toArray(cityArray);
            provinceArray[p] = province;
            // put replaces the value on a repeated title; the LinkedHashMap keeps the key at its
            // first position.
            cityMap.put(province.title, cityArray);
            for (int c = 0; c < cityArray.length; c++) {
                RespPCDEntity.City city = cityArray[c];
                RespPCDEntity.Distinct[] distinctArray = new RespPCDEntity.Distinct[city.distinctList.size()];
                distinctArray = city.distinctList.toArray(distinctArray);
                distinctMap.put(city.title, distinctArray);
            }
        }
        // Merchandise-specific trees go straight into the message and never replace the id-less
        // cache.
        if (!TextUtils.isEmpty(merchandiseId)) {
            RegionMsg regionMsg = new RegionMsg(provinceArray, cityMap, distinctMap);
            regionMsg.publish();
        } else {
            // The maps are assigned before the volatile array; see the field comment for why this
            // order matters.
            mCitisDatasMap = cityMap;
            mDistrictDatasMap = distinctMap;
            mProvinceDatas = provinceArray;
            RegionMsg regionMsg = new RegionMsg(mProvinceDatas, mCitisDatasMap, mDistrictDatasMap);
            regionMsg.publish();
        }
    }

    /**
     * 根据省市区ID生成对应的省市区Name
     */
    public void builderRegionName(List<RespAddressListEntity.AddressEntity> addressEntityList) {
        // Fills names in place. An address is changed only when all three levels match, because
        // only then does findByID return three entries; other addresses keep the names they
        // already had.
        for (RespAddressListEntity.AddressEntity addressEntity : addressEntityList) {
            List<Location> list = findByID(addressEntity.province, addressEntity.city, addressEntity.district);
            if (list != null && list.size() == 3) {
                addressEntity.provinceName = list.get(0).name;
                addressEntity.cityName = list.get(1).name;
                addressEntity.districtName = list.get(2).name;
            }

        }

    }


    /**
     * One resolved level: the id and title copied from a province, city or district entry.
     */
    public class Location implements Serializable {
        public String id;
        public String name;

        public Location(String id, String name) {
            this.id = id;
            this.name = name;
        }

    }
}
