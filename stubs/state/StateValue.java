// Stand-in for a library state value under a renamed package (outside code).
package state;

public class StateValue {
}
