// Stand-in for a Play services / Play Core task completion listener under a renamed package
// (outside code). Kind 20 would launch the review flow on success; with no review service here
// the review task always fails, so nothing is launched.
package app.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class MultiCallback implements OnCompleteListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onComplete(Task task) {
    }
}
