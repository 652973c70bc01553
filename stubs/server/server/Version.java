/* Part of the backend replacement (stand-in for the app's real server): the stored app version. */
package server;

/** The version the server holds; serialized as is by version/selectYbVersion. */
public class Version {
    public int newversion;
    public int forceupdate;
    public String updatedescription;
    public String apkurl;
}
