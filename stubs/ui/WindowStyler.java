// Stand-in for AndroidX EdgeToEdgeApi29 under a renamed package (outside code).
package ui;

public class WindowStyler extends app.window.WindowStyler {
}
