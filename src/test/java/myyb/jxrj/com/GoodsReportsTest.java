/*
 * Robolectric tests for the goods report screens, run against TestServer's store as a fixed admin
 * whose token goes into preferences and into App's user info. Helpers insert commodities, orders
 * and other rows under branch "总校". Each report is opened, its opening loads are waited out, and
 * then it is searched for the test's own client or commodity so that totals cover only that test's
 * rows. Row counts come from the ScrollablePanel adapter, paging is driven by scrolling the panel
 * or triggering load-more, and one test checks that answers arriving after a screen is destroyed
 * don't crash it.
 */
package myyb.jxrj.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kelin.scrollablepanel.library.PanelAdapter;
import com.kelin.scrollablepanel.library.ScrollablePanel;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.activity.educational.goods.Inventoryadjustment.InventoryAdjustmentActivity;
import myyb.jxrj.com.activity.educational.goods.integral.IntegralStatementsActivity;
import myyb.jxrj.com.activity.educational.goods.inventoryassets.InventoryAssetsActivity;
import myyb.jxrj.com.activity.educational.goods.inventoryassets.RevisePriceActivity;
import myyb.jxrj.com.activity.educational.goods.leaserecord.LeaseRecordActivity;
import myyb.jxrj.com.activity.educational.goods.salesreturn.SalesReturnActivity;
import myyb.jxrj.com.activity.educational.goods.salessummary.SalesSummaryActivity;
import myyb.jxrj.com.activity.educational.goods.saleswater.SalesWaterActivity;
import myyb.jxrj.com.activity.educational.remind.InsufficientInventoryActivity;
import myyb.jxrj.com.activity.educational.remind.LeaseActivity;
import myyb.jxrj.com.app.App;
import myyb.jxrj.com.bean.ConsumerBean;
import myyb.jxrj.com.bean.StockReport;
import myyb.jxrj.com.bean.UserDetails;
import myyb.jxrj.com.bean.LeaseRemindBean;
import myyb.jxrj.com.utils.SpfsUtils;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The goods reports (Goods II) from their screens. Goods I's rows (commodity, saleOrder, salesReturn, stockAdjust)
 * are inserted with its keys; each test searches for its own client or commodity, so other tests' rows stay out.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsReportsTest {

    /**
     * Shared store; rows are inserted into it and tests read the stored rows back.
     */
    private Store store;
    /**
     * The login token is also passed straight to ModelPresenterImpl for calls made outside the
     * screens.
     */
    private String token;

    @Before
    public void setUp() {
        store = TestServer.store();
        // Logs in as the user with this phone number.
        token = store.login(store.userByPhone("13900000001"));
        SpfsUtils.write(App.getInstance(), "token", token);
        // Loads the user's details with a blocking call so that App holds them before any screen
        // starts.
        App.getInstance().setUserInfo((UserDetails) new ModelPresenterImpl().user(token).toBlocking().first());
    }

    /**
     * ButterKnife ignores clicks until a posted runnable re-enables them; a test that ended before it ran leaves
     * them off for the next test (the looper is reset in between), so the flag is set back here and the looper run.
     */
    @Before
    public void clicksEnabled() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The flag is static, hence the null target.
        enabled.setBoolean(null, true);
    }

    @After
    public void idle() {
        // Runs work still queued on the main looper, including ButterKnife's re-enabling runnable.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Map<String, Object> row(String table, Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        // Reads kv as key/value pairs; an odd count would index past the end and throw.
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        // Every row is put in branch "总校", overriding any branch given in kv.
        r.put("branch", "总校");
        // Returns the stored row itself, which the sales return test later changes in place.
        return store.insert(table, r);
    }

    private Map<String, Object> commodity(String name, double amount, int stockCall, double cost) {
        // Each commodity gets its own new "乐器" category row, whose id is stored as a string.
        String type = String.valueOf(row("category", "typeName", "乐器").get("id"));
        // The price is fixed at "100.00"; stockCall is stored as a string and cost as a number.
        return row("commodity", "type", type, "commodityName", name, "brand", "雅马哈", "price", "100.00",
                "amount", amount, "stockCall", String.valueOf(stockCall), "cost", cost, "lease", 1);
    }

    /** A sale of count units at 100.00 with the given discount; integral 1 makes it a points redemption. */
    private Map<String, Object> order(String client, Map<String, Object> c, int count, String offer, int integral) {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("commodityId", c.get("id"));
        line.put("commodityName", c.get("commodityName"));
        line.put("brand", "雅马哈");
        line.put("price", "100.00");
        line.put("count", count);
        // For example, count 2 gives "200.00", and with offer "20.00" handleMoney is
        // String.valueOf(200 - 20.0), which is "180.0".
        String money = (100 * count) + ".00";
        // orderNo is "S" plus the client, and the order date is today at 10:00.
        return row("saleOrder", "orderNo", "S" + client, "client", client, "contactPhone", "13811112222", "money", money,
                "offerMoney", offer, "handleMoney", String.valueOf(100 * count - Double.parseDouble(offer)),
                "payType", 0, "note", "", "xdate", LocalDate.now() + " 10:00:00", "seller", "管理员", "integral", integral,
                "returned", 0, "list", Arrays.asList(line));
    }

    /**
     * Starts the report, waits for its opening (unsearched) loads, so that they can't land after the search, then searches
     * for the text and waits until the text view shows the expected value.
     */
    private <T extends Activity> T search(Class<T> screen, String text, int shown, String expected) throws Exception {
        T view = Robolectric.buildActivity(screen).setup().get();
        // Non-empty text marks the end of the first opening load.
        TestServer.await(() -> ((TextView) view.findViewById(shown)).getText().length() > 0);
        TestServer.loaded(view); // and the second opening load, on resume
        ((EditText) view.findViewById(R.id.search_et)).setText(text);
        // performClick fires the listener directly rather than through GoodsSupport.click.
        view.findViewById(R.id.search).performClick();
        TestServer.await(() -> expected.equals(((TextView) view.findViewById(shown)).getText().toString()));
        return view;
    }

    private static int rows(Activity view) {
        PanelAdapter table = ((ScrollablePanel) view.findViewById(R.id.scrollable_panel)).getPanelAdapter();
        // The panel counts its header as a row, so it is subtracted; -1 means no adapter has been
        // set yet.
        return table == null ? -1 : table.getRowCount() - 1;
    }

    /** Scrolls the report sideways to this column (cells are a screen wide) and down to its last row, as a user. */
    private static void scrollTo(Activity view, int column) {
        // The panel's first child holds the header row at index 0 (its second child being the
        // column header list) and the row list at index 1.
        ViewGroup panel = (ViewGroup) ((ViewGroup) view.findViewById(R.id.scrollable_panel)).getChildAt(0);
        RecyclerView header = (RecyclerView) ((ViewGroup) panel.getChildAt(0)).getChildAt(1);
        RecyclerView rows = (RecyclerView) panel.getChildAt(1);
        // Lays the panel out so that widths are known before scrolling.
        GoodsSupport.frame(panel);
        // Scrolls left by the width of every column to reach column 0, whatever the earlier
        // position.
        header.scrollBy(-header.getWidth() * header.getAdapter().getItemCount(), 0);
        // Then right by column - 1 widths; for example column 4 moves three cell widths.
        header.scrollBy(header.getWidth() * (column - 1), 0);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        // A second layout lets the panel react to the scroll, which is what can trigger loading
        // the next page.
        GoodsSupport.frame(panel);
    }

    @Test
    public void salesFlowShowsWhatWasReceivedAfterTheDiscount() throws Exception {
        order("流水客户", commodity("长笛", 5, 1, 60), 2, "20.00", 0);
        // 2 × 100.00 = 200.00, less the 20.00 discount, means 180.00 received.
        SalesWaterActivity view = search(SalesWaterActivity.class, "流水客户", R.id.num, "180.00");
        assertEquals("20.00", ((TextView) view.findViewById(R.id.offer)).getText().toString());
        // A single sale gives a single row.
        assertEquals(1, rows(view));
    }

    @Test
    public void salesSummaryProfitIsTakingsLessCostPrice() throws Exception {
        order("汇总客户", commodity("竖笛", 5, 1, 60), 2, "20.00", 0);
        // Takings 180.00 less cost 2 × 60 = 120 leaves a profit of 60.00.
        SalesSummaryActivity view = search(SalesSummaryActivity.class, "汇总客户", R.id.num, "180.00");
        assertEquals("60.00", ((TextView) view.findViewById(R.id.money)).getText().toString());
    }

    @Test
    public void salesReturnReportTotalsTheRefunds() throws Exception {
        Map<String, Object> o = order("退货客户", commodity("口琴", 5, 1, 0), 1, "10.00", 0);
        // The stored order is changed after insertion into a returned one with a 90.00 refund,
        // i.e. 100.00 less the 10.00 discount.
        o.put("returned", 1);
        o.put("returnMoney", "90.00");
        o.put("tdate", LocalDate.now() + " 11:00:00");
        o.put("operator", "管理员");
        assertEquals(1, rows(search(SalesReturnActivity.class, "退货客户", R.id.money, "90.00")));
    }

    @Test
    public void pointsReportTotalsThePointsRedeemed() throws Exception {
        order("积分客户", commodity("谱架", 5, 1, 0), 1, "0", 1);
        // Only the first order has integral 1, so the points total is 1 × 100 = 100 from one row,
        // and the 200 of the second sale is left out.
        order("积分客户", commodity("琴包", 5, 1, 0), 2, "0", 0);
        assertEquals(1, rows(search(IntegralStatementsActivity.class, "积分客户", R.id.num, "100")));
    }

    @Test
    public void adjustmentReportListsTheStockChangesOfTheSearchedGoods() throws Exception {
        Map<String, Object> c = commodity("调音器", 3, 1, 0);
        // The adjustment row moves stock from 1 by 2 to 3.
        row("stockAdjust", "commodityId", c.get("id"), "commodityName", "调音器", "brand", "雅马哈", "typeId", c.get("type"),
                "typeName", "乐器", "agoStock", 1.0, "count", 2.0, "afterStock", 3.0, "type", 1, "tdate", LocalDate.now() + " 09:00:00",
                "operator", "管理员", "note", "");
        InventoryAdjustmentActivity view = Robolectric.buildActivity(InventoryAdjustmentActivity.class).setup().get();
        TestServer.loaded(view); // the opening loads
        ((EditText) view.findViewById(R.id.search_et)).setText("调音器");
        view.findViewById(R.id.search).performClick();
        // Passes once the search narrows the table to this one adjustment.
        TestServer.await(() -> rows(view) == 1);
    }

    @Test
    public void inventoryAssetsValueTheStockAtCostPrice() throws Exception {
        commodity("资产鼓", 3, 1, 20);
        commodity("资产鼓槌", 4, 1, 2.5);
        // "资产鼓" matches both names: 3 × 20 + 4 × 2.5 = 60 + 10 = 70.00 over 2 rows.
        assertEquals(2, rows(search(InventoryAssetsActivity.class, "资产鼓", R.id.num, "70.00")));
    }

    @Test
    public void inventoryAssetsPagesWithoutRepeatingRows() throws Exception {
        // 21 matching commodities, one more than the page of 20.
        for (int n = 0; n < 21; n++) commodity("翻页鼓" + n, 1, 1, 0);
        InventoryAssetsActivity view = Robolectric.buildActivity(InventoryAssetsActivity.class).setup().get();
        TestServer.loaded(view);
        ((EditText) view.findViewById(R.id.search_et)).setText("翻页鼓");
        view.findViewById(R.id.search).performClick();
        TestServer.loaded(view);
        assertEquals(20, rows(view));
        scrollTo(view, 4); // the 成本价 cell of row 20 ends the page
        TestServer.loaded(view);
        // Scrolling to the end loads the one remaining row, making 21 with none repeated.
        assertEquals(21, rows(view));
    }

    @Test
    public void costPriceRevisionIsStoredAndAnEmptyCostRefused() throws Exception {
        Map<String, Object> c = commodity("节拍器", 3, 1, 0);
        // A bean carrying only the id and the name, passed in the way the list screen would pass
        // it.
        StockReport.ListBean bean = new Gson().fromJson("{\"id\":" + c.get("id") + ",\"commodityName\":\"节拍器\"}",
                StockReport.ListBean.class);
        RevisePriceActivity view = Robolectric.buildActivity(RevisePriceActivity.class,
                new Intent().putExtra("bean", bean)).setup().get();
        view.findViewById(R.id.save).performClick();
        // Saving with the cost field empty is refused with the server's missing-parameter message.
        TestServer.await(() -> "缺少参数: cost".equals(TestServer.shownText()));
        ((EditText) view.findViewById(R.id.cost)).setText("45.5");
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's debounce lets the next click through
        view.findViewById(R.id.save).performClick();
        // The stored cost becomes the number 45.5.
        TestServer.await(() -> Double.valueOf(45.5).equals(c.get("cost")));
    }

    @Test
    public void insufficientStockListsGoodsBelowTheirAlarmLine() throws Exception {
        // Only "琴弦A", with stock 2 below its alarm line of 5, counts; "琴弦B" at 9 does not, so the
        // count shown is "1".
        commodity("琴弦A", 2, 5, 0);
        commodity("琴弦B", 9, 5, 0);
        search(InsufficientInventoryActivity.class, "琴弦", R.id.money, "1");
    }

    @Test
    public void leaseRecordAndReminderShowTheLeasesOut() throws Exception {
        Map<String, Object> c = commodity("大提琴", 2, 1, 0);
        // Commodity ids and counts are passed as JSON array strings; the lease date is two days
        // ahead.
        new ModelPresenterImpl().addLease(token, "提醒客户", "13800000000", "", "", "[" + c.get("id") + "]", "[1]",
                LocalDate.now().plusDays(2).toString(), "0", "100", "100", "0").toBlocking().first();
        // The reminder screen, searched for the client, must list one lease.
        search(LeaseActivity.class, "提醒客户", R.id.num, "1");
        LeaseRecordActivity view = Robolectric.buildActivity(LeaseRecordActivity.class).setup().get();
        TestServer.loaded(view); // the opening loads
        ((EditText) view.findViewById(R.id.search_et)).setText("提醒客户");
        view.findViewById(R.id.search).performClick();
        TestServer.await(() -> rows(view) == 1);
        PanelAdapter table = ((ScrollablePanel) view.findViewById(R.id.scrollable_panel)).getPanelAdapter();
        // Creates and binds cell (1,1) directly instead of scrolling to it.
        RecyclerView.ViewHolder cell = table.onCreateViewHolder(view.findViewById(R.id.scrollable_panel), table.getItemViewType(1, 1));
        table.onBindViewHolder(cell, 1, 1); // 规格和品牌
        assertEquals("雅马哈", ((TextView) cell.itemView.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void leaseRecordLoadsItsNextPageAtTheEnd() throws Exception {
        Map<String, Object> c = commodity("中提琴", 80, 1, 0);
        // 11 leases with counts 1 to 11 need 66 units in total, within the stock of 80.
        for (int n = 1; n <= 11; n++) {
            new ModelPresenterImpl().addLease(token, "翻页客户", "13800000000", "", "", "[" + c.get("id") + "]", "[" + n + "]",
                    LocalDate.now().plusDays(2).toString(), "0", "100", "100", "0").toBlocking().first();
        }
        LeaseRecordActivity view = Robolectric.buildActivity(LeaseRecordActivity.class).setup().get();
        TestServer.loaded(view); // the opening loads
        ((EditText) view.findViewById(R.id.search_et)).setText("翻页客户");
        view.findViewById(R.id.search).performClick();
        // The first page holds 10 of the 11 leases.
        TestServer.await(() -> rows(view) == 10);
        scrollTo(view, 4); // the 租赁日期 cell of row 10 ends the page
        TestServer.await(() -> rows(view) == 11);
        // Column 3 brings the count column into view, so the 11th lease's count "11" can be found.
        scrollTo(view, 3);
        assertNotNull(GoodsSupport.find(view.findViewById(R.id.scrollable_panel), "11")); // 租赁数量 of the 11th lease
    }

    /** The rows a swipe list holds. */
    private static List<?> listed(View root) {
        // getOriginAdapter unwraps the swipe menu's adapter to reach the quick adapter holding the
        // data.
        return ((BaseQuickAdapter<?, ?>) ((SwipeMenuRecyclerView) root.findViewById(R.id.recyclerview)).getOriginAdapter()).getData();
    }

    @Test
    public void leaseReminderRetriesAFailedPageAndStartsAgainAtPageOne() throws Exception {
        Map<String, Object> c = commodity("翻页提醒琴", 21, 1, 0);
        // 21 clients, "翻页提醒00" to "翻页提醒20", one more than a page of 20.
        for (int n = 0; n <= 20; n++) {
            new ModelPresenterImpl().addLease(token, String.format("翻页提醒%02d", n), "13800000000", "", "", "[" + c.get("id") + "]",
                    "[1]", LocalDate.now().plusDays(2).toString(), "0", "100", "100", "0").toBlocking().first();
        }
        try {
            // Only created, so the opening load can be awaited before start and resume trigger the
            // next one.
            ActivityController<LeaseActivity> screen = Robolectric.buildActivity(LeaseActivity.class).create();
            LeaseActivity view = screen.get();
            View root = view.findViewById(android.R.id.content);
            TextView num = view.findViewById(R.id.num);
            TestServer.await(() -> num.getText().length() > 0); // the load on opening, then the one on resuming
            // Cleared so that the following wait sees only the load on resume.
            num.setText("");
            screen.start().resume().visible();
            TestServer.await(() -> num.getText().length() > 0);
            num.setText("");
            ((EditText) view.findViewById(R.id.search_et)).setText("翻页提醒");
            GoodsSupport.click(view.findViewById(R.id.search));
            TestServer.await(() -> "21".equals(num.getText().toString()));
            // The total reads 21 while the first page lists 20.
            assertEquals(20, listed(root).size());
            GoodsSupport.refused(() -> TestServer.loadMore(view.findViewById(R.id.easy)));
            TestServer.loadMore(view.findViewById(R.id.easy)); // the failed page again, not the one after it
            TestServer.await(() -> listed(root).size() == 21);
            screen.pause().resume(); // back on the screen: page 1 anew, not page 2 once more
            // Waits for the reload to replace the 21 rows, then expects page one's 20 again.
            TestServer.await(() -> listed(root).size() != 21);
            assertEquals(20, listed(root).size());
            // Loading more after the reload must fetch page two, getting back to 21.
            TestServer.loadMore(view.findViewById(R.id.easy));
            TestServer.await(() -> listed(root).size() == 21);
            ((EditText) view.findViewById(R.id.search_et)).setText("翻页提醒20");
            GoodsSupport.click(view.findViewById(R.id.search));
            TestServer.await(() -> "1".equals(num.getText().toString()));
            // A narrower search lists just the one matching client.
            assertEquals(1, listed(root).size());
            assertEquals("翻页提醒20", ((LeaseRemindBean.ListBean) listed(root).get(0)).getClient());
        } finally { // this month's leases beyond one page would upset the lease record report's paging test
            store.table("lease").removeIf(l -> String.valueOf(l.get("client")).startsWith("翻页提醒"));
        }
    }

    @Test
    public void salesReturnListRetriesAFailedPageAndOutlivesItsScreen() throws Exception {
        Map<String, Object> c = commodity("退单翻页琴", 0, 1, 0);
        // 21 orders, one client each, for a commodity with zero stock.
        for (int n = 0; n <= 20; n++) order(String.format("退单翻页%02d", n), c, 1, "0.00", 0);
        myyb.jxrj.com.activity.educational.SalesReturnActivity view =
                Robolectric.buildActivity(myyb.jxrj.com.activity.educational.SalesReturnActivity.class).setup().get();
        View today = view.getSupportFragmentManager().getFragments().get(0).getView(); // the 本日 tab
        // Waits for the tab's opening load, so that the search result can be told apart from it.
        TestServer.await(() -> !listed(today).isEmpty()); // its load on opening, before the search
        List<?> opened = listed(today);
        ((EditText) view.findViewById(R.id.search_et)).setText("退单翻页");
        GoodsSupport.click(view.findViewById(R.id.search));
        // Compared by identity: the search has landed once the adapter holds a new list.
        TestServer.await(() -> listed(today) != opened);
        assertEquals(20, listed(today).size());
        GoodsSupport.refused(() -> TestServer.loadMore(today.findViewById(R.id.easy)));
        TestServer.loadMore(today.findViewById(R.id.easy)); // the failed page again, not the one after it
        TestServer.await(() -> listed(today).size() == 21);
        // The 21st row, at index 20, is expected to be "退单翻页00".
        assertEquals("退单翻页00", ((ConsumerBean.ListBeanX) listed(today).get(20)).getClient());

        // Left before its lists arrive: their answers come after the views are unbound. What the main thread
        // throws from a scheduled answer goes to its uncaught-exception handler, which ends the app on a device.
        Throwable[] crash = new Throwable[1];
        // The handler is swapped only for the duration of the check and restored in finally.
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            ActivityController<myyb.jxrj.com.activity.educational.SalesReturnActivity> left =
                    Robolectric.buildActivity(myyb.jxrj.com.activity.educational.SalesReturnActivity.class).setup();
            View tab = left.get().getSupportFragmentManager().getFragments().get(0).getView();
            // Destroyed straight after setup, before the tab's requests have answered.
            left.pause().stop().destroy();
            // Ends on either a caught exception or an answer reaching the unbound tab's list.
            TestServer.await(() -> crash[0] != null || !listed(tab).isEmpty());
        } finally {
            main.setUncaughtExceptionHandler(before);
        }
        assertNull(crash[0]);
    }
}
