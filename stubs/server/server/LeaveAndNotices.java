/* Part of the backend replacement (stand-in for the app's real server): leave, practice time, announcements, SMS settings. */
package server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.MonthDay;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Teaching II: leave/getLeave, delLeave, updLeave; settings/*Deduction and *SmsSetting; piano/*PianoTime;
 * bulletin/*. Tables (keys in /work/coord/tables.md): leave, leaveSetting, practiceTime, practiceTimeTopup, bulletin,
 * smsSetting; it reads student, teacher (People), schedule, studentCourse (Teaching I) and writes message (Shell).
 */
public class LeaveAndNotices {

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(Backend b) {
        Store s = b.store();

        // The branch's leave requests, newest first; a teacher sees those of the lessons they teach.
        b.on("leave/getLeave", f -> {
            User u = s.user(f);
            String q = f.get("inquire");
            Map<String, Object> teacher = "2".equals(u.character) ? first(s, "teacher", r -> u.phone.equals(r.get("phone"))) : null;
            List<Map<String, Object>> rows = rows(s, "leave", r -> branch(f, u).equals(r.get("branch"))
                    && (teacher == null || str(teacher.get("id")).equals(str(r.get("teacherId"))))
                    && (q == null || str(r.get("studentName")).contains(q) || str(r.get("studentPhone")).contains(q))
                    && matches(f, "approval", r) && matches(f, "teacherId", r) && matches(f, "courseId", r)
                    && (f.get("leaveId") == null || f.get("leaveId").equals(str(r.get("id")))));
            Collections.reverse(rows);
            return map("count", rows.size(), "list", f.page(rows));
        });

        // The school deletes any request; a parent only a child's (their login phone is the student's).
        b.on("leave/delLeave", f -> {
            User u = s.user(f);
            Map<String, Object> r = find(s, "leave", f.need("leaveId"), "请假记录不存在");
            Map<String, Object> student = s.row("student", r.get("studentId"));
            if ("1".equals(u.character) && (student == null || !u.phone.equals(student.get("phone")))) throw new Fail("请假记录不存在");
            s.table("leave").remove(r);
            return null;
        });

        b.on("leave/updLeave", f -> {
            User u = s.user(f);
            Map<String, Object> r = find(s, "leave", f.need("leaveId"), "请假记录不存在");
            if (((Number) r.get("approval")).intValue() == 1) throw new Fail("该请假已审批");
            String agree = f.get("agree");
            if (!"0".equals(agree) && !"1".equals(agree)) throw new Fail("请选择是否同意");
            r.put("approval", 1);
            r.put("agree", Integer.parseInt(agree));
            r.put("opinion", f.get("opinion"));
            r.put("userName", u.name);
            r.put("spdate", LocalDateTime.now().format(STAMP));
            return null;
        });

        b.on("settings/selectDeduction", f -> {
            User u = s.user(f);
            return rows(s, "leaveSetting", r -> branch(f, u).equals(r.get("branch")));
        });

        b.on("settings/addDeduction", f -> {
            User u = s.user(f);
            Map<String, Object> r = upsert(s, "leaveSetting", f.get("deId"), u);
            r.put("isLeave", flag(f, "isLeave"));
            r.put("isAbsentee", flag(f, "isAbsentee"));
            r.put("note", f.get("note"));
            return null;
        });

        b.on("settings/selectSmsSetting", f -> {
            User u = s.user(f);
            return rows(s, "smsSetting", r -> branch(f, u).equals(r.get("branch"))
                    && (f.get("smsId") == null || f.get("smsId").equals(str(r.get("id")))));
        });

        b.on("settings/addSmsSetting", f -> {
            User u = s.user(f);
            Map<String, Object> r = upsert(s, "smsSetting", f.get("smsId"), u);
            for (String k : new String[]{"isPayment", "isClass", "isTime", "isFrequency", "isRegistration"}) r.put(k, flag(f, k));
            r.put("note", f.get("note"));
            r.putIfAbsent("createTime", System.currentTimeMillis());
            return null;
        });

        b.on("piano/selectPianoTime", f -> {
            User u = s.user(f);
            String q = f.get("inquire");
            List<Map<String, Object>> rows = rows(s, "practiceTime", r -> branch(f, u).equals(r.get("branch"))
                    && (q == null || str(r.get("name")).contains(q) || str(r.get("phone")).contains(q)));
            return map("count", rows.size(), "list", f.page(rows));
        });

        // A top-up: logged, and added (bought + given minutes) to the student's balance, whose validity becomes the new one.
        b.on("piano/addPianoTime", f -> {
            User u = s.user(f);
            if (f.get("studentId") == null) throw new Fail("请选择学员");
            Map<String, Object> student = find(s, "student", f.get("studentId"), "学员不存在");
            int minute = count(f.get("minute"), "请输入充值分钟数");
            int gift = f.get("giftMinute") == null ? 0 : count(f.get("giftMinute"), "赠送分钟数有误");
            if (f.get("validity") == null) throw new Fail("请选择有效期");
            double money;
            try {
                money = f.get("money") == null ? 0 : Double.parseDouble(f.get("money"));
            } catch (NumberFormatException e) {
                throw new Fail("充值金额有误");
            }
            Map<String, Object> top = map("studentId", student.get("id"), "name", student.get("name"),
                    "phone", student.get("phone"), "branch", u.branch, "time", LocalDateTime.now().format(STAMP),
                    "money", money, "mode", f.get("mode") == null ? 0 : Integer.parseInt(f.get("mode")),
                    "minute", minute, "giftMinute", gift, "validity", f.get("validity"), "operator", u.name,
                    "note", f.get("note"));
            s.insert("practiceTimeTopup", top);
            Map<String, Object> bal = first(s, "practiceTime", r -> str(student.get("id")).equals(str(r.get("studentId"))));
            if (bal == null) {
                bal = s.insert("practiceTime", map("studentId", student.get("id"), "overMinute", 0));
            }
            for (String k : new String[]{"name", "phone", "sex", "headUrl"}) bal.put(k, student.get(k));
            bal.put("branch", u.branch);
            bal.put("overMinute", ((Number) bal.get("overMinute")).intValue() + minute + gift);
            bal.put("validity", f.get("validity"));
            return null;
        });

        b.on("piano/updatePianoTime", f -> {
            s.user(f);
            Map<String, Object> r = find(s, "practiceTime", f.need("pianoTimeId"), "充时记录不存在");
            int days = count(f.get("day"), "请输入延长天数");
            String v = str(r.get("validity"));
            LocalDate from = v.isEmpty() || LocalDate.parse(v).isBefore(LocalDate.now()) ? LocalDate.now() : LocalDate.parse(v);
            r.put("validity", from.plusDays(days).toString());
            return null;
        });

        b.on("bulletin/selectBulletin", f -> {
            User u = s.user(f);
            String today = LocalDate.now().toString();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : rows(s, "bulletin", r -> branch(f, u).equals(r.get("branch"))
                    && within(f.get("time"), str(r.get("time")).substring(0, 10)))) {
                int status = today.compareTo(str(r.get("validity"))) <= 0 ? 0 : 1;
                if (f.get("status") != null && !f.get("status").equals(String.valueOf(status))) continue;
                Map<String, Object> m = new LinkedHashMap<>(r);
                m.remove("recipients");
                m.put("status", status);
                out.add(0, m);
            }
            return map("list", f.page(out));
        });

        // Stores the announcement, resolves its recipients from the target tab and posts each a message (type 0).
        b.on("bulletin/addBulletin", f -> {
            User u = s.user(f);
            String title = f.get("sendObjectTitle");
            if (title == null) throw new Fail("请选择发布对象");
            String content = f.get("content");
            if (content == null) throw new Fail("请输入发布内容");
            if (f.get("validity") == null) throw new Fail("请选择有效期");
            int tab = f.get("sendObject") == null ? -1 : Integer.parseInt(f.get("sendObject"));
            String full = str(f.get("fullObject"));
            List<Map<String, Object>> to = recipients(s, u, tab, full);
            String now = LocalDateTime.now().format(STAMP);
            Map<String, Object> r = s.insert("bulletin", map("branch", u.branch, "sendObjectTitle", title,
                    "sendObject", tab, "fullObject", full, "content", content, "validity", f.get("validity"),
                    "time", now, "publisher", u.name, "recipients", to));
            r.put("bulletinNo", r.get("id"));
            for (Map<String, Object> p : to) Shell.message(s, p.get("phone"), 0, "公告：" + title, u, "content", content);
            return null;
        });

        b.on("bulletin/deleteBulletin", f -> {
            s.user(f);
            s.table("bulletin").remove(find(s, "bulletin", f.need("bulletinNo"), "公告不存在"));
            return null;
        });
    }

    /** The teachers or students a target tab of AddAnnouncementsActivity names. */
    static List<Map<String, Object>> recipients(Store s, User u, int tab, String full) throws Fail {
        Predicate<Map<String, Object>> mine = r -> r.get("branch") == null || u.branch.equals(r.get("branch"));
        switch (tab) {
            case 0:
                return rows(s, "teacher", mine);
            case 1:
                return rows(s, "student", mine);
            case 3:
                return rows(s, "teacher", r -> full.equals(str(r.get("id"))));
            case 2:
            case 4:
                String key = tab == 2 ? "courseId" : "week";
                return students(s, rows(s, "schedule", r -> full.equals(str(r.get(key)))));
            case 5:
                int days = Integer.parseInt(full);
                MonthDay today = MonthDay.now();
                return rows(s, "student", r -> {
                    if (!mine.test(r) || str(r.get("birthDay")).length() < 10) return false;
                    LocalDate next = MonthDay.parse("--" + str(r.get("birthDay")).substring(5, 10)).atYear(LocalDate.now().getYear());
                    if (MonthDay.from(next).isBefore(today)) next = next.plusYears(1);
                    return !next.isAfter(LocalDate.now().plusDays(days));
                });
            case 6:
            case 7:
                double limit = Double.parseDouble(full);
                Map<Object, Double> total = new LinkedHashMap<>();
                List<Map<String, Object>> low = new ArrayList<>();
                for (Map<String, Object> c : s.table("studentCourse")) {
                    double bal = ((Number) c.get("balance")).doubleValue();
                    total.merge(c.get("studentId"), bal, Double::sum);
                    if (bal < limit) low.add(c);
                }
                if (tab == 7) {
                    low.clear();
                    total.forEach((id, sum) -> { if (sum < limit) low.add(map("studentId", id)); });
                }
                return students(s, low);
            default:
                throw new Fail("请选择发布对象");
        }
    }

    /** The distinct student rows the given rows' studentId point to. */
    private static List<Map<String, Object>> students(Store s, List<Map<String, Object>> refs) {
        Set<String> ids = new LinkedHashSet<>();
        for (Map<String, Object> r : refs) ids.add(str(r.get("studentId")));
        return rows(s, "student", r -> ids.contains(str(r.get("id"))));
    }

    /** Whether the day "yyyy-MM-dd" falls in the time filter: "0" today .. "4" last six months, or "start=end". */
    private static boolean within(String time, String day) {
        if (time == null) return true;
        LocalDate d = LocalDate.parse(day), now = LocalDate.now();
        if (time.contains("=")) {
            String[] se = time.split("=");
            return !d.isBefore(LocalDate.parse(se[0])) && !d.isAfter(LocalDate.parse(se[1]));
        }
        switch (time) {
            case "0": return d.equals(now);
            case "1": return !d.isBefore(now.minusDays(now.getDayOfWeek().getValue() - 1)) && !d.isAfter(now);
            case "2": return d.getYear() == now.getYear() && d.getMonth() == now.getMonth() && !d.isAfter(now);
            case "3": return !d.isBefore(now.minusMonths(3)) && !d.isAfter(now);
            case "4": return !d.isBefore(now.minusMonths(6)) && !d.isAfter(now);
            default: return true;
        }
    }

    /** The branch the request names, else the user's. */
    private static String branch(Form f, User u) {
        return f.get("branch") != null ? f.get("branch") : u.branch;
    }

    private static boolean matches(Form f, String key, Map<String, Object> r) {
        return f.get(key) == null || f.get(key).equals(str(r.get(key)));
    }

    /** The row to save a branch setting into: the given id's, or a new one of the user's branch. */
    private static Map<String, Object> upsert(Store s, String table, String id, User u) throws Fail {
        if (id != null) return find(s, table, id, "设置不存在");
        return s.insert(table, map("branch", u.branch));
    }

    private static int flag(Form f, String key) throws Fail {
        String v = f.get(key);
        if (!"0".equals(v) && !"1".equals(v)) throw new Fail("参数错误: " + key);
        return Integer.parseInt(v);
    }

    /** A positive whole number typed by the user, else the message. */
    private static int count(String v, String msg) throws Fail {
        try {
            int n = Integer.parseInt(v == null ? "" : v.trim());
            if (n > 0) return n;
        } catch (NumberFormatException ignored) {
        }
        throw new Fail(msg);
    }

    private static Map<String, Object> find(Store s, String table, String id, String msg) throws Fail {
        Map<String, Object> r = s.row(table, id);
        if (r == null) throw new Fail(msg);
        return r;
    }

    private static Map<String, Object> first(Store s, String table, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> r = rows(s, table, p);
        return r.isEmpty() ? null : r.get(0);
    }

    private static List<Map<String, Object>> rows(Store s, String table, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : s.table(table)) if (p.test(r)) out.add(r);
        return out;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String str(Object o) {
        return o == null ? "" : o.toString();
    }
}
