/*
 * Carries the upgrade details in data as an UpgradeApk.
 */
package com.pritefen.live.protocol.entity.resp;

import com.pritefen.live.upgrade.UpgradeApk;

/**
 * 版本升级实体类
 */
public class RespUpgradeEntity extends BaseResp {
    public UpgradeApk data;
}
