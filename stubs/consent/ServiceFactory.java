// Stand-in for a UMP internal service factory, renamed (outside code): it keeps its parts.
package consent;

import android.app.Application;

public class ServiceFactory {
    public final Application application;
    public final ConsentDependency dependency;

    public ServiceFactory(Application application, ConsentDependency dependency) {
        this.application = application;
        this.dependency = dependency;
    }
}
