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

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import myyb.jxrj.com.activity.educational.AddPaymentActivity;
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
        android.support.v7.widget.RecyclerView rv = view(list, R.id.recyclerview);
        assertEquals(1, rv.getAdapter().getItemCount());
    }
}
