// Stand-in for a library timed session under an obfuscated name (outside code): the time counted
// so far and the owner that keeps its session holder.
package app.playback;

public class TimedSession {
    public long elapsedMs;
    public final Owner owner;

    public TimedSession(Owner owner) {
        this.owner = owner;
    }

    public static class Owner {
        public Object holder;
    }
}
