/*
 * Robolectric tests that drive the teaching screens: course management, class times, scheduling,
 * the arranged-course list and class registration (roll call). Data goes through a Store from
 * TestServer. Each test seeds rows into it with insert, builds an activity, and drives it with
 * static helpers that tap views, dialog rows, popup buttons, time wheels and swipe menus. It
 * passes conditions to TestServer.await while the screens' server answers arrive, then checks the
 * Store rows or the adapter data. setUp must run before any screen is built: it logs a user in,
 * stores the token and moves the default time zone, and zoneBack puts the zone back after each
 * test.
 */
package myyb.jxrj.com;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.twiceyuan.dropdownmenu.DropdownMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import myyb.jxrj.com.activity.educational.AddArrangingManageActivity;
import myyb.jxrj.com.activity.educational.AddCourseActivity;
import myyb.jxrj.com.activity.educational.ArrangingActivity;
import myyb.jxrj.com.activity.educational.UpDataArrangingManageActivity;
import myyb.jxrj.com.activity.educational.AddCourseManageActivity;
import myyb.jxrj.com.activity.educational.ClassManagementActivity;
import myyb.jxrj.com.activity.educational.ClassRegistrationActivity;
import myyb.jxrj.com.activity.educational.LookArrangingActivity;
import myyb.jxrj.com.activity.educational.CourseManageActivity;
import myyb.jxrj.com.bean.ArrangingBean;
import myyb.jxrj.com.bean.Class1Item;
import myyb.jxrj.com.bean.CourseBean;
import myyb.jxrj.com.bean.StudentBean;
import myyb.jxrj.com.utils.DateTools;
import myyb.jxrj.com.utils.SpfsUtils;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Teaching I: courses, class times, scheduling and class registration, driven from their screens. */
@RunWith(RobolectricTestRunner.class)
public class TeachingTest {

    /**
     * Rows live here as maps keyed by column name; the tests write seed rows and read back what
     * the screens saved.
     */
    private Store store;
    /**
     * Read when the instance is built, before setUp changes the default. JUnit builds a fresh
     * instance for each test, so this always holds the zone from before that test.
     */
    private final TimeZone zone = TimeZone.getDefault();

    /** The clock reads 14:xx here (a zone chosen for it), whatever the machine's hour: pickers start their ranges now. */
    @Before
    public void setUp() {
        // The expression gives the current UTC hour h and uses 14 - h as a whole-hour offset. For
        // example, h = 9 gives "GMT+05:00" and h = 20 gives "GMT-06:00"; either way the local time
        // is 14:xx. %+03d writes the sign and two digits, and the offset stays between -9 and +14.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 14 - System.currentTimeMillis() / 3600000 % 24)));
        // Fetched fresh in each setUp; every helper and test reads it through this field.
        store = TestServer.store();
        // The login token is written to shared preferences under "token" before any activity is
        // built, so it is already there when a screen starts.
        SpfsUtils.write(RuntimeEnvironment.getApplication(), "token", store.login(store.userByPhone("13900000001")));
    }

    @After
    public void zoneBack() {
        // TimeZone.setDefault is JVM-wide, so without this the shifted zone would carry into later
        // tests in the same run.
        TimeZone.setDefault(zone);
    }

    /**
     * kv alternates keys and values. A key that isn't a String throws ClassCastException, and an
     * odd count throws ArrayIndexOutOfBoundsException on kv[i + 1]. Tests read the returned map's
     * "id" (an Integer, given the (int) casts elsewhere) to link rows together.
     */
    private Map<String, Object> insert(String table, Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return store.insert(table, r);
    }

    /**
     * Every seeded course sits in branch 总校. The tests use type 1 and type 0, matching the two
     * radio buttons on the add screen.
     */
    private Map<String, Object> course(String name, int type) {
        return insert("course", "courseName", name, "courseType", type, "branch", "总校");
    }

    /**
     * Scans the table in order and returns the first match, or null; a null value throws. It
     * returns the table's own map, so asserts made after a screen saved, as in addThenEditCourse,
     * see the updated fields without a second lookup.
     */
    private Map<String, Object> find(String table, String key, Object value) {
        for (Map<String, Object> r : store.table(table)) if (value.equals(r.get(key))) return r;
        return null;
    }

    /** Taps the view once the previous tap's debounce has passed (ButterKnife ignores taps within one frame). */
    static void tap(Activity a, int id) {
        // Also runs any posted main-thread work first, such as dialogs or answers from the last
        // step, so the click sees the screen's current state.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // An id absent from the layout gives null here and a NullPointerException on the click.
        a.findViewById(id).performClick();
    }

    /**
     * Sets the text directly, with no key events, so only listeners on text change fire.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The view under root showing exactly this text, or null. */
    static View withText(View root, String text) {
        // Needs the whole text to match, not a substring. TextView covers buttons and edit fields
        // too.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        // Depth-first in child order, so the first matching descendant wins when several views
        // show the same text.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the row with this text in the newest dialog (action sheets, popups). */
    static void tapInDialog(String text) {
        // Idling first lets a dialog posted by the previous tap be shown, so it is the one
        // getLatestDialog returns.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // With no dialog shown this is null, and the next line throws.
        Dialog d = ShadowDialog.getLatestDialog();
        // The match is often a label inside a row whose container holds the listener. So the loop
        // below climbs parents until it finds one, with no guard if none has a listener.
        View v = withText(d.getWindow().getDecorView(), text);
        assertNotNull("no '" + text + "' in the dialog", v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /**
     * Assumes the screen's list has id recyclerview and is a SwipeMenuRecyclerView. Callers cast
     * getData() items to the bean they expect, since the element type is unchecked.
     */
    static BaseQuickAdapter<?, ?> adapter(Activity a) {
        return (BaseQuickAdapter<?, ?>) ((SwipeMenuRecyclerView) a.findViewById(R.id.recyclerview)).getOriginAdapter();
    }

    /** The row at this adapter position, laid out in a tall list. */
    static View row(RecyclerView rv, int position) {
        // Views aren't laid out here unless asked, so this measures and lays out a 480 by 4000
        // list each call; rows bound after new data appear only after such a pass. A position
        // outside the laid-out rows has no holder, and itemView then throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        // findViewHolderForAdapterPosition returns null for a position with no bound row, hence
        // the tall height.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Sets the hour and minute wheels of the newest picker and taps its finish button. */
    static void pickTime(int hour, int minute) {
        // Collects the wheels depth-first and treats the last two as hour then minute.
        // NumberPicker.setValue calls no change listener, so the finish tap has to read the
        // wheels' values for the pick to count.
        List<View> wheels = new ArrayList<>();
        // A picker with other wheels before hour and minute (a date, say) still works, since only
        // the last two are set.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        ((NumberPicker) wheels.get(wheels.size() - 2)).setValue(hour);
        ((NumberPicker) wheels.get(wheels.size() - 1)).setValue(minute);
        // The finish button is found by its label in the same newest dialog.
        tapInDialog("完成");
    }

    /**
     * A NumberPicker is added without descending into it, so its inner input views are never
     * collected.
     */
    private static void collect(View v, List<View> into) {
        if (v instanceof NumberPicker) into.add(v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), into);
    }

    /** Swipes the row open and taps its menu item with this label. */
    static void swipe(RecyclerView rv, int position, String label) {
        // Lays the list out first so the row and its menu views exist.
        View item = row(rv, position);
        ((SwipeMenuRecyclerView) rv).smoothOpenRightMenu(position, 0);
        item.computeScroll(); // the menu's open animation, which runs on draw
        // The menu labels are inside the row's swipe layout; the climb below finds the clickable
        // ancestor as in tapInDialog.
        View v = withText(item, label);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    @Test
    public void courseListShowsTheFirstPageNewestFirst() throws Exception {
        // 21 rows named 钢琴0 to 钢琴20. Only the first 20 arrive, and the last one inserted, 钢琴20, is
        // expected at the top.
        for (int i = 0; i < 21; i++) course("钢琴" + i, 1);
        CourseManageActivity screen = Robolectric.buildActivity(CourseManageActivity.class).setup().get();
        BaseQuickAdapter<?, ?> adapter = adapter(screen);
        // The list fills after the server answers, so the size is waited for rather than asserted
        // at once.
        TestServer.await(() -> adapter.getData().size() == 20);
        assertEquals("钢琴20", ((CourseBean.ListBean) adapter.getData().get(0)).getCourseName());
    }

    @Test
    public void deleteCourseFromItsSwipeMenu() throws Exception {
        Map<String, Object> c = course("删除课", 0);
        CourseManageActivity screen = Robolectric.buildActivity(CourseManageActivity.class).setup().get();
        RecyclerView rv = screen.findViewById(R.id.recyclerview);
        BaseQuickAdapter<?, ?> adapter = adapter(screen);
        // Waits until row 0 is this course, so the swipe below deletes it and not another test's
        // row. The (int) cast needs the Store id to be an Integer.
        TestServer.await(() -> !adapter.getData().isEmpty() && ((CourseBean.ListBean) adapter.getData().get(0)).getId() == (int) c.get("id"));
        // Taken after the load, so a drop of exactly one shows the row left the list; the null
        // check below shows it left the Store too.
        int before = adapter.getData().size();
        swipe(rv, 0, "删除");
        TestServer.await(() -> adapter.getData().size() == before - 1);
        assertNull(store.row("course", c.get("id")));
    }

    @Test
    public void addThenEditCourse() throws Exception {
        // With no id in the intent the screen creates a course. Saving without a type must show
        // the prompt and not finish.
        AddCourseManageActivity add = Robolectric.buildActivity(AddCourseManageActivity.class).setup().get();
        type(add, R.id.name, "小提琴");
        tap(add, R.id.save);
        // Checks the message shown for the missing choice; the test waits for it instead of
        // asserting it at once.
        TestServer.await(() -> "请选择课程类型".equals(TestServer.shownText()));
        ((RadioButton) add.findViewById(R.id.boy_id)).setChecked(true);
        // With boy_id checked the save goes through, and the row gets courseType 1; girl_id gives
        // 0 in the edit below.
        tap(add, R.id.save);
        TestServer.await(add::isFinishing);
        Map<String, Object> row = find("course", "courseName", "小提琴");
        assertEquals(1, row.get("courseType"));

        // The bean carries only the id, so the edit screen must load the name and type itself;
        // hence the wait for the name before changing it.
        CourseBean.ListBean bean = new Gson().fromJson("{\"id\":" + row.get("id") + "}", CourseBean.ListBean.class);
        AddCourseManageActivity edit = Robolectric.buildActivity(AddCourseManageActivity.class,
                new Intent().putExtra("bean", bean)).setup().get();
        EditText name = edit.findViewById(R.id.name);
        TestServer.await(() -> "小提琴".equals(name.getText().toString()));
        name.setText("大提琴");
        ((RadioButton) edit.findViewById(R.id.girl_id)).setChecked(true);
        tap(edit, R.id.save);
        TestServer.await(edit::isFinishing);
        // row is the Store's live map, so the edit's changes show here without another find.
        assertEquals("大提琴", row.get("courseName"));
        assertEquals(0, row.get("courseType"));
    }

    @Test
    public void attachCourseAndPriceToTeacher() throws Exception {
        Map<String, Object> c = course("古筝", 0);
        Map<String, Object> t = insert("teacher", "name", "王老师", "phone", "13855000001");
        // teacherId goes in as a String built from the integer id.
        AddCourseActivity screen = Robolectric.buildActivity(AddCourseActivity.class, new Intent()
                .putExtra("name", "王老师").putExtra("phone", "13855000001").putExtra("teacherId", t.get("id") + ""))
                .setup().get();
        // The course list may not have arrived at the first tap, so the tap is repeated until the
        // dialog lists 古筝.
        TestServer.await(() -> {
            tap(screen, R.id.select);
            return ShadowDialog.getLatestDialog() != null && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "古筝") != null;
        });
        tapInDialog("古筝");
        type(screen, R.id.money, "80");
        tap(screen, R.id.save);
        TestServer.await(screen::isFinishing);
        Map<String, Object> tc = find("teacherCourse", "courseId", c.get("id"));
        assertEquals(t.get("id"), tc.get("teacherId"));
        // The price typed into money is stored as the String "80" under brokerage.
        assertEquals("80", tc.get("brokerage"));
    }

    @Test
    public void classTimesListAddAndDelete() throws Exception {
        Map<String, Object> c = course("声乐", 1);
        // Class times hang off a course through courseId, with the weekday and start and end as
        // strings.
        insert("classTime", "courseId", c.get("id"), "week", "星期一", "sdate", "09:00", "edate", "10:00");
        ClassManagementActivity screen = Robolectric.buildActivity(ClassManagementActivity.class).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((SwipeMenuRecyclerView) rv).getOriginAdapter();
        // The list's rows are courses (Class1Item), so its first row's id is the course id, not a
        // class-time id.
        TestServer.await(() -> adapter.getData().size() > 0 && ((Class1Item) adapter.getData().get(0)).getId() == (int) c.get("id"));
        // Expanding puts the course's times in the rows after it, so position 1 is the Monday
        // time.
        row(rv, 0).performClick(); // expand
        assertNotNull(withText(row(rv, 1), "星期一 09:00-10:00"));

        // The add button inside the course row opens a weekday sheet, then two time pickers: start
        // first, then end.
        withText(row(rv, 0), "添加时间").performClick();
        tapInDialog("星期三");
        pickTime(14, 30);
        pickTime(15, 15);
        TestServer.await(() -> find("classTime", "week", "星期三") != null);
        Map<String, Object> added = find("classTime", "week", "星期三");
        assertEquals("14:30", added.get("sdate"));
        assertEquals("15:15", added.get("edate"));
        // The new time follows Monday, at position 2, in the same week-then-time label format.
        TestServer.await(() -> withText(row(rv, 2), "星期三 14:30-15:15") != null);

        // Position 1 is the Monday time, so the swipe deletes a class time, not the course.
        swipe(rv, 1, "删除");
        // The condition checks both weekday and courseId, so Monday rows seeded by other tests for
        // other courses don't count.
        TestServer.await(() -> store.table("classTime").stream().noneMatch(r -> "星期一".equals(r.get("week")) && c.get("id").equals(r.get("courseId"))));
        // The size after the delete; collapsing and expanding again must neither restore the
        // deleted time nor add rows.
        int shown = adapter.getData().size();
        row(rv, 0).performClick(); // collapse, then expand again: the deleted time stays gone
        row(rv, 0).performClick();
        assertEquals(shown, adapter.getData().size());
    }

    /**
     * Seeds one arranged lesson with a fixed end of 20:00, cost "100" and commission "30". The
     * roll-call tests rely on these figures for their money and brokerage numbers.
     */
    private Map<String, Object> schedule(Map<String, Object> st, Map<String, Object> c, Map<String, Object> t, String week, String sdate) {
        return insert("schedule", "studentId", st.get("id"), "studentName", st.get("name"), "sex", "0", "courseId", c.get("id"),
                "courseName", c.get("courseName"), "type", c.get("courseType"), "teacherId", t.get("id"), "teacherName", t.get("name"),
                "week", week, "sdate", sdate, "edate", "20:00", "cost", "100", "commission", "30", "branch", "总校");
    }

    /**
     * Turns a Store map into a screen's bean by a JSON round trip, so only keys that match the
     * bean's field names carry over.
     */
    private static <T> T bean(Map<String, Object> row, Class<T> type) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(row), type);
    }

    @Test
    public void scheduleListFiltersThenDeletes() throws Exception {
        Map<String, Object> st = insert("student", "name", "排课甲", "phone", "13655000001", "sex", "0");
        Map<String, Object> c = course("排课课", 1);
        Map<String, Object> t = insert("teacher", "name", "排课师", "phone", "13855000002");
        // Two lessons for one student, Monday and Tuesday, so the search finds two and the filter
        // below narrows to one.
        schedule(st, c, t, "星期一", "18:00");
        Map<String, Object> tuesday = schedule(st, c, t, "星期二", "19:00");
        ArrangingActivity screen = Robolectric.buildActivity(ArrangingActivity.class).setup().get();
        TextView num = screen.findViewById(R.id.num);
        // the opening load of the whole list first, so that it can't answer after the search
        TestServer.await(() -> num.getText().length() > 0);
        // Searching by the student's phone should list exactly these two rows, which the num label
        // counts.
        type(screen, R.id.search_et, "13655000001");
        tap(screen, R.id.search);
        TestServer.await(() -> "2".equals(num.getText().toString()));
        ((DropdownMenu) screen.findViewById(R.id.dm_dropdown)).getListView().performItemClick(null, 1, 1);
        TestServer.await(() -> "1".equals(num.getText().toString()));
        BaseQuickAdapter<?, ?> adapter = adapter(screen);
        assertEquals(tuesday.get("id"), ((ArrangingBean.ListBean) adapter.getData().get(0)).getId());

        swipe(screen.findViewById(R.id.recyclerview), 0, "删除");
        // The swipe's delete asks for confirmation first; the count reaches 0 only after this tap.
        tapInDialog("确认");
        TestServer.await(() -> "0".equals(num.getText().toString()));
        assertNull(store.row("schedule", tuesday.get("id")));
    }

    @Test
    public void scheduleACourseThenEditIt() throws Exception {
        Map<String, Object> st = insert("student", "name", "排课乙", "phone", "13655000002", "sex", "1");
        Map<String, Object> c = course("排课钢琴", 1);
        Map<String, Object> t = insert("teacher", "name", "钢琴师", "phone", "13855000003");
        // Teachers offered for a course come from teacherCourse rows, so without this the teacher
        // dialog below would stay empty.
        insert("teacherCourse", "teacherId", t.get("id"), "teacherName", "钢琴师", "courseId", c.get("id"), "brokerage", "30");
        AddArrangingManageActivity add = Robolectric.buildActivity(AddArrangingManageActivity.class,
                new Intent().putExtra("bean", bean(st, StudentBean.ListBean.class))).setup().get();
        // The course and teacher lists load after the screen opens, so each tap is repeated until
        // its dialog shows the wanted entry.
        TestServer.await(() -> {
            tap(add, R.id.course);
            return withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "排课钢琴") != null;
        });
        tapInDialog("排课钢琴");
        TestServer.await(() -> {
            tap(add, R.id.teacher);
            return withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "钢琴师") != null;
        });
        tapInDialog("钢琴师");
        type(add, R.id.money, "100");
        type(add, R.id.commission, "30");
        tap(add, R.id.save);
        // Asserted without waiting: the missing-weekday check answers before any request is sent.
        assertEquals("请选择星期", TestServer.shownText());
        tap(add, R.id.week);
        tapInDialog("星期五");
        tap(add, R.id.sTime);
        pickTime(8, 30); // a morning class, picked in the afternoon
        tap(add, R.id.eTime);
        pickTime(9, 30);
        tap(add, R.id.save);
        TestServer.await(add::isFinishing);
        Map<String, Object> row = find("schedule", "studentId", st.get("id"));
        // Joining the six fields into one string makes a failure show them all at once.
        assertEquals("星期五 08:30 09:30 100 30 " + t.get("id"), row.get("week") + " " + row.get("sdate") + " " + row.get("edate")
                + " " + row.get("cost") + " " + row.get("commission") + " " + row.get("teacherId"));

        // The edit screen gets the stored row itself as its bean, so it starts from the saved
        // values.
        UpDataArrangingManageActivity edit = Robolectric.buildActivity(UpDataArrangingManageActivity.class,
                new Intent().putExtra("bean", bean(row, ArrangingBean.ListBean.class))).setup().get();
        type(edit, R.id.money, "120");
        tap(edit, R.id.sTime);
        pickTime(8, 0);
        tap(edit, R.id.save);
        TestServer.await(edit::isFinishing);
        assertEquals("120 08:00", row.get("cost") + " " + row.get("sdate"));
        // Saving an edit updates the one row rather than adding a second for this student.
        assertEquals(1, store.table("schedule").stream().filter(r -> st.get("id").equals(r.get("studentId"))).count());
    }

    @Test
    public void courseTapWithoutACourseListSaysThereIsNone() throws Exception {
        Map<String, Object> st = insert("student", "name", "排课丙", "phone", "13655000003", "sex", "0");
        // Only the activity's start sees the changed property, since it is restored in finally
        // right after setup.
        String url = System.getProperty("server.url");
        System.setProperty("server.url", "http://localhost:1/"); // the course list request fails
        AddArrangingManageActivity add;
        try {
            add = Robolectric.buildActivity(AddArrangingManageActivity.class,
                    new Intent().putExtra("bean", bean(st, StudentBean.ListBean.class))).setup().get();
        } finally {
            System.setProperty("server.url", url);
        }
        // The screen reports the failed course request with this message.
        TestServer.await(() -> "网络连接失败，请检查网络".equals(TestServer.shownText()));
        tap(add, R.id.course);
        // Checked at once: with no course list loaded, the tap shows this prompt and opens no
        // dialog.
        assertEquals("暂无可选择课程", TestServer.shownText());
    }

    @Test
    public void arrangedCoursesLoadAFailedPageAgainAndStartOverOnReturn() throws Exception {
        Map<String, Object> st = insert("student", "name", "翻页丁", "phone", "13655000004", "sex", "0");
        Map<String, Object> c = course("翻页课", 0);
        Map<String, Object> t = insert("teacher", "name", "翻页师", "phone", "13855000004");
        // 15 lessons against pages of 10: the first load gives 10, the next page adds the
        // remaining 5.
        for (int i = 0; i < 15; i++) schedule(st, c, t, "星期一", "18:00");
        org.robolectric.android.controller.ActivityController<LookArrangingActivity> opened = Robolectric.buildActivity(
                LookArrangingActivity.class, new Intent().putExtra("studentId", st.get("id") + "")).setup();
        LookArrangingActivity screen = opened.get();
        BaseQuickAdapter<?, ?> list = adapter(screen);
        // The first page must be in before the second is asked for.
        TestServer.await(() -> list.getData().size() == 10);
        TestServer.refused(() -> { // the server turns the next page down once
            // Inside refused, the next page is turned down; the list must stop loading (the "加载完成"
            // state) without dropping the rows it holds.
            TestServer.loadMore(screen.findViewById(R.id.easy));
            TestServer.await(() -> withText(screen.findViewById(R.id.easy), "加载完成") != null);
        });
        // Asking again must fetch the page that was refused, bringing the list to 10 + 5 = 15 and
        // not skipping it.
        TestServer.loadMore(screen.findViewById(R.id.easy));
        TestServer.await(() -> list.getData().size() == 15);
        opened.pause().resume(); // back from another screen: page 1 again, not page 2 once more
        TestServer.await(() -> list.getData().size() == 10);
    }

    /**
     * The newest PopupWindow shown in the application, or null before any. Each await below reads
     * it again, since a new popup replaces the old one.
     */
    private static View popup() {
        android.widget.PopupWindow w = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return w == null ? null : w.getContentView();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A student with one course arranged today, a teacher of it, and lessons/fee left on it. */
    private Map<String, Object> rollCallStudent(String name, String phone, double lessons, double balance) {
        // Every roll-call student is in branch 总校, like the seeded courses.
        Map<String, Object> st = insert("student", "name", name, "phone", phone, "sex", "0", "branch", "总校");
        Map<String, Object> c = course(name + "课", 1);
        // The teacher's phone takes the student's digits after "136"; for example 13655000011
        // gives 13855000011.
        Map<String, Object> t = insert("teacher", "name", name + "师", "phone", "138" + phone.substring(3), "branch", "总校");
        insert("teacherCourse", "teacherId", t.get("id"), "teacherName", t.get("name"), "courseId", c.get("id"), "brokerage", "30");
        // The lesson is on today's weekday, which DateTools works out from the current
        // milliseconds, so lookup finds it as today's course.
        schedule(st, c, t, DateTools.dateToWeek("" + System.currentTimeMillis()), "18:00");
        // lessons and balance are doubles, so the asserts compare doubles such as 8.0.
        insert("studentCourse", "studentId", st.get("id"), "courseId", c.get("id"), "lessons", lessons, "balance", balance);
        return st;
    }

    private ClassRegistrationActivity lookUp(String phone, String name) throws Exception {
        ClassRegistrationActivity screen = Robolectric.buildActivity(ClassRegistrationActivity.class).setup().get();
        type(screen, R.id.search_et, phone);
        tap(screen, R.id.search);
        // Waits for both the name and the course label, so the screen has today's arranged course
        // and its prices before the test goes on.
        TestServer.await(() -> ("学生姓名：" + name).equals(text(screen, R.id.name)) && (name + "课").equals(text(screen, R.id.courseName)));
        return screen;
    }

    @Test
    public void rollCallDeductsLessonsAndFeeThenClearsTheForm() throws Exception {
        Map<String, Object> st = rollCallStudent("点名甲", "13655000011", 10, 1000);
        // A user with the student's phone, so the registration message below has an account to
        // reach.
        store.addUser("点名家长", "13655000011", "123456", "1"); // the student's parent account
        ClassRegistrationActivity screen = lookUp("13655000011", "点名甲");
        tap(screen, R.id.takeOutTime);
        tapInDialog("2");
        // Two lessons at the seeded cost of 100 give 200.0.
        assertEquals("200.0", text(screen, R.id.money));
        // Day 10 of last month, a date in the past. LocalDate.now uses the shifted default zone,
        // the same clock the screen sees.
        LocalDate earlier = LocalDate.now().minusMonths(1).withDayOfMonth(10);
        tap(screen, R.id.the_date);
        TestServer.pick("完成", earlier.getYear(), earlier.getMonthValue(), earlier.getDayOfMonth());
        tap(screen, R.id.sTime);
        pickTime(9, 0);
        tap(screen, R.id.eTime);
        pickTime(10, 0);
        tap(screen, R.id.save);
        TestServer.await(() -> find("classRecord", "studentId", st.get("id")) != null);
        Map<String, Object> record = find("classRecord", "studentId", st.get("id"));
        // LocalDate prints as yyyy-MM-dd, the form expected in sdate.
        assertEquals(earlier + " 09:00 10:00", record.get("sdate") + " " + record.get("stime") + " " + record.get("xtime"));
        Map<String, Object> sc = find("studentCourse", "studentId", st.get("id"));
        // 10 lessons less 2 is 8, 1000 less 2 × 100 is 800, and the brokerage is 2 × the seeded
        // commission of 30, so 60.
        assertEquals(8.0, sc.get("lessons"));
        assertEquals(800.0, sc.get("balance"));
        assertEquals(60.0, find("classRecord", "studentId", st.get("id")).get("brokerage"));

        // The popup with know appears after the save is answered; closing it should clear the
        // form.
        TestServer.await(() -> popup() != null && popup().findViewById(R.id.know) != null);
        popup().findViewById(R.id.know).performClick();
        tap(screen, R.id.save); // the cleared form names no student any more
        TestServer.await(() -> "请先查询学员".equals(TestServer.shownText()));
        String card = TestServer.newestMessage("13655000011");
        assertTrue(card, card.contains("|上课登记|") && card.contains("|您好，点名甲已到校上课|点名甲|点名甲课|")
                && card.contains("|点名甲师|8|"));
    }

    @Test
    public void rollCallWarnsUntilConfirmedEachTime() throws Exception {
        // Half a lesson and 50 left, less than the cost of one lesson, so saving raises the
        // shortage warning.
        Map<String, Object> st = rollCallStudent("点名乙", "13655000012", 0.5, 50);
        // Map.of is immutable, hence the copy; the same object is removed in finally.
        Map<String, Object> noLeaveDeduction = new LinkedHashMap<>(Map.of("branch", "总校", "isLeave", 0, "isAbsentee", 0));
        // Put at the front so this setting comes before any other 总校 row already in the table.
        store.table("leaveSetting").add(0, noLeaveDeduction); // whatever Teaching II's tests saved
        try {
            ClassRegistrationActivity screen = lookUp("13655000012", "点名乙");
            tap(screen, R.id.save);
            TestServer.await(() -> popup() != null && popup().findViewById(R.id.look) != null);
            assertEquals("该学员课时或课费余额不足，确定继续登记？", ((TextView) popup().findViewById(R.id.name)).getText().toString());
            // Nothing is saved while the warning is up.
            assertNull(find("classRecord", "studentId", st.get("id")));
            popup().findViewById(R.id.look).performClick();
            TestServer.await(() -> find("classRecord", "studentId", st.get("id")) != null && popup().findViewById(R.id.know) != null);
            // Confirming saves anyway: 0.5 less one lesson leaves -0.5.
            assertEquals(-0.5, find("studentCourse", "studentId", st.get("id")).get("lessons"));

            View first = popup();
            ((RadioButton) screen.findViewById(R.id.qingjia)).setChecked(true);
            tap(screen, R.id.save); // the same day again: warned again, not sent with the last confirm
            // Must be a new popup, not the previous one, so the second warning is known to be
            // fresh.
            TestServer.await(() -> popup() != first && popup().findViewById(R.id.look) != null);
            assertEquals("该学员当天已登记过此课程，确定继续登记？", ((TextView) popup().findViewById(R.id.name)).getText().toString());
            popup().findViewById(R.id.look).performClick();
            TestServer.await(() -> store.table("classRecord").stream().filter(r -> st.get("id").equals(r.get("studentId"))).count() == 2
                    && popup().findViewById(R.id.know) != null); // the screen has its answer (else it lands in the next test)
            // The second record, with qingjia checked, leaves the lessons where the first left
            // them.
            assertEquals(-0.5, find("studentCourse", "studentId", st.get("id")).get("lessons")); // leave set not to deduct
        } finally {
            store.table("leaveSetting").remove(noLeaveDeduction);
        }
    }

    @Test
    public void rollCallByQrPicksOneOfSeveralArrangedCourses() throws Exception {
        Map<String, Object> st = rollCallStudent("点名丙", "13655000013", 10, 1000);
        Map<String, Object> c = course("点名丙二课", 0);
        Map<String, Object> t = insert("teacher", "name", "二课师", "phone", "13855000099");
        insert("teacherCourse", "teacherId", t.get("id"), "teacherName", "二课师", "courseId", c.get("id"), "brokerage", "20");
        // A second lesson today at 19:00, so the scan finds two arranged courses and asks which.
        schedule(st, c, t, DateTools.dateToWeek("" + System.currentTimeMillis()), "19:00");
        insert("studentCourse", "studentId", st.get("id"), "courseId", c.get("id"), "lessons", 5.0, "balance", 500.0);
        // Granted so the scan button opens the scanner rather than asking for the camera.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        ClassRegistrationActivity screen = Robolectric.buildActivity(ClassRegistrationActivity.class).setup().get();
        tap(screen, R.id.qrcord); // the student's QR code holds the phone
        // The scanner isn't run; the test answers its intent with a result carrying the student's
        // phone.
        Intent scan = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        org.robolectric.Shadows.shadowOf(screen).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("result_type", 1).putExtra("result_string", "13655000013"));
        // With several courses today the screen shows a popup (with its et field) instead of
        // filling the form.
        TestServer.await(() -> popup() != null && popup().findViewById(R.id.et) != null);
        popup().findViewById(R.id.look).performClick();
        Intent look = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        // The intent the popup started is built here by hand; the picked row's result is then
        // passed back to the registration screen.
        LookArrangingActivity pick = Robolectric.buildActivity(LookArrangingActivity.class, look).setup().get();
        BaseQuickAdapter<?, ?> list = adapter(pick);
        TestServer.await(() -> list.getData().size() == 2);
        // Position 1 is the second course, 点名丙二课, which the label must then show.
        row(pick.findViewById(R.id.recyclerview), 1).performClick();
        org.robolectric.shadows.ShadowActivity result = org.robolectric.Shadows.shadowOf(pick);
        org.robolectric.Shadows.shadowOf(screen).receiveResult(look, result.getResultCode(), result.getResultIntent());
        assertEquals("点名丙二课", text(screen, R.id.courseName));
        tap(screen, R.id.save);
        TestServer.await(() -> popup() != null && popup().findViewById(R.id.know) != null); // saved, and the screen has its answer
        // The record takes the teacher tied to the picked course, not the first course's teacher.
        assertEquals(t.get("id"), find("classRecord", "courseId", c.get("id")).get("teacherId"));
    }

    @Test
    public void rollCallPickFromSeveralStudentsTakesThatStudentsPrices() throws Exception {
        rollCallStudent("同名丁", "13655000014", 10, 1000);
        Map<String, Object> other = insert("student", "name", "同名丁二", "phone", "13655000015", "sex", "1");
        // Loads a first student, with today's course and cost, into the form before the name
        // search.
        ClassRegistrationActivity screen = lookUp("13655000014", "同名丁"); // a first student's course and cost
        type(screen, R.id.search_et, "同名丁");
        tap(screen, R.id.search);
        // The name search matches two students, so a popup lists them.
        TestServer.await(() -> popup() != null && popup().findViewById(R.id.recyclerView) != null);
        RecyclerView list = popup().findViewById(R.id.recyclerView);
        row(list, 1).performClick(); // 同名丁二: nothing arranged today
        tap(screen, R.id.save);
        // The first student's course must not stay on the form for the picked student, so saving
        // asks for a course.
        TestServer.await(() -> "请选择课程".equals(TestServer.shownText()));
        assertNull(find("classRecord", "studentId", other.get("id")));
    }

    @Test
    public void rollCallAfterAFailedLookUpDropsThePreviousStudentsCommission() throws Exception {
        // The first student's lesson carries the seeded commission of 30.
        rollCallStudent("失败前甲", "13655000017", 10, 1000); // commission 30 on the arranged course
        Map<String, Object> st = insert("student", "name", "失败后乙", "phone", "13655000016", "sex", "0", "branch", "总校");
        Map<String, Object> c = course("失败后乙课", 0);
        Map<String, Object> t = insert("teacher", "name", "失败后乙师", "phone", "13855000016", "branch", "总校");
        insert("teacherCourse", "teacherId", t.get("id"), "teacherName", t.get("name"), "courseId", c.get("id"), "brokerage", "20");
        insert("studentCourse", "studentId", st.get("id"), "courseId", c.get("id"), "lessons", 10.0, "balance", 1000.0);
        ClassRegistrationActivity screen = lookUp("13655000017", "失败前甲");
        // A phone no student has, so this lookup finds nobody and clears the name.
        type(screen, R.id.search_et, "13655009999");
        tap(screen, R.id.search);
        TestServer.await(() -> "学生姓名：".equals(text(screen, R.id.name)));
        type(screen, R.id.search_et, "13655000016");
        tap(screen, R.id.search);
        // The second student has nothing arranged today, so the course and teacher are chosen by
        // hand below.
        TestServer.await(() -> "学生姓名：失败后乙".equals(text(screen, R.id.name))); // nothing arranged today
        // As elsewhere, the tap repeats until the course list has loaded into the dialog.
        TestServer.await(() -> {
            tap(screen, R.id.courseName);
            return withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "失败后乙课") != null;
        });
        tapInDialog("失败后乙课");
        TestServer.await(() -> {
            tap(screen, R.id.teacherName);
            return withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "失败后乙师") != null;
        });
        tapInDialog("失败后乙师");
        tap(screen, R.id.takeOutTime);
        // Two lessons, so the brokerage would be 60 if the first student's commission of 30 were
        // still on the form.
        tapInDialog("2");
        tap(screen, R.id.sTime);
        pickTime(9, 0);
        tap(screen, R.id.eTime);
        pickTime(10, 0);
        tap(screen, R.id.save);
        TestServer.await(() -> find("classRecord", "studentId", st.get("id")) != null && popup() != null && popup().findViewById(R.id.know) != null);
        assertEquals(0.0, find("classRecord", "studentId", st.get("id")).get("brokerage")); // no commission known here, not 2 x 30
    }
}
