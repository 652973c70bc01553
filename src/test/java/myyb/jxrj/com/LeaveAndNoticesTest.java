/*
 * Tests for the leave, practice-time, announcement and leave/SMS settings screens, run under
 * Robolectric against the in-process Store that TestServer supplies. Each test puts rows straight
 * into store tables, opens a screen, drives it with typed text, clicks, swipe menus and dialog
 * taps, and then waits with TestServer.await until the shown list or the store reaches the
 * expected state. setUp has to run first because it logs a user in, saves the token and loads that
 * user into App. The tests read fields from the maps that insert returned after a save, and they
 * expect those maps to show the server's later updates.
 */
package myyb.jxrj.com;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.twiceyuan.dropdownmenu.DropdownMenu;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.activity.educational.AskApprovalActivity;
import myyb.jxrj.com.activity.educational.AddAnnouncementsActivity;
import myyb.jxrj.com.activity.educational.AddPracticeActivity;
import myyb.jxrj.com.activity.educational.AnnouncementsActivity;
import myyb.jxrj.com.activity.educational.AskForLeaveManagerActivity;
import myyb.jxrj.com.activity.educational.ExtendedDaysActivity;
import myyb.jxrj.com.activity.educational.LeaveSetActivity;
import myyb.jxrj.com.activity.educational.PracticeActivity;
import myyb.jxrj.com.activity.educational.SMSsetActivity;
import myyb.jxrj.com.activity.educational.WhenManageActivity;
import myyb.jxrj.com.app.App;
import myyb.jxrj.com.bean.BulletinBean;
import myyb.jxrj.com.bean.UserDetails;
import myyb.jxrj.com.utils.SpfsUtils;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Teaching II: leave management, practice-time top-ups, announcements and SMS settings, driven from their screens. */
@RunWith(RobolectricTestRunner.class)
public class LeaveAndNoticesTest {

    /**
     * The store comes from TestServer and can keep rows that other tests made, so assertions
     * filter by branch or search on names unique to each test.
     */
    private Store store;

    @Before
    public void setUp() {
        store = TestServer.store();
        // The token returned for the seeded user authorises every request the screens send.
        String token = store.login(store.userByPhone("13900000001"));
        // The token goes under the "token" key before the user fetch below, because that fetch and
        // every screen's requests need it.
        SpfsUtils.write(App.getInstance(), "token", token);
        // Blocks on the Observable's first item, so App holds the user's details before any screen
        // opens; saved rows later expect this user's name as operator or approver.
        App.getInstance().setUserInfo((UserDetails) new ModelPresenterImpl().user(token).toBlocking().first());
    }

    /**
     * Takes alternating key/value arguments in order. An odd count throws at kv[i + 1]. The
     * store's row is returned, including its generated id.
     */
    private Map<String, Object> insert(String table, Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return store.insert(table, r);
    }

    /**
     * Creates a pending request, with approval and agree both 0, in the branch the list counts by,
     * so the approval screen starts undecided.
     */
    private Map<String, Object> leave(String student) {
        return insert("leave", "studentId", 0, "studentName", student, "studentPhone", "13700000000", "branch", "总校",
                "qdate", "2026-12-21", "week", "星期一", "courseName", "钢琴", "teacherName", "王老师", "kdate", "09:00",
                "xdate", "10:00", "reason", "生病", "approval", 0, "agree", 0);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start and resume, so its opening requests are
        // already sent when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks the view and lets the main looper run (ButterKnife ignores a click until the one before has been handled). */
    private static void tap(Activity a, int id) {
        // The main looper is idled right after the click, so work the click posted runs before the
        // next step reads the screen.
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's rows, laid out so that their views exist. */
    private static RecyclerView rows(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        // With measure(0, 0) both specs are UNSPECIFIED. The layout that follows gives a fixed
        // 480×8000 box, so every test row gets a view holder.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 8000);
        return rv;
    }

    private static List<?> data(Activity a) {
        // The swipe list wraps its adapter. Unwrapping it reaches the BaseQuickAdapter's data
        // list, which holds the rows the screen loaded, whether or not they are laid out.
        RecyclerView.Adapter<?> wrapper = ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter();
        return ((BaseQuickAdapter<?, ?>) ((com.yanzhenjie.recyclerview.swipe.SwipeAdapterWrapper) wrapper).getOriginAdapter()).getData();
    }

    /** The view under root showing exactly this text, or null. */
    static View withText(View root, String text) {
        // Searches depth-first in child order and returns the first view whose whole text equals
        // the argument; a partial match does not count.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static void click(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // Goes up from the text view to the nearest ancestor that has a click listener, because
        // list rows and dialog items usually listen on a container. If no view up to the root
        // listens, the cast of the top parent fails.
        v.performClick();
    }

    /** Taps the view with this text in the newest dialog (action sheets, confirms, the date picker). */
    static void tapInDialog(String text) {
        // Idling first lets a dialog that a just-handled click posted actually be shown before it
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the most recently shown dialog is searched, so an older dialog that is still open
        // is never matched.
        Dialog d = ShadowDialog.getLatestDialog();
        View v = withText(d.getWindow().getDecorView(), text);
        assertNotNull("no '" + text + "' in the dialog", v);
        click(v);
    }

    /** Swipes the row open and taps its menu item with this label. */
    static void swipe(Activity a, int position, String label) {
        // Lays the list out first, so the row at this position has a holder whose itemView exists.
        RecyclerView rv = rows(a);
        ((com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) rv).smoothOpenRightMenu(position, 0);
        // This holder is null when the position is outside the laid-out rows.
        View item = rv.findViewHolderForAdapterPosition(position).itemView;
        item.computeScroll(); // what drawing the row would do: the menu ends up open
        click(withText(item, label));
    }

    /** Searches the list screen once its opening loads (it loads twice: on create and on resume) have been answered. */
    private static void search(Activity a, String text) throws Exception {
        // The first load's answer makes the data non-empty. The 300 ms sleep and the idle then let
        // the second opening load (from resume) answer, so it cannot replace the search results
        // that follow.
        TestServer.await(() -> !data(a).isEmpty());
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        type(a, R.id.search_et, text);
        tap(a, R.id.search);
    }

    private static void awaitFinish(Activity a) throws Exception {
        TestServer.await(() -> {
            // Each poll moves the main looper's clock forward two seconds, so a finish the screen
            // posted with a delay still runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            return a.isFinishing();
        });
    }

    @Test
    public void leaveListPagesAndASearchStartsAgainAtPageOne() throws Exception {
        // 21 rows are one more than the first page holds (20), so a second page exists and keeps
        // one row.
        for (int i = 0; i < 21; i++) leave("翻页生" + i);
        AskForLeaveManagerActivity screen = open(AskForLeaveManagerActivity.class, null);
        TestServer.await(() -> data(screen).size() == 20);
        // The count includes rows that other tests left in this branch, and the header count has
        // to equal it. For example, with only these 21 rows the header shows "21".
        int total = (int) store.table("leave").stream().filter(r -> "总校".equals(r.get("branch"))).count();
        assertEquals(total + "", ((TextView) screen.findViewById(R.id.num)).getText().toString());
        TestServer.loadMore(screen.findViewById(R.id.easy));
        // The second page adds at most 20 rows: with a total of 21 the list grows to 21, with 60
        // it grows to 40.
        TestServer.await(() -> data(screen).size() == Math.min(total, 40));
        // The search text is contained in only one of the names 0..20, so the reset list shows
        // exactly one row and the header shows "1".
        search(screen, "翻页生20");
        TestServer.await(() -> data(screen).size() == 1);
        assertEquals("1", ((TextView) screen.findViewById(R.id.num)).getText().toString());
    }

    @Test
    public void deleteLeaveFromItsSwipeMenu() throws Exception {
        Map<String, Object> row = leave("删除生");
        AskForLeaveManagerActivity screen = open(AskForLeaveManagerActivity.class, null);
        search(screen, "删除生");
        TestServer.await(() -> data(screen).size() == 1);
        swipe(screen, 0, "删除");
        TestServer.await(() -> data(screen).isEmpty());
        // The store lookup returns null only after the server removed the row, so the emptied list
        // alone is not enough.
        assertNull(store.row("leave", row.get("id")));
    }

    @Test
    public void twoDeletesInARowEachRemoveTheirOwnRow() throws Exception {
        Map<String, Object> older = leave("双删甲"), newer = leave("双删乙");
        AskForLeaveManagerActivity screen = open(AskForLeaveManagerActivity.class, null);
        search(screen, "双删");
        // Waits for the search's own answer, so the two rows counted next come from the search and
        // not from an opening load.
        TestServer.loaded(screen);
        TestServer.await(() -> data(screen).size() == 2);
        swipe(screen, 0, "删除"); // the second before the first is answered
        swipe(screen, 1, "删除");
        // Both ids have to be gone. If the second delete reused the first row's data, one id would
        // stay and this wait would never end.
        TestServer.await(() -> store.row("leave", older.get("id")) == null && store.row("leave", newer.get("id")) == null
                && data(screen).isEmpty());
    }

    /** Pages the list of this search; the server turns one load-more down, and the next one asks for that page again. */
    private void loadMoreAfterAFailure(Activity screen, String search) throws Exception {
        search(screen, search);
        TestServer.loaded(screen); // the search's answer, not an opening load's
        TestServer.await(() -> data(screen).size() == 20);
        TestServer.refused(() -> {
            TestServer.loadMore(screen.findViewById(R.id.easy));
            // The footer's completion text shows that the refused request ended and the list is
            // idle again.
            TestServer.await(() -> withText(screen.findViewById(R.id.easy), "加载完成") != null);
        });
        TestServer.loadMore(screen.findViewById(R.id.easy));
        TestServer.await(() -> data(screen).size() == 21);
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() throws Exception {
        for (int i = 0; i < 21; i++) {
            leave("续页生" + i);
            // Phone suffixes run from 10 to 30, which keeps every number the same length. Each
            // table gets 21 rows for its own screen.
            insert("practiceTime", "name", "续时生" + i, "phone", "137111200" + (10 + i), "branch", "总校",
                    "overMinute", 60, "validity", "2027-01-01");
        }
        loadMoreAfterAFailure(open(AskForLeaveManagerActivity.class, null), "续页生");
        loadMoreAfterAFailure(open(WhenManageActivity.class, null), "续时生");
    }

    @Test
    public void approveLeaveFromTheList() throws Exception {
        Map<String, Object> row = leave("审批生");
        AskForLeaveManagerActivity list = open(AskForLeaveManagerActivity.class, null);
        search(list, "审批生");
        TestServer.await(() -> data(list).size() == 1);
        // Tapping the row's R.id.view starts the approval screen, and the next line opens it with
        // that same intent.
        rows(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view).performClick();
        AskApprovalActivity screen = open(AskApprovalActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("学生姓名：审批生", ((TextView) screen.findViewById(R.id.name)).getText().toString());
        // Saving without choosing yes or no only shows the prompt, so the screen stays open and
        // the row is left unchanged.
        tap(screen, R.id.save);
        TestServer.await(() -> "请选择是否同意".equals(TestServer.shownText()));
        tap(screen, R.id.yes);
        type(screen, R.id.opinion, "好好休息");
        tap(screen, R.id.save);
        TestServer.await(screen::isFinishing);
        // After the save the same map shows approval 1, agree 1, the opinion typed, and the
        // logged-in user's name as approver.
        assertEquals(1, row.get("approval"));
        assertEquals(1, row.get("agree"));
        assertEquals("好好休息", row.get("opinion"));
        assertEquals("管理员", row.get("userName"));
        // Changing the row in place stages a decision that another admin already made, so the
        // reopened screen must show it read-only, with these values.
        row.put("userName", "王校长"); // decided by another admin, earlier
        row.put("spdate", "2020-01-02 09:30:00");

        AskForLeaveManagerActivity again = open(AskForLeaveManagerActivity.class, null);
        search(again, "审批生");
        TestServer.await(() -> data(again).size() == 1);
        rows(again).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view).performClick();
        AskApprovalActivity decided = open(AskApprovalActivity.class, shadowOf(again).getNextStartedActivity());
        // A decided request hides save, checks the stored choice and disables the opinion field.
        assertEquals(View.GONE, decided.findViewById(R.id.save).getVisibility());
        assertTrue(((android.widget.RadioButton) decided.findViewById(R.id.yes)).isChecked());
        assertFalse(decided.findViewById(R.id.opinion).isEnabled());
        assertEquals("王校长", ((TextView) decided.findViewById(R.id.approver)).getText().toString());
        assertEquals("2020-01-02 09:30:00", ((TextView) decided.findViewById(R.id.approvalTime)).getText().toString());
    }

    /** The branch's row of a settings table (other tests may have made it already), or null. */
    private Map<String, Object> setting(String table) {
        // Returns the first row of this branch, or null when no test has saved settings yet.
        for (Map<String, Object> r : store.table(table)) if ("总校".equals(r.get("branch"))) return r;
        return null;
    }

    private int flag(String table, String key) {
        Map<String, Object> r = setting(table);
        // A branch with no settings row counts as 0. A stored value that is not an Integer fails
        // the cast.
        return r == null ? 0 : (Integer) r.get(key);
    }

    /** Opens the settings screen, waits for its load, taps the switches and saves. */
    private static void toggleAndSave(Class<? extends Activity> screen, int... switches) throws Exception {
        Activity a = open(screen, null);
        // Waits until the newest dialog (the settings load's) has closed, so the switches show the
        // loaded values before they are tapped. This relies on the screen having shown a dialog on
        // opening.
        TestServer.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        for (int id : switches) tap(a, id);
        tap(a, R.id.save);
        awaitFinish(a);
    }

    /** The branch's one row of the settings table after a save: its value of each key. */
    private String saved(String table, String... keys) {
        StringBuilder out = new StringBuilder();
        // The branch's row count is part of the result, so a second save that inserted a new row
        // instead of updating the first shows up as "2:".
        long rows = store.table(table).stream().filter(r -> "总校".equals(r.get("branch"))).count();
        for (String k : keys) out.append(flag(table, k));
        // For example, one row with isLeave 1 and isAbsentee 0 gives "1:10".
        return rows + ":" + out;
    }

    /** Saves twice, flipping the same switches: the second screen starts from what the first stored, which ends as it began. */
    @Test
    public void leaveDeductionSwitchesSaveAndReload() throws Exception {
        int leave = flag("leaveSetting", "isLeave"), absent = flag("leaveSetting", "isAbsentee");
        toggleAndSave(LeaveSetActivity.class, R.id.qingjia, R.id.kuangke);
        // With 1 - x each 0/1 flag is flipped. Starting from leave 0 and absent 1 the first save
        // expects "1:10", and the second save expects "1:01" again.
        assertEquals("1:" + (1 - leave) + (1 - absent), saved("leaveSetting", "isLeave", "isAbsentee"));
        toggleAndSave(LeaveSetActivity.class, R.id.qingjia, R.id.kuangke);
        assertEquals("1:" + leave + absent, saved("leaveSetting", "isLeave", "isAbsentee"));
    }

    @Test
    public void smsSwitchesSaveAndReload() throws Exception {
        String[] keys = {"isPayment", "isClass", "isRegistration"};
        int pay = flag("smsSetting", "isPayment"), cls = flag("smsSetting", "isClass"), reg = flag("smsSetting", "isRegistration");
        // Only the first and third switches are tapped, so isClass has to keep its starting value
        // through both saves.
        toggleAndSave(SMSsetActivity.class, R.id.jiaofeichongzhi, R.id.lianxidengji);
        assertEquals("1:" + (1 - pay) + cls + (1 - reg), saved("smsSetting", keys));
        toggleAndSave(SMSsetActivity.class, R.id.jiaofeichongzhi, R.id.lianxidengji);
        assertEquals("1:" + pay + cls + reg, saved("smsSetting", keys));
    }

    private Map<String, Object> student(String name, String phone) {
        // Students get the branch the screens list, so phone and name searches can find them.
        return insert("student", "name", name, "phone", phone, "sex", "1", "branch", "总校", "type", 0, "status", 0);
    }

    private Map<String, Object> balance(String studentName) {
        // Returns the first practice-time row with this name, or null if there is none.
        for (Map<String, Object> r : store.table("practiceTime")) if (studentName.equals(r.get("name"))) return r;
        return null;
    }

    /** Fills the top-up form (bought, given minutes, pay mode, validity from the picker) and saves it. */
    private static void topUp(PracticeActivity screen, String minutes, String gift) throws Exception {
        tap(screen, R.id.select_type);
        // Picks the pay channel in the action sheet; the tests below expect the stored mode 2 for
        // this choice.
        tapInDialog("微信");
        type(screen, R.id.money, "100");
        type(screen, R.id.minute, minutes);
        type(screen, R.id.giving_minute, gift);
        tap(screen, R.id.days);
        // Accepts the date picker's preselected date, which the tests expect to be stored as
        // today.
        tapInDialog("完成");
        tap(screen, R.id.save);
        awaitFinish(screen);
    }

    @Test
    public void addPracticeTimeFindsTheStudentByPhoneAndTopsUp() throws Exception {
        student("充时生", "13711110001");
        AddPracticeActivity screen = open(AddPracticeActivity.class, null);
        // Saving before any student is found only shows the prompt and leaves the form open.
        tap(screen, R.id.save);
        TestServer.await(() -> "请选择学员".equals(TestServer.shownText()));
        type(screen, R.id.search_et, "13711110001");
        tap(screen, R.id.search);
        TextView name = screen.findViewById(R.id.name);
        TestServer.await(() -> "充时生".equals(name.getText().toString()));
        topUp(screen, "120", "30");
        Map<String, Object> bal = balance("充时生");
        // The student starts with no balance row, so 120 bought plus 30 given makes 150 minutes.
        assertEquals(150, bal.get("overMinute"));
        assertEquals(LocalDate.now().toString(), bal.get("validity"));
        Map<String, Object> log = store.table("practiceTimeTopup").get(store.table("practiceTimeTopup").size() - 1);
        assertEquals(2, log.get("mode"));
        // The paid amount is stored as a double, so 100.0 is compared here and not 100.
        assertEquals(100.0, log.get("money"));
        assertEquals("管理员", log.get("operator"));
    }

    @Test
    public void practiceTimeListSearchesThenScanTopsUpAndSwipeExtends() throws Exception {
        Map<String, Object> st = student("扫码生", "13711110002");
        insert("practiceTime", "studentId", st.get("id"), "name", "扫码生", "phone", "13711110002", "branch", "总校",
                "overMinute", 60, "validity", "2027-01-01");
        WhenManageActivity list = open(WhenManageActivity.class, null);
        search(list, "扫码生");
        TestServer.await(() -> data(list).size() == 1);

        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        while (shadowOf(list).getNextStartedActivity() != null) ; // the permission request made on opening
        tap(list, R.id.qr);
        Intent scan = shadowOf(list).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The result extras stand for a scan whose text is the student's phone; the list looks
        // that student up and opens top-up.
        shadowOf(list).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("result_type", 1).putExtra("result_string", "13711110002"));
        // The top-up screen starts only after the lookup answers, so the test waits for an intent
        // to be queued.
        TestServer.await(() -> shadowOf(list).peekNextStartedActivity() != null);
        PracticeActivity topUp = open(PracticeActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("扫码生", ((TextView) topUp.findViewById(R.id.name)).getText().toString());
        // The empty gift field adds nothing: 60 + 40 gives 100 minutes.
        topUp(topUp, "40", "");
        assertEquals(100, balance("扫码生").get("overMinute"));

        // With validity ten days in the past, the extension counts from today. The 30 days below
        // therefore give today + 30, and not today + 20.
        balance("扫码生").put("validity", LocalDate.now().minusDays(10).toString()); // lapsed meanwhile: 30 days from today
        swipe(list, 0, "延长天数");
        ExtendedDaysActivity extend = open(ExtendedDaysActivity.class, shadowOf(list).getNextStartedActivity());
        // Text that is not a number is turned down with the prompt, and the screen stays open.
        type(extend, R.id.days, "天");
        tap(extend, R.id.save);
        TestServer.await(() -> "请输入延长天数".equals(TestServer.shownText()));
        type(extend, R.id.days, "30");
        tap(extend, R.id.save);
        awaitFinish(extend);
        assertEquals(LocalDate.now().plusDays(30).toString(), balance("扫码生").get("validity"));
    }

    private Map<String, Object> bulletin(String content, LocalDate created, LocalDate validity) {
        Map<String, Object> r = insert("bulletin", "branch", "总校", "sendObjectTitle", "全部学员", "sendObject", 1,
                "fullObject", "0", "content", content, "validity", validity.toString(), "time", created + " 08:00:00");
        // bulletinNo gets the generated id, so the row carries both fields set to the same value.
        r.put("bulletinNo", r.get("id"));
        return r;
    }

    private static boolean shows(Activity a, String content) {
        // Each data item is cast to the bulletin list bean, which holds only for the announcements
        // screen.
        for (Object o : data(a)) if (content.equals(((BulletinBean.ListBean) o).getContent())) return true;
        return false;
    }

    @Test
    public void announcementsFilterByStatusAndTime() throws Exception {
        LocalDate today = LocalDate.now();
        bulletin("有效公告", today, today.plusDays(10));
        bulletin("过期公告", today.minusDays(40), today.minusDays(1));
        // Created today but already lapsed, so it is the only row that passes both the expired
        // status and the later time filter.
        bulletin("今天过期的公告", today, today.minusDays(1));
        AnnouncementsActivity screen = open(AnnouncementsActivity.class, null);
        TestServer.await(() -> shows(screen, "有效公告") && shows(screen, "过期公告"));
        DropdownMenu status = screen.findViewById(R.id.dm_dropdown2);
        // Picking the status menu's second item (position 1) leaves only lapsed notices, so the
        // valid one drops and the lapsed ones stay.
        status.getListView().performItemClick(null, 1, 1);
        TestServer.await(() -> !shows(screen, "有效公告") && shows(screen, "过期公告"));
        DropdownMenu time = screen.findViewById(R.id.dm_dropdown);
        // Clicks the tv view inside the time menu's first entry. The one created forty days ago
        // drops, and the one created today stays.
        time.getListView().getAdapter().getView(0, null, time.getListView()).findViewById(R.id.tv).performClick();
        TestServer.await(() -> !shows(screen, "过期公告") && shows(screen, "今天过期的公告"));
    }

    @Test
    public void deleteAnnouncementAfterConfirming() throws Exception {
        Map<String, Object> row = bulletin("要删除的公告", LocalDate.now(), LocalDate.now());
        AnnouncementsActivity screen = open(AnnouncementsActivity.class, null);
        TestServer.await(() -> shows(screen, "要删除的公告"));
        int at = 0;
        while (!"要删除的公告".equals(((BulletinBean.ListBean) data(screen).get(at)).getContent())) at++;
        swipe(screen, at, "删除");
        // The swipe only asks for confirmation; the row is removed after the dialog's confirm.
        tapInDialog("确认");
        TestServer.await(() -> !shows(screen, "要删除的公告"));
        assertNull(store.row("bulletin", row.get("id")));
    }

    @Test
    public void publishToAllTeachersAfterAReopenedScreenHadAnotherTab() throws Exception {
        // Adds a teacher row for that user's phone when the user exists and no such row does, so
        // "all teachers" reaches that user.
        if (store.userByPhone("13900000003") != null && store.table("teacher").stream().noneMatch(r -> "13900000003".equals(r.get("phone")))) {
            insert("teacher", "name", "教师", "phone", "13900000003", "branch", "总校", "status", 0);
        }
        // A first screen switches to the teacher tab and is finished, so the second screen has to
        // start with its own default tab and not inherit that one.
        AddAnnouncementsActivity before = open(AddAnnouncementsActivity.class, null);
        tap(before, R.id.selectTeacher);
        before.finish();

        AddAnnouncementsActivity screen = open(AddAnnouncementsActivity.class, null);
        tap(screen, R.id.selectObject);
        // The "all teachers" choice is a row in the newly laid-out list, and it must be written
        // back into the selector's text.
        click(withText(rows(screen), "全部老师"));
        assertEquals("全部老师", ((TextView) screen.findViewById(R.id.selectObject)).getText().toString());
        type(screen, R.id.note, "周六停课");
        tap(screen, R.id.time);
        tapInDialog("完成");
        tap(screen, R.id.save);
        awaitFinish(screen);
        // A successful publish finishes the screen with result code 1.
        assertEquals(1, shadowOf(screen).getResultCode());
        Map<String, Object> row = store.table("bulletin").get(store.table("bulletin").size() - 1);
        assertEquals("周六停课", row.get("content"));
        // The all-teachers target is stored as sendObject 0.
        assertEquals(0, row.get("sendObject"));
        int teacher = store.userByPhone("13900000003").id;
        // Publishing also writes a message row for the teacher user with the same content.
        assertTrue(store.table("message").stream().anyMatch(m -> m.get("userId").equals(teacher) && "周六停课".equals(m.get("content"))));
    }
}
