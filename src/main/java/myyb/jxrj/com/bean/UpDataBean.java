package myyb.jxrj.com.bean;

/**
 * The latest Android build (version/selectYbVersion): its versionCode, whether updating is
 * forced (1) or optional (0), the change text and the APK's download URL.
 */
public class UpDataBean {

    private int newversion;
    private int forceupdate;
    private String updatedescription;
    private String apkurl;

    public int getNewversion() {
        return newversion;
    }

    public int getForceupdate() {
        return forceupdate;
    }

    public String getUpdatedescription() {
        return updatedescription;
    }

    public String getApkurl() {
        return apkurl;
    }

    @Override
    public String toString() {
        return "UpDataBean{newversion=" + newversion + ", forceupdate=" + forceupdate
                + ", updatedescription=" + updatedescription + ", apkurl=" + apkurl + '}';
    }
}
