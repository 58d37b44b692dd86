// Stand-in for CameraX VideoRecordEvent.Finalize (outside code).
package app.recording;

public class RecordFinalized extends RecordEvent {
}
