// Stand-in for the datatransport TransportBackend, obfuscated name (outside code).
package V5;

public interface g_2 {
}
