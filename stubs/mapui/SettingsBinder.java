// Stand-in for the Google Maps IUiSettingsDelegate proxy under a renamed package (outside code):
// obtainData and transact come from the binder proxy base.
package mapui;

import android.os.IBinder;

public class SettingsBinder extends app.binder.BinderProxyBase {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IUiSettingsDelegate";

    public SettingsBinder(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
