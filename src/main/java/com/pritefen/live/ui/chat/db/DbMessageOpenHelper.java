/*
 * Creates and versions a SQLite file that holds a single message table, with TEXT columns keyed by
 * msg_id. getInstance hands out one shared helper per process. The table is created when the
 * database is first opened, and it is dropped and rebuilt when the version rises.
 */
package com.pritefen.live.ui.chat.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 聊天消息数据库。单例，用应用的 Context 创建。
 */
public class DbMessageOpenHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "yhdx_message.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on an existing database, and
     * onUpgrade drops every stored row.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * 聊天历史消息表，列与 YHDXBaseMessage 的字段对应，payload 存 json
     */
    private static final String TABLE_MESSAGE = "message";
    private static final String COLUMN_MSG_ID = "msg_id";
    private static final String COLUMN_CHAT_TYPE = "chat_type";
    private static final String COLUMN_TIMESTAMP = "timestamp";
    private static final String COLUMN_TO = "msg_to";
    private static final String COLUMN_FROM = "msg_from";
    private static final String COLUMN_DIRECTION = "direction";
    private static final String COLUMN_PAYLOAD = "payload";

    /**
     * msg_id is the primary key, so a second row with the same id fails unless the insert uses a
     * conflict strategy.
     */
    private static final String CREATE_MESSAGE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_MESSAGE + " ("
            + COLUMN_MSG_ID + " TEXT PRIMARY KEY, "
            + COLUMN_CHAT_TYPE + " TEXT, "
            + COLUMN_TIMESTAMP + " TEXT, "
            + COLUMN_TO + " TEXT, "
            + COLUMN_FROM + " TEXT, "
            + COLUMN_DIRECTION + " TEXT, "
            + COLUMN_PAYLOAD + " TEXT);";

    private static DbMessageOpenHelper instance;

    private DbMessageOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * synchronized stops two threads from each creating a helper for the same file at once.
     */
    public synchronized static DbMessageOpenHelper getInstance(Context context) {
        if (instance == null) {
            // The application context outlives any activity, so keeping it in the static instance
            // holds no activity alive.
            instance = new DbMessageOpenHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_MESSAGE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The table only caches history from the server, so it is rebuilt.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MESSAGE);
        // Rebuilding through onCreate keeps the table's schema defined in one place.
        onCreate(db);
    }
}
