// Stand-in for an SDK default-instance holder under a renamed name (outside code).
package factory;

public final class Defaults {
    public static final Object instance = new Object();

    private Defaults() {
    }
}
