// Stand-in for a Mobile Ads safe-parcelable value, renamed (outside code): it keeps the fields
// read by TypedParcelCreator kind 1.
package app.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import java.util.ArrayList;

/**
 * Unlike a real safe-parcelable, this holder does not implement Parcelable, so nothing here writes
 * its fields to a Parcel.
 */
public class ConnectionInfoParcel {
    public final ApplicationInfo applicationInfo;
    public final String stringField2;
    public final PackageInfo packageInfo;
    public final String stringField4;
    public final int intField5;
    public final String stringField6;
    public final ArrayList listField7;
    public final boolean flagField8;
    public final boolean flagField9;

    public ConnectionInfoParcel(ApplicationInfo applicationInfo, String stringField2, PackageInfo packageInfo, String stringField4, int intField5, String stringField6, ArrayList listField7, boolean flagField8, boolean flagField9) {
        this.applicationInfo = applicationInfo;
        this.stringField2 = stringField2;
        this.packageInfo = packageInfo;
        this.stringField4 = stringField4;
        this.intField5 = intField5;
        this.stringField6 = stringField6;
        this.listField7 = listField7;
        this.flagField8 = flagField8;
        this.flagField9 = flagField9;
    }
}
