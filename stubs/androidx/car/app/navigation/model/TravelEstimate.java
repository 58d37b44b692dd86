// Stand-in for the car app library's TravelEstimate (outside code).
package androidx.car.app.navigation.model;

import androidx.car.app.model.CarColor;
import androidx.car.app.model.Distance;

import java.time.ZonedDateTime;

public final class TravelEstimate {
    private final Distance remainingDistance;
    private final ZonedDateTime arrivalTime;
    private final long remainingTimeSeconds;
    private final CarColor remainingTimeColor;
    private final CarColor remainingDistanceColor;

    public TravelEstimate(v0.n_2 builder) {
        this.remainingDistance = builder.remainingDistance;
        this.arrivalTime = builder.arrivalTime;
        this.remainingTimeSeconds = builder.remainingTimeSeconds;
        this.remainingTimeColor = builder.remainingTimeColor;
        this.remainingDistanceColor = builder.remainingDistanceColor;
    }

    public Distance getRemainingDistance() {
        return remainingDistance;
    }
}
