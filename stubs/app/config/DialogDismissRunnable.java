// Stand-in for the Measurement task base (zzp), renamed (outside code): run does the work, and a
// failure answers the caller through fail().
package app.config;

public abstract class DialogDismissRunnable implements Runnable {
    public final AppMeasurementService service;
    public final boolean reportOnFailure;

    protected DialogDismissRunnable(AppMeasurementService service, boolean reportOnFailure) {
        this.service = service;
        this.reportOnFailure = reportOnFailure;
    }

    public abstract void execute();

    public void fail() {
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (RuntimeException e) {
            fail();
        }
    }
}
