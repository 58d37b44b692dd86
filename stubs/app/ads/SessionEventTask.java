// Stand-in for the Media3 analytics event runnable, renamed (outside code).
package app.ads;

public class SessionEventTask implements Runnable {
    public final SessionToken2 token;
    public final Object owner;
    public final long time;

    public SessionEventTask(SessionToken2 token, Object owner, long time) {
        this.token = token;
        this.owner = owner;
        this.time = time;
    }

    @Override
    public void run() {
    }
}
