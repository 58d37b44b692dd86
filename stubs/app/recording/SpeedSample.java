// Stand-in for the CameraX Recorder.RecordingRecord under a renamed name (outside code).
package app.recording;

public class SpeedSample {
}
