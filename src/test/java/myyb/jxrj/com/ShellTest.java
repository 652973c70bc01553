/*
 * Runs the app's shell screens end to end under Robolectric against the TestServer store, covering
 * startup routing, login, password change, info pages, user management, permissions, class and
 * arrears settings, and the message list. Tests needing an account sign in through as(). Screens
 * are built directly, or through next(), which consumes and checks the last started intent.
 * Replies are awaited with TestServer.await or idle(). Popup text is read through the application
 * shadow and other shown text through TestServer.shownText. List rows are clicked only after a
 * layout pass gives the RecyclerView row views, and the test that changes the store's version puts
 * it back in finally.
 */
package myyb.jxrj.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.activity.AboutActivity;
import myyb.jxrj.com.activity.CooperationActivity;
import myyb.jxrj.com.activity.LoginActivity;
import myyb.jxrj.com.activity.MYKGActivity;
import myyb.jxrj.com.activity.PasswordChangeActivity;
import myyb.jxrj.com.activity.WebActivity;
import myyb.jxrj.com.activity.educational.AddCourseManageActivity;
import myyb.jxrj.com.activity.educational.AddPaymentActivity;
import myyb.jxrj.com.activity.educational.AddUserManageActivity;
import myyb.jxrj.com.activity.educational.AmountSetActivity;
import myyb.jxrj.com.activity.educational.ClassPermissionsSetActivity;
import myyb.jxrj.com.activity.educational.PaymentRegistrationActivity;
import myyb.jxrj.com.activity.educational.PermissionsManageActivity;
import myyb.jxrj.com.activity.educational.UserManageActivity;
import myyb.jxrj.com.activity.educational.UserPermissionActivity;
import myyb.jxrj.com.activity.educational.WelcomeActivity;
import myyb.jxrj.com.activity.educational.WelcomeGuideActivity;
import myyb.jxrj.com.app.App;
import myyb.jxrj.com.bean.UserDetails;
import myyb.jxrj.com.fragment.educational.MessageFragment;
import myyb.jxrj.com.util.SharedPreferencesUtil;
import myyb.jxrj.com.utils.SpfsUtils;
import server.Store;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shell's jobs: start-up, login, "my" page screens, users, permissions, settings, messages. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    /**
     * Store handle taken from TestServer before each test; tests insert rows through it and assert
     * on what the app wrote.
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

    /** Logs the account in as the app does after login: its token saved and its profile in App. */
    private String as(String phone) {
        String token = store.login(store.userByPhone(phone));
        SpfsUtils.write(App.getInstance(), "token", token);
        // Blocking on the first emitted profile sets App's user info before any screen reads it.
        // The token is returned so a test can restore it after swapping in a bad one.
        App.getInstance().setUserInfo((UserDetails) new ModelPresenterImpl().user(token).toBlocking().first());
        return token;
    }

    /** The screen the activity started last: checks its class and builds it with that intent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() creates, starts and resumes the new screen with the started intent, so it sees
        // the same extras.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Sets the field's text directly, without key events.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static ShadowApplication popups() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /**
     * Text of the view with this id in the latest popup, or null when no popup has been shown yet.
     */
    private static String popupText(int id) {
        PopupWindow w = popups().getLatestPopupWindow();
        return w == null ? null : ((TextView) w.getContentView().findViewById(id)).getText().toString();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Clicks the swipe-menu item of the recycler row (the library's menu views beside the row). */
    private static void swipeMenu(RecyclerView list, int row, int item) {
        // findViewByPosition returns null for rows without a view, so callers lay the list out
        // first.
        View rowView = list.getLayoutManager().findViewByPosition(row);
        ViewGroup right = rowView.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_right);
        rowView.scrollTo(right.getWidth(), 0); // the menu shown, as after a swipe
        // item indexes the menu's children. In the user list 0 opens edit and 1 deletes, while in
        // the message list 0 deletes.
        right.getChildAt(item).performClick();
    }

    /**
     * Measures and lays out at exactly 480 by 2000, so the RecyclerView binds and places the rows
     * that findViewByPosition and the clicks need.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 2000);
    }

    @Test
    public void startUpShowsGuideOnceThenRoutesByToken() throws Exception {
        // Robolectric starts each test with empty preferences, so first_open reads its default and
        // the splash goes to the guide. The enter button stores the flag as false.
        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        WelcomeGuideActivity guide = next(first, WelcomeGuideActivity.class);
        guide.findViewById(R.id.enter).performClick();
        assertFalse(SharedPreferencesUtil.getBoolean(guide, "first_open", true));

        // The guide returns to the splash; with no token saved, the splash routes to login once
        // its timed work has run.
        WelcomeActivity splash = next(guide, WelcomeActivity.class);
        // Each poll advances the clock by 500 ms, because the splash posts its routing with a
        // delay.
        TestServer.await(() -> {
            idle(500);
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        next(splash, LoginActivity.class);

        // With a token saved, the same splash routes this account to the student home.
        as("13900000002");
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestServer.await(() -> {
            idle(500);
            return shadowOf(again).peekNextStartedActivity() != null;
        });
        assertEquals(StudentActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        idle(2000); // a key press later opens nothing more
        again.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        idle(2000);
        // null means nothing else was started after the routing intent, which the line above
        // consumed.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void declinedForcedUpdateClosesTheSplash() throws Exception {
        // Setting first_open to false skips the guide, so the splash goes straight to its version
        // check.
        SharedPreferencesUtil.putBoolean(App.getInstance(), "first_open", false);
        // A newer version with the force flag set makes the splash show an update dialog, whose
        // decline button is found by its text.
        store.version.newversion = 2;
        store.version.forceupdate = 1;
        try {
            WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            TestServer.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
            View later = find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "稍后再说");
            later.performClick();
            assertTrue(splash.isFinishing());
            idle(3000);
            // The splash finishing and then starting nothing over 3 seconds shows that declining a
            // forced update ends the launch.
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            // The version fields live on the shared store, so they are put back even when an
            // assertion fails.
            store.version.newversion = 1;
            store.version.forceupdate = 0;
        }
    }

    /**
     * Depth-first search for the first TextView whose text equals text; the loop condition also
     * stops at leaves, which are not ViewGroups.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Fills the login form and clicks login, polling in 300 ms steps until a screen is started.
     * The returned intent is consumed and is null when nothing was started.
     */
    private Intent login(String phone, String password) throws Exception {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(screen, R.id.ed_user_phone, phone);
        type(screen, R.id.ed_password, password);
        screen.findViewById(R.id.bt_login).performClick();
        TestServer.await(() -> {
            idle(300);
            return shadowOf(screen).peekNextStartedActivity() != null || password.equals(TestServer.shownText() == null ? null : "x");
        });
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void loginOpensTheHomeOfTheRole() throws Exception {
        // Each account reaches its own home: educational, student, then teacher. Login also puts
        // the profile into App, and the teacher intent carries login=true.
        assertEquals(EducationalActivity.class.getName(), login("13900000001", "123456").getComponent().getClassName());
        assertEquals("13900000001", App.getInstance().getUserInfo().getPhone());
        assertEquals(StudentActivity.class.getName(), login("13900000002", "123456").getComponent().getClassName());
        Intent teacher = login("13900000003", "123456");
        assertEquals(TeacherActivity.class.getName(), teacher.getComponent().getClassName());
        assertTrue(teacher.getBooleanExtra("login", false));
    }

    @Test
    public void agreementLinkOpensWebPage() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView privacy = screen.findViewById(R.id.tvPrivacy);
        Spanned text = (Spanned) privacy.getText();
        // Fires the first clickable span in the privacy text directly, as a tap on it would. The
        // web screen receives the url and the whole label text as its title.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(privacy);
        WebActivity web = next(screen, WebActivity.class);
        assertEquals("http://app.example/operatingYb/PRIVACY.html", web.getIntent().getStringExtra("url"));
        assertEquals(privacy.getText().toString(), web.getIntent().getStringExtra("title"));
    }

    /**
     * Fills the old, new and confirm fields, then waits for a popup other than the one present
     * before the click, since every outcome is reported in a popup.
     */
    private PasswordChangeActivity changePassword(String old, String now, String again) throws Exception {
        PasswordChangeActivity screen = Robolectric.buildActivity(PasswordChangeActivity.class).setup().get();
        type(screen, R.id.oldPwd, old);
        type(screen, R.id.newPwd, now);
        type(screen, R.id.confirm, again);
        PopupWindow before = popups().getLatestPopupWindow();
        screen.findViewById(R.id.save).performClick();
        TestServer.await(() -> popups().getLatestPopupWindow() != before);
        return screen;
    }

    @Test
    public void passwordChangeReportsEachOutcome() throws Exception {
        User teacher = store.addUser("改密教师", "13900000031", "123456", "2");
        as(teacher.phone);
        // A wrong old password, a mismatched confirm and an empty new password are each refused,
        // the last one by the server's newPwd message. The stored password stays the same
        // throughout.
        changePassword("000000", "abc123", "abc123");
        assertEquals("原来密码输入错误", popupText(R.id.text1));
        changePassword("123456", "abc123", "abc124");
        assertEquals("两次密码输入不一致", popupText(R.id.text1));
        changePassword("123456", "", "");
        assertEquals("缺少参数: newPwd", popupText(R.id.text1));
        assertEquals("123456", teacher.password);

        // Only a matching pair with the right old password saves. The ok button in the success
        // popup finishes the screen, and the store's user object holds the new password.
        PasswordChangeActivity ok = changePassword("123456", "abc123", "abc123");
        assertEquals("密码修改成功", popupText(R.id.text1));
        popups().getLatestPopupWindow().getContentView().findViewById(R.id.ok).performClick();
        assertTrue(ok.isFinishing());
        assertEquals("abc123", teacher.password);
    }

    @Test
    public void infoPagesOpenStoreAndCall() {
        // The about and MYKG pages are only built, which checks that their setup runs without
        // throwing.
        Robolectric.buildActivity(AboutActivity.class).setup();
        Robolectric.buildActivity(MYKGActivity.class, new Intent().putExtra("title", "软件定制流程")).setup();
        CooperationActivity coop = Robolectric.buildActivity(CooperationActivity.class).setup().get();
        coop.findViewById(R.id.android).performClick();
        Intent store = shadowOf(coop).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://openbox.mobilem.360.cn/index/d/sid/4015874", store.getDataString());
        // CALL_PHONE is granted and the looper drained before the call button is clicked, so the
        // click can start ACTION_CALL with the number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        idle(0);
        coop.findViewById(R.id.call).performClick();
        Intent call = shadowOf(coop).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000000", call.getDataString());
    }

    private UserManageActivity userList() throws Exception {
        UserManageActivity screen = Robolectric.buildActivity(UserManageActivity.class).setup().get();
        // Waits until the count label leaves "0", the sign that the list reply arrived, then lays
        // out the window so rows can be clicked.
        TestServer.await(() -> !((TextView) screen.findViewById(R.id.num)).getText().toString().equals("0"));
        layout(screen.getWindow().getDecorView());
        return screen;
    }

    @Test
    public void usersAreAddedEditedAndDeleted() throws Exception {
        as("13900000001");
        AddUserManageActivity add = Robolectric.buildActivity(AddUserManageActivity.class).setup().get();
        type(add, R.id.name, "前台小王");
        type(add, R.id.phone, "13900000041");
        type(add, R.id.password, "111111");
        add.findViewById(R.id.save).performClick();
        TestServer.await(() -> "添加成功".equals(TestServer.shownText()));
        User wang = store.userByPhone("13900000041");
        // The user added from this screen is stored with character "0".
        assertEquals("0", wang.character);

        UserManageActivity list = userList();
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        TextView num = list.findViewById(R.id.num);
        // The count before deletion is read from the label, and the new user is the adapter's last
        // row.
        int count = Integer.parseInt(num.getText().toString());
        int row = rv.getAdapter().getItemCount() - 1;
        swipeMenu(rv, row, 0);
        // The edit menu opens the add screen filled from the row. Saving after typing only the
        // name leaves the password as it was.
        AddUserManageActivity edit = next(list, AddUserManageActivity.class);
        assertEquals("前台小王", ((EditText) edit.findViewById(R.id.name)).getText().toString());
        type(edit, R.id.name, "前台老王");
        edit.findViewById(R.id.save).performClick();
        TestServer.await(() -> "修改成功".equals(TestServer.shownText()));
        assertEquals("前台老王", wang.name);
        assertEquals("111111", wang.password);

        // The delete menu removes the user from the store, and the count label drops by one, for
        // example from 5 to 4.
        swipeMenu(rv, row, 1);
        TestServer.await(() -> "删除成功".equals(TestServer.shownText()));
        assertNull(store.userByPhone("13900000041"));
        assertEquals(count - 1 + "", num.getText().toString());
    }

    @Test
    public void permissionsAreSavedPerUser() throws Exception {
        User clerk = store.addUser("权限员", "13900000051", "123456", "0");
        as("13900000001");
        UserPermissionActivity list = Robolectric.buildActivity(UserPermissionActivity.class).setup().get();
        RecyclerView users = list.findViewById(R.id.recyclerview);
        TestServer.await(() -> users.getAdapter().getItemCount() > 1);
        layout(list.getWindow().getDecorView());
        // The new clerk is the last row once more than one user has loaded.
        swipeMenu(users, users.getAdapter().getItemCount() - 1, 0);
        PermissionsManageActivity screen = next(list, PermissionsManageActivity.class);
        RecyclerView tree = screen.findViewById(R.id.recyclerview);
        // The tree first shows three rows. Clicking an expandable row inserts its children below
        // it, so a layout pass follows before the next positions are read.
        TestServer.await(() -> tree.getAdapter().getItemCount() == 3);
        layout(screen.getWindow().getDecorView());
        tree.findViewHolderForAdapterPosition(0).itemView.performClick(); // 教务管理
        layout(tree);
        tree.findViewHolderForAdapterPosition(1).itemView.performClick(); // 上课
        layout(tree);
        tree.findViewHolderForAdapterPosition(2).itemView.performClick(); // 上课登记
        tree.findViewHolderForAdapterPosition(3).itemView.performClick(); // 排课管理
        tree.findViewHolderForAdapterPosition(3).itemView.performClick(); // off again
        tree.findViewHolderForAdapterPosition(4).itemView.performClick(); // 课程管理
        screen.findViewById(R.id.save).performClick();
        TestServer.await(() -> "保存成功".equals(TestServer.shownText()));
        // After the repeated click switches one entry off again, two choices remain, so two
        // permission rows are stored for the clerk.
        assertEquals(2, store.table("permission").stream().filter(r -> r.get("userId").equals(clerk.id)).count());

        // Rebuilding with the same intent reloads that user's saved tree; the wait only checks
        // that it is not empty.
        PermissionsManageActivity again = Robolectric.buildActivity(PermissionsManageActivity.class, screen.getIntent()).setup().get();
        TestServer.await(() -> !((myyb.jxrj.com.adapter.educational.PermissionsAdapter)
                ((RecyclerView) again.findViewById(R.id.recyclerview)).getAdapter()).getList().isEmpty());

        as(clerk.phone); // signed in as the clerk: 收支登记 neither opens nor saves, 课程管理 does
        Robolectric.buildActivity(PaymentRegistrationActivity.class).setup();
        TestServer.await(() -> "您没有收支登记的权限".equals(TestServer.shownText()));
        // The refusal dialog from opening payment registration is kept, so the save attempt below
        // is recognised by a newer dialog.
        android.app.Dialog refused = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        AddPaymentActivity add = Robolectric.buildActivity(AddPaymentActivity.class).setup().get();
        type(add, R.id.name, "权限客户");
        type(add, R.id.money, "10");
        ((android.widget.RadioButton) add.findViewById(R.id.shouru)).setChecked(true);
        // The MoneyTest helpers click the type chooser and pick an entry by its text.
        MoneyTest.click(add, R.id.select_type);
        MoneyTest.pick("微信");
        MoneyTest.click(add, R.id.save);
        TestServer.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != refused
                && "您没有收支登记的权限".equals(TestServer.shownText()));
        AddCourseManageActivity course = Robolectric.buildActivity(AddCourseManageActivity.class).setup().get();
        type(course, R.id.name, "权限课");
        ((android.widget.RadioButton) course.findViewById(R.id.boy_id)).setChecked(true);
        course.findViewById(R.id.save).performClick();
        // Course management is granted, so its save ends with the screen finishing.
        TestServer.await(course::isFinishing);
    }

    @Test
    public void classPermissionAndArrearsSettingsAreSaved() throws Exception {
        as("13900000001");
        ClassPermissionsSetActivity rule = Robolectric.buildActivity(ClassPermissionsSetActivity.class).setup().get();
        // Waits for the icon, which is set from the loaded rule, before toggling it.
        TestServer.await(() -> ((ImageView) rule.findViewById(R.id.dengjiIv)).getDrawable() != null);
        rule.findViewById(R.id.dengji).performClick(); // default "not allowed" -> allowed
        idle(0); // ButterKnife takes one click per main-loop turn
        rule.findViewById(R.id.save).performClick();
        TestServer.await(() -> "添加成功".equals(TestServer.shownText()));
        // The first save inserts one teacherClass row with satus 0. The second save updates that
        // same row to 1 instead of adding one, which the size check of 1 confirms.
        assertEquals(0, store.table("teacherClass").get(0).get("satus"));
        ClassPermissionsSetActivity again = Robolectric.buildActivity(ClassPermissionsSetActivity.class).setup().get();
        TestServer.await(() -> ((ImageView) again.findViewById(R.id.dengjiIv)).getDrawable() != null);
        again.findViewById(R.id.dengji).performClick(); // loaded "allowed" -> not allowed
        idle(0);
        again.findViewById(R.id.save).performClick();
        TestServer.await(() -> "修改成功".equals(TestServer.shownText()));
        assertEquals(1, store.table("teacherClass").size());
        assertEquals(1, store.table("teacherClass").get(0).get("satus"));

        AmountSetActivity amount = Robolectric.buildActivity(AmountSetActivity.class).setup().get();
        amount.findViewById(R.id.save).performClick();
        // Saving an empty amount gives a prompt. Then 200 is saved and shows up again in the field
        // of a new screen.
        TestServer.await(() -> "请输入欠费金额".equals(TestServer.shownText()));
        type(amount, R.id.money, "200");
        amount.findViewById(R.id.save).performClick();
        TestServer.await(() -> "添加成功".equals(TestServer.shownText()));
        AmountSetActivity reopened = Robolectric.buildActivity(AmountSetActivity.class).setup().get();
        TestServer.await(() -> "200".equals(((EditText) reopened.findViewById(R.id.money)).getText().toString()));
    }

    /**
     * Inserts a message row for the user with the given type and title, plus a fixed send time,
     * student name and pay mode, and returns the stored row.
     */
    private Map<String, Object> message(User to, int type, String title) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", to.id);
        m.put("type", type);
        m.put("title", title);
        m.put("sendDate", "2026-12-18 10:00");
        m.put("studentName", "小明");
        m.put("payMode", 1);
        return store.insert("message", m);
    }

    @Test
    public void messagesAreListedAndDeletedOneAtATime() throws Exception {
        User parent = store.addUser("消息家长", "13900000061", "123456", "1");
        // Of the three inserted messages, only two are listed, with the type-4 one on top.
        message(parent, 0, "通知一");
        message(parent, 2, "缴费二");
        message(parent, 4, "购物三");
        as(parent.phone);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageFragment fragment = new MessageFragment();
        // commitNow attaches the fragment at once, so its view exists for the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerview);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        layout(host.getWindow().getDecorView());
        assertEquals("购物三", ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.title)).getText().toString());

        // The swipe delete removes the top row; the close button then deletes the remaining one.
        swipeMenu(list, 0, 0);
        TestServer.await(() -> "删除成功".equals(TestServer.shownText()));
        assertEquals(1, list.getAdapter().getItemCount());
        layout(list);
        assertEquals("缴费二", ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.title)).getText().toString());
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.close).performClick();
        TestServer.await(() -> ((BaseQuickAdapter<?, ?>) ((SwipeMenuRecyclerView) list).getOriginAdapter()).getData().isEmpty());
        // One of the three messages is left in the store, the one the list never showed.
        assertEquals(1, store.table("message").stream().filter(r -> r.get("userId").equals(parent.id)).count());
    }

    /** The Messages tab on a new host; its rows are read through the adapter. */
    private static RecyclerView messageTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageFragment fragment = new MessageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView().findViewById(R.id.recyclerview);
    }

    private static BaseQuickAdapter<?, ?> rows(RecyclerView list) {
        // The swipe recycler wraps the list adapter; getOriginAdapter returns the quick adapter
        // whose data list holds the rows.
        return (BaseQuickAdapter<?, ?>) ((SwipeMenuRecyclerView) list).getOriginAdapter();
    }

    private static void close(RecyclerView list, int row) {
        // Lays out the whole window first, so the row at that position has a view to click.
        layout(list.getRootView());
        list.getLayoutManager().findViewByPosition(row).findViewById(R.id.close).performClick();
    }

    /** Each delete reply removes the row of its own message or user: two deletes sent before a reply, a failed one. */
    @Test
    public void deleteRepliesRemoveTheirOwnRows() throws Exception {
        User parent = store.addUser("删消息家长", "13900000062", "123456", "1");
        // Four type-0 messages, of which the tab lists two.
        for (String title : new String[]{"通知一", "通知二", "通知三", "通知四"}) message(parent, 0, title);
        String token = as(parent.phone);
        RecyclerView messages = messageTab();
        TestServer.await(() -> rows(messages).getData().size() == 2);
        close(messages, 0);
        close(messages, 1); // both sent before either reply
        TestServer.await(() -> rows(messages).getData().isEmpty());
        // Each reply removed its own row, and two of the four messages remain for the next tab to
        // list.
        assertEquals(2, store.table("message").stream().filter(r -> r.get("userId").equals(parent.id)).count());

        RecyclerView again = messageTab(); // 通知二, 通知一
        TestServer.await(() -> rows(again).getData().size() == 2);
        // A token the server rejects makes this delete fail with the login-expired message, and
        // its row stays.
        SpfsUtils.write(App.getInstance(), "token", "expired");
        close(again, 0);
        TestServer.await(() -> "登录已失效，请重新登录".equals(TestServer.shownText()));
        SpfsUtils.write(App.getInstance(), "token", token);
        close(again, 1);
        // After the good token is restored, row 1 is deleted, so the one row left is the one whose
        // delete failed.
        TestServer.await(() -> rows(again).getData().size() == 1);
        assertEquals("通知二", ((myyb.jxrj.com.bean.BaseMsgBean) rows(again).getData().get(0)).getMsg().getTitle());

        as("13900000001");
        User x = store.addUser("删除甲", "13900000063", "123456", "0");
        User y = store.addUser("删除乙", "13900000064", "123456", "0");
        RecyclerView users = userList().findViewById(R.id.recyclerview);
        int count = rows(users).getData().size();
        // Deletes the last two user rows back to back. The list must drop by exactly two, and
        // every remaining row must still exist in the store.
        swipeMenu(users, count - 2, 1);
        swipeMenu(users, count - 1, 1); // both sent before either reply
        TestServer.await(() -> rows(users).getData().size() == count - 2);
        // An extra 500 ms lets any late reply run before the count is checked again.
        idle(500);
        assertEquals(count - 2, rows(users).getData().size());
        for (Object row : rows(users).getData()) {
            assertTrue(store.userByPhone(((myyb.jxrj.com.bean.UserManageBean.ListBean) row).getPhone()) != null);
        }
        assertNull(store.userByPhone(x.phone));
        assertNull(store.userByPhone(y.phone));
    }
}
