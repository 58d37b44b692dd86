// Stand-in for the CameraX video Recorder under another renamed name (outside code); the recorder
// stand-in is app.recording.UseCaseGroup.
package common;

import app.recording.UseCaseGroup;
import app.recording.UseCaseGroupBuilder;
import app.tasks2.CameraSelectorOption;

public class VideoRecorder extends UseCaseGroup {
    /** The default encoder factory. */
    public static final CameraSelectorOption defaultEncoderFactory = DEFAULT_OPTION;

    public VideoRecorder(UseCaseGroupBuilder mediaSpec, CameraSelectorOption videoEncoderFactory, CameraSelectorOption audioEncoderFactory) {
        super(mediaSpec, videoEncoderFactory, audioEncoderFactory);
    }
}
