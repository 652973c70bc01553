/* Stand-in for DialogTipLib (com.xiaokun.dialogtiplib): the library's init hook. The stand-in's
 * dialogs take their context directly, so there is nothing to set up. */
package com.xiaokun.dialogtiplib.util;

import android.content.Context;

public class AppUtils {

    public static void init(Context context) {
    }
}
