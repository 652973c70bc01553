/* Part of the backend replacement (stand-in for the app's real server): courses, class times, scheduling, roll-call. */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Teaching I: course/*, class/*Time, record/*CourseRecord, record/getRecordByStudentId, student/selStudentByPhone and
 * class/addClassRge. Tables (keys in /work/coord/tables.md): course, teacherCourse, classTime, schedule, studentCourse,
 * classRecord; it reads student and teacher (People) and leaveSetting (Teaching II).
 */
public class Teaching {

    static void register(Backend b) {
        Store s = b.store();

        b.on("course/selCourse", f -> {
            User u = s.user(f);
            String name = f.get("courseName");
            String id = f.get("courseId");
            List<Map<String, Object>> rows = rows(s, "course", r -> u.branch.equals(r.get("branch"))
                    && (name == null || str(r.get("courseName")).contains(name))
                    && (id == null || id.equals(str(r.get("id")))));
            java.util.Collections.reverse(rows); // newest first
            return Map.of("list", f.page(rows));
        });

        b.on("course/addCourse", f -> {
            User u = s.user(f);
            if (f.get("courseName") == null || f.get("courseName").trim().isEmpty()) throw new Fail("请输入课程名称");
            if (f.get("courseType") == null) throw new Fail("请选择课程类型");
            Map<String, Object> r = f.get("courseId") == null ? new LinkedHashMap<>() : find(s, "course", f.get("courseId"));
            r.put("courseName", f.get("courseName").trim());
            r.put("courseType", Integer.parseInt(f.get("courseType")));
            r.put("branch", u.branch);
            if (f.get("courseId") == null) s.insert("course", r);
            return null;
        });

        b.on("course/delCourse", f -> {
            s.user(f);
            s.table("course").remove(find(s, "course", f.need("courseId")));
            return null;
        });

        b.on("course/addTeacherCourse", f -> {
            s.user(f);
            // A teacher not saved yet comes without teacherId; People's teacher/addTeacher links the row by name + phone.
            Map<String, Object> teacher = f.get("teacherId") == null ? null : find(s, "teacher", f.get("teacherId"));
            Map<String, Object> course = pick(s, "course", f.get("courseId"), "请选择课程");
            if (f.get("brokerage") == null) throw new Fail("请输入金额");
            String name = teacher == null ? f.need("teacherName") : str(teacher.get("name"));
            String phone = teacher == null ? f.get("teacherPhone") : str(teacher.get("phone"));
            Map<String, Object> r = first(s, "teacherCourse", t -> (teacher == null ? name.equals(t.get("teacherName"))
                    && str(phone).equals(str(t.get("teacherPhone"))) : str(t.get("teacherId")).equals(str(teacher.get("id"))))
                    && str(t.get("courseId")).equals(str(course.get("id"))));
            if (r == null) r = s.insert("teacherCourse", new LinkedHashMap<>());
            r.put("teacherId", teacher == null ? null : teacher.get("id"));
            r.put("teacherName", name);
            r.put("teacherPhone", phone);
            r.put("courseId", course.get("id"));
            r.put("courseName", course.get("courseName"));
            r.put("brokerage", f.get("brokerage"));
            return null;
        });

        b.on("course/getCourseByClassTwo", f -> {
            User u = s.user(f);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : rows(s, "course", r -> u.branch.equals(r.get("branch")))) {
                Map<String, Object> m = new LinkedHashMap<>(c);
                m.put("unitName", u.unitName);
                m.put("classTime", rows(s, "classTime", t -> str(t.get("courseId")).equals(str(c.get("id")))));
                out.add(0, m); // newest first
            }
            return f.page(out);
        });

        b.on("class/addClassTime", f -> {
            User u = s.user(f);
            Map<String, Object> course = pick(s, "course", f.get("courseId"), "请选择课程");
            if (f.get("week") == null || f.get("sdate") == null || f.get("edate") == null) throw new Fail("请选择上课时间");
            if (f.get("sdate").compareTo(f.get("edate")) >= 0) throw new Fail("下课时间须晚于上课时间");
            Map<String, Object> r = f.get("classTimeId") == null ? new LinkedHashMap<>() : find(s, "classTime", f.get("classTimeId"));
            r.put("courseId", course.get("id"));
            if (f.get("name") != null) r.put("name", f.get("name"));
            r.put("week", f.get("week"));
            r.put("sdate", f.get("sdate"));
            r.put("edate", f.get("edate"));
            r.put("branch", u.branch);
            if (f.get("classTimeId") != null) return null;
            r.put("createTime", System.currentTimeMillis());
            return s.insert("classTime", r).get("id"); // the new class time's id, for the row the app adds
        });

        b.on("class/deleteClassTime", f -> {
            s.user(f);
            s.table("classTime").remove(find(s, "classTime", f.need("classTimeId")));
            return null;
        });

        b.on("course/getCoureByStudent", f -> {
            User u = s.user(f);
            return rows(s, "course", r -> u.branch.equals(r.get("branch")));
        });

        b.on("teacher/getTeacherByStudent", f -> {
            s.user(f);
            return s.table("teacher");
        });

        b.on("course/getTeacherByCoure", f -> {
            s.user(f);
            String id = f.need("courseId");
            return rows(s, "teacherCourse", r -> id.equals(str(r.get("courseId"))));
        });

        b.on("record/selectCourseRecord", f -> {
            User u = s.user(f);
            String q = f.get("inquire");
            List<Map<String, Object>> rows = rows(s, "schedule", r -> u.branch.equals(r.get("branch"))
                    && (f.get("week") == null || f.get("week").equals(r.get("week")))
                    && (f.get("courseId") == null || f.get("courseId").equals(str(r.get("courseId"))))
                    && (f.get("teacherId") == null || f.get("teacherId").equals(str(r.get("teacherId"))))
                    && (q == null || str(r.get("studentName")).contains(q) || phone(s, r).contains(q)));
            return Map.of("sum", rows.size(), "list", f.page(rows));
        });

        b.on("record/addCourseRecord", f -> {
            User u = s.user(f);
            Map<String, Object> student = find(s, "student", f.need("studentId"));
            Map<String, Object> course = pick(s, "course", f.get("courseId"), "请选择课程");
            Map<String, Object> teacher = pick(s, "teacher", f.get("teacherId"), "请选择教师");
            if (f.get("cost") == null) throw new Fail("请输入课费");
            boolean weekly = ((Number) course.get("courseType")).intValue() == 1;
            if (weekly && (f.get("week") == null || f.get("sdate") == null || f.get("edate") == null)) {
                throw new Fail("请选择上课时间");
            }
            Map<String, Object> r = f.get("courseRecordId") == null ? new LinkedHashMap<>() : find(s, "schedule", f.get("courseRecordId"));
            r.put("studentId", student.get("id"));
            r.put("studentName", student.get("name"));
            r.put("sex", student.get("sex") == null ? "0" : str(student.get("sex")));
            r.put("headUrl", student.get("headUrl"));
            r.put("courseId", course.get("id"));
            r.put("courseName", course.get("courseName"));
            r.put("type", course.get("courseType"));
            r.put("teacherId", teacher.get("id"));
            r.put("teacherName", teacher.get("name"));
            r.put("week", weekly ? f.get("week") : "");
            r.put("sdate", weekly ? f.get("sdate") : "");
            r.put("edate", weekly ? f.get("edate") : "");
            r.put("cost", f.get("cost"));
            r.put("commission", f.get("commission") == null ? "0" : f.get("commission"));
            r.put("branch", u.branch);
            if (f.get("courseRecordId") == null) s.insert("schedule", r);
            return null;
        });

        b.on("record/deleteCourseRecord", f -> {
            s.user(f);
            s.table("schedule").remove(find(s, "schedule", f.need("courseRecordId")));
            return null;
        });

        b.on("record/getRecordByStudentId", f -> {
            s.user(f);
            String id = f.need("studentId");
            List<Map<String, Object>> rows = rows(s, "schedule", r -> id.equals(str(r.get("studentId"))));
            return Map.of("sum", rows.size(), "list", f.page(rows));
        });

        // Students whose phone or name holds the text; code 0 = one course arranged for this weekday (prefilled),
        // 1 = none, 2 = several (the app lets the user pick one).
        b.on("student/selStudentByPhone", f -> {
            s.user(f);
            String q = f.need("phone");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> st : rows(s, "student", r -> str(r.get("phone")).contains(q) || str(r.get("name")).contains(q))) {
                List<Map<String, Object>> today = rows(s, "schedule", r -> str(r.get("studentId")).equals(str(st.get("id")))
                        && (str(r.get("week")).equals(f.get("week")) || "0".equals(str(r.get("type"))))); // type 0: any day
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("studentId", st.get("id"));
                m.put("name", st.get("name"));
                m.put("phone", st.get("phone"));
                m.put("headUrl", st.get("headUrl"));
                m.put("code", today.isEmpty() ? 1 : today.size() == 1 ? 0 : 2);
                m.put("courseId", null);
                if (today.size() == 1) {
                    Map<String, Object> r = today.get(0);
                    for (String k : new String[]{"courseId", "courseName", "teacherId", "teacherName", "cost", "sdate", "edate"}) {
                        m.put(k, r.get(k));
                    }
                    m.put("brokerage", r.get("commission"));
                }
                out.add(m);
            }
            if (out.isEmpty()) throw new Fail("没有找到该学员");
            return out;
        });

        b.on("class/addClassRge", f -> {
            User u = s.user(f);
            Map<String, Object> student = pick(s, "student", f.get("studentId"), "请先查询学员");
            Map<String, Object> course = pick(s, "course", f.get("courseId"), "请选择课程");
            Map<String, Object> teacher = pick(s, "teacher", f.get("teacherId"), "请选择教师");
            if (f.get("sdate") == null || f.get("stime") == null || f.get("xtime") == null) throw new Fail("请选择上课时间");
            int mode = Integer.parseInt(f.need("mode"));
            Map<String, Object> allowed = first(s, "teacherClass", r -> u.branch.equals(r.get("branch")));
            if (mode == 3 && "2".equals(u.character) && (allowed == null || !"0".equals(str(allowed.get("satus"))))) {
                throw new Fail("教师无权登记旷课");
            }
            Map<String, Object> setting = first(s, "leaveSetting", r -> u.branch.equals(r.get("branch")));
            if (setting == null) setting = Map.of();
            // Attendance deducts; leave and absence only as the leave setting says (1 = deduct); a trial deducts nothing.
            boolean deduct = mode == 0 || mode == 2 && "1".equals(str(setting.get("isLeave")))
                    || mode == 3 && "1".equals(str(setting.get("isAbsentee")));
            double lessons = deduct ? num(f.get("overClass")) : 0;
            double money = deduct ? num(f.get("classMoney")) : 0;
            Map<String, Object> sc = first(s, "studentCourse", r -> str(r.get("studentId")).equals(str(student.get("id")))
                    && str(r.get("courseId")).equals(str(course.get("id"))));
            if (!"true".equals(f.get("confirm"))) {
                if (first(s, "classRecord", r -> str(r.get("studentId")).equals(str(student.get("id")))
                        && str(r.get("courseId")).equals(str(course.get("id"))) && str(r.get("sdate")).equals(f.get("sdate"))) != null) {
                    throw new Fail("error=该学员当天已登记过此课程，确定继续登记？");
                }
                if (deduct && (sc == null || num(sc.get("lessons")) < lessons || num(sc.get("balance")) < money)) {
                    throw new Fail("error=该学员课时或课费余额不足，确定继续登记？");
                }
            }
            if (deduct) {
                if (sc == null) {
                    sc = new LinkedHashMap<>(Map.of("studentId", student.get("id"), "courseId", course.get("id"),
                            "courseName", course.get("courseName"), "lessons", 0.0, "balance", 0.0, "validity", ""));
                    s.insert("studentCourse", sc);
                }
                sc.put("lessons", num(sc.get("lessons")) - lessons);
                sc.put("balance", num(sc.get("balance")) - money);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("studentId", student.get("id"));
            r.put("studentName", student.get("name"));
            r.put("phone", student.get("phone"));
            r.put("courseId", course.get("id"));
            r.put("courseName", course.get("courseName"));
            r.put("teacherId", teacher.get("id"));
            r.put("teacherName", teacher.get("name"));
            for (String k : new String[]{"sdate", "stime", "xtime", "week", "bdate", "note"}) r.put(k, f.get(k));
            r.put("mode", mode);
            r.put("classMoney", money);
            r.put("overClass", lessons);
            r.put("brokerage", deduct ? num(f.get("brokerage")) : 0.0);
            r.put("branch", u.branch);
            s.insert("classRecord", r);
            if (mode <= 1) { // attended (or a trial): the card says the student has come to class
                Shell.message(s, student.get("phone"), 1, "上课登记", u, "studentName", student.get("name"), "courseName",
                        course.get("courseName"), "time", f.get("sdate") + " " + f.get("stime") + "-" + f.get("xtime"),
                        "teacherName", teacher.get("name"), "overClass", sc == null ? 0 : (int) num(sc.get("lessons")));
            }
            return null;
        });
    }

    private static List<Map<String, Object>> rows(Store s, String table, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : s.table(table)) if (p.test(r)) out.add(r);
        return out;
    }

    private static Map<String, Object> first(Store s, String table, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> r = rows(s, table, p);
        return r.isEmpty() ? null : r.get(0);
    }

    /** The row with this id; fails when there is none. */
    private static Map<String, Object> find(Store s, String table, String id) throws Fail {
        Map<String, Object> r = s.row(table, id);
        if (r == null) throw new Fail("记录不存在: " + table + " " + id);
        return r;
    }

    /** The row with this id; fails with msg when none was chosen (absent, or an id of no row such as 0). */
    private static Map<String, Object> pick(Store s, String table, String id, String msg) throws Fail {
        Map<String, Object> r = id == null ? null : s.row(table, id);
        if (r == null) throw new Fail(msg);
        return r;
    }

    private static String phone(Store s, Map<String, Object> schedule) {
        Map<String, Object> st = s.row("student", schedule.get("studentId"));
        return st == null ? "" : str(st.get("phone"));
    }

    private static String str(Object o) {
        if (o instanceof Double && (Double) o == Math.floor((Double) o)) return String.valueOf(((Double) o).longValue());
        return o == null ? "" : String.valueOf(o);
    }

    private static double num(Object o) {
        try {
            return o == null ? 0 : Double.parseDouble(str(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
