// Stand-in for a Mobile Ads safe-parcelable value, renamed (outside code): it keeps the fields
// read by TypedParcelCreator kind 3.
package app.ads;

import android.os.Bundle;

/**
 * Unlike a real safe-parcelable, this stub has no writeToParcel and does not implement Parcelable.
 */
public class PayloadParcel {
    public final String payloadId;
    public final int versionCodePayload;
    public final Bundle androidId;
    public final byte[] payloadBytes;
    public final boolean initializationState;
    public final String instrumentationSignature;
    public final String platform;

    public PayloadParcel(String payloadId, int versionCodePayload, Bundle androidId, byte[] payloadBytes, boolean initializationState, String instrumentationSignature, String platform) {
        this.payloadId = payloadId;
        this.versionCodePayload = versionCodePayload;
        this.androidId = androidId;
        this.payloadBytes = payloadBytes;
        this.initializationState = initializationState;
        this.instrumentationSignature = instrumentationSignature;
        this.platform = platform;
    }
}
