// Stand-in for the car app library's ICarHardwareHost binder interface (outside code).
package androidx.car.app.hardware;

import android.os.IBinder;
import android.os.IInterface;

public interface ICarHardwareHost extends IInterface {
    abstract class Stub {
        public static ICarHardwareHost asInterface(final IBinder binder) {
            if (binder == null) return null;
            return new ICarHardwareHost() {
                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }
    }
}
