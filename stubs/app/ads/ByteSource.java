// Stand-in for the Media3 DataSource interface, renamed (outside code).
package app.ads;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

public interface ByteSource {
    int read(byte[] buffer, int offset, int length) throws IOException;

    void setTransferListener(TransferObserver listener);

    long open(SourceSpec spec) throws IOException;

    Uri getUri();

    void close() throws IOException;

    Map getResponseHeaders();
}
