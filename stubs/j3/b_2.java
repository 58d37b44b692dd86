// Stand-in for the Room InvalidationTracker observer wrapper, obfuscated name (outside code).
package j3;

public class b_2 {
}
