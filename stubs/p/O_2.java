// Stand-in for the AppCompat text helper's font callback, obfuscated name (outside code).
package p;

public class O_2 {
}
