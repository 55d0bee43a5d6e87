/*
 * Turns the city-list response into flat lists of CityEntity. builderHot maps hot cities in their
 * given order with an empty type. builderAll walks the grouped map sorted by group key, then sorts
 * each group's cities by numeric id and tags each city with its group key as its type.
 */
package com.pritefen.live.protocol.entity.resp;

import com.pritefen.live.protocol.entity.CityEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 城市列表
 */
public class RespCityEntity extends BaseResp {

    public Entity data;

    public class Entity {
        public HashMap<String,String> municipalities;
        public List<CityHot> hot_city;
        public HashMap<String,HashMap<String,String>> all_city;
    }

    public class CityKey {
        public String key;
        public String value;
    }

    public class CityHot {
        public String id;
        public String name;
        public String type;
    }

    public static List<CityEntity> builderHot(List<CityHot> hot_city) {
        List<CityEntity> listCity = new ArrayList<>();
        // A null list throws NullPointerException here.
        for (CityHot entity : hot_city) {
            listCity.add(new CityEntity(entity.id, entity.name, ""));
        }
        return listCity;
    }
    public static List<CityEntity> builderAll(HashMap<String,HashMap<String,String>> all_city) {
        List<CityEntity> listCity = new ArrayList<>();
        // HashMap iteration order is undefined, so the entries are copied into a list and sorted
        // to give a stable output order.
        List<Map.Entry<String,HashMap<String,String>>> sort = new ArrayList<>(all_city.entrySet());
        RespCityEntity.builderSort(sort);
        for (Map.Entry<String,HashMap<String,String>> entity : sort) {
            HashMap<String,String> all = entity.getValue();
            List<Map.Entry<String,String>> sort1 = new ArrayList<>(all.entrySet());
            RespCityEntity.builderIDSort(sort1);
            for (Map.Entry<String,String> entity1 : sort1) {
                String name = entity1.getValue();
                String id = entity1.getKey();
                // The outer key becomes the city type; for example, group "A" with entry "12"->"X"
                // yields CityEntity("12","X","A").
                String type = entity.getKey();
                listCity.add(new CityEntity(id, name, type));
            }
        }
        return listCity;
    }

    public static void builderIDSort(List<Map.Entry<String, String>> sort) {
        Collections.sort(sort, new Comparator<Map.Entry<String, String>>() {
            //升序排序
            public int compare(Map.Entry<String, String> o1,
                               Map.Entry<String, String> o2) {
                // Keys are compared as integers, so "9" sorts before "10"; a key that is not a
                // number throws NumberFormatException.
                return Integer.valueOf(o1.getKey()).compareTo(Integer.valueOf(o2.getKey()));
            }
        });
    }
    public static void builderSort(List<Map.Entry<String,HashMap<String,String>>> sort) {
        Collections.sort(sort, new Comparator<Map.Entry<String,HashMap<String,String>>>() {
            //升序排序
            public int compare(Map.Entry<String, HashMap<String, String>> o1,
                               Map.Entry<String, HashMap<String, String>> o2) {
                // Keys are compared in plain string order, so groups sort lexicographically; for
                // example, "10" comes before "9".
                return o1.getKey().toString().compareTo(o2.getKey());
            }
        });
    }
}
