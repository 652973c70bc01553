package myyb.jxrj.com.widget.selecttime.data;

/**
 * Which date fields DateScrollerDialog lets the user pick.
 */
public enum Type {
    /** Year, month and day. */
    YEAR_MONTH_DAY
}
