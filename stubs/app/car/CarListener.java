// Stand-in for a car app library service listener under a renamed name (outside code).
package app.car;

public interface CarListener {
    void onEvent();
}
