// Stand-in for the CameraX VideoCapture.Builder under a renamed package (outside code): config
// holds the options for the video capture use case of the given recorder.
package capture;

import app.recording.UseCaseGroup;
import config.ConfigOptions;

public class UseCaseGroupAdapter {
    public final ConfigOptions config = new ConfigOptions();
    public final UseCaseGroup output;

    public UseCaseGroupAdapter(UseCaseGroup output) {
        this.output = output;
        config.put("camerax.video.VideoCapture.videoOutput", output);
    }
}
