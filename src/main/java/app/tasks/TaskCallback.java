package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.service.ServiceConnector;

/**
 * The speed text screen's shared callback slot (SpeedTextActivity.sharedCallback); the record
 * button only reads it. Kind 7 is the review request's completion listener: once the task is
 * done its source (extra) is no longer pending on the connector (target).
 */
public class TaskCallback implements OnCompleteListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public TaskCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onComplete(Task task) {
        if (kind == 7) {
            ServiceConnector connector = (ServiceConnector) target;
            synchronized (connector.lock) {
                connector.pendingSources.remove(extra);
            }
        }
    }
}
