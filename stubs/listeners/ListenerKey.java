// Stand-in for the Play services ListenerHolder.ListenerKey, renamed (outside code).
package listeners;

public final class ListenerKey {
    public final Object listener;
    public final String type;

    public ListenerKey(Object listener, String type) {
        this.listener = listener;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ListenerKey && listener == ((ListenerKey) other).listener && type.equals(((ListenerKey) other).type);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(listener) * 31 + type.hashCode();
    }
}
