// Stand-in for the CameraX UseCaseGroup.Builder under a renamed package (outside code).
package selection;

import java.util.ArrayList;

import viewport.ViewPortConfig;

public final class UseCaseGroupCollector {
    public final ArrayList useCases = new ArrayList();
    public ViewPortSettings viewPort;

    public ViewPortConfig build() {
        return new ViewPortConfig(viewPort, useCases);
    }
}
