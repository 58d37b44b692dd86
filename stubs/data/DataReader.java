// Stand-in for the Media3 DataSource.Factory result type, renamed (outside code).
package data;

public class DataReader {
}
