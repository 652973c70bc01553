/* Stand-in for lib_zxing (com.uuzuche.lib_zxing): the keys and values of CaptureActivity's result. */
package com.uuzuche.lib_zxing.activity;

public class CodeUtils {
    /** int extra: RESULT_SUCCESS or RESULT_FAILED. */
    public static final String RESULT_TYPE = "result_type";
    /** String extra: the decoded text ("" on failure). */
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;

    private CodeUtils() {
    }
}
