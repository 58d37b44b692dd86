// Stand-in for the AndroidX OnBackPressedDispatcher under a renamed package (outside code).
package backnav;

public class BackDispatcher {
}
