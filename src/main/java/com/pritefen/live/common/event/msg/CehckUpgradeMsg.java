/*
 * UI event message pairing an upgrade flag with the UpgradeApk object, both stored exactly as
 * passed.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.upgrade.UpgradeApk;

public class CehckUpgradeMsg extends EventHub.UI.Msg{

    public boolean isUpgrade;

    public UpgradeApk _updateApk;

    public CehckUpgradeMsg(boolean isUpgrade, UpgradeApk _updateApk) {
        this.isUpgrade = isUpgrade;
        this._updateApk = _updateApk;
    }

}
