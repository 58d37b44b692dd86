// Stand-in for a Mobile Ads safe-parcelable value, renamed (outside code): it keeps the fields
// read by TypedParcelCreator kind 18.
package app.ads;

public class BytesCountParcel {
    public final byte[] payloadBytes;
    public final int maxRetries;
    public final int retryDelayMs;

    public BytesCountParcel(byte[] payloadBytes, int maxRetries, int retryDelayMs) {
        this.payloadBytes = payloadBytes;
        this.maxRetries = maxRetries;
        this.retryDelayMs = retryDelayMs;
    }
}
