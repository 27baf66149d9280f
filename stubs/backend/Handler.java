// Stand-in for the app's backend (not available): one endpoint; it returns the reply body
// (JSON unless it calls Request.html, Request.bytes or Request.redirect).
package backend;

public interface Handler {
    String handle(Request r) throws Exception;
}
