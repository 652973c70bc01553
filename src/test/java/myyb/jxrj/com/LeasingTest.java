/*
 * Drives the lease and practice-count screens under Robolectric against TestServer's Store and
 * checks the rows they leave. Some tests build their state through the app's own
 * ModelPresenterImpl calls, blocking on each Observable with toBlocking().first(), and then open
 * the screen under test with a hand-made intent. Others walk from screen to screen through the
 * intents each one started. setUp signs in as the admin and keeps the token for those direct
 * calls. clicksEnabled resets ButterKnife's shared debounce flag so that a previous test can't
 * swallow a first click. Results are read from the store's lease, leasePayment and practiceCredit
 * tables after waiting for the screen's answer.
 */
package myyb.jxrj.com;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.twiceyuan.dropdownmenu.DropdownMenu;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeAdapterWrapper;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.activity.LeaseReturnActivity;
import myyb.jxrj.com.activity.LeaseReturnSettlementActivity;
import myyb.jxrj.com.activity.educational.AddLeaseActivity;
import myyb.jxrj.com.activity.educational.AddPracticeCheckingActivity;
import myyb.jxrj.com.activity.educational.ExtendedDaysActivity;
import myyb.jxrj.com.activity.educational.PracticeCheckingActivity;
import myyb.jxrj.com.activity.educational.SufficientManageActivity;
import myyb.jxrj.com.activity.educational.LeaseManageActivity;
import myyb.jxrj.com.activity.educational.LeaseSettlementActivity;
import myyb.jxrj.com.activity.educational.RenewalRegistrationActivity;
import myyb.jxrj.com.app.App;
import myyb.jxrj.com.bean.LeaseBean;
import myyb.jxrj.com.bean.SufficientBean;
import myyb.jxrj.com.bean.UserDetails;
import myyb.jxrj.com.utils.SpfsUtils;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Leasing and practice-count jobs (Goods II) against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class LeasingTest {

    /**
     * The server's store: tests seed rows into it and read what the screens' requests wrote.
     */
    private Store store;
    /**
     * The session token of the admin, passed to each ModelPresenterImpl call made directly.
     */
    private String token;

    @Before
    public void setUp() {
        store = TestServer.store();
        token = store.login(store.userByPhone("13900000001"));
        SpfsUtils.write(App.getInstance(), "token", token);
        // The user detail comes from the same API call the app makes, taking the first emitted
        // item, so the branch and name match the stored admin.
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
        // enabled is static, so null stands for the target object.
        enabled.setBoolean(null, true);
    }

    @After
    public void idle() {
        // Runs the tasks still queued so they don't run into the next test's state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A lease-able commodity row of Goods I's table, with its stock, in a category of its own ("<name>类"). */
    private Map<String, Object> commodity(String name, double amount) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("typeName", name + "类");
        t.put("branch", "总校");
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("commodityName", name);
        // The category is inserted first, and its id, as a string, is the commodity's type.
        c.put("type", String.valueOf(store.insert("category", t).get("id")));
        c.put("brand", "雅马哈");
        c.put("price", "100.00");
        // Marks the commodity lease-able, which the lease screens need to list it.
        c.put("lease", 1);
        c.put("amount", amount);
        c.put("branch", "总校");
        return store.insert("commodity", c);
    }

    /** Leases one unit through the app's own call and returns the stored lease as the list shows it. */
    private LeaseBean.ListBean lease(Map<String, Object> c, String client, String rent, String payRent, String deposit) {
        // Leases one unit: an id list of one and a count list of [1], due in three days, with the
        // given deposit, rent and rent paid.
        new ModelPresenterImpl().addLease(token, client, "13800000000", "", "", "[" + c.get("id") + "]", "[1]",
                LocalDate.now().plusDays(3).toString(), deposit, rent, payRent, "0").toBlocking().first();
        LeaseBean all = (LeaseBean) new ModelPresenterImpl().getLease(token, client, "", "", "总校").toBlocking().first();
        // The first lease listed for this client, so the client name must be unique to the test.
        return all.getList().get(0);
    }

    private static void pick(String text) {
        View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's debounce take the next click
    }

    /**
     * Depth-first over the view tree; it returns the first view whose whole text equals text, or
     * null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The stored lease row with this number, read live from the table, or null when none has it.
     */
    private Map<String, Object> stored(String leaseNo) {
        for (Map<String, Object> l : store.table("lease")) {
            if (leaseNo.equals(l.get("leaseNo"))) return l;
        }
        return null;
    }

    /** The first shown row (in the list or its child lists) that holds this text. */
    private static View shown(View root, String text) throws Exception {
        // Waits until the text appears, since screens fill their lists after an asynchronous
        // answer.
        TestServer.await(() -> find(root, text) != null);
        return find(root, text);
    }

    @Test
    public void leaseFromACartOfLeaseableGoodsLowersTheirStock() throws Exception {
        Map<String, Object> guitar = commodity("租赁吉他", 3);
        ActivityController<AddLeaseActivity> screen = Robolectric.buildActivity(AddLeaseActivity.class).setup();
        AddLeaseActivity add = screen.get();
        RecyclerView types = add.findViewById(R.id.typeRecyclerView);
        // Waits for the categories to load before scrolling, since an empty adapter gives no last
        // position.
        TestServer.await(() -> types.getAdapter().getItemCount() > 0);
        types.scrollToPosition(types.getAdapter().getItemCount() - 1); // this test's type is the newest
        ((View) shown(types, "租赁吉他类").getParent()).performClick();
        ViewGroup goods = add.findViewById(R.id.recyclerView);
        shown(goods, "租赁吉他");
        // The goods list was waited on for this commodity, whose row is the first child.
        View plus = goods.getChildAt(0).findViewById(R.id.add);
        for (int i = 0; i < 2; i++) {
            // Each up event at the button's right edge adds one unit, so two passes put two in the
            // cart.
            plus.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, plus.getWidth() - 1, 1, 0));
            // Idling between taps lets the second tap through ButterKnife's debounce.
            shadowOf(Looper.getMainLooper()).idle();
        }
        add.findViewById(R.id.settlement).performClick();
        LeaseSettlementActivity settle = Robolectric.buildActivity(LeaseSettlementActivity.class,
                shadowOf(add).getNextStartedActivity()).setup().get();
        // The settlement screen's fields are present once this one is found.
        TestServer.await(() -> settle.findViewById(R.id.shifuzujin) != null);
        ((EditText) settle.findViewById(R.id.name)).setText("租赁客户");
        ((EditText) settle.findViewById(R.id.phone)).setText("13800000009");
        ((TextView) settle.findViewById(R.id.eDate)).setText(LocalDate.now().plusDays(10).toString());
        ((EditText) settle.findViewById(R.id.yufuyajin)).setText("500");
        ((EditText) settle.findViewById(R.id.zujinjine)).setText("200");
        ((EditText) settle.findViewById(R.id.shifuzujin)).setText("100");
        settle.findViewById(R.id.toPay).performClick();
        // Three in stock less the two leased leaves 1, compared as a Double as the store keeps it.
        TestServer.await(() -> Double.valueOf(1).equals(guitar.get("amount")));
        Map<String, Object> l = store.table("lease").get(store.table("lease").size() - 1);
        assertEquals("租赁客户", l.get("client"));
        // The lease's single detail carries the two units from the cart.
        assertEquals(2, ((Map<?, ?>) ((List<?>) l.get("details")).get(0)).get("count"));
        assertEquals("500.00", l.get("deposit"));
        screen.destroy(); // leaves the EventBus, whose cart posts other screens' tests make
    }

    @Test
    public void leaseListFiltersUnreturnedAndDueWithinAWeek() throws Exception {
        Map<String, Object> c = commodity("列表琴", 5);
        // Three leases of one unit each, due in 3, 20 and 3 days.
        for (int days : new int[]{3, 20, 3}) {
            new ModelPresenterImpl().addLease(token, "列表客户" + days, "13800000000", "", "", "[" + c.get("id") + "]", "[1]",
                    LocalDate.now().plusDays(days).toString(), "0", "100", "100", "0").toBlocking().first();
        }
        // Returns the newest lease, one of the two due in three days.
        new ModelPresenterImpl().leaseReturn(token, store.table("lease").get(store.table("lease").size() - 1).get("leaseNo")
                + "", "", "0", "", "0").toBlocking().first();
        LeaseManageActivity view = Robolectric.buildActivity(LeaseManageActivity.class).setup().get();
        TextView num = view.findViewById(R.id.num);
        TestServer.await(() -> num.getText().length() > 0); // the first load, before the search
        ((EditText) view.findViewById(R.id.search_et)).setText("列表客户");
        view.findViewById(R.id.search).performClick();
        // All three leases match the search.
        TestServer.await(() -> "3".equals(num.getText().toString()));
        DropdownMenu filter = view.findViewById(R.id.dm_dropdown2);
        // The first filter item leaves the two unreturned leases, due in 3 and 20 days.
        filter.getListView().performItemClick(null, 0, 0);
        TestServer.await(() -> "2".equals(num.getText().toString()));
        // The second item leaves only the unreturned lease due within a week, the 3-day one.
        filter.getListView().performItemClick(null, 1, 1);
        TestServer.await(() -> "1".equals(num.getText().toString()));
    }

    /** The newest intent the screen started for this screen class (skipping e.g. permission requests). */
    private static Intent started(Activity from, Class<?> screen) {
        Intent next;
        // Drains started intents, dropping those for other classes; it returns null when none is
        // left.
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && (next.getComponent() == null || !screen.getName().equals(next.getComponent().getClassName())));
        return next;
    }

    /** A student row of People's table (a2's keys). */
    private Map<String, Object> student(String name, String phone) {
        // Sex and branch set so the student is listed under the admin's 总校.
        Map<String, Object> st = new LinkedHashMap<>();
        st.put("name", name);
        st.put("phone", phone);
        st.put("sex", "1");
        st.put("branch", "总校");
        return store.insert("student", st);
    }

    @Test
    public void addedPracticeCountsAreListedAndTheirValidityExtended() throws Exception {
        student("充次学员", "13700000001");
        AddPracticeCheckingActivity add = Robolectric.buildActivity(AddPracticeCheckingActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.search_et)).setText("13700000001");
        add.findViewById(R.id.search).performClick();
        // The name field is filled only after the search's answer.
        TestServer.await(() -> ((TextView) add.findViewById(R.id.name)).getText().toString().startsWith("充次学员"));
        ((EditText) add.findViewById(R.id.money)).setText("300");
        ((EditText) add.findViewById(R.id.frequency)).setText("10");
        // The 15th of next month exists in every month and lies past today.
        LocalDate until = LocalDate.now().plusMonths(1).withDayOfMonth(15);
        add.findViewById(R.id.validity).performClick();
        // Chooses that date in the date picker dialog and confirms it with 确定.
        TestServer.pick("确定", until.getYear(), until.getMonthValue(), until.getDayOfMonth());
        add.findViewById(R.id.save).performClick();
        TestServer.await(() -> "添加成功".equals(TestServer.shownText()));

        // resume is called again after setup; the screen's list is then searched.
        SufficientManageActivity list = Robolectric.buildActivity(SufficientManageActivity.class).setup().resume().get();
        ((EditText) list.findViewById(R.id.search_et)).setText("充次学员");
        list.findViewById(R.id.search).performClick();
        SwipeMenuRecyclerView rows = list.findViewById(R.id.recyclerview);
        // The new credit shows the ten counts added.
        shown(rows, "剩余次数：10");
        // The count shown above the list is one matching student.
        assertEquals("1", ((TextView) list.findViewById(R.id.num)).getText().toString());

        // The swipe item "延长天数" opens the extension with the row and type 1 (the menu can't slide open here).
        SufficientBean.ListBean bean = (SufficientBean.ListBean) ((BaseQuickAdapter<?, ?>)
                ((SwipeAdapterWrapper) rows.getAdapter()).getOriginAdapter()).getItem(0);
        // The same extras the swipe item passes: the row as sBean and type 1.
        ExtendedDaysActivity extend = Robolectric.buildActivity(ExtendedDaysActivity.class,
                new Intent().putExtra("sBean", bean).putExtra("type", 1)).setup().get();
        ((EditText) extend.findViewById(R.id.days)).setText("5");
        extend.findViewById(R.id.save).performClick();
        Map<String, Object> credit = store.row("practiceCredit", bean.getId());
        // Five days added to the 15th give the 20th of the same month as the new validity.
        TestServer.await(() -> until.plusDays(5).toString().equals(credit.get("validity")));
    }

    @Test
    public void practiceCountListRetriesAFailedPage() throws Exception {
        // 21 credits, n = 0 to 20, one more than a page of 20.
        for (int n = 0; n <= 20; n++) {
            Map<String, Object> credit = new LinkedHashMap<>();
            credit.put("name", String.format("翻页充次%02d", n));
            // Distinct phone numbers, from 13700011000 up.
            credit.put("phone", "1370001" + (1000 + n));
            credit.put("sex", "1");
            credit.put("branch", "总校");
            credit.put("frequency", 5);
            credit.put("overFrequency", 5);
            credit.put("validity", "2030-01-01");
            store.insert("practiceCredit", credit);
        }
        // Only created, so the load on opening can be awaited apart from the one on resuming.
        ActivityController<SufficientManageActivity> screen = Robolectric.buildActivity(SufficientManageActivity.class).create();
        SufficientManageActivity list = screen.get();
        TextView num = list.findViewById(R.id.num);
        TestServer.await(() -> num.getText().length() > 0); // the load on opening, then the one on resuming
        // Clearing the count lets the next wait tell a fresh answer from the earlier one.
        num.setText("");
        screen.start().resume().visible();
        TestServer.await(() -> num.getText().length() > 0);
        num.setText("");
        ((EditText) list.findViewById(R.id.search_et)).setText("翻页充次");
        list.findViewById(R.id.search).performClick();
        SwipeMenuRecyclerView rows = list.findViewById(R.id.recyclerview);
        // The total of 21 matches, of which the first page holds 20.
        TestServer.await(() -> "21".equals(num.getText().toString()));
        assertEquals(20, ((BaseQuickAdapter<?, ?>) rows.getOriginAdapter()).getData().size());
        GoodsSupport.refused(() -> TestServer.loadMore(list.findViewById(R.id.easy)));
        TestServer.loadMore(list.findViewById(R.id.easy)); // the failed page again, not the one after it
        // 21 = the 20 shown plus the one row of the retried page.
        TestServer.await(() -> ((BaseQuickAdapter<?, ?>) rows.getOriginAdapter()).getData().size() == 21);
    }

    @Test
    public void scannedStudentCodeOpensThePracticeCheckIn() throws Exception {
        student("扫码学员", "13700000002");
        // With the camera granted, the qr button can start CaptureActivity, found below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SufficientManageActivity list = Robolectric.buildActivity(SufficientManageActivity.class).setup().get();
        list.findViewById(R.id.qr).performClick();
        // The result CaptureActivity returns on success, holding the student's phone as the
        // scanned text.
        Intent scan = new Intent().putExtra(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS)
                .putExtra(CodeUtils.RESULT_STRING, "13700000002");
        shadowOf(list).receiveResult(started(list, CaptureActivity.class), Activity.RESULT_OK, scan);
        // An array holds the intent, since the lambda can't assign a local variable.
        Intent[] next = new Intent[1];
        TestServer.await(() -> (next[0] = started(list, PracticeCheckingActivity.class)) != null);
        PracticeCheckingActivity check = Robolectric.buildActivity(PracticeCheckingActivity.class, next[0]).setup().get();
        // The check-in screen opens filled with the student whose phone was scanned.
        assertEquals("扫码学员", ((TextView) check.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void returnSettlesRentMinusPaidMinusDepositOrTheEditedAmountAndRestocks() throws Exception {
        Map<String, Object> piano = commodity("电子琴", 2);
        // Rent 300, rent paid 100, deposit 50.
        LeaseBean.ListBean bean = lease(piano, "归还客户", "300", "100", "50");
        // Two in stock less the one leased.
        assertEquals(1.0, piano.get("amount"));

        LeaseReturnActivity view = Robolectric.buildActivity(LeaseReturnActivity.class,
                new Intent().putExtra("bean", bean)).setup().get();
        View line = (View) shown(view.findViewById(R.id.recyclerview), "电子琴").getParent();
        // The line shows the commodity's price of 100.00 and its brand.
        assertEquals("¥100.00", ((TextView) line.findViewById(R.id.money)).getText().toString());
        assertEquals("雅马哈", ((TextView) line.findViewById(R.id.content)).getText().toString());
        view.findViewById(R.id.toPay).performClick();
        Intent next = shadowOf(view).getNextStartedActivity();
        LeaseReturnSettlementActivity settle = Robolectric.buildActivity(LeaseReturnSettlementActivity.class, next).setup().get();
        EditText due = settle.findViewById(R.id.yufuyajin);
        // Amount due 300 − 100 − 50 = 150.00, before any edit.
        assertEquals("150.00", due.getText().toString());

        // The edited amount overrides the computed one and is what gets paid.
        due.setText("120");
        settle.findViewById(R.id.payType).performClick();
        pick("微信");
        settle.findViewById(R.id.save).performClick();
        Map<String, Object> l = stored(bean.getLeaseNo());
        // Status 1 marks the lease returned.
        TestServer.await(() -> Integer.valueOf(1).equals(l.get("status")));
        // The returned unit puts the stock back to two.
        assertEquals(2.0, piano.get("amount"));
        Map<String, Object> last = store.table("leasePayment").get(store.table("leasePayment").size() - 1);
        // The return payment is stored with payContent 4, the edited money and mode 2 for 微信.
        assertEquals(4, last.get("payContent"));
        assertEquals("120.00", last.get("payMoney"));
        assertEquals(2, last.get("mode"));
    }

    @Test
    public void renewalMovesTheDueDateForwardOnly() throws Exception {
        // A lease of one unit due in three days, the date the renewal must pass.
        LeaseBean.ListBean bean = lease(commodity("小提琴", 1), "续租客户", "200", "200", "0");
        RenewalRegistrationActivity view = Robolectric.buildActivity(RenewalRegistrationActivity.class,
                new Intent().putExtra("bean", bean)).setup().get();
        view.findViewById(R.id.eDate).performClick();
        TestServer.pick("确定"); // the picker opens on today
        view.findViewById(R.id.save).performClick();
        // Today is before the due date three days on, so the renewal is refused.
        TestServer.await(() -> "续租日期须晚于原归还日期".equals(TestServer.shownText()));

        // The 15th of next month is always later than today plus three days, so this date is
        // accepted.
        LocalDate next = LocalDate.now().plusMonths(1).withDayOfMonth(15);
        String due = next.toString();
        view.findViewById(R.id.eDate).performClick();
        TestServer.pick("确定", next.getYear(), next.getMonthValue(), next.getDayOfMonth());
        ((EditText) view.findViewById(R.id.money)).setText("80");
        view.findViewById(R.id.save).performClick();
        Map<String, Object> l = stored(bean.getLeaseNo());
        TestServer.await(() -> "续租成功".equals(TestServer.shownText())); // answered: the whole renewal is stored
        // The new due date replaces the old one, which moves to xddate.
        assertEquals(due, l.get("ydate"));
        assertEquals(bean.getYdate(), l.get("xddate"));
        assertEquals("80.00", l.get("renewalMoney"));
        List<Map<String, Object>> pays = store.table("leasePayment");
        // The renewal payment is stored with payContent 3.
        assertEquals(3, pays.get(pays.size() - 1).get("payContent"));
    }
}
