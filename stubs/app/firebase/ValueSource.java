// Stand-in for a UMP provider under a renamed package (outside code).
package app.firebase;

public interface ValueSource {
    Object create();
}
