// Stand-in for the car app library's Lane (outside code).
package androidx.car.app.navigation.model;

public final class Lane {
}
