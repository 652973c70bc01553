/* Part of the backend replacement (stand-in for the app's real server): the in-memory data. */
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Everything the server holds. Areas add their own maps here. Seeded with one account per role. */
public class Store {
    public final Map<Integer, User> users = new LinkedHashMap<>();
    /** token -> user id; a new random token on each login. */
    public final Map<String, Integer> tokens = new HashMap<>();
    public final Version version = new Version();
    /** Named tables of rows that several areas read ("student", "course", ...): a row is a field map with "id". */
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private int lastId;

    Store() {
        addUser("管理员", "13900000001", "123456", "0");
        addUser("学生", "13900000002", "123456", "1"); // the parent's screens show the account's name as its child's
        addUser("教师", "13900000003", "123456", "2");
        version.newversion = 1; // the app's own versionCode
        version.forceupdate = 0;
        version.updatedescription = "";
        version.apkurl = "";
    }

    /** A new id, unique across everything the store holds. */
    public int nextId() {
        return ++lastId;
    }

    /** The rows of the named table (created empty on first use). */
    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The row of the table with this id, or null. */
    public Map<String, Object> row(String table, Object id) {
        for (Map<String, Object> r : table(table)) {
            if (String.valueOf(r.get("id")).equals(String.valueOf(id))) return r;
        }
        return null;
    }

    /** Adds a row with a new id to the table and returns it. */
    public Map<String, Object> insert(String table, Map<String, Object> row) {
        row.put("id", nextId());
        table(table).add(row);
        return row;
    }

    /** Adds an account of the school (unit "优宝艺术学校", branch "总校"). */
    public User addUser(String name, String phone, String password, String character) {
        User u = new User();
        u.id = nextId();
        u.name = name;
        u.phone = phone;
        u.password = password;
        u.character = character;
        u.branch = "总校";
        u.address = "总校地址";
        u.unitName = "优宝艺术学校";
        u.headUrl = "";
        users.put(u.id, u);
        return u;
    }

    /** The account with this phone, or null. */
    public User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) return u;
        }
        return null;
    }

    /** Starts a session for the user and returns its token. */
    public String login(User u) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, u.id);
        return token;
    }

    /** The user of the request's "token" field; fails when it is missing or unknown. */
    public User user(Form f) throws Fail {
        String token = f.get("token");
        Integer id = token == null ? null : tokens.get(token);
        User u = id == null ? null : users.get(id);
        if (u == null) throw new Fail("登录已失效，请重新登录");
        return u;
    }
}
