package myyb.jxrj.com.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts and code labels shared by the screens: the current time, millisecond stamps as
 * text, the weekday ("星期一".."星期日", the form the schedule uses), the app's own version code
 * and the labels of the pay-mode, lease pay-item and practice deduction codes.
 */
public class DateTools {

    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /** Pay modes as the screens send them: 0 cash .. 5 other, 6 paid with points. */
    private static final String[] PAY_TYPES = {"现金", "支付宝", "微信", "银联POS", "网银转账", "其他方式", "积分消费"};

    /** What a lease payment was for (LeasingBean payContent). */
    private static final String[] PAY_CONTENTS = {"押金", "租金", "滞纳金", "续租费用", "归还应付金额"};

    /** Practice deduction codes, in the order of the practice record screen's filter. */
    private static final String[] PRACTICE_TYPES = {"扣金额", "扣分钟数", "扣次数"};

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrTime() {
        return format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
    }

    /** A millisecond stamp given as text, as "yyyy-MM-dd HH:mm:ss". */
    public static String stampToDate(String millis) {
        return format("yyyy-MM-dd HH:mm:ss", Long.parseLong(millis.trim()));
    }

    /** A millisecond stamp given as text, as "yyyy-MM-dd". */
    public static String stampToDDTE(String millis) {
        return format("yyyy-MM-dd", Long.parseLong(millis.trim()));
    }

    /** A millisecond stamp given as text, as "yyyy-MM-dd HH:mm". */
    public static String stampToDDTE2(String millis) {
        return format("yyyy-MM-dd HH:mm", Long.parseLong(millis.trim()));
    }

    /**
     * The weekday of a "yyyy-MM-dd" date, or of a millisecond stamp given as text (callers pass
     * both), as "星期一".."星期日". Text that is neither gives "".
     */
    public static String dateToWeek(String date) {
        if (date == null) {
            return "";
        }
        String text = date.trim();
        Date d;
        if (text.matches("\\d{9,}")) {
            d = new Date(Long.parseLong(text));
        } else {
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                f.setLenient(false);
                d = f.parse(text);
            } catch (ParseException e) {
                return "";
            }
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** The versionCode of the installed app, 0 if it cannot be read. */
    public static int getLocalVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getPayType(int mode) {
        return label(PAY_TYPES, mode);
    }

    public static String getPayContent(int payContent) {
        return label(PAY_CONTENTS, payContent);
    }

    /** The practice deduction label of a code (0 money, 1 minutes, 2 count). */
    public static String getType(int type) {
        return label(PRACTICE_TYPES, type);
    }

    private static String label(String[] labels, int code) {
        return code >= 0 && code < labels.length ? labels[code] : "";
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(millis));
    }
}
