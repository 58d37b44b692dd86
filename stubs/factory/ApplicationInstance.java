// Stand-in for an SDK object built around the Application under a renamed name (outside code).
package factory;

import android.app.Application;

public class ApplicationInstance {
    public final Application application;

    public ApplicationInstance(Application application) {
        this.application = application;
    }
}
