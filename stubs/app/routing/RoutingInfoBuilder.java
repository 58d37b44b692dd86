// Stand-in for the car app library's RoutingInfo.Builder (outside code).
package app.routing;

import androidx.car.app.model.Distance;
import androidx.car.app.navigation.model.Step;

public class RoutingInfoBuilder {
    public Step step;
    public Distance distance;
    public Step nextStep;
    public boolean loading;
}
