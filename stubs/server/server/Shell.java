/* Part of the backend replacement (stand-in for the app's real server): the app shell's endpoints. */
package server;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * User accounts (user/selUser, selUsers, addUser, delUser), the teacher's branch, permissions (applied to every
 * request by check), messages (posted by the areas through message), the home banner and the branch settings of the "my" page (teacher absence rule,
 * arrears amount).
 */
public class Shell {

    /** The permission catalogue: group, its sub-groups, each "name:code" item. */
    private static final String[][][] CATALOGUE = {
            {{"教务管理", "上课、学生、排课、请假"},
                    {"上课", "上课登记:classReg", "排课管理:arranging", "课程管理:course", "班级管理:class"},
                    {"学生", "学生管理:student", "请假管理:leave", "退费退学:outSchool", "教师管理:teacher"}},
            {{"财务管理", "缴费、收支、报表"},
                    {"收费", "缴费充值:payment", "收支登记:incomeExpense"},
                    {"报表", "报表中心:report"}},
            {{"商品管理", "商品、销售、库存、租赁"},
                    {"商品", "商品信息:commodity", "商品销售:sales", "商品库存:stock", "销售退回:salesReturn", "租赁管理:lease"},
                    {"练习", "练习管理:practice", "充次管理:practiceCredit", "充时管理:practiceTime", "积分管理:points"}},
    };

    /** Each catalogue code and the paths of its job's screens (a path of several jobs is open with any of them). */
    private static final String[] JOBS = {
            "classReg class/addClassRge student/selStudentByPhone record/getRecordByStudentId",
            "arranging record/selectCourseRecord record/addCourseRecord record/deleteCourseRecord course/selCourse",
            "course course/selCourse course/addCourse course/delCourse",
            "class course/getCourseByClassTwo class/addClassTime class/deleteClassTime",
            "student student/selStudent student/addStudent student/delStudent follow/selectFollow follow/addFollow",
            "leave leave/getLeave leave/updLeave leave/delLeave",
            "outSchool payment/getPaymentRecordByStudent quit/addQuitSchool",
            "teacher teacher/selTeacher teacher/addTeacher teacher/delTeacher course/selTeacherCourse course/addTeacherCourse"
                    + " course/delTeacherCourse course/selCourse",
            "payment payment/addPaymentRecord",
            "incomeExpense incexp/getIncomeExpenditure incexp/addIncomeExpenditure",
            "report incexp/financeClassification incexp/getIncomeExpenditureDetails incexp/handOverStatisticsReport"
                    + " payment/getPaymentRecordDetails payment/getPaymentTotal payment/getClassRemind piano/getPianoPayment"
                    + " piano/getPianoTime lease/gettLeaseMoney consumer/getConsumerList salesReturn/getSalesReturnList"
                    + " salesReturn/getSalesReturnDetails stock/setlectStockReport stock/getAdjustment stock/updateScot"
                    + " consumer/getConsumerDetails consumer/getConsumerSumList consumer/getIntegralDetails lease/getLeaseDetailsList"
                    + " lease/getLeaseRemind commodity/selectCommodityRemind student/selBirthday student/selectStudent student/selStudent"
                    + " follow/selectFollowByStudent follow/selectFollowRemind leave/getLeaveRecord class/getStudentClassRegRecord"
                    + " class/getTeacherClassReg piano/selectPiano",
            "commodity commodity/selectCommodity commodity/addCommodity commodity/deleteCommodity",
            "sales commodity/selectCommoditySales consumer/addConsumer",
            "stock commodity/selectStockAll stock/updateStockAmount",
            "salesReturn consumer/getConsumer salesReturn/addSalesReturn",
            "lease lease/getLease lease/addLease lease/leaseReturn lease/continueLease commodity/selectCommodity",
            "practice student/selectPiano student/selPianoByPhone piano/addPiano piano/selectPiano piano/updatePiano piano/deletePiano",
            "practiceCredit piano/selectPianoPayment piano/addPianoPayment piano/updatePianoPayment",
            "practiceTime piano/selectPianoTime piano/addPianoTime piano/updatePianoTime",
            "points integral/selectIntegral integral/updateIntegral consumer/addConsumerByIntegral commodity/selectCommodity",
    };

    /**
     * Refuses the request when its user has permission rows and none grants a job whose screens call this path; a user
     * with no rows keeps everything, and paths of no job (login, my page, permissions, messages...) stay open.
     */
    static void check(Store s, String path, Form f) throws Fail {
        Integer id = f.get("token") == null ? null : s.tokens.get(f.get("token"));
        List<Object> granted = new ArrayList<>();
        for (Map<String, Object> r : s.table("permission")) {
            if (r.get("userId").equals(id)) granted.add(r.get("project"));
        }
        if (granted.isEmpty()) return;
        String denied = null;
        for (String job : JOBS) {
            List<String> codeAndPaths = Arrays.asList(job.split(" "));
            if (!codeAndPaths.contains(path)) continue;
            if (granted.contains(codeAndPaths.get(0))) return;
            denied = codeAndPaths.get(0);
        }
        for (String[][] g : CATALOGUE) {
            for (int i = 1; denied != null && i < g.length; i++) {
                for (String item : g[i]) if (item.endsWith(":" + denied)) throw new Fail("您没有" + item.split(":")[0] + "的权限");
            }
        }
    }

    /**
     * Posts a message to the account whose phone this is (a student's: the parent's login), if there is one. type: 0
     * announcement, 1 class registration, 2 payment, 3 practice registration, 4 purchase; fields: the card's keys and values.
     */
    static void message(Store s, Object phone, int type, String title, User from, Object... fields) {
        User to = s.userByPhone(String.valueOf(phone));
        if (to == null) return;
        Map<String, Object> m = map("userId", to.id, "type", type, "title", title, "sendDate",
                LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), "unitName", from.unitName, "branch", from.branch);
        m.putAll(map(fields));
        s.insert("message", m);
    }

    static void register(Backend b) {
        Store s = b.store();
        for (String img : new String[]{"http://localhost/banner/1.png", "http://localhost/banner/2.png"}) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("imgUrl", img);
            s.insert("banner", row);
        }

        b.on("user/selUser", f -> users(s, f));
        b.on("user/selUsers", f -> users(s, f));

        // No uId: a new account (phone unique, password needed); with uId: update it, an empty password keeps the old.
        b.on("user/addUser", f -> {
            s.user(f);
            String name = f.need("name");
            String phone = f.need("phone");
            String uId = f.get("uId");
            User same = s.userByPhone(phone);
            if (uId == null) {
                if (same != null) throw new Fail("该手机号已存在");
                String password = f.get("password");
                if (password == null || password.isEmpty()) throw new Fail("请输入密码");
                String character = f.get("character");
                s.addUser(name, phone, password, character == null ? "0" : character);
            } else {
                User u = s.users.get(Integer.valueOf(uId));
                if (u == null) throw new Fail("用户不存在");
                if (same != null && same != u) throw new Fail("该手机号已存在");
                u.name = name;
                u.phone = phone;
                if (f.get("password") != null && !f.get("password").isEmpty()) u.password = f.get("password");
            }
            return null;
        });

        b.on("user/delUser", f -> {
            User me = s.user(f);
            User u = s.users.get(Integer.valueOf(f.need("uId")));
            if (u == null) throw new Fail("用户不存在");
            if (u == me) throw new Fail("不能删除当前登录的用户");
            s.users.remove(u.id);
            s.tokens.values().removeIf(id -> id == u.id);
            s.table("permission").removeIf(r -> r.get("userId").equals(u.id));
            return null;
        });

        // The new head photo is kept in a file of the host (app and server share it here); headUrl is its URL.
        b.on("user/headImgUpload", f -> {
            User u = s.user(f);
            String url = f.savedPicture();
            if (url == null) throw new Fail("请选择图片");
            u.headUrl = url;
            return null;
        });

        // The teacher's branches: the user's own and those of the teacher rows with the user's phone.
        b.on("user/getTeacherBranch", f -> {
            User u = s.user(f);
            List<String> names = new ArrayList<>();
            names.add(u.branch);
            for (Map<String, Object> t : s.table("teacher")) {
                Object branch = t.get("branch");
                if (u.phone.equals(t.get("phone")) && branch != null && !names.contains(branch)) names.add((String) branch);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (String n : names) out.add(map("branch", n));
            return out;
        });

        b.on("user/saveTeacherBranch", f -> {
            s.user(f).branch = f.need("branch");
            return null;
        });

        b.on("permission/selectPermissionContent", f -> {
            s.user(f);
            List<Object> groups = new ArrayList<>();
            for (String[][] g : CATALOGUE) {
                List<Object> subs = new ArrayList<>();
                for (int i = 1; i < g.length; i++) {
                    List<Object> items = new ArrayList<>();
                    for (String item : Arrays.copyOfRange(g[i], 1, g[i].length)) {
                        String[] nc = item.split(":");
                        items.add(map("name", nc[0], "code", nc[1]));
                    }
                    subs.add(map("title", g[i][0], "list", items));
                }
                groups.add(map("title", g[0][0], "subTitle", g[0][1], "list", subs));
            }
            return map("list", groups);
        });

        b.on("permission/selectPermission", f -> {
            s.user(f);
            int userId = Integer.parseInt(f.need("userId"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : s.table("permission")) {
                if (r.get("userId").equals(userId)) out.add(r);
            }
            return out;
        });

        // Replaces the permission set of each user in userIds with the codes in project (comma list; empty = none).
        b.on("permission/addPermission", f -> {
            s.user(f);
            String project = f.get("project");
            Map<String, String> names = new LinkedHashMap<>();
            for (String[][] g : CATALOGUE) {
                for (int i = 1; i < g.length; i++) {
                    for (String item : Arrays.copyOfRange(g[i], 1, g[i].length)) names.put(item.split(":")[1], item.split(":")[0]);
                }
            }
            for (String id : f.need("userIds").split(",")) {
                int userId = Integer.parseInt(id.trim());
                if (s.users.get(userId) == null) throw new Fail("用户不存在");
                s.table("permission").removeIf(r -> r.get("userId").equals(userId));
                if (project == null || project.isEmpty()) continue;
                for (String code : project.split(",")) {
                    if (!names.containsKey(code)) throw new Fail("未知权限: " + code);
                    s.insert("permission", map("userId", userId, "project", code, "description", names.get(code)));
                }
            }
            return null;
        });

        // The user's messages, newest first.
        b.on("message/selectMessage", f -> {
            User u = s.user(f);
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> r : s.table("message")) {
                if (r.get("userId").equals(u.id)) mine.add(0, r);
            }
            return map("list", f.page(mine));
        });

        b.on("message/deleteMessage", f -> {
            User u = s.user(f);
            Map<String, Object> r = s.row("message", f.need("messageId"));
            if (r == null || !r.get("userId").equals(u.id)) throw new Fail("消息不存在");
            s.table("message").remove(r);
            return null;
        });

        b.on("imageUrl/selectImageUrl", f -> s.table("banner"));

        b.on("settings/selectTeacherClass", f -> branchRows(s, "teacherClass", f, "teacherClassId"));

        b.on("settings/addTeacherClass", f -> {
            String satus = f.need("satus");
            if (!satus.equals("0") && !satus.equals("1")) throw new Fail("参数错误: satus");
            Map<String, Object> r = branchRow(s, "teacherClass", f, "teacherClassId");
            r.put("satus", Integer.parseInt(satus));
            r.put("note", f.get("note"));
            return null;
        });

        b.on("settings/selectArrears", f -> branchRows(s, "arrears", f, "arrearsId"));

        b.on("settings/addArrears", f -> {
            String money = f.get("money");
            if (money == null || money.isEmpty()) throw new Fail("请输入欠费金额");
            try {
                Double.parseDouble(money);
            } catch (NumberFormatException e) {
                throw new Fail("请输入正确的金额");
            }
            branchRow(s, "arrears", f, "arrearsId").put("money", money);
            return null;
        });
    }

    /** A page of the school's accounts of the role "character", filtered by name/phone ("inquire"). */
    private static Object users(Store s, Form f) throws Fail {
        s.user(f);
        String character = f.get("character");
        String inquire = f.get("inquire");
        List<Map<String, Object>> all = new ArrayList<>();
        for (User u : s.users.values()) {
            if (character != null && !character.equals(u.character)) continue;
            if (inquire != null && !u.name.contains(inquire) && !u.phone.contains(inquire)) continue;
            all.add(map("id", u.id, "name", u.name, "phone", u.phone,
                    "headUrl", u.headUrl == null || u.headUrl.isEmpty() ? null : u.headUrl, "character", u.character));
        }
        return map("sum", String.valueOf(all.size()), "list", f.page(all));
    }

    /** The setting rows of the user's branch (or the one with the id field's value). */
    private static List<Map<String, Object>> branchRows(Store s, String table, Form f, String idField) throws Fail {
        User u = s.user(f);
        String branch = f.get("branch") == null ? u.branch : f.get("branch");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : s.table(table)) {
            if (branch.equals(r.get("branch")) && (f.get(idField) == null || f.get(idField).equals(String.valueOf(r.get("id"))))) out.add(r);
        }
        return out;
    }

    /** The row to update: by the id field, else the user's branch's row, else a new one. */
    private static Map<String, Object> branchRow(Store s, String table, Form f, String idField) throws Fail {
        User u = s.user(f);
        if (f.get(idField) != null) {
            Map<String, Object> r = s.row(table, f.get(idField));
            if (r == null) throw new Fail("设置不存在");
            return r;
        }
        for (Map<String, Object> r : s.table(table)) {
            if (u.branch.equals(r.get("branch"))) return r;
        }
        return s.insert(table, map("branch", u.branch));
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
