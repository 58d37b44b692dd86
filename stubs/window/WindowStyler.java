// Stand-in for AndroidX EdgeToEdgeApi29 under a renamed package (outside code).
package window;

public class WindowStyler extends app.window.WindowStyler {
}
