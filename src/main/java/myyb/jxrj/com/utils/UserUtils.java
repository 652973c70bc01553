package myyb.jxrj.com.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Input and display helpers of the forms and lists: phone check (it shows its own message),
 * null-safe text, follow-up mode labels, date text and hiding the soft keyboard.
 */
public class UserUtils {

    /** Follow-up modes in the order of the follow record form. */
    private static final String[] FOLLOW_MODES = {"电话", "微信", "QQ", "现场", "其他方式"};

    /** True for an 11-digit mobile number starting with 1; otherwise shows why and returns false. */
    public static boolean isPhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(context, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!phone.trim().matches("1\\d{10}")) {
            Toast.makeText(context, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /** The value as text, with null and the text "null" given as "". */
    public static String returnStr(Object value) {
        if (value == null) {
            return "";
        }
        String text = value.toString();
        return "null".equals(text) ? "" : text;
    }

    /** The label of a follow-up mode code (a number, or its text); "" for an unknown code. */
    public static String getMode(Object mode) {
        if (mode == null) {
            return "";
        }
        int code;
        try {
            code = (int) Double.parseDouble(mode.toString().trim());
        } catch (NumberFormatException e) {
            return "";
        }
        return code >= 0 && code < FOLLOW_MODES.length ? FOLLOW_MODES[code] : "";
    }

    /** The date as "yyyy-MM-dd HH:mm:ss". */
    public static String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(date);
    }

    /** Hides the soft keyboard of the activity's focused view. */
    public static void hintEdit(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
