package myyb.jxrj.com.bean;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.view.View;

/**
 * The dot that flies from a row's add button to the cart: it moves along a curve from the start
 * point to the end point (window coordinates) and then removes itself from its parent.
 */
public class GoodsView extends View {
    private static final int RADIUS = 15;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int startX, startY, endX, endY;
    private float x, y;

    public GoodsView(Context context) {
        super(context);
        paint.setColor(Color.RED);
    }

    public void setCircleStartPoint(int x, int y) {
        startX = x;
        startY = y;
        this.x = x;
        this.y = y;
    }

    public void setCircleEndPoint(int x, int y) {
        endX = x;
        endY = y;
    }

    /** Runs the flight; the control point sits above the start, so the dot rises before it falls. */
    public void startAnimation() {
        final float controlX = (startX + endX) / 2f, controlY = Math.min(startY, endY) - 200;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue(), u = 1 - t;
                x = u * u * startX + 2 * t * u * controlX + t * t * endX;
                y = u * u * startY + 2 * t * u * controlY + t * t * endY;
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (getParent() != null) {
                    ((ViewGroup) getParent()).removeView(GoodsView.this);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(x, y, RADIUS, paint);
    }
}
