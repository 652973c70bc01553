/* Stand-in for SmartRefreshLayout (scwang90): a pull-down-to-refresh / pull-up-to-load-more layout
 * around one content view, with a built-in spinner-and-text header and footer. */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    /** How far the content moves per pixel the finger moves. */
    private static final float DRAG_RATE = 0.5f;

    private final LinearLayout header;
    private final ProgressBar headerProgress;
    private final TextView headerText;
    private final LinearLayout footer;
    private final ProgressBar footerProgress;
    private final TextView footerText;
    /** Height of the header and footer; pulling this far and letting go triggers them. */
    private final int triggerHeight;
    private final int touchSlop;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private int state = STATE_IDLE;
    private int offset;
    private ValueAnimator animator;

    private float downY;
    private float dragStartY;
    private boolean dragging;
    private boolean draggingDown;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        triggerHeight = dp(60);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        headerProgress = newProgress(context);
        headerText = newText(context);
        header = newBar(context, headerProgress, headerText, Gravity.TOP);
        footerProgress = newProgress(context);
        footerText = newText(context);
        footer = newBar(context, footerProgress, footerText, Gravity.BOTTOM);
        // Always adds its own built-in header and footer bars, and the first other child is the
        // content it moves. The public SmartRefreshLayout instead also accepts a custom
        // RefreshHeader or RefreshFooter, through setRefreshHeader, setRefreshFooter or XML
        // children.
        addView(header);
        addView(footer);
    }

    // ---- public API ----

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** This layout itself, for callers that write getLayout().finishRefresh(). */
    public SmartRefreshLayout getLayout() {
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == STATE_REFRESHING) {
            state = STATE_IDLE;
            headerProgress.setVisibility(View.GONE);
            headerText.setText("刷新完成");
            animateTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == STATE_LOADING) {
            state = STATE_IDLE;
            footerProgress.setVisibility(View.GONE);
            footerText.setText("加载完成");
            animateTo(0);
        }
        return this;
    }

    // ---- state changes ----

    private void startRefresh() {
        state = STATE_REFRESHING;
        headerProgress.setVisibility(View.VISIBLE);
        headerText.setText("正在刷新...");
        animateTo(triggerHeight);
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        state = STATE_LOADING;
        footerProgress.setVisibility(View.VISIBLE);
        footerText.setText("正在加载...");
        animateTo(-triggerHeight);
        loadMoreListener.onLoadMore(this);
    }

    private void release() {
        if (offset >= triggerHeight && refreshListener != null) {
            startRefresh();
        } else if (-offset >= triggerHeight && enableLoadMore && loadMoreListener != null) {
            startLoadMore();
        } else {
            animateTo(0);
        }
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (offset == target) {
            moveTo(target);
            return;
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /** Moves the content by y pixels (down when positive) and the header/footer with it. */
    private void moveTo(int y) {
        offset = y;
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(y);
        }
        header.setTranslationY(y - triggerHeight);
        footer.setTranslationY(y + triggerHeight);
        boolean showHeader = y > 0 || state == STATE_REFRESHING;
        boolean showFooter = y < 0 || state == STATE_LOADING;
        setShown(header, showHeader);
        setShown(footer, showFooter);
        if (state == STATE_IDLE && dragging) {
            if (y > 0) {
                headerProgress.setVisibility(View.GONE);
                headerText.setText(y >= triggerHeight ? "释放立即刷新" : "下拉刷新");
            } else if (y < 0) {
                footerProgress.setVisibility(View.GONE);
                footerText.setText(-y >= triggerHeight ? "释放立即加载" : "上拉加载更多");
            }
        }
    }

    private static void setShown(View view, boolean shown) {
        int visibility = shown ? View.VISIBLE : View.GONE;
        if (view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    // ---- touch ----

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getContentView();
        if (content == null || !isEnabled()) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                if (!dragging && state == STATE_IDLE) {
                    float dy = y - downY;
                    if (dy > touchSlop && refreshListener != null && !canScroll(content, -1)) {
                        startDrag(ev, y, true);
                    } else if (dy < -touchSlop && enableLoadMore && loadMoreListener != null
                            && !canScroll(content, 1)) {
                        startDrag(ev, y, false);
                    }
                }
                if (dragging) {
                    int pulled = (int) ((y - dragStartY) * DRAG_RATE);
                    moveTo(draggingDown ? Math.max(0, pulled) : Math.min(0, pulled));
                    return true;
                }
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                    return true;
                }
                return super.dispatchTouchEvent(ev);
            default:
                if (dragging) {
                    return true;
                }
                return super.dispatchTouchEvent(ev);
        }
    }

    /** Takes the gesture over from the children: they get a cancel and no more events. */
    private void startDrag(MotionEvent ev, float y, boolean down) {
        dragging = true;
        draggingDown = down;
        dragStartY = y;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    /** Whether the view, or any shown view inside it, can still scroll in this direction. */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- children ----

    /** The content: the first child that is not the built-in header or footer. */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    private LinearLayout newBar(Context context, ProgressBar progress, TextView text, int gravity) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(dp(20), dp(20));
        progressParams.rightMargin = dp(8);
        bar.addView(progress, progressParams);
        bar.addView(text, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, triggerHeight, gravity));
        bar.setVisibility(View.GONE);
        return bar;
    }

    private static ProgressBar newProgress(Context context) {
        ProgressBar progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        progress.setVisibility(View.GONE);
        return progress;
    }

    private static TextView newText(Context context) {
        TextView text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setTextColor(Color.GRAY);
        return text;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
