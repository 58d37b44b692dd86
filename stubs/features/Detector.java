// Stand-in for the Facebook SDK suggested-events click listener under a renamed name (outside
// code): the view's name and the views already seen.
package features;

import java.util.HashSet;

public class Detector {
    public static final HashSet<String> seen = new HashSet<>();

    public String detectorName;
}
