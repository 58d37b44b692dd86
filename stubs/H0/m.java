// Stand-in for AndroidX concurrent-futures ResolvableFuture, obfuscated name (outside code).
package H0;

public final class m extends h_2 {
}
