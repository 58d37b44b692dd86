// Stand-in for a CameraX observable state value under a renamed package (outside code).
package camstate;

public class StateUpdate {
}
