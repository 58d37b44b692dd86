// Stand-in for a library state observer under a renamed package (outside code).
package extractor;

import state.StateValue;

public interface ExtractorOutput {
    void handle(StateValue value);
}
