// Stand-in for the CameraX video Recorder use case (outside code).
package app.recording;

import app.tasks2.CameraSelectorOption;

public class UseCaseGroup {
    /** The default encoder factory. */
    public static final CameraSelectorOption DEFAULT_OPTION = new CameraSelectorOption();

    public UseCaseGroupBuilder mediaSpec;
    public CameraSelectorOption videoEncoderFactory;
    public CameraSelectorOption audioEncoderFactory;

    public UseCaseGroup() {
    }

    public UseCaseGroup(UseCaseGroupBuilder mediaSpec, CameraSelectorOption videoEncoderFactory, CameraSelectorOption audioEncoderFactory) {
        this.mediaSpec = mediaSpec;
        this.videoEncoderFactory = videoEncoderFactory;
        this.audioEncoderFactory = audioEncoderFactory;
    }
}
