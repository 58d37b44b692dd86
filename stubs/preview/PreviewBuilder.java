// Stand-in for the CameraX Preview.Builder under a renamed package (outside code): build() makes
// the preview use case with the options set on config.
package preview;

import app.recording.PreviewUseCase;
import config.ConfigOptions;
import config.ConfigSnapshot;

public class PreviewBuilder {
    public final ConfigOptions config = new ConfigOptions();

    public PreviewBuilder(int unused) {
    }

    public PreviewUseCase build() {
        return new PreviewUseCase(ConfigSnapshot.from(config));
    }
}
