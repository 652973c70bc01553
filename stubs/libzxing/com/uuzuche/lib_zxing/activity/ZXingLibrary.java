/* Stand-in for lib_zxing (com.uuzuche.lib_zxing): nothing to set up, as there is no camera preview to size. */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {

    private ZXingLibrary() {
    }

    public static void initDisplayOpinion(Context context) {
    }
}
