// Stand-in for the CameraX EncoderImpl, obfuscated name (outside code): the same encoder as
// encoder.MediaEncoder, which keeps the last error reported.
package a0;

public class v_2 extends encoder.MediaEncoder {
    public final String tag = "Encoder";
    /** encoder executor */
    public java.util.concurrent.Executor h = java.lang.Runnable::run;

    /** handleEncodeError */
    public void a(String message, int code, Throwable error) {
        reportError(message, code, error);
        android.util.Log.e(tag, message + " (" + code + ")", error);
    }
}
