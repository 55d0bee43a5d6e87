/*
 * City record whose id, name and pinyin are set only through the constructor; the isPreLocation
 * flag is the one public field callers set afterwards.
 */
package com.pritefen.live.protocol.entity;

/**
 * 城市：id、名称和分组字母（城市列表按它分组，热门城市为空）。
 */
public class CityEntity {

    private String id;
    private String name;
    private String pinyin;

    /** 为 true 表示取自上次缓存的城市，而非本次定位 */
    public boolean isPreLocation;

    public CityEntity(String id, String name, String pinyin) {
        this.id = id;
        this.name = name;
        this.pinyin = pinyin;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }
}
