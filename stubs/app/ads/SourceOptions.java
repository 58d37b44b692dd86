// Stand-in for the Media3 data source options, renamed (outside code).
package app.ads;

public class SourceOptions {
}
