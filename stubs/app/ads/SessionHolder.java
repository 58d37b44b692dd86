// Stand-in for the Media3 analytics session holder, renamed (outside code).
package app.ads;

public class SessionHolder {
    public SessionFacade session;
}
