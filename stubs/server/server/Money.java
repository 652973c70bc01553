/* Part of the backend replacement (stand-in for the app's real server): money. */
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Money: incexp/* (income and expenses, finance classification, shift handover), payment/* (course payments and
 * top-ups, balances, fee reminders), the course list for paying, the student lookup, the practice-fee plan and the
 * finance report lists. Tables (keys in /work/coord/tables.md): incomeExpense, payment, feeSetting; a payment raises
 * studentCourse (Teaching I). The reports read student (People), course (Teaching I), practiceTimeTopup (Teaching II),
 * practiceCreditTopup and leasePayment (Goods II), saleOrder with its return (Goods I), quit (People).
 * Pay modes are 0 现金, 1 支付宝, 2 微信, 3 POS, 4 网银/银联转账, 5 其他; period codes as each screen labels them.
 */
public class Money {

    /** The channel keys of a handover section, in mode order. */
    static final String[] CHANNELS = {"cash", "alipay", "weChat", "pos", "unionPay", "other"};
    /** Business sources: name, table, date key, mode key, money key, sign (refunds count out), operator key. */
    static final Object[][] SOURCES = {
            {"paymentRecord", "payment", "time", "mode", "money", 1, "operator"},
            {"consumption", "saleOrder", "xdate", "payType", "handleMoney", 1, "seller"},
            {"incomeExpenditure", "incomeExpense", "ddate", "mode", "money", 1, "operator"},
            {"pianoTime", "practiceTimeTopup", "time", "mode", "money", 1, "operator"},
            {"pianoPayment", "practiceCreditTopup", "time", "mode", "money", 1, "operator"},
            {"lease", "leasePayment", "ddate", "mode", "payMoney", 1, "operator"},
            {"quitSchool", "quit", "time", "mode", "money", -1, "operator"},
            {"salesReturn", "saleOrder", "tdate", "returnMode", "returnMoney", -1, "operator"},
            {"arrearsDetails", "arrears", "time", "mode", "money", 1, "operator"},
    };

    static void register(Backend b) {
        Store s = b.store();

        b.on("incexp/addIncomeExpenditure", f -> {
            User u = s.user(f);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("client", text(f, "client"));
            r.put("contact", text(f, "contact"));
            r.put("description", text(f, "description"));
            r.put("type", code(f, "type", 1, "请选择收入或支出"));
            r.put("mode", code(f, "mode", 5, "请选择支付方式"));
            r.put("money", amount(f, "money", true).doubleValue());
            r.put("note", text(f, "note"));
            r.put("operator", u.name);
            r.put("branch", u.branch);
            r.put("ddate", now());
            s.insert("incomeExpense", r);
            return null;
        });

        Endpoint incomes = f -> {
            User u = s.user(f);
            List<Map<String, Object>> rows = newest(s, "incomeExpense", branch(f, u).and(period(f, "ddate", 3, 6))
                    .and(eq(f, "type", "type")).and(eq(f, "mode", "mode")).and(eq(f, "incomeId", "id"))
                    .and(like(f, "client", "contact", "description")));
            BigDecimal sum = BigDecimal.ZERO;
            for (Map<String, Object> r : rows) sum = sum.add(dec(r.get("money")).multiply(BigDecimal.valueOf(sign(r))));
            return map("count", rows.size(), "money", money(sum), "list", f.page(rows));
        };
        b.on("incexp/getIncomeExpenditure", incomes);
        b.on("incexp/getIncomeExpenditureDetails", incomes);

        b.on("incexp/financeClassification", f -> {
            User u = s.user(f);
            String t = f.get("time");
            String code = t == null || t.contains("=") ? t : String.valueOf(Integer.parseInt(t) + 1); // 0 week, 1 month, 2 3 months
            Map<String, BigDecimal[]> sums = sums(s, branch(f, u).and(period(code, "@date", 3, 3)));
            List<Object> list = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (int m = 0; m < CHANNELS.length; m++) {
                Map<String, Object> parts = new LinkedHashMap<>();
                BigDecimal pay = BigDecimal.ZERO;
                for (Object[] src : SOURCES) {
                    BigDecimal v = sums.get(src[0])[m];
                    parts.put((String) src[0], money(v));
                    pay = pay.add(v.multiply(BigDecimal.valueOf((Integer) src[5])));
                }
                total = total.add(pay);
                list.add(map("mode", String.valueOf(m), "pay", money(pay), "map", parts));
            }
            return map("total", money(total), "list", list);
        });

        b.on("incexp/handOverStatisticsReport", f -> {
            User u = s.user(f);
            String name = f.get("userName") == null ? u.name : f.get("userName");
            String day = f.need("time").substring(0, 10);
            Map<String, BigDecimal[]> sums = sums(s, branch(f, u).and(period(day + "=" + day, "@date", 0, 0))
                    .and(r -> name.equals(r.get("@operator"))));
            Map<String, Object> out = new LinkedHashMap<>();
            BigDecimal[] total = zeros();
            for (Object[] src : SOURCES) {
                BigDecimal[] v = sums.get(src[0]);
                for (int m = 0; m < total.length; m++) total[m] = total[m].add(v[m].multiply(BigDecimal.valueOf((Integer) src[5])));
                out.put((String) src[0], channels(v));
            }
            out.put("total", channels(total));
            return out;
        });

        b.on("user/selUserAffairs", f -> {
            User u = s.user(f);
            List<Object> out = new ArrayList<>();
            for (User x : s.users.values()) {
                if ("0".equals(x.character) && u.unitName.equals(x.unitName)) out.add(map("name", x.name, "phone", x.phone));
            }
            return out;
        });

        b.on("settings/selectPractice", f -> {
            User u = s.user(f);
            return newest(s, "feeSetting", branch(f, u).and(eq(f, "practiceId", "id")));
        });

        b.on("settings/addPractice", f -> {
            User u = s.user(f);
            int program = code(f, "program", 2, "请选择扣费方式");
            Map<String, Object> r = f.get("practiceId") == null ? null : s.row("feeSetting", f.get("practiceId"));
            if (r == null) {
                r = s.insert("feeSetting", new LinkedHashMap<>());
                r.put("branch", u.branch);
                r.put("createTime", System.currentTimeMillis());
            }
            r.put("program", program);
            for (String k : new String[]{"xminute", "xfreeMinute", "lminute", "lfreeMinute"}) r.put(k, amount(f, k, false).intValue());
            for (String k : new String[]{"xmoney", "xbeyondMinute", "lmoney", "lbeyondMinute"}) r.put(k, amount(f, k, false));
            r.put("note", text(f, "note"));
            return null;
        });

        b.on("student/selPrecisionStudent", f -> {
            User u = s.user(f);
            String key = f.need("phone").trim();
            for (Map<String, Object> st : s.table("student")) {
                if (key.equals(str(st.get("phone"))) || key.equals(str(st.get("id")))) {
                    Map<String, Object> out = new LinkedHashMap<>(st);
                    out.put("studentId", st.get("id"));
                    return out;
                }
            }
            throw new Fail("未找到该学员");
        });

        b.on("course/getCourseByPay", f -> {
            User u = s.user(f);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : s.table("course")) {
                if (branch(f, u).test(c)) out.add(map("courseId", c.get("id"), "courseName", c.get("courseName")));
            }
            return out;
        });

        b.on("payment/addPaymentRecord", f -> {
            User u = s.user(f);
            if (f.get("studentId") == null) throw new Fail("请先查询学员");
            Map<String, Object> st = s.row("student", f.get("studentId"));
            if (st == null) throw new Fail("未找到该学员");
            if (f.get("courseId") == null) throw new Fail("请选择缴费内容");
            Map<String, Object> course = s.row("course", f.get("courseId"));
            if (course == null) throw new Fail("未找到该课程");
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("studentId", st.get("id"));
            r.put("name", st.get("name"));
            r.put("phone", st.get("phone"));
            r.put("courseId", course.get("id"));
            r.put("courseName", course.get("courseName"));
            r.put("mode", code(f, "mode", 5, "请选择支付方式"));
            r.put("money", amount(f, "money", true).doubleValue());
            r.put("giftMoney", amount(f, "giftMoney", false).doubleValue());
            r.put("classNumber", amount(f, "classNumber", false).doubleValue());
            r.put("giftClass", amount(f, "giftClass", false).doubleValue());
            r.put("validity", text(f, "validity"));
            r.put("note", text(f, "note"));
            r.put("operator", u.name);
            r.put("branch", u.branch);
            r.put("time", now());
            s.insert("payment", r);
            Map<String, Object> sc = null;
            for (Map<String, Object> x : s.table("studentCourse")) {
                if (str(x.get("studentId")).equals(str(st.get("id"))) && str(x.get("courseId")).equals(str(course.get("id")))) sc = x;
            }
            if (sc == null) {
                sc = s.insert("studentCourse", map("studentId", st.get("id"), "courseId", course.get("id"),
                        "courseName", course.get("courseName"), "lessons", 0.0, "balance", 0.0, "validity", ""));
            }
            sc.put("balance", dec(sc.get("balance")).add(dec(r.get("money"))).add(dec(r.get("giftMoney"))).doubleValue());
            sc.put("lessons", dec(sc.get("lessons")).add(dec(r.get("classNumber"))).add(dec(r.get("giftClass"))).doubleValue());
            if (!str(r.get("validity")).isEmpty()) sc.put("validity", r.get("validity"));
            Goods.earn(s, st, dec(r.get("money")).doubleValue(), u);
            Shell.message(s, st.get("phone"), 2, "缴费充值", u, "studentName", st.get("name"), "courseName", course.get("courseName"),
                    "payMode", r.get("mode"), "payMoney", money(dec(r.get("money"))), "overClass", dec(sc.get("lessons")).intValue());
            return null;
        });

        Endpoint payments = f -> {
            User u = s.user(f);
            List<Map<String, Object>> rows = newest(s, "payment", branch(f, u).and(period(f, "time", 3, 6))
                    .and(eq(f, "courseId", "courseId")).and(eq(f, "mode", "mode")).and(eq(f, "paymentId", "id"))
                    .and(like(f, "name", "phone")));
            return map("sum", rows.size(), "money", money(total(rows, "money")), "list", f.page(rows));
        };
        b.on("payment/getPaymentRecordDetails", payments);
        b.on("payment/getPaymentRecord", payments);

        // A student's balance per course: mode "0" under 200 yuan, "1" ending within 7 days.
        Endpoint balances = f -> {
            User u = s.user(f);
            String mode = f.get("mode");
            LocalDate today = LocalDate.now();
            List<Map<String, Object>> rows = new ArrayList<>();
            BigDecimal sum = BigDecimal.ZERO;
            for (Map<String, Object> sc : s.table("studentCourse")) {
                Map<String, Object> st = s.row("student", sc.get("studentId"));
                if (st == null || !branch(f, u).test(st) || !like(f, "name", "phone").test(st)) continue;
                if (f.get("courseId") != null && !f.get("courseId").equals(str(sc.get("courseId")))) continue;
                String validity = str(sc.get("validity"));
                long day = validity.length() < 10 ? -1 : ChronoUnit.DAYS.between(today, LocalDate.parse(validity.substring(0, 10)));
                if ("0".equals(mode) && dec(sc.get("balance")).compareTo(BigDecimal.valueOf(200)) >= 0) continue;
                if ("1".equals(mode) && (day < 0 || day > 7)) continue;
                sum = sum.add(dec(sc.get("balance")));
                rows.add(map("name", st.get("name"), "phone", st.get("phone"), "courseName", sc.get("courseName"),
                        "balance", money(dec(sc.get("balance"))), "overClass", dec(sc.get("lessons")).intValue(),
                        "validity", validity, "day", day, "headUrl", str(st.get("headUrl")), "sex", "1".equals(str(st.get("sex"))) ? 1 : 0));
            }
            return map("sum", rows.size(), "balance", money(sum), "list", f.page(rows));
        };
        b.on("payment/getPaymentTotal", balances);
        b.on("payment/getClassRemind", balances);

        b.on("piano/getPianoPayment", f -> report(s, f, "practiceCreditTopup", "time", "mode", "money", "money", 2, 3, "name", "phone"));
        b.on("piano/getPianoTime", f -> report(s, f, "practiceTimeTopup", "time", "mode", "money", "money", 2, 3, "name", "phone"));
        b.on("lease/gettLeaseMoney", f -> {
            Map<String, Object> out = report(s, f, "leasePayment", "ddate", "mode", "payMoney", "money", 2, 3, "client", "phone");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Object r : (List<?>) out.get("list")) {
                Map<String, Object> row = (Map<String, Object>) r;
                if (f.get("payContent") == null || f.get("payContent").equals(str(row.get("payContent")))) rows.add(row);
            }
            return map("money", money(total(rows, "payMoney")), "list", rows);
        });
        b.on("consumer/getConsumerList", f -> {
            List<Map<String, Object>> sales = new ArrayList<>();
            for (Map<String, Object> o : s.table("saleOrder")) {
                Map<String, Object> v = new LinkedHashMap<>(o);
                v.put("operator", o.get("seller"));
                if ("1".equals(str(o.get("integral")))) v.put("payType", 6); // 积分消费
                sales.add(v);
            }
            Map<String, Object> out = report(s, f, sales, "xdate", "payType", "handleMoney", "handleMoneyTot", 2, 3, "client", "contactPhone");
            out.put("offerMoneyTot", money(total((List<Map<String, Object>>) out.get("list"), "offerMoney")));
            return out;
        });
        b.on("salesReturn/getSalesReturnList", f -> {
            List<Map<String, Object>> returns = new ArrayList<>();
            for (Map<String, Object> o : s.table("saleOrder")) {
                if (o.get("returnMode") == null) continue;
                returns.add(map("client", o.get("client"), "contactPhone", o.get("contactPhone"), "tdate", o.get("tdate"),
                        "returnMoney", o.get("returnMoney"), "mode", o.get("returnMode"), "operator", o.get("operator"),
                        "note", o.get("returnNote"), "branch", o.get("branch")));
            }
            return report(s, f, returns, "tdate", "mode", "returnMoney", "returnMoney", 3, 6, "client", "contactPhone");
        });
    }

    /** A finance report: the table's rows of the branch, period, pay mode and search, newest first, and their total. */
    static Map<String, Object> report(Store s, Form f, String table, String dateKey, String modeKey, String moneyKey,
                                      String totalKey, int m3, int m4, String... searchKeys) throws Fail {
        return report(s, f, s.table(table), dateKey, modeKey, moneyKey, totalKey, m3, m4, searchKeys);
    }

    static Map<String, Object> report(Store s, Form f, List<Map<String, Object>> all, String dateKey, String modeKey, String moneyKey,
                                      String totalKey, int m3, int m4, String... searchKeys) throws Fail {
        User u = s.user(f);
        String mode = f.get("payType") != null ? f.get("payType") : f.get("mode");
        List<Map<String, Object>> rows = newest(all, branch(f, u).and(period(f, dateKey, m3, m4))
                .and(r -> mode == null || mode.equals(str(r.get(modeKey)))).and(like(f, searchKeys)));
        return map(totalKey, money(total(rows, moneyKey)), "list", f.page(rows));
    }

    /** Per source, the money of the matching rows summed by pay mode 0-5. */
    static Map<String, BigDecimal[]> sums(Store s, Predicate<Map<String, Object>> keep) {
        Map<String, BigDecimal[]> out = new LinkedHashMap<>();
        for (Object[] src : SOURCES) {
            BigDecimal[] v = zeros();
            for (Map<String, Object> r : s.table((String) src[1])) {
                if (r.get(src[3]) == null) continue; // a points order, or an order not returned
                int m = dec(r.get(src[3])).intValue();
                if (m < 0 || m > 5 || !keep.test(withDate(r, src))) continue;
                BigDecimal x = dec(r.get(src[4]));
                v[m] = v[m].add("incomeExpense".equals(src[1]) ? x.multiply(BigDecimal.valueOf(sign(r))) : x);
            }
            out.put((String) src[0], v);
        }
        return out;
    }

    /** The row with its date under "@date" and its operator under "@operator", whatever the source names them. */
    private static Map<String, Object> withDate(Map<String, Object> r, Object[] src) {
        Map<String, Object> m = new LinkedHashMap<>(r);
        m.put("@date", r.get(src[2]));
        m.put("@operator", r.get(src[6]));
        return m;
    }

    static Map<String, Object> channels(BigDecimal[] v) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < CHANNELS.length; i++) m.put(CHANNELS[i], money(v[i]));
        return m;
    }

    static BigDecimal[] zeros() {
        BigDecimal[] v = new BigDecimal[CHANNELS.length];
        java.util.Arrays.fill(v, BigDecimal.ZERO);
        return v;
    }

    /** +1 for income, -1 for an expense (incomeExpense type 1). */
    static int sign(Map<String, Object> r) {
        return "1".equals(str(r.get("type"))) ? -1 : 1;
    }

    static Predicate<Map<String, Object>> branch(Form f, User u) {
        String branch = f.get("branch") != null ? f.get("branch") : u.branch;
        return r -> r.get("branch") == null || branch.equals(r.get("branch"));
    }

    static Predicate<Map<String, Object>> eq(Form f, String field, String key) {
        String v = f.get(field);
        return r -> v == null || v.equals(str(r.get(key)));
    }

    /** The search box: any of the keys contains the "inquire" text. */
    static Predicate<Map<String, Object>> like(Form f, String... keys) {
        String q = f.get("inquire");
        return r -> {
            if (q == null) return true;
            for (String k : keys) if (str(r.get(k)).contains(q)) return true;
            return false;
        };
    }

    static Predicate<Map<String, Object>> period(Form f, String dateKey, int m3, int m4) {
        return period(f.get("time"), dateKey, m3, m4);
    }

    /**
     * The period code: "0" today, "1" this week, "2" this month, "3"/"4" the last m3/m4 months, or "yyyy-MM-dd=yyyy-MM-dd"
     * (inclusive). No code: any date.
     */
    static Predicate<Map<String, Object>> period(String time, String dateKey, int m3, int m4) {
        if (time == null) return r -> true;
        LocalDate today = LocalDate.now();
        LocalDate from;
        LocalDate to = today;
        if (time.contains("=")) {
            from = LocalDate.parse(time.substring(0, time.indexOf('=')).trim());
            to = LocalDate.parse(time.substring(time.indexOf('=') + 1).trim());
        } else {
            switch (time) {
                case "0": from = today; break;
                case "1": from = today.with(DayOfWeek.MONDAY); break;
                case "2": from = today.withDayOfMonth(1); break;
                case "3": from = today.minusMonths(m3); break;
                case "4": from = today.minusMonths(m4); break;
                default: throw new IllegalArgumentException("time " + time);
            }
        }
        LocalDate a = from, z = to;
        return r -> {
            String d = str(r.get(dateKey));
            if (d.length() < 10) return false;
            LocalDate day = LocalDate.parse(d.substring(0, 10));
            return !day.isBefore(a) && !day.isAfter(z);
        };
    }

    static List<Map<String, Object>> newest(Store s, String table, Predicate<Map<String, Object>> keep) {
        return newest(s.table(table), keep);
    }

    static List<Map<String, Object>> newest(List<Map<String, Object>> all, Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : all) if (keep.test(r)) rows.add(r);
        Collections.reverse(rows);
        return rows;
    }

    static BigDecimal total(List<Map<String, Object>> rows, String key) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> r : rows) sum = sum.add(dec(r.get(key)));
        return sum;
    }

    static String text(Form f, String key) {
        return f.get(key) == null ? "" : f.get(key);
    }

    /** A code 0..max; fails with msg when absent or out of range. */
    static int code(Form f, String key, int max, String msg) throws Fail {
        try {
            int v = Integer.parseInt(f.need(key).trim());
            if (v >= 0 && v <= max) return v;
        } catch (Fail | NumberFormatException e) {
            // below
        }
        throw new Fail(msg);
    }

    /** A non-negative number; 0 when absent unless required. */
    static BigDecimal amount(Form f, String key, boolean required) throws Fail {
        String v = f.get(key);
        if (v == null && !required) return BigDecimal.ZERO;
        try {
            BigDecimal d = new BigDecimal(v.trim());
            if (d.signum() >= 0) return d;
        } catch (RuntimeException e) {
            // below
        }
        throw new Fail("请输入正确的金额");
    }

    static BigDecimal dec(Object o) {
        if (o == null || str(o).isEmpty()) return BigDecimal.ZERO;
        return o instanceof BigDecimal ? (BigDecimal) o : new BigDecimal(str(o));
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
