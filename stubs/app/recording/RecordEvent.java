// Stand-in for CameraX VideoRecordEvent (outside code).
package app.recording;

public class RecordEvent {
}
