/*
 * Robolectric tests that drive the app's people screens (student sources, follow persons,
 * students, teachers, follow-ups, practice room, leaving school, birthday and statistics reports)
 * against the in-memory Store that TestServer serves. Each test seeds rows through insert, opens a
 * screen with open, enters input through type, tap, tapInDialog and swipe, then waits with
 * TestServer.await until the store or the list adapter shows the result. Tests read the returned
 * row maps again after a screen saves, so they rely on insert and find giving the store's own
 * rows. setUp logs in before every test, and tearDown drains the main looper so the next test's
 * first tap is not swallowed. Tests remove rows that would leak into other tests' lists, and the
 * fee-plan helpers swap the branch's feeSetting row and put it back.
 */
package myyb.jxrj.com;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;

import myyb.jxrj.com.activity.AddStudentSetActivity;
import myyb.jxrj.com.activity.FollowSetActivity;
import myyb.jxrj.com.activity.StudentSetActivity;
import myyb.jxrj.com.activity.AddFollowSetActivity;
import myyb.jxrj.com.activity.educational.AddArrangingManageActivity;
import myyb.jxrj.com.activity.educational.AddFollowRecordActivity;
import myyb.jxrj.com.activity.educational.AddStudentActivity;
import myyb.jxrj.com.activity.educational.AddTeachersActivity;
import myyb.jxrj.com.activity.educational.ContactManagementActivity;
import myyb.jxrj.com.activity.educational.ContactPersonnelActivity;
import myyb.jxrj.com.activity.educational.LookFeeDetailsActivity;
import myyb.jxrj.com.activity.educational.OutSchoolActivity;
import myyb.jxrj.com.activity.educational.PracticeTheInvoicingActivity;
import myyb.jxrj.com.activity.educational.FollowRecordActivity;
import myyb.jxrj.com.activity.educational.BirthdayReminderActivity;
import myyb.jxrj.com.activity.educational.StudentManageActivity;
import myyb.jxrj.com.activity.educational.remind.PotentialActivity;
import myyb.jxrj.com.activity.educational.studentform.StudentFormActivity;
import myyb.jxrj.com.activity.educational.studentform.StudentsDetailActivity;
import myyb.jxrj.com.activity.follow.StudentFollowActivity;
import com.kelin.scrollablepanel.library.PanelAdapter;
import com.kelin.scrollablepanel.library.ScrollablePanel;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import myyb.jxrj.com.activity.educational.TeachersManageActivity;
import myyb.jxrj.com.activity.educational.TeachingCourseActivity;
import myyb.jxrj.com.app.App;
import myyb.jxrj.com.bean.UserDetails;
import myyb.jxrj.com.bean.StudentBean;
import myyb.jxrj.com.utils.SpfsUtils;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** People (area a2): sources, follow persons, students, follow-ups, teachers, practice rooms, leaving, reports. */
@RunWith(RobolectricTestRunner.class)
public class PeopleTest {

    /**
     * Backend data shared with TestServer; replaced in setUp before each test, so rows inserted
     * here are what the screens' requests see.
     */
    private Store store;

    @Before
    public void setUp() {
        store = TestServer.store();
        // Logs in the user with this phone and keeps the returned token under "token" in the app's
        // preferences before any screen is opened.
        SpfsUtils.write(RuntimeEnvironment.getApplication(), "token", store.login(store.userByPhone("13900000001")));
        // The branch "总校" set here is the branch value that most rows inserted by these tests
        // carry.
        App.getInstance().setUserInfo(new Gson().fromJson("{\"name\":\"管理员\",\"branch\":\"总校\"}", UserDetails.class));
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // a phone the user touches
    }

    /** Runs what the last tap posted, so ButterKnife's click guard is on again for the next test. */
    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Builds a row from alternating key/value arguments and hands it to the store. For example,
     * insert("t", "a", 1, "b", 2) stores {a=1, b=2} in that key order. An odd number of arguments
     * throws on kv[i + 1], and a non-String key fails the cast.
     */
    private Map<String, Object> insert(String table, Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return store.insert(table, r);
    }

    /**
     * Linear scan returning the first row whose value under key equals value, or null if none
     * does. Matching uses equals, so Integer 1 does not match "1". value must not be null.
     */
    private Map<String, Object> find(String table, String key, Object value) {
        for (Map<String, Object> r : store.table(table)) if (value.equals(r.get(key))) return r;
        return null;
    }

    /**
     * Inserts a student with fixed sex "1", birthday, status 0, app 1 and branch; only name, phone
     * and type vary. The tests pass type 0 for a 在读 student and 1 for a potential one.
     */
    private Map<String, Object> student(String name, String phone, int type) {
        return insert("student", "name", name, "phone", phone, "sex", "1", "birthDay", "2015-01-01", "type", type,
                "status", 0, "app", 1, "rdate", "2020-01-01 10:00:00", "branch", "总校", "headUrl", null);
    }

    /** Lets the screen's first loads (onCreate and onResume both load) answer before a search is typed. */
    private static void settle() throws InterruptedException {
        // Fifteen rounds of idling plus 30 ms sleeps, so at least 450 ms in total. The sleeps give
        // work running off the main thread time to post its replies, and the next idle runs them.
        for (int i = 0; i < 15; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(30);
        }
    }

    /** Opens the screen; its getCurrentFocus() then answers as a device's does: the view that holds the focus. */
    private static <A extends Activity> A open(Class<A> c, Intent i) {
        // setup() takes the activity through create, start and resume, so the first loads are
        // already sent when this returns.
        A a = Robolectric.buildActivity(c, i).setup().get();
        // findFocus may return null when no view is focused; then getCurrentFocus answers null
        // too.
        shadowOf(a).setCurrentFocus(a.getWindow().getDecorView().findFocus());
        return a;
    }

    /** Taps once the previous tap's debounce has passed. */
    private static void tap(Activity a, int id) {
        // Runs whatever the previous click posted before clicking again. Without this, a second
        // tap on the same screen can be dropped by the click debounce.
        ShadowLooper.idleMainLooper();
        a.findViewById(id).performClick();
    }

    /** Types into the field, which takes the focus as a user's tap gives it. */
    private static void type(Activity a, int id, String text) {
        EditText field = a.findViewById(id);
        // Focus is moved before the text is set, so anything reacting to the text change sees this
        // field as the focused one.
        field.requestFocus();
        shadowOf(a).setCurrentFocus(field);
        field.setText(text);
    }

    /**
     * Depth-first, pre-order search for the first TextView (Buttons and EditTexts included) whose
     * text equals text exactly; returns null if no view matches.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * Climbs from v to the nearest ancestor with a click listener and clicks it. v must be
     * non-null, and v or an ancestor must have a listener, or the climb leaves the view tree and
     * fails.
     */
    private static void clickUp(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** Taps the entry with this text in the newest dialog (action sheets, pickers). */
    private static void tapInDialog(String text) throws Exception {
        // Waits because dialogs opened after a server reply may not exist yet, and list entries
        // may be filled in after the dialog shows.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        clickUp(withText(d.getWindow().getDecorView(), text));
    }

    /** Swipes the row open and gives its menu item with this label. */
    private static View menuItem(RecyclerView rv, int position, String label) {
        // Measuring unspecified and laying out at 480 by 4000 pixels gives the list room to create
        // holders for every row of a short list. Without a layout,
        // findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 4000);
        ((SwipeMenuRecyclerView) rv).smoothOpenRightMenu(position, 0);
        ShadowLooper.idleMainLooper();
        // Throws a NullPointerException when position has no laid-out holder, for example an index
        // of -1 from indexOf.
        View item = rv.findViewHolderForAdapterPosition(position).itemView;
        // Lets the row apply its pending scroll so the swipe menu is in place before its label is
        // searched. Returns null if no menu item has the label.
        item.computeScroll();
        return withText(item, label);
    }

    /** Swipes the row open and taps its menu item with this label. */
    private static void swipe(RecyclerView rv, int position, String label) {
        // Fails unless menuItem found the label, because clickUp needs a non-null view.
        clickUp(menuItem(rv, position, label));
    }

    private static BaseQuickAdapter<?, ?> adapter(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        // A SwipeMenuRecyclerView wraps the screen's adapter, so the BaseQuickAdapter the screen
        // set is taken from getOriginAdapter; other lists return it directly.
        return (BaseQuickAdapter<?, ?>) (rv instanceof SwipeMenuRecyclerView ? ((SwipeMenuRecyclerView) rv).getOriginAdapter() : rv.getAdapter());
    }

    /**
     * Serializes each item with Gson and returns the first index whose JSON contains the fragment,
     * or -1. Because this is a substring match, "列表" would match both 列表甲 and 列表乙, so tests search
     * for fragments unique to one row.
     */
    private static int indexOf(BaseQuickAdapter<?, ?> adapter, String json) {
        Gson gson = new Gson();
        for (int i = 0; i < adapter.getData().size(); i++) if (gson.toJson(adapter.getData().get(i)).contains(json)) return i;
        return -1;
    }

    @Test
    public void studentSourceAddRenameDelete() throws Exception {
        AddStudentSetActivity add = open(AddStudentSetActivity.class, new Intent());
        // Saving the empty form must show the source prompt; the text is checked right after the
        // tap, without waiting.
        tap(add, R.id.save);
        assertEquals("请输入学生来源", TestServer.shownText());
        type(add, R.id.name, "地推");
        tap(add, R.id.save);
        // The row appears only once the screen's save request has been answered, hence the wait.
        TestServer.await(() -> find("studentSource", "sourceName", "地推") != null);
        Map<String, Object> row = find("studentSource", "sourceName", "地推");

        StudentSetActivity list = open(StudentSetActivity.class, new Intent());
        TestServer.await(() -> indexOf(adapter(list), "地推") >= 0);
        // The 修改 item starts the edit screen; the intent it started is captured and used to open
        // that screen for real.
        swipe(list.findViewById(R.id.recyclerview), indexOf(adapter(list), "地推"), "修改");
        Intent edit = shadowOf(list).getNextStartedActivity();
        AddStudentSetActivity rename = open(AddStudentSetActivity.class, edit);
        // The edit screen must be prefilled from the intent with the current name.
        assertEquals("地推", ((TextView) rename.findViewById(R.id.name)).getText().toString());
        type(rename, R.id.name, "转介绍");
        tap(rename, R.id.save);
        // Renaming updates the same stored row rather than adding a new one, so the map held since
        // the insert changes.
        TestServer.await(() -> "转介绍".equals(row.get("sourceName")));

        StudentSetActivity again = open(StudentSetActivity.class, new Intent());
        TestServer.await(() -> indexOf(adapter(again), "转介绍") >= 0);
        swipe(again.findViewById(R.id.recyclerview), indexOf(adapter(again), "转介绍"), "删除");
        // Checks both that the row left the store and that the list dropped it without being
        // reopened.
        TestServer.await(() -> store.row("studentSource", row.get("id")) == null && indexOf(adapter(again), "转介绍") < 0);
    }

    @Test
    public void followPersonAddListDelete() throws Exception {
        AddFollowSetActivity add = open(AddFollowSetActivity.class, new Intent());
        type(add, R.id.name, "李老师");
        tap(add, R.id.save);
        TestServer.await(() -> find("followPerson", "followName", "李老师") != null);
        Map<String, Object> row = find("followPerson", "followName", "李老师");

        FollowSetActivity list = open(FollowSetActivity.class, new Intent());
        TestServer.await(() -> indexOf(adapter(list), "李老师") >= 0);
        // The follow-person list deletes on the swipe alone, with no confirmation dialog.
        swipe(list.findViewById(R.id.recyclerview), indexOf(adapter(list), "李老师"), "删除");
        TestServer.await(() -> store.row("followPerson", row.get("id")) == null);
    }

    @Test
    public void addStudentWithSourceThenEditKeepsIt() throws Exception {
        // Inserted before the form opens, so the source picker offers 网络.
        Map<String, Object> source = insert("studentSource", "sourceName", "网络", "branch", "总校");
        AddStudentActivity add = open(AddStudentActivity.class, new Intent());
        // With every field empty, the first check to fail is the birth date.
        tap(add, R.id.save);
        assertEquals("请选择出生日期", TestServer.shownText());
        tap(add, R.id.birthDay); // on the fresh form, before any field was typed in
        tapInDialog("完成");
        type(add, R.id.name, "张小明");
        type(add, R.id.phone, "13812345678");
        ((RadioButton) add.findViewById(R.id.girl_id)).setChecked(true);
        tap(add, R.id.source);
        tapInDialog("网络");
        type(add, R.id.hobby, "钢琴");
        tap(add, R.id.save);
        // The screen finishes only after a successful save, so this wait also proves no validation
        // prompt stopped it.
        TestServer.await(add::isFinishing);
        Map<String, Object> row = find("student", "phone", "13812345678");
        assertEquals("张小明", row.get("name"));
        assertEquals("1", row.get("sex"));
        // The picked source is saved by id, not by name.
        assertEquals(source.get("id"), row.get("sourceId"));
        assertEquals(0, row.get("type"));

        // Round-trips the stored row through Gson into the bean type the edit screen expects under
        // the "bean" extra.
        StudentBean.ListBean bean = new Gson().fromJson(new Gson().toJson(row), StudentBean.ListBean.class);
        AddStudentActivity edit = open(AddStudentActivity.class, new Intent().putExtra("bean", bean));
        type(edit, R.id.name, "张晓明");
        tap(edit, R.id.save);
        TestServer.await(edit::isFinishing);
        assertEquals("张晓明", row.get("name"));
        // Editing the name must not drop the source chosen earlier.
        assertEquals(source.get("id"), row.get("sourceId"));
    }

    @Test
    public void studentListFiltersByStatusAndSearchThenDeletes() throws Exception {
        Map<String, Object> a = student("列表甲", "13700000001", 0);
        student("列表乙", "13700000002", 1);
        StudentManageActivity screen = open(StudentManageActivity.class, new Intent());
        settle();
        TestServer.await(() -> indexOf(adapter(screen), "列表甲") >= 0);
        TextView num = screen.findViewById(R.id.num);
        // The count label may hold other characters; stripping every non-digit leaves the number,
        // which must equal the rows loaded.
        assertEquals(String.valueOf(adapter(screen).getData().size()), num.getText().toString().replaceAll("\\D", ""));

        type(screen, R.id.search_et, "列表");
        tap(screen, R.id.search);
        // 在读 by default: the potential student stays out.
        TestServer.await(() -> adapter(screen).getData().size() == 1 && indexOf(adapter(screen), "列表甲") == 0);

        // Row 0 is 列表甲, the only row left after the search.
        swipe(screen.findViewById(R.id.recyclerview), 0, "排课");
        Intent arrange = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddArrangingManageActivity.class.getName(), arrange.getComponent().getClassName());
        // The arrange screen must receive the swiped student's bean, matched by id.
        assertEquals(a.get("id"), ((StudentBean.ListBean) arrange.getSerializableExtra("bean")).getId());

        swipe(screen.findViewById(R.id.recyclerview), 0, "删除");
        // After the delete the filtered list is empty, since 列表乙 was filtered out.
        TestServer.await(() -> store.row("student", a.get("id")) == null && adapter(screen).getData().isEmpty());

        // 潜在学员: the potential student, whose first swipe item opens a follow-up.
        ((com.twiceyuan.dropdownmenu.DropdownMenu) screen.findViewById(R.id.dm_dropdown3)).getListView().performItemClick(null, 3, 3);
        // After switching to the potential list, only 列表乙 matches the search text still in the
        // field.
        TestServer.await(() -> adapter(screen).getData().size() == 1 && indexOf(adapter(screen), "列表乙") == 0);
        swipe(screen.findViewById(R.id.recyclerview), 0, "跟进");
        assertEquals(AddFollowRecordActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteRemovesTheDeletedRowWhenAnotherRowWasSwipedBeforeTheReply() throws Exception {
        Map<String, Object> a = student("删行甲", "13700000011", 0);
        Map<String, Object> b = student("删行乙", "13700000012", 0);
        StudentManageActivity screen = open(StudentManageActivity.class, new Intent());
        settle();
        type(screen, R.id.search_et, "删行");
        tap(screen, R.id.search);
        TestServer.await(() -> adapter(screen).getData().size() == 2);
        RecyclerView rv = screen.findViewById(R.id.recyclerview);
        int row = indexOf(adapter(screen), "删行甲");
        // With two rows, 1 - row is the other one: row 0 gives 1 and row 1 gives 0. Its 修改 view is
        // fetched first so it can be clicked later.
        View otherEdit = menuItem(rv, 1 - row, "修改");
        swipe(rv, row, "删除");
        // Clicking another row between the delete request and its reply checks that the screen
        // removes the row it deleted, not the last one touched.
        clickUp(otherEdit); // the other row's 修改, before the delete's reply
        TestServer.await(() -> store.row("student", a.get("id")) == null && adapter(screen).getData().size() == 1);
        // The surviving row must be the one not deleted.
        assertEquals(0, indexOf(adapter(screen), "删行乙"));

        Map<String, Object> t = insert("teacher", "name", "删行师甲", "phone", "13600000031", "sex", 0, "type", 2, "status", 0, "branch", "总校");
        Map<String, Object> u = insert("teacher", "name", "删行师乙", "phone", "13600000032", "sex", 1, "type", 2, "status", 0, "branch", "总校");
        TeachersManageActivity teachers = open(TeachersManageActivity.class, new Intent());
        settle();
        type(teachers, R.id.search_et, "删行师");
        tap(teachers, R.id.search);
        TestServer.await(() -> adapter(teachers).getData().size() == 2);
        RecyclerView list = teachers.findViewById(R.id.recyclerview);
        int teacherRow = indexOf(adapter(teachers), "删行师甲");
        View otherTeacherEdit = menuItem(list, 1 - teacherRow, "修改");
        swipe(list, teacherRow, "删除");
        // Unlike the student list, deleting a teacher asks for confirmation first.
        tapInDialog("确认");
        clickUp(otherTeacherEdit);
        TestServer.await(() -> store.row("teacher", t.get("id")) == null && adapter(teachers).getData().size() == 1);
        assertEquals(0, indexOf(adapter(teachers), "删行师乙"));
        // The count label follows the removal as well.
        assertEquals("1", ((TextView) teachers.findViewById(R.id.num)).getText().toString());
        // a and t were deleted through the screens; b and u are removed here by hand.
        store.table("student").remove(b); // the lists of other tests stay within a page
        store.table("teacher").remove(u);
    }

    /** A stored student whose sex is missing is listed, opened for edit and shown in the reports. */
    @Test
    public void studentWithoutSexIsListedEditedAndReported() throws Exception {
        // The row has no "sex" key on purpose. Its birthday keeps a fixed year with the month and
        // day of two days from today, so it falls inside the reminder window, and rdate is now.
        Map<String, Object> st = insert("student", "name", "无性别甲", "phone", "13700000021", "birthDay", "2012" + day(2, "-MM-dd"),
                "recruit", "", "note", "", "type", 0, "status", 0, "app", 1, "rdate", day(0, "yyyy-MM-dd HH:mm:ss"), "branch", "总校", "headUrl", null);
        // The finally block removes the row even when an assertion fails.
        try {
            StudentManageActivity screen = open(StudentManageActivity.class, new Intent());
            settle();
            type(screen, R.id.search_et, "无性别甲");
            tap(screen, R.id.search);
            TestServer.await(() -> adapter(screen).getData().size() == 1);
            swipe(screen.findViewById(R.id.recyclerview), 0, "修改");
            AddStudentActivity edit = open(AddStudentActivity.class, shadowOf(screen).getNextStartedActivity());
            // A missing sex shows as the girl option when editing.
            assertTrue(((RadioButton) edit.findViewById(R.id.girl_id)).isChecked());

            BirthdayReminderActivity birthdays = open(BirthdayReminderActivity.class, new Intent());
            settle();
            type(birthdays, R.id.searchEt, "无性别甲");
            tap(birthdays, R.id.search);
            TestServer.await(() -> adapter(birthdays).getData().size() == 1);
            RecyclerView rows = birthdays.findViewById(R.id.recyclerview);
            // Laying out and binding row 0 checks that the reminder row can bind a student with no
            // sex without failing.
            rows.measure(0, 0);
            rows.layout(0, 0, 480, 4000);
            assertNotNull(rows.findViewHolderForAdapterPosition(0));

            // The extras select the statistics table for type "1" and status "0".
            StudentsDetailActivity detail = open(StudentsDetailActivity.class, new Intent().putExtra("type", "1").putExtra("status", "0"));
            ScrollablePanel panel = detail.findViewById(R.id.scrollable_panel);
            settle();
            type(detail, R.id.search_et, "无性别甲");
            tap(detail, R.id.search);
            // Two rows: the header row and the one student found.
            TestServer.await(() -> panel.getPanelAdapter() != null && panel.getPanelAdapter().getRowCount() == 2);
            // Row 1, column 1 is the sex cell; the missing value shows as 女.
            assertEquals("女", cell(panel, 1, 1));
        } finally {
            store.table("student").remove(st); // no sex-less row left for other screens' tests
        }
    }

    @Test
    public void addTeacherNeedsSexAndCoursesAndTakesThem() throws Exception {
        AddTeachersActivity add = open(AddTeachersActivity.class, new Intent());
        type(add, R.id.name, "赵老师");
        type(add, R.id.phone, "13600000001");
        tap(add, R.id.save);
        // Name and phone pass, so the first failing check is the sex.
        TestServer.await(() -> "请选择性别".equals(TestServer.shownText()));
        ((RadioButton) add.findViewById(R.id.girl)).setChecked(true);
        tap(add, R.id.save);
        // With the sex set, the next check asks for at least one taught course.
        TestServer.await(() -> "请选择教授课程".equals(TestServer.shownText()));
        // A course added for the not yet saved teacher (AddCourseActivity, Teaching I) is keyed by name and phone.
        Map<String, Object> tc = insert("teacherCourse", "teacherName", "赵老师", "teacherPhone", "13600000001",
                "courseId", 1, "courseName", "钢琴", "brokerage", "50");
        // The head picture is picked through the 相册 entry, which starts a picker activity.
        tap(add, R.id.icon);
        tapInDialog("相册");
        // An 8 by 8 pixel PNG written to a temporary file stands as the photo the user picks.
        java.io.File png = java.io.File.createTempFile("head", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the picker intent the screen started with RESULT_OK and the file's URI, as the
        // gallery would.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(png)));
        tap(add, R.id.save);
        TestServer.await(add::isFinishing);
        Map<String, Object> row = find("teacher", "phone", "13600000001");
        assertNotNull(row.get("headUrl"));
        // Teachers store sex as the number 1 for the girl option, where students store the string
        // "1".
        assertEquals(1, row.get("sex"));
        assertEquals(2, row.get("type"));
        // An education left untouched is saved as an empty string.
        assertEquals("", row.get("education"));
        // Saving links the course added beforehand to the new teacher's id.
        assertEquals(row.get("id"), tc.get("teacherId"));
    }

    @Test
    public void teacherListOnDutyThenAllThenDelete() throws Exception {
        // status 0 is listed by default; the status 1 teacher below is not until 全部 is tapped.
        insert("teacher", "name", "在职师", "phone", "13600000011", "sex", 0, "type", 2, "status", 0, "app", 1, "branch", "总校");
        Map<String, Object> gone = insert("teacher", "name", "离职师", "phone", "13600000012", "sex", 1, "type", 1,
                "status", 1, "app", 0, "branch", "总校");
        TeachersManageActivity screen = open(TeachersManageActivity.class, new Intent());
        settle();
        TestServer.await(() -> indexOf(adapter(screen), "在职师") >= 0);
        assertTrue(indexOf(adapter(screen), "离职师") < 0);
        tap(screen, R.id.all);
        TestServer.await(() -> indexOf(adapter(screen), "离职师") >= 0);
        TextView num = screen.findViewById(R.id.num);
        // Here the label holds only the number, so it is compared without stripping.
        assertEquals(String.valueOf(adapter(screen).getData().size()), num.getText().toString());

        swipe(screen.findViewById(R.id.recyclerview), indexOf(adapter(screen), "离职师"), "删除");
        tapInDialog("确认");
        TestServer.await(() -> store.row("teacher", gone.get("id")) == null && indexOf(adapter(screen), "离职师") < 0);
    }

    @Test
    public void followUpOfPotentialStudentIsAddedAndListed() throws Exception {
        Map<String, Object> st = student("潜在甲", "13500000001", 1);
        insert("followPerson", "followName", "跟进王", "branch", "总校");
        StudentBean.ListBean bean = new Gson().fromJson(new Gson().toJson(st), StudentBean.ListBean.class);
        AddFollowRecordActivity add = open(AddFollowRecordActivity.class, new Intent().putExtra("bean", bean));
        // Picking the type happens on the untouched form, before any field gets focus.
        tap(add, R.id.select_type); // on the fresh form, before any field was typed in
        // 微信 is stored as mode 1 on the follow record, checked below.
        tapInDialog("微信");
        type(add, R.id.followContent, "电话沟通试听");
        tap(add, R.id.nextTime);
        tapInDialog("完成");
        tap(add, R.id.save);
        // Type, content and next time are set, so the follow person is the check that fails.
        TestServer.await(() -> "请选择跟进人".equals(TestServer.shownText()));
        tap(add, R.id.follow);
        tapInDialog("跟进王");
        tap(add, R.id.save);
        TestServer.await(add::isFinishing);
        // find matches studentId with equals, so the stored id and the inserted one must be of the
        // same type.
        Map<String, Object> rec = find("followRecord", "studentId", st.get("id"));
        assertEquals(1, rec.get("mode"));
        assertEquals("跟进王", rec.get("peopleName"));

        // The list takes studentId as a string, the icon as the text "null" and sex as an int.
        FollowRecordActivity list = open(FollowRecordActivity.class, new Intent().putExtra("studentId", st.get("id") + "")
                .putExtra("name", "潜在甲").putExtra("icon", "null").putExtra("sex", 1));
        // The new record must be the first and only row; the count label then reads "1".
        TestServer.await(() -> indexOf(adapter(list), "电话沟通试听") == 0);
        assertEquals("1", ((TextView) list.findViewById(R.id.num)).getText().toString());
    }

    /** The branch's practice-fee plan (a4's feeSetting row) while a test runs; the branch gets its own plan back after. */
    private Map<String, Object> feePlan(int program) {
        // Renames the branch's current plan to "总校-" so the screens find only the plan inserted
        // here. The inserted plan has the given program with xminute 30 and xmoney 20.
        Map<String, Object> old = find("feeSetting", "branch", "总校");
        if (old != null) old.put("branch", "总校-");
        return insert("feeSetting", "branch", "总校", "program", program, "xminute", 30, "xmoney", 20);
    }

    /**
     * Removes the plan feePlan inserted and gives the first row found with "总校-" its branch back.
     * Both calls must be paired, as the tests here do with try/finally.
     */
    private void restoreFeePlan(Map<String, Object> plan) {
        store.table("feeSetting").remove(plan);
        Map<String, Object> old = find("feeSetting", "branch", "总校-");
        if (old != null) old.put("branch", "总校");
    }

    @Test
    public void practiceRegisterListCheckOutByMinutes() throws Exception {
        // program 1 is the plan this test checks: practice time paid from the student's stored
        // minutes.
        Map<String, Object> plan = feePlan(1);
        try {
            registerListCheckOut();
        } finally {
            restoreFeePlan(plan);
        }
    }

    private void registerListCheckOut() throws Exception {
        // The student has 100 stored practice minutes, and the parent account shares the student's
        // phone so the registration message reaches it.
        Map<String, Object> st = student("练琴甲", "13400000001", 0);
        store.addUser("练琴家长", "13400000001", "123456", "1"); // the student's parent account
        Map<String, Object> minutes = insert("practiceTime", "studentId", st.get("id"), "overMinute", 100, "branch", "总校");
        ContactManagementActivity reg = open(ContactManagementActivity.class, new Intent());
        type(reg, R.id.search_et, "13400000001");
        tap(reg, R.id.search);
        TextView remaining = reg.findViewById(R.id.remaining);
        // Searching by the student's phone shows the stored minutes as 剩余分钟数.
        TestServer.await(() -> "剩余分钟数：100".equals(remaining.getText().toString()));
        tap(reg, R.id.registration);
        TestServer.await(() -> find("practiceRoom", "studentId", st.get("id")) != null);
        Map<String, Object> session = find("practiceRoom", "studentId", st.get("id"));
        // A new session is open (status 0) and marked deduction 1, which matches the minutes plan.
        assertEquals(1, session.get("deduction"));
        assertEquals(0, session.get("status"));
        String card = TestServer.newestMessage("13400000001");
        // The newest message to the parent's phone must be the registration card, a pipe-separated
        // text holding the title, the greeting with the student's name, and the session's start
        // time.
        assertTrue(card, card.contains("|练习登记|") && card.contains("|您好，练琴甲已在我校练习登记|练琴甲|") && card.contains(session.get("sdate") + "|"));

        // The open-sessions list is opened for program "1", the plan set up above.
        ContactPersonnelActivity list = open(ContactPersonnelActivity.class, new Intent().putExtra("program", "1"));
        settle(); // both first loads answered, so the swiped row's bean stays
        TestServer.await(() -> indexOf(adapter(list), "练琴甲") >= 0);
        swipe(list.findViewById(R.id.recyclerview), indexOf(adapter(list), "练琴甲"), "结账");
        PracticeTheInvoicingActivity out = open(PracticeTheInvoicingActivity.class, shadowOf(list).getNextStartedActivity());
        tap(out, R.id.save);
        TestServer.await(out::isFinishing);
        // Checking out closes the session in place.
        assertEquals(1, session.get("status"));
        // The used minutes come off the balance: if the session's minute is 5, overMinute goes
        // from 100 to 95.
        assertEquals(100 - (int) session.get("minute"), minutes.get("overMinute"));
    }

    @Test
    public void practiceNotConfiguredOffersTheFeeSetting() throws Exception {
        // Moves the branch's plan to another branch so the screen finds none; the finally block
        // puts it back.
        Map<String, Object> plan = find("feeSetting", "branch", "总校");
        if (plan != null) plan.put("branch", "别处");
        try {
            ContactManagementActivity reg = open(ContactManagementActivity.class, new Intent());
            // The popup asking for the fee plan dims the screen.
            TestServer.await(() -> reg.getWindow().getAttributes().alpha < 1f);
            // With no plan, the current count shows 0.
            assertEquals("0", ((TextView) reg.findViewById(R.id.currNum)).getText().toString());
        } finally {
            if (plan != null) plan.put("branch", "总校");
        }
    }

    @Test
    public void refundAndWithdrawClearsTheBalances() throws Exception {
        Map<String, Object> st = student("退学甲", "13300000001", 0);
        // One course with 5 lessons and a balance of 300.0 gives the fee details something to
        // list.
        Map<String, Object> course = insert("studentCourse", "studentId", st.get("id"), "courseId", 1, "courseName", "钢琴",
                "lessons", 5.0, "balance", 300.0, "validity", "2030-01-01");
        OutSchoolActivity screen = open(OutSchoolActivity.class, new Intent());
        type(screen, R.id.search_et, "13300000001");
        tap(screen, R.id.search);
        TextView name = screen.findViewById(R.id.name);
        // The name label is filled only once the phone search has been answered.
        TestServer.await(() -> "学生姓名：退学甲".equals(name.getText().toString()));
        tap(screen, R.id.look);
        LookFeeDetailsActivity fees = open(LookFeeDetailsActivity.class, shadowOf(screen).getNextStartedActivity());
        // The fee screen shows the total balance with two decimals, from 300.0 to "300.00".
        assertEquals("300.00", ((TextView) fees.findViewById(R.id.num)).getText().toString());
        assertEquals(1, ((RecyclerView) fees.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        tap(screen, R.id.money_type);
        tapInDialog("微信");
        // Refunding the whole balance of 300 through 微信.
        type(screen, R.id.money, "300");
        tap(screen, R.id.save);
        TestServer.await(screen::isFinishing);
        // Leaving school sets the student's status to 1 and empties the course balance.
        assertEquals(1, st.get("status"));
        assertEquals(0.0, course.get("balance"));
        // The quit record stores the 微信 choice here as mode 2.
        assertEquals(2, find("quit", "studentId", st.get("id")).get("mode"));
        // The emptied course row is removed so other tests' fee reminders do not list it.
        store.table("studentCourse").remove(course); // no empty balance left for the fee reminders of other tests
    }

    /**
     * Formats today shifted by offset days with the given pattern, in the default time zone;
     * Calendar rolls month and year over, so an offset of 3 on a month's last day lands in the
     * next month.
     */
    private static String day(int offset, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat(pattern).format(c.getTime());
    }

    /** The text of one cell of the statistics table, bound as the panel binds it. */
    private static String cell(ScrollablePanel panel, int row, int column) {
        // Builds and binds a holder for one cell directly from the panel's adapter, as the panel
        // does when it shows that cell, so no panel layout is needed.
        PanelAdapter a = panel.getPanelAdapter();
        RecyclerView.ViewHolder vh = a.onCreateViewHolder(panel, a.getItemViewType(row, column));
        a.onBindViewHolder(vh, row, column);
        return ((TextView) vh.itemView.findViewById(R.id.content)).getText().toString();
    }

    @Test
    public void statisticsCountThisWeekAndDrillDownShowsTheColumns() throws Exception {
        // A potential student (type 1) registered now, so it counts in this week's potential
        // number, with a recruiter and note for the drill-down columns.
        Map<String, Object> st = insert("student", "name", "统计甲", "phone", "13200000001", "sex", "0", "birthDay", "2014-02-02",
                "type", 1, "status", 0, "recruit", "招生孙", "note", "备注一", "rdate", day(0, "yyyy-MM-dd HH:mm:ss"), "branch", "总校");
        // The schedule row supplies the course and teacher columns of the drill-down table.
        Map<String, Object> sch = insert("schedule", "studentId", st.get("id"), "studentName", "统计甲", "sex", "0", "headUrl", null,
                "courseId", 0, "courseName", "声乐", "type", 0, "teacherId", 0, "teacherName", "周老师", "week", "", "sdate", "",
                "edate", "", "cost", "0", "commission", "0", "branch", "总校");
        StudentFormActivity form = open(StudentFormActivity.class, new Intent());
        TextView potential = form.findViewById(R.id.qianzai);
        // The count is empty until the statistics request is answered.
        TestServer.await(() -> potential.getText().length() > 0);
        int before = Integer.parseInt(potential.getText().toString());
        // The student just inserted makes the count at least 1; other rows may add to it.
        assertTrue(before >= 1);
        assertEquals(potential.getText().toString(), ((TextView) form.findViewById(R.id.num2)).getText().toString());

        tap(form, R.id.view2);
        Intent next = shadowOf(form).getNextStartedActivity();
        // The potential box opens the table with status "3".
        assertEquals("3", next.getStringExtra("status"));
        StudentsDetailActivity detail = open(StudentsDetailActivity.class, next);
        ScrollablePanel panel = detail.findViewById(R.id.scrollable_panel);
        settle();
        type(detail, R.id.search_et, "统计甲");
        tap(detail, R.id.search);
        // Two rows: the header and the one student matching the search.
        TestServer.await(() -> panel.getPanelAdapter() != null && panel.getPanelAdapter().getRowCount() == 2);
        // Columns 4 to 7 of row 1 are course, teacher, recruiter and note.
        assertEquals("声乐", cell(panel, 1, 4));
        assertEquals("周老师", cell(panel, 1, 5));
        assertEquals("招生孙", cell(panel, 1, 6));
        assertEquals("备注一", cell(panel, 1, 7));
        // The schedule row is removed so later lists do not include it.
        store.table("schedule").remove(sch);

        // 在读: the seeded student shows the birthday and recruiter an app-added student has.
        tap(form, R.id.view1);
        // The 在读 box opens the table for the students currently enrolled.
        StudentsDetailActivity reading = open(StudentsDetailActivity.class, shadowOf(form).getNextStartedActivity());
        ScrollablePanel table = reading.findViewById(R.id.scrollable_panel);
        settle();
        // Searches for a student that TestServer seeded, not one inserted here.
        type(reading, R.id.search_et, "13900000002");
        tap(reading, R.id.search);
        TestServer.await(() -> table.getPanelAdapter() != null && table.getPanelAdapter().getRowCount() == 2);
        Map<String, Object> seeded = find("student", "phone", "13900000002");
        assertEquals(seeded.get("birthDay"), cell(table, 1, 2));
        assertEquals(seeded.get("recruit"), cell(table, 1, 6));
        // Both cells must be filled, not just equal to possibly empty stored values.
        assertTrue(cell(table, 1, 2).length() > 0 && cell(table, 1, 6).length() > 0);
    }

    @Test
    public void birthdaysOfTheNextWeekOnly() throws Exception {
        // Birthdays are placed 3 and 20 days from today with a fixed year; only the first falls
        // inside the next week.
        insert("student", "name", "寿星甲", "phone", "13100000001", "sex", "0", "birthDay", "2012" + day(3, "-MM-dd"),
                "type", 0, "status", 0, "branch", "总校");
        insert("student", "name", "寿星乙", "phone", "13100000002", "sex", "1", "birthDay", "2012" + day(20, "-MM-dd"),
                "type", 0, "status", 0, "branch", "总校");
        BirthdayReminderActivity screen = open(BirthdayReminderActivity.class, new Intent());
        settle();
        type(screen, R.id.searchEt, "寿星");
        tap(screen, R.id.search);
        TestServer.await(() -> adapter(screen).getData().size() == 1 && indexOf(adapter(screen), "寿星甲") == 0);
        // The listed row carries the days left until the birthday, here 3.
        assertTrue(new Gson().toJson(adapter(screen).getData().get(0)).contains("\"day\":3"));
    }

    @Test
    public void potentialFollowUpsDueAndBrowsed() throws Exception {
        Map<String, Object> due = student("跟进乙", "13000000001", 1);
        Map<String, Object> later = student("跟进丙", "13000000002", 1);
        // This follow-up's next time is tomorrow, so it is due; the other one's is 30 days away.
        insert("followRecord", "studentId", due.get("id"), "peopleName", "王", "mode", 0, "content", "约试听",
                "sdate", day(-1, "yyyy-MM-dd HH:mm"), "tdate", day(1, "yyyy-MM-dd HH:mm"), "branch", "总校");
        insert("followRecord", "studentId", later.get("id"), "peopleName", "王", "mode", 0, "content", "再联系",
                "sdate", day(-1, "yyyy-MM-dd HH:mm"), "tdate", day(30, "yyyy-MM-dd HH:mm"), "branch", "总校");
        PotentialActivity remind = open(PotentialActivity.class, new Intent());
        settle();
        type(remind, R.id.search_et, "跟进");
        tap(remind, R.id.search);
        // Only the follow-up due soon is listed, though both students match the search.
        TestServer.await(() -> adapter(remind).getData().size() == 1 && indexOf(adapter(remind), "约试听") == 0);
        assertEquals("1", ((TextView) remind.findViewById(R.id.num)).getText().toString());

        StudentFollowActivity browse = open(StudentFollowActivity.class, new Intent());
        settle();
        type(browse, R.id.search_et, "跟进丙");
        tap(browse, R.id.search);
        // The browse screen shows the matched student's name once the search is answered.
        TestServer.await(() -> "跟进丙".equals(((TextView) browse.findViewById(R.id.name)).getText().toString()));
        RecyclerView rows = browse.findViewById(R.id.recyclerView);
        // The browse list uses a different id (recyclerView) and adapter, so it is read directly,
        // not through adapter().
        assertTrue(new Gson().toJson(((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()).contains("再联系"));
    }

    @Test
    public void teacherCoursesListedReturnedAndDeleted() throws Exception {
        Map<String, Object> t = insert("teacher", "name", "钱老师", "phone", "13600000021", "sex", 0, "type", 2, "status", 0, "branch", "总校");
        Map<String, Object> piano = insert("teacherCourse", "teacherId", t.get("id"), "teacherName", "钱老师", "teacherPhone", "13600000021",
                "courseId", 1, "courseName", "钢琴", "brokerage", "50");
        insert("teacherCourse", "teacherId", t.get("id"), "teacherName", "钱老师", "teacherPhone", "13600000021",
                "courseId", 2, "courseName", "古筝", "brokerage", "40");
        TeachingCourseActivity screen = open(TeachingCourseActivity.class, new Intent().putExtra("name", "钱老师")
                .putExtra("phone", "13600000021").putExtra("teacherId", t.get("id") + ""));
        // Both courses of this teacher must load before the back press.
        TestServer.await(() -> adapter(screen).getData().size() == 2);
        screen.onBackPressed();
        // Going back returns the course names, each followed by a space, in list order.
        assertEquals("钢琴 古筝 ", shadowOf(screen).getResultIntent().getStringExtra("item"));

        // Row 0 is 钢琴, the first course inserted.
        swipe(screen.findViewById(R.id.recyclerview), 0, "删除");
        TestServer.await(() -> store.row("teacherCourse", piano.get("id")) == null && adapter(screen).getData().size() == 1);
        screen.onBackPressed();
        // After the delete, only the remaining course is returned.
        assertEquals("古筝 ", shadowOf(screen).getResultIntent().getStringExtra("item"));
    }
}
