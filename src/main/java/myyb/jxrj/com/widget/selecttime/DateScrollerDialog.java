package myyb.jxrj.com.widget.selecttime;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

import myyb.jxrj.com.utils.Tools;
import myyb.jxrj.com.widget.selecttime.data.Type;
import myyb.jxrj.com.widget.selecttime.listener.OnDateSetListener;

/**
 * Date range picker dialog, built in code: a start row and an end row of scroll wheels (year,
 * month and day for Type.YEAR_MONTH_DAY) kept between the builder's min and max day, opened on
 * the builder's current range. "确定" checks that the start is not after the end, closes the
 * dialog and hands both days to the callback (each as the millis of that day's 00:00).
 */
public class DateScrollerDialog extends DialogFragment {

    private static final String ARG_TYPE = "type";
    private static final String ARG_TITLE = "title";
    private static final String ARG_MIN = "min";
    private static final String ARG_MAX = "max";
    private static final String ARG_START = "start";
    private static final String ARG_END = "end";

    private OnDateSetListener mCallback;
    private DateRow mStartRow;
    private DateRow mEndRow;

    public DateScrollerDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        // Rebuilt with its activity (after a rotation), the dialog has lost the callback, which only the
        // builder hands in: it closes rather than take a range that nothing receives.
        if (mCallback == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        Bundle values = savedInstanceState != null ? savedInstanceState : args;
        long min = args.getLong(ARG_MIN);
        long max = args.getLong(ARG_MAX);
        Type type = (Type) args.getSerializable(ARG_TYPE);
        Context context = inflater.getContext();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(16), dp(16), dp(16), 0);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);

        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(0xFF333333);
        title.setText(args.getString(ARG_TITLE, ""));
        root.addView(title, matchWrap());

        root.addView(label(context, "开始日期"), matchWrap());
        mStartRow = new DateRow(context, type, min, max, values.getLong(ARG_START, min));
        root.addView(mStartRow.view, matchWrap());
        root.addView(label(context, "结束日期"), matchWrap());
        mEndRow = new DateRow(context, type, min, max, values.getLong(ARG_END, max));
        root.addView(mEndRow.view, matchWrap());

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(context, "取消", 0xFF666666);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, dp(48), 1));
        TextView sure = button(context, "确定", 0xFF24AD9D);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSure();
            }
        });
        buttons.addView(sure, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons, matchWrap());
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(getResources().getDisplayMetrics().widthPixels * 9 / 10,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mStartRow != null) {
            outState.putLong(ARG_START, mStartRow.getMillis());
            outState.putLong(ARG_END, mEndRow.getMillis());
        }
    }

    private void onSure() {
        long start = mStartRow.getMillis();
        long end = mEndRow.getMillis();
        if (start > end) {
            Toast.makeText(getActivity(), "开始日期不能晚于结束日期", Toast.LENGTH_SHORT).show();
            return;
        }
        dismiss();
        if (mCallback != null) {
            mCallback.onDateSet(this, start, end);
        }
    }

    private TextView label(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setTextColor(0xFF666666);
        label.setPadding(0, dp(12), 0, 0);
        return label;
    }

    private TextView button(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(color);
        return button;
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The given moment moved to 00:00 of its day. */
    private static Calendar dayOf(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * One row of wheels for a day between min and max. Every change is put back in range (day
     * cut to the month's length, then the whole day clamped to min..max) and the month and day
     * wheels only offer what that range allows for the chosen year and month.
     */
    private static class DateRow implements NumberPicker.OnValueChangeListener {
        final LinearLayout view;
        final NumberPicker year;
        final NumberPicker month;
        final NumberPicker day;
        final Calendar min;
        final Calendar max;

        DateRow(Context context, Type type, long minMillis, long maxMillis, long value) {
            if (type != Type.YEAR_MONTH_DAY) {
                throw new IllegalArgumentException("unsupported type " + type);
            }
            min = dayOf(Math.min(minMillis, maxMillis));
            max = dayOf(Math.max(minMillis, maxMillis));
            view = new LinearLayout(context);
            view.setOrientation(LinearLayout.HORIZONTAL);
            view.setGravity(Gravity.CENTER_VERTICAL);
            year = wheel(context, "年");
            month = wheel(context, "月");
            day = wheel(context, "日");
            year.setMinValue(min.get(Calendar.YEAR));
            year.setMaxValue(max.get(Calendar.YEAR));
            year.setWrapSelectorWheel(false);
            show(dayOf(value));
        }

        private NumberPicker wheel(Context context, String unit) {
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker.setOnValueChangedListener(this);
            view.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView text = new TextView(context);
            text.setText(unit);
            text.setTextColor(0xFF333333);
            view.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return picker;
        }

        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            Calendar calendar = dayOf(min.getTimeInMillis());
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.YEAR, year.getValue());
            calendar.set(Calendar.MONTH, month.getValue() - 1);
            int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), days));
            show(calendar);
        }

        /** Shows the day, clamped to min..max, and narrows the month and day wheels to it. */
        private void show(Calendar calendar) {
            if (calendar.before(min)) {
                calendar = (Calendar) min.clone();
            } else if (calendar.after(max)) {
                calendar = (Calendar) max.clone();
            }
            int y = calendar.get(Calendar.YEAR);
            int m = calendar.get(Calendar.MONTH) + 1;
            int d = calendar.get(Calendar.DAY_OF_MONTH);
            boolean minYear = y == min.get(Calendar.YEAR);
            boolean maxYear = y == max.get(Calendar.YEAR);
            setRange(month, minYear ? min.get(Calendar.MONTH) + 1 : 1,
                    maxYear ? max.get(Calendar.MONTH) + 1 : 12);
            boolean minMonth = minYear && m == min.get(Calendar.MONTH) + 1;
            boolean maxMonth = maxYear && m == max.get(Calendar.MONTH) + 1;
            setRange(day, minMonth ? min.get(Calendar.DAY_OF_MONTH) : 1,
                    maxMonth ? max.get(Calendar.DAY_OF_MONTH) : calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            year.setValue(y);
            month.setValue(m);
            day.setValue(d);
        }

        private static void setRange(NumberPicker picker, int from, int to) {
            // Never lets min pass max on the way, whichever way the range moves.
            if (from > picker.getMaxValue()) {
                picker.setMaxValue(to);
                picker.setMinValue(from);
            } else {
                picker.setMinValue(from);
                picker.setMaxValue(to);
            }
            picker.setWrapSelectorWheel(false);
        }

        long getMillis() {
            Calendar calendar = dayOf(min.getTimeInMillis());
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.YEAR, year.getValue());
            calendar.set(Calendar.MONTH, month.getValue() - 1);
            calendar.set(Calendar.DAY_OF_MONTH, day.getValue());
            return calendar.getTimeInMillis();
        }
    }

    /** Collects the dialog's settings; build() gives the dialog to show. */
    public static class Builder {
        private Type mType = Type.YEAR_MONTH_DAY;
        private String mTitle = "";
        private long mMin = Tools.get2010Data();
        private long mMax = System.currentTimeMillis();
        private long mStart = System.currentTimeMillis();
        private long mEnd = System.currentTimeMillis();
        private OnDateSetListener mCallback;

        public Builder setType(Type type) {
            mType = type;
            return this;
        }

        public Builder setTitleStringId(String title) {
            mTitle = title;
            return this;
        }

        public Builder setMinMilliseconds(long millis) {
            mMin = millis;
            return this;
        }

        public Builder setMaxMilliseconds(long millis) {
            mMax = millis;
            return this;
        }

        /** The range the wheels open on. */
        public Builder setCurMilliseconds(long start, long end) {
            mStart = start;
            mEnd = end;
            return this;
        }

        public Builder setCallback(OnDateSetListener callback) {
            mCallback = callback;
            return this;
        }

        public DateScrollerDialog build() {
            DateScrollerDialog dialog = new DateScrollerDialog();
            Bundle args = new Bundle();
            args.putSerializable(ARG_TYPE, mType);
            args.putString(ARG_TITLE, mTitle);
            args.putLong(ARG_MIN, mMin);
            args.putLong(ARG_MAX, mMax);
            args.putLong(ARG_START, mStart);
            args.putLong(ARG_END, mEnd);
            dialog.setArguments(args);
            dialog.mCallback = mCallback;
            return dialog;
        }
    }
}
