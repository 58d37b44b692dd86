// Stand-in for the Media3 Muxer.MuxerException under a renamed name (outside code).
package transformer;

public class MuxerException extends Exception {
    public MuxerException(String message, Throwable cause) {
        super(message, cause);
    }
}
