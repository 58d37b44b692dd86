// Stand-in for the CameraX VideoCapture use case under another renamed name (outside code); the
// use-case stand-in is app.recording.PreviewUseCase.
package common;

import app.recording.PreviewUseCase;
import videoconfig.VideoCaptureConfig;

public class VideoCaptureUseCase extends PreviewUseCase {
    public VideoCaptureUseCase(VideoCaptureConfig config) {
        super(config);
    }
}
