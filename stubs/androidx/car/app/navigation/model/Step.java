// Stand-in for the car app library's Step (outside code).
package androidx.car.app.navigation.model;

import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Step {
    private final Maneuver maneuver;
    private final List<Lane> lanes;
    private final CarIcon lanesImage;
    private final CarText cue;
    private final CarText road;

    /**
     * Nothing is checked here, while the library rejects a lanes image on a step with no lanes.
     */
    public Step(Maneuver maneuver, List<Lane> lanes, CarIcon lanesImage, CarText cue, CarText road) {
        this.maneuver = maneuver;
        this.lanes = lanes == null ? Collections.<Lane>emptyList() : Collections.unmodifiableList(new ArrayList<>(lanes));
        this.lanesImage = lanesImage;
        this.cue = cue;
        this.road = road;
    }

    public List<Lane> getLanes() {
        return lanes;
    }

    public CarIcon getLanesImage() {
        return lanesImage;
    }
}
