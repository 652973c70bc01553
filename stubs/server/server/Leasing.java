/* Part of the backend replacement (stand-in for the app's real server): leasing, practice counts and goods reports. */
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * lease/* (tables lease, leasePayment), piano/*PianoPayment (practiceCredit, practiceCreditTopup) and the goods
 * reports, which read Goods I's tables (commodity, category, saleOrder with its returns,
 * stockAdjust).
 */
public class Leasing {

    static void register(Backend b) {
        registerReports(b);
        Store s = b.store();

        b.on("lease/addLease", f -> {
            User u = s.user(f);
            String client = f.need("client");
            String phone = f.need("phone");
            String gdate = f.need("gdate");
            List<Integer> ids = ints(f.need("commodityIds"));
            List<Integer> counts = ints(f.need("counts"));
            if (ids.size() != counts.size()) throw new Fail("商品与数量不符");
            List<Map<String, Object>> details = new ArrayList<>();
            List<String> names = new ArrayList<>();
            String ddate = now();
            for (int i = 0; i < ids.size(); i++) {
                Map<String, Object> c = s.row("commodity", ids.get(i));
                if (c == null) throw new Fail("商品不存在");
                if (num(c.get("amount")) < counts.get(i)) throw new Fail(c.get("commodityName") + "库存不足");
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("commodityId", ids.get(i));
                d.put("commodityName", c.get("commodityName"));
                d.put("typeId", String.valueOf(c.get("type")));
                d.put("typeName", typeName(s, c.get("type")));
                d.put("format", c.get("brand") == null ? "" : c.get("brand"));
                d.put("description", null);
                d.put("count", counts.get(i));
                d.put("cdate", ddate);
                d.put("sdate", null);
                d.put("status", 0);
                d.put("leasePrice", money(c.get("price")));
                details.add(d);
                names.add(String.valueOf(c.get("commodityName")));
            }
            for (int i = 0; i < ids.size(); i++) addStock(s.row("commodity", ids.get(i)), -counts.get(i));
            Map<String, Object> l = new LinkedHashMap<>();
            l.put("branch", u.branch);
            l.put("client", client);
            l.put("phone", phone);
            l.put("contact", opt(f.get("contact")));
            l.put("leaseNote", opt(f.get("note")));
            l.put("mode", mode(f));
            l.put("rent", money(f.get("rent")));
            l.put("payRent", money(f.get("payRent")));
            l.put("deposit", money(f.get("deposit")));
            l.put("ydate", gdate);
            l.put("gdate", gdate);
            l.put("ddate", ddate);
            l.put("leaseOperator", u.name);
            l.put("commodityNames", String.join(",", names));
            l.put("status", 0);
            for (String k : new String[]{"renewalMoney", "xdate", "renewalNote", "renewalOperator", "xddate", "sdate",
                    "returnOperator", "returnNote"}) {
                l.put(k, null);
            }
            l.put("details", details);
            s.insert("lease", l);
            l.put("leaseNo", "L" + l.get("id"));
            pay(s, l, 0, (String) l.get("deposit"), u);
            pay(s, l, 1, (String) l.get("payRent"), u);
            return null;
        });

        b.on("lease/getLease", f -> {
            User u = s.user(f);
            String filter = opt(f.get("filter"));
            String week = LocalDate.now().plusDays(7).toString();
            List<Map<String, Object>> rows = new ArrayList<>();
            int goods = 0;
            for (Map<String, Object> l : s.table("lease")) {
                if (!u.branch.equals(l.get("branch")) || !inPeriod(l.get("ddate"), f.get("time"))) continue;
                if (!like(f.get("inquire"), l.get("client"), l.get("phone"), l.get("leaseNo"), l.get("commodityNames"))) continue;
                boolean out = Integer.valueOf(0).equals(l.get("status"));
                if (filter.equals("0") && !out) continue;
                if (filter.equals("1") && (!out || ((String) l.get("ydate")).compareTo(week) > 0)) continue;
                rows.add(l);
                for (Object d : (List<?>) l.get("details")) goods += (Integer) ((Map<?, ?>) d).get("count");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("count", goods);
            data.put("sum", rows.size());
            data.put("list", f.page(rows));
            return data;
        });

        b.on("lease/leaseReturn", f -> {
            User u = s.user(f);
            Map<String, Object> l = lease(s, f);
            if (!Integer.valueOf(0).equals(l.get("status"))) throw new Fail("该租赁已归还");
            String sdate = now();
            for (Object o : (List<?>) l.get("details")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> d = (Map<String, Object>) o;
                Map<String, Object> c = s.row("commodity", d.get("commodityId"));
                if (c != null) addStock(c, (Integer) d.get("count"));
                d.put("status", 1);
                d.put("sdate", sdate);
            }
            l.put("status", 1);
            l.put("sdate", sdate);
            l.put("returnOperator", u.name);
            String note = opt(f.get("returnNote")).trim();
            String moneyNote = opt(f.get("moneyNote"));
            l.put("returnNote", moneyNote.isEmpty() ? note : (note.isEmpty() ? moneyNote : note + " " + moneyNote));
            Map<String, Object> p = pay(s, l, 4, money(f.get("leaseMoney")), u);
            p.put("mode", mode(f));
            return null;
        });

        b.on("lease/continueLease", f -> {
            User u = s.user(f);
            Map<String, Object> l = lease(s, f);
            if (!Integer.valueOf(0).equals(l.get("status"))) throw new Fail("该租赁已归还");
            String ydate = f.need("ydate");
            if (ydate.compareTo((String) l.get("ydate")) <= 0) throw new Fail("续租日期须晚于原归还日期");
            l.put("xddate", l.get("ydate"));
            l.put("ydate", ydate);
            l.put("xdate", now());
            String money = money(f.get("renewalMoney"));
            l.put("renewalMoney", l.get("renewalMoney") == null ? money
                    : new BigDecimal((String) l.get("renewalMoney")).add(new BigDecimal(money)).toPlainString());
            l.put("renewalNote", opt(f.get("renewalNote")));
            l.put("renewalOperator", u.name);
            Map<String, Object> p = pay(s, l, 3, money, u);
            p.put("mode", mode(f));
            return null;
        });

        b.on("lease/getClientAndType", f -> {
            User u = s.user(f);
            Set<String> clients = new LinkedHashSet<>();
            for (Map<String, Object> l : s.table("lease")) {
                if (u.branch.equals(l.get("branch"))) clients.add((String) l.get("client"));
            }
            List<Map<String, Object>> client = new ArrayList<>();
            for (String c : clients) client.add(map("client", c));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("client", client);
            data.put("type", types(s, u));
            return data;
        });

        b.on("lease/getLeaseDetailsList", f -> {
            User u = s.user(f);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> l : s.table("lease")) {
                if (!u.branch.equals(l.get("branch"))) continue;
                if (!opt(f.get("client")).isEmpty() && !f.get("client").equals(l.get("client"))) continue;
                for (Object o : (List<?>) l.get("details")) {
                    Map<?, ?> d = (Map<?, ?>) o;
                    if (!inPeriod(d.get("cdate"), f.get("time")) || !type(f, d.get("typeId"))) continue;
                    if (!like(f.get("inquire"), d.get("commodityName"), l.get("client"), l.get("phone"))) continue;
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("commodityName", d.get("commodityName"));
                    r.put("format", d.get("format"));
                    r.put("typeName", d.get("typeName"));
                    r.put("leaseCount", d.get("count"));
                    r.put("cdate", d.get("cdate"));
                    r.put("sdate", d.get("sdate") == null ? "" : d.get("sdate"));
                    r.put("client", l.get("client"));
                    r.put("phone", l.get("phone"));
                    r.put("status", String.valueOf(d.get("status")));
                    rows.add(r);
                }
            }
            return map("list", f.page(rows));
        });

        // Leases still out whose due date is at most 7 days away (or past): day = days left, negative when overdue.
        b.on("lease/getLeaseRemind", f -> {
            User u = s.user(f);
            List<Map<String, Object>> rows = new ArrayList<>();
            int goods = 0;
            for (Map<String, Object> l : s.table("lease")) {
                if (!u.branch.equals(l.get("branch")) || !Integer.valueOf(0).equals(l.get("status"))) continue;
                if (!like(f.get("inquire"), l.get("client"), l.get("phone"), l.get("commodityNames"))) continue;
                long day = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse((String) l.get("ydate")));
                if (day > 7) continue;
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("client", l.get("client"));
                r.put("phone", l.get("phone"));
                r.put("day", day);
                r.put("commodityNames", l.get("commodityNames"));
                rows.add(r);
                for (Object d : (List<?>) l.get("details")) goods += (Integer) ((Map<?, ?>) d).get("count");
            }
            rows.sort(Comparator.comparingLong(r -> (Long) r.get("day")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("count", goods);
            data.put("sum", rows.size());
            data.put("list", f.page(rows));
            return data;
        });

        b.on("piano/addPianoPayment", f -> {
            User u = s.user(f);
            Map<String, Object> st = s.row("student", f.need("studentId"));
            if (st == null) throw new Fail("学员不存在");
            int n = (int) num(f.need("frequency"));
            if (n <= 0) throw new Fail("充次次数须大于0");
            String validity = f.need("validity");
            Map<String, Object> c = null;
            for (Map<String, Object> r : s.table("practiceCredit")) {
                if (String.valueOf(st.get("id")).equals(String.valueOf(r.get("studentId")))) c = r;
            }
            if (c == null) {
                c = new LinkedHashMap<>();
                c.put("studentId", st.get("id"));
                c.put("frequency", 0);
                c.put("overFrequency", 0);
                c.put("validity", validity);
                s.insert("practiceCredit", c);
            }
            for (String k : new String[]{"name", "phone", "sex", "headUrl", "branch"}) c.put(k, st.get(k));
            c.put("frequency", (Integer) c.get("frequency") + n);
            c.put("overFrequency", (Integer) c.get("overFrequency") + n);
            if (validity.compareTo((String) c.get("validity")) > 0) c.put("validity", validity);
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("studentId", st.get("id"));
            t.put("name", st.get("name"));
            t.put("phone", st.get("phone"));
            t.put("branch", st.get("branch"));
            t.put("time", now());
            t.put("money", money(f.get("money")));
            t.put("mode", mode(f));
            t.put("frequency", n);
            t.put("validity", validity);
            t.put("operator", u.name);
            t.put("note", opt(f.get("note")));
            s.insert("practiceCreditTopup", t);
            return null;
        });

        b.on("piano/selectPianoPayment", f -> {
            User u = s.user(f);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : s.table("practiceCredit")) {
                if (u.branch.equals(c.get("branch")) && like(f.get("inquire"), c.get("name"), c.get("phone"))) rows.add(c);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("count", rows.size());
            data.put("list", f.page(rows));
            return data;
        });

        b.on("piano/updatePianoPayment", f -> {
            s.user(f);
            Map<String, Object> c = s.row("practiceCredit", f.need("paymentId"));
            if (c == null) throw new Fail("充次记录不存在");
            long days = (long) num(f.need("day"));
            if (days <= 0) throw new Fail("延长天数须大于0");
            LocalDate from = LocalDate.parse((String) c.get("validity"));
            if (from.isBefore(LocalDate.now())) from = LocalDate.now();
            c.put("validity", from.plusDays(days).toString());
            return null;
        });
    }

    /** The goods reports: what Goods I's sales, returns, redemptions and stock changes stored. */
    static void registerReports(Backend b) {
        Store s = b.store();

        b.on("consumer/getSellerAndType", f -> {
            User u = s.user(f);
            Set<String> names = new LinkedHashSet<>();
            for (Map<String, Object> o : s.table("saleOrder")) {
                if (u.branch.equals(o.get("branch")) && o.get("seller") != null) names.add((String) o.get("seller"));
            }
            List<Map<String, Object>> sellers = new ArrayList<>();
            for (String n : names) sellers.add(map("seller", n));
            Map<String, Object> data = map("type", types(s, u));
            data.put("sellers", sellers);
            return data;
        });

        // money = stock value at cost price; permission "1" lets the admin see the cost column.
        b.on("stock/setlectStockReport", f -> {
            User u = s.user(f);
            String mode = opt(f.get("mode"));
            List<Map<String, Object>> rows = new ArrayList<>();
            BigDecimal value = BigDecimal.ZERO;
            for (Map<String, Object> c : s.table("commodity")) {
                if (!u.branch.equals(c.get("branch")) || !type(f, c.get("type"))) continue;
                if (!like(f.get("condition"), c.get("commodityName"), c.get("brand"))) continue;
                if (mode.equals("0") && num(c.get("amount")) == 0 || mode.equals("1") && num(c.get("cost")) != 0) continue;
                Map<String, Object> r = map("id", c.get("id"));
                r.put("commodityName", c.get("commodityName"));
                r.put("brand", c.get("brand"));
                r.put("typeName", typeName(s, c.get("type")));
                r.put("amount", money(c.get("amount")));
                r.put("cost", money(c.get("cost")));
                r.put("price", money(c.get("price")));
                rows.add(r);
                value = value.add(new BigDecimal(money(c.get("cost"))).multiply(new BigDecimal(money(c.get("amount")))));
            }
            Map<String, Object> data = map("money", value.setScale(2, RoundingMode.HALF_UP).toPlainString());
            data.put("permission", "0".equals(u.character) ? "1" : "0");
            data.put("list", f.page(rows));
            return data;
        });

        b.on("stock/updateScot", f -> {
            s.user(f);
            Map<String, Object> c = s.row("commodity", f.need("stockId"));
            if (c == null) throw new Fail("商品不存在");
            String cost = f.need("cost");
            if (num(cost) < 0) throw new Fail("成本价不能为负");
            c.put("cost", num(cost));
            return null;
        });

        b.on("stock/getAdjustment", f -> {
            User u = s.user(f);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : s.table("stockAdjust")) {
                if (!u.branch.equals(a.get("branch")) || !inPeriod(a.get("tdate"), f.get("time"))) continue;
                if (!type(f, a.get("typeId")) || !like(f.get("inquire"), a.get("commodityName"), a.get("brand"))) continue;
                if (!opt(f.get("mode")).isEmpty() && !f.get("mode").equals(String.valueOf(a.get("type")))) continue;
                rows.add(a);
            }
            return map("list", f.page(rows));
        });

        // One row per sale line; cost is the unit price actually paid (the order's discount spread by value).
        b.on("consumer/getConsumerDetails", f -> {
            User u = s.user(f);
            List<Map<String, Object>> rows = new ArrayList<>();
            BigDecimal got = BigDecimal.ZERO, offer = BigDecimal.ZERO;
            for (Map<String, Object> o : orders(s, u, f, false)) {
                if (!opt(f.get("seller")).isEmpty() && !f.get("seller").equals(o.get("seller"))) continue;
                boolean any = false;
                for (Map<String, Object> line : lines(s, f, o)) {
                    Map<String, Object> r = line(o, line);
                    BigDecimal paid = paid(o, line);
                    r.put("cost", paid.toPlainString());
                    got = got.add(paid.multiply(BigDecimal.valueOf(num(line.get("count")))));
                    r.put("seller", o.get("seller"));
                    r.put("note", o.get("note"));
                    rows.add(r);
                    any = true;
                }
                if (any) offer = offer.add(new BigDecimal(money(o.get("offerMoney"))));
            }
            Map<String, Object> data = map("money", got.setScale(2, RoundingMode.HALF_UP).toPlainString());
            data.put("offerMoney", offer.setScale(2, RoundingMode.HALF_UP).toPlainString());
            data.put("list", f.page(rows));
            return data;
        });

        // Per commodity: units sold, takings (priceTot), their cost (costTot, at the commodity's cost price) and profit.
        b.on("consumer/getConsumerSumList", f -> {
            User u = s.user(f);
            Map<Object, Map<String, Object>> by = new LinkedHashMap<>();
            for (Map<String, Object> o : orders(s, u, f, false)) {
                for (Map<String, Object> line : lines(s, f, o)) {
                    Map<String, Object> r = by.get(line.get("commodityId"));
                    if (r == null) {
                        r = map("commodityName", line.get("commodityName"));
                        r.put("brand", line.get("brand"));
                        r.put("count", 0);
                        r.put("costTot", BigDecimal.ZERO);
                        r.put("priceTot", BigDecimal.ZERO);
                        by.put(line.get("commodityId"), r);
                    }
                    int n = (int) num(line.get("count"));
                    Map<String, Object> c = s.row("commodity", line.get("commodityId"));
                    r.put("count", (Integer) r.get("count") + n);
                    r.put("priceTot", ((BigDecimal) r.get("priceTot")).add(paid(o, line).multiply(BigDecimal.valueOf(n))));
                    Object cost = line.get("cost") != null ? line.get("cost") : c == null ? 0 : c.get("cost");
                    r.put("costTot", ((BigDecimal) r.get("costTot")).add(new BigDecimal(money(cost)).multiply(BigDecimal.valueOf(n))));
                }
            }
            int count = 0;
            BigDecimal price = BigDecimal.ZERO, profit = BigDecimal.ZERO;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : by.values()) {
                BigDecimal p = (BigDecimal) r.get("priceTot"), c = (BigDecimal) r.get("costTot");
                count += (Integer) r.get("count");
                price = price.add(p);
                profit = profit.add(p.subtract(c));
                r.put("priceTot", p.setScale(2, RoundingMode.HALF_UP).toPlainString());
                r.put("costTot", c.setScale(2, RoundingMode.HALF_UP).toPlainString());
                r.put("profit", p.subtract(c).setScale(2, RoundingMode.HALF_UP).toPlainString());
                rows.add(r);
            }
            Map<String, Object> data = map("count", count);
            data.put("priceTot", price.setScale(2, RoundingMode.HALF_UP).toPlainString());
            data.put("profit", profit.setScale(2, RoundingMode.HALF_UP).toPlainString());
            data.put("list", f.page(rows));
            return data;
        });

        b.on("consumer/getIntegralDetails", f -> {
            User u = s.user(f);
            List<Map<String, Object>> rows = new ArrayList<>();
            double points = 0;
            for (Map<String, Object> o : orders(s, u, f, true)) {
                if (!opt(f.get("seller")).isEmpty() && !f.get("seller").equals(o.get("seller"))) continue;
                for (Map<String, Object> line : lines(s, f, o)) {
                    Map<String, Object> r = line(o, line);
                    r.put("seller", o.get("seller"));
                    r.put("note", o.get("note"));
                    rows.add(r);
                    points += num(line.get("price")) * num(line.get("count"));
                }
            }
            Map<String, Object> data = map("money", BigDecimal.valueOf(points).stripTrailingZeros().toPlainString());
            data.put("list", f.page(rows));
            return data;
        });

        // One row per returned line; amount = the money refunded by the returns listed.
        b.on("salesReturn/getSalesReturnDetails", f -> {
            User u = s.user(f);
            List<Map<String, Object>> rows = new ArrayList<>();
            BigDecimal amount = BigDecimal.ZERO;
            for (Map<String, Object> r : s.table("saleOrder")) {
                if (!u.branch.equals(r.get("branch")) || num(r.get("returned")) != 1 || !inPeriod(r.get("tdate"), f.get("time"))) continue;
                if (!like(f.get("inquire"), r.get("client"), r.get("contactPhone"), r.get("orderNo"))) continue;
                boolean any = false;
                for (Map<String, Object> line : lines(s, f, r)) {
                    Map<String, Object> row = line(r, line);
                    row.put("tdate", r.get("tdate"));
                    row.put("returnCount", line.get("returnCount") == null ? line.get("count") : line.get("returnCount"));
                    row.put("operator", r.get("operator"));
                    rows.add(row);
                    any = true;
                }
                if (any) amount = amount.add(new BigDecimal(money(r.get("returnMoney"))));
            }
            Map<String, Object> data = map("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
            data.put("list", f.page(rows));
            return data;
        });

        b.on("commodity/selectCommodityRemind", f -> {
            User u = s.user(f);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : s.table("commodity")) {
                if (!u.branch.equals(c.get("branch")) || num(c.get("amount")) >= num(c.get("stockCall"))) continue;
                if (!like(f.get("inquire"), c.get("commodityName"), c.get("brand"))) continue;
                Map<String, Object> r = map("commodityName", c.get("commodityName"));
                r.put("brand", c.get("brand"));
                r.put("typeName", typeName(s, c.get("type")));
                r.put("amount", money(c.get("amount")));
                r.put("stockCall", c.get("stockCall"));
                rows.add(r);
            }
            Map<String, Object> data = map("sum", rows.size());
            data.put("list", f.page(rows));
            return data;
        });
    }

    /** The branch's cash sale orders (points redemptions when integral) in the request's period and search. */
    private static List<Map<String, Object>> orders(Store s, User u, Form f, boolean integral) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : s.table("saleOrder")) {
            if (!u.branch.equals(o.get("branch")) || integral != (num(o.get("integral")) == 1)) continue;
            if (inPeriod(o.get("xdate"), f.get("time")) && like(f.get("inquire"), o.get("client"), o.get("contactPhone"), o.get("orderNo"))) {
                out.add(o);
            }
        }
        return out;
    }

    /** Copies of the lines of an order or return whose commodity is of the request's type (with its typeName). */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> lines(Store s, Form f, Map<String, Object> order) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : (List<?>) order.getOrDefault("list", new ArrayList<>())) {
            Map<String, Object> line = new LinkedHashMap<>((Map<String, Object>) o);
            Map<String, Object> c = s.row("commodity", line.get("commodityId"));
            if (c != null) line.putIfAbsent("typeName", typeName(s, c.get("type")));
            if (type(f, c == null ? line.get("type") : c.get("type"))) out.add(line);
        }
        return out;
    }

    /** A report row of one line: the commodity and the order's client. */
    private static Map<String, Object> line(Map<String, Object> order, Map<String, Object> line) {
        Map<String, Object> r = map("commodityName", line.get("commodityName"));
        r.put("brand", line.get("brand"));
        r.put("typeName", line.get("typeName"));
        r.put("xdate", order.get("xdate"));
        r.put("price", line.get("price"));
        r.put("count", line.get("count"));
        r.put("client", order.get("client"));
        r.put("contactPhone", order.get("contactPhone"));
        return r;
    }

    /** The unit price actually paid on a line: its price less its share of the order's discount. */
    private static BigDecimal paid(Map<String, Object> order, Map<String, Object> line) {
        BigDecimal price = new BigDecimal(money(line.get("price")));
        double total = num(order.get("money"));
        if (total == 0) return price;
        BigDecimal share = BigDecimal.valueOf(num(order.get("handleMoney")) / total);
        return price.multiply(share).setScale(2, RoundingMode.HALF_UP);
    }

    /** The lease of the request's leaseNo; fails when there is none. */
    private static Map<String, Object> lease(Store s, Form f) throws Fail {
        String no = f.need("leaseNo");
        for (Map<String, Object> l : s.table("lease")) {
            if (no.equals(l.get("leaseNo"))) return l;
        }
        throw new Fail("租赁记录不存在");
    }

    /** Records a money move of the lease (payContent: 0 deposit, 1 rent, 3 renewal, 4 settled at return). */
    private static Map<String, Object> pay(Store s, Map<String, Object> l, int payContent, String money, User u) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("leaseNo", l.get("leaseNo"));
        p.put("branch", l.get("branch"));
        p.put("client", l.get("client"));
        p.put("phone", l.get("phone"));
        p.put("payContent", payContent);
        p.put("payMoney", money);
        p.put("mode", l.get("mode"));
        p.put("ddate", now());
        p.put("operator", u.name);
        return s.insert("leasePayment", p);
    }

    /** The branch's commodity types as the filter menus read them: [{typeId, typeName}]. */
    static List<Map<String, Object>> types(Store s, User u) {
        List<Map<String, Object>> type = new ArrayList<>();
        for (Map<String, Object> c : s.table("category")) {
            if (c.get("branch") != null && !u.branch.equals(c.get("branch"))) continue;
            Map<String, Object> t = map("typeId", c.get("id"));
            t.put("typeName", c.get("typeName"));
            type.add(t);
        }
        return type;
    }

    /** The name of a category (commodity type) id, or "". */
    static String typeName(Store s, Object typeId) {
        Map<String, Object> t = typeId == null ? null : s.row("category", typeId);
        return t == null ? "" : (String) t.get("typeName");
    }

    /** Whether the request's typeId (absent = any) is this type id. */
    static boolean type(Form f, Object typeId) {
        String t = opt(f.get("typeId"));
        return t.isEmpty() || t.equals(String.valueOf(typeId));
    }

    /** Changes a commodity's stock by delta, keeping the amount's stored form (text "12.00" or a number). */
    static void addStock(Map<String, Object> c, double delta) {
        Object a = c.get("amount");
        double v = num(a) + delta;
        c.put("amount", a instanceof Number ? (Object) (a instanceof Integer ? (int) v : v) : money(v));
    }

    /** Whether a date or date-time text falls in the report period: "0" today, "1" this week, "2" this month,
     * "3" the last three months, "4" the last six months, "yyyy-MM-dd=yyyy-MM-dd" a range; absent = always. */
    static boolean inPeriod(Object date, String time) {
        if (time == null || time.isEmpty()) return true;
        if (date == null || String.valueOf(date).length() < 10) return false;
        LocalDate d = LocalDate.parse(String.valueOf(date).substring(0, 10));
        LocalDate today = LocalDate.now();
        switch (time) {
            case "0":
                return d.equals(today);
            case "1":
                return !d.isBefore(today.with(DayOfWeek.MONDAY)) && !d.isAfter(today.with(DayOfWeek.SUNDAY));
            case "2":
                return d.getYear() == today.getYear() && d.getMonth() == today.getMonth();
            case "3":
                return !d.isBefore(today.minusMonths(3)) && !d.isAfter(today);
            case "4":
                return !d.isBefore(today.minusMonths(6)) && !d.isAfter(today);
            default:
                String[] range = time.split("=");
                if (range.length != 2) return true;
                return !d.isBefore(LocalDate.parse(range[0].trim())) && !d.isAfter(LocalDate.parse(range[1].trim()));
        }
    }

    /** Whether any of the fields contains the search text (absent = match all). */
    static boolean like(String q, Object... fields) {
        if (q == null || q.isEmpty()) return true;
        for (Object v : fields) {
            if (v != null && String.valueOf(v).contains(q)) return true;
        }
        return false;
    }

    /** The numbers of a list sent as text, e.g. "[3, 7]". */
    static List<Integer> ints(String list) throws Fail {
        List<Integer> out = new ArrayList<>();
        for (String p : list.replace("[", "").replace("]", "").split(",")) {
            if (p.trim().isEmpty()) continue;
            try {
                out.add(Integer.parseInt(p.trim()));
            } catch (NumberFormatException e) {
                throw new Fail("参数格式错误: " + list);
            }
        }
        return out;
    }

    static double num(Object v) {
        if (v instanceof Number) return ((Number) v).doubleValue();
        if (v == null || String.valueOf(v).trim().isEmpty()) return 0;
        return Double.parseDouble(String.valueOf(v).trim());
    }

    /** Yuan as decimal text with two places ("" or absent = "0.00"). */
    static String money(Object v) throws NumberFormatException {
        return BigDecimal.valueOf(num(v)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int mode(Form f) {
        return (int) num(f.get("mode"));
    }

    static String opt(String v) {
        return v == null ? "" : v;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static Map<String, Object> map(String k, Object v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(k, v);
        return m;
    }
}
