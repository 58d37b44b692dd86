// Stand-in for the AndroidX ProfileInstallReceiver (outside code): no profile is ever installed.
package androidx.profileinstaller;

public class ProfileInstallReceiver extends android.content.BroadcastReceiver {
    @Override
    public void onReceive(android.content.Context context, android.content.Intent intent) {
    }
}
