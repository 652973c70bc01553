package myyb.jxrj.com;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import myyb.jxrj.com.Presenter.LoginPresenter;
import myyb.jxrj.com.View.LoginView;
import myyb.jxrj.com.activity.NewPassWordActivity;
import myyb.jxrj.com.activity.educational.SMSFindActivity;
import myyb.jxrj.com.bean.LoginBean;
import myyb.jxrj.com.model.LoginModelImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login and forgotten-password jobs against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    /** A login screen stand-in: what the user typed, and what the presenter reported. */
    static class Login implements LoginView {
        final String user, password;
        LoginBean bean;
        String err;

        Login(String user, String password) {
            this.user = user;
            this.password = password;
        }

        public String getUsername() { return user; }
        public String getPassword() { return password; }
        public void onSuccess(LoginBean loginBean) { bean = loginBean; }
        public void showLoding(String code) { }
        public void hideLoding() { }
        public void showResult(String msg) { }
        public void showErr(String msg) { err = msg; }
    }

    @Before
    public void setUp() {
        TestServer.start();
    }

    private Login login(String user, String password) throws Exception {
        Login view = new Login(user, password);
        LoginPresenter presenter = new LoginPresenter(new LoginModelImpl());
        presenter.attachView(view);
        presenter.login();
        TestServer.await(() -> view.bean != null || view.err != null);
        return view;
    }

    @Test
    public void loginGivesTokenOrServerMessage() throws Exception {
        Login ok = login("13900000001", "123456");
        assertNull(ok.err);
        assertNotNull(ok.bean.getToken());

        assertEquals("账号或密码错误", login("13900000001", "654321").err);
        assertEquals("手机号和密码不能为空", login("13900000001", "").err);
    }

    private NewPassWordActivity newPassword(String phone, String password, String again) {
        SMSFindActivity find = Robolectric.buildActivity(SMSFindActivity.class).setup().get();
        ((EditText) find.findViewById(R.id.ed_sms_phone)).setText(phone);
        find.findViewById(R.id.bt_next).performClick();
        Intent next = shadowOf(find).getNextStartedActivity();
        assertTrue(find.isFinishing());
        NewPassWordActivity screen = Robolectric.buildActivity(NewPassWordActivity.class, next).setup().get();
        ((EditText) screen.findViewById(R.id.ed_new_password)).setText(password);
        ((EditText) screen.findViewById(R.id.ed_affirm_password)).setText(again);
        screen.findViewById(R.id.bt_affirm).performClick();
        return screen;
    }

    @Test
    public void forgottenPasswordSetsTheNextLogin() throws Exception {
        NewPassWordActivity screen = newPassword("13900000002", "abc123", "abc123");
        TestServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            return screen.isFinishing();
        });
        assertNotNull(login("13900000002", "abc123").bean);
        assertEquals("账号或密码错误", login("13900000002", "123456").err);
    }

    @Test
    public void forgottenPasswordMismatchOrUnknownPhoneChangesNothing() throws Exception {
        NewPassWordActivity mismatch = newPassword("13900000003", "abc123", "abc124");
        assertEquals("两次密码输入不一致", TestServer.shownText());
        assertFalse(mismatch.isFinishing());

        NewPassWordActivity unknown = newPassword("13911112222", "abc123", "abc123");
        TestServer.await(() -> "该手机号未注册".equals(TestServer.shownText()));
        assertFalse(unknown.isFinishing());
        assertNotNull(login("13900000003", "123456").bean);
    }
}
