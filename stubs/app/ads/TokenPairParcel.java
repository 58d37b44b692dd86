// Stand-in for a Mobile Ads safe-parcelable value, renamed (outside code): it keeps the fields
// read by TypedParcelCreator kind 10.
package app.ads;

import client.SourceParcel;
import client.TargetParcel;

public class TokenPairParcel {
    public final String token;
    public final String imaDebugType;
    public final TargetParcel imaDataflowParams;
    public final SourceParcel mmaDataflowParams;

    public TokenPairParcel(String token, String imaDebugType, TargetParcel imaDataflowParams, SourceParcel mmaDataflowParams) {
        this.token = token;
        this.imaDebugType = imaDebugType;
        this.imaDataflowParams = imaDataflowParams;
        this.mmaDataflowParams = mmaDataflowParams;
    }
}
