// Stand-in for a UMP internal dependency, renamed (outside code).
package consent;

public class ConsentDependency {
}
