package com.pritefen.live.common.save;

import android.content.Context;
import android.content.SharedPreferences;

import com.pritefen.live.AppContext;

import java.util.Set;

/**
 * 简单的文件存储保存类
 */

public class SharedPreferencesUtils {

    /**
     * Key name only; setParam and getParam do not read this constant.
     */
    public static final String KEY_USER = "key_user";


    /**
     * Writes one value to the shared "pritefenFour" file; a null value is ignored and nothing
     * is written. The type is matched by exact simple class name, so only a plain HashSet is
     * stored as a string set. A LinkedHashSet or another unlisted type falls through unwritten,
     * but commit still runs.
     */
    public static void setParam(String key, Object object) {
        if(object == null)
            return;
        String type = object.getClass().getSimpleName();
        SharedPreferences sharedPreferences = AppContext.getApp().getSharedPreferences("pritefenFour",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }else if ("HashSet".equals(type)) {
            editor.putStringSet(key, (Set<String>)object);

        }
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    /**
     * defaultObject must not be null, because its runtime class picks the typed getter. Reading a
     * key stored as another type (Integer saved, Long default) makes the typed getter throw
     * ClassCastException.
     */
    public static <T> T getParam(String key, T defaultObject) {
        String type = defaultObject.getClass().getSimpleName();
        // Must name the same file as setParam, or stored values are not found.
        SharedPreferences sharedPreferences = AppContext.getApp().getSharedPreferences("pritefenFour",
                Context.MODE_PRIVATE);
        Object object = null;
        if ("String".equals(type)) {
            object = sharedPreferences.getString(key, (String) defaultObject);
        } else if ("Integer".equals(type)) {
            object = sharedPreferences.getInt(key, (Integer) defaultObject);
        } else if ("Boolean".equals(type)) {
            object = sharedPreferences.getBoolean(key, (Boolean) defaultObject);
        } else if ("Float".equals(type)) {
            object = sharedPreferences.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(type)) {
            object = sharedPreferences.getLong(key, (Long) defaultObject);
        }else if ("HashSet".equals(type)) {
            object = sharedPreferences.getStringSet(key, (Set<String>)defaultObject);

        }else {
            // Unlike setParam, an unsupported default type fails loudly here.
            throw new RuntimeException("Class Type not allow");
        }
        return (T) object;
    }


}
