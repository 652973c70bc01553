/* Stand-in for the device that hosts the app: starts the backend replacement and runs the app's
 * screens under Robolectric, printing each screen reached. Run by the README's start command. */
package host;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import myyb.jxrj.com.EducationalActivity;
import myyb.jxrj.com.Presenter.LoginPresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.View.LoginView;
import myyb.jxrj.com.activity.educational.SMSFindActivity;
import myyb.jxrj.com.bean.LoginBean;
import myyb.jxrj.com.model.LoginModelImpl;
import myyb.jxrj.com.utils.SpfsUtils;

import server.Backend;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Start {

    private static void reached(Activity screen) {
        System.out.println("screen reached: " + screen.getClass().getSimpleName());
    }

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start(0);
        System.setProperty("server.url", backend.url());
        System.out.println("server replacement at " + backend.url());

        SMSFindActivity find = Robolectric.buildActivity(SMSFindActivity.class).setup().get();
        reached(find);
        ((EditText) find.findViewById(R.id.ed_sms_phone)).setText("13900000001");
        find.findViewById(R.id.bt_next).performClick();
        Intent next = shadowOf(find).getNextStartedActivity();
        reached(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get());

        final String[] token = new String[1];
        LoginPresenter presenter = new LoginPresenter(new LoginModelImpl());
        presenter.attachView(new LoginView() {
            public String getUsername() { return "13900000001"; }
            public String getPassword() { return "123456"; }
            public void onSuccess(LoginBean bean) { token[0] = bean.getToken(); }
            public void showLoding(String code) { }
            public void hideLoding() { }
            public void showResult(String msg) { }
            public void showErr(String msg) { System.out.println("login failed: " + msg); }
        });
        presenter.login();
        for (int i = 0; i < 500 && token[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        System.out.println("logged in as 13900000001, token " + token[0]);
        SpfsUtils.write(Robolectric.setupActivity(SMSFindActivity.class), "token", token[0]);
        reached(Robolectric.buildActivity(EducationalActivity.class).setup().get());
        backend.stop();
    }
}
