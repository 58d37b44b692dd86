// Stand-in for a CameraX status listener under a renamed package (outside code).
package app.camerax;

public interface StatusCallback {
    void onStatus(int status);
}
