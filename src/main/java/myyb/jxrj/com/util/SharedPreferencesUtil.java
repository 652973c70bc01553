package myyb.jxrj.com.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Boolean flags of the app itself (e.g. "first_open", cleared by the first-run guide); kept in
 * a store of their own, apart from the session values of utils.SpfsUtils.
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "myyb_flags";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
