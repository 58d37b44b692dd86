// Stand-in for the car app library's Destination (outside code).
package androidx.car.app.navigation.model;

import androidx.car.app.model.CarText;

public final class Destination {
    private final CarText name;
    private final CarText address;

    public Destination(v0.a_2 builder) {
        this.name = builder.a;
        this.address = builder.b;
    }

    public CarText getName() {
        return name;
    }

    public CarText getAddress() {
        return address;
    }
}
