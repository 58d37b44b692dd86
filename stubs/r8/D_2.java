// Stand-in for the Guava ListenableFuture, obfuscated name (outside code).
package r8;

public interface D_2 {
}
