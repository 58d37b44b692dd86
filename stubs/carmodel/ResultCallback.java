// Stand-in for a car app library callback marker interface (outside code).
package carmodel;

public interface ResultCallback {
}
