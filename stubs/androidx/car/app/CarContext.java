// Stand-in for the car app library's CarContext under its readable name (outside code).
package androidx.car.app;

import android.content.Context;

public class CarContext extends j_2 {
    public CarContext(Context base) {
        super(base);
    }
}
