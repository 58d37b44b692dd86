// Stand-in for the car app library's TravelEstimate.Builder under another name (outside code).
package app.routing;

import androidx.car.app.model.CarColor;
import androidx.car.app.model.Distance;
import androidx.car.app.navigation.model.TravelEstimate;

import java.time.ZonedDateTime;

public class TravelEstimateBuilder extends v0.n_2 {
    public TravelEstimateBuilder(Distance remainingDistance, ZonedDateTime arrivalTime) {
        super(remainingDistance, arrivalTime);
    }

    /**
     * Unlike the car library, neither color setter checks for null or an allowed color.
     */
    public TravelEstimateBuilder setTimeColor(CarColor color) {
        remainingTimeColor = color;
        return this;
    }

    public TravelEstimateBuilder setDistanceColor(CarColor color) {
        remainingDistanceColor = color;
        return this;
    }

    public TravelEstimate build() {
        return new TravelEstimate(this);
    }
}
