/* Part of the backend replacement (stand-in for the app's real server): one request path's handler. */
package server;

/** Answers one path. The result becomes the envelope's data (null allowed); a Fail becomes the failure envelope. */
public interface Endpoint {
    Object handle(Form f) throws Fail;
}
