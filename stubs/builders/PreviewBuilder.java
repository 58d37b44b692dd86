// Stand-in for the CameraX Preview.Builder under another renamed package (outside code): build()
// makes the preview use case with the options inserted into mutableConfig.
package builders;

import app.recording.PreviewUseCase;
import cameraconfig.MutableOptions;
import config.ConfigSnapshot;

public class PreviewBuilder {
    public final MutableOptions mutableConfig = new MutableOptions();

    public PreviewBuilder(int unused) {
    }

    public PreviewUseCase build() {
        return new PreviewUseCase(ConfigSnapshot.from(mutableConfig));
    }
}
