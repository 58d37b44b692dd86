// Stand-in for the car app library's Trip (outside code).
package navmodel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unlike the car app library's Trip, which is built through its Builder, this stub takes its lists
 * in a public constructor and has only one getter.
 */
public final class TripInfo {
    private final List<Object> destinations;
    private final List<Object> steps;
    private final List<Object> destinationTravelEstimates;
    private final List<Object> stepTravelEstimates;

    public TripInfo(List<?> destinations, List<?> steps, List<?> destinationTravelEstimates,
            List<?> stepTravelEstimates) {
        this.destinations = Collections.unmodifiableList(new ArrayList<Object>(destinations));
        this.steps = Collections.unmodifiableList(new ArrayList<Object>(steps));
        this.destinationTravelEstimates = Collections.unmodifiableList(new ArrayList<Object>(destinationTravelEstimates));
        this.stepTravelEstimates = Collections.unmodifiableList(new ArrayList<Object>(stepTravelEstimates));
    }

    public List<Object> getDestinationTravelEstimates() {
        return destinationTravelEstimates;
    }
}
