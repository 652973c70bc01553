/* Part of the backend replacement (stand-in for the app's real server): goods I (catalogue, stock, sales, points). */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Commodity types and commodities, stock and its adjustments, cash sales and their returns, points and
 * points redemption, the money-to-points rule (applied by earn where a student's payment is recorded). Tables: category, commodity, stockAdjust, saleOrder, points,
 * pointsSetting (keys in /work/coord/tables.md). Stock is a number; it goes out as text with two decimals.
 */
public class Goods {

    static void register(Backend b) {
        Store s = b.store();

        b.on("commodity/selectCommodityType", f -> {
            String branch = branch(s, f);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : s.table("category")) {
                if (branch.equals(t.get("branch"))) out.add(map("id", t.get("id"), "typeName", t.get("typeName")));
            }
            return out;
        });

        b.on("commodity/addCommodityType", f -> {
            User u = s.user(f);
            String name = f.need("typeName");
            Map<String, Object> t = blank(f.get("typeId")) ? s.insert("category", map("branch", u.branch))
                    : found(s, "category", f.get("typeId"), "分类不存在");
            t.put("typeName", name);
            return null;
        });

        b.on("commodity/deleteCommodityType", f -> {
            s.user(f);
            Map<String, Object> t = found(s, "category", f.need("typeId"), "分类不存在");
            for (Map<String, Object> c : s.table("commodity")) {
                if (same(c.get("type"), t.get("id"))) throw new Fail("该分类下还有商品，不能删除");
            }
            s.table("category").remove(t);
            return null;
        });

        b.on("commodity/selectCommodity", f -> grouped(s, f));
        b.on("commodity/selectCommoditySales", f -> grouped(s, f));

        // Multipart: empty parts mean "not given"; commodityId "" adds. The file part is not kept (Form drops files).
        b.on("commodity/addCommodity", f -> {
            User u = s.user(f);
            Map<String, Object> c;
            if (blank(f.get("commodityId"))) {
                found(s, "category", f.need("type"), "请选择商品分类");
                c = s.insert("commodity", map("branch", u.branch, "amount", 0.0, "cost", 0.0));
                c.put("commodityNo", "SP" + c.get("id"));
                c.put("commodityName", f.need("name"));
                c.put("price", money(num(f.need("price"))));
            } else {
                c = found(s, "commodity", f.get("commodityId"), "商品不存在");
            }
            if (!blank(f.get("type"))) c.put("type", found(s, "category", f.get("type"), "分类不存在").get("id") + "");
            if (!blank(f.get("name"))) c.put("commodityName", f.get("name"));
            if (!blank(f.get("price"))) c.put("price", money(num(f.get("price"))));
            if (!blank(f.get("lowestPrice"))) c.put("lowestPrice", money(num(f.get("lowestPrice"))));
            for (String k : new String[]{"brand", "point", "stockCall", "note"}) {
                if (!blank(f.get(k))) c.put(k, f.get(k));
            }
            c.put("lease", "1".equals(f.get("lease")) ? 1 : 0);
            String picture = f.savedPicture();
            if (picture != null) c.put("commodityUrl", picture);
            return null;
        });

        b.on("commodity/deleteCommodity", f -> {
            s.user(f);
            s.table("commodity").remove(found(s, "commodity", f.need("commodityId"), "商品不存在"));
            return null;
        });

        // inquire "0": stock <= 0, "1": stock below its alarm line; condition: name, brand or number contains it.
        b.on("commodity/selectStockAll", f -> {
            String branch = branch(s, f);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : s.table("commodity")) {
                double amount = num(c.get("amount"));
                if (!branch.equals(c.get("branch")) || !opt(f.get("typeId"), c.get("type"))
                        || !opt(f.get("commodityId"), c.get("id"))
                        || "0".equals(f.get("inquire")) && amount > 0
                        || "1".equals(f.get("inquire")) && amount >= num(c.get("stockCall"))
                        || !like(f.get("condition"), c, "commodityName", "brand", "commodityNo")) continue;
                rows.add(item(s, c));
            }
            return map("list", f.page(rows));
        });

        // mode "0" 入库盘点 sets the stock to the counted number, "1" 采购入库 adds, "2" 数量调整 adds a signed number.
        b.on("stock/updateStockAmount", f -> {
            User u = s.user(f);
            Map<String, Object> c = found(s, "commodity", f.need("commodityId"), "商品不存在");
            String mode = f.get("mode");
            if (!"0".equals(mode) && !"1".equals(mode) && !"2".equals(mode)) throw new Fail("请选择调整方式");
            double count = num(f.need("count"));
            if ("1".equals(mode) && count <= 0) throw new Fail("入库数量必须大于0");
            double ago = num(c.get("amount"));
            double after = "0".equals(mode) ? count : ago + count;
            if (after < 0) throw new Fail("调整后库存不能小于0");
            c.put("amount", after);
            Map<String, Object> a = line(s, c, 1);
            a.putAll(map("agoStock", ago, "count", after - ago, "afterStock", after, "type", Integer.parseInt(mode),
                    "tdate", now(), "operator", u.name, "note", text(f.get("note")), "branch", c.get("branch")));
            s.insert("stockAdjust", a);
            return null;
        });

        // Lists are List.toString() texts, e.g. "[3, 7]"; moneys are unit prices; money is the undiscounted total.
        b.on("consumer/addConsumer", f -> {
            User u = s.user(f);
            List<String> ids = list(f.need("commodityIds")), counts = list(f.need("counts")), moneys = list(f.get("moneys"));
            if (ids.size() != counts.size()) throw new Fail("商品数量不匹配");
            double money = num(f.need("money")), offer = num(f.get("offerMoney"));
            if (offer > money) throw new Fail("优惠金额不能大于应收金额");
            List<Map<String, Object>> lines = take(s, ids, counts);
            for (int i = 0; i < lines.size(); i++) {
                if (i < moneys.size()) lines.get(i).put("price", money(num(moneys.get(i))));
            }
            Map<String, Object> o = order(s, u, f, lines, 0);
            o.putAll(map("money", money(money), "offerMoney", money(offer), "handleMoney", money(money - offer),
                    "payType", Integer.parseInt(f.need("mode"))));
            for (Map<String, Object> st : s.table("student")) {
                if (!same(st.get("phone"), o.get("contactPhone"))) continue; // a sale to a student
                earn(s, st, money - offer, u);
                Shell.message(s, st.get("phone"), 4, "消费购物", u, "studentName", st.get("name"), "time", o.get("xdate"),
                        "payMode", o.get("payType"), "payMoney", o.get("handleMoney"), "commodity", o.get("commodityNames"));
                break;
            }
            return null;
        });

        // time: "0" today, "1" this week, "2" this month, "3" last two months, "4" last three months.
        b.on("consumer/getConsumer", f -> {
            String branch = branch(s, f);
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Map<String, Object>> all = s.table("saleOrder");
            for (int i = all.size() - 1; i >= 0; i--) {
                Map<String, Object> o = all.get(i);
                if (!branch.equals(o.get("branch")) || same(o.get("integral"), 1) || same(o.get("returned"), 1)
                        || !opt(f.get("consumptionId"), o.get("id")) || !like(f.get("inquire"), o, "client", "contactPhone")
                        || !since(f.get("time"), (String) o.get("xdate"))) continue;
                rows.add(o);
            }
            return map("list", f.page(rows));
        });

        // A return takes back the whole order: every line goes back to stock; the refund is at most what was paid.
        b.on("salesReturn/addSalesReturn", f -> {
            User u = s.user(f);
            Map<String, Object> o = null;
            for (Map<String, Object> r : s.table("saleOrder")) {
                if (r.get("orderNo").equals(f.need("orderNo")) && !same(r.get("integral"), 1)) o = r;
            }
            if (o == null) throw new Fail("订单不存在");
            if (same(o.get("returned"), 1)) throw new Fail("该订单已退单");
            double back = num(f.need("returnMoney"));
            if (back < 0 || back > num(o.get("handleMoney"))) throw new Fail("退款金额不能大于实收金额");
            String mode = f.need("mode");
            for (Object l : (List<?>) o.get("list")) {
                @SuppressWarnings("unchecked") Map<String, Object> line = (Map<String, Object>) l;
                Map<String, Object> c = s.row("commodity", line.get("commodityId"));
                if (c != null) c.put("amount", num(c.get("amount")) + num(line.get("count")));
                line.put("returnCount", line.get("count"));
            }
            o.putAll(map("returned", 1, "returnMoney", money(back), "returnMode", Integer.parseInt(mode),
                    "tdate", now(), "operator", u.name, "returnNote", text(f.get("note"))));
            return null;
        });

        // Students of the branch with their points (the sum of their points moves); a row's id is the student id.
        b.on("integral/selectIntegral", f -> {
            String branch = branch(s, f);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> st : s.table("student")) {
                if (!branch.equals(st.get("branch")) || !opt(f.get("integralId"), st.get("id"))
                        || !like(f.get("inquire"), st, "name", "phone")) continue;
                rows.add(map("id", st.get("id"), "studentId", st.get("id"), "name", st.get("name"), "phone", st.get("phone"),
                        "overIntegral", points(points(s, st.get("id"))), "headUrl", st.get("headUrl"), "sex", st.get("sex")));
            }
            return map("count", rows.size(), "list", f.page(rows));
        });

        // quantity is added to the balance (a leading "-" takes points off); the balance cannot go below 0.
        b.on("integral/updateIntegral", f -> {
            User u = s.user(f);
            Map<String, Object> st = found(s, "student", f.need("integralId"), "学员不存在");
            double q = num(f.need("quantity"));
            if (points(s, st.get("id")) + q < 0) throw new Fail("积分不足");
            move(s, st, q, 1, f.get("note"), u);
            return null;
        });

        b.on("consumer/addConsumerByIntegral", f -> {
            User u = s.user(f);
            Map<String, Object> st = found(s, "student", f.need("studentId"), "学员不存在");
            List<Map<String, Object>> lines = new ArrayList<>();
            List<String> ids = list(f.need("commodityIds")), counts = list(f.need("counts"));
            double total = 0;
            for (int i = 0; i < ids.size() && i < counts.size(); i++) {
                Map<String, Object> c = found(s, "commodity", ids.get(i), "商品不存在");
                total += num(c.get("point")) * num(counts.get(i));
            }
            if (points(s, st.get("id")) < total) throw new Fail("积分不足");
            lines.addAll(take(s, ids, counts));
            for (Map<String, Object> l : lines) l.put("price", points(num(s.row("commodity", l.get("commodityId")).get("point"))));
            Map<String, Object> o = order(s, u, f, lines, 1);
            o.putAll(map("money", points(total), "studentId", st.get("id")));
            move(s, st, -total, 2, "积分兑换 " + o.get("orderNo"), u);
            return null;
        });

        b.on("settings/selectConversion", f -> {
            String branch = branch(s, f);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : s.table("pointsSetting")) {
                if (branch.equals(r.get("branch"))) out.add(r);
            }
            return out;
        });

        b.on("settings/addConversion", f -> {
            User u = s.user(f);
            int cardinal = (int) num(f.need("cardinal")), integral = (int) num(f.need("integral"));
            if (cardinal <= 0 || integral <= 0) throw new Fail("请输入大于0的整数");
            Map<String, Object> r = blank(f.get("conId"))
                    ? s.insert("pointsSetting", map("createTime", System.currentTimeMillis(), "unitName", u.unitName, "branch", u.branch))
                    : found(s, "pointsSetting", f.get("conId"), "积分设置不存在");
            r.putAll(map("cardinal", cardinal, "integral", integral, "note", text(f.get("note"))));
            return null;
        });
    }

    /** Goods grouped by type (every type of the branch, empty ones too); integral=1 points goods, lease=1 lease goods. */
    private static List<Map<String, Object>> grouped(Store s, Form f) throws Fail {
        String branch = branch(s, f);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : s.table("category")) {
            if (!branch.equals(t.get("branch")) || !opt(f.get("typeId"), t.get("id"))) continue;
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> c : s.table("commodity")) {
                if (!same(c.get("type"), t.get("id")) || !opt(f.get("commodityId"), c.get("id"))
                        || "1".equals(f.get("integral")) && num(c.get("point")) <= 0
                        || "1".equals(f.get("lease")) && !same(c.get("lease"), 1)
                        || !like(f.get("name"), c, "commodityName")) continue;
                items.add(item(s, c));
            }
            items = f.page(items);
            out.add(map("typeName", t.get("typeName"), "commodities", map("count", items.size(), "list", items)));
        }
        return out;
    }

    /** A commodity as the app reads it: the type's name added, the stock as text with two decimals. */
    private static Map<String, Object> item(Store s, Map<String, Object> c) {
        Map<String, Object> m = new LinkedHashMap<>(c);
        Map<String, Object> t = s.row("category", c.get("type"));
        m.put("typeName", t == null ? "" : t.get("typeName"));
        m.put("amount", money(num(c.get("amount"))));
        return m;
    }

    /** Order lines for the commodities and counts, taken off stock; fails before any change when one runs short. */
    private static List<Map<String, Object>> take(Store s, List<String> ids, List<String> counts) throws Fail {
        List<Map<String, Object>> lines = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            Map<String, Object> c = found(s, "commodity", ids.get(i), "商品不存在");
            double n = num(counts.get(i));
            if (n <= 0) throw new Fail("商品数量必须大于0");
            if (num(c.get("amount")) < n) throw new Fail(c.get("commodityName") + "库存不足");
            Map<String, Object> l = line(s, c, n);
            l.put("price", c.get("price"));
            l.put("cost", c.get("cost"));
            lines.add(l);
        }
        for (Map<String, Object> l : lines) {
            Map<String, Object> c = s.row("commodity", l.get("commodityId"));
            c.put("amount", num(c.get("amount")) - num(l.get("count")));
        }
        return lines;
    }

    private static Map<String, Object> line(Store s, Map<String, Object> c, double count) {
        Map<String, Object> t = s.row("category", c.get("type"));
        return map("commodityId", c.get("id"), "commodityName", c.get("commodityName"), "brand", text(c.get("brand")),
                "typeId", c.get("type"), "typeName", t == null ? "" : t.get("typeName"), "count", (int) count);
    }

    private static Map<String, Object> order(Store s, User u, Form f, List<Map<String, Object>> lines, int integral) {
        StringBuilder names = new StringBuilder();
        for (Map<String, Object> l : lines) names.append(names.length() == 0 ? "" : ",").append(l.get("commodityName"));
        Map<String, Object> o = s.insert("saleOrder", map("client", text(f.get("client")), "contactPhone", text(f.get("contactPhone")),
                "note", text(f.get("note")), "xdate", now(), "seller", u.name, "commodityNames", names.toString(),
                "list", lines, "integral", integral, "returned", 0, "branch", u.branch));
        o.put("orderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.get("id"));
        return o;
    }

    /** The student's points balance: the sum of the student's points moves. */
    static double points(Store s, Object studentId) {
        double sum = 0;
        for (Map<String, Object> p : s.table("points")) {
            if (same(p.get("studentId"), studentId)) sum += num(p.get("quantity"));
        }
        return sum;
    }

    /** Adds the points the branch's rule (settings/addConversion) gives for money the student paid: integral per whole cardinal yuan. */
    static void earn(Store s, Map<String, Object> st, double money, User u) {
        for (Map<String, Object> r : s.table("pointsSetting")) {
            if (!u.branch.equals(r.get("branch"))) continue;
            double q = Math.floor(money / num(r.get("cardinal"))) * num(r.get("integral"));
            if (q > 0) move(s, st, q, 3, "金额转积分", u);
            return;
        }
    }

    private static void move(Store s, Map<String, Object> st, double q, int type, String note, User u) {
        s.insert("points", map("studentId", st.get("id"), "quantity", q, "type", type, "note", text(note),
                "tdate", now(), "operator", u.name, "branch", st.get("branch")));
    }

    /** "[3, 7]" (or "3,7") as its items. */
    private static List<String> list(String text) {
        List<String> out = new ArrayList<>();
        if (text == null) return out;
        for (String p : text.replace("[", "").replace("]", "").split(",")) {
            if (!p.trim().isEmpty()) out.add(p.trim());
        }
        return out;
    }

    /** Whether the "yyyy-MM-dd HH:mm:ss" date lies in the period of the time code (no code: any date). */
    private static boolean since(String code, String date) {
        if (blank(code)) return true;
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        switch (code) {
            case "0": break;
            case "1": c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek()); break;
            case "2": c.set(Calendar.DAY_OF_MONTH, 1); break;
            case "3": c.add(Calendar.MONTH, -2); break;
            case "4": c.add(Calendar.MONTH, -3); break;
            default: return true;
        }
        return date.compareTo(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime())) >= 0;
    }

    private static String branch(Store s, Form f) throws Fail {
        User u = s.user(f);
        return blank(f.get("branch")) ? u.branch : f.get("branch");
    }

    private static Map<String, Object> found(Store s, String table, Object id, String msg) throws Fail {
        Map<String, Object> r = s.row(table, id);
        if (r == null) throw new Fail(msg);
        return r;
    }

    private static boolean like(String q, Map<String, Object> r, String... keys) {
        if (blank(q)) return true;
        for (String k : keys) {
            if (r.get(k) != null && String.valueOf(r.get(k)).contains(q)) return true;
        }
        return false;
    }

    private static boolean opt(String want, Object have) {
        return blank(want) || same(want, have);
    }

    private static boolean same(Object a, Object b) {
        return String.valueOf(a).equals(String.valueOf(b));
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static String text(Object v) {
        return v == null ? "" : String.valueOf(v);
    }

    static double num(Object v) {
        if (v == null || String.valueOf(v).trim().isEmpty()) return 0;
        if (v instanceof Number) return ((Number) v).doubleValue();
        try {
            return Double.parseDouble(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    private static String points(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
