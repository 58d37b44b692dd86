// Stand-in for the car app library's Screen (outside code, obfuscated name).
package h0;

import androidx.car.app.j_2;

public class m extends app.screen.LifecycleHolder {
    public m(j_2 carContext) {
        super(carContext);
    }
}
