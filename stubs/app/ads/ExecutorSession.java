// Stand-in for the Media3 analytics session owner, renamed (outside code).
package app.ads;

public class ExecutorSession {
    public SessionHolder holder;
}
