// Stand-in for the datatransport SynchronizationGuard, obfuscated name (outside code).
package c6;

public interface c_2 {
}
