// Stand-in for the Media3 renderer settings, renamed (outside code).
package data;

public class SourceSettings {
}
