/* Stand-in for the device that hosts the app: starts the backend replacement and runs the app's
 * screens under Robolectric from the launcher, printing each screen reached. Run by the README's start command. */
package host;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import myyb.jxrj.com.R;
import myyb.jxrj.com.activity.educational.WelcomeActivity;

import server.Backend;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Start {

    private static <T extends Activity> T reached(T screen) {
        System.out.println("screen reached: " + screen.getClass().getSimpleName());
        return screen;
    }

    /** Lets the screen run (requests, delays) until it starts the next one, and opens that one. */
    private static Activity next(Activity from) throws InterruptedException {
        for (int i = 0; i < 100 && shadowOf(from).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return reached(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start(0);
        System.setProperty("server.url", backend.url());
        System.out.println("server replacement at " + backend.url());

        Activity guide = next(reached(Robolectric.buildActivity(WelcomeActivity.class).setup().get()));
        guide.findViewById(R.id.enter).performClick();
        Activity login = next(next(guide));
        ((EditText) login.findViewById(R.id.ed_user_phone)).setText("13900000001");
        ((EditText) login.findViewById(R.id.ed_password)).setText("123456");
        System.out.println("logging in as 13900000001");
        login.findViewById(R.id.bt_login).performClick();
        next(login);
        backend.stop();
    }
}
