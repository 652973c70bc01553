/*
 * Tests for the finance screens: income and expense entry, course top-ups found by search or scan,
 * payment records, course fee balances and reminder tabs, paged lists after a refused load-more,
 * the practice fee plan, per-channel totals, the handover report and several sales and lease
 * reports. setUp saves a token and sets App's user from a JSON object holding only a name and a
 * branch, with no server round trip. Most tests put rows into Store tables, open a list through
 * search (open, wait for the opening load, type, tap search), then wait on two-decimal totals or
 * shown text with TestServer.await and read back the stored rows.
 */
package myyb.jxrj.com;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kelin.scrollablepanel.library.ScrollablePanel;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import myyb.jxrj.com.activity.educational.AddPaymentActivity;
import myyb.jxrj.com.activity.educational.ExerciseFeesActivity;
import myyb.jxrj.com.activity.educational.PaymenyDetailsActivity;
import myyb.jxrj.com.activity.educational.financial.BalanceActivity;
import myyb.jxrj.com.activity.educational.financial.ChargeDetailActivity;
import myyb.jxrj.com.activity.educational.financial.FillingDetailsActivity;
import myyb.jxrj.com.activity.educational.financial.FinancialClassificationActivity;
import myyb.jxrj.com.activity.educational.financial.LeasingSubsidiaryActivity;
import myyb.jxrj.com.activity.educational.financial.OrderDetailsActivity;
import myyb.jxrj.com.activity.educational.financial.PaymentDetailsActivity;
import myyb.jxrj.com.activity.educational.financial.SuccessEntity;
import myyb.jxrj.com.activity.educational.financial.SuccessionActivity;
import myyb.jxrj.com.adapter.educational.PaymentRegistrationAdapter;
import myyb.jxrj.com.activity.educational.CaptureTopupActivity;
import myyb.jxrj.com.activity.educational.coursefee.CourseFeeActivity;
import myyb.jxrj.com.activity.educational.financial.CaptureActivity;
import myyb.jxrj.com.activity.educational.financial.CaptureQueryActivity;
import myyb.jxrj.com.activity.educational.PaymentRegistrationActivity;
import myyb.jxrj.com.app.App;
import myyb.jxrj.com.bean.UserDetails;
import myyb.jxrj.com.utils.SpfsUtils;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Money jobs (income and expenses, course payments, balances, finance reports) through their screens. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    private Store store;

    @Before
    public void setUp() {
        store = TestServer.store();
        // The token is stored under the key the app reads, before any screen opens and sends
        // requests.
        SpfsUtils.write(RuntimeEnvironment.getApplication(), "token", store.login(store.userByPhone("13900000001")));
        // This user's branch matches the rows inserted below, and its name is the operator that
        // the saved rows are expected to carry.
        App.getInstance().setUserInfo(new Gson().fromJson("{\"name\":\"管理员\",\"branch\":\"总校\"}", UserDetails.class));
    }

    static <T extends View> T view(Activity a, int id) {
        // The generic return lets callers get a typed view without a cast.
        return a.findViewById(id);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idles the main looper after the click, so dialogs and posted work from it exist before
        // the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the item with this text in the newest dialog (the action sheets). */
    static void pick(String label) {
        // Unlike a parent-walking click, this clicks the matched text view itself and does not
        // idle first, so the sheet has to be showing already and its item view has to be
        // clickable.
        Dialog d = ShadowDialog.getLatestDialog();
        View v = find(d.getWindow().getDecorView(), label);
        assertNotNull("no item " + label, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String label) {
        // contentEquals compares against the CharSequence directly, so styled text matches as well
        // as plain strings.
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), label);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void addIncomeThenListShowsItWithTotal() throws Exception {
        AddPaymentActivity add = Robolectric.buildActivity(AddPaymentActivity.class).setup().get();
        type(add, R.id.name, "收支客户甲");
        type(add, R.id.phone, "13811110000");
        type(add, R.id.money, "150");
        ((RadioButton) view(add, R.id.shouru)).setChecked(true);
        click(add, R.id.select_type);
        pick("微信");
        click(add, R.id.save);
        TestServer.await(() -> "添加成功".equals(TestServer.shownText()));

        PaymentRegistrationActivity list = search(PaymentRegistrationActivity.class, "收支客户甲");
        // A single row of 150 gives the total "150.00", so the total follows the search filter.
        TestServer.await(() -> "150.00".equals(text(list, R.id.num)));
        RecyclerView rv = view(list, R.id.recyclerview);
        assertEquals(1, rv.getAdapter().getItemCount());

        PaymentRegistrationActivity none = search(PaymentRegistrationActivity.class, "无此收支客户");
        // A search with no match shows the empty view and resets the total to "0.00".
        TestServer.await(() -> view(none, R.id.emptyView).getVisibility() == View.VISIBLE && "0.00".equals(text(none, R.id.num)));
        assertEquals("暂时没有收支，马上添加吧", text(none, R.id.emptyTV));
    }

    static Map<String, Object> row(Object... kv) {
        // Builds an ordered row from alternating key/value arguments without storing it; an odd
        // count throws at kv[i + 1].
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String today() {
        // The ISO yyyy-MM-dd form matches the dates that the pickers store.
        return LocalDate.now().toString();
    }

    static <T extends Activity> T search(Class<T> screen, String query) throws Exception {
        T a = Robolectric.buildActivity(screen).setup().get();
        // Waits for the opening load before searching, so its answer cannot overwrite the search
        // results.
        TestServer.loaded(a);
        type(a, R.id.search_et, query);
        click(a, R.id.search);
        return a;
    }

    @Test
    public void topUpFindsStudentAndRaisesCourseBalance() throws Exception {
        Map<String, Object> st = store.insert("student", row("name", "缴费学员", "phone", "13822220001", "sex", "0", "branch", "总校"));
        // courseType 1 on the course row is the value this test expects the top-up screen to
        // accept.
        Map<String, Object> c = store.insert("course", row("courseName", "钢琴缴费课", "courseType", 1, "branch", "总校"));
        Map<String, Object> sc = store.insert("studentCourse", row("studentId", st.get("id"), "courseId", c.get("id"),
                "courseName", "钢琴缴费课", "lessons", 2.0, "balance", 50.0, "validity", ""));
        // A parent account with the student's phone is where the payment message card is sent.
        store.addUser("缴费家长", "13822220001", "123456", "1"); // the student's parent account
        GoodsSupport.pointsRule("100", "5");
        CaptureTopupActivity a = search(CaptureTopupActivity.class, "13800000404");
        // An unknown phone shows the not-found prompt, and the form stays empty.
        TestServer.await(() -> "未找到该学员".equals(TestServer.shownText()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        click(a, R.id.qrcode); // the scanned code carries the student's phone
        // The scan result carries the student's phone, which fills in the student's name once the
        // lookup answers.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("result_type", 1).putExtra("result_string", "13822220001"));
        TestServer.await(() -> "缴费学员".equals(text(a, R.id.name)));
        click(a, R.id.content_payment);
        pick("钢琴缴费课");
        click(a, R.id.select_type);
        pick("支付宝");
        type(a, R.id.money, "1000");
        type(a, R.id.giving_money, "100");
        type(a, R.id.classnum, "20");
        type(a, R.id.giving_classnum, "2");
        click(a, R.id.days);
        pick("完成");
        click(a, R.id.save);
        TestServer.await(a::isFinishing);
        // The balance is 50 already held, plus 1000 paid, plus 100 given, which makes 1150.
        assertEquals(1150.0, sc.get("balance"));
        // The lessons are 2 already held, plus 20 bought, plus 2 given, which makes 24.
        assertEquals(24.0, sc.get("lessons"));
        assertEquals(today(), sc.get("validity"));
        Map<String, Object> pay = store.table("payment").get(store.table("payment").size() - 1);
        // The pay channel chosen in the sheet is stored as mode 1.
        assertEquals(1, pay.get("mode"));
        assertEquals("缴费学员", pay.get("name"));
        assertEquals(50, GoodsSupport.points(st.get("id")), 0); // 1000 yuan paid (the 100 given earn nothing): 10 × 5
        String card = TestServer.newestMessage("13822220001");
        // The card is a '|'-separated string: the paid amount has two decimals and the lesson
        // figure is the new total of 24.
        assertTrue(card, card.contains("|缴费充值|") && card.contains("|您好，缴费学员已在我校缴费充值|缴费学员|钢琴缴费课|支付宝|1000.00|24|"));
    }

    @Test
    public void topUpWithoutADateKeepsTheValidityShown() throws Exception {
        Map<String, Object> st = store.insert("student", row("name", "无期学员", "phone", "13822220002", "sex", "0", "branch", "总校"));
        Map<String, Object> c = store.insert("course", row("courseName", "无期课", "courseType", 1, "branch", "总校"));
        store.insert("studentCourse", row("studentId", st.get("id"), "courseId", c.get("id"), "courseName", "无期课",
                "lessons", 0.0, "balance", 0.0, "validity", "2030-01-01"));
        CaptureTopupActivity a = search(CaptureTopupActivity.class, "13822220002");
        TestServer.await(() -> "无期学员".equals(text(a, R.id.name)));
        click(a, R.id.content_payment);
        pick("无期课");
        click(a, R.id.select_type);
        pick("现金");
        type(a, R.id.money, "100");
        // With no date picked, the stored validity has to stay 2030-01-01 and not be cleared.
        click(a, R.id.save); // no date picked
        TestServer.await(a::isFinishing);
        RecyclerView rows = view(search(CourseFeeActivity.class, "无期学员"), R.id.recyclerview);
        // The course fee list shows the row only after its search answers, so the wait covers both
        // the row count and the name.
        TestServer.await(() -> rows.getChildCount() == 1
                && "无期学员".contentEquals(((TextView) rows.getChildAt(0).findViewById(R.id.name)).getText()));
        assertEquals("有效期止：2030-01-01", ((TextView) rows.getChildAt(0).findViewById(R.id.courseTime)).getText().toString());
    }

    @Test
    public void paymentRecordsListTotalAndOpenOne() throws Exception {
        for (String m : new String[]{"300", "200"}) {
            store.insert("payment", row("name", "记录学员", "phone", "13833330000", "courseName", "古筝", "time", today() + " 10:00:00",
                    "money", Double.valueOf(m), "giftMoney", 10.0, "classNumber", 10.0, "giftClass", 1.0, "mode", 2,
                    "validity", "2030-01-01", "note", "备注" + m, "operator", "管理员", "branch", "总校"));
        }
        CaptureActivity list = search(CaptureActivity.class, "记录学员");
        // The two records sum to 300 + 200, shown as "500.00".
        TestServer.await(() -> "500.00".equals(text(list, R.id.num)));
        RecyclerView rv = view(list, R.id.recyclerview);
        rv.getChildAt(0).findViewById(R.id.view).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        CaptureQueryActivity one = Robolectric.buildActivity(CaptureQueryActivity.class, open).setup().get();
        // The first row shown is the 200 record, which the detail screen opens through its intent.
        assertEquals("备注200", text(one, R.id.note));
    }

    @Test
    public void courseFeeBalancesAndReminders() throws Exception {
        Map<String, Object> st = store.insert("student", row("name", "余额学员", "phone", "13844440000", "sex", "1", "branch", "总校"));
        store.insert("studentCourse", row("studentId", st.get("id"), "courseId", 1, "courseName", "低余额课", "lessons", 3.0,
                "balance", 150.0, "validity", LocalDate.now().plusDays(30).toString()));
        store.insert("studentCourse", row("studentId", st.get("id"), "courseId", 2, "courseName", "快到期课", "lessons", 8.0,
                "balance", 800.0, "validity", LocalDate.now().plusDays(3).toString()));
        CourseFeeActivity fees = search(CourseFeeActivity.class, "余额学员");
        // The shown total is the sum of both course balances: 150 + 800 gives "950.00".
        TestServer.await(() -> "950.00".equals(text(fees, R.id.money)));

        myyb.jxrj.com.activity.educational.remind.CourseFeeActivity remind =
                search(myyb.jxrj.com.activity.educational.remind.CourseFeeActivity.class, "余额学员");
        List<Fragment> tabs = remind.getSupportFragmentManager().getFragments();
        // Each reminder tab shows a count of 1 for this student, one per course.
        TestServer.await(() -> "1".equals(((TextView) tabs.get(0).getView().findViewById(R.id.num)).getText().toString())
                && "1".equals(((TextView) tabs.get(1).getView().findViewById(R.id.num)).getText().toString()));
        ((ViewGroup) view(remind, R.id.tl_4)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView expiring = tabs.get(1).getView().findViewById(R.id.recyclerview);
        // The first row of the second tab is the course that lapses three days from today, shown
        // as "3天".
        assertEquals("3天", ((TextView) expiring.getChildAt(0).findViewById(R.id.day)).getText().toString());

        // Left before its tabs' lists arrive: their answers, which come after the screen is gone, are let go with it.
        org.robolectric.android.controller.ActivityController<myyb.jxrj.com.activity.educational.remind.CourseFeeActivity> left =
                Robolectric.buildActivity(myyb.jxrj.com.activity.educational.remind.CourseFeeActivity.class).setup();
        // The tab count views are kept before destroying, so the test can check afterwards that
        // late answers never wrote into them.
        List<Fragment> gone = left.get().getSupportFragmentManager().getFragments();
        TextView[] goneNums = {gone.get(0).getView().findViewById(R.id.num), gone.get(1).getView().findViewById(R.id.num)};
        // Destroyed before its tabs' answers are handled.
        left.pause().stop().destroy();
        List<Fragment> after = Robolectric.buildActivity(myyb.jxrj.com.activity.educational.remind.CourseFeeActivity.class)
                .setup().get().getSupportFragmentManager().getFragments(); // asked after them
        // The new screen's counts are filled only after the older requests were answered, so by
        // now the destroyed tabs would already have been written to if their answers were used.
        TestServer.await(() -> !((TextView) after.get(0).getView().findViewById(R.id.num)).getText().toString().isEmpty()
                && !((TextView) after.get(1).getView().findViewById(R.id.num)).getText().toString().isEmpty());
        assertEquals("", goneNums[0].getText().toString() + goneNums[1].getText());
    }

    /** Waits for a new tip with the server's refusal. */
    private static void awaitRefusal(Dialog before) throws Exception {
        // Requires a dialog other than the one passed in and the session-expired text, so an older
        // tip cannot satisfy the wait.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != before && "登录已失效，请重新登录".equals(TestServer.shownText()));
    }

    @Test
    public void courseAndChannelTapsAfterTheirListFailedToLoad() throws Exception {
        TestServer.refused(() -> {
            CaptureTopupActivity topup = Robolectric.buildActivity(CaptureTopupActivity.class).setup().get();
            awaitRefusal(null);
            // The tap has to do nothing harmful when the course list failed to load.
            click(topup, R.id.content_payment); // no course list to pick from
            FinancialClassificationActivity classes = Robolectric.buildActivity(FinancialClassificationActivity.class).setup().get();
            TestServer.loaded(classes);
            while (shadowOf(classes).getNextStartedActivity() != null) ; // the permission requests on opening
            click(classes, R.id.view1); // no channel totals to open
            assertNull(shadowOf(classes).getNextStartedActivity());
        });
    }

    /** The rows a list screen (or tab) shows. */
    static List<?> rows(View screen) {
        RecyclerView rv = screen.findViewById(R.id.recyclerview);
        // Swipe lists wrap their adapter, so it is unwrapped first; either way the data comes from
        // the BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) (rv instanceof SwipeMenuRecyclerView ? ((SwipeMenuRecyclerView) rv).getOriginAdapter() : rv.getAdapter())).getData();
    }

    /** The loading dialog of a screen or tab, shown while its requests are out. */
    static Dialog loading(Object screen) throws Exception {
        // Any object that is not an Activity is treated as a fragment. The field is looked up on
        // the base class, so it must be declared there.
        java.lang.reflect.Field f = (screen instanceof Activity ? myyb.jxrj.com.base.BaseActivity.class
                : myyb.jxrj.com.base.BaseFragment.class).getDeclaredField("dialog");
        f.setAccessible(true);
        return (Dialog) f.get(screen);
    }

    /** Waits until the loading dialog has closed and stayed closed for half a second: every request sent is answered. */
    static void quiet(Dialog loading) throws Exception {
        // q counts checks in a row that find the dialog closed and goes back to 0 whenever the
        // dialog shows again. Ten checks about 50 ms apart are needed, which is roughly half a
        // second.
        for (int q = 0; q < 10; q = loading.isShowing() ? 0 : q + 1) {
            TestServer.await(() -> !loading.isShowing());
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** With page one of 21 rows shown, a load-more the server refuses, then one it answers, shows the 21st row. */
    private void failedLoadMoreThenRetry(Object screen, View list) throws Exception {
        quiet(loading(screen));
        // One full first page of 20 rows out of 21 has to be shown before the refused load-more.
        assertEquals(20, rows(list).size());
        Dialog before = ShadowDialog.getLatestDialog();
        TestServer.refused(() -> {
            TestServer.loadMore(list.findViewById(R.id.easy));
            // The latest dialog is taken before the block, so only a tip raised by this load-more
            // ends the wait.
            awaitRefusal(before);
        });
        TestServer.loadMore(list.findViewById(R.id.easy));
        // Row 21 appears only if the second request asked again for the page that failed.
        TestServer.await(() -> rows(list).size() == 21);
    }

    @Test
    public void pagedListsLoadTheNextPageAgainAfterAFailedLoadMore() throws Exception {
        String now = today() + " 09:00:00";
        for (int i = 0; i < 21; i++) {
            store.insert("incomeExpense", row("client", "翻页收支" + i, "contact", "1", "description", "", "type", 0, "mode", 0,
                    "money", 1.0, "note", "", "operator", "管理员", "branch", "总校", "ddate", now));
            store.insert("payment", row("name", "翻页缴费" + i, "phone", "1", "courseName", "古筝", "time", now, "money", 1.0,
                    "mode", 0, "operator", "管理员", "branch", "总校"));
            Map<String, Object> st = store.insert("student", row("name", "翻页课费" + i, "phone", "1", "sex", "0", "branch", "总校"));
            // Validity two days from today places each course in the reminder screen's expiring
            // tab (index 1).
            store.insert("studentCourse", row("studentId", st.get("id"), "courseId", 1, "courseName", "翻页课", "lessons", 1.0,
                    "balance", 100.0, "validity", LocalDate.now().plusDays(2).toString()));
        }
        Activity a = search(PaymentRegistrationActivity.class, "翻页收支");
        failedLoadMoreThenRetry(a, a.getWindow().getDecorView());
        a = search(CaptureActivity.class, "翻页缴费");
        failedLoadMoreThenRetry(a, a.getWindow().getDecorView());
        a = search(CourseFeeActivity.class, "翻页课费");
        failedLoadMoreThenRetry(a, a.getWindow().getDecorView());

        a = Robolectric.buildActivity(myyb.jxrj.com.activity.educational.remind.CourseFeeActivity.class).setup().get();
        Fragment expiring = ((myyb.jxrj.com.activity.educational.remind.CourseFeeActivity) a).getSupportFragmentManager().getFragments().get(1);
        // The tab's opening load has to settle before searching, or its answer could replace the
        // search results.
        quiet(loading(expiring));
        type(a, R.id.search_et, "翻页课费");
        click(a, R.id.search);
        ((ViewGroup) view(a, R.id.tl_4)).getChildAt(1).performClick();
        failedLoadMoreThenRetry(expiring, expiring.getView());
    }

    @Test
    public void incomeExpenseReportNetsExpensesAndOpensOne() throws Exception {
        store.insert("incomeExpense", row("client", "明细客户", "contact", "1", "description", "房租", "type", 0, "mode", 0,
                "money", 300.0, "note", "", "operator", "管理员", "branch", "总校", "ddate", today() + " 09:00:00"));
        store.insert("incomeExpense", row("client", "明细客户", "contact", "1", "description", "水电", "type", 1, "mode", 0,
                "money", 120.0, "note", "", "operator", "管理员", "branch", "总校", "ddate", today() + " 10:00:00"));
        PaymentDetailsActivity report = search(PaymentDetailsActivity.class, "明细客户");
        // The expense counts against the income: 300 - 120 gives "180.00".
        TestServer.await(() -> "180.00".equals(text(report, R.id.money)));

        PaymentRegistrationActivity list = search(PaymentRegistrationActivity.class, "明细客户");
        TestServer.await(() -> "180.00".equals(text(list, R.id.num)));
        Intent open = new Intent().putExtra("bean", (java.io.Serializable)
                ((PaymentRegistrationAdapter) ((SwipeMenuRecyclerView) view(list, R.id.recyclerview)).getOriginAdapter()).getItem(0));
        PaymenyDetailsActivity one = Robolectric.buildActivity(PaymenyDetailsActivity.class, open).setup().get();
        // Item 0 is the expense, and its amount is shown negated as "-120.0".
        assertEquals("-120.0", text(one, R.id.money));
        assertEquals("水电", text(one, R.id.description));
        Robolectric.buildActivity(PaymenyDetailsActivity.class).setup(); // opened without a record by the teacher and student screens
    }

    @Test
    public void practiceFeePlanSavedThenEdited() throws Exception {
        ExerciseFeesActivity a = Robolectric.buildActivity(ExerciseFeesActivity.class).setup().get();
        click(a, R.id.save);
        // Saving without a deduction mode shows the prompt and stores nothing.
        TestServer.await(() -> "请选择扣费方式".equals(TestServer.shownText()));
        click(a, R.id.koufenzhong);
        type(a, R.id.fenzhong, "30");
        type(a, R.id.money, "5");
        click(a, R.id.save);
        TestServer.await(() -> "添加成功".equals(TestServer.shownText()));

        ExerciseFeesActivity b = Robolectric.buildActivity(ExerciseFeesActivity.class).setup().get();
        // The second screen loads the stored plan, so it waits for the minutes field before
        // editing.
        TestServer.await(() -> "30".equals(text(b, R.id.fenzhong)));
        type(b, R.id.money, "6");
        type(b, R.id.chaochufenzhong, "0.5");
        click(b, R.id.save);
        TestServer.await(() -> "修改成功".equals(TestServer.shownText()));
        List<Map<String, Object>> plans = new java.util.ArrayList<>();
        for (Map<String, Object> r : store.table("feeSetting")) if ("总校".equals(r.get("branch"))) plans.add(r);
        // The edit updated the existing row, so the branch still has one plan, with program 1.
        assertEquals(1, plans.size());
        assertEquals(1, plans.get(0).get("program"));
        ExerciseFeesActivity c = Robolectric.buildActivity(ExerciseFeesActivity.class).setup().get();
        TestServer.await(() -> "30".equals(text(c, R.id.fenzhong)));
        assertEquals("6", text(c, R.id.money));
        assertEquals("0.5", text(c, R.id.chaochufenzhong));
    }

    @Test
    public void classificationSumsEverySourcePerChannel() throws Exception {
        // A branch of its own keeps other tests' payments out of the totals.
        App.getInstance().setUserInfo(new Gson().fromJson("{\"name\":\"管理员\",\"branch\":\"分类分校\"}", UserDetails.class));
        String now = today() + " 08:00:00";
        store.insert("payment", row("mode", 0, "money", 500.0, "time", now, "branch", "分类分校"));
        store.insert("incomeExpense", row("type", 1, "mode", 0, "money", 50.0, "ddate", now, "branch", "分类分校"));
        store.insert("practiceTimeTopup", row("mode", 1, "money", 80.0, "time", now, "branch", "分类分校"));
        // The 2001 payment falls outside the month picked below and must not be counted.
        store.insert("payment", row("mode", 0, "money", 999.0, "time", "2001-01-01 08:00:00", "branch", "分类分校"));
        org.robolectric.android.controller.ActivityController<FinancialClassificationActivity> shown =
                Robolectric.buildActivity(FinancialClassificationActivity.class).setup();
        FinancialClassificationActivity a = shown.get();
        click(a, R.id.month);
        // Cash is 500 paid minus 50 spent, giving 450; the top-up in mode 1 gives 80.
        TestServer.await(() -> "450.00".equals(text(a, R.id.cash)) && "80.00".equals(text(a, R.id.alipay)));
        // The overall total is 450 + 80, which makes 530.
        assertEquals("530.00", text(a, R.id.money));
        click(a, R.id.view1);
        BalanceActivity cash = Robolectric.buildActivity(BalanceActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("500.00", text(cash, R.id.paymentRecord));
        // The cash breakdown shows the payments and the expense separately, with the expense
        // negated.
        assertEquals("-50.00", text(cash, R.id.incomeExpenditure));

        // The screen turns with the period picker open: no picker stays that could not hand its range on, and one
        // opened anew does.
        click(a, R.id.choose);
        // Recreated while the period picker is open. The picker fragment found by tag must be gone
        // afterwards, so a fresh one is opened.
        shown.recreate();
        FinancialClassificationActivity turned = shown.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(turned.getSupportFragmentManager().findFragmentByTag("year_month_day"));
        click(turned, R.id.choose);
        // A range from 2010-01-01 to 2010-01-02 holds none of the rows, so the total falls to
        // "0.00".
        TestServer.pick("确定", 2010, 1, 1, 2010, 1, 2);
        TestServer.await(() -> "0.00".equals(text(turned, R.id.money)));
    }

    @Test
    public void handoverOfOneOperatorForTheDay() throws Exception {
        store.addUser("交班员乙", "13900000099", "123456", "0");
        String now = today() + " 11:00:00";
        store.insert("payment", row("mode", 0, "money", 100.0, "time", now, "operator", "交班员乙", "branch", "总校"));
        store.insert("payment", row("mode", 0, "money", 700.0, "time", now, "operator", "管理员", "branch", "总校"));
        // A sale returned by the second operator with a refund of 20.
        store.insert("saleOrder", row("payType", 0, "handleMoney", "20.00", "xdate", now, "seller", "管理员", "returnMode", 2,
                "returnMoney", "20.00", "tdate", now, "operator", "交班员乙", "branch", "总校"));
        SuccessionActivity a = Robolectric.buildActivity(SuccessionActivity.class).setup().get();
        TestServer.loaded(a);
        click(a, R.id.name);
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "交班员乙") != null);
        pick("交班员乙");
        RecyclerView rv = view(a, R.id.recyclerview);
        // After picking the operator the report has 10 rows, and row 0 shows cash 100.00, which is
        // only their own payment without the admin's 700.
        TestServer.await(() -> "交班员乙".equals(text(a, R.id.name)) && rv.getAdapter().getItemCount() == 10
                && "100.00".equals(((SuccessEntity) ((BaseQuickAdapter) rv.getAdapter()).getItem(0)).getCash()));
        SuccessEntity total = (SuccessEntity) ((BaseQuickAdapter) rv.getAdapter()).getItem(0);
        // The return shows as -20.00 in row 0's WeChat column and as 20.00 in row 8's.
        assertEquals("-20.00", total.getWeChat());
        assertEquals("20.00", ((SuccessEntity) ((BaseQuickAdapter) rv.getAdapter()).getItem(8)).getWeChat());
    }

    @Test
    public void practiceLeaseAndSalesReportsTotalWhatWasStored() throws Exception {
        String now = today() + " 12:00:00";
        store.insert("practiceCreditTopup", row("name", "充次学员", "phone", "1", "branch", "总校", "time", now, "money", "200",
                "mode", 0, "frequency", 10, "validity", "2030-01-01", "operator", "管理员", "note", ""));
        store.insert("practiceTimeTopup", row("name", "充时学员", "phone", "1", "branch", "总校", "time", now, "money", 90.0,
                "mode", 0, "minute", 60, "giftMinute", 0, "validity", "2030-01-01", "operator", "管理员", "note", ""));
        store.insert("leasePayment", row("client", "租赁客户", "phone", "1", "branch", "总校", "payContent", 0, "payMoney", "300",
                "mode", 0, "ddate", now, "operator", "管理员"));
        store.insert("leasePayment", row("client", "租赁客户", "phone", "1", "branch", "总校", "payContent", 1, "payMoney", "40",
                "mode", 0, "ddate", now, "operator", "管理员"));
        store.insert("saleOrder", row("client", "销售客户", "contactPhone", "1", "branch", "总校", "xdate", now, "money", "100",
                "offerMoney", "10", "handleMoney", "90", "payType", 0, "seller", "管理员", "note", ""));
        store.insert("saleOrder", row("client", "退货客户", "contactPhone", "1", "branch", "总校", "xdate", now, "money", "50",
                "handleMoney", "50", "payType", 0, "seller", "管理员", "returnMode", 0, "returnMoney", "30", "tdate", now,
                "operator", "管理员", "returnNote", ""));
        ChargeDetailActivity charge = search(ChargeDetailActivity.class, "充次学员");
        FillingDetailsActivity filling = search(FillingDetailsActivity.class, "充时学员");
        LeasingSubsidiaryActivity lease = search(LeasingSubsidiaryActivity.class, "租赁客户");
        OrderDetailsActivity order = search(OrderDetailsActivity.class, "销售客户");
        myyb.jxrj.com.activity.educational.financial.SalesReturnActivity returns =
                search(myyb.jxrj.com.activity.educational.financial.SalesReturnActivity.class, "退货客户");
        TestServer.await(() -> "200.00".equals(text(charge, R.id.money)) && "90.00".equals(text(filling, R.id.money))
                && "340.00".equals(text(lease, R.id.money)) && "90.00".equals(text(order, R.id.money))
                && "10.00".equals(text(order, R.id.offerMoneyTot)) && "30.00".equals(text(returns, R.id.money)));
        assertEquals(3, ((ScrollablePanel) view(lease, R.id.scrollable_panel)).getPanelAdapter().getRowCount());
    }
}
