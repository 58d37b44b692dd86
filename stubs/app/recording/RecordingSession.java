// Stand-in for CameraX Recording under another renamed name (outside code).
package app.recording;

public interface RecordingSession extends AutoCloseable {
    @Override
    void close();
}
