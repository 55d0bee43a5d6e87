/*
 * Holds one shared manager that takes its DbMessageOpenHelper from the application context;
 * getInstance is synchronized and returns that single instance.
 */
package com.pritefen.live.ui.chat.db;

import com.pritefen.live.AppContext;

public class DbMessageManager {

    private static DbMessageManager dbMgr = new DbMessageManager();
    private DbMessageOpenHelper dbHelper;

    private DbMessageManager() {
        dbHelper = DbMessageOpenHelper.getInstance(AppContext.getApp().getApplicationContext());
    }

    public synchronized static DbMessageManager getInstance() {
        if (dbMgr == null) {
            dbMgr = new DbMessageManager();
        }
        return dbMgr;
    }

}
