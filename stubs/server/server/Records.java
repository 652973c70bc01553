/* Part of the backend replacement (stand-in for the app's real server): report center, parent and teacher views. */
package server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The admin's class/leave reports, the parent's (character "1") leaves, schedule, class records and payments, and the
 * teacher's (character "2") leaves, class records, schedule and students. A parent sees the `student` rows whose phone
 * is the account's phone, a teacher the rows of the `teacher` row with the account's phone (keys: coord/tables.md).
 * Paths that another area's issue also serves are registered only when that area has not registered them.
 */
public class Records {

    static void register(Backend b) {
        Store s = b.store();

        b.on("course/selectCourseAndTeacher", f -> {
            User u = s.user(f);
            List<Map<String, Object>> courses = new ArrayList<>();
            for (Map<String, Object> c : s.table("course")) {
                if (u.branch.equals(c.get("branch"))) courses.add(map("courseId", c.get("id"), "courseName", c.get("courseName")));
            }
            List<Map<String, Object>> teachers = new ArrayList<>();
            for (Map<String, Object> t : s.table("teacher")) {
                if (u.branch.equals(t.get("branch"))) teachers.add(map("teacherId", t.get("id"), "teacherName", t.get("name")));
            }
            return map("courses", courses, "teacher", teachers);
        });

        // The report center's class registrations: by student (inquire) or by teacher (inquireTeacher).
        Endpoint classReg = f -> {
            s.user(f);
            List<Map<String, Object>> rows = rows(s, "classRecord", f, "sdate",
                    r -> matches(f.get("inquire"), r.get("studentName"), r.get("phone"))
                            && matches(f.get("inquireTeacher"), r.get("teacherName"), teacherPhone(s, r)));
            List<Map<String, Object>> list = new ArrayList<>();
            double money = 0, commission = 0;
            for (Map<String, Object> r : rows) {
                money += num(r.get("classMoney"));
                commission += num(r.get("brokerage"));
                list.add(map("sdate", r.get("sdate"), "bdate", r.get("bdate"), "week", r.get("week"), "courseName", r.get("courseName"),
                        "teacherName", r.get("teacherName"), "teacherPhone", teacherPhone(s, r), "studentName", r.get("studentName"),
                        "studentPhone", r.get("phone"), "classMoney", r.get("classMoney"), "commission", text(num(r.get("brokerage"))),
                        "mode", r.get("mode"), "note", r.get("note")));
            }
            return map("sum", rows.size(), "money", text(money), "commission", text(commission), "list", f.page(list));
        };
        b.on("class/getStudentClassRegRecord", classReg);
        b.on("class/getTeacherClassReg", classReg);
        b.on("class/getClassReg", classReg);

        b.on("leave/getLeaveRecord", f -> {
            s.user(f);
            List<Map<String, Object>> rows = rows(s, "leave", f, "qdate",
                    r -> matches(f.get("inquire"), r.get("studentName"), r.get("studentPhone")) && same(f.get("approval"), r.get("approval")));
            return map("count", rows.size(), "list", f.page(rows));
        });

        b.on("leave/getCourseByTeacher", f -> courses(s.table("leave"), s, s.user(f)));

        // The parent's leave requests (or the one of leaveId), newest first.
        b.on("leave/getLeaveStudent", f -> {
            User u = s.user(f);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : s.table("leave")) {
                if (mine(s, u, r) && same(f.get("leaveId"), r.get("id"))) rows.add(0, r);
            }
            return map("count", rows.size(), "list", f.page(rows));
        });

        // The lessons of the parent's children on that weekday, to ask leave for.
        b.on("record/StudentCourseRecordByWeek", f -> {
            User u = s.user(f);
            String week = f.need("week");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : s.table("schedule")) {
                if (mine(s, u, r) && week.equals(r.get("week"))) {
                    out.add(map("courseId", r.get("courseId"), "courseName", r.get("courseName"), "teacherId", r.get("teacherId"),
                            "teacherName", r.get("teacherName"), "stime", r.get("sdate"), "etime", r.get("edate")));
                }
            }
            if (out.isEmpty()) throw new Fail("当天没有课程");
            return out;
        });

        b.on("leave/addLeave", f -> {
            User u = s.user(f);
            String qdate = f.get("qdate"), courseId = f.get("courseId"), teacherId = f.get("teacherId"), reason = f.get("reason");
            if (qdate == null || qdate.isEmpty()) throw new Fail("请选择请假日期");
            if (courseId == null || courseId.isEmpty() || teacherId == null || teacherId.isEmpty()) throw new Fail("请选择课程");
            if (reason == null || reason.trim().isEmpty()) throw new Fail("请填写请假理由");
            Map<String, Object> lesson = null;
            for (Map<String, Object> r : s.table("schedule")) {
                if (mine(s, u, r) && same(courseId, r.get("courseId")) && same(teacherId, r.get("teacherId"))) lesson = r;
            }
            if (lesson == null) throw new Fail("没有该课程的排课");
            Map<String, Object> student = s.row("student", lesson.get("studentId"));
            s.insert("leave", map("studentId", student.get("id"), "studentName", student.get("name"), "studentPhone", student.get("phone"),
                    "branch", student.get("branch"), "qdate", qdate, "week", f.get("week"), "courseId", lesson.get("courseId"),
                    "courseName", lesson.get("courseName"), "teacherId", lesson.get("teacherId"), "teacherName", lesson.get("teacherName"),
                    "kdate", f.get("kdate"), "xdate", f.get("xdate"), "reason", reason, "createTime", format("yyyy-MM-dd HH:mm:ss", new Date()),
                    "approval", 0, "agree", 0, "opinion", null, "userName", null, "spdate", null));
            return null;
        });

        b.on("course/getCourseByRecord", f -> coursesAndTeachers(s.table("schedule"), s, s.user(f)));
        b.on("course/getCourseByClassReg", f -> coursesAndTeachers(s.table("classRecord"), s, s.user(f)));

        b.on("record/StudentCourseRecord", f -> {
            User u = s.user(f);
            List<Map<String, Object>> rows = rows(s, "schedule", f, null,
                    r -> mine(s, u, r) && same(f.get("week"), r.get("week")) && matches(f.get("inquire"), r.get("studentName")));
            return map("sum", rows.size(), "list", f.page(rows));
        });

        b.on("class/getStudentClassReg", f -> {
            User u = s.user(f);
            List<Map<String, Object>> rows = rows(s, "classRecord", f, "sdate",
                    r -> mine(s, u, r) && matches(f.get("inquire"), r.get("studentName"), r.get("phone")));
            Collections.reverse(rows);
            List<Map<String, Object>> list = new ArrayList<>();
            double money = 0, commission = 0;
            for (Map<String, Object> r : rows) {
                money += num(r.get("classMoney"));
                commission += num(r.get("brokerage"));
                double left = 0;
                for (Map<String, Object> c : s.table("studentCourse")) {
                    if (same(str(r.get("studentId")), c.get("studentId")) && same(str(r.get("courseId")), c.get("courseId"))) left += num(c.get("lessons"));
                }
                list.add(map("id", r.get("id"), "studentName", r.get("studentName"), "sdate", r.get("sdate"), "courseName", r.get("courseName"),
                        "teacherName", r.get("teacherName"), "branch", r.get("branch"), "classMoney", r.get("classMoney"), "mode", r.get("mode"),
                        "review", r.get("review"), "statistics", text(left)));
            }
            return map("sum", rows.size(), "totalMoney", text(money), "commission", text(commission), "list", f.page(list));
        });

        // A teacher deletes a registration of their lesson; what it deducted goes back to the student's course.
        b.on("class/deleteClassReg", f -> {
            User u = s.user(f);
            Map<String, Object> r = s.row("classRecord", f.need("classRegId"));
            if (r == null || !mine(s, u, r)) throw new Fail("上课记录不存在");
            for (Map<String, Object> c : s.table("studentCourse")) {
                if (same(str(r.get("studentId")), c.get("studentId")) && same(str(r.get("courseId")), c.get("courseId"))) {
                    c.put("lessons", num(c.get("lessons")) + num(r.get("overClass")));
                    c.put("balance", num(c.get("balance")) + num(r.get("classMoney")));
                }
            }
            s.table("classRecord").remove(r);
            return null;
        });

        b.on("class/addReview", f -> {
            User u = s.user(f);
            Map<String, Object> r = s.row("classRecord", f.need("classRegId"));
            if (r == null || !mine(s, u, r)) throw new Fail("上课记录不存在");
            r.put("review", f.need("review"));
            return null;
        });

        b.on("payment/getStudentPaymentTotal", f -> {
            User u = s.user(f);
            List<Map<String, Object>> list = new ArrayList<>();
            double money = 0;
            for (Map<String, Object> c : s.table("studentCourse")) {
                if (!mine(s, u, c)) continue;
                money += num(c.get("balance"));
                list.add(map("courseName", c.get("courseName"), "balance", text(num(c.get("balance"))), "validity", c.get("validity"),
                        "overClass", (int) num(c.get("lessons"))));
            }
            return map("money", text(money), "list", f.page(list));
        });

        b.on("course/getCourseByPaymentRecord", f -> courses(s.table("payment"), s, s.user(f)));

        b.on("payment/getStudentPaymentRecord", f -> {
            User u = s.user(f);
            List<Map<String, Object>> rows = rows(s, "payment", f, "time", r -> mine(s, u, r) && same(f.get("mode"), r.get("mode")));
            Collections.reverse(rows);
            double money = 0;
            for (Map<String, Object> r : rows) money += num(r.get("money"));
            return map("sum", rows.size(), "money", Money.money(BigDecimal.valueOf(money)), "list", f.page(rows));
        });

        // The teacher's students: those with a schedule row of the teacher (and of courseId when sent).
        b.on("student/getStudentByTeacher", f -> {
            User u = s.user(f);
            Map<Object, Map<String, Object>> found = new LinkedHashMap<>();
            for (Map<String, Object> r : rows(s, "schedule", f, null, r -> mine(s, u, r))) {
                Map<String, Object> st = s.row("student", r.get("studentId"));
                if (st == null || !matches(f.get("inquire"), st.get("name"), st.get("phone"))) continue;
                Map<String, Object> out = found.get(st.get("id"));
                if (out != null) {
                    out.put("courseName", out.get("courseName") + "," + r.get("courseName"));
                    continue;
                }
                found.put(st.get("id"), map("studentName", st.get("name"), "phone", st.get("phone"), "birthDay", st.get("birthDay"),
                        "hobby", st.get("hobby"), "courseName", r.get("courseName"), "branch", st.get("branch"),
                        "sex", st.get("sex") == null ? "0" : st.get("sex"), "headUrl", st.get("headUrl")));
            }
            List<Map<String, Object>> list = new ArrayList<>(found.values());
            return map("count", list.size(), "list", f.page(list));
        });

        b.on("student/getCourseByTeacher", f -> courses(s.table("teacherCourse"), s, s.user(f)));
    }

    /** Whether the row is the user's: a parent's child's, a teacher's own; an admin's rows are all. */
    static boolean mine(Store s, User u, Map<String, Object> r) {
        if ("2".equals(u.character)) {
            Map<String, Object> t = s.row("teacher", r.get("teacherId"));
            return t != null && u.phone.equals(t.get("phone"));
        }
        if ("1".equals(u.character)) {
            Map<String, Object> st = s.row("student", r.get("studentId"));
            return st != null && u.phone.equals(st.get("phone"));
        }
        return true;
    }

    /** The table's rows (in store order) passing the common filters sent: branch, courseId, teacherId and time on dateKey. */
    private static List<Map<String, Object>> rows(Store s, String table, Form f, String dateKey, Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : s.table(table)) {
            if (same(f.get("branch"), r.get("branch")) && same(f.get("courseId"), r.get("courseId"))
                    && same(f.get("teacherId"), r.get("teacherId")) && (dateKey == null || inPeriod(f.get("time"), r.get(dateKey)))
                    && keep.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    /** The distinct courses of the user's rows, [{courseId, courseName}]. */
    private static List<Map<String, Object>> courses(List<Map<String, Object>> rows, Store s, User u) {
        Map<Object, Map<String, Object>> out = new LinkedHashMap<>();
        for (Map<String, Object> r : rows) {
            if (mine(s, u, r)) out.putIfAbsent(str(r.get("courseId")), map("courseId", r.get("courseId"), "courseName", r.get("courseName")));
        }
        return new ArrayList<>(out.values());
    }

    private static Map<String, Object> coursesAndTeachers(List<Map<String, Object>> rows, Store s, User u) {
        Map<Object, Map<String, Object>> teachers = new LinkedHashMap<>();
        for (Map<String, Object> r : rows) {
            if (mine(s, u, r)) teachers.putIfAbsent(str(r.get("teacherId")), map("teacherId", r.get("teacherId"), "teacherName", r.get("teacherName")));
        }
        return map("courses", courses(rows, s, u), "teacher", new ArrayList<>(teachers.values()));
    }

    /**
     * Whether the date ("yyyy-MM-dd..." text) lies in the period: "0".."4" are today, this week, this month, the last three
     * and the last six months; "yyyy-MM-dd=yyyy-MM-dd" a range; nothing sent is any time.
     */
    static boolean inPeriod(String time, Object date) {
        if (time == null || time.isEmpty()) return true;
        if (date == null || date.toString().length() < 10) return false;
        String day = date.toString().substring(0, 10);
        String from, to;
        if (time.contains("=")) {
            from = time.substring(0, time.indexOf('='));
            to = time.substring(time.indexOf('=') + 1);
        } else {
            Calendar c = Calendar.getInstance();
            to = format("yyyy-MM-dd", c.getTime());
            switch (time) {
                case "0": break;
                case "1": c.setFirstDayOfWeek(Calendar.MONDAY); c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY); to = null; break;
                case "2": c.set(Calendar.DAY_OF_MONTH, 1); to = null; break;
                case "3": c.add(Calendar.MONTH, -3); break;
                case "4": c.add(Calendar.MONTH, -6); break;
                default: throw new RuntimeException("time " + time);
            }
            from = format("yyyy-MM-dd", c.getTime());
        }
        return day.compareTo(from) >= 0 && (to == null || day.compareTo(to) <= 0);
    }

    private static String teacherPhone(Store s, Map<String, Object> r) {
        Map<String, Object> t = s.row("teacher", r.get("teacherId"));
        return t == null ? null : (String) t.get("phone");
    }

    /** Whether the filter is unset or equals the value (compared as text). */
    private static boolean same(String filter, Object value) {
        return filter == null || filter.isEmpty() || filter.equals(str(value));
    }

    /** Whether the search text is unset or found in one of the values. */
    private static boolean matches(String text, Object... values) {
        if (text == null || text.isEmpty()) return true;
        for (Object v : values) if (v != null && v.toString().contains(text)) return true;
        return false;
    }

    /** A stored number (Integer, Double or text) as text without a needless ".0". */
    private static String str(Object v) {
        return v instanceof Number ? text(((Number) v).doubleValue()) : String.valueOf(v);
    }

    private static double num(Object v) {
        if (v instanceof Number) return ((Number) v).doubleValue();
        return v == null || v.toString().isEmpty() ? 0 : Double.parseDouble(v.toString());
    }

    private static String text(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    private static String format(String pattern, Date d) {
        return new SimpleDateFormat(pattern).format(d);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
