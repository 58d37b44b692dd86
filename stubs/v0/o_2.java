// Stand-in for the car app library's Trip.Builder (outside code, obfuscated name).
package v0;

import androidx.car.app.navigation.model.Destination;
import androidx.car.app.navigation.model.Step;
import androidx.car.app.navigation.model.TravelEstimate;

import java.util.ArrayList;

public class o_2 {
    /** destinations */
    public final ArrayList<Destination> a = new ArrayList<>();
    /** steps */
    public final ArrayList<Step> b = new ArrayList<>();
    /** destination travel estimates (addDestination fills a and c together) */
    public final ArrayList<TravelEstimate> c = new ArrayList<>();
    /** step travel estimates (addStep fills b and d together) */
    public final ArrayList<TravelEstimate> d = new ArrayList<>();

    /** build */
    public navmodel.TripInfo a() {
        return new navmodel.TripInfo(a, b, c, d);
    }
}
