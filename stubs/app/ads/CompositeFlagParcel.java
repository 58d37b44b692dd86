// Stand-in for a Mobile Ads safe-parcelable value, renamed (outside code): it keeps the fields
// read by TypedParcelCreator kind 8.
package app.ads;

import java.util.ArrayList;

/**
 * Unlike a real safe-parcelable, this holder does not implement Parcelable, so it cannot be
 * written to a Parcel.
 */
public class CompositeFlagParcel {
    public final String compositeFlag;
    public final String initializationState2;
    public final boolean skipParameters;
    public final boolean useBufferBoolean;
    public final ArrayList extendedValues;
    public final boolean imaBoolean;
    public final boolean mmaBoolean;
    public final ArrayList imaString;

    public CompositeFlagParcel(String compositeFlag, String initializationState2, boolean skipParameters, boolean useBufferBoolean, ArrayList extendedValues, boolean imaBoolean, boolean mmaBoolean, ArrayList imaString) {
        this.compositeFlag = compositeFlag;
        this.initializationState2 = initializationState2;
        this.skipParameters = skipParameters;
        this.useBufferBoolean = useBufferBoolean;
        this.extendedValues = extendedValues;
        this.imaBoolean = imaBoolean;
        this.mmaBoolean = mmaBoolean;
        this.imaString = imaString;
    }
}
