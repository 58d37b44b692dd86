// Stand-in for the car app library's Screen under another name (outside code).
package app.screen;

import androidx.car.app.j_2;

public class LifecycleHolder extends screens.LifecycleHolder {
    public LifecycleHolder(j_2 carContext) {
        super(carContext);
    }
}
