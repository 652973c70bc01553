package myyb.jxrj.com.widget.selecttime.listener;

import myyb.jxrj.com.widget.selecttime.DateScrollerDialog;

/**
 * Receives the range picked in DateScrollerDialog: the start and end day, each as the
 * milliseconds of that day's 00:00 in the device's time zone, start never after end.
 */
public interface OnDateSetListener {
    void onDateSet(DateScrollerDialog timePickerView, long startMillseconds, long finishMillseconds);
}
