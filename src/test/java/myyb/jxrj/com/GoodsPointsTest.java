/*
 * Robolectric tests for students' points screens: searching the list, adjusting a balance,
 * redeeming points for goods, retrying a failed page and setting the money-to-points rule. The
 * student helper inserts a student row plus one points row holding the starting balance. Screens
 * are built from the Intents their predecessors started, and balances are read back with
 * GoodsSupport.points.
 */
package myyb.jxrj.com;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import myyb.jxrj.com.activity.educational.CommodityIntegralSalesActivity;
import myyb.jxrj.com.activity.educational.IntegralAdjustmentActivity;
import myyb.jxrj.com.activity.educational.IntegralManagementActivity;
import myyb.jxrj.com.activity.educational.IntegralSettingActivity;
import myyb.jxrj.com.activity.educational.MakeOrderIntegralActivity;
import server.Store;

import static myyb.jxrj.com.GoodsSupport.click;
import static myyb.jxrj.com.GoodsSupport.commodity;
import static myyb.jxrj.com.GoodsSupport.points;
import static myyb.jxrj.com.GoodsSupport.row;
import static myyb.jxrj.com.GoodsSupport.shows;
import static myyb.jxrj.com.GoodsSupport.swipe;
import static myyb.jxrj.com.GoodsSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Students' points: list, adjust, redeem for goods; the money-to-points rule. */
@RunWith(RobolectricTestRunner.class)
public class GoodsPointsTest {

    /**
     * Shared store; setUp assigns it and adds one unrelated student.
     */
    private Store s;

    @Before
    public void setUp() {
        s = GoodsSupport.admin();
        student("其他学员", 0); // so that the whole list and a search's list differ
    }

    /** A student of a2's table (keys from its section in tables.md) with these points. */
    private Map<String, Object> student(String name, double points) {
        // The phone comes from the name's length, e.g. "积分甲" (3 characters) gives "13800003123",
        // so same-length names share a number.
        Map<String, Object> st = s.insert("student", row("name", name, "phone", "1380000" + name.length() + "123",
                "sex", "1", "headUrl", null, "branch", "总校", "status", 0, "type", 0));
        // A single type 1 points row carries the starting balance; the redemption test later adds
        // a type 3 row on top.
        s.insert("points", row("studentId", st.get("id"), "quantity", points, "type", 1));
        return st;
    }

    /** Searches the list for the name; taps search again while an earlier load of the whole list answers last. */
    private View listed(IntegralManagementActivity a, String name) throws Exception {
        ((EditText) a.findViewById(R.id.search_et)).setText(name);
        // Assumes the screen has already shown a dialog, since getLatestDialog() is dereferenced
        // without a null check.
        View list = a.findViewById(R.id.recyclerview);
        TextView count = a.findViewById(R.id.num);
        TestServer.await(() -> {
            // When the loading dialog is gone but the count is not "1", a load of the whole list,
            // with "其他学员" in it, answered last, so search is clicked again.
            if (!ShadowDialog.getLatestDialog().isShowing() && !"1".equals(count.getText().toString())) {
                click(a.findViewById(R.id.search));
            }
            // Done only once the count reads "1" and the named student is listed.
            return "1".equals(count.getText().toString()) && shows(list, name);
        });
        return list;
    }

    @Test
    public void listAndAdjustPoints() throws Exception {
        Map<String, Object> st = student("积分甲", 30);
        // The controller is kept so that the screen can be paused and resumed later.
        ActivityController<IntegralManagementActivity> ctl = Robolectric.buildActivity(IntegralManagementActivity.class).setup();
        View list = listed(ctl.get(), "积分甲");
        TestServer.await(() -> shows(list, "剩余积分：30"));
        swipe(list, "积分甲", "调整");
        IntegralAdjustmentActivity adjust = Robolectric.buildActivity(IntegralAdjustmentActivity.class,
                shadowOf(ctl.get()).getNextStartedActivity()).setup().get();
        ((EditText) adjust.findViewById(R.id.num)).setText("-40");
        click(adjust.findViewById(R.id.save));
        TestServer.await(() -> "积分不足".equals(TestServer.shownText()));
        ((EditText) adjust.findViewById(R.id.num)).setText("-10");
        ((EditText) adjust.findViewById(R.id.note)).setText("扣分");
        click(adjust.findViewById(R.id.save));
        // 30 - 10 = 20 once the valid adjustment is saved.
        TestServer.await(() -> points(st.get("id")) == 20);
        ctl.pause().resume(); // back on the list, it reloads
        TestServer.await(() -> shows(list, "剩余积分：20"));
        // The reload still holds the earlier search, so only the one student is listed.
        assertEquals(1, ((android.support.v7.widget.RecyclerView) list).getAdapter().getItemCount());
    }

    @Test
    public void pointsListAsksAgainForAPageThatFailed() throws Exception {
        // Logs in again with the "积分分校" argument; the 25 students below are inserted under that
        // branch.
        GoodsSupport.admin("积分分校");
        for (int i = 0; i < 25; i++) s.insert("student", row("name", "翻页学员" + i, "phone", "1380001" + (1000 + i), "sex", "1",
                "headUrl", null, "branch", "积分分校", "status", 0, "type", 0));
        IntegralManagementActivity a = Robolectric.buildActivity(IntegralManagementActivity.class).setup().get();
        android.support.v7.widget.RecyclerView list = a.findViewById(R.id.recyclerview);
        TestServer.loaded(a);
        // The first page holds 20 of the 25 students.
        assertEquals(20, list.getAdapter().getItemCount());
        // The first request for page two is refused.
        GoodsSupport.refused(() -> TestServer.loadMore(a.findViewById(R.id.easy)));
        // Asking again must fetch the same page, adding the last 5 for 20 + 5 = 25 rows.
        TestServer.loadMore(a.findViewById(R.id.easy));
        TestServer.await(() -> list.getAdapter().getItemCount() == 25);
    }

    @Test
    public void redeemPointsForGoods() throws Exception {
        Map<String, Object> st = student("积分乙", 20);
        // Stock 3 and a points price of 30, as the "30积分" label and the later stock of 2 bear out.
        Map<String, Object> c = commodity(s, "贴纸", 3, "30");
        IntegralManagementActivity a = Robolectric.buildActivity(IntegralManagementActivity.class).setup().get();
        swipe(listed(a, "积分乙"), "积分乙", "消费");
        CommodityIntegralSalesActivity shop = Robolectric.buildActivity(CommodityIntegralSalesActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        View left = shop.findViewById(R.id.typeRecyclerView);
        View right = shop.findViewById(R.id.recyclerView);
        TestServer.await(() -> shows(left, "贴纸类")); // the first load, before the search
        ((EditText) shop.findViewById(R.id.search_et)).setText("贴纸");
        click(shop.findViewById(R.id.search));
        // the screen opens the first category, maybe another test's: pick this one's
        TestServer.await(() -> {
            // If the right list doesn't show this commodity yet but its type is listed, the type
            // is tapped and the check repeats.
            if (!shows(right, "30积分") && shows(left, "贴纸类")) tap(left, "贴纸类");
            return shows(right, "30积分");
        });
        // Adds 贴纸 to the cart through GoodsSaleTest's helper.
        GoodsSaleTest.add(right, "贴纸");
        click(shop.findViewById(R.id.settlement));
        MakeOrderIntegralActivity order = Robolectric.buildActivity(MakeOrderIntegralActivity.class,
                shadowOf(shop).getNextStartedActivity()).setup().get();
        click(order.findViewById(R.id.toPay));
        // A balance of 20 can't cover 30 points, so payment is refused.
        TestServer.await(() -> "积分不足".equals(TestServer.shownText()));
        // A type 3 row adds 15 points, so the next payment goes through: 20 + 15 - 30 = 5.
        s.insert("points", row("studentId", st.get("id"), "quantity", 15.0, "type", 3));
        click(order.findViewById(R.id.toPay));
        TestServer.await(() -> points(st.get("id")) == 5);
        // Stock falls from 3 to 2 after one unit is redeemed.
        assertEquals(2.0, (double) c.get("amount"), 0);
        // The newest sale order is marked as a points redemption.
        assertEquals(1, s.table("saleOrder").get(s.table("saleOrder").size() - 1).get("integral"));
    }

    @Test
    public void setTheConversionRule() throws Exception {
        // Saves 10 money to 3 points; a new settings screen must then load both values back.
        GoodsSupport.pointsRule("10", "3");
        IntegralSettingActivity again = Robolectric.buildActivity(IntegralSettingActivity.class).setup().get();
        TestServer.await(() -> "3".equals(((TextView) again.findViewById(R.id.fen)).getText().toString()));
        assertEquals("10", ((TextView) again.findViewById(R.id.money)).getText().toString());
    }
}
