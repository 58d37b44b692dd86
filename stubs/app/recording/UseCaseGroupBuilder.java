// Stand-in for the CameraX MediaSpec (and its builder) under a renamed package (outside code);
// the use cases and view port are kept for the callers that collect them here.
package app.recording;

import java.util.ArrayList;

public class UseCaseGroupBuilder {
    public final ArrayList<Object> useCases = new ArrayList<>();
    public Object viewPort;

    public static UseCaseGroupBuilder newBuilder() {
        return new UseCaseGroupBuilder();
    }

    public UseCaseGroupBuilder build() {
        return this;
    }
}
