/*
 * Holds one shared set of live-share attributes as mutable strings, so one screen can set them and
 * another can read them later through the same instance. All fields start as empty strings except
 * sharetype_var, which starts as "live". The fields are public as well as having getters and
 * setters, and no setter checks its value, so null can be stored.
 */
package com.pritefen.live.engine;

//分享素材事件引擎
public class LiveShareMaterialEngine {

    //直播id
    public String liveid_var = "";
    //主播关注情况
    public String anchorfoucs_var = "";
    public String livepattern_var = "";
    //直播类型
    public String livetype_var = "";
    //分享类型
    public String sharetype_var = "live";
    //直播间类型
    public String live_type = "";

    public String getLive_type() {
        return live_type;
    }

    public void setLive_type(String live_type) {
        this.live_type = live_type;
    }

    public String getLiveid_var() {
        return liveid_var;
    }


    public void setLiveid_var(String liveid_var) {
        this.liveid_var = liveid_var;
    }


    public String getAnchorfoucs_var() {
        return anchorfoucs_var;
    }


    public void setAnchorfoucs_var(String anchorfoucs_var) {
        this.anchorfoucs_var = anchorfoucs_var;
    }


    /**
     * Holder idiom: the single instance is built when getInstance is first called, and class
     * initialization guarantees it is built once.
     */
    private static class LiveShareMaterialEngineHolder {
        private static final LiveShareMaterialEngine instance = new LiveShareMaterialEngine();
    }

    public static LiveShareMaterialEngine getInstance() {
        return LiveShareMaterialEngineHolder.instance;
    }

    private LiveShareMaterialEngine() {
    }
    public void setSharetype_var(String sharetype_var) {
        this.sharetype_var = sharetype_var;
    }


    public String getSharetype_var() {
        return sharetype_var;
    }

    public String getLivepattern_var() {
        return livepattern_var;
    }

    public void setLivepattern_var(String livepattern_var) {
        this.livepattern_var = livepattern_var;
    }

    public String getLivetype_var() {
        return livetype_var;
    }

    public void setLivetype_var(String livetype_var) {
        this.livetype_var = livetype_var;
    }



}
