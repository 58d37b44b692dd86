// Stand-in for the Media3 Renderer, renamed (outside code).
package delegate;

public class RouteHandle {
}
