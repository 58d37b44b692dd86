// Stand-in for the car app library's Template (outside code, obfuscated name).
package r0;

public interface X_2 {
}
