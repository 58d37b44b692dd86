// Stand-in for the Mobile Ads AdRequest.Builder internals under another name (outside code):
// app.adrequest.AdRequestBuilder serves it; networkExtras is its extras.
package adrequest;

import android.os.Bundle;

public class AdRequestBuilder extends app.adrequest.AdRequestBuilder {
    public final Bundle networkExtras = extras;
}
