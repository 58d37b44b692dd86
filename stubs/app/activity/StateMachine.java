// Stand-in for a library state machine under an obfuscated name (outside code): advance moves to
// the next state.
package app.activity;

public class StateMachine {
    public int state;

    public static void advance(StateMachine machine) {
        machine.state++;
    }
}
