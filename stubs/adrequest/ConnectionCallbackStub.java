// Stand-in for the Mobile Ads request parcel converter, renamed (outside code).
package adrequest;

import android.content.Context;

public final class ConnectionCallbackStub {
    public final AdRequestData request;

    private ConnectionCallbackStub(AdRequestData request) {
        this.request = request;
    }

    public static ConnectionCallbackStub create(Context context, AdRequestData request) {
        return new ConnectionCallbackStub(request);
    }
}
