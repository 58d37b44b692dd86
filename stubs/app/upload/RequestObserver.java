// Stand-in for an analytics upload response observer, renamed (outside code).
package app.upload;

import java.io.IOException;
import java.util.Map;

public interface RequestObserver {
    void onRequestComplete(String url, int status, IOException error, byte[] body, Map headers);
}
