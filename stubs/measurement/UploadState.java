// Stand-in for the Play services measurement event logger, renamed (outside code): keeps the logged event names.
package measurement;

import android.os.Bundle;

import java.util.ArrayList;

public class UploadState {
    public Object runtime;
    public final ArrayList<String> events = new ArrayList<>();

    public UploadState(Object runtime) {
        this.runtime = runtime;
    }

    public void logEventInternal(String origin, String name, Bundle params, boolean a, boolean b, long timestamp) {
        events.add(origin + "/" + name);
    }
}
