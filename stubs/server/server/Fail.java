/* Part of the backend replacement (stand-in for the app's real server): a refused request. */
package server;

/** Thrown by an endpoint to answer the failure envelope; the message is shown to the user as it is. */
public class Fail extends Exception {
    public Fail(String msg) {
        super(msg);
    }
}
