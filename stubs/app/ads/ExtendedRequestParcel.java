// Stand-in for a Mobile Ads safe-parcelable value, renamed (outside code): it keeps the fields
// read by TypedParcelCreator kind 4.
package app.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import java.util.ArrayList;

/**
 * Unlike a Mobile Ads safe-parcelable, which implements Parcelable and writes its fields in
 * writeToParcel, this stub only holds its constructor values.
 */
public class ExtendedRequestParcel {
    public final Bundle requestBundle;
    public final SizeFlagsParcel sizeFlags;
    public final ApplicationInfo applicationInfo;
    public final String stringField4;
    public final ArrayList listField5;
    public final PackageInfo packageInfo;
    public final String stringField7;
    public final String stringField9;
    public final MetricsParcel metrics;
    public final String keyFrameLevels;
    public final boolean advertisingIsLimited;
    public final boolean flagField13;

    public ExtendedRequestParcel(Bundle requestBundle, SizeFlagsParcel sizeFlags, ApplicationInfo applicationInfo, String stringField4, ArrayList listField5, PackageInfo packageInfo, String stringField7, String stringField9, MetricsParcel metrics, String keyFrameLevels, boolean advertisingIsLimited, boolean flagField13) {
        this.requestBundle = requestBundle;
        this.sizeFlags = sizeFlags;
        this.applicationInfo = applicationInfo;
        this.stringField4 = stringField4;
        this.listField5 = listField5;
        this.packageInfo = packageInfo;
        this.stringField7 = stringField7;
        this.stringField9 = stringField9;
        this.metrics = metrics;
        this.keyFrameLevels = keyFrameLevels;
        this.advertisingIsLimited = advertisingIsLimited;
        this.flagField13 = flagField13;
    }
}
