// Stand-in for a library type-info factory, renamed (outside code).
package registry;

public interface TypeInfoFactory {
}
