// Stand-in for the UMP/Dagger-style provider interface under a renamed package (outside code).
package app.firebase;

public interface InstanceCreator {
    Object create();
}
