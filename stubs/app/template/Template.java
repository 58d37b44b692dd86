// Stand-in for the car app library's Template under another name (outside code).
package app.template;

public interface Template extends r0.X_2 {
}
