/* Part of the backend replacement (stand-in for the app's real server): people (area a2). */
package server;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.MonthDay;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Student sources, follow persons, students, follow-up records, teachers and their courses, practice-room
 * sessions, withdrawal with refund, birthdays and student statistics. Tables (keys in coord/tables.md):
 * student, teacher, studentSource, followPerson, followRecord, practiceRoom; "quit" is this area's own.
 */
public class People {

    static void register(Backend b) {
        Store s = b.store();
        row(s, "teacher", "name", "教师", "phone", "13900000003", "sex", 0, "type", 2, "status", 0, "app", 1,
                "branch", "总校", "headUrl", null);
        row(s, "student", "name", "学生", "phone", "13900000002", "sex", "0", "birthDay", "2015-06-01", "parent", "家长",
                "recruit", "教师", "type", 0, "status", 0, "app", 1, "rdate", now(), "branch", "总校", "headUrl", null);

        // Student sources and follow persons: a name list each, add-or-rename by id.
        names(b, s, "source/selectSource", "source/addSource", "source/deleteSource", "studentSource", "sourceName",
                "sourceId", "请输入学生来源");
        names(b, s, "followPeople/selectfollowPeople", "followPeople/addfollowPeople", "followPeople/deletefollowPeople",
                "followPerson", "followName", "followId", "请输入跟进人");

        b.on("student/selStudent", f -> {
            s.user(f);
            List<Map<String, Object>> all = new ArrayList<>();
            String status = f.get("status");
            for (Map<String, Object> r : newestFirst(s.table("student"))) {
                if (!same(f.get("branch"), r.get("branch")) || !same(f.get("studentId"), r.get("id"))
                        || !matches(f.get("inquire"), r) || !inTime(f.get("time"), (String) r.get("rdate"))) continue;
                if ("3".equals(status) ? !eq(r.get("type"), 1)
                        : !empty(status) && (!eq(r.get("type"), 0) || !eq(r.get("status"), status))) continue;
                List<Map<String, Object>> taken = where(s, "schedule", "studentId", r.get("id"));
                if (!empty(f.get("courseId")) && taken.stream().noneMatch(x -> eq(x.get("courseId"), f.get("courseId")))) continue;
                if (!empty(f.get("teacherId")) && taken.stream().noneMatch(x -> eq(x.get("teacherId"), f.get("teacherId")))) continue;
                Map<String, Object> out = new LinkedHashMap<>(r);
                out.put("courseName", join(taken, "courseName"));
                out.put("teacherName", join(taken, "teacherName"));
                all.add(out);
            }
            return sumList(all, f.page(all));
        });

        b.on("student/delStudent", f -> {
            s.user(f);
            s.table("student").remove(found(s, "student", f.need("studentId"), "学生不存在"));
            return null;
        });

        b.on("student/addStudent", f -> {
            User u = s.user(f);
            String name = f.need("name");
            String phone = f.need("phone");
            String id = f.get("studentId");
            Map<String, Object> r = empty(id) ? new LinkedHashMap<>() : found(s, "student", id, "学生不存在");
            for (String k : new String[]{"sex", "birthDay", "hobby", "school", "classes", "parent", "address", "recruit", "note"}) {
                r.put(k, text(f.get(k)));
            }
            r.put("name", name);
            r.put("phone", phone);
            r.put("app", num(f.get("app"), 1));
            r.put("type", num(f.get("type"), 0));
            r.put("status", num(f.get("status"), 0));
            String sourceId = f.get("sourceId");
            if (!empty(sourceId)) {
                Map<String, Object> src = found(s, "studentSource", sourceId, "学生来源不存在");
                r.put("sourceId", src.get("id"));
                r.put("sourceName", src.get("sourceName"));
            }
            if (empty(id)) {
                r.put("sourceId", r.get("sourceId"));
                r.put("sourceName", r.get("sourceName"));
                r.put("headUrl", null);
                r.put("rdate", now());
                r.put("branch", u.branch);
                s.insert("student", r);
            }
            photo(f, r);
            return null;
        });

        b.on("follow/selectFollow", f -> {
            s.user(f);
            List<Map<String, Object>> all = newestFirst(where(s, "followRecord", "studentId", f.need("studentId")));
            if (!empty(f.get("followId"))) all.removeIf(r -> !eq(r.get("id"), f.get("followId")));
            return sumList(all, f.page(all));
        });

        b.on("follow/addFollow", f -> {
            User u = s.user(f);
            found(s, "student", f.need("studentId"), "学生不存在");
            Map<String, Object> person = found(s, "followPerson", f.need("people"), "跟进人不存在");
            String id = f.get("followId");
            Map<String, Object> r = empty(id) ? new LinkedHashMap<>() : found(s, "followRecord", id, "跟进记录不存在");
            r.put("studentId", num(f.get("studentId"), 0));
            r.put("people", person.get("id"));
            r.put("peopleName", person.get("followName"));
            r.put("mode", num(f.need("mode"), 0));
            r.put("content", text(f.get("content")));
            r.put("sdate", f.need("sdate"));
            r.put("tdate", f.need("tdate"));
            r.put("branch", u.branch);
            if (empty(id)) s.insert("followRecord", r);
            return null;
        });

        b.on("teacher/selTeacher", f -> {
            s.user(f);
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> r : newestFirst(s.table("teacher"))) {
                if (!same(f.get("branch"), r.get("branch")) || !same(f.get("teacherId"), r.get("id"))
                        || !same(f.get("status"), r.get("status")) || !matches(f.get("inquire"), r)) continue;
                Map<String, Object> out = new LinkedHashMap<>(r);
                out.put("courseName", join(where(s, "teacherCourse", "teacherId", r.get("id")), "courseName"));
                all.add(out);
            }
            return sumList(all, f.page(all));
        });

        b.on("teacher/delTeacher", f -> {
            s.user(f);
            s.table("teacher").remove(found(s, "teacher", f.need("teacherId"), "教师不存在"));
            return null;
        });

        b.on("teacher/addTeacher", f -> {
            User u = s.user(f);
            String name = f.need("name");
            String phone = f.need("phone");
            String id = f.get("teacherId");
            Map<String, Object> r = empty(id) ? new LinkedHashMap<>() : found(s, "teacher", id, "教师不存在");
            r.put("name", name);
            r.put("phone", phone);
            r.put("sex", num(f.need("sex"), 0));
            r.put("idCard", text(f.get("iDcard")));
            for (String k : new String[]{"graduation", "education", "profession", "address", "note"}) r.put(k, text(f.get(k)));
            r.put("type", num(f.get("type"), 2));
            r.put("status", num(f.get("status"), 0));
            r.put("app", num(f.get("app"), 1));
            if (empty(id)) {
                r.put("headUrl", null);
                r.put("branch", u.branch);
                s.insert("teacher", r);
            }
            photo(f, r);
            for (String c : text(f.get("course")).split(",")) {
                Map<String, Object> tc = c.trim().isEmpty() ? null : s.row("teacherCourse", c.trim());
                if (tc == null) continue;
                tc.put("teacherId", r.get("id"));
                tc.put("teacherName", name);
                tc.put("teacherPhone", phone);
            }
            return null;
        });

        // A teacher's courses: by teacherId, or by name and phone for a teacher not saved yet.
        b.on("course/selTeacherCourse", f -> {
            s.user(f);
            String teacherId = f.get("teacherId");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> r : s.table("teacherCourse")) {
                boolean mine = empty(teacherId) ? r.get("teacherId") == null && eq(r.get("teacherName"), f.get("teacherName"))
                        && eq(r.get("teacherPhone"), f.get("teacherPhone")) : eq(r.get("teacherId"), teacherId);
                if (mine) all.add(r);
            }
            return f.page(all);
        });

        b.on("course/delTeacherCourse", f -> {
            s.user(f);
            s.table("teacherCourse").remove(found(s, "teacherCourse", f.need("teacherCourseId"), "课程不存在"));
            return null;
        });

        // Practice rooms: the deduction plan is a4's feeSetting row of the branch; none means "not configured".
        b.on("student/selectPiano", f -> {
            User u = s.user(f);
            Map<String, Object> plan = first(where(s, "feeSetting", "branch", u.branch));
            if (plan == null) return null;
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("count", where(s, "practiceRoom", "status", 0).stream().filter(r -> eq(r.get("branch"), u.branch)).count());
            out.put("program", plan.get("program"));
            return out;
        });

        b.on("student/selPianoByPhone", f -> {
            User u = s.user(f);
            Map<String, Object> st = first(where(s, "student", "phone", f.need("phone")));
            if (st == null) throw new Fail("未找到该学员");
            Map<String, Object> plan = first(where(s, "feeSetting", "branch", u.branch));
            int program = plan == null ? 0 : (int) dbl(plan.get("program"));
            Object over;
            if (program == 1) {
                Map<String, Object> t = first(where(s, "practiceTime", "studentId", st.get("id")));
                over = t == null ? 0 : t.get("overMinute");
            } else if (program == 2) {
                Map<String, Object> c = first(where(s, "practiceCredit", "studentId", st.get("id")));
                over = c == null ? 0 : c.get("overFrequency");
            } else {
                over = money(sum(where(s, "studentCourse", "studentId", st.get("id")), "balance"));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("studentId", st.get("id"));
            out.put("name", st.get("name"));
            out.put("phone", st.get("phone"));
            out.put("headUrl", st.get("headUrl"));
            out.put("list", java.util.Collections.singletonMap("over", String.valueOf(over)));
            return out;
        });

        b.on("piano/addPiano", f -> {
            User u = s.user(f);
            Map<String, Object> st = found(s, "student", f.need("studentId"), "请先查询学员");
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("studentId", st.get("id"));
            r.put("name", st.get("name"));
            r.put("phone", st.get("phone"));
            r.put("branch", u.branch);
            r.put("sdate", now());
            r.put("edate", null);
            r.put("minute", 0);
            r.put("money", "0");
            r.put("deduction", num(f.need("deduction"), 0));
            r.put("type", text(f.get("type")));
            r.put("status", 0);
            s.insert("practiceRoom", r);
            Shell.message(s, st.get("phone"), 3, "练习登记", u, "studentName", st.get("name"), "time", r.get("sdate"));
            return null;
        });

        b.on("piano/selectPiano", f -> {
            s.user(f);
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> r : newestFirst(s.table("practiceRoom"))) {
                if (same(f.get("branch"), r.get("branch")) && same(f.get("status"), r.get("status"))
                        && same(f.get("deduction"), r.get("deduction")) && matches(f.get("inquire"), r)
                        && inTime(f.get("time"), (String) r.get("sdate"))) all.add(r);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", f.page(all));
            out.put("frequency", String.valueOf(all.size()));
            out.put("minute", String.valueOf((long) sum(all, "minute")));
            out.put("amount", money(sum(all, "money")));
            return out;
        });

        b.on("piano/deletePiano", f -> {
            s.user(f);
            s.table("practiceRoom").remove(found(s, "practiceRoom", f.need("pianoId"), "练习记录不存在"));
            return null;
        });

        // Check-out: closes the session and takes its cost from the student's balance of the session's kind.
        b.on("piano/updatePiano", f -> {
            s.user(f);
            Map<String, Object> r = found(s, "practiceRoom", f.need("pianoId"), "练习记录不存在");
            if (eq(r.get("status"), 1)) throw new Fail("该学员已结账");
            int minute = num(f.need("minute"), 0);
            r.put("edate", f.need("edate"));
            r.put("minute", minute);
            r.put("status", 1);
            int deduction = (int) dbl(r.get("deduction"));
            if (deduction == 1) {
                Map<String, Object> t = first(where(s, "practiceTime", "studentId", r.get("studentId")));
                if (t != null) t.put("overMinute", (int) dbl(t.get("overMinute")) - minute);
            } else if (deduction == 2) {
                Map<String, Object> c = first(where(s, "practiceCredit", "studentId", r.get("studentId")));
                if (c != null) c.put("overFrequency", (int) dbl(c.get("overFrequency")) - 1);
            } else {
                Map<String, Object> plan = first(where(s, "feeSetting", "branch", r.get("branch")));
                double per = plan == null ? 0 : dbl(plan.get("xminute"));
                double cost = per <= 0 ? 0 : Math.ceil(minute / per) * dbl(plan.get("xmoney"));
                r.put("money", money(cost));
                for (Map<String, Object> c : where(s, "studentCourse", "studentId", r.get("studentId"))) {
                    double take = Math.min(cost, Math.max(0, dbl(c.get("balance"))));
                    c.put("balance", dbl(c.get("balance")) - take);
                    cost -= take;
                }
            }
            return null;
        });

        // Leaving school: the balances left on the student's courses, then the refund that clears them.
        b.on("payment/getPaymentRecordByStudent", f -> {
            s.user(f);
            Map<String, Object> st = first(where(s, "student", "phone", f.need("phone")));
            if (st == null) throw new Fail("未找到该学员");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : where(s, "studentCourse", "studentId", st.get("id"))) {
                Map<String, Object> l = new LinkedHashMap<>();
                l.put("courseName", c.get("courseName"));
                l.put("balance", money(dbl(c.get("balance"))));
                l.put("validity", c.get("validity"));
                l.put("overClass", (int) dbl(c.get("lessons")));
                list.add(l);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("studentId", st.get("id"));
            out.put("studentName", st.get("name"));
            out.put("studentPhone", st.get("phone"));
            out.put("studentHeadUrl", st.get("headUrl"));
            out.put("money", money(sum(where(s, "studentCourse", "studentId", st.get("id")), "balance")));
            out.put("list", list);
            return out;
        });

        b.on("quit/addQuitSchool", f -> {
            User u = s.user(f);
            Map<String, Object> st = found(s, "student", f.need("studentId"), "请先查询学员");
            double money = dbl(f.need("money"));
            row(s, "quit", "studentId", st.get("id"), "name", st.get("name"), "phone", st.get("phone"), "mode", num(f.need("mode"), 0), "money", money,
                    "note", text(f.get("note")), "operator", u.name, "time", now(), "branch", u.branch);
            st.put("status", 1);
            for (Map<String, Object> c : where(s, "studentCourse", "studentId", st.get("id"))) {
                c.put("balance", 0.0);
                c.put("lessons", 0.0);
            }
            return null;
        });

        b.on("student/selBirthday", f -> {
            s.user(f);
            int within = num(f.get("day"), 7);
            LocalDate today = LocalDate.now();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> r : s.table("student")) {
                LocalDate born = date((String) r.get("birthDay"));
                if (born == null || !same(f.get("branch"), r.get("branch")) || !matches(f.get("inquire"), r)) continue;
                MonthDay md = MonthDay.from(born);
                LocalDate next = md.atYear(today.getYear());
                if (next.isBefore(today)) next = md.atYear(today.getYear() + 1);
                long days = ChronoUnit.DAYS.between(today, next);
                if (days > within) continue;
                Map<String, Object> out = new LinkedHashMap<>(r);
                out.put("day", days);
                all.add(out);
            }
            all.sort((x, y) -> Long.compare((Long) x.get("day"), (Long) y.get("day")));
            return sumList(all, f.page(all));
        });

        // Potential students (type 1) with their follow-ups.
        b.on("follow/selectFollowByStudent", f -> {
            s.user(f);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : s.table("student")) {
                if (!eq(r.get("type"), 1) || !same(f.get("branch"), r.get("branch")) || !matches(f.get("inquire"), r)) continue;
                Map<String, Object> one = new LinkedHashMap<>();
                one.put("studentName", r.get("name"));
                one.put("studentPhone", r.get("phone"));
                one.put("list", newestFirst(where(s, "followRecord", "studentId", r.get("id"))));
                out.add(one);
            }
            return out;
        });

        b.on("follow/selectFollowRemind", f -> {
            s.user(f);
            LocalDate today = LocalDate.now();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> r : s.table("student")) {
                if (!eq(r.get("type"), 1) || !same(f.get("branch"), r.get("branch")) || !matches(f.get("inquire"), r)) continue;
                Map<String, Object> last = first(newestFirst(where(s, "followRecord", "studentId", r.get("id"))));
                LocalDate due = last == null ? null : date((String) last.get("tdate"));
                if (due == null || due.isAfter(today.plusDays(7))) continue;
                Map<String, Object> out = new LinkedHashMap<>(last);
                out.put("studentName", r.get("name"));
                out.put("sex", r.get("sex"));
                out.put("headUrl", r.get("headUrl"));
                out.put("day", ChronoUnit.DAYS.between(today, due));
                all.add(out);
            }
            Map<String, Object> out = sumList(all, f.page(all));
            out.put("count", all.size());
            return out;
        });

        // Statistics of the students registered in the period, by status (在读, 潜在, 停课, 毕业).
        b.on("student/selectStudent", f -> {
            s.user(f);
            int[] n = new int[4];
            for (Map<String, Object> r : s.table("student")) {
                if (!same(f.get("branch"), r.get("branch")) || !inTime(f.get("time"), (String) r.get("rdate"))) continue;
                n[eq(r.get("type"), 1) ? 1 : eq(r.get("status"), 1) ? 2 : eq(r.get("status"), 2) ? 3 : 0]++;
            }
            Map<String, Object> out = new LinkedHashMap<>();
            for (int i = 0; i < 4; i++) out.put("count" + (i + 1), n[i]);
            out.put("scount1", n[0]);
            out.put("scount2", n[3]);
            out.put("scount3", n[2]);
            out.put("scount4", n[1]);
            return out;
        });
    }

    private static void names(Backend b, Store s, String list, String add, String del, String table, String key,
                              String idKey, String missing) {
        b.on(list, f -> {
            User u = s.user(f);
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> r : s.table(table)) {
                if (eq(r.get("branch"), u.branch) && same(f.get(idKey), r.get("id"))
                        && (empty(f.get(key)) || String.valueOf(r.get(key)).contains(f.get(key)))) all.add(r);
            }
            return f.page(all);
        });
        b.on(add, f -> {
            User u = s.user(f);
            String name = f.get(key) == null ? "" : f.get(key).trim();
            if (name.isEmpty()) throw new Fail(missing);
            String id = f.get(idKey);
            if (empty(id)) {
                row(s, table, key, name, "branch", u.branch);
            } else {
                found(s, table, id, "记录不存在").put(key, name);
                if (table.equals("studentSource")) {
                    for (Map<String, Object> st : where(s, "student", "sourceId", id)) st.put("sourceName", name);
                }
            }
            return null;
        });
        b.on(del, f -> {
            s.user(f);
            s.table(table).remove(found(s, table, f.need(idKey), "记录不存在"));
            return null;
        });
    }

    /** A sent avatar ("file" part) becomes the row's headUrl. */
    private static void photo(Form f, Map<String, Object> r) throws Fail {
        String url = f.savedPicture();
        if (url != null) r.put("headUrl", url);
    }

    private static Map<String, Object> row(Store s, String table, Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return s.insert(table, r);
    }

    private static Map<String, Object> found(Store s, String table, String id, String msg) throws Fail {
        Map<String, Object> r = s.row(table, id);
        if (r == null) throw new Fail(msg);
        return r;
    }

    private static List<Map<String, Object>> where(Store s, String table, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : s.table(table)) if (eq(r.get(key), value)) out.add(r);
        return out;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        java.util.Collections.reverse(out);
        return out;
    }

    private static Map<String, Object> first(List<Map<String, Object>> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static Map<String, Object> sumList(List<?> all, List<?> page) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("sum", all.size());
        out.put("list", page);
        return out;
    }

    /** Numbers compare by value ("1" equals 1 and 1.0). */
    private static boolean eq(Object a, Object b) {
        if (a == null || b == null) return a == b;
        String x = String.valueOf(a), y = String.valueOf(b);
        if (x.equals(y)) return true;
        try {
            return Double.parseDouble(x) == Double.parseDouble(y);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** An absent or empty filter passes everything. */
    private static boolean same(String filter, Object value) {
        return empty(filter) || eq(filter, value);
    }

    /** inquire matches the name or the phone. */
    private static boolean matches(String inquire, Map<String, Object> r) {
        return empty(inquire) || text((String) r.get("name")).contains(inquire) || text((String) r.get("phone")).contains(inquire);
    }

    /** time: "1" this week, "2" this month, "3" this quarter, or "yyyy-MM-dd=yyyy-MM-dd"; empty passes. */
    static boolean inTime(String time, String stamp) {
        if (empty(time)) return true;
        LocalDate d = date(stamp);
        if (d == null) return false;
        LocalDate today = LocalDate.now(), from, to;
        if (time.equals("1")) {
            from = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
            to = from.plusDays(6);
        } else if (time.equals("2")) {
            from = today.withDayOfMonth(1);
            to = from.plusMonths(1).minusDays(1);
        } else if (time.equals("3")) {
            from = today.withDayOfMonth(1).withMonth((today.getMonthValue() - 1) / 3 * 3 + 1);
            to = from.plusMonths(3).minusDays(1);
        } else {
            String[] range = time.split("=");
            from = date(range[0]);
            to = range.length > 1 ? date(range[1]) : null;
            if (from == null || to == null) throw new IllegalArgumentException("time " + time);
        }
        return !d.isBefore(from) && !d.isAfter(to);
    }

    private static LocalDate date(String stamp) {
        try {
            return stamp == null || stamp.length() < 10 ? null : LocalDate.parse(stamp.substring(0, 10));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String join(List<Map<String, Object>> rows, String key) {
        List<String> names = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            String n = String.valueOf(r.get(key));
            if (r.get(key) != null && !names.contains(n)) names.add(n);
        }
        return String.join(",", names);
    }

    private static double sum(List<Map<String, Object>> rows, String key) {
        double t = 0;
        for (Map<String, Object> r : rows) t += dbl(r.get(key));
        return t;
    }

    private static double dbl(Object v) {
        try {
            return v == null ? 0 : Double.parseDouble(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int num(String v, int absent) throws Fail {
        if (empty(v)) return absent;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail("参数错误: " + v);
        }
    }

    private static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    private static boolean empty(String v) {
        return v == null || v.isEmpty();
    }

    private static String text(String v) {
        return v == null ? "" : v;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
