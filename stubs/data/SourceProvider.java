// Stand-in for the Media3 DataSource.Factory, renamed (outside code).
package data;

public interface SourceProvider {
    DataReader createDataSourceFactory();
}
