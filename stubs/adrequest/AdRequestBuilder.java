// Stand-in for the Mobile Ads AdRequest.Builder internals, renamed (outside code).
package adrequest;

import android.os.Bundle;

import java.util.HashSet;

public class AdRequestBuilder {
    public final HashSet<String> testDevices = new HashSet<>();
    public final Bundle networkExtras = new Bundle();
}
