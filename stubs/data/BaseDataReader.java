// Stand-in for the Media3 DefaultHttpDataSource.Factory, renamed (outside code): its timeouts.
package data;

public class BaseDataReader extends DataReader {
    public final int connectTimeoutMs;
    public final int readTimeoutMs;
    public final Object options;

    public BaseDataReader(int connectTimeoutMs, int readTimeoutMs, Object options) {
        this.connectTimeoutMs = connectTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
        this.options = options;
    }
}
