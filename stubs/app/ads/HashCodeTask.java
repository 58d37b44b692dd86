// Stand-in for a Mobile Ads GMSG follow-up task, renamed (outside code).
package app.ads;

public class HashCodeTask implements Runnable {
    public final Object owner;
    public final int code;

    public HashCodeTask(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void run() {
    }
}
