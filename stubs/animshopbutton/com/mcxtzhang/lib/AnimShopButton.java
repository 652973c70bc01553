/* Stand-in for AnimShopButton (com.mcxtzhang.lib): a "−  n  +" shopping-cart control drawn in
 * code. "+" raises the count up to the maximum, "−" lowers it down to 0; the "−" and the count
 * are hidden at 0. In replenish mode it shows "补货中" and adding is disabled. */
package com.mcxtzhang.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reacts only to a finger lifting inside the view: a tap in the right-hand cell runs add and one
 * in the left-hand cell runs del. The listener hears each success after the count has changed, or
 * each failure with the count unchanged, and onDraw repaints from count, maxCount and replenish.
 */
public class AnimShopButton extends View {

    private static final int COLOR = 0xFF24AD9D;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IOnAddDelListener listener;
    private int count;
    private int maxCount = Integer.MAX_VALUE;
    private boolean replenish;

    public AnimShopButton(Context context) {
        this(context, null);
    }

    public AnimShopButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnAddDelListener(IOnAddDelListener listener) {
        this.listener = listener;
    }

    /** Sets the shown count without calling the listener. */
    public void setCount(int count) {
        this.count = Math.max(0, count);
        invalidate();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setReplenish(boolean replenish) {
        this.replenish = replenish;
        invalidate();
    }

    private void add() {
        if (replenish || count >= maxCount) {
            if (listener != null) {
                listener.onAddFailed(count, IOnAddDelListener.FailType.COUNT_MAX);
            }
            return;
        }
        count++;
        invalidate();
        if (listener != null) {
            listener.onAddSuccess(count);
        }
    }

    private void del() {
        if (count <= 0) {
            if (listener != null) {
                listener.onDelFaild(count, IOnAddDelListener.FailType.COUNT_MIN);
            }
            return;
        }
        count--;
        invalidate();
        if (listener != null) {
            listener.onDelSuccess(count);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            // A cell is a square of the view's height, but no wider than a third of the width. For
            // example, at 270 by 78 pixels a cell is min(78, 90) = 78, so x of 192 or more adds, x
            // of 78 or less removes, and the middle does nothing.
            float cell = Math.min(getHeight(), getWidth() / 3f);
            if (x >= getWidth() - cell) {
                add();
            } else if (x <= cell) {
                del();
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (90 * density), widthMeasureSpec);
        int height = resolveSize((int) (26 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(h * 0.5f);
        float textY = h / 2 - (paint.descent() + paint.ascent()) / 2;

        if (replenish) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFCCCCCC);
            canvas.drawRoundRect(new RectF(0, 0, w, h), h / 2, h / 2, paint);
            paint.setColor(0xFFFFFFFF);
            canvas.drawText("补货中", w / 2, textY, paint);
            return;
        }

        float r = h / 2 - density;
        float stroke = Math.max(1.5f, density * 1.5f);
        float arm = r * 0.5f;
        if (count > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(COLOR);
            canvas.drawCircle(h / 2, h / 2, r, paint);
            canvas.drawLine(h / 2 - arm, h / 2, h / 2 + arm, h / 2, paint);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF333333);
            canvas.drawText(String.valueOf(count), w / 2, textY, paint);
        }

        float cx = w - h / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(count >= maxCount ? 0xFFCCCCCC : COLOR);
        canvas.drawCircle(cx, h / 2, r, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0xFFFFFFFF);
        canvas.drawLine(cx - arm, h / 2, cx + arm, h / 2, paint);
        canvas.drawLine(cx, h / 2 - arm, cx, h / 2 + arm, paint);
    }
}
