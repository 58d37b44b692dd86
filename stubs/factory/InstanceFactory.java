// Stand-in for a Dagger-style factory interface under a renamed name (outside code).
package factory;

public interface InstanceFactory {
    Object create();
}
