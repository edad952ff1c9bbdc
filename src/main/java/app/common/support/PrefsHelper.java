/*
 * Stores and reads single values in the private preferences file "share_date". The typed accessor
 * is chosen from the simple class name of the value given. put and get share that file and the
 * same five types: String, Integer, Boolean, Float and Long.
 */
package app.common.support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 缓存数据
 */
public class PrefsHelper {

    public static Object get(Context context, String key, Object defaultObject) {
        // The default cannot be null, because its class decides which getter runs.
        String type = defaultObject.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences("share_date", Context.MODE_PRIVATE);

        if ("String".equals(type)) {
            return sp.getString(key, (String)defaultObject);
        } else if ("Integer".equals(type)) {
            return sp.getInt(key, (Integer)defaultObject);
        } else if ("Boolean".equals(type)) {
            return sp.getBoolean(key, (Boolean)defaultObject);
        } else if ("Float".equals(type)) {
            return sp.getFloat(key, (Float)defaultObject);
        } else if ("Long".equals(type)) {
            return sp.getLong(key, (Long)defaultObject);
        }

        // Any other type, such as Double, gets null rather than the default.
        return null;
    }

    public static void put(Context context, String key, Object object) {
        String type = object.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences("share_date", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sp.edit();

        if ("String".equals(type)) {
            editor.putString(key, (String)object);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer)object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean)object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float)object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long)object);
        }

        // commit writes at once and blocks; with an unsupported type it commits an empty edit.
        editor.commit();
    }
}
