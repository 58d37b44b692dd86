// Stand-in for the Mobile Ads AdRequest.Builder internals, renamed (outside code).
package app.adrequest;

import android.os.Bundle;

import java.util.HashSet;

public class AdRequestBuilder {
    public final HashSet<String> testDevices = new HashSet<>();
    public final Bundle extras = new Bundle();
}
