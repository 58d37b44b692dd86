// Stand-in for the Firebase measurement app metadata, obfuscated name (outside code).
package o7;

public class J1_2 {
}
