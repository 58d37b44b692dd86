// Stand-in for the AndroidX work AbstractFuture's cancellation marker, obfuscated name (outside
// code).
package J3;

public class a_2 {
}
