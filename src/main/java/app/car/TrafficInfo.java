package app.car;

import java.util.ArrayList;

/** A traffic info holder containing route points and traffic segments. */
public final class TrafficInfo {
    /**
     * Drawn only with at least two points and one usable segment.
     */
    public final ArrayList points = new ArrayList();
    public final ArrayList segments = new ArrayList();
    public int revision = 0;
    /** Length of the route in metres. */
    public int length;
}
