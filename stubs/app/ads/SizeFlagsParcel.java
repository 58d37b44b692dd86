// Stand-in for a Mobile Ads safe-parcelable value, renamed (outside code): it keeps the fields
// read by TypedParcelCreator kind 11.
package app.ads;

public class SizeFlagsParcel {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(11);

    public final String UUIDVersion;
    public final int inlineFrequency;
    public final int continueMs;
    public final boolean autoResumeInitialized;
    public final boolean onResumeForce;

    public SizeFlagsParcel(String UUIDVersion, int inlineFrequency, int continueMs, boolean autoResumeInitialized, boolean onResumeForce) {
        this.UUIDVersion = UUIDVersion;
        this.inlineFrequency = inlineFrequency;
        this.continueMs = continueMs;
        this.autoResumeInitialized = autoResumeInitialized;
        this.onResumeForce = onResumeForce;
    }
}
