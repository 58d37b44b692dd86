// Stand-in for the car app library's CarContext (outside code, obfuscated name).
package androidx.car.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class j_2 extends ContextWrapper {
    private final Map<Class<?>, Object> carServices = new HashMap<>();
    private final ScreenManager screenManager = new ScreenManager();
    /** Permissions the car app asked for, as the host saw them. */
    public final ArrayList<String> requestedPermissions = new ArrayList<>();

    public j_2(Context base) {
        super(base);
    }

    /** getCarService */
    @SuppressWarnings("unchecked")
    public <T> T b(Class<T> serviceClass) {
        synchronized (carServices) {
            Object service = carServices.get(serviceClass);
            if (service == null) {
                if (serviceClass == androidx.car.app.navigation.b_2.class) {
                    service = new androidx.car.app.navigation.b_2(this);
                } else if (serviceClass == AppManager.class) {
                    service = new AppManager(this);
                } else {
                    return null;
                }
                carServices.put(serviceClass, service);
            }
            return (T) service;
        }
    }

    public <T> T getCarService(Class<T> serviceClass) {
        return b(serviceClass);
    }

    /** True once the app asked the host to close it. */
    public boolean finished;

    /** The host closes the car app: every screen is destroyed. */
    public void finishCarApp() {
        finished = true;
        screenManager.destroyAll();
    }

    public ScreenManager getScreenManager() {
        return screenManager;
    }

    /**
     * The host asks the user on the phone; here the permissions already granted are reported as
     * granted and the others as rejected.
     */
    public void requestPermissions(List<String> permissions, OnRequestPermissionsListener listener) {
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> rejected = new ArrayList<>();
        for (String permission : permissions) {
            requestedPermissions.add(permission);
            if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                rejected.add(permission);
            }
        }
        if (listener != null) {
            listener.onRequestPermissionsResult(granted, rejected);
        }
    }
}
