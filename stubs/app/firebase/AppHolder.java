// Stand-in for the UMP application module under a renamed package (outside code).
package app.firebase;

import android.app.Application;

public class AppHolder {
    public final Object application;

    public AppHolder(Application application) {
        this.application = application;
    }
}
