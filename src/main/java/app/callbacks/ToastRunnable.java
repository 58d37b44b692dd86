/*
 * Shows a short toast with a fixed message whenever it is run, using the host's sunOverlayView as
 * the DigitalMainActivity context. Toasts need a thread with a Looper, normally the main thread,
 * so it should run there.
 */
package app.callbacks;

import android.widget.Toast;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;

public final class ToastRunnable implements Runnable {
    public final int kind;
    /**
     * host.sunOverlayView must hold a DigitalMainActivity when run executes, or the cast throws
     * ClassCastException.
     */
    public final ActivityRef host;
    public final String message;

    public ToastRunnable(ActivityRef host, String message, int kind) {
        this.kind = kind;
        this.host = host;
        // The message is shown exactly as given; nothing translates or trims it.
        this.message = message;
    }

    @Override
    public final void run() {
        // Every kind, including unknown values, shows the same toast.
        switch (this.kind) {
            case 0:
                Toast.makeText((DigitalMainActivity) this.host.sunOverlayView, this.message, Toast.LENGTH_SHORT).show();
                return;
            case 1:
                Toast.makeText((DigitalMainActivity) this.host.sunOverlayView, this.message, Toast.LENGTH_SHORT).show();
                return;
            case 2:
                Toast.makeText((DigitalMainActivity) this.host.sunOverlayView, this.message, Toast.LENGTH_SHORT).show();
                return;
            case 3:
                Toast.makeText((DigitalMainActivity) this.host.sunOverlayView, this.message, Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText((DigitalMainActivity) this.host.sunOverlayView, this.message, Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
