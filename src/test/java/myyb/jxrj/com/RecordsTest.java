/*
 * Drives report, parent and teacher screens under Robolectric against the store that TestServer
 * exposes, and checks what each screen shows or writes back. Each test signs in by phone with
 * as(), seeds rows through row() and the lesson, classReg and leave helpers, opens an activity
 * with open(), then waits on TestServer.await until a count, total or list appears. setUp empties
 * the listed tables and reseeds two students, a teacher and a course, so each test starts from the
 * same rows. Several tests edit a returned row in place and later read it back, so they rely on
 * insert handing back the map the store keeps. The view helpers find, click, pick and pullUp stand
 * in for taps, menu picks and drag gestures.
 */
package myyb.jxrj.com;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.twiceyuan.dropdownmenu.DropdownMenu;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.activity.educational.leaverecord.LeaveRecordActivity;
import myyb.jxrj.com.activity.educational.TheReportCenterActivity;
import myyb.jxrj.com.activity.educational.reportcenter.StudentRecordActivity;
import myyb.jxrj.com.activity.educational.reportcenter.TeacherRecordActivity;
import myyb.jxrj.com.activity.student.AddAskLeaveActivity;
import myyb.jxrj.com.activity.student.AskForLeaveActivity;
import myyb.jxrj.com.activity.student.AskLeaveDetailsActivity;
import myyb.jxrj.com.activity.student.ArrangingRecordsActivity;
import myyb.jxrj.com.activity.student.CourseFeeQueryActivity;
import myyb.jxrj.com.activity.student.PaymentRecordsActivity;
import myyb.jxrj.com.activity.teacher.ClassRecordActivity;
import myyb.jxrj.com.activity.teacher.AskLeaveActivity;
import myyb.jxrj.com.activity.teacher.CurriculumActivity;
import myyb.jxrj.com.activity.teacher.StudentListActivity;
import myyb.jxrj.com.app.App;
import myyb.jxrj.com.bean.UserDetails;
import myyb.jxrj.com.utils.DateTools;
import myyb.jxrj.com.utils.SpfsUtils;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Report center, parent and teacher jobs, each from its screen, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    /**
     * Computed once when the class loads, so every seeded row and every assertion in a run use the
     * same yyyy-MM-dd day string.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    /**
     * Replaced in each setUp, then read and written by every helper and test.
     */
    private Store store;
    /**
     * Seeded rows whose store-assigned ids link the schedule, record, leave and payment rows;
     * other is the row that per-student filters must leave out.
     */
    private Map<String, Object> student, other, teacher, course;

    @Before
    public void setUp() {
        // The same store the screens' requests reach, so rows inserted here show up in what the
        // activities load.
        store = TestServer.store();
        // Only these tables are emptied, so the sign-in accounts that as() looks up by phone are
        // kept.
        for (String t : new String[]{"student", "teacher", "course", "schedule", "classRecord", "leave", "payment", "studentCourse",
                "practiceRoom"}) {
            store.table(t).clear();
        }
        // student and other share a branch, so a filter that hides other must filter by student,
        // not by branch.
        student = store.insert("student", row("name", "学生", "phone", "13900000002", "sex", "0", "branch", "总校"));
        other = store.insert("student", row("name", "别人", "phone", "13800000009", "sex", "1", "branch", "总校"));
        teacher = store.insert("teacher", row("name", "教师", "phone", "13900000003", "branch", "总校"));
        course = store.insert("course", row("courseName", "钢琴", "branch", "总校"));
    }

    /** Signs in the seeded account of this phone as LoginActivity does (token in the preferences, user info in App). */
    private void as(String phone) {
        // Issues a session token for the account that the phone resolves to.
        String token = store.login(store.userByPhone(phone));
        // Stored under the key "token", which the delete calls below read back with
        // SpfsUtils.readString.
        SpfsUtils.write(App.getInstance(), "token", token);
        // Fetches the user synchronously; toBlocking().first() throws if the call emits nothing,
        // so a failed sign-in stops the test here.
        App.getInstance().setUserInfo((UserDetails) new ModelPresenterImpl().user(token).toBlocking().first());
    }

    /**
     * Builds a map from alternating key/value arguments, e.g. row("a", 1, "b", 2) gives {a=1,
     * b=2}; a repeated key keeps its last value, null values are kept, and an odd count throws at
     * kv[i + 1].
     */
    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /**
     * Adds a 10:00–11:00 lesson on today's weekday, taught by the seeded teacher, so the day's
     * lesson lookup and teacher-filtered lists find it.
     */
    private Map<String, Object> lesson(Map<String, Object> st) {
        return store.insert("schedule", row("studentId", st.get("id"), "studentName", st.get("name"), "sex", st.get("sex"),
                "courseId", course.get("id"), "courseName", "钢琴", "teacherId", teacher.get("id"), "teacherName", "教师",
                "week", DateTools.dateToWeek(TODAY), "sdate", "10:00", "edate", "11:00", "cost", "100", "branch", "总校"));
    }

    /**
     * Adds a class record dated today with a fixed brokerage of 30, so a teacher total over two
     * records comes to 60 whatever their mode or money.
     */
    private Map<String, Object> classReg(Map<String, Object> st, int mode, double money) {
        return store.insert("classRecord", row("studentId", st.get("id"), "studentName", st.get("name"), "phone", st.get("phone"),
                "courseId", course.get("id"), "courseName", "钢琴", "teacherId", teacher.get("id"), "teacherName", "教师",
                "sdate", TODAY, "week", DateTools.dateToWeek(TODAY), "bdate", TODAY + " 10:00:00", "mode", mode, "classMoney", money,
                "overClass", 1.0, "brokerage", 30.0, "note", "", "branch", "总校"));
    }

    /**
     * Adds a leave for today's course; approval 1 also fills approver and approval time, while 0
     * leaves both null, which is how the report tests tell approved leaves apart.
     */
    private Map<String, Object> leave(Map<String, Object> st, int approval) {
        return store.insert("leave", row("studentId", st.get("id"), "studentName", st.get("name"), "studentPhone", st.get("phone"),
                "branch", "总校", "qdate", TODAY, "week", "星期一", "courseId", course.get("id"), "courseName", "钢琴",
                "teacherId", teacher.get("id"), "teacherName", "教师", "kdate", "10:00", "xdate", "11:00", "reason", "生病",
                "approval", approval, "agree", 1, "opinion", "好", "userName", approval == 1 ? "管理员" : null,
                "spdate", approval == 1 ? TODAY + " 12:00:00" : null));
    }

    /**
     * setup() runs the activity through create, start, resume and visible, so its first load
     * request has been sent when this returns.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent()).setup().get();
    }

    /**
     * Casts without checking, so the id must belong to a TextView or one of its subclasses.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Counts adapter items rather than laid-out children, so it needs no layout pass.
     */
    private static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter().getItemCount();
    }

    /** Lays the view out on a phone-sized screen, so lists and tables create their rows. */
    private static View laidOut(View v) {
        // Exact 1080×1920 specs give the view a fixed size; without a measure and layout, the
        // lists and tables create no row views for find to search.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        return v;
    }

    /** The first text view under root whose text starts with this label, or null. */
    private static View find(View root, String label) {
        // Pre-order, depth-first: the root is tested first and the first match wins; the test is a
        // prefix match, so label "学生" also matches any text that begins with it.
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(label)) return root;
        // The instanceof test in the loop condition makes plain views skip the loop and fall
        // through to null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), label);
            if (v != null) return v;
        }
        return null;
    }

    /** Clicks the clickable holder of the text view under root showing this label. */
    private static boolean click(View root, String label) {
        View v = find(root, label);
        while (v != null && !v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        // False when the label is absent; otherwise the result of performClick on the view reached
        // above.
        return v != null && v.performClick();
    }

    /** Opens the dropdown menu and picks the entry with this label, once the screen has filled it. */
    private static void pick(DropdownMenu menu, String label) throws Exception {
        ListView list = menu.getListView();
        // The screen fills the menu from an async load, so this waits until the adapter exists and
        // holds the label before tapping.
        TestServer.await(() -> list.getAdapter() != null && position(list, label) >= 0);
        // Opens the menu before the item click, as a user would.
        menu.performClick();
        // Looked up again because the list may have been refilled since the wait; null view and id
        // 0 are enough for the item click to reach the menu's listener.
        list.performItemClick(null, position(list, label), 0);
    }

    private static int position(ListView list, String label) {
        // Exact equals against getItem, unlike find's prefix match, so the adapter's items must
        // compare equal to the label string.
        for (int i = 0; i < list.getAdapter().getCount(); i++) if (label.equals(list.getAdapter().getItem(i))) return i;
        return -1;
    }

    /** Scrolls the list to its end, pulls it further up and lets go, as a finger asks for the next page; waits for the answer. */
    private static void pullUp(Activity a) throws Exception {
        View list = a.findViewById(R.id.recyclerview);
        // At most 50 steps of 500 px, stopping as soon as the list cannot scroll further down.
        for (int i = 0; i < 50 && list.canScrollVertically(1); i++) list.scrollBy(0, 500);
        View easy = a.findViewById(R.id.easy);
        // One timestamp for every event of the gesture.
        long t = SystemClock.uptimeMillis();
        // A press at y 400, 30 moves up to y 100 in 10 px steps, then a release there: a 300 px
        // upward drag on the refresh layout.
        easy.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        for (int y = 390; y >= 100; y -= 10) easy.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        easy.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 100, 0));
        // The loading footer must appear right after release, which proves the drag started a
        // request.
        assertTrue(find(easy, "正在加载") != null);
        // Its disappearance marks the end of that request, whether it failed or loaded.
        TestServer.await(() -> find(easy, "正在加载") == null);
    }

    /** Loads the next page while the server refuses the screen's session, then again once it takes it back. */
    private void failedThenNextPage(Activity a) throws Exception {
        // The first pull is made while the server refuses the session; the second pull must then
        // load the page that failed, not skip past it.
        TestServer.refused(() -> pullUp(a));
        pullUp(a);
    }

    @Test
    public void studentClassRecordReportSearchesByStudent() throws Exception {
        // Signs in with the account used for the report screens, not one of the rows seeded in
        // setUp.
        as("13900000001");
        classReg(student, 0, 100);
        classReg(other, 1, 80);
        // Moved out of the default period after insertion, so the totals cover only the first two
        // rows: count 2 and 100 + 80 = 180.
        classReg(other, 0, 500).put("sdate", "2020-01-01"); // outside the default period 本月
        StudentRecordActivity a = open(StudentRecordActivity.class);
        TestServer.await(() -> "2".equals(text(a, R.id.num)));
        assertEquals("180", text(a, R.id.money));

        ((EditText) a.findViewById(R.id.search_et)).setText("学生");
        // Searching by the student's name keeps only the first record: count 1, money 100.
        a.findViewById(R.id.search).performClick();
        TestServer.await(() -> "1".equals(text(a, R.id.num)));
        assertEquals("100", text(a, R.id.money));
    }

    @Test
    public void teacherClassRecordReportTotalsCommissionAndTakesAnyMode() throws Exception {
        as("13900000001");
        classReg(student, 0, 100);
        // Mode 5 must still be counted and totalled.
        classReg(other, 5, 80); // a mode outside 0..3 once broke the table
        TeacherRecordActivity a = open(TeacherRecordActivity.class);
        TestServer.await(() -> "2".equals(text(a, R.id.num)));
        // Two records at a brokerage of 30 each give 60; money is 100 + 80 = 180.
        assertEquals("60", text(a, R.id.commission));
        assertEquals("180", text(a, R.id.money));
    }

    @Test
    public void leaveRecordReportShowsApprovedLeavesOnly() throws Exception {
        as("13900000001");
        leave(student, 1);
        leave(other, 0);
        LeaveRecordActivity a = open(LeaveRecordActivity.class);
        // Lays out the panel so it builds its cells; the approved leave's name must then appear.
        TestServer.await(() -> find(laidOut(a.findViewById(R.id.scrollable_panel)), "学生") != null);
        // The unapproved leave of other must be absent from the same laid-out panel.
        assertNull(find(a.findViewById(R.id.scrollable_panel), "别人"));
    }

    @Test
    public void practiceReportTotalsFinishedSessions() throws Exception {
        as("13900000001");
        // A finished session (status 1) of 45 minutes costing 30.
        store.insert("practiceRoom", row("studentId", student.get("id"), "name", "学生", "phone", "13900000002", "branch", "总校",
                "sdate", TODAY + " 10:00:00", "edate", TODAY + " 10:45:00", "minute", 45, "money", "30", "deduction", 0, "status", 1));
        // An open session (status 0, no end time) that the totals must not count, so the count
        // stays 1.
        store.insert("practiceRoom", row("studentId", other.get("id"), "name", "别人", "branch", "总校",
                "sdate", TODAY + " 11:00:00", "edate", null, "minute", 0, "money", "0", "deduction", 0, "status", 0));
        myyb.jxrj.com.activity.educational.practicerecords.PracticeRecordsActivity a =
                open(myyb.jxrj.com.activity.educational.practicerecords.PracticeRecordsActivity.class);
        TestServer.await(() -> "1".equals(text(a, R.id.num)));
        // Parsed as a number so the check passes whether or not the screen shows decimals.
        assertEquals(45, Double.parseDouble(text(a, R.id.min)), 0.001);
        assertEquals(30, Double.parseDouble(text(a, R.id.money)), 0.001);
    }

    @Test
    public void parentListsViewsAndDeletesOwnLeaves() throws Exception {
        // Signs in as the seeded student, so the lists show that student's rows only.
        as("13900000002");
        Map<String, Object> mine = leave(student, 1);
        leave(other, 0);
        AskForLeaveActivity list = open(AskForLeaveActivity.class);
        // Only the student's own leave is counted, not other's.
        TestServer.await(() -> "1".equals(text(list, R.id.num)));

        // The detail screen expects the id as a string extra.
        Intent intent = new Intent().putExtra("id", mine.get("id") + "");
        AskLeaveDetailsActivity details = Robolectric.buildActivity(AskLeaveDetailsActivity.class, intent).setup().get();
        // The approver and approval time are read only after the loaded reason shows up, so the
        // details are filled by then.
        TestServer.await(() -> text(details, R.id.reason).contains("生病"));
        assertTrue(text(details, R.id.approver).contains("管理员"));
        assertEquals(TODAY + " 12:00:00", text(details, R.id.approvalTime));

        myyb.jxrj.com.Presenter.AskLeavePresenter presenter =
                new myyb.jxrj.com.Presenter.AskLeavePresenter(new myyb.jxrj.com.model.AskLeaveModelImpl());
        presenter.attachView(list);
        // Row index 1 is other's leave, since the table was emptied and mine was inserted first;
        // deleting it must be refused with the shown message.
        presenter.delLeave(SpfsUtils.readString(list, "token"), "" + store.table("leave").get(1).get("id"), null);
        TestServer.await(() -> "请假记录不存在".equals(TestServer.shownText()));
        presenter.delLeave(SpfsUtils.readString(list, "token"), "" + mine.get("id"), null);
        // Deleting the student's own leave then removes it, leaving only other's row.
        TestServer.await(() -> store.table("leave").size() == 1);
    }

    @Test
    public void parentAsksLeaveForTheDaysLesson() throws Exception {
        as("13900000002");
        lesson(student);
        // The name field is filled from the signed-in user before any load.
        AddAskLeaveActivity a = open(AddAskLeaveActivity.class);
        assertEquals("学生姓名：学生", text(a, R.id.name));
        a.findViewById(R.id.qdate).performClick();
        // Confirms the date picker as it opens, setting the leave date to the value it starts
        // with.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        // The course dialog fills asynchronously, so the click is retried until the entry exists
        // and takes the click.
        TestServer.await(() -> click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "钢琴"));
        // Saving without a reason must show a prompt and write nothing.
        a.findViewById(R.id.save).performClick();
        TestServer.await(() -> "请填写请假理由".equals(TestServer.shownText()));
        ((EditText) a.findViewById(R.id.reason)).setText("发烧");
        a.findViewById(R.id.save).performClick();
        TestServer.await(() -> store.table("leave").size() == 1);
        Map<String, Object> l = store.table("leave").get(0);
        assertEquals(TODAY, l.get("qdate"));
        assertEquals(student.get("id"), l.get("studentId"));
        assertEquals("发烧", l.get("reason"));
        // New leaves are saved unapproved.
        assertEquals(0, l.get("approval"));
    }

    @Test
    public void parentSeesScheduleFeesAndPayments() throws Exception {
        as("13900000002");
        lesson(student);
        lesson(other);
        ArrangingRecordsActivity schedule = open(ArrangingRecordsActivity.class);
        // Of the two lessons today, only the signed-in student's is counted.
        TestServer.await(() -> "1".equals(text(schedule, R.id.num)));

        store.insert("studentCourse", row("studentId", student.get("id"), "courseId", course.get("id"), "courseName", "钢琴",
                "lessons", 8.0, "balance", 640.5, "validity", ""));
        CourseFeeQueryActivity fee = open(CourseFeeQueryActivity.class);
        // The course balance is shown as stored, 640.5.
        TestServer.await(() -> "640.5".equals(text(fee, R.id.num)));

        store.insert("payment", row("studentId", student.get("id"), "name", "学生", "phone", "13900000002", "courseId", course.get("id"),
                "courseName", "钢琴", "mode", 2, "money", 700.0, "branch", "总校", "time", TODAY + " 09:00:00"));
        store.insert("payment", row("studentId", other.get("id"), "name", "别人", "courseId", course.get("id"), "courseName", "钢琴",
                "mode", 2, "money", 50.0, "branch", "总校", "time", TODAY + " 09:00:00"));
        store.insert("payment", row("studentId", student.get("id"), "name", "学生", "courseId", course.get("id"), "courseName", "钢琴",
                "mode", 0, "money", 100.0, "branch", "总校", "time", TODAY + " 10:00:00"));
        PaymentRecordsActivity pay = open(PaymentRecordsActivity.class);
        // The student's payments total 700 + 100 = 800.00; other's 50 is left out.
        TestServer.await(() -> "800.00".equals(text(pay, R.id.num)));
        // Picking this entry in the third dropdown must leave only the mode 2 payment: 700.00 in
        // one row.
        pick(pay.findViewById(R.id.dm_dropdown3), "微信");
        TestServer.await(() -> "700.00".equals(text(pay, R.id.num)));
        assertEquals(1, rows(pay));
    }

    @Test
    public void parentClassRecordsShowTeachersReview() throws Exception {
        as("13900000002");
        // The review is set on the stored row after insertion.
        classReg(student, 0, 100).put("review", "很好");
        classReg(other, 0, 50);
        myyb.jxrj.com.activity.student.ClassRecordActivity a = open(myyb.jxrj.com.activity.student.ClassRecordActivity.class);
        TestServer.await(() -> "1".equals(text(a, R.id.num)));
        assertEquals("100", text(a, R.id.money));
        // Lays the list out so its first row exists, then taps that row's view to open the review
        // popup.
        laidOut(a.findViewById(R.id.recyclerview)).findViewById(R.id.view).performClick();
        View pop = org.robolectric.Shadows.shadowOf(App.getInstance()).getLatestPopupWindow().getContentView();
        assertEquals("很好", ((TextView) pop.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void parentsLeaveForgetsTheLessonOfADayWithoutOne() throws Exception {
        as("13900000002");
        lesson(student);
        AddAskLeaveActivity a = open(AddAskLeaveActivity.class);
        a.findViewById(R.id.qdate).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        TestServer.await(() -> click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "钢琴"));
        // Choosing today's lesson copies its 10:00 start into the leave form.
        assertEquals("10:00", text(a, R.id.kdate));

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        a.findViewById(R.id.qdate).performClick();
        // Calendar months are zero-based, so one is added for the picker's month.
        TestServer.pick("完成", tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH) + 1, tomorrow.get(Calendar.DAY_OF_MONTH));
        // The lesson was seeded for today's weekday only, so tomorrow has none and the form clears
        // its times.
        TestServer.await(() -> "当天没有课程".equals(TestServer.shownText()));
        assertEquals("", text(a, R.id.kdate));
        assertEquals("", text(a, R.id.xdate));
        a.findViewById(R.id.course).performClick();
        // The course chooser now offers no lesson to click.
        assertFalse(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "钢琴"));
    }

    @Test
    public void parentFiltersPaymentsByPeriod() throws Exception {
        as("13900000002");
        Calendar before = Calendar.getInstance();
        // 40 days back is before the first of the current month, since no month is longer than 31
        // days, yet within three months.
        before.add(Calendar.DAY_OF_MONTH, -40);
        store.insert("payment", row("studentId", student.get("id"), "name", "学生", "courseId", course.get("id"), "courseName", "钢琴",
                "mode", 0, "money", 700.0, "branch", "总校", "time", TODAY + " 09:00:00"));
        store.insert("payment", row("studentId", student.get("id"), "name", "学生", "courseId", course.get("id"), "courseName", "钢琴",
                "mode", 0, "money", 100.0, "branch", "总校", "time", new SimpleDateFormat("yyyy-MM-dd").format(before.getTime()) + " 09:00:00"));
        PaymentRecordsActivity pay = open(PaymentRecordsActivity.class);
        // Only today's payment falls in the default period.
        TestServer.await(() -> "700.00".equals(text(pay, R.id.num)));
        pick(pay.findViewById(R.id.dm_dropdown), "近三月");
        // Widening the period adds the older payment: 700 + 100 = 800.00 in two rows.
        TestServer.await(() -> "800.00".equals(text(pay, R.id.num)));
        assertEquals(2, rows(pay));
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() throws Exception {
        as("13900000002");
        // Fifteen course rows, more than the first page of ten.
        for (int i = 0; i < 15; i++) {
            store.insert("studentCourse", row("studentId", student.get("id"), "courseId", course.get("id"), "courseName", "钢琴" + i,
                    "lessons", 8.0, "balance", 10.0, "validity", ""));
        }
        CourseFeeQueryActivity fee = open(CourseFeeQueryActivity.class);
        TestServer.await(() -> rows(fee) == 10);
        // After a refused pull and a retried one, the remaining five rows arrive.
        failedThenNextPage(fee);
        TestServer.await(() -> rows(fee) == 15);

        as("13900000003");
        for (int i = 0; i < 25; i++) {
            // 1000 + i keeps each phone suffix four digits long and distinct for i below 25.
            Map<String, Object> st = store.insert("student", row("name", "学员" + i, "phone", "1370000" + (1000 + i), "sex", "0", "branch", "总校"));
            lesson(st);
            // Each student gets an unapproved leave for the teacher's course.
            leave(st, 0);
        }
        AskLeaveActivity leaves = open(AskLeaveActivity.class);
        TestServer.loaded(leaves);
        // The first teacher page holds 20 of the 25 leaves.
        assertEquals(20, rows(leaves));
        failedThenNextPage(leaves);
        TestServer.await(() -> rows(leaves) == 25);

        StudentListActivity students = open(StudentListActivity.class);
        TestServer.loaded(students);
        // The student list pages the same way, 20 of 25.
        assertEquals(20, rows(students));
        failedThenNextPage(students);
        TestServer.await(() -> rows(students) == 25);

        as("13900000002");
        // 25 more leaves for the student; the parent list must count only these, not the 25
        // teacher-side ones.
        for (int i = 0; i < 25; i++) leave(student, 0);
        AskForLeaveActivity own = open(AskForLeaveActivity.class);
        TestServer.await(() -> rows(own) == 20);
        failedThenNextPage(own);
        TestServer.await(() -> rows(own) == 25);
    }

    @Test
    public void teacherFiltersLeavesByCourse() throws Exception {
        as("13900000003");
        leave(student, 0);
        Map<String, Object> violin = store.insert("course", row("courseName", "小提琴", "branch", "总校"));
        Map<String, Object> l = leave(other, 0);
        // Moved to the new course after insertion, so filtering by it keeps one leave of the two.
        l.put("courseId", violin.get("id"));
        l.put("courseName", "小提琴");
        AskLeaveActivity a = open(AskLeaveActivity.class);
        TestServer.await(() -> "2".equals(text(a, R.id.num)));
        pick(a.findViewById(R.id.dm_dropdown1), "小提琴");
        TestServer.await(() -> "1".equals(text(a, R.id.num)));
    }

    @Test
    public void teacherReviewsAndDeletesClassRecords() throws Exception {
        as("13900000003");
        Map<String, Object> reg = classReg(student, 0, 100);
        // The course starts with 7 lessons, so restoring the one lesson used by the record gives
        // 8.
        store.insert("studentCourse", row("studentId", student.get("id"), "courseId", course.get("id"), "courseName", "钢琴",
                "lessons", 7.0, "balance", 500.0));
        ClassRecordActivity a = open(ClassRecordActivity.class);
        TestServer.await(() -> "1".equals(text(a, R.id.num)));
        View list = laidOut(a.findViewById(R.id.recyclerview));
        // Tapping the row that shows the student's name opens the review popup.
        assertTrue(click(list, "学生"));
        View pop = org.robolectric.Shadows.shadowOf(App.getInstance()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.content)).setText("进步很大");
        pop.findViewById(R.id.review).performClick();
        // The submitted review must be written to the stored record.
        TestServer.await(() -> "进步很大".equals(reg.get("review")));

        myyb.jxrj.com.Presenter.ClassRecordPresenter presenter =
                new myyb.jxrj.com.Presenter.ClassRecordPresenter(new myyb.jxrj.com.model.ClassRecordModelImpl());
        presenter.attachView(a); // the row's swipe "删除" item makes this call
        // Deleting the record must empty the table and return its lesson to the student's course,
        // 7 becoming 8.
        presenter.deleteClassReg(SpfsUtils.readString(a, "token"), "" + reg.get("id"), null);
        TestServer.await(() -> store.table("classRecord").isEmpty());
        assertEquals(8.0, (Double) store.table("studentCourse").get(0).get("lessons"), 0.001);
    }

    @Test
    public void teacherSeesOwnSchedule() throws Exception {
        as("13900000003");
        lesson(student);
        // The second lesson is moved to another teacher id, so the teacher's schedule counts one.
        lesson(other).put("teacherId", -1);
        CurriculumActivity schedule = open(CurriculumActivity.class);
        TestServer.await(() -> "1".equals(text(schedule, R.id.num)));
    }

    @Test
    public void teacherListsAndSearchesOwnStudents() throws Exception {
        as("13900000003");
        lesson(student);
        lesson(other);
        StudentListActivity list = open(StudentListActivity.class);
        TestServer.await(() -> "2".equals(text(list, R.id.num)));
        ((EditText) list.findViewById(R.id.search_et)).setText("别人");
        list.findViewById(R.id.search).performClick();
        // The name search leaves only other's entry.
        TestServer.await(() -> "1".equals(text(list, R.id.num)));
    }

    @Test
    public void reportCenterOpensTheStudentClassRecords() {
        as("13900000001");
        TheReportCenterActivity menu = open(TheReportCenterActivity.class);
        menu.findViewById(R.id.studentRecord).performClick();
        // The menu item must start the student class record screen; only the intent is checked,
        // the screen itself is not opened.
        assertEquals(StudentRecordActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
