/* Stand-in for PieViewLibrary (com.don.pieviewlibrary): a ring chart of the values' shares in
 * the given colors, with each non-empty name and its percentage listed in the middle. */
package com.don.pieviewlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class PercentPieView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int[] values = new int[0];
    private String[] names = new String[0];
    private int[] colors = new int[0];

    public PercentPieView(Context context) {
        this(context, null);
    }

    public PercentPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(int[] values, String[] names, int[] colors) {
        this.values = values != null ? values : new int[0];
        this.names = names != null ? names : new String[0];
        this.colors = colors != null ? colors : new int[0];
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float stroke = size / 6;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = size / 2 - stroke / 2;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);

        long total = 0;
        for (int v : values) {
            total += Math.max(0, v);
        }
        if (total == 0) {
            paint.setColor(0xFFE0E0E0);
            canvas.drawArc(oval, 0, 360, false, paint);
            return;
        }
        float start = -90;
        for (int i = 0; i < values.length; i++) {
            float sweep = 360f * Math.max(0, values[i]) / total;
            paint.setColor(i < colors.length ? colors[i] : 0xFF999999);
            canvas.drawArc(oval, start, sweep, false, paint);
            start += sweep;
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        float textSize = radius / 5;
        paint.setTextSize(textSize);
        int lines = 0;
        for (int i = 0; i < values.length && i < names.length; i++) {
            if (names[i] != null && names[i].length() > 0) {
                lines++;
            }
        }
        float y = cy - (lines - 1) * textSize * 0.6f + textSize / 3;
        for (int i = 0; i < values.length && i < names.length; i++) {
            if (names[i] == null || names[i].length() == 0) {
                continue;
            }
            paint.setColor(i < colors.length ? colors[i] : 0xFF333333);
            canvas.drawText(names[i] + " " + Math.round(100f * Math.max(0, values[i]) / total) + "%", cx, y, paint);
            y += textSize * 1.2f;
        }
    }
}
