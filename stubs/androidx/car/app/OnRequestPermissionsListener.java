// Stand-in for the car app library's OnRequestPermissionsListener (outside code).
package androidx.car.app;

import java.util.List;

public interface OnRequestPermissionsListener {
    void onRequestPermissionsResult(List<String> grantedPermissions, List<String> rejectedPermissions);
}
