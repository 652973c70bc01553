/* Part of the backend replacement (stand-in for the app's real server): accounts and the version check. */
package server;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** user/login, user/detail, user/getPwdByPhone2, user/updatePwd and version/selectYbVersion. */
public class Accounts {

    static void register(Backend b) {
        Store s = b.store();

        b.on("user/login", f -> {
            String phone = f.get("phone");
            String password = f.get("password");
            if (phone == null || phone.isEmpty() || password == null || password.isEmpty()) {
                throw new Fail("手机号和密码不能为空");
            }
            User u = s.userByPhone(phone);
            if (u == null || !u.password.equals(password)) throw new Fail("账号或密码错误");
            return Collections.singletonMap("token", s.login(u));
        });

        b.on("user/detail", f -> detail(s.user(f)));

        b.on("version/selectYbVersion", f -> s.version);

        // Password recovery: the new password (口令) comes in the field named "token".
        b.on("user/getPwdByPhone2", f -> {
            String password = f.need("token");
            User u = s.userByPhone(f.need("phone"));
            if (u == null) throw new Fail("该手机号未注册");
            u.password = password;
            return null;
        });

        // The app leaves empty fields out, so a missing old password counts as a wrong one.
        b.on("user/updatePwd", f -> {
            User u = s.user(f);
            if (!u.password.equals(f.get("oldPwd"))) throw new Fail("密码错误");
            String newPwd = f.need("newPwd");
            if (!newPwd.equals(f.get("confirm"))) throw new Fail("两次密码输入不一致");
            u.password = newPwd;
            return null;
        });
    }

    /** The fields of the app's UserDetails bean. annuaDay (server lease days left) is always 0. */
    static Map<String, Object> detail(User u) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("character", u.character);
        d.put("annuaDay", 0);
        d.put("name", u.name);
        d.put("phone", u.phone);
        d.put("branch", u.branch);
        d.put("address", u.address);
        d.put("unitName", u.unitName);
        d.put("headUrl", u.headUrl);
        return d;
    }
}
