package myyb.jxrj.com;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import myyb.jxrj.com.activity.educational.IntegralSettingActivity;
import myyb.jxrj.com.app.App;
import myyb.jxrj.com.bean.UserDetails;
import myyb.jxrj.com.utils.SpfsUtils;
import server.Store;

import static org.robolectric.Shadows.shadowOf;

/** The steps the goods tests share: an admin session, rows of the goods tables, and tapping a text on screen. */
final class GoodsSupport {

    private GoodsSupport() {
    }

    /** Signs the app in as the seeded admin (token and user detail as the login screen leaves them). */
    static Store admin() {
        Store s = TestServer.store();
        SpfsUtils.write(RuntimeEnvironment.getApplication(), "token", s.login(s.userByPhone("13900000001")));
        App.getInstance().setUserInfo(new Gson().fromJson("{\"branch\":\"总校\",\"name\":\"管理员\"}", UserDetails.class));
        return s;
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A new category with one commodity of the given stock and points; returns the commodity row. */
    static Map<String, Object> commodity(Store s, String name, double amount, String point) {
        Map<String, Object> t = s.insert("category", row("typeName", name + "类", "branch", "总校"));
        return s.insert("commodity", row("type", t.get("id") + "", "commodityName", name, "brand", "牌", "commodityNo", "SP" + name,
                "price", "12.50", "lowestPrice", "10.00", "point", point, "stockCall", "2", "note", "", "lease", 0,
                "amount", amount, "cost", 0.0, "branch", "总校"));
    }

    /** Signs the admin into a branch of its own, so that a test's rows are the only ones listed. */
    static Store admin(String branch) {
        Store s = admin();
        App.getInstance().setUserInfo(new Gson().fromJson("{\"branch\":\"" + branch + "\",\"name\":\"管理员\"}", UserDetails.class));
        return s;
    }

    /** commodity(), with its row and its category's row in this branch. */
    static Map<String, Object> commodity(Store s, String branch, String name, double amount) {
        Map<String, Object> c = commodity(s, name, amount, "0");
        c.put("branch", branch);
        s.row("category", c.get("type")).put("branch", branch);
        return c;
    }

    /** Runs the step while the server refuses the session (as once it has lapsed) and waits for the refusal to show. */
    static void refused(TestServer.Step step) throws Exception {
        TestServer.refused(() -> {
            step.run();
            TestServer.await(() -> "登录已失效，请重新登录".equals(TestServer.shownText()));
        });
    }

    /** Sets the money-to-points rule on 积分设置 (every `money` yuan gives `fen` points), once the screen has loaded the old one. */
    static void pointsRule(String money, String fen) throws Exception {
        IntegralSettingActivity a = Robolectric.buildActivity(IntegralSettingActivity.class).setup().get();
        TestServer.loaded(a);
        ((EditText) a.findViewById(R.id.money)).setText(money);
        ((EditText) a.findViewById(R.id.fen)).setText(fen);
        click(a.findViewById(R.id.save));
        TestServer.await(() -> TestServer.store().table("pointsSetting").stream().anyMatch(r -> "总校".equals(r.get("branch"))
                && money.equals(r.get("cardinal") + "") && fen.equals(r.get("integral") + "")));
    }

    /** The student's points: the sum of the student's points moves. */
    static double points(Object studentId) {
        return TestServer.store().table("points").stream().filter(p -> p.get("studentId").equals(studentId))
                .mapToDouble(p -> ((Number) p.get("quantity")).doubleValue()).sum();
    }

    /** Taps the nearest clickable view holding this text (the newest dialog when root is null). */
    static void tap(View root, String text) {
        if (root == null) root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        frame(root);
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view with text " + text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }

    /** Swipes open the list's row showing rowText (scrolled into view) and taps its menu item with this text. */
    static void swipe(View list, String rowText, String action) {
        SwipeMenuRecyclerView rv = (SwipeMenuRecyclerView) list;
        shows(rv, rowText);
        View row = find(rv, rowText);
        while (row == null || row.getParent() != rv) row = row == null ? find(rv, rowText) : (View) row.getParent();
        rv.smoothOpenRightMenu(rv.getChildAdapterPosition(row), 0);
        View root = rv.getRootView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        tap(row, action);
    }

    /** A user's tap: the looper runs first, as between two real taps (ButterKnife ignores a second tap in one frame). */
    static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    /** Whether the screen shows this text once a frame has been drawn (lists lay out their rows in a frame). */
    static boolean shows(View root, String text) {
        frame(root);
        if (find(root, text) == null && root instanceof RecyclerView) { // newest rows are last: scroll there
            ((RecyclerView) root).scrollToPosition(((RecyclerView) root).getAdapter().getItemCount() - 1);
            frame(root);
        }
        return find(root, text) != null;
    }

    /** Measures and lays out the window holding the view, as the next frame would. */
    static void frame(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
