// Stand-in for the CameraX VideoCapture.Builder under another renamed name (outside code):
// mutableConfig holds the options for the video capture use case of the given recorder.
package capture;

import app.recording.UseCaseGroup;
import cameraconfig.MutableOptions;

public class VideoCaptureBuilder {
    public final MutableOptions mutableConfig = new MutableOptions();
    public final UseCaseGroup output;

    public VideoCaptureBuilder(UseCaseGroup output) {
        this.output = output;
        mutableConfig.insertOption("camerax.video.VideoCapture.videoOutput", output);
    }
}
