package myyb.jxrj.com;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import myyb.jxrj.com.fragment.educational.MessageFragment;
import myyb.jxrj.com.utils.SpfsUtils;
import server.Backend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the backend replacement once per test JVM and points the app at it; waits on the main looper. */
public final class TestServer {

    private static Backend backend;

    private TestServer() {
    }

    public static synchronized void start() {
        reopenClicks();
        if (backend == null) {
            backend = Backend.start(0);
            System.setProperty("server.url", backend.url());
        }
    }

    /**
     * ButterKnife lets one click through per main-looper turn and reopens on the next turn; a test that ended on a
     * click leaves that turn to a looper Robolectric resets, so the next test's clicks would all be dropped.
     */
    private static void reopenClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The running server's data, for rows of another area's table that a test reads. */
    public static server.Store store() {
        start();
        return backend.store();
    }

    /** A test step that may throw. */
    public interface Step {
        void run() throws Exception;
    }

    /** Runs the step while the server refuses the app's session (its requests fail), then lets the session in again. */
    public static void refused(Step step) throws Exception {
        String token = SpfsUtils.readString(RuntimeEnvironment.getApplication(), "token");
        Integer user = store().tokens.remove(token);
        try {
            step.run();
        } finally {
            backend.store().tokens.put(token, user);
        }
    }

    /** Drags the refresh layout's list up past its end and lets go: its load-more. */
    public static void loadMore(View easy) {
        easy.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        easy.layout(0, 0, 480, 20000);
        long t = SystemClock.uptimeMillis();
        easy.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 1000, 0));
        for (int y = 950; y >= 500; y -= 50) easy.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        easy.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 500, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Runs the main looper until the condition holds (requests answer on io, then post to main; the server writes its tables meanwhile). */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.call()) {
                    return;
                }
            } catch (java.util.ConcurrentModificationException serverWriting) {
                // the condition read a table while the server thread was writing it: read again
            }
            Thread.sleep(20);
        }
        assertTrue("timed out waiting for the screen", condition.call());
    }

    /**
     * Waits until the screen's loading dialog has closed and stayed closed for half a second: a list screen sends
     * several requests on opening (the first answer closes the dialog), and a search sent meanwhile may be answered
     * first, so the whole list would overwrite the search's result.
     */
    public static void loaded(android.app.Activity screen) throws Exception {
        java.lang.reflect.Field f = myyb.jxrj.com.base.BaseActivity.class.getDeclaredField("dialog");
        f.setAccessible(true);
        Dialog loading = (Dialog) f.get(screen);
        for (int quiet = 0; quiet < 10; quiet = loading.isShowing() ? 0 : quiet + 1) {
            await(() -> !loading.isShowing());
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The texts of the newest card on the Messages tab (MessageFragment) of the account with this phone, each between two "|";
     * the app's token is that account's meanwhile and the one before afterwards.
     */
    public static String newestMessage(String phone) throws Exception {
        String before = SpfsUtils.readString(RuntimeEnvironment.getApplication(), "token");
        SpfsUtils.write(RuntimeEnvironment.getApplication(), "token", store().login(store().userByPhone(phone)));
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            MessageFragment tab = new MessageFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            SwipeMenuRecyclerView list = tab.getView().findViewById(R.id.recyclerview);
            await(() -> !((BaseQuickAdapter<?, ?>) list.getOriginAdapter()).getData().isEmpty());
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 2000);
            List<View> views = new ArrayList<>();
            views(list.findViewHolderForAdapterPosition(0).itemView, views);
            StringBuilder texts = new StringBuilder("|");
            for (View v : views) if (v instanceof TextView) texts.append(((TextView) v).getText()).append('|');
            return texts.toString();
        } finally {
            SpfsUtils.write(RuntimeEnvironment.getApplication(), "token", before);
        }
    }

    /** The text of the newest dialog shown (the tips of showErr/showResult), or null. */
    public static String shownText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : text(dialog.getWindow().getDecorView());
    }

    /** Turns the newest picker's wheels, in order, to these values (a month as 1-12) and taps its button with this text. */
    public static void pick(String button, int... values) {
        List<View> views = new ArrayList<>();
        views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), views);
        View tap = null;
        int wheel = 0;
        for (View v : views) {
            if (v instanceof NumberPicker && wheel < values.length) ((NumberPicker) v).setValue(values[wheel++]);
            if (v instanceof TextView && button.equals(((TextView) v).getText().toString())) tap = v;
        }
        tap.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void views(View view, List<View> into) {
        into.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), into);
    }

    private static String text(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String t = text(((ViewGroup) view).getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
