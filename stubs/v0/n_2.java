// Stand-in for the car app library's TravelEstimate.Builder (outside code, obfuscated name).
package v0;

import androidx.car.app.model.CarColor;
import androidx.car.app.model.Distance;

import java.time.ZonedDateTime;

public class n_2 {
    public final Distance remainingDistance;
    /**
     * Kept as given here, while the library's builder converts it to a DateTimeWithZone.
     */
    public final ZonedDateTime arrivalTime;
    public long remainingTimeSeconds = -1;
    public CarColor remainingTimeColor = CarColor.DEFAULT;
    public CarColor remainingDistanceColor = CarColor.DEFAULT;

    public n_2(Distance remainingDistance, ZonedDateTime arrivalTime) {
        if (remainingDistance == null || arrivalTime == null) {
            throw new NullPointerException("remainingDistance and arrivalTime are required");
        }
        this.remainingDistance = remainingDistance;
        this.arrivalTime = arrivalTime;
    }
}
