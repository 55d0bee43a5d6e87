/*
 * Keeps the current live room's type, id, room pattern and pattern id in one lazily created shared
 * instance, so code elsewhere can read them after a room sets them. All four fields start null
 * until a setter runs. Access is not synchronized, so a read on another thread may miss a recent
 * write.
 */
package com.pritefen.live.engine;

public class LiveUtilsEngine {
    /**
     * volatile so that the double-checked locking in getInstante hands other threads a fully
     * constructed instance.
     */
    private static volatile LiveUtilsEngine mInstante;
    private String livetype_var;
    private String liveid_var;
    private String liveroompattern_var;
    private String patternid_var;

    private LiveUtilsEngine() {
    }

    public static LiveUtilsEngine getInstante() {
        if (mInstante == null) {
            synchronized (LiveUtilsEngine.class) {
                if (mInstante == null) {
                    mInstante = new LiveUtilsEngine();
                }
            }
        }
        return mInstante;
    }

    /**
     * The three-argument form leaves patternid_var unchanged, so a pattern id stored earlier is
     * still returned by getPatternid_var.
     */
    public void setLiveAttribute(String livetype_var, String liveid_var, String liveroompattern_var) {
        this.livetype_var = livetype_var;
        this.liveid_var = liveid_var;
        this.liveroompattern_var = liveroompattern_var;
    }

    /**
     * Replaces all four attributes at once, including the pattern id.
     */
    public void setLiveAttribute(String livetype_var, String liveid_var, String liveroompattern_var, String patternid_var) {
        this.livetype_var = livetype_var;
        this.liveid_var = liveid_var;
        this.liveroompattern_var = liveroompattern_var;
        this.patternid_var = patternid_var;
    }

    public String getLivetype_var() {
        return livetype_var;
    }

    public String getLiveid_var() {
        return liveid_var;
    }

    public String getLiveroompattern_var() {
        return liveroompattern_var;
    }

    public void setLivetype_var(String livetype_var) {
        this.livetype_var = livetype_var;
    }

    public void setLiveid_var(String liveid_var) {
        this.liveid_var = liveid_var;
    }



    public void setPatternid_var(String patternid_var) {
        this.patternid_var = patternid_var;
    }

    public String getPatternid_var() {
        return patternid_var;
    }

    public void setLiveroompattern_var(String liveroompattern_var) {
        this.liveroompattern_var = liveroompattern_var;
    }

}
