/* Part of the backend replacement (stand-in for the app's real server): a stored account. */
package server;

/** One account. character: "0" school admin, "1" parent/student, "2" teacher. */
public class User {
    public int id;
    public String name;
    public String phone;
    public String password;
    public String character;
    public String branch;
    public String address;
    public String unitName;
    public String headUrl;
}
