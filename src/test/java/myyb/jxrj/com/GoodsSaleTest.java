/*
 * Drives the goods screens under Robolectric against the Store that TestServer serves, then checks
 * the rows their requests leave in its tables. Each test seeds rows through GoodsSupport and
 * builds each screen from the intent the previous one started. It waits with TestServer.await for
 * each asynchronous answer before asserting. The tests read the map that insert returns as the
 * stored row: they read its amount after a sale, or change it to stand for another device's sale.
 * cart and pay are shared steps: cart fills a cart and opens the checkout, and pay submits it with
 * a payment mode.
 */
package myyb.jxrj.com;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import myyb.jxrj.com.activity.educational.CommoditySalesActivity;
import myyb.jxrj.com.activity.educational.InventoryActivity;
import myyb.jxrj.com.activity.educational.MakeOrderActivity;
import myyb.jxrj.com.activity.educational.SalesReturnActivity;
import myyb.jxrj.com.activity.educational.SingleBackActivity;
import myyb.jxrj.com.activity.educational.TheNumberActivity;
import server.Store;

import static myyb.jxrj.com.GoodsSupport.click;
import static myyb.jxrj.com.GoodsSupport.commodity;
import static myyb.jxrj.com.GoodsSupport.shows;
import static myyb.jxrj.com.GoodsSupport.swipe;
import static myyb.jxrj.com.GoodsSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cash sale, stock list and adjustment, sale orders and their return. */
@RunWith(RobolectricTestRunner.class)
public class GoodsSaleTest {

    /**
     * The server's store, which seeds rows, is read for results and is changed mid-test to mimic
     * other devices.
     */
    private Store s;

    @Before
    public void setUp() {
        // Before each test, every screen starts signed in as the 总校 admin with a token the store
        // accepts.
        s = GoodsSupport.admin();
    }

    /** Puts n units of the listed commodity into the cart with its row's + button, then opens the checkout. */
    private MakeOrderActivity cart(String name, int n) throws Exception {
        CommoditySalesActivity a = Robolectric.buildActivity(CommoditySalesActivity.class).setup().get();
        View left = a.findViewById(R.id.typeRecyclerView);
        View right = a.findViewById(R.id.recyclerView);
        TestServer.await(() -> shows(left, name + "类")); // the first load, before the search
        ((EditText) a.findViewById(R.id.search_et)).setText(name);
        // The search narrows the listing to this name; the loop below waits for its answer before
        // each tap.
        click(a.findViewById(R.id.search));
        // One pass per unit, so cart(name, 2) taps + twice and the checkout opens with two units.
        for (int i = 0; i < n; i++) {
            // the list reloads after each change of the cart and opens the first category holding a match,
            // maybe another test's (琴弦A): pick this one's
            TestServer.await(() -> {
                // A showing dialog is taken as the reload still running, so the check returns
                // false and await polls again.
                if (ShadowDialog.getLatestDialog().isShowing()) return false;
                if (!shows(right, name) && shows(left, name + "类")) tap(left, name + "类");
                return shows(right, name);
            });
            // The row is looked up again on every pass, because the reload replaces the views of
            // the previous one.
            add(right, name);
            GoodsSupport.frame(right);
        }
        click(a.findViewById(R.id.settlement));
        // The checkout is built from the intent the sale screen started, so it gets whatever
        // extras that screen put in it.
        return Robolectric.buildActivity(MakeOrderActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
    }

    /** Taps the + button of the row showing this name. */
    static void add(View list, String name) {
        // Starts at the matched text and climbs parents until one holds an add button, which is
        // the row.
        View row = GoodsSupport.find(list, name);
        while (row.findViewById(R.id.add) == null) row = (View) row.getParent();
        View button = row.findViewById(R.id.add);
        long t = SystemClock.uptimeMillis();
        // Only an up event is sent, straight to onTouchEvent, at the button's top right corner (x
        // = width − 1, y = 1), instead of performClick.
        button.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, button.getWidth() - 1, 1, 0));
    }

    private static void pay(Activity order, String mode) {
        // toPay opens a popup; the payment mode is chosen from the dialog that payType shows, and
        // go sends the order. The popup is the app's latest, so none may open between toPay and
        // its lookup.
        click(order.findViewById(R.id.toPay));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(pop.findViewById(R.id.payType));
        tap(null, mode);
        click(pop.findViewById(R.id.go));
    }

    @Test
    public void cashSaleLowersStockAndRecordsTheOrder() throws Exception {
        // Five in stock and no points of its own, so any points come only from the money rule set
        // below.
        Map<String, Object> c = commodity(s, "松香", 5, "0");
        Map<String, Object> st = s.insert("student", GoodsSupport.row("name", "购物学员", "phone", "13877770001", "branch", "总校"));
        // The parent's phone is the one typed on the checkout, which ties the order to this
        // student for points and the message.
        s.addUser("购物家长", "13877770001", "123456", "1"); // the student's parent account
        // Every 8 yuan paid gives 3 points.
        GoodsSupport.pointsRule("8", "3");
        // Two units at 12.50 each make the order's money 25.00.
        MakeOrderActivity order = cart("松香", 2);
        ((EditText) order.findViewById(R.id.name)).setText("王女士");
        ((EditText) order.findViewById(R.id.phone)).setText("13877770001");
        android.support.v7.widget.RecyclerView rv = order.findViewById(R.id.recyclerview);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1); // the discount box is in the list's footer
        GoodsSupport.frame(rv);
        ((EditText) order.findViewById(R.id.youhui)).setText("."); // a discount begun with its point
        ((EditText) order.findViewById(R.id.youhui)).setText("5");
        pay(order, "微信");
        TestServer.await(order::isFinishing);
        // Five in stock less the two sold.
        assertEquals(3.0, (double) c.get("amount"), 0);
        Map<String, Object> o = s.table("saleOrder").get(s.table("saleOrder").size() - 1);
        assertEquals("王女士", o.get("client"));
        assertEquals("25.00", o.get("money"));
        assertEquals("20.00", o.get("handleMoney"));
        // The payment mode chosen as 微信 is stored as 2.
        assertEquals(2, o.get("payType"));
        assertEquals(6, GoodsSupport.points(st.get("id")), 0); // 20 yuan paid: 2 whole 8 yuan, 3 points each
        // The newest message sent to the phone typed on the checkout, checked by its fields
        // between bars.
        String card = TestServer.newestMessage("13877770001");
        assertTrue(card, card.contains("|消费购物|") && card.contains("|您好，购物学员已在我校消费购物|")
                && card.contains("|微信|20.00|松香|"));
    }

    @Test
    public void saleBeyondStockIsRefused() throws Exception {
        Map<String, Object> c = commodity(s, "琴弦", 1, "0");
        // The cart is filled while one unit is in stock, so the screen lets it through to
        // checkout.
        MakeOrderActivity order = cart("琴弦", 1);
        c.put("amount", 0.0); // sold elsewhere meanwhile
        pay(order, "现金");
        // The refusal follows the stock at payment time; the order screen stays open with the
        // message shown.
        TestServer.await(() -> "琴弦库存不足".equals(TestServer.shownText()));
        // The refused sale leaves the stock untouched at zero.
        assertEquals(0.0, (double) c.get("amount"), 0);
    }

    @Test
    public void stockListAndAdjustment() throws Exception {
        Map<String, Object> c = commodity(s, "肩托", 4, "0");
        InventoryActivity a = Robolectric.buildActivity(InventoryActivity.class).setup().get();
        View list = a.findViewById(R.id.recyclerview);
        // the first (unsearched) load, so it can't land after the search: its first page may lack this row
        TestServer.await(() -> ((android.support.v7.widget.RecyclerView) list).getAdapter().getItemCount() > 0);
        ((EditText) a.findViewById(R.id.search_et)).setText("肩托");
        click(a.findViewById(R.id.search));
        // the search's answer, not a row of the whole list laid out before it
        TestServer.await(() -> ((android.support.v7.widget.RecyclerView) list).getAdapter().getItemCount() == 1 && shows(list, "库存：4.00"));
        // Opens the row's swipe menu and taps its stock adjustment item, which starts
        // TheNumberActivity.
        swipe(list, "肩托", "调整库存");
        // Kept so the result can be handed back for this very intent once the adjustment finishes.
        Intent adjust = shadowOf(a).getNextStartedActivity();
        TheNumberActivity n = Robolectric.buildActivity(TheNumberActivity.class, adjust).setup().get();
        click(n.findViewById(R.id.mode));
        tap(null, "数量调整");
        ((EditText) n.findViewById(R.id.newNum)).setText("-9");
        click(n.findViewById(R.id.save));
        TestServer.await(() -> "调整后库存不能小于0".equals(TestServer.shownText()));
        ((EditText) n.findViewById(R.id.newNum)).setText("-3");
        ((EditText) n.findViewById(R.id.note)).setText("损坏");
        click(n.findViewById(R.id.save));
        TestServer.await(n::isFinishing);
        // The stock list reloads only once it gets a result, here code 1 for the adjustment
        // intent.
        shadowOf(a).receiveResult(adjust, 1, null);
        TestServer.await(() -> shows(list, "库存：1.00"));
        Map<String, Object> r = s.table("stockAdjust").get(s.table("stockAdjust").size() - 1);
        assertEquals("损坏", r.get("note"));
        // The quantity adjustment chosen above is stored with type 2.
        assertEquals(2, r.get("type"));
        assertEquals(1.0, (double) c.get("amount"), 0);
    }

    @Test
    public void typesDeletedMeanwhileLeaveTheSaleScreen() throws Exception {
        // A branch of its own keeps other tests' categories and goods out of both lists.
        GoodsSupport.admin("销售分校");
        Map<String, Object> c = commodity(s, "销售分校", "笛膜", 3);
        CommoditySalesActivity a = Robolectric.buildActivity(CommoditySalesActivity.class).setup().get();
        View left = a.findViewById(R.id.typeRecyclerView);
        View right = a.findViewById(R.id.recyclerView);
        TestServer.await(() -> shows(right, "笛膜"));
        s.table("commodity").remove(c); // deleted on another device, with the branch's only type
        s.table("category").remove(s.row("category", c.get("type")));
        // The search makes the screen ask again, and the answer now holds no category and no
        // goods.
        click(a.findViewById(R.id.search));
        TestServer.await(() -> !shows(left, "笛膜类")); // no type left to tap
        assertFalse(shows(right, "笛膜"));
    }

    @Test
    public void stockListAsksAgainForAPageThatFailed() throws Exception {
        GoodsSupport.admin("库存分校");
        // 25 goods in one branch, five more than the 20 the first page shows.
        for (int i = 0; i < 25; i++) commodity(s, "库存分校", "库存件" + i, 1);
        InventoryActivity a = Robolectric.buildActivity(InventoryActivity.class).setup().get();
        android.support.v7.widget.RecyclerView list = a.findViewById(R.id.recyclerview);
        TestServer.loaded(a);
        assertEquals(20, list.getAdapter().getItemCount());
        // The second page is asked for while the session is refused, so nothing is added.
        GoodsSupport.refused(() -> TestServer.loadMore(a.findViewById(R.id.easy)));
        TestServer.loadMore(a.findViewById(R.id.easy));
        // 25 = 20 shown plus the 5 of the refused page, so the retry asked for page two again
        // rather than for a third.
        TestServer.await(() -> list.getAdapter().getItemCount() == 25);
    }

    @Test
    public void returnOfASaleOrderRestocks() throws Exception {
        // One in stock, sold below and then given back by the return.
        Map<String, Object> c = commodity(s, "弱音器", 1, "0");
        MakeOrderActivity order = cart("弱音器", 1);
        ((EditText) order.findViewById(R.id.name)).setText("退货客户");
        pay(order, "现金");
        TestServer.await(order::isFinishing);

        SalesReturnActivity a = Robolectric.buildActivity(SalesReturnActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.search_et)).setText("退货客户");
        click(a.findViewById(R.id.search));
        View root = a.findViewById(R.id.fl_change);
        TestServer.await(() -> shows(root, "退货客户"));
        // swipe needs the SwipeMenuRecyclerView itself, so the walk climbs parents from the
        // matched client text until it reaches one.
        View list = GoodsSupport.find(root, "退货客户");
        while (!(list instanceof com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView)) list = (View) list.getParent();
        swipe(list, "退货客户", "退单");
        SingleBackActivity back = Robolectric.buildActivity(SingleBackActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        ((EditText) back.findViewById(R.id.refundMoney)).setText("12.50");
        click(back.findViewById(R.id.backPayType));
        tap(null, "现金");
        click(back.findViewById(R.id.save));
        TestServer.await(back::isFinishing);
        // Back to the single unit that was in stock before the sale.
        assertEquals(1.0, (double) c.get("amount"), 0);
        Map<String, Object> o = s.table("saleOrder").get(s.table("saleOrder").size() - 1);
        assertEquals(1, o.get("returned"));
        assertEquals("12.50", o.get("returnMoney"));
    }
}
