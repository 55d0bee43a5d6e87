/*
 * Serializable update description that the dialog passes to the download service as an Intent
 * extra; the service reads its url.
 */
package com.pritefen.live.upgrade;

import java.io.Serializable;

public class UpgradeApk implements Serializable{

    public String id;
    public String versionname;
    public String content;
    public String url;
    public int isforceupdate;
    public String packagesize;
    public String dateline;
    public String type;
    public int switchEvn;

}
