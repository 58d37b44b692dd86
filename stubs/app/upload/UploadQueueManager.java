// Stand-in for an analytics upload queue, renamed (outside code): keeps the last response.
package app.upload;

import java.io.IOException;
import java.util.Map;

public class UploadQueueManager {
    public String lastUrl;
    public int lastStatus;
    public IOException lastError;

    public void handleResponse(String url, int status, IOException error, byte[] body, Map headers) {
        lastUrl = url;
        lastStatus = status;
        lastError = error;
    }
}
