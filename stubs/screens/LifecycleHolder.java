// Stand-in for the car app library's Screen under another name (outside code).
package screens;

import androidx.car.app.j_2;

public class LifecycleHolder extends carapp.LifecycleHolder {
    public LifecycleHolder(j_2 carContext) {
        super(carContext);
    }
}
