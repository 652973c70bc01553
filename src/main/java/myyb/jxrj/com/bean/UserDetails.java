package myyb.jxrj.com.bean;

/**
 * The logged-in user's profile (user/detail), kept in App after login. character decides the
 * home screen: "0" school admin, "1" parent/student, "2" teacher. annuaDay is the number of days
 * left on the school's server lease. branch is the current branch; a teacher switches it locally
 * with setBranch after saving it on the server.
 */
public class UserDetails {

    private String character;
    private int annuaDay;
    private String name;
    private String phone;
    private String branch;
    private String address;
    private String unitName;
    private String headUrl;

    public String getCharacter() {
        return character;
    }

    public int getAnnuaDay() {
        return annuaDay;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getAddress() {
        return address;
    }

    public String getUnitName() {
        return unitName;
    }

    /** The URL of the user's head photo; empty when none was uploaded. */
    public String getHeadUrl() {
        return headUrl;
    }

    @Override
    public String toString() {
        return "UserDetails{character=" + character + ", annuaDay=" + annuaDay + ", name=" + name
                + ", phone=" + phone + ", branch=" + branch + ", address=" + address
                + ", unitName=" + unitName + '}';
    }
}
