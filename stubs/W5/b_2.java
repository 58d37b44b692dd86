// Stand-in for the datatransport Provider, obfuscated name (outside code).
package W5;

public interface b_2 {
    Object get();
}
