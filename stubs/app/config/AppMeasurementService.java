// Stand-in for the Measurement service core (zzio), renamed (outside code): its screen and
// metadata controller.
package app.config;

public class AppMeasurementService {
    public NavigationController controller = new NavigationController();
}
