// Stand-in for the Play services AppSet ID client under a renamed package (outside code): there
// is no app set service here, so the request fails.
package app.viewport;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ViewPortConfig {
    public Task getAppSetIdInfo() {
        return Tasks.forException(new IllegalStateException("App set ID service not available"));
    }
}
