// Stand-in for the Media3 GlUtil.GlException, renamed (outside code).
package graphics;

public class GlException extends Exception {
    public GlException(String message) {
        super(message);
    }
}
