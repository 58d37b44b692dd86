// Stand-in for a Media3 renderer event under a renamed package (outside code).
package rendering;

public class RenderEvent {
}
