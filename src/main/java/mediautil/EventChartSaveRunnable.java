package mediautil;

/**
 * A deferred task posted by a screen and kept so that it can be cancelled before it runs.
 */
public abstract class EventChartSaveRunnable implements Runnable {
    public final Object target;
    public final Object argument;
    public final int kind;

    protected EventChartSaveRunnable(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }
}
