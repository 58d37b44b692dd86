// Stand-in for the CameraX UseCaseGroup under a renamed package (outside code).
package viewport;

import java.util.ArrayList;
import java.util.List;

import selection.ViewPortSettings;

public final class ViewPortConfig {
    public final ViewPortSettings viewPort;
    public final List<Object> useCases;

    public ViewPortConfig(ViewPortSettings viewPort, List<Object> useCases) {
        this.viewPort = viewPort;
        this.useCases = new ArrayList<>(useCases);
    }
}
