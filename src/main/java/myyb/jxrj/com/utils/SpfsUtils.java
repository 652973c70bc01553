package myyb.jxrj.com.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small store for the logged-in session (the key "token"): write after login, read by every
 * screen, remove at logout. readString gives null for a key never written, which is how the
 * start screen tells "not logged in".
 */
public class SpfsUtils {

    private static final String FILE_NAME = "myyb_config";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void write(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String readString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
