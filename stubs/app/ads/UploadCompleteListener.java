// Stand-in for the Measurement upload-complete callback, renamed (outside code).
package app.ads;

public interface UploadCompleteListener extends Runnable {
}
