// Stand-in for a library fallback check, renamed (outside code).
package registry;

public class FallbackCheck {
    public static final FallbackCheck DEFAULT = new FallbackCheck();
}
