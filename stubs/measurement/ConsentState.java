// Stand-in for the Play services measurement consent state, renamed (outside code).
package measurement;

public enum ConsentState {
    UNINITIALIZED,
    DENIED,
    GRANTED
}
