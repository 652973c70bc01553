/*
 * Drives the three home activities under Robolectric against the in-process store from TestServer.
 * Each test first signs an account in through as(), which saves a login token and loads the
 * profile into App, then builds a home activity and clicks through it. Asynchronous work is moved
 * forward either with idle(), which advances the main looper's clock, or with TestServer.await
 * polling a condition. Started screens are checked by reading the next started intent from the
 * activity's shadow. Popups are reached through the application shadow, and dialog rows through
 * the recursive text search in withText.
 */
package myyb.jxrj.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.activity.LoginActivity;
import myyb.jxrj.com.activity.MYKGActivity;
import myyb.jxrj.com.activity.PasswordChangeActivity;
import myyb.jxrj.com.activity.SystemSettingsActivity;
import myyb.jxrj.com.activity.educational.AmountSetActivity;
import myyb.jxrj.com.activity.educational.ClassRegistrationActivity;
import myyb.jxrj.com.app.App;
import myyb.jxrj.com.bean.UserDetails;
import myyb.jxrj.com.utils.SpfsUtils;
import server.Store;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screens: dashboard, expiry lock, teacher branch choice, the "my" tab. */
@RunWith(RobolectricTestRunner.class)
public class ShellHomeTest {

    /**
     * Store handle taken from TestServer before each test; tests add users and rows through it and
     * assert on what the app wrote into it.
     */
    private Store store;

    @Before
    public void setUp() {
        store = TestServer.store();
    }

    /** Runs what the last click posted, e.g. ButterKnife's re-enabling of clicks (one flag for all tests). */
    @After
    public void tearDown() {
        idle(0);
    }

    /**
     * Signs in the account with this phone the way the app does after login: a store token is
     * saved under "token", then the profile is fetched through the presenter into App. The phone
     * is expected to match a store user.
     */
    private void as(String phone) {
        String token = store.login(store.userByPhone(phone));
        SpfsUtils.write(App.getInstance(), "token", token);
        // toBlocking().first() waits for the first emitted profile, so any activity built
        // afterwards already finds the user info set.
        App.getInstance().setUserInfo((UserDetails) new ModelPresenterImpl().user(token).toBlocking().first());
    }

    /**
     * Advances the main looper's clock by ms and runs every task due by then; with 0 it runs only
     * what is already due.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Depth-first search from v for the first TextView whose text equals text exactly, visiting
     * children in index order; returns null when nothing matches.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Class name of the next intent the activity started. getNextStartedActivity consumes that
     * intent, so a second call sees the one after it, and the method throws NullPointerException
     * when nothing was started.
     */
    private static String started(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    @Test
    public void adminHomeOpensFeaturesAndLocksWhenLeaseIsOver() throws Exception {
        as("13900000001");
        // setup() drives the activity through create, start, resume and visible, so its startup
        // requests are sent here.
        EducationalActivity home = Robolectric.buildActivity(EducationalActivity.class).setup().get();
        // Lets the posted startup work run before the location label is read.
        idle(100);
        assertEquals("总校地址", ((TextView) home.findViewById(R.id.tv_location_name)).getText().toString());
        GridView grid = home.findViewById(R.id.gridView);
        // Clicks the first grid tile; the screen it starts must be class registration.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals(ClassRegistrationActivity.class.getName(), started(home));
        // A manual measure and layout pass at a fixed size, so views below the grid have bounds
        // before they are clicked.
        View root = home.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 8000); // tall enough for the footer's promo tiles
        home.findViewById(R.id.mykg).performClick();
        // The promo tile opens MYKGActivity and passes its heading as the "title" extra.
        Intent promo = shadowOf(home).getNextStartedActivity();
        assertEquals(MYKGActivity.class.getName(), promo.getComponent().getClassName());
        assertEquals("蚂蚁快工", promo.getStringExtra("title"));

        idle(600); // the lease check: the server grants no days
        // The lock notice is a PopupWindow, so it is read from the application shadow's latest
        // popup rather than from a dialog.
        PopupWindow expired = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("您的服务器租赁期已到期请及时续费，谢谢",
                ((TextView) expired.getContentView().findViewById(R.id.content)).getText().toString());
        // After the know button the home window carries FLAG_NOT_TOUCHABLE; the bitwise and is
        // nonzero only while that flag is set.
        expired.getContentView().findViewById(R.id.know).performClick();
        assertTrue((home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
    }

    @Test
    public void teacherChoosesTheBranchWorkedIn() throws Exception {
        // A new account plus a teacher table row that links its phone to a branch name; that
        // branch is what the later dialog offers.
        User teacher = store.addUser("分校教师", "13900000071", "123456", "2");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("phone", teacher.phone);
        row.put("branch", "东城分校");
        store.insert("teacher", row);
        as(teacher.phone);
        TeacherActivity home = Robolectric.buildActivity(TeacherActivity.class).setup().get();
        idle(100);
        TextView location = home.findViewById(R.id.tv_location_name);
        // Before any choice is made, the label holds the default branch text.
        assertEquals("优宝艺术学校总校", location.getText().toString());
        location.performClick();
        // The popup appears only after the click's work runs, so the test polls for it instead of
        // reading it at once.
        TestServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.branchName).performClick();
        // The branch list opens as a dialog, and the wanted row is found by its text rather than
        // by its position.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "东城分校").performClick();
        pop.findViewById(R.id.sure).performClick();
        // Once the choice is confirmed, the label is rebuilt from the school name and the chosen
        // branch. The store's user object then carries the branch, which shows the choice reached
        // the server.
        TestServer.await(() -> "优宝艺术学校东城分校".equals(location.getText().toString()));
        assertEquals("东城分校", teacher.branch);
    }

    @Test
    public void myTabOpensAccountScreensAndLogsOut() throws Exception {
        as("13900000002");
        // Index 2 of the home's fragments is the "my" tab; the index follows the order in which
        // the activity adds its fragments.
        StudentActivity parent = Robolectric.buildActivity(StudentActivity.class).setup().get();
        Fragment my = parent.getSupportFragmentManager().getFragments().get(2);
        // Settings stay hidden for this account; the second account at the end does open them.
        assertEquals(View.GONE, my.getView().findViewById(R.id.settings).getVisibility());
        my.getView().findViewById(R.id.update).performClick();
        // The update check against the store's version yields the up-to-date message, which is
        // read through TestServer.shownText.
        TestServer.await(() -> "已是最新版本".equals(TestServer.shownText()));
        // A four-byte temp file serves as the picked photo, and its size is compared with the
        // uploaded file later.
        java.io.File photo = java.io.File.createTempFile("photo", ".png");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        my.getView().findViewById(R.id.head).performClick();
        Intent pick = shadowOf(parent).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // receiveResult delivers RESULT_OK with the file's URI as the picker's reply, which starts
        // the upload.
        shadowOf(parent).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        TestServer.await(() -> "上传成功".equals(TestServer.shownText()));
        // The store keeps the upload as a file whose URI is headUrl; a size of 4 shows all the
        // picked bytes arrived.
        assertEquals(4, java.nio.file.Files.size(java.nio.file.Paths.get(java.net.URI.create(store.userByPhone("13900000002").headUrl))));
        my.getView().findViewById(R.id.password).performClick();
        assertEquals(PasswordChangeActivity.class.getName(), started(parent));
        // Logout opens login, removes the saved token and finishes the parent home.
        my.getView().findViewById(R.id.logout).performClick();
        assertEquals(LoginActivity.class.getName(), started(parent));
        assertNull(SpfsUtils.readString(parent, "token"));
        assertTrue(parent.isFinishing());

        as("13900000001");
        EducationalActivity admin = Robolectric.buildActivity(EducationalActivity.class).setup().get();
        admin.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.settings).performClick();
        // The intent the admin home started is consumed and used to build the settings screen, so
        // that screen runs with the extras the home sent.
        SystemSettingsActivity settings = Robolectric.buildActivity(SystemSettingsActivity.class,
                shadowOf(admin).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.qianfei).performClick();
        assertEquals(AmountSetActivity.class.getName(), started(settings));
    }
}
