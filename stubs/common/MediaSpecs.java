// Stand-in for the CameraX MediaSpec builder under another renamed name (outside code); the media
// spec stand-in is app.recording.UseCaseGroupBuilder, whose build() returns it. A new builder holds
// the default video spec.
package common;

import app.recording.UseCaseGroupBuilder;

public class MediaSpecs extends UseCaseGroupBuilder {
    public VideoSpec videoSpec = VideoSpec.defaults();

    public static MediaSpecs builder() {
        return new MediaSpecs();
    }
}
