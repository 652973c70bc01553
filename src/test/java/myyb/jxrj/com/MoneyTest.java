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

import com.google.gson.Gson;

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
import static org.robolectric.Shadows.shadowOf;

/** Money jobs (income and expenses, course payments, balances, finance reports) through their screens. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    private Store store;

    @Before
    public void setUp() {
        store = TestServer.store();
        SpfsUtils.write(RuntimeEnvironment.getApplication(), "token", store.login(store.userByPhone("13900000001")));
        App.getInstance().setUserInfo(new Gson().fromJson("{\"name\":\"管理员\",\"branch\":\"总校\"}", UserDetails.class));
    }

    static <T extends View> T view(Activity a, int id) {
        return a.findViewById(id);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Taps the item with this text in the newest dialog (the action sheets). */
    static void pick(String label) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = find(d.getWindow().getDecorView(), label);
        assertNotNull("no item " + label, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String label) {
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
        view(add, R.id.select_type).performClick();
        pick("微信");
        view(add, R.id.save).performClick();
        TestServer.await(() -> "添加成功".equals(TestServer.shownText()));

        PaymentRegistrationActivity list = Robolectric.buildActivity(PaymentRegistrationActivity.class).setup().get();
        type(list, R.id.search_et, "收支客户甲");
        view(list, R.id.search).performClick();
        TestServer.await(() -> "150.00".equals(text(list, R.id.num)));
        RecyclerView rv = view(list, R.id.recyclerview);
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static <T extends Activity> T search(Class<T> screen, String query) {
        T a = Robolectric.buildActivity(screen).setup().get();
        type(a, R.id.search_et, query);
        view(a, R.id.search).performClick();
        return a;
    }

    @Test
    public void topUpFindsStudentAndRaisesCourseBalance() throws Exception {
        Map<String, Object> st = store.insert("student", row("name", "缴费学员", "phone", "13822220001", "sex", "0", "branch", "总校"));
        Map<String, Object> c = store.insert("course", row("courseName", "钢琴缴费课", "courseType", 1, "branch", "总校"));
        Map<String, Object> sc = store.insert("studentCourse", row("studentId", st.get("id"), "courseId", c.get("id"),
                "courseName", "钢琴缴费课", "lessons", 2.0, "balance", 50.0, "validity", ""));
        CaptureTopupActivity a = search(CaptureTopupActivity.class, "13822220001");
        TestServer.await(() -> "缴费学员".equals(text(a, R.id.name)));
        view(a, R.id.content_payment).performClick();
        pick("钢琴缴费课");
        view(a, R.id.select_type).performClick();
        pick("支付宝");
        type(a, R.id.money, "1000");
        type(a, R.id.giving_money, "100");
        type(a, R.id.classnum, "20");
        type(a, R.id.giving_classnum, "2");
        view(a, R.id.days).performClick();
        pick("完成");
        view(a, R.id.save).performClick();
        TestServer.await(a::isFinishing);
        assertEquals(1150.0, sc.get("balance"));
        assertEquals(24.0, sc.get("lessons"));
        assertEquals(today(), sc.get("validity"));
        Map<String, Object> pay = store.table("payment").get(store.table("payment").size() - 1);
        assertEquals(1, pay.get("mode"));
        assertEquals("缴费学员", pay.get("name"));
    }

    @Test
    public void paymentRecordsListTotalAndOpenOne() throws Exception {
        for (String m : new String[]{"300", "200"}) {
            store.insert("payment", row("name", "记录学员", "phone", "13833330000", "courseName", "古筝", "time", today() + " 10:00:00",
                    "money", Double.valueOf(m), "giftMoney", 10.0, "classNumber", 10.0, "giftClass", 1.0, "mode", 2,
                    "validity", "2030-01-01", "note", "备注" + m, "operator", "管理员", "branch", "总校"));
        }
        CaptureActivity list = search(CaptureActivity.class, "记录学员");
        TestServer.await(() -> "500.00".equals(text(list, R.id.num)));
        RecyclerView rv = view(list, R.id.recyclerview);
        rv.getChildAt(0).findViewById(R.id.view).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        CaptureQueryActivity one = Robolectric.buildActivity(CaptureQueryActivity.class, open).setup().get();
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
        TestServer.await(() -> "950.00".equals(text(fees, R.id.money)));

        myyb.jxrj.com.activity.educational.remind.CourseFeeActivity remind =
                search(myyb.jxrj.com.activity.educational.remind.CourseFeeActivity.class, "余额学员");
        List<Fragment> tabs = remind.getSupportFragmentManager().getFragments();
        TestServer.await(() -> "1".equals(((TextView) tabs.get(0).getView().findViewById(R.id.num)).getText().toString())
                && "1".equals(((TextView) tabs.get(1).getView().findViewById(R.id.num)).getText().toString()));
        ((ViewGroup) view(remind, R.id.tl_4)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView expiring = tabs.get(1).getView().findViewById(R.id.recyclerview);
        assertEquals("3天", ((TextView) expiring.getChildAt(0).findViewById(R.id.day)).getText().toString());
    }
}
