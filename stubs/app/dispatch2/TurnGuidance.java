// Stand-in for a library stepper under an obfuscated name (outside code): advance moves one step.
package app.dispatch2;

public class TurnGuidance {
    public int step;

    public void advance() {
        step++;
    }
}
